/*
 * Declares the storage operations for social images that a subclass supplies, and adds two
 * composite operations that route senders through UserDao: one reads every image with its user
 * attached, the other saves attached users first, then inserts the images and writes their ids
 * back by position.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.SocialImage;
import java.util.List;
import java.util.Set;

public abstract class AbstractSocialImageDao {
    public abstract void deleteSocialImage(SocialImage socialImage);

    public abstract void deleteSocialImages(List<SocialImage> socialImages);

    public abstract int countSocialImages();

    public abstract List<SocialImage> querySocialImagesForUser(long userId, int excludeStatus);

    public abstract List<SocialImage> querySocialImagesByGlobalIds(Set<String> globalIds);

    public abstract List<SocialImage> queryAllSocialImages();

    public abstract List<Long> insertSocialImages(List<SocialImage> socialImages);

    public abstract void updateSocialImage(SocialImage socialImage);

    /** All images, as queryAllSocialImages gives them, each with its sender. */
    public List<SocialImage> loadSocialImagesWithUsers(UserDao userDao) {
        // Unlike the group-message loader, this runs on the calling thread at once.
        return userDao.attachUsers(queryAllSocialImages(), SocialImage::getUserId, SocialImage::setUser);
    }

    /**
     * The given images are changed in place: userId is set from saveUser when a user is attached,
     * then id from the insert result at the same index, so the insert must return one id per image
     * in order.
     */
    public void saveSocialImagesWithUsers(List<SocialImage> socialImages, UserDao userDao) {
        for (SocialImage image : socialImages) {
            if (image.getUser() != null) {
                image.setUserId(userDao.saveUser(image.getUser()));
            }
        }
        List<Long> ids = insertSocialImages(socialImages);
        for (int i = 0; i < socialImages.size(); i++) {
            socialImages.get(i).setId(ids.get(i));
        }
    }
}
