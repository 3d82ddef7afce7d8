package run.photo.editor.skull.ShapeUtils;

/**
 * One text pattern: the drawable resource that is tiled over the text.
 */
public class PatternShape {

    private final int resId;

    public PatternShape(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
