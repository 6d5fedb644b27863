/*
 * Shows a list of review metadata through the base search list, with search and the favourite
 * button turned off, and lets the user submit reviews from a menu action. Loading runs in two
 * stages. When the metadata from createRequest arrives, onDataLoaded fetches the user's own
 * reviews and puts them in the adapter. The submit item starts disabled and is enabled when that
 * second load ends, whether it succeeded or failed. Submitting stamps every review with one
 * timestamp, sends the built DTO, and on success shows a toast and finishes the activity.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.EventReview
import com.dalneno.android.base.dataprovider.model.EventReviewDto
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata

class EventReviewFragment : BaseSearchListFragment<List<EventReviewMetadata>, ReviewAdapter.ReviewViewHolder>() {
    /**
     * Null until onCreateOptionsMenu runs; the load callbacks use safe calls, so before then they
     * leave the menu untouched.
     */
    private var submitItem: MenuItem? = null

    override fun createAdapter(activity: BaseActivity, data: List<EventReviewMetadata>): RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
        return ReviewAdapter(activity, this, data)
    }

    override fun showsFavouriteButton(): Boolean {
        return false
    }

    override fun showsSearch(): Boolean {
        return false
    }

    /**
     * Reads the clock once so that all reviews share one time value; three reviews all get the
     * same millisecond. The adapter's review objects are changed in place before the factory wraps
     * them.
     */
    fun buildReviewDto(context: Context): EventReviewDto {
        val message = System.currentTimeMillis()
        val nonNullAdapter = adapter as ReviewAdapter
        val reviews = nonNullAdapter.reviews
        for (review in reviews) {
            review.time = message
        }
        return EventReviewDto.Factory().createWithoutChallenge(context, reviews)
    }

    /**
     * Super runs first so the base class handles the metadata before the second load starts; with
     * no attached activity the user reviews are not fetched.
     */
    override fun onDataLoaded(context: Context, data: List<EventReviewMetadata>, fromCache: Boolean) {
        super.onDataLoaded(context, data, fromCache)
        val nonNullActivity = activity
        if (nonNullActivity != null) {
            loadUserReviews(nonNullActivity)
        }
    }

    /**
     * Copies the list so the adapter owns its own mutable list, then redraws every row because the
     * whole set is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setReviews(reviews: List<EventReview>) {
        val rewiewAdapter = adapter as ReviewAdapter
        rewiewAdapter.reviews = ArrayList(reviews)
        rewiewAdapter.notifyDataSetChanged()
    }

    fun showMessage(con: Context, @StringRes message: Int) {
        AppUiHelper.showToast(con, message, Toast.LENGTH_LONG)
    }

    /**
     * Both callbacks re-enable the submit item, so the user can still submit after a failed fetch.
     */
    fun loadUserReviews(context: Context) {
        val source = UserReviewSource(context)
        val callback = object : ResultCallback3<List<EventReview>> {
            override fun onError(e: Throwable?, isFromCache: Boolean) {
                Logger2.debug("Cannot get user event review")
                submitItem?.isEnabled = true
            }

            override fun onSuccess(data: List<EventReview>, isFromCache: Boolean) {
                setReviews(data)
                submitItem?.isEnabled = true
            }
        }
        val loader = AsyncRequest(source, callback)
        loader.execute()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val manager = LinearLayoutManager(activity)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        return manager
    }

    override fun createRequest(context: Context): DataLoader<List<EventReviewMetadata>> {
        val lang = AppUiHelper.getLanguageCode(context)
        return EventReviewMetadataStore(context, lang)
    }

    override fun getTitle(): String {
        return "event_review_metadata"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework does not call onCreateOptionsMenu, and submitItem stays null.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_submit, menu)
        submitItem = menu.findItem(R.id.miSubmit)
        // Stays disabled until loadUserReviews finishes, so nothing is submitted before the stored
        // reviews are in the adapter.
        submitItem?.isEnabled = false
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.miSubmit) {
            submitReview()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing when the fragment has no activity. Both callbacks capture that activity for the
     * toast; an error keeps the screen open so the user can retry, while success closes it.
     */
    private fun submitReview() {
        Logger2.info("Submitting event review ")
        val category = getString(R.string.event_review_data_collection_category)
        Analytics.logEvent("event_review", category)
        val nonNullActivity = activity
        if (nonNullActivity != null) {
            val review = buildReviewDto(nonNullActivity)
            val source = ReviewSubmitSource(nonNullActivity, review)
            val callback = object : ResultCallback3<EventReviewDto> {
                override fun onError(e: Throwable?, isFromCache: Boolean) {
                    Logger2.error(e, "Failed to send event review")
                    showMessage(nonNullActivity, R.string.event_review_sent_error)
                }

                override fun onSuccess(data: EventReviewDto, isFromCache: Boolean) {
                    Logger2.info("Event review sent to server successfully")
                    showMessage(nonNullActivity, R.string.event_review_sent_success)
                    nonNullActivity.finish()
                }
            }
            val loader = AsyncRequest(nonNullActivity, source, callback)
            loader.execute()
        }
    }
}
