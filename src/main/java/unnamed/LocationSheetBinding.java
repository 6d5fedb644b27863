package unnamed;

import android.view.View;

import com.dalneno.android.R;

/** Binding of the sheet in layout/location_sharing.xml (sheetContainer), bound from the screen's root. */
public final class LocationSheetBinding {
    public final View sheetContainer;

    private LocationSheetBinding(View sheetContainer) {
        this.sheetContainer = sheetContainer;
    }

    public static LocationSheetBinding bind(View view) {
        return new LocationSheetBinding(view.findViewById(R.id.sheetContainer));
    }
}
