package com.dalneno.android.base.dataprovider.model.local;

import unnamed.CategoryDao;
import unnamed.ChangeMetadataDaoBase;
import unnamed.DefaultConstructorMarker;
import unnamed.EventReviewDaoBase;
import unnamed.InfoDaoBase;
import unnamed.LanguageDao;
import unnamed.MapRepository;
import unnamed.MarketProductRepository;
import unnamed.NewsRepository;
import unnamed.NotificationDao;
import unnamed.PlaybackDao;
import unnamed.ProfileDao;
import unnamed.PromoDao;
import unnamed.QuizRepository;
import unnamed.RatingDao;
import unnamed.RoomDatabase;
import unnamed.SettingsDao;
import unnamed.SyncDao;
import unnamed.UserDao;
import unnamed.VideoStore;

/**
 * Entry point for the local store: each abstract getter hands out the DAO or store for one group
 * of tables, and a concrete subclass supplies the implementations.
 */
public abstract class ModuleDatabase extends RoomDatabase {

    public abstract CategoryDao getCategoryDao();

    public abstract ChangeMetadataDaoBase getChangeMetadataDao();

    public abstract EventReviewDaoBase getEventReviewDao();

    public abstract InfoDaoBase getInfoDao();

    public abstract LanguageDao getLanguageDao();

    public abstract MapRepository getMapDao();

    public abstract MarketProductRepository getMarketDao();

    public abstract NewsRepository getSearchDao();

    public abstract NotificationDao getNotificationDao();

    public abstract PlaybackDao getPlaybackDao();

    public abstract ProfileDao getProfileDao();

    public abstract PromoDao getPromoDao();

    public abstract QuizRepository getQuizRepository();

    public abstract RatingDao getRatingDao();

    public abstract SettingsDao getSettingsDao();

    public abstract SyncDao getSyncDao();

    public abstract UserDao getUserDao();

    public abstract VideoStore getVideoStore();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * This overload ignores its marker and only forwards to the no-argument constructor; the
         * static field passes null for it.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
