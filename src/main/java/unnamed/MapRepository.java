package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.base.dataprovider.model.MapLocalized;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.MapPoiCategory;
import com.dalneno.android.base.dataprovider.model.MapPoiCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;
import com.dalneno.android.base.dataprovider.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses supply the raw queries, inserts and deletes. The final methods here link maps,
 * categories, POIs, localizations and users together in memory.
 */
public abstract class MapRepository {

    //region Map queries

    /**
     * Helper function that returns maps together with their details.
     *
     * @param repository The repository to query.
     * @param language   The language of the localizations.
     * @return A list of fully loaded {@link Map} objects
     */
    public static final List loadMapsWithDetails(final MapRepository repository, final String language) {
        // Details are added in place to the objects from queryMaps, so the returned list is that
        // same list.
        final List<Map> maps = repository.queryMaps();
        repository.attachMapDetails(maps, language);
        return maps;
    }

    /**
     * Queries all maps and their details from the database lazily.
     *
     * @param language The language for localisations.
     * @return The deferred query results.
     */
    public final Single<List<Map>> selectMapsAsync(final String language) {
        Intrinsics.checkNotNullParameter(language, "language");

        Logger2.INSTANCE.info("Selecting maps from database");

        final MapRepository $this = this;
        // The database work runs inside the lambda, not during this call. The language is captured
        // for that later run.
        final Single<List<Map>> observable = Single.fromCallable(() -> loadMapsWithDetails($this, language));
        Intrinsics.checkNotNullExpressionValue(observable, "fromCallable(...)");
        return observable;
    }

    /**
     * Insert all maps with all its objects into the database.
     *
     * @param maps The list of maps to insert.
     */
    public void insertMaps(final List<Map> maps) {
        Intrinsics.checkNotNullParameter(maps, "maps");

        Logger2.INSTANCE.info("Inserting maps to database");

        // Maps are inserted one by one in list order. An empty list inserts nothing.
        for (final Map map : maps) {
            insertMap(map);
        }
    }

    /**
     * Insert a single map with its categories, POIs and localizations,
     * setting the foreign keys of the nested objects.
     *
     * @param mapList The map to insert.
     */
    public final void insertMap(final Map mapList) {
        // Set map ID on localizations.
        for (final MapLocalized mapLocalized : mapList.getLocalized()) {
            // Localizations take the map's current ID. insertMapRecord returns nothing, so the ID
            // must already be set on the map before insertion.
            mapLocalized.setMapId(mapList.getId());
        }

        // Flattened lists of the nested objects for the insertions.
        final List<MapPoiCategoryLocalized> mapPoiCategoryLocalizedList = new ArrayList<>();
        final List<MapPoi> mapPoiList = new ArrayList<>();
        final List<MapPoiLocalized> mapPoiLocalizedList = new ArrayList<>();

        // Flatten all nested lists to separate lists matching with DAO functions.
        for (final MapPoiCategory mapPoiCategory : mapList.getCategories()) {
            // Categories also use their IDs as already set, because insertCategories returns no
            // IDs to read back.
            mapPoiCategory.setMapId(mapList.getId());

            for (final MapPoiCategoryLocalized mapPoiCategoryLocalized : mapPoiCategory.getLocalized()) {
                mapPoiCategoryLocalized.setMapPoiCategoryId(mapPoiCategory.getId());
                mapPoiCategoryLocalizedList.add(mapPoiCategoryLocalized);
            }

            for (final MapPoi mapPoi : mapPoiCategory.getPois()) {
                mapPoi.setMapPoiCategoryId(mapPoiCategory.getId());
                mapPoiList.add(mapPoi);

                for (final MapPoiLocalized mapPoiLocalized : mapPoi.getLocalized()) {
                    // POI localizations are collected now. They get their POI ID only after
                    // insertPois returns the generated IDs.
                    mapPoiLocalizedList.add(mapPoiLocalized);
                }
            }
        }

        // Order matters here: map row, map localizations, categories, category localizations, then
        // POIs. POI localizations must come last because they need the IDs that insertPois
        // produces.
        insertMapRecord(mapList);
        insertMapLocalizations(mapList.getLocalized());
        insertCategories(mapList.getCategories());
        insertCategoryLocalizations(mapPoiCategoryLocalizedList);
        // insertPois must return one ID per POI, in the order of mapPoiList. The loop below pairs
        // them by index, so a shorter result throws IndexOutOfBoundsException.
        final List<Long> insertedPoiIds = insertPois(mapPoiList);

        // Set the generated POI IDs.
        for (int i = 0; i < mapPoiList.size(); i++) {
            mapPoiList.get(i).setId(insertedPoiIds.get(i));

            // Do the same for localized objects, which are attached to POIs.
            for (final MapPoiLocalized mapPoiLocalized : mapPoiList.get(i).getLocalized()) {
                // These are the same objects already held in mapPoiLocalizedList, so that list
                // sees the new POI IDs.
                mapPoiLocalized.setMapPoiId(insertedPoiIds.get(i));
            }
        }

        insertPoiLocalizations(mapPoiLocalizedList);
    }

