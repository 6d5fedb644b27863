package unnamed;

import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.User;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
        List<SocialImage> images = queryAllSocialImages();
        Set<Long> userIds = new HashSet<>();
        for (SocialImage image : images) {
            userIds.add(image.getUserId());
        }
        Map<Long, User> users = new HashMap<>();
        for (User user : userDao.findByIds(userIds)) {
            users.put(user.getId(), user);
        }
        for (SocialImage image : images) {
            image.setUser(users.get(image.getUserId()));
        }
        return images;
    }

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
