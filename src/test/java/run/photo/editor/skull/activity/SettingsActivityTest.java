/*
 * Robolectric tests of SettingsActivity. They cover its place-one ad grid loaded from the local
 * server, the download_app post, the rate, share, link and privacy buttons with and without a
 * connection, and the interstitial shown on back. The server is one instance for the whole run, so
 * request counts are compared as differences from a baseline taken at the start of a test.
 */
package run.photo.editor.skull.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import run.photo.editor.skull.R;
import run.photo.editor.skull.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public final TestRule network = TestSupport.network();

    private static SettingsActivity openAndAwaitAds() throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.ads_gridview);
        // The test waits for three cells and for the icon of the last one, index 2, since icons
        // load after the list.
        TestSupport.idleUntil(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(2).findViewById(R.id.appicon)).getDrawable() != null);
        return activity;
    }

    @Test
    public void showsPlaceOneAdsAndATapOpensTheStorePage() throws Exception {
        SettingsActivity activity = openAndAwaitAds();
        GridView grid = activity.findViewById(R.id.ads_gridview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_adsview_setting).getVisibility());
        assertEquals("Collage Maker", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_grid_appname)).getText().toString());

        // Position 1 is "Collage Maker", so its store page with the app's package as referrer is
        // expected.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("market://details?id=com.example.collage&&referrer=run.photo.editor.skull",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadAppIsPostedOnTheFirstRunOnly() throws Exception {
        // requests matches entries that start with "download_app?" because the server records each
        // request as path, "?" and form body.
        long downloads = TestSupport.requests("download_app");
        long displays = TestSupport.requests("display_ads");
        openAndAwaitAds();
        openAndAwaitAds();
        assertEquals(downloads + 1, TestSupport.requests("download_app"));
        // Two opens give two display_ads posts but only one download_app post, the one from the
        // first run.
        assertEquals(displays + 2, TestSupport.requests("display_ads"));
    }

    @Test
    public void buttonsOpenTheirPagesOnlyWhenConnected() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_ratenowST).performClick();
        assertEquals("market://details?id=run.photo.editor.skull", shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_moreappsST).performClick();
        assertEquals(activity.getString(R.string.more_apps_url), shadow.getNextStartedActivity().getDataString());
        // The WhatsApp share is an ACTION_SEND aimed at com.whatsapp, and its text ends with the
        // app's store id.
        activity.findViewById(R.id.btn_whatsappST).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=run.photo.editor.skull"));
        activity.findViewById(R.id.btn_privacyST).performClick();
        assertEquals(activity.getString(R.string.privacy_url), shadow.getNextStartedActivity().getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The four intents started above have all been taken from the queue, so the null check
        // below covers only the offline clicks.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Facebook, Twitter and Instagram are checked only here, and only for starting nothing
        // while offline.
        for (int id : new int[]{R.id.btn_ratenowST, R.id.btn_moreappsST, R.id.btn_facebookST, R.id.btn_twitterST,
                R.id.btn_whatsappST, R.id.btn_instagramST, R.id.btn_privacyST}) {
            activity.findViewById(id).performClick();
        }
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void leavingShowsTheLoadedInterstitialAndItsCloseFinishes() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling lets the interstitial finish loading before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.isLoaded());
        activity.onBackPressed();
        // Back shows the ad instead of finishing; the activity finishes only once the looper has
        // run and the ad has closed.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotNull(activity.getSupportActionBar());
    }
}