    /**
     * Deletes all maps from the database.
     */
    public abstract void deleteAllMaps();

    /**
     * Inserts a single map.
     *
     * @param map The map.
     */
    public abstract void insertMapRecord(final Map map);

    /**
     * Attaches the localizations and categories to the given maps.
     *
     * @param language The language of localized data.
     */
    public final void attachMapDetails(final List<Map> maps, final String language) {
        final Set<Long> mapIds = collectMapIds(maps);

        // Both steps query with the same ID set. An empty map list gives an empty set, and the
        // subclass queries decide what that returns.
        attachMapLocalizations(maps, mapIds, language);
        attachCategories(maps, mapIds, language);
    }

    /**
     * Queries all maps from the database.
     */
    public abstract List<Map> queryMaps();

    /**
     * Queries the map localizations of the given maps in the given language.
     */
    public abstract List<MapLocalized> queryMapLocalizations(final Set<Long> mapIds, final String language);

    /**
     * Insert the map localizations into the database.
     *
     * @param mapLocalizations The map localizations to insert.
     */
    public abstract void insertMapLocalizations(final List<MapLocalized> mapLocalizations);

    /**
     * Queries all map localizations from a set of maps and adds them to the according map.
     */
    public final void attachMapLocalizations(final List<Map> maps, Set<Long> mapIds, final String language) {
        final List<MapLocalized> mapLocalizations = queryMapLocalizations(mapIds, language);

        for (final Map map : maps) {
            for (final MapLocalized mapLocalized : mapLocalizations) {
                // Because of the break, each map gets only the first matching localization and
                // later rows are ignored. The cost is maps × localizations comparisons.
                if (map.getId() == mapLocalized.getMapId()) {
                    map.getLocalized().add(mapLocalized);
                    break;
                }
            }
        }
    }

    /**
     * Queries all categories for the given maps and adds them to the map.
     */
    public final void attachCategories(final List<Map> maps, Set<Long> mapIds, final String language) {
        final List<MapPoiCategory> categories = queryCategories(mapIds);
        final Set<Long> categoryIds = collectCategoryIds(categories);

        // Category details are filled in before categories are linked to maps. These are the same
        // objects, so maps receive fully loaded categories.
        attachCategoryLocalizations(categories, categoryIds, language);
        attachCategoryPois(categories, categoryIds, language);

        // Attach categories to maps.
        for (final Map map : maps) {
            for (final MapPoiCategory category : categories) {
                // There is no break here: every category with the map's ID is added to that map.
                if (map.getId() == category.getMapId()) {
                    map.getCategories().add(category);
                }
            }
        }
    }

    /**
     * Queries all categories of the given maps.
     */
    public abstract List<MapPoiCategory> queryCategories(Set<Long> mapIds);

