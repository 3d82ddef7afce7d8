/*
 * Toolbar back-arrow handler that mirrors SettingsActivity.onBackPressed: it shows the
 * interstitial if one is loaded and lets the ad's close finish the screen; otherwise it finishes
 * at once.
 */
package run.photo.editor.skull.activity;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;

    SettingsBackListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        if (settingsActivity.interstitialAd.isLoaded())
            settingsActivity.interstitialAd.show();
        else
            settingsActivity.finish();
    }
}
