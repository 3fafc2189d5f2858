/*
 * Displays the ad waiting in Cache_Adds.nativeAd inside the ad container, then clears the cache so
 * that view is attached only once.
 */
package com.garvitro.operatorvpn.Ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitro.operatorvpn.R;
import com.garvitro.operatorvpn.Utils.Constant;

public final class Ad extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);
        Constant.set_status_bar(this);

        // A cached ad is shown once
        if (Cache_Adds.nativeAd != null) {
            FrameLayout ad_container = findViewById(R.id.ad_container);
            ad_container.addView(Cache_Adds.nativeAd);
            // Clearing the cache stops a later Ad screen from adding the same view again, since a
            // view can have only one parent.
            Cache_Adds.nativeAd = null;
        }
    }
}
