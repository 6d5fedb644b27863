/*
 * Inflates the Finder map's options panel without a parent and keeps its three check boxes. The
 * caller reads their state and places the root view itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.dalneno.android.R;

/** Binding of layout/location_options.xml: which kinds of places the Finder map shows. */
public final class LocationOptionsBinding {
    /**
     * Private, so other code reaches the panel only through getRoot.
     */
    private final View rootView;
    public final CheckBox friendsLocationCheckBox;
    public final CheckBox customLocationsCheckBox;
    public final CheckBox eventLocationsCheckBox;

    private LocationOptionsBinding(View rootView, CheckBox friends, CheckBox custom, CheckBox event) {
        this.rootView = rootView;
        this.friendsLocationCheckBox = friends;
        this.customLocationsCheckBox = custom;
        this.eventLocationsCheckBox = event;
    }

    public View getRoot() {
        return rootView;
    }

    public static LocationOptionsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied. The
        // container the caller adds the panel to decides its size.
        View view = inflater.inflate(R.layout.location_options, null, false);
        return new LocationOptionsBinding(view, view.findViewById(R.id.friendsLocationCheckBox),
                view.findViewById(R.id.customLocationsCheckBox), view.findViewById(R.id.eventLocationsCheckBox));
    }
}
