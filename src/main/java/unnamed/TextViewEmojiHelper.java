package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewEmojiHelper {
    public final EmojiTextHelper helper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextHelper(textView, false);
    }

    /**
     * Emoji stay enabled unless the attribute is present and false.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.textView.getContext().obtainStyledAttributes(attrs, AttrIds.TEXT_VIEW_ATTRS, defStyleAttr, 0);
        boolean enabled = true;
        try {
            int index = AttrIds.TEXT_VIEW_EMOJI_ENABLED;
            if (a.hasValue(index)) {
                enabled = a.getBoolean(index, true);
            }
        } finally {
            // Recycled in finally, so an exception while reading still returns the TypedArray.
            a.recycle();
        }
        // Called after recycle, so the helper never touches the TypedArray.
        setEnabled(enabled);
    }

    public void setEnabledState(boolean enabled) {
        this.helper.setEnabledState(enabled);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public InputFilter[] filterInput(InputFilter[] filters) {
        return this.helper.getFilters(filters);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return this.helper.wrapTransformationMethod(transformationMethod);
    }
}
