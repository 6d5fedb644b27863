package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The Discover screen: the festival's artists by name, read from the database.
 */
class DiscoverFragment : Fragment() {
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        val adapter = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        disposable = Single.fromCallable { AppContainer.getDatabase().artistDao().getAllArtists() }
            .map { artists -> artists.map { it.name } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ names ->
                adapter.clear()
                adapter.addAll(names)
            }, { error -> Logger2.error(error, "Cannot read artists") })
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }
}
