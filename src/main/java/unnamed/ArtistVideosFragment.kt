/*
 * Shows one artist's videos as a vertical list that can be searched. newInstance stores the Artist
 * in the arguments. onCreate reads it back, createRequest builds a loader from the artist id, and
 * createAdapter wraps the loaded list. Search text is passed on to the adapter's filter. If the
 * argument is missing, the activity is finished and artist stays uninitialized, so any later read
 * of it, as in createRequest, throws.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Filterable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R

import com.dalneno.android.base.dataprovider.model.Artist
import com.dalneno.android.base.dataprovider.model.ArtistVideo

class ArtistVideosFragment : BaseSearchListFragment<List<ArtistVideo>, VideoListAdapter.VideoViewHolder>() {
    private lateinit var artist: Artist

    override fun showsFavouriteButton(): Boolean {
        return false
    }

    override fun showsSearch(): Boolean {
        // The search box appears only when the localized "video" string is one of the default tabs
        // in AppSettings.
        return AppSettings.INSTANCE.getDefaultTabs().contains(getString(R.string.video))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        return layoutManager
    }

    override fun createRequest(context: Context): DataLoader<List<ArtistVideo>> {
        return ArtistVideosLoader(context, artist.id)
    }

    override fun getTitle(): String {
        return "artist_video"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed getParcelable overload. Older releases fall back to the
        // untyped one.
        val artist = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("artist", Artist::class.java)
        } else {
            arguments?.getParcelable<Artist>("artist")
        }
        if (artist != null) {
            this.artist = artist
        } else {
            // Impossible to load, because artist is missing or invalid
            activity?.run {
                finish()
            }
        }
    }

    override fun onQueryChanged(query: String) {
        // A null adapter, before any data has loaded, drops the query. The cast assumes the
        // adapter built by createAdapter implements Filterable.
        if (adapter != null) {
            (adapter as Filterable).filter.filter(query)
        }
    }

    override fun createAdapter(
        activity: BaseActivity,
        data: List<ArtistVideo>
    ): RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
        return VideoListAdapter(activity, this, data)
    }

    companion object {
        fun newInstance(artist: Artist): ArtistVideosFragment {
            val fragment = ArtistVideosFragment()

            // store artist
            val args = Bundle()
            // The key "artist" must match the key read in onCreate.
            args.putParcelable("artist", artist)
            fragment.arguments = args
            return fragment
        }
    }
}
