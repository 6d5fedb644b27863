/*
 * Inserts and updates private messages; savePrivateMessages ties a batch from one remote user to
 * the local account before storing it.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.PrivateMessage;
import java.util.List;
import com.dalneno.android.base.dataprovider.model.User;

public abstract class PrivateMessageDaoBase {
    public abstract List<Long> insertPrivateMessages(List<PrivateMessage> privateMessages);

    public abstract void updatePrivateMessage(PrivateMessage privateMessage);

    public abstract void updatePrivateMessages(List<PrivateMessage> privateMessages);

    public abstract List<PrivateMessage> getMessagesForAccount(long accountId);

    public abstract List<PrivateMessage> getSentMessagesExceptStatus(long accountId, int exceptDeliveryStatus);

    /** Stores messages that remoteUser sent to the account, with remoteUser as a local user. */
    public void savePrivateMessages(List<PrivateMessage> privateMessages, User remoteUser, long accountId, UserDao userDao) {
        // The row id that saveUser returns for the stored user becomes each message's sender id.
        long remoteUserId = userDao.saveUser(remoteUser);
        for (PrivateMessage message : privateMessages) {
            message.setSenderId(remoteUserId);
            message.setRecipientId(accountId);
        }
        List<Long> ids = insertPrivateMessages(privateMessages);
        // Ids are copied back by index, so insertPrivateMessages must return one id per message in
        // input order; a shorter list makes ids.get throw IndexOutOfBoundsException.
        for (int i = 0; i < privateMessages.size(); i++) {
            privateMessages.get(i).setId(ids.get(i));
        }
    }
}
