package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalneno.android.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/**
 * Base of the map screens (LocationSharingFragment): the subclass's layout with a Google map put
 * into its view mapViewId, the map once it is ready, and the location permission, asked for under
 * the subclass's request codes (requiredPermissions) and reported back through onPermissionGranted.
 */
abstract class BaseMapFragment : Fragment() {

    /** The map, once onMapReady has run. */
    var map: GoogleMap? = null

    abstract val mapViewId: Int

    /** The permission request codes whose grant is handed to onPermissionGranted. */
    abstract val requiredPermissions: Array<Int>

    abstract fun createMapLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): View

    abstract fun onPermissionGranted(requestCode: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = createMapLayout(inflater, container)
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(mapViewId, mapFragment).commit()
        mapFragment.getMapAsync { onMapReady(it) }
        return view
    }

    open fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
    }

    /**
     * True when the location permission is granted; otherwise asks for it (with the rationale
     * message) under requestCode and returns false.
     */
    fun checkLocationPermission(requestCode: Int, messageId: Int): Boolean {
        if (PermissionRequester.INSTANCE.hasLocationPermission(requireContext())) {
            return true
        }
        PermissionRequester.INSTANCE.requestLocationPermission(this, requireView(), requestCode, messageId)
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode in requiredPermissions && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted(requestCode)
        }
    }

    /** Shows the user's own position on the map, once the location permission is granted. */
    @SuppressLint("MissingPermission")
    fun enableSystemLocation(requestCode: Int) {
        if (checkLocationPermission(requestCode, R.string.toast_location_permission_for_qr)) {
            map?.isMyLocationEnabled = true
        }
    }

    /** The device's last known position (GPS first), or the event's own position when it has none. */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(): Location {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val known = if (PermissionRequester.INSTANCE.hasLocationPermission(requireContext())) {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } else {
            null
        }
        return known ?: Location(LocationManager.GPS_PROVIDER).apply {
            latitude = AppSettings.INSTANCE.latitude
            longitude = AppSettings.INSTANCE.longitude
        }
    }
}
