/*
 * Applies the color stored as the clicked view's tag; the tag must be an Integer, or the cast
 * throws.
 */
package run.photo.editor.skull.activity;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final AddtextActivity addtextActivity;

    TagClickListener(AddtextActivity addtextActivity) { this.addtextActivity = addtextActivity; }

    public void onClick(View view) {
        int color = (int) view.getTag();
        addtextActivity.applyTextColor(color);
    }
}
