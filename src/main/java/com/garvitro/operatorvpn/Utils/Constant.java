/*
 * Holds a shared helper that sets an activity window's status bar to the app's status_bar colour
 * resource.
 */
package com.garvitro.operatorvpn.Utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.garvitro.operatorvpn.R;

public final class Constant {

    public static void set_status_bar(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.status_bar));
    }
}
