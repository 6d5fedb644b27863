package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dalneno.android.base.dataprovider.model.Map
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * The Google map of an interactive map: its image overlay (when enabled) and a marker per POI.
 * The camera starts at the given position, or at the map's own when that is 0.0, 0.0. A
 * MoveCameraToPoiEvent from the POI list focuses that POI and switches back to this tab.
 */
class MapTabFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private var googleMap: GoogleMap? = null

    companion object {
        fun newInstance(map: Map, latitude: Double, longitude: Double): MapTabFragment {
            return MapTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("map", map)
                    putDouble("latitude", latitude)
                    putDouble("longitude", longitude)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        layout.id = View.generateViewId()
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(layout.id, mapFragment).commit()
        mapFragment.getMapAsync { onMapReady(it) }
        return layout
    }

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val activity = activity ?: return
        val map = @Suppress("DEPRECATION") requireArguments().getParcelable<Map>("map") ?: return
        if (map.isOverlayEnabled) {
            PoiMarkerHelper.loadMapOverlay(activity, this, googleMap, map)
        }
        map.categories.forEach { category ->
            category.pois.forEach { PoiMarkerHelper.showPoiOnMap(activity, this, googleMap, it) }
        }
        val latitude = requireArguments().getDouble("latitude")
        val longitude = requireArguments().getDouble("longitude")
        if (latitude != 0.0 || longitude != 0.0) {
            PoiMarkerHelper.moveCamera(googleMap, latitude, longitude)
        } else {
            PoiMarkerHelper.moveCamera(googleMap, map.latitude, map.longitude)
        }
    }

    // Started, not resumed: the pager keeps this page started (not resumed) while the POI list
    // page is shown, which is where the event comes from.
    override fun onStart() {
        super.onStart()
        disposables.add(EventBus.observe(MoveCameraToPoiEvent::class.java).subscribe { event ->
            val activity = activity
            val googleMap = googleMap
            if (activity != null && googleMap != null) {
                PoiMarkerHelper.focusOnPoi(activity, googleMap, event.poi)
            }
            EventBus.post(TabSwitchEvent())
        })
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }
}
