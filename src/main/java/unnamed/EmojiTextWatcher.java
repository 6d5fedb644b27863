/*
 * TextWatcher that runs EmojiCompat over text typed into an EditText. When EmojiCompat reports
 * load state 1, onTextChanged processes just the inserted range. In states 0 and 3 it instead
 * registers a lazily created init callback, which later reprocesses the whole field through
 * processEditText while keeping the selection. setEnabled drops that callback and, on re-enable,
 * reprocesses the text.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public int maxEmojiCount = Integer.MAX_VALUE;
    public int minEmojiCount = 0;
    public EmojiCompat.InitCallback spanWatcher;
    public final boolean useDefaultEmoji;

    public static class WeakEditTextCallback extends EmojiCompat.InitCallback {
        public final Reference<EditText> editTextRef;

        public WeakEditTextCallback(EditText editText) {
            // Holding the EditText weakly means a registered callback does not keep the view
            // reachable. get() may then return null, which processEditText ignores.
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            EmojiTextWatcher.processEditText(this.editTextRef.get(), 1);
        }
    }

    public EmojiTextWatcher(EditText editText, boolean useDefaultEmoji) {
        this.editText = editText;
        this.useDefaultEmoji = useDefaultEmoji;
        this.enabled = true;
    }

    public final EmojiCompat.InitCallback getSpanWatcher() {
        // Created once and reused, so the instance unregistered in setEnabled is the same one
        // registered in onTextChanged.
        if (this.spanWatcher == null) {
            this.spanWatcher = new WeakEditTextCallback(this.editText);
        }
        return this.spanWatcher;
    }

    public final boolean shouldSkip() {
        // True when disabled, or when neither default emoji use is requested nor EmojiCompat has
        // been configured. In onTextChanged, EmojiCompat.get() is reached only when this is false.
        return !this.enabled || !(this.useDefaultEmoji || EmojiCompat.isConfigured());
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void setEnabled(boolean enabled) {
        // Any registered init callback is unregistered on every toggle. The object stays in the
        // field, so getSpanWatcher hands back the same one if it is registered again.
        if (this.enabled != enabled) {
            if (this.spanWatcher != null) {
                EmojiCompat.get().unregisterInitCallback(this.spanWatcher);
            }
            this.enabled = enabled;
            if (enabled) {
                processEditText(this.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Skips layout-editor previews, changes that removed more characters than they added
        // (before greater than count), and text that cannot carry spans.
        if (this.editText.isInEditMode() || shouldSkip() || i2 > i3 || !(charSequence instanceof Spannable)) {
            return;
        }
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return;
                }
            } else {
                Spannable spannable = (Spannable) charSequence;
                // Only the range from start to start + count is processed; typing "ab" at offset 5
                // processes positions 5 to 7.
                EmojiCompat.get().process(spannable, i, i + i3, this.maxEmojiCount, this.minEmojiCount);
                return;
            }
        }
        EmojiCompat.get().registerInitCallback(getSpanWatcher());
    }

    public static void processEditText(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat.get().process(editableText);
            SelectionUtils.updateSelection(editableText, selectionStart, selectionEnd);
        }
    }
}
