/*
 * Shows the about-us layout when the screen is created and gives the window the shared status-bar
 * colour.
 */
package com.garvitro.operatorvpn.About;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitro.operatorvpn.R;
import com.garvitro.operatorvpn.Utils.Constant;

public final class About_Us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        Constant.set_status_bar(this);
    }
}
