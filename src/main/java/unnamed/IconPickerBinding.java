package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalneno.android.R;

/**
 * Binding of the icon picker dialog (layout/icon_picker.xml): the layout that the icon rows go in.
 */
public final class IconPickerBinding {
    public final View root;
    public final LinearLayout pickerLayout;

    private IconPickerBinding(View root, LinearLayout pickerLayout) {
        this.root = root;
        this.pickerLayout = pickerLayout;
    }

    public View getRoot() {
        return root;
    }

    public static IconPickerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.icon_picker, null, false);
        return new IconPickerBinding(root, root.findViewById(R.id.pickerLayout));
    }
}
