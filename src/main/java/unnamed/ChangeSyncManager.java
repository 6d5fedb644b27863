/*
 * Computes per-module badge counts from table change metadata and pushes them to the launcher
 * badge through ShortcutBadger and to an event bus. fetchRemoteMetadata requests remote metadata,
 * and its callback passes the list to syncChanges. syncChanges runs buildSyncMetadata on an IO
 * thread, where each remote table entry is compared with local metadata and row counts, then
 * applies the result on the main thread. Table names map to module ids through static groups, with
 * the schedule grouping chosen by the premium setting. pendingChanges holds the last full badge
 * list, which resetTableChanges clears per table.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChangeMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class ChangeSyncManager {

    public static final ChangeSyncManager INSTANCE = new ChangeSyncManager();

    /**
     * Each pair lists table names and the module ids those tables feed, so two tables can feed one
     * module, as the merchandise and social pairs do.
     */
    public static final List<Pair<List<String>, List<Integer>>> tableGroups;
    public static final List<Pair<List<String>, List<Integer>>> scheduleGroups;
    public static final List<Pair<List<String>, List<Integer>>> altScheduleGroups;
    /**
     * Replaced by each successful full sync, and its entries are zeroed in place by
     * countPendingRows. It starts as an empty list.
     */
    public static List<BadgeMetadata> pendingChanges;
    /**
     * Tables for which a stored count that differs only from the local row count is not treated as
     * a change.
     */
    public static final List<String> singleRowTables;

    /**
     * On success the callback hands the list to syncChanges, and on failure it only logs.
     */
    public final void fetchRemoteMetadata(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ChangeMetadataSource source = new ChangeMetadataSource(context);
        ResultCallback3 callback = new RemoteMetadataCallback(context);
        new AsyncRequest<>(context, source, callback).execute();
    }

    @SuppressLint({"CheckResult"})
    public final void syncChanges(Context context, List<ChangeMetadata> individualChanges) {
        Single<List<BadgeMetadata>> flowable = this.fetchChangesAsync(individualChanges)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Function1<List<BadgeMetadata>, Unit> consumer;
        Function1<Throwable, Unit> consumer2;

        consumer = list -> handleChangesLoaded(context, list);
        Consumer<List<BadgeMetadata>> resultConsumer = o -> ChangeSyncManager.acceptResult(consumer, o);
        consumer2 = ChangeSyncManager::handleLoadError;
        // Both handlers go through static bridges that invoke the Kotlin function objects.
        flowable.subscribe(resultConsumer, (Consumer<Throwable>) o -> ChangeSyncManager.acceptError(consumer2, o));
    }

    /**
     * Builds a zero badge for each module fed by tableName and applies them without replacing
     * pendingChanges. The launcher count comes from countPendingRows, which also zeroes those
     * modules in pendingChanges, so they are no longer counted later. An unknown table gives an
     * empty change list and a count of every module still badged.
     */
    public final void resetTableChanges(Context context, String tableName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tableName, "tableName");

        List<Integer> moduleIds = this.getTableIds(tableName);
        List<BadgeMetadata> changes = new ArrayList<>(moduleIds.size());

        for (Number moduleId : moduleIds) {
            int id = moduleId.intValue();
            changes.add(new BadgeMetadata(id, 0));
        }

        int count = this.countPendingRows(pendingChanges, tableName);
        this.applyChanges(context, changes, count, false);
    }

    public static final Unit handleChangesLoaded(Context context, List<BadgeMetadata> individualChanges) {
        ChangeSyncManager self = INSTANCE;
        Intrinsics.checkNotNull(individualChanges);
        // The defaults bridge passes an empty table name, which matches no group, so nothing is
        // cleared and the count is the number of modules with a positive badge. For example,
        // badges {A:3, B:0, C:1} give a count of 2.
        self.applyChanges(context, individualChanges, countPendingRowsWithDefaults(self, individualChanges, null, 2, null), true);
        return Unit.INSTANCE;
    }

    /**
     * Nothing runs until the Single is subscribed, so the database work happens on the
     * subscriber's scheduler.
     */
    public final Single<List<BadgeMetadata>> fetchChangesAsync(final List<ChangeMetadata> metadataList) {
        Callable<List<BadgeMetadata>> callable = () -> ChangeSyncManager.buildSyncMetadata(metadataList);
        Single<List<BadgeMetadata>> flow = Single.fromCallable(callable);
        Intrinsics.checkNotNullExpressionValue(flow, "fromCallable(...)");
        return flow;
    }

    /**
     * For each remote entry, the table name without its prefix selects module ids and the row
     * count. Local metadata is matched by the full, unstripped name. Tables feeding no module are
     * skipped. Deltas add up per module, so a merchandise_category delta of 2 and a
     * merchandise_product delta of 3 give that module a badge of 5. The result order follows
     * HashMap values.
     */
    public static final List<BadgeMetadata> buildSyncMetadata(List<ChangeMetadata> metadataList) {
        HashMap<Integer, BadgeMetadata> badges = new HashMap<>(metadataList.size());
        List<ChangeMetadata> localMetadata = INSTANCE.loadLocalMetadata();

        for (ChangeMetadata metadata : metadataList) {
            ChangeSyncManager self = INSTANCE;
            String tableName = self.stripPrefix(metadata.getTable());
            List<Integer> tableIds = self.getTableIds(tableName);
            if (!tableIds.isEmpty()) {
                ChangeMetadata local = self.findMetadata(localMetadata, metadata.getTable());
                int localCount = self.getRowCount(tableName);
                int delta = self.computeDelta(local, metadata, tableName, localCount);

                self.accumulateCounts(tableIds, badges, delta);
            }
        }

        return new ArrayList<>(badges.values());
    }

    // Number of changes between the remote metadata and the local state.
    public final int computeDelta(ChangeMetadata local, ChangeMetadata remote, String tableName, int localCount) {
        // A stored local count that differs from the remote one takes priority. For example, local
        // 10 and remote 14 give 4.
        if (local != null) {
            if (local.getCount() != remote.getCount()) {
                return Math.abs(remote.getCount() - local.getCount());
            }

            // With equal stored counts, a row count that drifted still counts, unless the table is
            // single-row. For example, remote 10 and 7 rows give 3.
            if (local.getCount() != localCount && !singleRowTables.contains(tableName)) {
                return Math.abs(remote.getCount() - localCount);
            }

            return 0;
        }

        // With no local record the remote count is compared with the rows present. For example,
        // remote 5 and 5 rows give 0.
        return Math.abs(remote.getCount() - localCount);
    }

    /**
     * Only a full sync (updatePending true) replaces pendingChanges. A count of zero or less
     * removes the launcher badge instead of showing 0. The change list is posted to the event bus
     * in every case.
     */
    public final void applyChanges(Context context, List<BadgeMetadata> changes, int count,
                              boolean updatePending) {
        if (updatePending) {
            pendingChanges = changes;
        }
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
        EventBus.INSTANCE.post(new BadgeMetadataList(changes));
    }

    // Clears the badges of the table's modules and counts the others that still have one.
    public final int countPendingRows(List<BadgeMetadata> pending, String tableName) {
        // Ids come from the current groups, so an empty or unknown name clears nothing and counts
        // every positive badge.
        List<Integer> moduleIds = this.getTableIds(tableName);
        int out = 0;

        for (BadgeMetadata metadata : pending) {
            // Entries of the cleared table are never counted, even if they had a badge.
            if (moduleIds.contains(metadata.getModuleId())) {
                metadata.setBadge(0);
                continue;
            }

            if (metadata.getBadge() > 0) {
                out++;
            }
        }

        return out;
    }

    /**
     * Returns the first entry whose table equals id, using null-aware equality, or null when none
     * matches.
     */
    public final ChangeMetadata findMetadata(List<ChangeMetadata> list, String id) {
        for (ChangeMetadata m : list) {
            if (Intrinsics.areEqual(m.getTable(), id)) return m;
        }
        return null;
    }

    public final List<ChangeMetadata> loadLocalMetadata() {
        // Reads every stored metadata row synchronously; buildSyncMetadata calls it on the IO
        // thread.
        return AppContainer.INSTANCE.getDatabase().changeMetadataDao().queryAll();
    }

    /**
     * Every table named in the groups has a case here. Any other name yields -1.
     */
    public final int getRowCount(String tableName) {
        switch (tableName) {
            case "info":             return AppContainer.INSTANCE.getDatabase().infoDao().countInfos();
            case "news":             return AppContainer.INSTANCE.getDatabase().newsDao().countNews();
            case "partner":          return AppContainer.INSTANCE.getDatabase().partnerDao().getPartnerCount();
            case "social_message":   return AppContainer.INSTANCE.getDatabase().socialMessageDao().countSocialMessages();
            case "social_image":     return AppContainer.INSTANCE.getDatabase().socialImageDao().countSocialImages();
            case "merchandise_category": return AppContainer.INSTANCE.getDatabase().merchandiseDao().getCategoryCount();
            case "merchandise_product":  return AppContainer.INSTANCE.getDatabase().merchandiseDao().getProductCount();
            case "quiz":             return AppContainer.INSTANCE.getDatabase().quizDao().getQuizCount();
            case "map":              return AppContainer.INSTANCE.getDatabase().mapDao().countMaps();
            case "live_stream":      return AppContainer.INSTANCE.getDatabase().liveStreamDao().getLiveStreamCount();
            case "schedule":         return AppContainer.INSTANCE.getDatabase().scheduleDao().countSchedules();
            case "artist":           return AppContainer.INSTANCE.getDatabase().artistDao().countArtists();
            case "ticket":           return AppContainer.INSTANCE.getDatabase().ticketDao().countTickets();
            case "weather_day":      return AppContainer.INSTANCE.getDatabase().weatherDao().countDays();
            case "market_product":   return AppContainer.INSTANCE.getDatabase().marketDao().getCount();
            default:                 return -1;
        }
    }

    // Drops the three-character prefix of the metadata name.
    public final String stripPrefix(String str) {
        // Names shorter than three characters make substring throw.
        String res = str.substring(3);
        Intrinsics.checkNotNullExpressionValue(res, "substring(...)");
        return res;
    }

    /**
     * The first group containing the name wins. Unknown names get an empty list, which callers
     * treat as no modules.
     */
    public final List<Integer> getTableIds(String tableName) {
        for (Pair<List<String>, List<Integer>> group : getTableGroups()) {
            if (group.getFirst().contains(tableName)) {
                return group.getSecond();
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Rebuilt on every call, so a change to the premium setting applies immediately. Premium links
     * schedule to five modules in one group, while the alternative splits those ids between artist
     * and schedule.
     */
    public final List<Pair<List<String>, List<Integer>>> getTableGroups() {
        ArrayList<Pair<List<String>, List<Integer>>> result = new ArrayList<>();
        result.addAll(tableGroups);
        if (AppSettings.INSTANCE.isPremium()) {
            result.addAll(scheduleGroups);
        } else {
            result.addAll(altScheduleGroups);
        }
        return result;
    }

    /**
     * Repeated module ids accumulate into one entry. A delta of 0 still creates an entry with a
     * badge of 0.
     */
    public final void accumulateCounts(List<Integer> moduleIds, Map<Integer, BadgeMetadata> badges, int delta) {
        for (Number moduleId : moduleIds) {
            int id = moduleId.intValue();
            BadgeMetadata badge = badges.get(id);
            if (badge != null) {
                badge.setBadge(badge.getBadge() + delta);
                continue;
            }
            badges.put(id, new BadgeMetadata(id, delta));
        }
    }

    /**
     * Receives any failure from building the badge list, on the main thread.
     */
    public static final Unit handleLoadError(Throwable throwable) {
        Logger2.INSTANCE.error(throwable, "Cannot get local change metadata");
        return Unit.INSTANCE;
    }

    public static final void acceptError(Function1 consumer, Object obj) {
        consumer.invoke(obj);
    }


    public static final void acceptResult(Function1 consumer, Object obj) {
        consumer.invoke(obj);
    }

    /**
     * Static entry point used by RemoteMetadataCallback.
     */
    public static final void startSyncStatic(ChangeSyncManager manager, Context context, List individualChanges) {
        manager.syncChanges(context, individualChanges);
    }
    static {
        // Each Pair holds table names first and module ids second, and all of these lists are
        // immutable.
        List items = CollectionsKt.listOf("info");
        List ids = CollectionsKt.listOf(2131886302);
        Pair info = new Pair(items, ids);
        List keys = CollectionsKt.listOf("live_stream");
        items = CollectionsKt.listOf(2131886311);
        Pair live = new Pair(keys, items);
        List names = CollectionsKt.listOf("map");
        items = CollectionsKt.listOf(2131886342);
        Pair map = new Pair(names, items);
        items = CollectionsKt.listOf("market_product");
        ids = CollectionsKt.listOf(2131886344);
        Pair marketProduct = new Pair(items, ids);
        List entries = CollectionsKt.listOf(new String[]{"merchandise_category", "merchandise_product"});
        items = CollectionsKt.listOf(2131886369);
        Pair merchandise = new Pair(entries, items);
        keys = CollectionsKt.listOf("news");
        items = CollectionsKt.listOf(2131886452);
        Pair news = new Pair(keys, items);
        keys = CollectionsKt.listOf("partner");
        ids = CollectionsKt.listOf(2131886497);
        Pair partner = new Pair(keys, ids);
        entries = CollectionsKt.listOf("quiz");
        items = CollectionsKt.listOf(2131886527);
        Pair quiz = new Pair(entries, items);
        keys = CollectionsKt.listOf(new String[]{"social_message", "social_image"});
        items = CollectionsKt.listOf(2131886597);
        Pair social = new Pair(keys, items);
        names = CollectionsKt.listOf("ticket");
        ids = CollectionsKt.listOf(2131886613);
        Pair ticket = new Pair(names, ids);
        entries = CollectionsKt.listOf("weather_day");
        items = CollectionsKt.listOf(2131886640);
        Pair weather = new Pair(entries, items);
        List groups = CollectionsKt.listOf(new Pair[]{info, live, map, marketProduct, merchandise, news, partner, quiz, social, ticket, weather});
        tableGroups = groups;
        Pair scheduleGroup = new Pair(CollectionsKt.listOf("schedule"), CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131886220), Integer.valueOf(2131886130), Integer.valueOf(2131886558), Integer.valueOf(2131886607), Integer.valueOf(2131886443)}));
        items = CollectionsKt.listOf(scheduleGroup);
        scheduleGroups = items;
        // The same five module ids as the premium group: artist gets the first two and schedule
        // the remaining three.
        items = CollectionsKt.listOf(new Pair[]{new Pair(CollectionsKt.listOf("artist"), CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131886220), Integer.valueOf(2131886130)})), new Pair(CollectionsKt.listOf("schedule"), CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131886558), Integer.valueOf(2131886607), Integer.valueOf(2131886443)}))});
        altScheduleGroups = items;
        pendingChanges = CollectionsKt.emptyList();
        items = CollectionsKt.listOf("social_message");
        singleRowTables = items;
    }

    // Default-argument bridge: bit 2 of flags replaces tableName with an empty string.
    public static int countPendingRowsWithDefaults(ChangeSyncManager recursive, List list, String param2, int flags, Object obj) {
        if ((flags & 2) != 0) {
            param2 = "";
        }

        // Every parameter other than the manager, list and flags is ignored.
        return recursive.countPendingRows(list, param2);
    }
}
