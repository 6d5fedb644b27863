/*
 * Shows the chat for one social group by filling in the hooks of the generic ChatMessageFragment.
 * newInstance stores the group in the arguments bundle, and onCreateView reads it back into
 * socialGroup before the base view is built. The loader and message factory then take the group id
 * from that field. A new message is added to the adapter's list, and the adapter's data observer
 * scrolls to the newest entry. A delivery status change is written to the local database, and the
 * returned row id is copied onto the message.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.SocialGroup
import com.dalneno.android.base.dataprovider.model.SocialMessage
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto
import com.dalneno.android.base.dataprovider.model.User

class SocialGroupChatFragment : ChatMessageFragment<SocialMessage, SocialMessagesDto, SocialMessageAdapter.MessageViewHolder>() {
    
    /**
     * Set only in onCreateView, so methods that read it must run after that point; if no group
     * arrives, it stays unset.
     */
    lateinit var socialGroup: SocialGroup
    
    companion object {
        fun newInstance(socialGroup: SocialGroup): SocialGroupChatFragment {
            val fragment = SocialGroupChatFragment()
            val args = Bundle().apply {
                // This key must match the one read in onCreateView.
                putParcelable("social_group", socialGroup)
            }
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun getTitle(): String = "social_message"

    override fun getChatTag(): String = "send_message"

    override fun createAdapter(
            activity: BaseActivity,
            data: List<SocialMessage>
    ): RecyclerView.Adapter<SocialMessageAdapter.MessageViewHolder> {
        return SocialMessageAdapter(activity, this, ArrayList(data)).also { adapter ->
            // Scroll to the newest message whenever the data set changes
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // appendMessage calls notifyDataSetChanged, which fires onChanged, so each
                // appended message leads to a scroll.
                override fun onChanged() {
                    scrollToLatest(true)
                }
            })
        }
    }

    override fun createRequest(context: Context): DataLoader<List<SocialMessage>> {
        return GroupMessagesLoader(context, socialGroup.id)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun appendMessage(message: SocialMessage) {
        // The cast relies on the adapter having been built by createAdapter.
        val messagesAdapter = adapter as SocialMessageAdapter
        messagesAdapter.socialMessages.add(message)
        messagesAdapter.notifyDataSetChanged()
    }

    override fun updateDeliveryStatus(message: SocialMessage, deliveryStatus: DeliveryStatus) {
        message.deliveryStatus = deliveryStatus.code
        // Only one message is inserted, so element 0 is its returned id, and it replaces the 0 set
        // in createMessage.
        message.id = AppContainer.getDatabase().socialMessageDao().insertSocialMessages(listOf(message))[0]
    }

    override fun createMessage(text: String, user: User): SocialMessage {
        // The id starts at 0 and the status at SENT until updateDeliveryStatus stores the message.
        return SocialMessage(
            0,
            Crypto.randomString(32),
            System.currentTimeMillis(),
            text,
            DeliveryStatus.SENT.code,
            socialGroup.id,
            user.id,
            user
        )
    }

    override fun createSendRequest(
        context: Context,
        message: SocialMessage
    ): DataLoader<SocialMessagesDto> {
        // The single message is wrapped in a one-element list for the DTO.
        val dto = SocialMessagesDto.Companion().createWithoutChallenge(context, listOf(message))
        return SocialMessagesRequest(context, dto)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val group = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("social_group", SocialGroup::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("social_group")
            }
        }
        if (group != null) {
            socialGroup = group
        } else {
            // With no group the activity is closed, but super.onCreateView still runs.
            activity?.finish()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
