/*
 * Adds a chat-style input area to a search list: a message list, a text field, a fab and an emoji
 * button. inflateLayout stores the view binding, and onCreateView then calls setupViews, which
 * wires the listeners and builds the emoji popup last. The binding lives only between inflation
 * and onDestroyView, and inputBinding fails outside that window. Subclasses supply the fab icon
 * and react to text changes and fab clicks. After each data load, the list jumps to its last item.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vanniktech.emoji.EmojiPopup

abstract class EmojiListFragment<T, VH : RecyclerView.ViewHolder> : BaseSearchListFragment<T, VH>() {
    /**
     * Set in inflateLayout and cleared in onDestroyView.
     */
    var binding: ChatInputBinding? = null

    /**
     * Throws if the binding is read before inflation or after the view is destroyed.
     */
    val inputBinding: ChatInputBinding
        get() = binding!!

    /**
     * Drawable resource shown on the fab in setupViews.
     */
    abstract val emojiButtonIcon: Int

    // emoji input
    lateinit var emoticonPopup: EmojiPopup

    /**
     * Returns if the favourite/schedule button should be visible.
     */
    override fun showsFavouriteButton(): Boolean {
        // The favourite button is never shown in this list.
        return false
    }

    /**
     * Returns if the search field should be running in this view.
     */
    override fun showsSearch(): Boolean {
        return AppSettings.INSTANCE.getDefaultTabs().contains(this.getString(2131886597))
    }

    open fun onMessageTextChanged(text: String) {
        // do nothing
    }

    open fun onLeftClick() {
        // do nothing
    }

    /**
     * The binding is stored before bindViews runs, so anything reading inputBinding during binding
     * already finds it.
     */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        this.binding = ChatInputBinding.inflate(inflater, container, false)
        val root: View = inputBinding.getRoot()
        bindViews(root)
        return root
    }

    /**
     * The tint is chosen from the state before toggling: the first colour if the popup is showing,
     * the second if not. The log shows the state after toggling. Without an activity, the tint is
     * skipped but the popup still toggles.
     */
    open fun toggleEmojiPopup() {
        val activity: FragmentActivity? = getActivity()
        if (activity != null) {
            Logger2.info("Emoji popup clicked, is opened: " + !emoticonPopup.isShowing())
            val colorRes: Int = if (emoticonPopup.isShowing()) 2131099759 else 2131099673
            inputBinding.attachButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, colorRes))
        }
        emoticonPopup.toggle()
    }

    /**
     * Targets the last adapter position, itemCount - 1. Nothing happens without an adapter.
     */
    open fun scrollToLatest(smooth: Boolean) {
        val listAdapter = adapter
        if (listAdapter != null) {
            if (smooth) {
                inputBinding.messageList.smoothScrollToPosition(listAdapter.itemCount - 1)
            } else {
                inputBinding.messageList.scrollToPosition(listAdapter.itemCount - 1)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return inputBinding.messageList
    }

    override fun onDataLoaded(context: Context, data: T, isOnline: Boolean) {
        super.onDataLoaded(context, data, isOnline)
        // Jumps without animation, so freshly loaded data opens at its newest item.
        scrollToLatest(false)
    }

    /**
     * The popup is created at the end, after the listeners that use it are attached. This is safe
     * only because no click can arrive before setupViews returns.
     */
    override fun setupViews(rootView: View) {
        super.setupViews(rootView)
        // set up the input buttons and create the emoji popup
        inputBinding.fab.setImageResource(this.emojiButtonIcon)
        inputBinding.fab.setOnClickListener(View.OnClickListener({ v: View? -> onLeftClick() }))
        inputBinding.attachButton.setOnClickListener(View.OnClickListener({ v: View? -> toggleEmojiPopup() }))
        inputBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this@EmojiListFragment.onMessageTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        inputBinding.messageInput.setOnFocusChangeListener(View.OnFocusChangeListener({ v: View?, hasFocus: Boolean ->
            // scroll down if the text field gains focus
            if (hasFocus) {
                // Animated scroll, so the newest messages stay visible above the keyboard.
                scrollToLatest(true)
            }
        }))
        // The popup is anchored to the root view and inserts emoji into messageInput.
        emoticonPopup = EmojiPopup.Builder.fromRootView(rootView).build(inputBinding.messageInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assumes the base always returns a view, since setupViews needs it.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
        setupViews(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops the view references once the view is gone.
        this.binding = null
    }

    override fun onQueryChanged(query: String) {
        // Requires the adapter to implement Filterable, and a missing adapter simply skips
        // filtering.
        if (adapter != null) {
            (adapter as Filterable).getFilter().filter(query)
        }
    }
}
