/*
 * Declares the RoomDatabase subclass that exposes the module's data access objects, each through
 * one abstract accessor, with a concrete subclass supplying the implementations. Accessors return
 * base types, so callers depend on those rather than on concrete DAOs; ChangeMetadataDao,
 * EventReviewDao and InfoDao extend three of these bases and take a RoomDatabase in their
 * constructors.
 */
package com.dalneno.android.base.dataprovider.model.local;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AbstractSocialGroupMessageDao;
import unnamed.AbstractSocialImageDao;
import unnamed.BaseTicketDao;
import unnamed.ChangeMetadataDaoBase;
import unnamed.EventReviewDaoBase;
import unnamed.InfoDaoBase;
import unnamed.LiveStreamRepository;
import unnamed.MapRepository;
import unnamed.MarketProductRepository;
import unnamed.MerchandiseDao;
import unnamed.NewsRepository;
import unnamed.PartnerDaoBase;
import unnamed.PrivateMessageDaoBase;
import unnamed.QuizRepository;
import unnamed.ScheduleDao;
import unnamed.UserDao;
import unnamed.VideoStore;
import unnamed.WeatherDao;

/**
 * The class is abstract because the accessors have no bodies here.
 */
public abstract class ModuleDatabase extends RoomDatabase {

    public abstract VideoStore artistDao();

    /**
     * ChangeMetadataDao extends this return type, so an instance of it satisfies the declaration.
     */
    public abstract ChangeMetadataDaoBase changeMetadataDao();

    public abstract EventReviewDaoBase eventReviewDao();

    public abstract InfoDaoBase infoDao();

    public abstract LiveStreamRepository liveStreamDao();

    public abstract MapRepository mapDao();

    public abstract MarketProductRepository marketDao();

    public abstract MerchandiseDao merchandiseDao();

    public abstract NewsRepository newsDao();

    public abstract PartnerDaoBase partnerDao();

    public abstract PrivateMessageDaoBase privateMessageDao();

    public abstract QuizRepository quizDao();

    public abstract ScheduleDao scheduleDao();

    public abstract AbstractSocialGroupMessageDao socialMessageDao();

    public abstract AbstractSocialImageDao socialImageDao();

    public abstract BaseTicketDao ticketDao();

    public abstract UserDao userDao();

    public abstract WeatherDao weatherDao();

    /**
     * The Companion has no members of its own; the static instance is built through the marker
     * overload, which only delegates.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
