/*
 * Drawable resource ids as Integer arrays: eight smiley sets of three each, indexed through
 * EditActivity.smileyCategories, and the frame list whose length sets the frame strip's item
 * count.
 */
package run.photo.editor.skull.utils;

import run.photo.editor.skull.R;

/**
 * The smiley sets of SmileyActivity's categories and the frames of EditActivity's frame strip.
 */
public class AppConstants {

    /**
     * The order of these sets matters only through smileyCategories; the smiley position from
     * SmileyActivity indexes 0 to 2 of the chosen set.
     */
    public static Integer[] cakeSmileys = {R.drawable.smiley_cake1, R.drawable.smiley_cake2, R.drawable.smiley_cake3};
    public static Integer[] cartoonSmileys = {R.drawable.smiley_cartoon1, R.drawable.smiley_cartoon2, R.drawable.smiley_cartoon3};
    public static Integer[] comicSmileys = {R.drawable.smiley_comic1, R.drawable.smiley_comic2, R.drawable.smiley_comic3};
    public static Integer[] emojiSmileys = {R.drawable.smiley_emoji1, R.drawable.smiley_emoji2, R.drawable.smiley_emoji3};
    public static Integer[] faceSmileys = {R.drawable.smiley_face1, R.drawable.smiley_face2, R.drawable.smiley_face3};
    public static Integer[] flowerSmileys = {R.drawable.smiley_flower1, R.drawable.smiley_flower2, R.drawable.smiley_flower3};
    public static Integer[] glassSmileys = {R.drawable.smiley_glass1, R.drawable.smiley_glass2, R.drawable.smiley_glass3};
    public static Integer[] loveSmileys = {R.drawable.smiley_love1, R.drawable.smiley_love2, R.drawable.smiley_love3};

    /**
     * Positions 0 to 2 are the values that framePosition and setFrame use.
     */
    public static Integer[] frames = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};
}
