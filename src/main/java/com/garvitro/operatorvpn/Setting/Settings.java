/*
 * Builds the settings screen, which links to the privacy policy and about screens and has a back
 * button that acts as the system back action. It reads a stored premium flag from the "DATA"
 * preferences into a field. Only when that flag is false does it open the cached native ad screen,
 * if one is loaded, and add a banner ad. The remaining public members just get or set the view,
 * preference and ad fields.
 */
package com.garvitro.operatorvpn.Setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitro.operatorvpn.About.About_Us;
import com.garvitro.operatorvpn.Ad.Ad;
import com.garvitro.operatorvpn.Ad.Cache_Adds;
import com.garvitro.operatorvpn.Privacy.Privacy_Policy;
import com.garvitro.operatorvpn.R;
import com.garvitro.operatorvpn.Utils.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class Settings extends AppCompatActivity {

    /**
     * Holder the banner ad view is added into; it is made visible only on the non-premium path.
     */
    private RelativeLayout settings_banner;
    private AdView adView_settings;
    /**
     * The "DATA" preferences file, which supplies both the premium flag and the banner ad unit id.
     */
    private SharedPreferences settings_preference;
    /**
     * Stays false, so ads are shown, unless init_premium_val finds a stored true value.
     */
    private boolean is_premium_settings;

    /**
     * Reads "premium_status_operator" and stores the result; a missing key gives false, while a
     * null context or null preferences leave the field unchanged.
     */
    private void init_premium_val(android.content.Context context) {
        if (context != null) {
            if (settings_preference != null) {
                boolean premium_status = false;
                if (settings_preference.contains("premium_status_operator"))
                    premium_status = settings_preference.getBoolean("premium_status_operator", false);
                set_premium_settings(premium_status);
            }
        }
    }

    private ImageView back_btn;
    private TextView privacy_policy_settings;
    private TextView about_us;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        // Must be assigned before init_premium_val and set_banner_settings, since both read from
        // it; otherwise the premium check is skipped and the banner setup dereferences null.
        settings_preference = getSharedPreferences("DATA", Context.MODE_PRIVATE);

        privacy_policy_settings = findViewById(R.id.privacy_policy_settings);
        about_us = findViewById(R.id.about_us);

        privacy_policy_settings.setOnClickListener(v -> startActivity(new Intent(Settings.this, Privacy_Policy.class)));

        about_us.setOnClickListener(v -> startActivity(new Intent(Settings.this, About_Us.class)));

        back_btn = findViewById(R.id.back_btn);
        // The back icon goes through the activity's normal back handling rather than just
        // finishing.
        back_btn.setOnClickListener(v -> onBackPressed());

        Constant.set_status_bar(this);
        settings_banner = findViewById(R.id.settings_banner);

        // Runs after the preferences are loaded, so the premium check below sees the stored value.
        init_premium_val(this);

        {
            // Non-premium users may get the full-screen ad activity launched on top of this
            // screen, and then the banner is built underneath it.
            if (!is_premium_settings()) {
                // Show the cached native ad screen, if one is loaded
                if (Cache_Adds.nativeAd != null)
                    startActivity(new Intent(Settings.this, Ad.class));

                // The AdView must exist before set_banner_settings, which uses it on its first
                // line.
                adView_settings = new AdView(this);
                set_banner_settings();
            }
        }


    }

    /**
     * Sets the banner size, shows and fills the holder, sets the unit id, then loads an ad. A
     * missing "admob_banner_id" key yields an empty unit id.
     */
    private void set_banner_settings() {
        adView_settings.setAdSize(AdSize.BANNER);
        settings_banner.setVisibility(View.VISIBLE);
        settings_banner.addView(adView_settings);
        adView_settings.setAdUnitId(settings_preference.getString("admob_banner_id", ""));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_settings.loadAd(adRequest);
    }


    public AdView getAdView_settings() {
        return adView_settings;
    }


    public void setAdView_settings(AdView adView_settings) {
        this.adView_settings = adView_settings;
    }

    /**
     * Reflects the value read in onCreate; it is not reread later.
     */
    public boolean is_premium_settings() {
        return is_premium_settings;
    }

    public void set_premium_settings(boolean premium_status) {
        is_premium_settings = premium_status;
    }

    public SharedPreferences getSettings_preference() {
        return settings_preference;
    }

    public void setSettings_preference(SharedPreferences settings_preference) {
        this.settings_preference = settings_preference;
    }

    public RelativeLayout getSettings_banner() {
        return settings_banner;
    }

    public void setSettings_banner(RelativeLayout settings_banner) {
        this.settings_banner = settings_banner;
    }

    public ImageView getBack_btn() {
        return back_btn;
    }

    public void setBack_btn(ImageView back_btn) {
        this.back_btn = back_btn;
    }

    public TextView getPrivacy_policy_settings() {
        return privacy_policy_settings;
    }

    public void setPrivacy_policy_settings(TextView privacy_policy_settings) {
        this.privacy_policy_settings = privacy_policy_settings;
    }

    public TextView getAbout_us() {
        return about_us;
    }

    public void setAbout_us(TextView about_us) {
        this.about_us = about_us;
    }

}
