package app.config;

import run.photo.editor.skull.R;

/**
 * The app's styleable arrays under the name that its custom text views read them by.
 */
public final class Styleables {

    public static final class styleable {
        public static final int[] MyTextView = R.styleable.MyTextView;
    }
}