    /**
     * Collects all map IDs from a list of maps.
     */
    public final Set<Long> collectMapIds(final List<Map> maps) {
        final Set<Long> mapIds = new HashSet<>();

        for (final Map map : maps) {
            mapIds.add(map.getId());
        }

        return mapIds;
    }

    /**
     * Queries the POIs of the given categories and adds them to their category.
     */
    public final void attachCategoryPois(final List<MapPoiCategory> categories, final Set<Long> categoryIds, final String language) {
        final List<MapPoi> mapPois = queryPois(categoryIds);
        final Set<Long> poiIds = collectPoiIds(mapPois);

        attachPoiLocalizations(mapPois, poiIds, language);

        // Map POIs to the category.
        for (final MapPoiCategory mapPoiCategory : categories) {
            for (final MapPoi mapPoi : mapPois) {
                final Long mapPoiCategoryId = mapPoi.getMapPoiCategoryId();
                // A POI with a null category ID is never attached to any category.
                if (mapPoiCategoryId != null && mapPoiCategory.getId() == mapPoiCategoryId) {
                    mapPoiCategory.getPois().add(mapPoi);
                }
            }
        }
    }

    /**
     * Collects all POI IDs from a list of map POIs.
     */
    public final Set<Long> collectPoiIds(final List<MapPoi> mapPois) {
        final Set<Long> poiIds = new HashSet<>();

        for (final MapPoi mapPoi : mapPois) {
            poiIds.add(mapPoi.getId());
        }

        return poiIds;
    }

    /**
     * Queries the localizations of the given POIs and adds them to the POIs.
     */
    public final void attachPoiLocalizations(final List<MapPoi> mapPois, Set<Long> poiIds, final String language) {
        final List<MapPoiLocalized> mapPoiLocalizations = queryPoiLocalizations(poiIds, language);

        // Add the localizations to POIs.
        for (final MapPoi mapPoi : mapPois) {
            for (final MapPoiLocalized mapPoiLocalized : mapPoiLocalizations) {
                // As with maps, each POI gets only the first matching localization.
                if (mapPoi.getId() == mapPoiLocalized.getMapPoiId()) {
                    mapPoi.getLocalized().add(mapPoiLocalized);
                    break;
                }
            }
        }
    }


    /**
     * Queries all map POIs for the given category IDs.
     */
    public abstract List<MapPoi> queryPois(Set<Long> categoryIds);

    /**
     * Queries the POI localizations for the given IDs in the given language.
     */
    public abstract List<MapPoiLocalized> queryPoiLocalizations(Set<Long> categoryIds, final String language);

    /**
     * Queries the POI localizations for the given IDs.
     */
    public abstract List<MapPoiLocalized> queryPoiUserLocalizations(Set<Long> categoryIds);

    //endregion

    //region Category queries

    /**
     * Inserts all categories in the database.
     *
     * @param mapPoiCategories Categories to insert.
     */
    public abstract void insertCategories(final List<MapPoiCategory> mapPoiCategories);

    /**
     * Inserts all categories localizations in the database.
     *
     * @param mapPoiCategoryLocalizations Categories localizations to insert.
     */
    public abstract void insertCategoryLocalizations(final List<MapPoiCategoryLocalized> mapPoiCategoryLocalizations);

    /**
     * Queries all categories, their localizations and their POIs from the database.
     *
     * @param language The language of localized data.
     * @return List of all categories.
     */
    public final List<MapPoiCategory> loadCategories(final String language) {
        Intrinsics.checkNotNullParameter(language, "language");

        // Unlike attachCategories, this loads every category, whatever map it belongs to.
        final List<MapPoiCategory> categories = queryAllCategories();
        final Set<Long> categoryIds = collectCategoryIds(categories);

        attachCategoryLocalizations(categories, categoryIds, language);
        attachCategoryPois(categories, categoryIds, language);

        return categories;
    }

