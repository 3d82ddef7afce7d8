/*
 * Switches text views inflated from XML to the "Typo Quik Bold_Demo.otf" asset font.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import run.photo.editor.skull.R;

public class AdsTextFont extends AppCompatTextView {

    private void loadAttributes(AttributeSet attributeSet) {
        // Views built in code pass null, so they keep the default typeface.
        if (attributeSet != null) {
            final TypedArray customAttributes;
            customAttributes = getContext().obtainStyledAttributes(
                    attributeSet,
                    R.styleable.MyTextView);
            // The font file is read from assets again each time a view is created.
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "Typo Quik Bold_Demo.otf"));
            // The framework pools TypedArrays, so each one must be recycled after use.
            customAttributes.recycle();
        }
    }

    public AdsTextFont(Context context) {
        super(context);
        loadAttributes(null);
    }

    public AdsTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public AdsTextFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }
}
