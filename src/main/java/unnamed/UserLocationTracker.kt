/*
 * Sends the device's GPS fixes to the server while tracking is allowed, using one GpsListener
 * registered with the LocationManager. refresh re-checks the conditions and the accuracy mode, and
 * each fix becomes an asynchronous UserLocationRequest. A non-null listener marks updates as
 * active, so repeated start and stop calls do nothing extra. A second send error since the last
 * start stops updates.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.dalneno.android.base.dataprovider.model.UserLocationDto
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.TimeUnit

/**
 * Tracks the user's location and sends it to the server.
 */
class UserLocationTracker(
    val context: Context
) {

    private var failureCount = 0
    private var listener: GpsListener? = null
    /**
     * Holds the LocationMode.isHighAccuracy value seen at the last refresh, so a change can be
     * detected and the request parameters rebuilt.
     */
    private var wasTrackingEnabled = LocationMode.isHighAccuracy()

    private fun canTrack(): Boolean {
        return isTrackingAllowed(context) && getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun refresh() {
        if (canTrack()) {
            // startUpdates returns early while a listener exists, so a mode change needs a restart
            // to register with the new interval and distance.
            if (wasTrackingEnabled != LocationMode.isHighAccuracy()) {
                restart()
            } else {
                startUpdates()
            }
        } else {
            stopUpdates()
        }

        wasTrackingEnabled = LocationMode.isHighAccuracy()
    }

    @SuppressLint("MissingPermission")
    fun startUpdates() {
        if (!canTrack() || listener != null) {
            return
        }

        Logger2.debug("Starting location updates")

        // Errors are counted per start, so each restart gets two tries again.
        failureCount = 0
        val (interval, distance) = getRequestParams()
        val gpsListener = GpsListener()
        listener = gpsListener
        getLocationManager().requestLocationUpdates(
            LocationManager.GPS_PROVIDER, interval, distance, gpsListener
        )
    }

    @SuppressLint("MissingPermission")
    fun stopUpdates() {
        if (listener != null) {
            Logger2.debug("Stopping location updates")
            listener?.let { l -> getLocationManager().removeUpdates(l) }
            listener = null
        }
    }

    private fun restart() {
        stopUpdates()
        startUpdates()
    }

    private fun getLocationManager() =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun getRequestParams(): Pair<Long, Float> {
        return if (LocationMode.isHighAccuracy()) {
            // High accuracy asks for fixes every 30 s or 20 m, otherwise every 3 min or 100 m.
            INTERVAL_SHORT_MS to 20f
        } else {
            INTERVAL_LONG_MS to 100f
        }
    }

    private fun sendLocation(lng: LatLng) {
        val req = UserLocationRequest(context, UserLocationDto.Companion().createForLocation(context, lng))
        AsyncRequest(context, req, object : ResultCallback3<UserLocationDto> {

            override fun onSuccess(data: UserLocationDto, isConnectionRestored: Boolean) {
                Logger2.debug("User location updated successfully")
            }

            override fun onError(error: Throwable?, isConnectionIssue: Boolean) {
                Logger2.error(error, "Cannot update user location")
                // The first error leaves the count at 1, and the second reaches 2 and unregisters
                // the listener until a later start.
                if (++failureCount >= 2) {
                    Logger2.info("Cannot send user location 2 times, stopping location updates")
                    stopUpdates()
                }
            }
        }).execute()
    }

    private inner class GpsListener : LocationListener {

        override fun onLocationChanged(location: Location) {
            sendLocation(LatLng(location.latitude, location.longitude))
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderDisabled(provider: String) = stopUpdates()

        /**
         * Re-enabling GPS resumes updates only if canTrack still holds.
         */
        override fun onProviderEnabled(provider: String) = startUpdates()
    }

    companion object {

        private val STALE_AGE_MS = TimeUnit.DAYS.toMillis(3)
        private val INTERVAL_SHORT_MS = TimeUnit.SECONDS.toMillis(30)
        private val INTERVAL_LONG_MS = TimeUnit.MINUTES.toMillis(3)

        fun isWithinTrackingWindow() : Boolean {
            val curTime = System.currentTimeMillis()

            // Both bounds are inclusive and widened by three days, so a festival ending at time E
            // still allows tracking until E plus 3 days.
            return curTime >= AppSettings.INSTANCE.getFestivalStart() - STALE_AGE_MS
                    && curTime <= AppSettings.INSTANCE.getFestivalEnd() + STALE_AGE_MS
        }

        fun isTrackingAllowed(context: Context) : Boolean {
            return isWithinTrackingWindow()
                && AppPrefs.INSTANCE.isSharingLocationEnabled(context)
                && PermissionRequester.INSTANCE.hasLocationPermission(context)
        }
    }
}
