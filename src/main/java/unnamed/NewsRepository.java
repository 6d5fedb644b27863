/*
 * Stores news items with their per-language localized rows: subclasses supply the row-level
 * inserts and queries, and the concrete methods combine them. Reading loads all news, collects
 * their ids, queries localized rows for those ids and a language, and attaches each row to the
 * item with the matching id. Writing stamps each localized row with its parent's id, then inserts
 * the news row and then its localized rows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.dalneno.android.base.dataprovider.model.News;
import com.dalneno.android.base.dataprovider.model.NewsLocalized;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class NewsRepository {
    public static final List loadNewsByLanguageStatic(NewsRepository repository, String language) {
        List<News> list = repository.loadAllNews();
        repository.attachLocalized(list, language);
        return list;
    }

    public abstract void close();

    public abstract void insertNewsRow(News news);

    public abstract void insertLocalizedRows(List<NewsLocalized> localizedList);

    public abstract void clearAll();

    public abstract int countNews();

    public abstract List<News> loadAllNews();

    public abstract List<NewsLocalized> loadLocalizedNews(Set<Long> newsIds, String language);

    /**
     * For each news item, scans the whole localized list and appends only the first row whose
     * newsId matches the item's id. For example, items 1 and 2 with rows for 1, 1 and 3 give item
     * 1 one row and item 2 none. Rows are appended to the existing list, so attaching twice
     * doubles them.
     */
    public final void attachLocalizedTo(List<News> list, Set<Long> set, String language) {
        List<NewsLocalized> list2 = this.loadLocalizedNews(set, language);
        Iterator<News> iterator2 = list.iterator();

        while(iterator2.hasNext()) {
            News news = iterator2.next();
            Iterator<NewsLocalized> iterator1 = list2.iterator();

            while(iterator1.hasNext()) {
                NewsLocalized newsLocalized = iterator1.next();
                if (news.getId() != newsLocalized.getNewsId()) continue;
                news.getLocalized().add(newsLocalized);
                break;
            }
        }
    }

    public final void attachLocalized(List<News> list, String language) {
        this.attachLocalizedTo(list, this.collectNewsIds(list), language);
    }

    /**
     * Duplicate ids collapse in the set, and an empty list gives an empty set.
     */
    public final Set<Long> collectNewsIds(List<News> list) {
        HashSet<Long> hashSet = new HashSet<>();
        Iterator<News> iterator = list.iterator();

        while(iterator.hasNext()) {
            hashSet.add(iterator.next().getId());
        }

        return hashSet;
    }

    /**
     * The log line is written when this is called, but the query runs only when the returned
     * Single is subscribed, and runs again on each subscription.
     */
    public final Single<List<News>> loadNewsByLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        Logger2.INSTANCE.log("Selecting news from database");
        NewsRepository repository = this;
        Single<List<News>> flow = Single.fromCallable(() -> NewsRepository.loadNewsByLanguageStatic(repository, language));
        Intrinsics.checkNotNullExpressionValue(flow, "fromCallable(...)");
        return flow;
    }

    /**
     * Uses the id the news holds at call time, so every localized row carries it before either
     * insert runs.
     */
    public final void insertNewsWithLocalized(News news) {
        for (NewsLocalized localized : news.getLocalized()) {
            localized.setNewsId(news.getId());
        }
        this.insertNewsRow(news);
        this.insertLocalizedRows(news.getLocalized());
    }

    public void insertAllNews(List<News> list) {
        Intrinsics.checkNotNullParameter(list, "newsList");
        Logger2.INSTANCE.log("Inserting news to database");
        Iterator<News> iterator = list.iterator();

        while (iterator.hasNext()) {
            News news = iterator.next();
            this.insertNewsWithLocalized(news);
        }
    }
}
