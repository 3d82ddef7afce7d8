/*
 * Opens the privacy_url string in whatever app handles ACTION_VIEW, but only when
 * ConnectivityReceiver reports a connection; offline taps do nothing.
 */
package run.photo.editor.skull.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import run.photo.editor.skull.R;
import run.photo.editor.skull.utils.ConnectivityReceiver;

class PrivacyUrlListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;

    PrivacyUrlListener(SettingsActivity settingsActivity) { this.settingsActivity = settingsActivity; }

    @Override
    public void onClick(View v) {
        if (ConnectivityReceiver.isConnected()) {
            String privacy = settingsActivity.getString(R.string.privacy_url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacy));
            settingsActivity.startActivity(intent);
        }
    }
}
