/*
 * Robolectric tests that drive the settings, share, privacy, about and ad screens through clicks
 * and check which activities they start. Before each screen is built, a test writes the premium
 * flag and the banner unit id to shared preferences, so the screen can read them during setup. A
 * started screen is followed by taking the next intent the shadow recorded and building the named
 * activity from it. Installed apps are simulated with package-manager entries, because activity
 * checking makes any unresolved start fail.
 */
package com.garvitro.operatorvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.garvitro.operatorvpn.About.About_Us;
import com.garvitro.operatorvpn.Ad.Ad;
import com.garvitro.operatorvpn.Ad.Cache_Adds;
import com.garvitro.operatorvpn.Privacy.Privacy_Policy;
import com.garvitro.operatorvpn.Setting.Settings;
import com.garvitro.operatorvpn.Share.Share_Activity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The store page the share icons are expected to open; the same address is registered as
     * resolvable when a store app is installed.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.garvitro.operatorvpn&hl=ru&gl=US";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Cleared before every test because the static cache keeps its value between tests in the
        // same process.
        Cache_Adds.nativeAd = null;
        // Starting an activity that no installed app handles throws, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Sets the "DATA" preferences as the rest of the app would, then opens the screen. */
    private <T extends Activity> T open(Class<T> screen, boolean premium) {
        // commit writes synchronously, so the values are stored before the screen is built.
        context.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
                .putBoolean("premium_status_operator", premium)
                .putString("admob_banner_id", "banner-unit-1").commit();
        // setup runs create, start, post-create, resume and visible, so the screen's onCreate work
        // is done when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that the given screen asked for, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the oldest recorded start; it is null when nothing was started, and the
        // getComponent call then fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the intent lets the new screen see the extras it was started with.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String shownText(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Expects the root of the screen's layout to be a TextView holding its text.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /** Installs an app that handles the intent. */
    private void install(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // Later lookups of a matching intent return this entry, so starting that intent no longer
        // throws.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void settingsColoursStatusBarAndBackCloses() {
        Settings settings = open(Settings.class, true);
        assertEquals(context.getColor(R.color.status_bar), settings.getWindow().getStatusBarColor());
        settings.findViewById(R.id.back_btn).performClick();
        // The back button must finish the screen; isFinishing reports that finish was called.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyAndAboutUsOpenTheirScreens() {
        Settings settings = open(Settings.class, true);
        // The screen each click starts is built, and its shown text is compared with the matching
        // string resource.
        settings.findViewById(R.id.privacy_policy_settings).performClick();
        assertEquals(context.getString(R.string.privacy_policy_text), shownText(next(settings, Privacy_Policy.class)));
        settings.findViewById(R.id.about_us).performClick();
        assertEquals(context.getString(R.string.about_us_text), shownText(next(settings, About_Us.class)));
    }

    /** A free user sees the banner, loaded with the unit id; a premium user sees none. */
    @Test
    public void bannerShownOnlyToFreeUsers() {
        assertBanner(Settings.class, R.id.settings_banner);
        assertBanner(Share_Activity.class, R.id.share_banner);
    }

    private void assertBanner(Class<? extends Activity> screen, int id) {
        // Free user first: the container must hold a loading AdView of standard banner size with
        // the stored unit id.
        ViewGroup banner = open(screen, false).findViewById(id);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdView ad = (AdView) banner.getChildAt(0);
        assertEquals(AdSize.BANNER, ad.getAdSize());
        assertEquals("banner-unit-1", ad.getAdUnitId());
        assertTrue(ad.isLoading());

        // Reopening with premium set builds a fresh screen, which must hide the container and add
        // no ad.
        banner = open(screen, true).findViewById(id);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    /** A cached ad opens the Ad screen once, which shows it; a premium user is not shown it. */
    @Test
    public void cachedAdOpensAdScreen() {
        for (Class<? extends Activity> screen : List.of(Settings.class, Share_Activity.class)) {
            AdView cached = new AdView(context);
            Cache_Adds.nativeAd = cached;
            // A premium user with a cached ad must start nothing, and the cache stays filled for
            // the next step.
            assertNull(shadowOf(open(screen, true)).getNextStartedActivity());

            // A free user with a cached ad is sent to the Ad screen, which adopts that same view
            // and empties the cache.
            ViewGroup container = next(open(screen, false), Ad.class).findViewById(R.id.ad_container);
            assertSame(cached, container.getChildAt(0));
            assertNull(Cache_Adds.nativeAd);
            // With the cache now empty, opening the screen again starts no Ad screen.
            assertNull(shadowOf(open(screen, false)).getNextStartedActivity());
        }
    }

    @Test
    public void shareBackCloses() {
        Share_Activity share = open(Share_Activity.class, true);
        share.findViewById(R.id.share_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void whatsAppGetsTheShareTextOrElseTheStorePageOpens() {
        // Only the store is installed at first, so the WhatsApp icon must fall back to opening the
        // store page.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), "com.android.vending");
        Share_Activity share = open(Share_Activity.class, true);
        share.findViewById(R.id.whatsapp).performClick();
        assertEquals(STORE_PAGE, shadowOf(share).getNextStartedActivity().getDataString());

        // Once a plain-text send to the WhatsApp package resolves, the same icon must send the
        // share text there.
        install(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp"), "com.whatsapp");
        share.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Application of social rating share with your friend", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherIconsOpenTheStorePageAndStayUpWithoutStore() {
        int[] icons = {R.id.telegram, R.id.facebook, R.id.slack, R.id.insta, R.id.twitter};
        Share_Activity share = open(Share_Activity.class, true);
        for (int icon : icons) {
            share.findViewById(icon).performClick();
            // With no store app yet, each click must start nothing, and the screen must stay open.
            assertNull(shadowOf(share).getNextStartedActivity());
        }
        assertFalse(share.isFinishing());

        // After the store resolves, every icon opens the same store page.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), "com.android.vending");
        for (int icon : icons) {
            share.findViewById(icon).performClick();
            assertEquals(STORE_PAGE, shadowOf(share).getNextStartedActivity().getDataString());
        }
    }
}
