package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.dalneno.android.base.dataprovider.model.Artist

/**
 * The Discover screen: the festival's artists by name, the stored ones first, then with the
 * server's changes merged in.
 */
class DiscoverFragment : Fragment() {
    private val artists = LinkedHashMap<Long, Artist>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        val adapter = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        val loader = ArtistsLoader(inflater.context, AppUiHelper.getLanguageCode(inflater.context))
        AsyncRequest(inflater.context, loader, object : ResultCallback3<List<Artist>> {
            override fun onSuccess(result: List<Artist>, remote: Boolean) {
                // The server's answer holds only the artists changed since the last sync.
                result.forEach { artists[it.id] = it }
                adapter.clear()
                adapter.addAll(artists.values.map { it.name }.sorted())
            }

            override fun onError(error: Throwable, remote: Boolean) {
                Logger2.error(error, "Cannot load artists")
            }
        }).execute()
        return list
    }
}
