/*
 * Dialog button handler that only dismisses the dialog, leaving the preview text and defaultText
 * unchanged.
 */
package run.photo.editor.skull.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AddtextActivity addtextActivity;

    DismissDialogListener(AddtextActivity addtextActivity) { this.addtextActivity = addtextActivity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
