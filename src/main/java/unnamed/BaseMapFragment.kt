package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the map screens (LocationSharingFragment). Only the member that QrCodeHelper calls is here;
 * the map part itself (map view, markers, permissions list) is not written yet.
 */
abstract class BaseMapFragment : Fragment() {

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
}
