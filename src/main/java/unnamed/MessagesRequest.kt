package unnamed

import android.content.Context
import com.dalneno.android.base.dataprovider.model.PrivateMessage
import io.reactivex.Single

/**
 * The stored messages between the user and one remote user, oldest first. The server has no read
 * call for private messages: they come by push (PrivateMessageNotifier stores them), so both the
 * local and the "remote" load read the database.
 */
class MessagesRequest(context: Context, private val remoteUserId: Long) : BaseLoader<List<PrivateMessage>>(context) {

    override fun loadLocal(): Single<List<PrivateMessage>> = Single.fromCallable {
        val accountId = UserSessionManager.INSTANCE.getUser(context).id
        AppContainer.getDatabase().privateMessageDao().getMessagesForAccount(accountId)
            .filter { it.senderId == remoteUserId || it.recipientId == remoteUserId }
    }

    override fun loadRemote(): Single<List<PrivateMessage>> = loadLocal()

    override fun hasData(data: List<PrivateMessage>): Boolean = true

    override fun saveLocal(data: List<PrivateMessage>) {
    }
}
