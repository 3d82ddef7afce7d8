/*
 * Switches text views inflated from XML to the "Typo Quik Bold_Demo.otf" asset font and underlines
 * their initial text.
 */
package run.photo.editor.skull.MitUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import run.photo.editor.skull.R;

public class UnderlineTextView extends TextView {

    private void applyUnderline() {
        SpannableString content = new SpannableString(this.getText());
        // The span covers only the text present now; text set later replaces this SpannableString
        // and is not underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        this.setText(content);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        // Views built in code pass null, so they get neither the font nor the underline.
        if (attributeSet != null) {
            final TypedArray customAttributes;
            customAttributes = getContext().obtainStyledAttributes(
                    attributeSet,
                    R.styleable.MyTextView);
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "Typo Quik Bold_Demo.otf"));
            // This runs during construction, so it underlines the text given in XML.
            applyUnderline();

            // Recycled because the framework pools TypedArrays.
            customAttributes.recycle();
        }
    }

    public UnderlineTextView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }
}