    /**
     * Collects the category IDs from a list of categories.
     *
     * @param categories The categories.
     * @return The set of category IDs.
     */
    public final Set<Long> collectCategoryIds(final List<MapPoiCategory> categories) {
        final Set<Long> categoryIds = new HashSet<>();

        for (final MapPoiCategory category : categories) {
            categoryIds.add(category.getId());
        }

        return categoryIds;
    }

    /**
     * Attaches category localizations to the given list of categories.
     */
    public final void attachCategoryLocalizations(final List<MapPoiCategory> categories, Set<Long> categoryIds, final String language) {
        final List<MapPoiCategoryLocalized> categoryLocalizations = queryCategoryLocalizations(categoryIds, language);

        // Match the categories with its localizations.
        for (final MapPoiCategory category : categories) {
            for (final MapPoiCategoryLocalized categoryLocalized : categoryLocalizations) {
                // Only the first matching localization per category is attached.
                if (category.getId() == categoryLocalized.getMapPoiCategoryId()) {
                    category.getLocalized().add(categoryLocalized);
                    break;
                }
            }
        }
    }


    /**
     * Queries all category localizations for the given category IDs.
     */
    public abstract List<MapPoiCategoryLocalized> queryCategoryLocalizations(Set<Long> categoryIds, final String language);

    /**
     * Queries all categories from the database.
     */
    public abstract List<MapPoiCategory> queryAllCategories();

    /**
     * Deletes all categories from the database.
     */
    public abstract void deleteAllCategories();

    //endregion

    //region Map POI queries

    /**
     * Inserts all POIs into the database.
     *
     * @param mapPois POIs to insert.
     * @return IDs of the inserted POIs.
     */
    public abstract List<Long> insertPois(final List<MapPoi> mapPois);

    /**
     * Inserts all POI localizations into the database.
     *
     * @param mapPoiLocalizations localizations to insert.
     */
    public abstract void insertPoiLocalizations(final List<MapPoiLocalized> mapPoiLocalizations);

    /**
     * Queries all POIs from the database and attaches their users.
     */
    public final List<MapPoi> loadPoisWithUsers(final UserDao userDao) {
        Intrinsics.checkNotNullParameter(userDao, "userDao");

        final List<MapPoi> allPois = queryAllPois();
        // POIs without a user ID add nothing. All users are fetched in one query for the collected
        // IDs.
        final Set<Long> userIds = collectPoiUserIds(allPois);
        final List<User> users = userDao.findByIds(userIds);

        attachPoiUsers(allPois, users);

        return allPois;
    }

    /**
     * Helper function that queries all POIs together with their users.
     *
     * @param repository The repository to query.
     * @param userDao    The {@link UserDao} to query user data from.
     * @return The POIs with their users.
     */
    public static final List loadPoisWithUsersStatic(final MapRepository repository, final UserDao userDao) {
        return repository.loadPoisWithUsers(userDao);
    }

    /**
     * Queries all POIs with their users from the database lazily.
     *
     * @param userDao The {@link UserDao} to query user data from
     * @return The deferred query results.
     */
    public final Single<List<MapPoi>> loadPoisWithUsersAsync(final UserDao userDao) {
        Intrinsics.checkNotNullParameter(userDao, "userDao");

        final MapRepository $this = this;
        // As in selectMapsAsync, the query runs inside the lambda, not during this call.
        final Single<List<MapPoi>> observable = Single.fromCallable(() -> loadPoisWithUsersStatic($this, userDao));
        Intrinsics.checkNotNullExpressionValue(observable, "fromCallable(...)");
        return observable;
    }

