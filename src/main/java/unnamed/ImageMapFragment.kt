/*
 * Shows a map as a single picture: newInstance puts the map into the fragment's arguments, and
 * onCreateView reads it back and loads its image into an ImageView fitted and centred on screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalneno.android.base.dataprovider.model.Map

/**
 * A map that is only a picture: the map's image, fitted to the screen.
 */
class ImageMapFragment : Fragment() {

    companion object {
        /**
         * The map travels in the arguments rather than a field, because the fragment system keeps
         * arguments when it recreates the fragment.
         */
        fun newInstance(map: Map): ImageMapFragment {
            return ImageMapFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("map", map)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val map = @Suppress("DEPRECATION") requireArguments().getParcelable<Map>("map")
        // With no map in the arguments, the fragment shows an empty image view.
        if (map != null) {
            MediaHelper.loadImage(requireActivity(), this, map.imageUrl, imageView)
        }
        return imageView
    }
}
