/*
 * Connects a TextView to an emoji2 EmojiTextViewHelper and forwards enabling, input filters and
 * transformation methods to it. loadAttributes reads the AppCompatTextView emojiCompatEnabled
 * attribute from the XML attributes and applies it, defaulting to enabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class TextViewEmojiHelper {
    public final EmojiTextViewHelper helper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextViewHelper(textView, false);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        // Stays true unless the attribute is present and set to false.
        boolean enabled = true;
        try {
            int index = R.styleable.AppCompatTextView_emojiCompatEnabled;
            if (a.hasValue(index)) {
                enabled = a.getBoolean(index, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws, and before
            // setEnabled runs.
            a.recycle();
        }
        setEnabled(enabled);
    }

    public void setEnabledState(boolean enabled) {
        this.helper.setAllCaps(enabled);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public InputFilter[] filterInput(InputFilter[] filters) {
        // Returns the helper's filter array, built from the given filters, for the caller to set
        // on the view.
        return this.helper.getFilters(filters);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // Returns the helper's wrapped version of the given method, for the caller to install on
        // the view.
        return this.helper.wrapTransformationMethod(transformationMethod);
    }
}
