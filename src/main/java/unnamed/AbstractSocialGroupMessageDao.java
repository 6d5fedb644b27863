/*
 * Declares the storage operations for social groups and messages that a subclass supplies, and
 * builds two composite operations on them that route senders through UserDao. loadGroupMessages
 * wraps the group query and the sender lookup in a Single, so nothing is read until it is
 * subscribed. saveSocialMessagesWithUsers first stores each attached sender, then inserts the
 * messages and writes their new ids back by position.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.SocialGroup;
import com.dalneno.android.base.dataprovider.model.SocialMessage;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;
import java.util.Set;

public abstract class AbstractSocialGroupMessageDao {
    public abstract void deleteSocialMessage(SocialMessage socialMessage);

    public abstract Maybe<List<SocialGroup>> querySocialGroups();

    public abstract int countSocialMessages();

    public abstract List<SocialMessage> querySocialMessagesForUser(long userId, int excludeStatus);

    public abstract List<SocialMessage> querySocialMessagesByGlobalIds(Set<String> globalIds);

    public abstract List<SocialMessage> querySocialMessagesByGroup(long groupId);

    public abstract void insertSocialGroups(List<SocialGroup> socialGroups);

    public abstract List<Long> insertSocialMessages(List<SocialMessage> socialMessages);

    public abstract void updateSocialMessage(SocialMessage socialMessage);

    public abstract void updateSocialMessages(List<SocialMessage> socialMessages);

    /** The group's messages, as querySocialMessagesByGroup gives them, each with its sender. */
    public Single<List<SocialMessage>> loadGroupMessages(long groupId, UserDao userDao) {
        // fromCallable runs both the query and attachUsers only on subscription, on whatever
        // scheduler the caller chooses; an exception from either becomes the Single's error.
        return Single.fromCallable(() -> userDao.attachUsers(querySocialMessagesByGroup(groupId), SocialMessage::getUserId, SocialMessage::setUser));
    }

    public void saveSocialMessagesWithUsers(List<SocialMessage> socialMessages, UserDao userDao) {
        for (SocialMessage message : socialMessages) {
            if (message.getUser() != null) {
                // The sender is saved before the insert so the message row carries the id saveUser
                // returns; a message with no user keeps the userId it already had.
                message.setUserId(userDao.saveUser(message.getUser()));
            }
        }
        // The ids are copied back by index, so insertSocialMessages must return one id per message
        // in list order; for three messages returning [7, 8, 9], the messages get ids 7, 8 and 9,
        // and a shorter id list throws IndexOutOfBoundsException.
        List<Long> ids = insertSocialMessages(socialMessages);
        for (int i = 0; i < socialMessages.size(); i++) {
            socialMessages.get(i).setId(ids.get(i));
        }
    }
}
