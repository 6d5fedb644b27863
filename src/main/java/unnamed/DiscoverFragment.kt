package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.Schedule

/**
 * The Discover screen: the line-up as a grid of artist cells (ScheduleArtistAdapter) under the
 * event's header image, which spans the grid's width. ScheduleLoader gives the artists (the
 * schedules for a premium event): the stored ones first, then with the server's changes merged in.
 */
class DiscoverFragment : Fragment(), ResultCallback3<List<Schedule>> {
    private val schedules = LinkedHashMap<Pair<Long, Long>, Schedule>()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        val columns = AppSettings.INSTANCE.getColumnCount()
        val layoutManager = GridLayoutManager(inflater.context, columns)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if ((list.adapter as ScheduleArtistAdapter).isHeaderPosition(position)) columns else 1
        }
        list.layoutManager = layoutManager
        list.adapter = ScheduleArtistAdapter(requireActivity() as BaseActivity, this, emptyList())
        ScheduleLoader(inflater.context, AppUiHelper.getLanguageCode(inflater.context), this).load()
        return list
    }

    override fun onSuccess(result: List<Schedule>, remote: Boolean) {
        // The server's answer holds only the rows changed since the last sync. Artist rows all
        // have schedule id 0, so a row is known by its schedule and its artist.
        result.forEach { schedules[it.id to it.artistId] = it }
        // A result that comes after the screen has closed is only kept.
        val activity = activity as? BaseActivity ?: return
        list.adapter = ScheduleArtistAdapter(activity, this, schedules.values.sortedBy { it.artist?.name ?: "" })
    }

    override fun onError(error: Throwable, remote: Boolean) {
        Logger2.error(error, "Cannot load artists")
    }
}
