/*
 * Records a tapped smiley on SmileyActivity so that its confirm button can return it, and
 * highlights the tapped cell right away.
 */
package run.photo.editor.skull.activity;

import android.view.View;
import android.widget.AdapterView;

import run.photo.editor.skull.R;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {
    final SmileyActivity smileyActivity;

    SmileyItemClickListener(SmileyActivity smileyActivity) { this.smileyActivity = smileyActivity; }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        smileyActivity.smileySelected = true;
        smileyActivity.selectedPosition = position;
        // Only the tapped view changes here; other cells follow selectedPosition when the adapter
        // redraws them.
        view.setBackgroundResource(R.drawable.smiley_selector);
        smileyActivity.smileyGrid.setItemChecked(position, true);

    }

}
