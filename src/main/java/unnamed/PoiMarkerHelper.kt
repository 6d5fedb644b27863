/*
 * Places point-of-interest markers and image ground overlays on a Google map and moves its camera.
 * addPoiMarkerForIcon chooses the icon source from the POI's iconUrl: a default hued pin, a
 * layered local drawable, or a bitmap loaded with Glide. The icon paths end in addPoiMarker, which
 * builds MarkerOptions and passes them to placeMarker. placeMarker tags the marker with its MapPoi
 * so that an info-window click can open the detail screen. createMarkerOptions also stores the
 * options on poi.marker, which focusOnPoi later reuses to place the marker again and move the
 * camera.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.Map
import com.dalneno.android.base.dataprovider.model.MapPoi
import com.dalneno.android.maps.view.activity.MapPoiDetailActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

object PoiMarkerHelper {

    fun addPoiMarker(activity: Activity, googleMap: GoogleMap, poi: MapPoi, icon: BitmapDescriptor, showAndFocus: Boolean) {
        val markerOptions = createMarkerOptions(activity, poi, icon)
        placeMarker(activity, googleMap, markerOptions, poi, showAndFocus)
    }

    fun placeMarker(activity: Activity, googleMap: GoogleMap, markerOptions: MarkerOptions, poi: MapPoi, showAndFocus: Boolean) {
        val marker = googleMap.addMarker(markerOptions)
        // The tag is how onPoiMarkerClick gets the POI back; if addMarker returns null there is
        // nothing to tag or show.
        marker?.tag = poi

        // GoogleMap keeps a single info-window click listener, so each call replaces the previous
        // one for all markers on the map.
        googleMap.setOnInfoWindowClickListener { clickedMarker ->
            onPoiMarkerClick(activity, clickedMarker)
        }

        // Only the show-and-focus path logs analytics and opens the info window; the camera is not
        // moved here.
        if (showAndFocus) {
            Analytics.logEvent("map_poi_location", AppUiHelper.findMapPoiLocalized(activity, poi.localized).title)
            marker?.showInfoWindow()
        }
    }

    fun addPoiMarkerWithDrawable(activity: Activity, googleMap: GoogleMap, poi: MapPoi, showAndFocus: Boolean) {
        val icon = createPoiMarkerIcon(activity, poi)
        addPoiMarker(activity, googleMap, poi, icon, showAndFocus)
    }

    fun addPoiMarkerFromUrl(activity: Activity, fragment: Fragment, googleMap: GoogleMap, poi: MapPoi, showAndFocus: Boolean) {
        val iconSize = activity.resources.getDimensionPixelSize(R.dimen.poi_icon_size)
        val requestManager = MediaHelper.getRequestManager(activity, fragment)
        // The whole chain is null when no request manager is returned; then nothing loads and no
        // marker, not even the default pin, is added.
        val loadRequest = requestManager?.asBitmap()?.load(poi.iconUrl)
            ?.format(DecodeFormat.PREFER_RGB_565)
            ?.skipMemoryCache(true)
            ?.apply(RequestOptions.circleCropTransform())
            ?.apply(RequestOptions().override(iconSize))

        loadRequest?.into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(drawable: Drawable?) {
                // A failed download falls back to the hue-based default pin, so the POI still
                // appears.
                addDefaultMarker(activity, googleMap, poi, showAndFocus)
            }
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val icon = BitmapDescriptorFactory.fromBitmap(resource)
                addPoiMarker(activity, googleMap, poi, icon, showAndFocus)
            }
        })
    }

    fun addPoiMarkerForIcon(activity: Activity, fragment: Fragment, googleMap: GoogleMap, poi: MapPoi, showAndFocus: Boolean) {
        val iconUrl = poi.iconUrl
        // For example, "" gives the default pin, a value that AppUiHelper.isIconUrl accepts gives
        // a local drawable, and any other value is fetched as a remote image.
        if (iconUrl.isEmpty()) {
            addDefaultMarker(activity, googleMap, poi, showAndFocus)
        } else if (AppUiHelper.isIconUrl(iconUrl)) {
            addPoiMarkerWithDrawable(activity, googleMap, poi, showAndFocus)
        } else {
            addPoiMarkerFromUrl(activity, fragment, googleMap, poi, showAndFocus)
        }
    }

    fun showPoiOnMap(activity: Activity, fragment: Fragment, googleMap: GoogleMap, mapPoi: MapPoi) {
        addPoiMarkerForIcon(activity, fragment, googleMap, mapPoi, false)
    }

    /**
     * With the default zoom of 17 the camera jumps to the point without animation.
     */
    fun moveCamera(googleMap: GoogleMap, lat: Double, lng: Double, zoom: Float = 17f) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }

    fun moveCameraToPoi(googleMap: GoogleMap, poi: MapPoi, zoom: Float = 17f) {
        moveCamera(googleMap, poi.latitude, poi.longitude, zoom)
    }

    fun animateCamera(googleMap: GoogleMap, lat: Double, lng: Double, zoom: Float) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }

    /**
     * The anchor is a fraction of the image, the bearing is in degrees, and the anchor point is
     * placed at the map's coordinates with a width and height given in meters.
     */
    fun createGroundOverlayOptions(map: Map, icon: BitmapDescriptor): GroundOverlayOptions {
        return GroundOverlayOptions()
            .image(icon)
            .anchor(map.imageAnchorX.toFloat(), map.imageAnchorY.toFloat())
            .bearing(map.imageBearing.toFloat())
            .position(
                LatLng(map.latitude, map.longitude),
                map.imageWidthMeters.toFloat(),
                map.imageHeightMeters.toFloat()
            )
    }

    /**
     * The also step saves these options on the POI, which lets focusOnPoi add the same marker
     * again later.
     */
    fun createMarkerOptions(context: Context, poi: MapPoi, icon: BitmapDescriptor): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(poi.latitude, poi.longitude))
            .icon(icon)
            .title(poi.resolveName(context))
            .also { poi.marker = it }
    }

    fun createLayeredMarkerIcon(context: Context, iconDrawable: Drawable): BitmapDescriptor {
        // The resource must be a layer-list drawable, otherwise the cast throws.
        val layers = ContextCompat.getDrawable(context, R.drawable.map_marker) as LayerDrawable
        // Only the layer with this id is swapped for the POI icon; the other layers stay as the
        // resource defines them.
        layers.setDrawableByLayerId(R.id.layer_poi_marker_main, iconDrawable)
        return drawableToBitmapDescriptor(layers)
    }

    fun createPoiMarkerIcon(context: Context, poi: MapPoi): BitmapDescriptor {
        val icon = AppUiHelper.getIconDrawable(context, poi.iconUrl)
        // If getIconDrawable returns null, the default hued pin is used instead.
        return icon?.let { createLayeredMarkerIcon(context, it) } ?: createDefaultMarkerIcon(poi)
    }

    // Only the hue of the POI colour is used for the default pin
    fun createDefaultMarkerIcon(poi: MapPoi): BitmapDescriptor {
        // For example, pure red gives hue 0 and pure blue gives 240; saturation and value are
        // dropped.
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(poi.color, hsv)
        val hue = hsv[0]
        return BitmapDescriptorFactory.defaultMarker(hue)
    }

    fun drawableToBitmapDescriptor(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        // The bitmap takes the drawable's intrinsic size; a drawable without one reports -1, and
        // createBitmap throws.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // Bounds must be set before drawing, otherwise the drawable paints into its old or empty
        // bounds.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun loadMapOverlay(activity: Activity, fragment: Fragment, googleMap: GoogleMap, map: Map) {
        val requestManager = MediaHelper.getRequestManager(activity, fragment)
        // The overlay is added only after the asynchronous load succeeds; a failure is only
        // logged.
        requestManager?.asBitmap()?.load(map.imageUrl)?.into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(drawable: Drawable?) {
                Logger2.error("Cannot display map overlay")
            }
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val icon = BitmapDescriptorFactory.fromBitmap(resource)
                val overlayOptions = createGroundOverlayOptions(map, icon)
                googleMap.addGroundOverlay(overlayOptions)
            }
        })
    }

    fun openPoiDetail(context: Context, poi: MapPoi) {
        val mapPoiDetailIntent = MapPoiDetailActivity.launcher.createIntent(context, poi)
        context.startActivity(mapPoiDetailIntent)
    }

    /**
     * Markers without a MapPoi tag are ignored.
     */
    fun onPoiMarkerClick(activity: Activity, clickedMarker: Marker) {
        (clickedMarker.tag as MapPoi?)?.let { openPoiDetail(activity, it) }
    }

    fun addDefaultMarker(activity: Activity, googleMap: GoogleMap, poi: MapPoi, showAndFocus: Boolean) {
        val icon = createDefaultMarkerIcon(poi)
        addPoiMarker(activity, googleMap, poi, icon, showAndFocus)
    }

    fun showPoiOnMapAndFocus(activity: Activity, fragment: Fragment, googleMap: GoogleMap, mapPoi: MapPoi) {
        addPoiMarkerForIcon(activity, fragment, googleMap, mapPoi, true)
    }

    /**
     * Adds a marker again from the saved options, with its info window open, then jumps the camera
     * to zoom 17. If no options were saved for this POI, only the camera moves.
     */
    fun focusOnPoi(activity: Activity, googleMap: GoogleMap, mapPoi: MapPoi) {
        Logger2.info("Move to map POI: ${mapPoi.resolveName(activity)}")
        Analytics.logEvent("map_poi", mapPoi.resolveName(activity))

        mapPoi.marker?.let {
            placeMarker(activity, googleMap, it, mapPoi, true)
        }
        moveCameraToPoi(googleMap, mapPoi)
    }
}
