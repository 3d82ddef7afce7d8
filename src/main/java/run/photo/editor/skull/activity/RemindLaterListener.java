/*
 * The update dialog's 'Remind me later' button: RemindFlagListener then shows the dialog again
 * only a week after this moment.
 */
package run.photo.editor.skull.activity;

import android.content.DialogInterface;

import run.photo.editor.skull.utils.PrefsManager;

class RemindLaterListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsManager.getInstance().setBoolean("is_remind_me_later", true);
        PrefsManager.getInstance().setLong("date_first_launch", System.currentTimeMillis());
        dialog.dismiss();
    }
}
