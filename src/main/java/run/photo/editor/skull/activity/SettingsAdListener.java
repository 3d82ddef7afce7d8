/*
 * Ad callbacks for the settings interstitial: showing the ad took the place of the back action, so
 * closing it finishes the screen and then starts another load.
 */
package run.photo.editor.skull.activity;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final SettingsActivity settingsActivity;

    SettingsAdListener(SettingsActivity settingsActivity) { this.settingsActivity = settingsActivity; }

    @Override
    public void onAdClosed() {
        settingsActivity.finish();
        settingsActivity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
    }
}
