/*
 * Inflates the Finder map screen and keeps its place search field, its QR, torch and menu buttons.
 * The inflated root must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dalneno.android.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * Binding of layout/location_sharing.xml: the Finder map screen (the map goes into map_container),
 * the place search, the QR and torch buttons and the menu button.
 */
public final class LocationSharingBinding {
    /**
     * Private; other code reaches the screen through getRoot.
     */
    private final FrameLayout rootView;
    public final AutoCompleteTextView poiInput;
    public final ImageButton scanQrButton;
    public final ImageButton torchButton;
    public final FabSpeedDial fabMenu;

    private LocationSharingBinding(FrameLayout rootView, AutoCompleteTextView poiInput, ImageButton scanQrButton,
                                   ImageButton torchButton, FabSpeedDial fabMenu) {
        this.rootView = rootView;
        this.poiInput = poiInput;
        this.scanQrButton = scanQrButton;
        this.torchButton = torchButton;
        this.fabMenu = fabMenu;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LocationSharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to inflate here. With true, inflate returns the parent
        // rather than the new screen. rootView is then the parent, parent must be a FrameLayout,
        // and the lookups below search the whole parent.
        View view = inflater.inflate(R.layout.location_sharing, parent, attachToParent);
        return new LocationSharingBinding((FrameLayout) view, view.findViewById(R.id.poiInput),
                view.findViewById(R.id.scanQrButton), view.findViewById(R.id.torchButton), view.findViewById(R.id.fabMenu));
    }
}
