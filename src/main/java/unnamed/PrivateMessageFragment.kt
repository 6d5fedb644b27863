/*
 * Shows a one-to-one chat with a single other user by filling in the hooks of the generic chat
 * base class: loading, the adapter, building, sending and appending messages, and delivery status.
 * The other user arrives as a parcelable argument from newInstance and is read in onCreateView, so
 * it must be set before any hook that uses it runs. While the view exists, an event-bus
 * subscription closes the screen when an event names the same user, and onDestroyView drops it.
 * The block menu item flips the user's block flag, saves the user off the main thread, then
 * refreshes the icon, shows a toast and posts a block-status event.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.PrivateMessage
import com.dalneno.android.base.dataprovider.model.PrivateMessagesDto
import com.dalneno.android.base.dataprovider.model.User
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PrivateMessageFragment : ChatMessageFragment<PrivateMessage, PrivateMessagesDto, ConversationAdapter.ViewHolder>() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    // The "remote" user is the other user in a 1on1 conversation.
    private lateinit var remoteUser: User

    companion object {

        /**
         * Stores the user under the key "user", which is the same key onCreateView reads.
         */
        fun newInstance(user: User): PrivateMessageFragment {
            return PrivateMessageFragment().also {
                val args = Bundle()
                args.putParcelable("user", user)
                it.arguments = args
            }
        }
    }

    override fun getTitle(): String {
        return "private_message"
    }

    override fun getChatTag(): String {
        return "send_private_message"
    }

    override fun createRequest(context: Context): DataLoader<List<PrivateMessage>> {
        // Loads only the messages of the conversation keyed by the remote user's id.
        return MessagesRequest(context, remoteUser.id)
    }

    override fun updateDeliveryStatus(message: PrivateMessage, deliveryStatus: DeliveryStatus) {
        // Stores the status code on the message, then writes the message to the database on the
        // calling thread.
        message.deliveryStatus = deliveryStatus.code
        AppContainer.getDatabase().privateMessageDao().updatePrivateMessage(message)
    }

    override fun createAdapter(activity: BaseActivity, data: List<PrivateMessage>): RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
        // The incoming list is copied into an ArrayList so that appendMessage can add to the
        // adapter's own messages.
        val mutableList = ArrayList(data)
        return ConversationAdapter(activity, this, mutableList, remoteUser).also { conversationAdapter ->
            conversationAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
                // Only full data-set notifications reach onChanged, such as the one appendMessage
                // sends, and each of them scrolls to the newest message.
                override fun onChanged() {
                    scrollToLatest(true)
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun appendMessage(message: PrivateMessage) {
        // The cast holds only while the adapter is the one built by createAdapter.
        val conversationAdapter: ConversationAdapter = adapter as ConversationAdapter
        conversationAdapter.messages.add(message)
        conversationAdapter.notifyDataSetChanged()
    }

    override fun createDataLoader(
        context: Context,
        method: DataLoader<List<PrivateMessage>>,
        listener: ResultCallback3<in List<PrivateMessage>>
    ): BaseRequest<List<PrivateMessage>> {
        return DualListenerRequest(method, listener)
    }

    override fun createSendRequest(context: Context, message: PrivateMessage): DataLoader<PrivateMessagesDto> {
        // Wraps the single message in a DTO built without a challenge and addresses the request to
        // the remote user.
        return SendMessageRequest(context, PrivateMessagesDto.companion.createWithoutChallenge(context, listOf(message)), remoteUser)
    }

    override fun sendMessage(context: Context) {
        val user: User = UserSessionManager.INSTANCE.getUser(context)
        // An account that is not saved gets an explanatory dialog, and nothing is sent.
        if (!UserSessionManager.INSTANCE.isUserSaved(context)) {
            AppUiHelper.showDialogFromResource(context, R.string.restore_account_dialog_title, R.string.cannot_send_msgs_unsaved_account)
        } else {
            super.sendMessage(context)
        }
    }

    override fun createMessage(text: String, user: User): PrivateMessage {
        // Gives the message a random 32-character id. It has a local id of 0 and SENT status, and
        // it keeps the plain text alongside a copy encrypted for the remote user.
        val randomId: String = Crypto.randomString(32)
        val timestamp = System.currentTimeMillis()
        return PrivateMessage(0, randomId, timestamp, text, DeliveryStatus.SENT.code, user.id, remoteUser.id, PrivateMessage.companion.encrypt(remoteUser, text), remoteUser.identity)
    }
    /**
     * Set in onCreateOptionsMenu, so calling updateBlockIcon before the menu exists throws.
     */
    private lateinit var blockMenu: MenuItem

    fun closeIfSameUser(event: PrivateMessagesEvent) {
        val user = event.user
        // Matches on identity, not on id.
        if(remoteUser.identity == user.identity) {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.private_message_menu, menu)
        blockMenu = menu.findItem(R.id.action_block)!!
        updateBlockIcon()
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the untyped call.
        val extras: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.arguments?.getParcelable("user", User::class.java)
        } else {
            this.arguments?.getParcelable("user")
        }

        if (extras != null) {
            remoteUser = extras
        } else {
            // A missing user finishes the activity, but the base view is still created and the
            // event subscription below is skipped.
            activity?.finish()
        }
        val onCreateView: View = super.onCreateView(inflater, container, savedInstanceState)

        if (extras != null) {
            // Events are delivered on the main thread, so finishing the activity happens on the UI
            // thread.
            disposables.add(EventBus.observe(PrivateMessagesEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event: PrivateMessagesEvent ->
                    closeIfSameUser(event)
                })
        }

        return onCreateView
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so a recreated view can add its
        // subscription again.
        disposables.clear()
        super.onDestroyView()
    }

    fun updateBlockIcon() {
        val context: Context? = activity
        if (context != null) {
            this@PrivateMessageFragment.blockMenu.setIcon(
                ContextCompat.getDrawable(
                    context,
                    if (remoteUser.isBlocked) R.drawable.ic_blocked else R.drawable.ic_block
                )
            )
        }
    }

    fun showBlockResult(user: User) {
        val context: Context? = activity
        if (context != null) {
            // Picks one of two string resource ids according to the saved user's blocked state.
            val messageResId = if (user.isBlocked) 2131886137 else 2131886628
            AppUiHelper.showToast(context, messageResId)
            updateBlockIcon()

            // Announces the new blocked state of this user id to other listeners.
            EventBus.post(UserBlockStatusEvent(user.id, user.isBlocked))
        }
    }

    fun createBlockRequest(user: User): Single<User> {
        // fromCallable defers the database write until subscription, so it runs on the scheduler
        // that toggleBlock supplies.
        return Single.fromCallable<User> {
            saveUser(user)
        }
    }

    private fun saveUser(user: User): User {
        AppContainer.getDatabase().userDao().update(user)

        return user

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId != R.id.action_block) {
            return super.onOptionsItemSelected(item)
        }

        toggleBlock()

        return true
    }

    @SuppressLint("CheckResult")
    fun toggleBlock() {
        // The flag is flipped in memory first. The save then runs on the io scheduler, success is
        // handled on the main thread, and errors are only logged.
        remoteUser.isBlocked = !remoteUser.isBlocked


        createBlockRequest(remoteUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showBlockResult, ::handleUpdateError)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            // Records the remote identity as the conversation on screen, and onPause overwrites it
            // with an empty string.
            AppPrefs.INSTANCE.setDisplayedConversationIdentity(activity, remoteUser.identity)
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
        if (activity != null) {
            AppPrefs.INSTANCE.setDisplayedConversationIdentity(activity, "")
        }
    }

    private fun handleUpdateError(throwable: Throwable) {
        // Receives errors from the block save in toggleBlock and logs them.
        Logger2.error(throwable, "User cannot be updated")
    }



}
