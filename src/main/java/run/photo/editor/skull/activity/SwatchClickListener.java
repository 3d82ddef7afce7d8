package run.photo.editor.skull.activity;

import android.view.View;

/**
 * Click handler for one frame swatch; it stores its own position and asks the owning activity to
 * show that frame.
 */
class SwatchClickListener implements View.OnClickListener {
    final int index;
    final EditActivity.GalleryFrameAdapter owner;

    SwatchClickListener(EditActivity.GalleryFrameAdapter galleryFrameAdapter, int i) {
        this.owner = galleryFrameAdapter;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        // The index is stored on the activity before setFrame runs, so the activity's framePosition
        // always matches the frame just chosen.
        this.owner.activity.framePosition = this.index;
        this.owner.activity.setFrame(this.owner.activity.framePosition);
    }
}
