/*
 * The update dialog's 'Update' button: opens this app's store page.
 */
package run.photo.editor.skull.activity;

import android.app.Activity;
import android.content.DialogInterface;

import run.photo.editor.skull.MitUtils.AppLinkUtils;

class UpdateAppListener implements DialogInterface.OnClickListener {
    final Activity activity;

    UpdateAppListener(Activity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLinkUtils.openRateApp(activity);
    }
}
