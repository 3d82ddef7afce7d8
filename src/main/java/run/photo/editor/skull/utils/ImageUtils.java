package run.photo.editor.skull.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import run.photo.editor.skull.ShapeUtils.PatternShape;

/**
 * Text patterns, text fonts (files under assets/style/) and down-sampled bitmap decoding.
 */
public class ImageUtils {

    /**
     * Filled once by AddtextActivity; positions are the TEXT_PATTERN_POS values.
     */
    public static ArrayList<PatternShape> patternList = new ArrayList<>();

    /**
     * Positions are the TEXT_TYPEFACE_POS values.
     */
    public static String[] fontNames = {
            "DejaVuSerif.ttf",
            "DejaVuSansMono-BoldOblique.ttf",
            "DejaVuSerifCondensed-Italic.ttf",
            "DejaVuSans-ExtraLight.ttf"
    };

    /**
     * Decodes a drawable resource, sampled down by powers of two while it stays at least
     * reqWidth by reqHeight.
     */
    public static Bitmap decodeBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * The same for a picture file.
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
