/*
 * Shows the tracks of one artist, passed in as a Parcelable "artist" argument, as a vertical
 * searchable list on top of BaseSearchListFragment. onCreate reads the argument into the artist
 * field. Both the request and the adapter are built from that field, so it must be set before the
 * base class asks for either. The loader is ArtistTracksLoader and the adapter is
 * TrackListAdapter. Search queries are passed to the adapter's filter.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.Artist
import com.dalneno.android.base.dataprovider.model.ArtistTrack

class ArtistTracksFragment : BaseSearchListFragment<List<ArtistTrack>, TrackListAdapter.TrackViewHolder>() {

    lateinit var artist: Artist

    override fun createAdapter(
        activity: BaseActivity,
        data: List<ArtistTrack>
    ): RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {
        return TrackListAdapter(activity, this, artist, data)
    }

    override fun showsFavouriteButton() = false

    /**
     * Search appears only when the default tabs contain the news_feed string, compared
     * case-sensitively.
     */
    override fun showsSearch() = AppSettings.INSTANCE.getDefaultTabs().contains(
        getString(R.string.news_feed), ignoreCase = false
    )

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun createRequest(context: Context): DataLoader<List<ArtistTrack>> {
        val id = artist.id
        // The loader is keyed by the artist id together with the country code read from the
        // context.
        val code = AppUiHelper.getCountryCode(context)
        return ArtistTracksLoader(context, id, code)
    }

    override fun getTitle() = "artist_track"

    override fun onDataError(context: Context, error: Throwable?, fromCache: Boolean) {
        super.onDataError(context, error, fromCache)

        val activity = activity
        // The empty view's message is replaced only when no Throwable is given. This relies on the
        // empty view being a ViewGroup whose first child is a TextView.
        if (activity != null && error == null) {
            ((listBinding.emptyView as ViewGroup).getChildAt(0) as TextView).text = activity.getString(R.string.empty_response)
        }
    }

    @Suppress("DEPRECATION")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // API 33 added the typed getParcelable overload. Older versions use the deprecated one,
        // hence the suppression above.
        val value = if (Build.VERSION.SDK_INT >= 33)
            args?.getParcelable("artist", Artist::class.java)
        else
            args?.getParcelable<Artist>("artist")
        
        // Without an artist argument the host activity is finished, and the lateinit field stays
        // unset.
        if (value != null)
            artist = value
        else {
            val activity = activity
            activity?.finish()
        }
    }

    override fun onQueryChanged(query: String) {
        // The cast assumes the adapter implements Filterable. While the adapter is still null, the
        // query is dropped.
        if (adapter != null) {
            (adapter as Filterable).filter.filter(query)
        }
    }

    companion object {
        fun newInstance(artist: Artist): ArtistTracksFragment {
            return ArtistTracksFragment().apply {
                val data = Bundle()
                // This key must match the one read back in onCreate.
                data.putParcelable("artist", artist)
                arguments = data
            }
        }
    }
}
