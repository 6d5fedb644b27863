/*
 * Shows the reviews of one artist as a vertical searchable list. newInstance stores the Artist
 * under the "artist" argument key, and onCreate reads it back into artist before super.onCreate
 * runs. createRequest uses artist.id to build the loader, so artist must be set before the base
 * class asks for a request. Search text filters the adapter's current list rather than starting a
 * new load.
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
import com.dalneno.android.base.dataprovider.model.ArtistReview

class ArtistReviewFragment : BaseSearchListFragment<List<ArtistReview>, ArtistReviewAdapter.ReviewViewHolder>() {
    companion object Factory {
        fun newInstance(artist: Artist): ArtistReviewFragment {
            return ArtistReviewFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("artist", artist)
                }
            }
        }
    }

    override fun showsFavouriteButton(): Boolean = false

    override fun showsSearch(): Boolean {
        // Search appears only when the user's default tabs include the artist review menu label.
        return AppSettings.INSTANCE.getDefaultTabs().contains(getString(R.string.menu_artist_review))
    }

    lateinit var artist: Artist

    override fun onCreate(savedInstanceState: Bundle?) {

        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped one.
        val artist: Artist? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("artist", Artist::class.java)
        } else {
            arguments?.getParcelable<Artist?>("artist")
        }

        // A fragment created without newInstance has no "artist" argument and fails here.
        this.artist = artist
            ?: throw IllegalStateException("Artist extra is missing, use newInstance method!")
        super.onCreate(savedInstanceState)
    }

    override fun createAdapter(
        activity: BaseActivity,
        data: List<ArtistReview>
    ): RecyclerView.Adapter<ArtistReviewAdapter.ReviewViewHolder> =
        ArtistReviewAdapter(activity, this, data)

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun createRequest(context: Context): DataLoader<List<ArtistReview>> =
        ArtistReviewLoader(context, artist.id)

    override fun onQueryChanged(query: String) {
        // Queries arriving before the adapter exists are dropped; the cast requires the adapter to
        // implement Filterable.
        if (adapter != null) {
            (adapter as Filterable).getFilter().filter(query)
        }
    }

    override fun getTitle(): String = "artist_review"
}
