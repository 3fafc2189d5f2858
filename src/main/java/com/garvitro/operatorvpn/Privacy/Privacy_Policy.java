/*
 * Shows the privacy policy layout when the screen is created and colours the status bar through
 * Constant.set_status_bar.
 */
package com.garvitro.operatorvpn.Privacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitro.operatorvpn.R;
import com.garvitro.operatorvpn.Utils.Constant;

public final class Privacy_Policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        Constant.set_status_bar(this);
    }
}
