package unnamed

import com.dalneno.android.base.dataprovider.model.PrivateMessage
import com.dalneno.android.base.dataprovider.model.User

/** Private messages that arrived from user by push and were stored. */
class PrivateMessagesEvent(val messages: List<PrivateMessage>, val user: User)
