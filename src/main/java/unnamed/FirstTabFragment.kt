/*
 * Builds a plain ListView of social group names and fills it from SocialGroupsLoader through
 * AsyncRequest. Results are kept in a map keyed by group id, and the adapter shows the map's names
 * in the map's order, so a row's position finds its group again on click.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.dalneno.android.base.dataprovider.model.SocialGroup
import com.dalneno.android.socialwall.view.activity.SocialWallMessagesActivity

/**
 * The social wall's first page: the chat groups, the stored ones first, then with the server's
 * changes merged in. A click opens the group's chat.
 */
class FirstTabFragment : Fragment() {
    /**
     * Insertion-ordered map: putting a known id again replaces the group but keeps its place, new
     * ids go to the end, and ids missing from later results stay in the list.
     */
    private val groups = LinkedHashMap<Long, SocialGroup>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        val adapter = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(SocialWallMessagesActivity.intentFactory.createIntent(inflater.context, groups.values.elementAt(position)))
        }
        AsyncRequest(inflater.context, SocialGroupsLoader(inflater.context), object : ResultCallback3<List<SocialGroup>> {
            override fun onSuccess(result: List<SocialGroup>, remote: Boolean) {
                result.forEach { groups[it.id] = it }
                adapter.clear()
                adapter.addAll(groups.values.map { it.name })
            }

            // On failure the list keeps whatever it already shows.
            override fun onError(error: Throwable, remote: Boolean) {
                Logger2.error(error, "Cannot load social groups")
            }
        }).execute()
        return list
    }
}