    /**
     * Inserts all POIs from users (friends etc) together with their users
     * and sets the IDs of the users and the inserted POIs.
     *
     * @param mapPois POIs from friend
     * @param userDao The DAO to insert the users with.
     */
    public void insertFriendMapPois(final List<MapPoi> mapPois, final UserDao userDao) {
        Intrinsics.checkNotNullParameter(mapPois, "mapPois");
        Intrinsics.checkNotNullParameter(userDao, "userDao");

        Logger2.INSTANCE.info("Inserting friend map pois to database");

        // Users are deduplicated by User equality and usernames by string. IDs are later looked up
        // by username, so two different users sharing a username get the same ID.
        final Set<User> users = new HashSet<>(mapPois.size());
        final Set<String> usernames = new HashSet<>();

        for (final MapPoi mapPoi : mapPois) {
            // Null is possible
            if (null != mapPoi.getUser()) {
                // The incoming user ID is reset to 0 before insertion. The stored ID is taken from
                // the map that insertUsers returns.
                mapPoi.getUser().setId(0L);
                users.add(mapPoi.getUser());
                usernames.add(mapPoi.getUser().getIdentity());
            }
        }

        // insertUsers must return an ID for every username. A missing one throws below, after
        // users are inserted but before any POI is.
        final java.util.Map<String, Long> userIds = userDao.insertUsers(new ArrayList<>(users), usernames);

        for (final MapPoi mapPoi : mapPois) {
            if (mapPoi.getUser() != null) {
                final Long userId = userIds.get(mapPoi.getUser().getIdentity());
                if (userId != null) {
                    mapPoi.setUserId(userId);
                    mapPoi.getUser().setId(userId);
                } else {
                    throw new IllegalStateException("User does not have ID set");
                }
            }
        }

        // POIs are inserted only after their user IDs are set. The returned IDs are paired with
        // mapPois by index, as in insertMap.
        final List<Long> insertedPoiIds = insertPois(mapPois);

        for (int i = 0; i < mapPois.size(); i++) {
            mapPois.get(i).setId(insertedPoiIds.get(i));
        }
    }

    /**
     * Queries all POIs without user data from the database.
     */
    public abstract List<MapPoi> queryPoisWithoutUser();

    /**
     * Queries all POIs from the database.
     */
    public abstract List<MapPoi> queryAllPois();

    /**
     * Queries all POIs that need to be synced.
     */
    public abstract List<MapPoi> queryAllPoisWithCategories();

    /**
     * Collects the user IDs from a list of POIs.
     */
    public final Set<Long> collectPoiUserIds(final List<MapPoi> allPois) {
        final Set<Long> userIds = new HashSet<>();

        for (final MapPoi mapPoi : allPois) {
            final Long userId = mapPoi.getUserId();
            if (userId != null) {
                userIds.add(userId);
            }
        }

        return userIds;
    }

    /**
     * Attaches the users to the POIs.
     */
    public final void attachPoiUsers(final List<MapPoi> allPois, final List<User> users) {
        for (final MapPoi mapPoi : allPois) {
            for (final User user : users) {
                final Long userId = mapPoi.getUserId();
                if (userId != null) {
                    // A POI whose user ID matches no returned user keeps its previous user value.
                    if (userId == user.getId()) {
                        mapPoi.setUser(user);

                        break;
                    }
                }
            }
        }
    }

    /**
     * Updates an existing POI.
     *
     * @param mapPoi The POI object to be updated.
     */
    abstract public void updatePoi(MapPoi mapPoi);

    /**
     * Deletes all POIs from the database.
     */
    public abstract void deleteAllPois();

    /**
     * Removes the provided POIs from the database.
     *
     * @param mapPoi The POIs to be removed
     */
    public abstract void deletePois(List<MapPoi> mapPoi);

    /**
     * Removes the provided POI localizations.
     *
     * @param localizations The localizations to be removed.
     */
    public abstract void deletePoiLocalizations(List<MapPoiLocalized> localizations);

    //endregion

    //region General database

    /**
     * Deletes all localizations from the database.
     */
    public abstract void deleteAllLocalizations();

    /**
     * Clears the cached data.
     */
    public abstract void clearCache();

    /**
     * Returns the number of maps in the database.
     */
    public abstract int countMaps();

    //endregion

}
