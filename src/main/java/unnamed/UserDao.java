package unnamed;

import com.dalneno.android.base.dataprovider.model.User;
import java.util.List;
import java.util.Set;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.BiConsumer;
import java.util.function.ToLongFunction;

public abstract class UserDao {
    public abstract User findByIdentity(String identity);

    public abstract List<User> findByIds(Set<Long> userIds);

    public abstract List<User> findByIdentities(Set<String> identities);

    public abstract List<Long> insertAll(List<User> users);

    public abstract void update(User user);

    public abstract void updateAll(List<User> users);

    /**
     * Stores the users and returns each identity's row id. A user whose identity is stored
     * already keeps that row, so it is updated rather than added twice.
     */
    public Map<String, Long> insertUsers(List<User> users, Set<String> identities) {
        Map<String, Long> ids = new HashMap<>();
        for (User stored : findByIdentities(identities)) {
            ids.put(stored.getIdentity(), stored.getId());
        }
        for (User user : users) {
            Long id = ids.get(user.getIdentity());
            if (id != null) {
                user.setId(id);
            }
        }
        List<Long> rowIds = insertAll(new ArrayList<>(users));
        for (int i = 0; i < users.size(); i++) {
            users.get(i).setId(rowIds.get(i));
            ids.put(users.get(i).getIdentity(), rowIds.get(i));
        }
        return ids;
    }

    /** Stores one user, as insertUsers does, and returns its row id. */
    public final long saveUser(User user) {
        return insertUsers(java.util.Collections.singletonList(user), java.util.Collections.singleton(user.getIdentity())).get(user.getIdentity());
    }

    /** Gives each item, through setUser, the stored user whose id userIdOf reads from it; one query for all. */
    public final <T> List<T> attachUsers(List<T> items, ToLongFunction<T> userIdOf, BiConsumer<T, User> setUser) {
        Set<Long> userIds = new HashSet<>();
        for (T item : items) {
            userIds.add(userIdOf.applyAsLong(item));
        }
        Map<Long, User> users = new HashMap<>();
        for (User user : findByIds(userIds)) {
            users.put(user.getId(), user);
        }
        for (T item : items) {
            setUser.accept(item, users.get(userIdOf.applyAsLong(item)));
        }
        return items;
    }
}
