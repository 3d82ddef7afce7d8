/*
 * Opens the more-apps link when the settings privacy text is tapped; unlike the button handlers,
 * it runs without a connectivity check.
 */
package run.photo.editor.skull.activity;

import android.view.View;

import run.photo.editor.skull.MitUtils.AppLinkUtils;

class AppLinkListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;

    AppLinkListener(SettingsActivity settingsActivity) { this.settingsActivity = settingsActivity; }

    @Override
    public void onClick(View v) {
        AppLinkUtils.openMoreApps(settingsActivity.activity);
    }
}
