/*
 * Builds a share screen with six app icons and a back button. Once the views are found, it loads
 * the "DATA" preferences and reads the stored premium flag. Non-premium users get the cached
 * native ad screen, if one is loaded, and a banner ad, as on the settings screen. One icon sends a
 * fixed text message to a single named messaging app and falls back to the app's store page if
 * that app is missing. The other five icons each open the same store page directly. The remaining
 * public members are plain getters and setters.
 */
package com.garvitro.operatorvpn.Share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitro.operatorvpn.Ad.Ad;
import com.garvitro.operatorvpn.Ad.Cache_Adds;
import com.garvitro.operatorvpn.R;
import com.garvitro.operatorvpn.Utils.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class Share_Activity extends AppCompatActivity {


    /**
     * The six share targets; only one of them sends text, and the other five open the store
     * listing.
     */
    private ImageView whatsapp, telegram, twitter, insta, facebook, slack ;
    private ImageView share_back;
    private RelativeLayout share_banner;
    private AdView adView_share;
    private SharedPreferences share_preference;
    /**
     * Default false keeps ads enabled unless a stored true value is found.
     */
    private boolean is_premium_share;

    /**
     * Gives false when "premium_status_operator" is absent; if the context or the preferences are
     * null, the field keeps its current value.
     */
    private void init_premium_val(android.content.Context context) {
        if (context != null) {
            if (share_preference != null) {
                boolean premium_status = false;
                if (share_preference.contains("premium_status_operator"))
                    premium_status = share_preference.getBoolean("premium_status_operator", false);
                set_premium_share(premium_status);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        share_back = findViewById(R.id.share_back);
        whatsapp = findViewById(R.id.whatsapp);
        telegram = findViewById(R.id.telegram);
        facebook = findViewById(R.id.facebook);
        slack = findViewById(R.id.slack);
        insta = findViewById(R.id.insta);
        twitter = findViewById(R.id.twitter);

        share_back.setOnClickListener(view -> onBackPressed());

        Constant.set_status_bar(this);
        share_banner = findViewById(R.id.share_banner);
        // Loaded before init_premium_val and set_banner_share, both of which depend on it.
        share_preference = getSharedPreferences("DATA", Context.MODE_PRIVATE);

        init_premium_val(this);

        {
            // Premium users skip both the full-screen ad and the banner; everyone else may see the
            // ad activity opened on top of this screen.
            if (!is_premium_share()) {
                // Show the cached native ad screen, if one is loaded
                if (Cache_Adds.nativeAd != null)
                    startActivity(new Intent(Share_Activity.this, Ad.class));

                // Created here because set_banner_share expects adView_share to be non-null.
                adView_share = new AdView(this);
                set_banner_share();
            }
        }

        // Builds a plain-text ACTION_SEND intent aimed at one package; if no activity on the
        // device handles it, the store page for this app is opened instead.
        whatsapp.setOnClickListener(view -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            String shareBody = "Application of social rating share with your friend";
            sharingIntent.setType("text/plain");
            // Restricting the intent to this package is what makes startActivity throw
            // ActivityNotFoundException when that app is not installed, which triggers the
            // fallback below.
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            try {
                startActivity(sharingIntent);
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US")));
            }
        });
        // Like the next four handlers, this does not share anything itself but opens this app's
        // store listing as a view intent; if nothing can handle it, the error is only logged.
        telegram.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        facebook.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        slack.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        insta.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        twitter.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Same sequence as the settings banner: size, visibility, add to the holder, then the unit id
     * from preferences with an empty default, then load.
     */
    private void set_banner_share() {
        adView_share.setAdSize(AdSize.BANNER);
        share_banner.setVisibility(View.VISIBLE);
        share_banner.addView(adView_share);
        // The unit id is set before loadAd, after the view has been attached to the holder.
        adView_share.setAdUnitId(share_preference.getString("admob_banner_id", ""));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_share.loadAd(adRequest);
    }

    public ImageView getShare_back() {
        return share_back;
    }

    public void setShare_back(ImageView share_back) {
        this.share_back = share_back;
    }

    public ImageView getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(ImageView whatsapp) {
        this.whatsapp = whatsapp;
    }

    public ImageView getTelegram() {
        return telegram;
    }

    public void setTelegram(ImageView telegram) {
        this.telegram = telegram;
    }

    public ImageView getTwitter() {
        return twitter;
    }

    public void setTwitter(ImageView twitter) {
        this.twitter = twitter;
    }

    public ImageView getInsta() {
        return insta;
    }

    public void setInsta(ImageView insta) {
        this.insta = insta;
    }

    public ImageView getFacebook() {
        return facebook;
    }

    public void setFacebook(ImageView facebook) {
        this.facebook = facebook;
    }

    public ImageView getSlack() {
        return slack;
    }

    public void setSlack(ImageView slack) {
        this.slack = slack;
    }

    public RelativeLayout getShare_banner() {
        return share_banner;
    }

    public void setShare_banner(RelativeLayout share_banner) {
        this.share_banner = share_banner;
    }

    public AdView getAdView_share() {
        return adView_share;
    }

    public void setAdView_share(AdView adView_share) {
        this.adView_share = adView_share;
    }

    public SharedPreferences getShare_preference() {
        return share_preference;
    }

    public void setShare_preference(SharedPreferences share_preference) {
        this.share_preference = share_preference;
    }

    /**
     * Holds the value read once in onCreate; later changes to the preferences are not picked up.
     */
    public boolean is_premium_share() {
        return is_premium_share;
    }

    public void set_premium_share(boolean premium_status) {
        is_premium_share = premium_status;
    }
}
