/*
 * Handles the add-text dialog's confirm button: empty input marks the field with an error and
 * reopens the dialog; otherwise the text goes to the preview and becomes defaultText, which
 * PatternClickListener later restores.
 */
package run.photo.editor.skull.activity;

import android.content.DialogInterface;

class TextConfirmListener implements DialogInterface.OnClickListener {
    final AddtextActivity addtextActivity;

    TextConfirmListener(AddtextActivity addtextActivity) {this.addtextActivity = addtextActivity;}

    public void onClick(DialogInterface dialog, int id) {
        String str = addtextActivity.textInput.getText().toString();
        if (str.equals("")) {
            // The dialog shown again has a new field, so the error goes on that one.
            addtextActivity.showAddTextDialog();
            addtextActivity.textInput.setError("* Text Required");
            return;
        }
        addtextActivity.previewText.setText(str);
        addtextActivity.defaultText = str;
    }
}
