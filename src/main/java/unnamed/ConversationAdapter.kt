/*
 * Shows a private conversation's messages in a RecyclerView with two row layouts. A message whose
 * sender id matches the remote user goes in a received row, which also shows that user's name. Any
 * other message goes in a sent row. Each row shows the message text and its formatted time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.PrivateMessage
import com.dalneno.android.base.dataprovider.model.User

/**
 * The messages of a 1on1 conversation: the user's own on the sent row, the remote user's on the
 * received row, under the remote user's name.
 */
class ConversationAdapter(
    private val activity: BaseActivity,
    private val fragment: Fragment,
    val messages: MutableList<PrivateMessage>,
    private val remoteUser: User
) : RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    class ViewHolder(view: View, val messageTextView: TextView, val dateTextView: TextView, val nameTextView: TextView?) :
        RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = messages.size

    /**
     * Any sender id other than the remote user's counts as a sent message.
     */
    override fun getItemViewType(position: Int): Int =
        if (messages[position].senderId == remoteUser.id) TYPE_RECEIVED else TYPE_SENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == TYPE_RECEIVED) {
            val binding = ReceivedMessageItemBinding.inflate(inflater)
            // Only the received layout has a name view; sent rows pass null in its place.
            ViewHolder(binding.root, binding.receivedMessageTextView, binding.receivedDateTextView, binding.userNameTextView)
        } else {
            val binding = SentMessageItemBinding.inflate(inflater)
            ViewHolder(binding.root, binding.sentMessageTextView, binding.sentDateTextView, null)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        holder.messageTextView.text = message.content
        holder.dateTextView.text = TimeFormats.INSTANCE.formatTime(message.date, TimeFormats.INSTANCE.createTimeFormat(), false)
        // On sent rows the name view is null, so this line sets nothing.
        holder.nameTextView?.text = remoteUser.getDisplayName(activity)
    }

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    companion object {
        private const val TYPE_SENT = 0
        private const val TYPE_RECEIVED = 1
    }
}
