/*
 * Implements the Room database for this module: a fixed SQLite schema of 57 tables, a check of an
 * existing file against that schema, and one shared DAO object per data area. Room gets its open
 * delegate from createOpenDelegate and calls its hooks as it opens the file. A new file gets every
 * table plus the identity row, while a destructive rebuild drops and recreates them. Each open
 * turns on foreign keys and starts change tracking, and validation compares every live table with
 * its expected shape. The same table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means editing all five. DAOs sit in lazy fields that build each implementation around this
 * instance on first use and return that same object afterwards.
 */
package com.dalneno.android.base.dataprovider.model.local;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import unnamed.ChangeMetadataDaoBase;
import kotlin.collections.CollectionsKt;
import androidx.sqlite.SQLiteConnection;
import unnamed.EventReviewDaoBase;
import unnamed.InfoDaoBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LiveStreamRepository;
import unnamed.ScheduleDao;
import unnamed.MapRepository;
import unnamed.MarketProductRepository;
import unnamed.MerchandiseDao;
import androidx.room.migration.Migration;
import unnamed.NewsRepository;
import unnamed.PartnerDaoBase;
import unnamed.PrivateMessageDaoBase;
import unnamed.QuizRepository;
import kotlin.jvm.internal.Reflection;
import androidx.room.RoomOpenDelegate;
import unnamed.AbstractSocialGroupMessageDao;
import unnamed.AbstractSocialImageDao;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;
import unnamed.BaseTicketDao;
import androidx.room.util.DBUtil;
import unnamed.UserDao;
import unnamed.VideoStore;
import unnamed.WeatherDao;

/**
 * Concrete ModuleDatabase: the lazy fields below answer the abstract DAO accessors, and the
 * overridden hooks give Room the schema, the table lists and the converter requirements. The class
 * is final, so any schema change belongs here, kept in step with the entity classes named in the
 * validation messages.
 */
public final class ModuleDatabase_Impl extends ModuleDatabase {
  /**
   * Holds the VideoStore returned by artistDao(), and its initializer builds an ArtistDao around
   * this database. Kotlin's default lazy is synchronized, so the constructor runs at most once
   * even when several threads ask at the same moment, and every later caller gets the same
   * instance.
   */
  public final Lazy<VideoStore> videoStore = LazyKt.lazy(() -> {
    return new ArtistDao(ModuleDatabase_Impl.this);
  });

  /**
   * Nothing is built until changeMetadataDao() first reads this field, so opening the database
   * creates no DAO objects. The lambda passes the enclosing instance through
   * ModuleDatabase_Impl.this, because a plain "this" inside the lambda would still mean the outer
   * object but the qualified form makes the target explicit.
   */
  public final Lazy<ChangeMetadataDaoBase> changeMetadataStore = LazyKt.lazy(() -> {
    return new ChangeMetadataDao(ModuleDatabase_Impl.this);
  });

  /**
   * Backs eventReviewDao() with an EventReviewDao. If its constructor throws, the synchronized
   * lazy stores no value, so the next read runs the initializer again rather than caching the
   * failure.
   */
  public final Lazy<EventReviewDaoBase> eventReviewStore = LazyKt.lazy(() -> {
    return new EventReviewDao(ModuleDatabase_Impl.this);
  });

  /**
   * Backs infoDao() with an InfoDao built on first access. Because the field is public, code that
   * reads infoStore.getValue() directly triggers the same one-time construction as the getter.
   */
  public final Lazy<InfoDaoBase> infoStore = LazyKt.lazy(() -> {
    return new InfoDao(ModuleDatabase_Impl.this);
  });

  /**
   * The declared type is LiveStreamRepository, but the initializer builds a LiveStreamDao bound to
   * this database. liveStreamDao() returns that object unchanged.
   */
  public final Lazy<LiveStreamRepository> liveStreamStore = LazyKt.lazy(() -> {
    return new LiveStreamDao(ModuleDatabase_Impl.this);
  });

  /**
   * Named mapRepository and typed MapRepository, yet it holds a MapDaoImpl. mapDao() reads it, and
   * the converter map registers MapDaoImpl's requirements under the same MapRepository key.
   */
  public final Lazy<MapRepository> mapRepository = LazyKt.lazy(() -> {
    return new MapDaoImpl(ModuleDatabase_Impl.this);
  });

  /**
   * Holds the MarketProductRepository handed out by marketDao(), implemented by MarketDao. Callers
   * that cache the returned object and those that call the getter again end up with the same
   * instance.
   */
  public final Lazy<MarketProductRepository> marketProductRepository = LazyKt.lazy(() -> {
    return new MarketDao(ModuleDatabase_Impl.this);
  });

  /**
   * Builds a MerchandiseDaoImpl, typed as the MerchandiseDao interface, the first time
   * merchandiseDao() is called.
   */
  public final Lazy<MerchandiseDao> merchandiseStore = LazyKt.lazy(() -> {
    return new MerchandiseDaoImpl(ModuleDatabase_Impl.this);
  });

  /**
   * Builds a NewsDaoImpl typed as NewsRepository on first use of newsDao(). Later calls only
   * return the stored value.
   */
  public final Lazy<NewsRepository> newsRepository = LazyKt.lazy(() -> {
    return new NewsDaoImpl(ModuleDatabase_Impl.this);
  });

  /**
   * PartnerDao_Impl serves the PartnerDaoBase interface. Like every field here it receives this
   * database instance, so the DAO and the database share one life cycle.
   */
  public final Lazy<PartnerDaoBase> partnerStore = LazyKt.lazy(() -> {
    return new PartnerDao_Impl(ModuleDatabase_Impl.this);
  });

  /**
   * Backs privateMessageDao() with PrivateMessageDao_Impl, created lazily and then reused for the
   * lifetime of this database object.
   */
  public final Lazy<PrivateMessageDaoBase> privateMessageStore = LazyKt.lazy(() -> {
    return new PrivateMessageDao_Impl(ModuleDatabase_Impl.this);
  });

  /**
   * QuizDaoImpl typed as QuizRepository, returned by quizDao(); construction waits until the first
   * call.
   */
  public final Lazy<QuizRepository> quizRepository = LazyKt.lazy(() -> {
    return new QuizDaoImpl(ModuleDatabase_Impl.this);
  });

  /**
   * The field name says localScheduleStore, the type is ScheduleDao, and the object is a
   * LocalScheduleDao. scheduleDao() is the accessor that returns it.
   */
  public final Lazy<ScheduleDao> localScheduleStore = LazyKt.lazy(() -> {
    return new LocalScheduleDao(ModuleDatabase_Impl.this);
  });

  /**
   * Builds the SocialGroupMessageDao that socialMessageDao() returns, typed as
   * AbstractSocialGroupMessageDao. The getter name and the field name differ, but both refer to
   * this one instance.
   */
  public final Lazy<AbstractSocialGroupMessageDao> socialGroupMessageStore = LazyKt.lazy(() -> {
    return new SocialGroupMessageDao(ModuleDatabase_Impl.this);
  });

  /**
   * Holds the SocialImageDao behind socialImageDao(), typed as AbstractSocialImageDao and created
   * on first access.
   */
  public final Lazy<AbstractSocialImageDao> socialImageStore = LazyKt.lazy(() -> {
    return new SocialImageDao(ModuleDatabase_Impl.this);
  });

  /**
   * TicketDao typed as BaseTicketDao, returned by ticketDao() after a single lazy construction.
   */
  public final Lazy<BaseTicketDao> ticketStore = LazyKt.lazy(() -> {
    return new TicketDao(ModuleDatabase_Impl.this);
  });

  /**
   * The field type UserDao is the imported interface, while the object built is the UserDao class
   * from this package, so the constructor is written with its full name to tell the two apart. The
   * field and the userDao() method share a name, which Java allows because fields and methods live
   * in separate namespaces.
   */
  public final Lazy<UserDao> userDao = LazyKt.lazy(() -> {
    return new com.dalneno.android.base.dataprovider.model.local.UserDao(ModuleDatabase_Impl.this);
  });

  /**
   * WeatherDaoImpl typed as the WeatherDao interface, created when weatherDao() is first called.
   */
  public final Lazy<WeatherDao> weatherStore = LazyKt.lazy(() -> {
    return new WeatherDaoImpl(ModuleDatabase_Impl.this);
  });

  /**
   * Builds the RoomOpenDelegate that Room drives while opening the file. createAllTables runs for
   * a new file, dropAllTables for a destructive rebuild, onPreMigrate, onValidateSchema and
   * onPostMigrate around migrations, and onOpen for each opened connection. Each call returns a
   * new anonymous delegate that keeps no fields of its own.
   */
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument, 8, is the schema version that Room compares with the file's stored
    // version to choose between creating, migrating or simply opening. The first string is the
    // identity value that createAllTables writes into room_master_table. The second is another
    // identity string that Room also accepts when it checks the stored value on later opens.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(8, "a276641a6f2e553e0adc9a13072ae11f", "73901c0f8dbe666ddd4e1d812127e6e6") {
      // Runs against a file with no schema yet, and again after dropAllTables during a destructive
      // rebuild. Every CREATE statement uses IF NOT EXISTS, so a table or index already present is
      // skipped instead of raising an error. An existing table is never altered to match, and it
      // is onValidateSchema that catches one whose shape differs.
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // artist_id is an INTEGER with a separate PRIMARY KEY clause and no AUTOINCREMENT, so ids
        // come from the rows written, and the column still aliases the rowid. artist_favourite,
        // artist_localized, artist_review, artist_track, artist_video and schedule all reference
        // it with NO ACTION. With foreign keys on, deleting an artist that still has rows in any
        // of those tables fails at the end of the statement.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist` (`artist_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, `artist_url` TEXT NOT NULL, `artist_facebook_url` TEXT NOT NULL, `artist_youtube_url` TEXT NOT NULL, `artist_image_url` TEXT NOT NULL, `artist_thumb_url` TEXT NOT NULL, `artist_is_playable` INTEGER NOT NULL, PRIMARY KEY(`artist_id`))");
        // AUTOINCREMENT lets SQLite choose artist_favourite_id and, unlike a plain rowid key,
        // never reuse an id after its row is deleted; SQLite tracks the highest id handed out in
        // its sqlite_sequence table. The reference to user names a table created much later in
        // this method, which SQLite allows because a parent table is looked up only when rows are
        // checked, not when the child table is created.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist_favourite` (`artist_favourite_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist_favourite_level` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`artist_id`) REFERENCES `artist`(`artist_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Each foreign key column gets its own non-unique index. Without it, deleting or re-keying
        // a parent row while foreign_keys is on makes SQLite scan the whole child table to find
        // referencing rows; with it the lookup is an index search, and queries that filter by
        // artist_id use the same index.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_favourite_artist_id` ON `artist_favourite` (`artist_id`)");
        // Index names follow the pattern index_<table>_<column>. onValidateSchema expects these
        // exact names with the unique flag off and ascending order, so renaming an index here
        // without changing the expected set there makes validation fail.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_favourite_user_id` ON `artist_favourite` (`user_id`)");
        // Per-language text for an artist, with artist_localized_id supplied by the writer rather
        // than generated. Every text column is NOT NULL, so a missing genre or country has to be
        // stored as some non-null string; inserting null aborts the statement with a constraint
        // error.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist_localized` (`artist_localized_id` INTEGER NOT NULL, `artist_localized_language` TEXT NOT NULL, `artist_localized_name` TEXT NOT NULL, `artist_localized_content` TEXT NOT NULL, `artist_localized_genre` TEXT NOT NULL, `artist_localized_country` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, PRIMARY KEY(`artist_localized_id`), FOREIGN KEY(`artist_id`) REFERENCES `artist`(`artist_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Lets all localized rows of one artist be found, and lets the foreign key check on an
        // artist delete run, without reading the whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_localized_artist_id` ON `artist_localized` (`artist_id`)");
        // artist_review_rank is REAL, so a value such as 4.5 is kept as a floating-point number
        // instead of being cut down to 4, and review ids come from AUTOINCREMENT. Both artist_id
        // and user_id are NOT NULL and carry foreign keys, so once onOpen enables enforcement a
        // review must point at an existing artist and an existing user.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist_review` (`artist_review_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist_review_rank` REAL NOT NULL, `artist_review_comment` TEXT NOT NULL, `artist_review_time` INTEGER NOT NULL, `artist_review_is_public` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`artist_id`) REFERENCES `artist`(`artist_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_review_artist_id` ON `artist_review` (`artist_id`)");
        // Supports finding a user's reviews and checking user deletes, in the same way as the
        // artist_id index just above.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_review_user_id` ON `artist_review` (`user_id`)");
        // Tracks use AUTOINCREMENT ids, while artist_video below takes its ids from the writer. A
        // track inserted without an id always gets a fresh one, whereas writing a video twice with
        // the same id collides on the primary key unless the insert picks a conflict policy.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist_track` (`artist_track_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist_track_title` TEXT NOT NULL, `artist_track_url` TEXT NOT NULL, `artist_track_album_title` TEXT NOT NULL, `artist_track_album_image_url` TEXT NOT NULL, `artist_track_album_thumb_url` TEXT NOT NULL, `artist_track_is_playable` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, FOREIGN KEY(`artist_id`) REFERENCES `artist`(`artist_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_track_artist_id` ON `artist_track` (`artist_id`)");
        // The column artist_video_video_url has "video" twice in its name; the expected column in
        // onValidateSchema uses the identical spelling, and the two must stay the same for
        // validation to pass.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist_video` (`artist_video_id` INTEGER NOT NULL, `artist_video_title` TEXT NOT NULL, `artist_video_image_url` TEXT NOT NULL, `artist_video_thumb_url` TEXT NOT NULL, `artist_video_video_url` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, PRIMARY KEY(`artist_video_id`), FOREIGN KEY(`artist_id`) REFERENCES `artist`(`artist_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_artist_video_artist_id` ON `artist_video` (`artist_id`)");
        // A stand-alone table with no foreign keys and no indices. change_metadata_table is free
        // TEXT, so the schema does not check that it names an existing table. change_metadata_time
        // and change_metadata_count are NOT NULL integers, and the id comes from the writer.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `change_metadata` (`change_metadata_id` INTEGER NOT NULL, `change_metadata_table` TEXT NOT NULL, `change_metadata_time` INTEGER NOT NULL, `change_metadata_count` INTEGER NOT NULL, PRIMARY KEY(`change_metadata_id`))");
        // References event_review_metadata, which the next statement creates; as with the user
        // references above, SQLite does not need the parent yet. The rank is REAL and the time an
        // INTEGER, and the id is assigned by AUTOINCREMENT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_review` (`event_review_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_review_rank` REAL NOT NULL, `event_review_comment` TEXT NOT NULL, `event_review_time` INTEGER NOT NULL, `event_review_metadata_id` INTEGER NOT NULL, FOREIGN KEY(`event_review_metadata_id`) REFERENCES `event_review_metadata`(`event_review_metadata_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The index name repeats "event_review" because it joins the table name event_review and
        // the column name event_review_metadata_id under the index_<table>_<column> pattern.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_review_event_review_metadata_id` ON `event_review` (`event_review_metadata_id`)");
        // Parent of both event_review and event_review_metadata_localized, with no references of
        // its own. The two enabled flags and the order column are NOT NULL integers, so each row
        // has to carry explicit values for all three.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_review_metadata` (`event_review_metadata_id` INTEGER NOT NULL, `event_review_metadata_is_rank_enabled` INTEGER NOT NULL, `event_review_metadata_is_comment_enabled` INTEGER NOT NULL, `event_review_metadata_order` INTEGER NOT NULL, PRIMARY KEY(`event_review_metadata_id`))");
        // Adds a title and a comment hint per language for one metadata row. Like the other
        // *_localized tables, it takes its id from the writer and links upward through one NOT
        // NULL foreign key that has its own index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_review_metadata_localized` (`event_review_metadata_localized_id` INTEGER NOT NULL, `event_review_metadata_localized_title` TEXT NOT NULL, `event_review_metadata_localized_comment_hint` TEXT NOT NULL, `event_review_metadata_localized_language` TEXT NOT NULL, `event_review_metadata_id` INTEGER NOT NULL, PRIMARY KEY(`event_review_metadata_localized_id`), FOREIGN KEY(`event_review_metadata_id`) REFERENCES `event_review_metadata`(`event_review_metadata_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_review_metadata_localized_event_review_metadata_id` ON `event_review_metadata_localized` (`event_review_metadata_id`)");
        // A minimal parent table with an id and two URL columns; all per-language text lives in
        // info_localized.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `info` (`info_id` INTEGER NOT NULL, `info_image_url` TEXT NOT NULL, `info_thumb_url` TEXT NOT NULL, PRIMARY KEY(`info_id`))");
        // info_id is NOT NULL and checked against info, so once enforcement is on every localized
        // row must point at an existing info row, and that info row cannot be deleted while such
        // rows remain.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `info_localized` (`info_localized_id` INTEGER NOT NULL, `info_localized_language` TEXT NOT NULL, `info_localized_title` TEXT NOT NULL, `info_localized_content` TEXT NOT NULL, `info_id` INTEGER NOT NULL, PRIMARY KEY(`info_localized_id`), FOREIGN KEY(`info_id`) REFERENCES `info`(`info_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_info_localized_info_id` ON `info_localized` (`info_id`)");
        // The column live_stream__url has two underscores. onValidateSchema expects exactly that
        // name, so renaming it here alone, or only there, makes every open report a mismatch for
        // live_stream.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_stream` (`live_stream_id` INTEGER NOT NULL, `live_stream_image_url` TEXT NOT NULL, `live_stream_thumb_url` TEXT NOT NULL, `live_stream__url` TEXT NOT NULL, PRIMARY KEY(`live_stream_id`))");
        // Title and description per language for one live stream; the stream itself holds only
        // URLs.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_stream_localized` (`live_stream_localized_id` INTEGER NOT NULL, `live_stream_localized_language` TEXT NOT NULL, `live_stream_localized_title` TEXT NOT NULL, `live_stream_localized_description` TEXT NOT NULL, `live_stream_id` INTEGER NOT NULL, PRIMARY KEY(`live_stream_localized_id`), FOREIGN KEY(`live_stream_id`) REFERENCES `live_stream`(`live_stream_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_live_stream_localized_live_stream_id` ON `live_stream_localized` (`live_stream_id`)");
        // Twelve columns, all NOT NULL: seven REAL values for position, anchor, bearing and size,
        // plus two integer flags. A writer that lacks one of these values still has to store a
        // number, because null is rejected.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map` (`map_id` INTEGER NOT NULL, `map_image_url` TEXT NOT NULL, `map_thumb_url` TEXT NOT NULL, `map_latitude` REAL NOT NULL, `map_longitude` REAL NOT NULL, `map_is_interactive` INTEGER NOT NULL, `map_is_overlay_enabled` INTEGER NOT NULL, `map_image_anchor_x` REAL NOT NULL, `map_image_anchor_y` REAL NOT NULL, `map_image_bearing` REAL NOT NULL, `map_image_width_meters` REAL NOT NULL, `map_image_height_meters` REAL NOT NULL, PRIMARY KEY(`map_id`))");
        // Gives each map a title per language through the indexed, NOT NULL map_id foreign key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map_localized` (`map_localized_id` INTEGER NOT NULL, `map_localized_language` TEXT NOT NULL, `map_localized_title` TEXT NOT NULL, `map_id` INTEGER NOT NULL, PRIMARY KEY(`map_localized_id`), FOREIGN KEY(`map_id`) REFERENCES `map`(`map_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_localized_map_id` ON `map_localized` (`map_id`)");
        // map_poi_place_name, map_poi_category_id and user_id are the only nullable columns.
        // SQLite skips the foreign key check when a child key is NULL, so a point of interest may
        // have no category and no user, while a non-null value must match an existing
        // map_poi_category or user row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map_poi` (`map_poi_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `map_poi_latitude` REAL NOT NULL, `map_poi_longitude` REAL NOT NULL, `map_poi_image_url` TEXT NOT NULL, `map_poi_thumb_url` TEXT NOT NULL, `map_poi_icon_url` TEXT NOT NULL, `map_poi_color` INTEGER NOT NULL, `map_poi_place_name` TEXT, `map_poi_category_id` INTEGER, `user_id` INTEGER, FOREIGN KEY(`map_poi_category_id`) REFERENCES `map_poi_category`(`map_poi_category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_poi_map_poi_category_id` ON `map_poi` (`map_poi_category_id`)");
        // The user_id index also holds the NULL entries of points of interest without a user, so
        // lookups by a given user still use it.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_poi_user_id` ON `map_poi` (`user_id`)");
        // Holds only an id and the owning map_id, with the text kept in
        // map_poi_category_localized. map_poi references this table and this table references map,
        // so a map cannot be deleted while categories point at it, nor a category while points of
        // interest do.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map_poi_category` (`map_poi_category_id` INTEGER NOT NULL, `map_id` INTEGER NOT NULL, PRIMARY KEY(`map_poi_category_id`), FOREIGN KEY(`map_id`) REFERENCES `map`(`map_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_poi_category_map_id` ON `map_poi_category` (`map_id`)");
        // A title per language for each point-of-interest category, joined through the NOT NULL
        // map_poi_category_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map_poi_category_localized` (`map_poi_category_localized_id` INTEGER NOT NULL, `map_poi_category_localized_language` TEXT NOT NULL, `map_poi_category_localized_title` TEXT NOT NULL, `map_poi_category_id` INTEGER NOT NULL, PRIMARY KEY(`map_poi_category_localized_id`), FOREIGN KEY(`map_poi_category_id`) REFERENCES `map_poi_category`(`map_poi_category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_poi_category_localized_map_poi_category_id` ON `map_poi_category_localized` (`map_poi_category_id`)");
        // map_poi ids are generated by AUTOINCREMENT, so a localized row can only be written once
        // its point of interest has been inserted and its assigned id is known.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map_poi_localized` (`map_poi_localized_id` INTEGER NOT NULL, `map_poi_localized_language` TEXT NOT NULL, `map_poi_localized_title` TEXT NOT NULL, `map_poi_localized_description` TEXT NOT NULL, `map_poi_id` INTEGER NOT NULL, PRIMARY KEY(`map_poi_localized_id`), FOREIGN KEY(`map_poi_id`) REFERENCES `map_poi`(`map_poi_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_poi_localized_map_poi_id` ON `map_poi_localized` (`map_poi_id`)");
        // market_latitude, market_longitude and map_id may be NULL, unlike the coordinates of map
        // and stage, which are NOT NULL. map_id has neither a foreign key nor an index here, and
        // the expected table in onValidateSchema lists none either, so adding one means changing
        // both places together.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `market` (`market_id` INTEGER NOT NULL, `market_name` TEXT NOT NULL, `market_latitude` REAL, `market_longitude` REAL, `market_image_url` TEXT NOT NULL, `market_thumb_url` TEXT NOT NULL, `market_web_url` TEXT NOT NULL, `market_facebook_url` TEXT NOT NULL, `map_id` INTEGER, PRIMARY KEY(`market_id`))");
        // Pairs markets with products: each row joins one market_id to one product_id, both NOT
        // NULL and both checked against their parents. The only unique key is market_product_id,
        // so two rows with the same market and product pair are accepted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `market_product` (`market_product_id` INTEGER NOT NULL, `market_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, PRIMARY KEY(`market_product_id`), FOREIGN KEY(`market_id`) REFERENCES `market`(`market_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`product_id`) REFERENCES `product`(`product_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_market_product_market_id` ON `market_product` (`market_id`)");
        // Indexes product_id so the rows for one product can be found, and product deletes
        // checked, without scanning.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_market_product_product_id` ON `market_product` (`product_id`)");
        // Top level of the merchandise hierarchy: categories hold URLs here and their names in
        // merchandise_category_localized.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `merchandise_category` (`merchandise_category_id` INTEGER NOT NULL, `merchandise_category_image_url` TEXT NOT NULL, `merchandise_category_thumb_url` TEXT NOT NULL, `merchandise_category_url` TEXT NOT NULL, PRIMARY KEY(`merchandise_category_id`))");
        // The name and description per language for a category, with the writer supplying
        // merchandise_category_localized_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `merchandise_category_localized` (`merchandise_category_localized_id` INTEGER NOT NULL, `merchandise_category_localized_language` TEXT NOT NULL, `merchandise_category_localized_name` TEXT NOT NULL, `merchandise_category_localized_description` TEXT NOT NULL, `merchandise_category_id` INTEGER NOT NULL, PRIMARY KEY(`merchandise_category_localized_id`), FOREIGN KEY(`merchandise_category_id`) REFERENCES `merchandise_category`(`merchandise_category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_merchandise_category_localized_merchandise_category_id` ON `merchandise_category_localized` (`merchandise_category_id`)");
        // Each product belongs to exactly one category through the NOT NULL
        // merchandise_category_id; the product's names, descriptions, prices and links live in
        // merchandise_product_localized, one row per language.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `merchandise_product` (`merchandise_product_id` INTEGER NOT NULL, `merchandise_product_image_url` TEXT NOT NULL, `merchandise_product_thumb_url` TEXT NOT NULL, `merchandise_category_id` INTEGER NOT NULL, PRIMARY KEY(`merchandise_product_id`), FOREIGN KEY(`merchandise_category_id`) REFERENCES `merchandise_category`(`merchandise_category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_merchandise_product_merchandise_category_id` ON `merchandise_product` (`merchandise_category_id`)");
        // merchandise_product_localized_price is TEXT, so the written string is kept as is, but it
        // sorts as text: '10.00' comes before '9.00'. Numeric ordering or arithmetic in SQL
        // therefore needs a cast.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `merchandise_product_localized` (`merchandise_product_localized_id` INTEGER NOT NULL, `merchandise_product_localized_language` TEXT NOT NULL, `merchandise_product_localized_name` TEXT NOT NULL, `merchandise_product_localized_description` TEXT NOT NULL, `merchandise_product_localized_url` TEXT NOT NULL, `merchandise_product_localized_price` TEXT NOT NULL, `merchandise_product_id` INTEGER NOT NULL, PRIMARY KEY(`merchandise_product_localized_id`), FOREIGN KEY(`merchandise_product_id`) REFERENCES `merchandise_product`(`merchandise_product_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_merchandise_product_localized_merchandise_product_id` ON `merchandise_product_localized` (`merchandise_product_id`)");
        // news_date is a NOT NULL INTEGER, and news rows have no foreign keys; titles and contents
        // are in news_localized.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `news` (`news_id` INTEGER NOT NULL, `news_date` INTEGER NOT NULL, `news_url` TEXT NOT NULL, `news_image_url` TEXT NOT NULL, `news_thumb_url` TEXT NOT NULL, PRIMARY KEY(`news_id`))");
        // One title and body per language for each news item, linked through the indexed news_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `news_localized` (`news_localized_id` INTEGER NOT NULL, `news_localized_language` TEXT NOT NULL, `news_localized_title` TEXT NOT NULL, `news_localized_content` TEXT NOT NULL, `news_id` INTEGER NOT NULL, PRIMARY KEY(`news_localized_id`), FOREIGN KEY(`news_id`) REFERENCES `news`(`news_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_news_localized_news_id` ON `news_localized` (`news_id`)");
        // References partner_type, created by the next statement; partner_type_id is NOT NULL, so
        // every partner must belong to an existing type once enforcement is on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `partner` (`partner_id` INTEGER NOT NULL, `partner_name` TEXT NOT NULL, `partner_url` TEXT NOT NULL, `partner_image_url` TEXT NOT NULL, `partner_thumb_url` TEXT NOT NULL, `partner_type_id` INTEGER NOT NULL, PRIMARY KEY(`partner_id`), FOREIGN KEY(`partner_type_id`) REFERENCES `partner_type`(`partner_type_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_partner_partner_type_id` ON `partner` (`partner_type_id`)");
        // A table with a single id column; it exists so that partner and partner_type_localized
        // can point at a shared type id whose names are stored per language.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `partner_type` (`partner_type_id` INTEGER NOT NULL, PRIMARY KEY(`partner_type_id`))");
        // Holds the per-language names for a partner type; like partner, it blocks deleting a type
        // that is still referenced.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `partner_type_localized` (`partner_type_localized_id` INTEGER NOT NULL, `partner_type_localized_language` TEXT NOT NULL, `partner_type_localized_name` TEXT NOT NULL, `partner_type_id` INTEGER NOT NULL, PRIMARY KEY(`partner_type_localized_id`), FOREIGN KEY(`partner_type_id`) REFERENCES `partner_type`(`partner_type_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_partner_type_localized_partner_type_id` ON `partner_type_localized` (`partner_type_id`)");
        // Two foreign keys point at the same user table through different child columns, sender_id
        // and recipient_id, and both are NOT NULL. private_message_global_id is a NOT NULL TEXT
        // with no unique constraint, so the schema itself does not stop two rows from sharing one
        // global id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `private_message` (`private_message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `private_message_global_id` TEXT NOT NULL, `private_message_date` INTEGER NOT NULL, `private_message_content` TEXT NOT NULL, `private_message_delivery_status` INTEGER NOT NULL, `sender_id` INTEGER NOT NULL, `recipient_id` INTEGER NOT NULL, FOREIGN KEY(`sender_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`recipient_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_private_message_sender_id` ON `private_message` (`sender_id`)");
        // Separate indexes for sender and recipient let queries from either side, and user
        // deletes, avoid a full scan.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_private_message_recipient_id` ON `private_message` (`recipient_id`)");
        // product_date_from and product_date_to are NOT NULL integers; the schema does not check
        // that the start comes before the end.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product` (`product_id` INTEGER NOT NULL, `product_image_url` TEXT NOT NULL, `product_thumb_url` TEXT NOT NULL, `product_date_from` INTEGER NOT NULL, `product_date_to` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
        // The columns are ordered title, description, language, unlike most *_localized tables,
        // which put language first. Validation compares columns by name through a map, so the
        // order affects only the physical layout and the result of SELECT *.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_localized` (`product_localized_id` INTEGER NOT NULL, `product_localized_title` TEXT NOT NULL, `product_localized_description` TEXT NOT NULL, `product_localized_language` TEXT NOT NULL, `product_id` INTEGER NOT NULL, PRIMARY KEY(`product_localized_id`), FOREIGN KEY(`product_id`) REFERENCES `product`(`product_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_localized_product_id` ON `product_localized` (`product_id`)");
        // quiz_is_completed is a NOT NULL INTEGER kept on the quiz row itself; questions, results
        // and texts hang off quiz_id in the tables below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz` (`quiz_id` INTEGER NOT NULL, `quiz_image_url` TEXT NOT NULL, `quiz_thumb_url` TEXT NOT NULL, `quiz_is_completed` INTEGER NOT NULL, PRIMARY KEY(`quiz_id`))");
        // Answers reference quiz_question, created a few statements later. quiz_answer_is_correct,
        // quiz_answer_order and quiz_answer_is_answered are NOT NULL integers set per row, and
        // nothing in the schema limits how many answers of one question are marked correct.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_answer` (`quiz_answer_id` INTEGER NOT NULL, `quiz_answer_is_correct` INTEGER NOT NULL, `quiz_answer_order` INTEGER NOT NULL, `quiz_answer_is_answered` INTEGER NOT NULL, `quiz_question_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_answer_id`), FOREIGN KEY(`quiz_question_id`) REFERENCES `quiz_question`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_answer_quiz_question_id` ON `quiz_answer` (`quiz_question_id`)");
        // One content string per language for each answer, linked through the indexed
        // quiz_answer_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_answer_localized` (`quiz_answer_localized_id` INTEGER NOT NULL, `quiz_answer_localized_content` TEXT NOT NULL, `quiz_answer_localized_language` TEXT NOT NULL, `quiz_answer_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_answer_localized_id`), FOREIGN KEY(`quiz_answer_id`) REFERENCES `quiz_answer`(`quiz_answer_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_answer_localized_quiz_answer_id` ON `quiz_answer_localized` (`quiz_answer_id`)");
        // Holds the quiz title and content per language; its column order puts language after the
        // texts, as product_localized does.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_localized` (`quiz_localized_id` INTEGER NOT NULL, `quiz_localized_title` TEXT NOT NULL, `quiz_localized_content` TEXT NOT NULL, `quiz_localized_language` TEXT NOT NULL, `quiz_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_localized_id`), FOREIGN KEY(`quiz_id`) REFERENCES `quiz`(`quiz_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_localized_quiz_id` ON `quiz_localized` (`quiz_id`)");
        // Questions sit between quiz and quiz_answer: a quiz cannot be deleted while questions
        // reference it, nor a question while answers do, so removing a quiz goes from the leaves
        // upward.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_question` (`quiz_question_id` INTEGER NOT NULL, `quiz_question_order` INTEGER NOT NULL, `quiz_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_question_id`), FOREIGN KEY(`quiz_id`) REFERENCES `quiz`(`quiz_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_question_quiz_id` ON `quiz_question` (`quiz_id`)");
        // Question text per language, referenced only downward from quiz_question.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_question_localized` (`quiz_question_localized_id` INTEGER NOT NULL, `quiz_question_localized_content` TEXT NOT NULL, `quiz_question_localized_language` TEXT NOT NULL, `quiz_question_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_question_localized_id`), FOREIGN KEY(`quiz_question_id`) REFERENCES `quiz_question`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_question_localized_quiz_question_id` ON `quiz_question_localized` (`quiz_question_id`)");
        // quiz_result_min_correct_answers is a NOT NULL INTEGER with no range check, so the schema
        // accepts a value larger than the number of questions in the quiz.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_result` (`quiz_result_id` INTEGER NOT NULL, `quiz_result_image_url` TEXT NOT NULL, `quiz_result_thumb_url` TEXT NOT NULL, `quiz_result_min_correct_answers` INTEGER NOT NULL, `quiz_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_result_id`), FOREIGN KEY(`quiz_id`) REFERENCES `quiz`(`quiz_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_result_quiz_id` ON `quiz_result` (`quiz_id`)");
        // The title and content per language for each result, linked through quiz_result_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `quiz_result_localized` (`quiz_result_localized_id` INTEGER NOT NULL, `quiz_result_localized_title` TEXT NOT NULL, `quiz_result_localized_content` TEXT NOT NULL, `quiz_result_localized_language` TEXT NOT NULL, `quiz_result_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_result_localized_id`), FOREIGN KEY(`quiz_result_id`) REFERENCES `quiz_result`(`quiz_result_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_quiz_result_localized_quiz_result_id` ON `quiz_result_localized` (`quiz_result_id`)");
        // Three foreign keys: stage_id and artist_id are NOT NULL, while schedule_category_id and
        // reminder_job_id may be NULL. For example, a row with stage_id 3, artist_id 7 and
        // schedule_category_id NULL passes the checks as long as stage 3 and artist 7 exist; the
        // null category is not checked at all.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `schedule` (`schedule_id` INTEGER NOT NULL, `schedule_date_from` INTEGER NOT NULL, `schedule_date_to` INTEGER NOT NULL, `stage_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `schedule_category_id` INTEGER, `reminder_job_id` TEXT, PRIMARY KEY(`schedule_id`), FOREIGN KEY(`stage_id`) REFERENCES `stage`(`stage_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`artist_id`) REFERENCES `artist`(`artist_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`schedule_category_id`) REFERENCES `schedule_category`(`schedule_category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_schedule_stage_id` ON `schedule` (`stage_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_schedule_artist_id` ON `schedule` (`artist_id`)");
        // Indexes the nullable category column, so entries with a category can be looked up
        // without a scan.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_schedule_schedule_category_id` ON `schedule` (`schedule_category_id`)");
        // schedule_category_color is a NOT NULL INTEGER stored on the category row; titles per
        // language live in the next table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `schedule_category` (`schedule_category_id` INTEGER NOT NULL, `schedule_category_color` INTEGER NOT NULL, PRIMARY KEY(`schedule_category_id`))");
        // A title per language for each schedule category, joined on the indexed
        // schedule_category_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `schedule_category_localized` (`schedule_category_localized_id` INTEGER NOT NULL, `schedule_category_localized_language` TEXT NOT NULL, `schedule_category_localized_title` TEXT NOT NULL, `schedule_category_id` INTEGER NOT NULL, PRIMARY KEY(`schedule_category_localized_id`), FOREIGN KEY(`schedule_category_id`) REFERENCES `schedule_category`(`schedule_category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_schedule_category_localized_schedule_category_id` ON `schedule_category_localized` (`schedule_category_id`)");
        // Groups hold a name and image URLs, with no foreign keys; social_message refers to them
        // only through a plain column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `social_group` (`social_group_id` INTEGER NOT NULL, `social_group_name` TEXT NOT NULL, `social_group_image_url` TEXT NOT NULL, `social_group_thumb_url` TEXT NOT NULL, PRIMARY KEY(`social_group_id`))");
        // social_group_id is a NOT NULL INTEGER with neither a foreign key nor an index, so SQLite
        // does not check that the group exists. user_id is checked against user, and ids come from
        // AUTOINCREMENT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `social_message` (`social_message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_message_global_id` TEXT NOT NULL, `social_message_date` INTEGER NOT NULL, `social_message_content` TEXT NOT NULL, `social_message_delivery_status` INTEGER NOT NULL, `social_group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Only user_id is indexed in social_message; a query that filters by social_group_id reads
        // the whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_social_message_user_id` ON `social_message` (`user_id`)");
        // Images carry their own global id, delivery status and URLs, with no group column; their
        // only reference is the NOT NULL user_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `social_image` (`social_image_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_image_global_id` TEXT NOT NULL, `social_image_date` INTEGER NOT NULL, `social_image_content` TEXT NOT NULL, `social_image_url` TEXT NOT NULL, `social_image_thumb_url` TEXT NOT NULL, `social_image_delivery_status` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_social_image_user_id` ON `social_image` (`user_id`)");
        // Stages have NOT NULL REAL latitude and longitude, in contrast to market, where both may
        // be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stage` (`stage_id` INTEGER NOT NULL, `stage_image_url` TEXT NOT NULL, `stage_thumb_url` TEXT NOT NULL, `stage_latitude` REAL NOT NULL, `stage_longitude` REAL NOT NULL, PRIMARY KEY(`stage_id`))");
        // A name per language for each stage. schedule also references stage, so a stage with
        // localized rows or schedule entries cannot be deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stage_localized` (`stage_localized_id` INTEGER NOT NULL, `stage_localized_language` TEXT NOT NULL, `stage_localized_name` TEXT NOT NULL, `stage_id` INTEGER NOT NULL, PRIMARY KEY(`stage_localized_id`), FOREIGN KEY(`stage_id`) REFERENCES `stage`(`stage_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_stage_localized_stage_id` ON `stage_localized` (`stage_id`)");
        // Tickets store only image URLs; the name, description, link and price are all
        // per-language rows in ticket_localized.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ticket` (`ticket_id` INTEGER NOT NULL, `ticket_image_url` TEXT NOT NULL, `ticket_thumb_url` TEXT NOT NULL, PRIMARY KEY(`ticket_id`))");
        // ticket_localized_price is TEXT, as in merchandise_product_localized, so the stored
        // string keeps its formatting and sorts as text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ticket_localized` (`ticket_localized_id` INTEGER NOT NULL, `ticket_localized_language` TEXT NOT NULL, `ticket_localized_name` TEXT NOT NULL, `ticket_localized_description` TEXT NOT NULL, `ticket_localized_url` TEXT NOT NULL, `ticket_localized_price` TEXT NOT NULL, `ticket_id` INTEGER NOT NULL, PRIMARY KEY(`ticket_localized_id`), FOREIGN KEY(`ticket_id`) REFERENCES `ticket`(`ticket_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_ticket_localized_ticket_id` ON `ticket_localized` (`ticket_id`)");
        // AUTOINCREMENT ids, and seven foreign keys from six tables point here: artist_favourite,
        // artist_review, map_poi, social_message, social_image, and private_message twice.
        // user_identity, user_public_key and user_email are NOT NULL TEXT without unique
        // constraints, so the schema allows duplicates in them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_identity` TEXT NOT NULL, `user_public_key` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_image_url` TEXT NOT NULL, `user_is_public` INTEGER NOT NULL, `user_is_blacklisted` INTEGER NOT NULL, `user_is_blocked` INTEGER NOT NULL)");
        // Day-level forecast rows with NOT NULL integer temperatures and an icon type; the summary
        // text sits in weather_day_localized.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_day` (`weather_day_id` INTEGER NOT NULL, `weather_day_date` INTEGER NOT NULL, `weather_day_icon_type` INTEGER NOT NULL, `weather_day_min_temperature` INTEGER NOT NULL, `weather_day_max_temperature` INTEGER NOT NULL, `weather_day_app_min_temperature` INTEGER NOT NULL, `weather_day_app_max_temperature` INTEGER NOT NULL, PRIMARY KEY(`weather_day_id`))");
        // A summary per language for each day, referencing weather_day through the indexed
        // weather_day_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_day_localized` (`weather_day_localized_id` INTEGER NOT NULL, `weather_day_localized_language` TEXT NOT NULL, `weather_day_localized_summary` TEXT NOT NULL, `weather_day_id` INTEGER NOT NULL, PRIMARY KEY(`weather_day_localized_id`), FOREIGN KEY(`weather_day_id`) REFERENCES `weather_day`(`weather_day_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weather_day_localized_weather_day_id` ON `weather_day_localized` (`weather_day_id`)");
        // Hour rows reference their day, so a day cannot be deleted while hour rows still point at
        // it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_hour` (`weather_hour_id` INTEGER NOT NULL, `weather_hour_time` INTEGER NOT NULL, `weather_hour_icon_type` INTEGER NOT NULL, `weather_hour_temperature` INTEGER NOT NULL, `weather_hour_app_temperature` INTEGER NOT NULL, `weather_day_id` INTEGER NOT NULL, PRIMARY KEY(`weather_hour_id`), FOREIGN KEY(`weather_day_id`) REFERENCES `weather_day`(`weather_day_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weather_hour_weather_day_id` ON `weather_hour` (`weather_day_id`)");
        // The bottom of the weather chain: an hourly summary per language, keyed to
        // weather_hour_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_hour_localized` (`weather_hour_localized_id` INTEGER NOT NULL, `weather_hour_localized_language` TEXT NOT NULL, `weather_hour_localized_summary` TEXT NOT NULL, `weather_hour_id` INTEGER NOT NULL, PRIMARY KEY(`weather_hour_localized_id`), FOREIGN KEY(`weather_hour_id`) REFERENCES `weather_hour`(`weather_hour_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weather_hour_localized_weather_hour_id` ON `weather_hour_localized` (`weather_hour_id`)");
        // Room's bookkeeping table, created last and left out of dropAllTables, clearAllTables and
        // the invalidation tracker, so its row survives a clear and a destructive rebuild.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single identity row, which is overwritten when
        // this runs again after a rebuild. The stored string equals the first identity string
        // given to the delegate, and Room compares the two on later opens.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a276641a6f2e553e0adc9a13072ae11f')");
      }

      // Removes every entity table so that createAllTables can build them again during a
      // destructive rebuild instead of a migration. Indexes go with their tables, so none is
      // dropped by name.
      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // IF EXISTS lets this succeed when only part of the schema is present, such as a file from
        // a different schema version.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artist`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artist_favourite`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artist_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artist_review`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artist_track`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artist_video`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `change_metadata`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_review`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_review_metadata`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_review_metadata_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `info_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_stream`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_stream_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map_poi`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map_poi_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map_poi_category_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map_poi_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `market`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `market_product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `merchandise_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `merchandise_category_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `merchandise_product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `merchandise_product_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `news`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `news_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `partner`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `partner_type`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `partner_type_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `private_message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_answer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_answer_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_question`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_question_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_result`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `quiz_result_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `schedule`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `schedule_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `schedule_category_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `social_group`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `social_message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `social_image`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stage`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stage_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ticket`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ticket_localized`");
        // user goes after every table that references it, because those were dropped earlier in
        // this list.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_day`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_day_localized`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_hour`");
        // The last drop; the list holds the same 57 names as createAllTables, in the same order.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_hour_localized`");
      }

      // Nothing to do when the tables are first created.
      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      // Runs for each connection Room opens, whether the file was just created, migrated or
      // already current.
      @Override
      public void onOpen(final SQLiteConnection connection) {
        // SQLite keeps foreign key enforcement off by default and the setting is per connection,
        // so it has to be turned on here every time. Without this line, none of the NO ACTION
        // references in the schema would be checked.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker on this connection after foreign keys are on, so table
        // change notifications work from the first query.
        ModuleDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      // Nothing needs restoring after a migration, so this hook is empty.
      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Before migrations run, drops the FTS sync triggers (this schema has none).
      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Compares the expected schema of every table with the one found in the database.
      @Override
      public ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // Each table check follows the same steps: build the expected columns keyed by name, the
        // expected foreign keys and the expected indices, wrap them in a TableInfo, read the live
        // table, and compare. The numbers given to LinkedHashMap and LinkedHashSet are only
        // initial capacities that match the entry counts, eight columns here.
        final Map<String, TableInfo.Column> _columnsArtist = new LinkedHashMap<String, TableInfo.Column>(8);
        // TableInfo.Column takes the name, declared type, not-null flag, primary key position,
        // default value and origin. artist_id has position 1 because it is the only primary key
        // column, every other column uses 0, and the null default matches a DDL without DEFAULT
        // clauses.
        _columnsArtist.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_name", new TableInfo.Column("artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_url", new TableInfo.Column("artist_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_facebook_url", new TableInfo.Column("artist_facebook_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_youtube_url", new TableInfo.Column("artist_youtube_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_image_url", new TableInfo.Column("artist_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_thumb_url", new TableInfo.Column("artist_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("artist_is_playable", new TableInfo.Column("artist_is_playable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets stay empty because artist declares no foreign keys and no indices; a live
        // table that had gained an index would therefore fail the comparison.
        final Set<TableInfo.ForeignKey> _foreignKeysArtist = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesArtist = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoArtist = new TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
        // TableInfo.read describes the live table's columns, foreign keys and indices through the
        // given connection, that is, whatever the file actually holds.
        final TableInfo _existingArtist = TableInfo.read(connection, "artist");
        // The first mismatch ends validation. The failed result names the table and its entity
        // class and shows both descriptions, and later tables are not checked, so fixing one
        // mismatch can reveal the next one on the following open.
        if (!_infoArtist.equals(_existingArtist)) {
          return new RoomOpenDelegate.ValidationResult(false, "artist(com.dalneno.android.base.dataprovider.model.Artist).\n"
                  + " Expected:\n" + _infoArtist + "\n"
                  + " Found:\n" + _existingArtist);
        }
        // artist_favourite_id gets primary key position 1 even though the DDL declares it inline
        // with AUTOINCREMENT; the column description has no field for AUTOINCREMENT, so that
        // keyword plays no part in the comparison.
        final Map<String, TableInfo.Column> _columnsArtistFavourite = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsArtistFavourite.put("artist_favourite_id", new TableInfo.Column("artist_favourite_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistFavourite.put("artist_favourite_level", new TableInfo.Column("artist_favourite_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistFavourite.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistFavourite.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArtistFavourite = new LinkedHashSet<TableInfo.ForeignKey>(2);
        // ForeignKey takes the parent table, the on-delete action, the on-update action, the child
        // columns and the parent columns. Both actions are "NO ACTION", matching the clauses in
        // the DDL, and here artist_favourite.artist_id points at artist.artist_id.
        _foreignKeysArtistFavourite.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("artist_id")));
        _foreignKeysArtistFavourite.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("user_id"), CollectionsKt.listOf("user_id")));
        final Set<TableInfo.Index> _indicesArtistFavourite = new LinkedHashSet<TableInfo.Index>(2);
        // Index takes the name, a unique flag, the columns and their sort orders: false and "ASC"
        // match a plain CREATE INDEX with no UNIQUE and no ordering keyword.
        _indicesArtistFavourite.add(new TableInfo.Index("index_artist_favourite_artist_id", false, CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("ASC")));
        _indicesArtistFavourite.add(new TableInfo.Index("index_artist_favourite_user_id", false, CollectionsKt.listOf("user_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoArtistFavourite = new TableInfo("artist_favourite", _columnsArtistFavourite, _foreignKeysArtistFavourite, _indicesArtistFavourite);
        final TableInfo _existingArtistFavourite = TableInfo.read(connection, "artist_favourite");
        if (!_infoArtistFavourite.equals(_existingArtistFavourite)) {
          return new RoomOpenDelegate.ValidationResult(false, "artist_favourite(com.dalneno.android.base.dataprovider.model.ArtistFavourite).\n"
                  + " Expected:\n" + _infoArtistFavourite + "\n"
                  + " Found:\n" + _existingArtistFavourite);
        }
        // Seven expected columns match the seven in the DDL. Because the comparison covers the
        // whole column map, a live table with one extra column, or one missing, fails validation
        // just as a changed type would.
        final Map<String, TableInfo.Column> _columnsArtistLocalized = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsArtistLocalized.put("artist_localized_id", new TableInfo.Column("artist_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistLocalized.put("artist_localized_language", new TableInfo.Column("artist_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistLocalized.put("artist_localized_name", new TableInfo.Column("artist_localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistLocalized.put("artist_localized_content", new TableInfo.Column("artist_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistLocalized.put("artist_localized_genre", new TableInfo.Column("artist_localized_genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistLocalized.put("artist_localized_country", new TableInfo.Column("artist_localized_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistLocalized.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArtistLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArtistLocalized.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("artist_id")));
        final Set<TableInfo.Index> _indicesArtistLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesArtistLocalized.add(new TableInfo.Index("index_artist_localized_artist_id", false, CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoArtistLocalized = new TableInfo("artist_localized", _columnsArtistLocalized, _foreignKeysArtistLocalized, _indicesArtistLocalized);
        final TableInfo _existingArtistLocalized = TableInfo.read(connection, "artist_localized");
        if (!_infoArtistLocalized.equals(_existingArtistLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "artist_localized(com.dalneno.android.base.dataprovider.model.ArtistLocalized).\n"
                  + " Expected:\n" + _infoArtistLocalized + "\n"
                  + " Found:\n" + _existingArtistLocalized);
        }
        // artist_review_rank is expected as REAL; a live column declared INTEGER has a different
        // type and fails the check even though SQLite could store the same numbers in it.
        final Map<String, TableInfo.Column> _columnsArtistReview = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsArtistReview.put("artist_review_id", new TableInfo.Column("artist_review_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistReview.put("artist_review_rank", new TableInfo.Column("artist_review_rank", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistReview.put("artist_review_comment", new TableInfo.Column("artist_review_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistReview.put("artist_review_time", new TableInfo.Column("artist_review_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistReview.put("artist_review_is_public", new TableInfo.Column("artist_review_is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistReview.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistReview.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys, to artist and to user, so the set capacity is 2, and the live table
        // must declare both with the same actions.
        final Set<TableInfo.ForeignKey> _foreignKeysArtistReview = new LinkedHashSet<TableInfo.ForeignKey>(2);
        _foreignKeysArtistReview.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("artist_id")));
        _foreignKeysArtistReview.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("user_id"), CollectionsKt.listOf("user_id")));
        final Set<TableInfo.Index> _indicesArtistReview = new LinkedHashSet<TableInfo.Index>(2);
        _indicesArtistReview.add(new TableInfo.Index("index_artist_review_artist_id", false, CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("ASC")));
        _indicesArtistReview.add(new TableInfo.Index("index_artist_review_user_id", false, CollectionsKt.listOf("user_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoArtistReview = new TableInfo("artist_review", _columnsArtistReview, _foreignKeysArtistReview, _indicesArtistReview);
        final TableInfo _existingArtistReview = TableInfo.read(connection, "artist_review");
        if (!_infoArtistReview.equals(_existingArtistReview)) {
          return new RoomOpenDelegate.ValidationResult(false, "artist_review(com.dalneno.android.base.dataprovider.model.ArtistReview).\n"
                  + " Expected:\n" + _infoArtistReview + "\n"
                  + " Found:\n" + _existingArtistReview);
        }
        // Eight columns, with artist_track_is_playable as a NOT NULL INTEGER; only artist_track_id
        // has a nonzero primary key position.
        final Map<String, TableInfo.Column> _columnsArtistTrack = new LinkedHashMap<String, TableInfo.Column>(8);
        _columnsArtistTrack.put("artist_track_id", new TableInfo.Column("artist_track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_track_title", new TableInfo.Column("artist_track_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_track_url", new TableInfo.Column("artist_track_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_track_album_title", new TableInfo.Column("artist_track_album_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_track_album_image_url", new TableInfo.Column("artist_track_album_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_track_album_thumb_url", new TableInfo.Column("artist_track_album_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_track_is_playable", new TableInfo.Column("artist_track_is_playable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistTrack.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArtistTrack = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArtistTrack.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("artist_id")));
        final Set<TableInfo.Index> _indicesArtistTrack = new LinkedHashSet<TableInfo.Index>(1);
        _indicesArtistTrack.add(new TableInfo.Index("index_artist_track_artist_id", false, CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoArtistTrack = new TableInfo("artist_track", _columnsArtistTrack, _foreignKeysArtistTrack, _indicesArtistTrack);
        final TableInfo _existingArtistTrack = TableInfo.read(connection, "artist_track");
        if (!_infoArtistTrack.equals(_existingArtistTrack)) {
          return new RoomOpenDelegate.ValidationResult(false, "artist_track(com.dalneno.android.base.dataprovider.model.ArtistTrack).\n"
                  + " Expected:\n" + _infoArtistTrack + "\n"
                  + " Found:\n" + _existingArtistTrack);
        }
        // The expected column artist_video_video_url must match the DDL spelling exactly, since
        // lookups in the column map are by name.
        final Map<String, TableInfo.Column> _columnsArtistVideo = new LinkedHashMap<String, TableInfo.Column>(6);
        _columnsArtistVideo.put("artist_video_id", new TableInfo.Column("artist_video_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistVideo.put("artist_video_title", new TableInfo.Column("artist_video_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistVideo.put("artist_video_image_url", new TableInfo.Column("artist_video_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistVideo.put("artist_video_thumb_url", new TableInfo.Column("artist_video_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistVideo.put("artist_video_video_url", new TableInfo.Column("artist_video_video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtistVideo.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysArtistVideo = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArtistVideo.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("artist_id")));
        final Set<TableInfo.Index> _indicesArtistVideo = new LinkedHashSet<TableInfo.Index>(1);
        _indicesArtistVideo.add(new TableInfo.Index("index_artist_video_artist_id", false, CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoArtistVideo = new TableInfo("artist_video", _columnsArtistVideo, _foreignKeysArtistVideo, _indicesArtistVideo);
        final TableInfo _existingArtistVideo = TableInfo.read(connection, "artist_video");
        if (!_infoArtistVideo.equals(_existingArtistVideo)) {
          return new RoomOpenDelegate.ValidationResult(false, "artist_video(com.dalneno.android.base.dataprovider.model.ArtistVideo).\n Expected:\n"
                  + _infoArtistVideo + "\n Found:\n" + _existingArtistVideo);
        }
        // change_metadata has no foreign keys and no indices, so both sets are empty and the live
        // table must have none either.
        final Map<String, TableInfo.Column> _columnsChangeMetadata = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsChangeMetadata.put("change_metadata_id", new TableInfo.Column("change_metadata_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeMetadata.put("change_metadata_table", new TableInfo.Column("change_metadata_table", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeMetadata.put("change_metadata_time", new TableInfo.Column("change_metadata_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeMetadata.put("change_metadata_count", new TableInfo.Column("change_metadata_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChangeMetadata = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChangeMetadata = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoChangeMetadata = new TableInfo("change_metadata", _columnsChangeMetadata, _foreignKeysChangeMetadata, _indicesChangeMetadata);
        final TableInfo _existingChangeMetadata = TableInfo.read(connection, "change_metadata");
        if (!_infoChangeMetadata.equals(_existingChangeMetadata)) {
          return new RoomOpenDelegate.ValidationResult(false, "change_metadata(com.dalneno.android.base.dataprovider.model.ChangeMetadata).\n"
                  + " Expected:\n" + _infoChangeMetadata + "\n"
                  + " Found:\n" + _existingChangeMetadata);
        }
        // The single foreign key targets event_review_metadata through a column of the same name,
        // and the index name repeats that column after the table name.
        final Map<String, TableInfo.Column> _columnsEventReview = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsEventReview.put("event_review_id", new TableInfo.Column("event_review_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReview.put("event_review_rank", new TableInfo.Column("event_review_rank", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReview.put("event_review_comment", new TableInfo.Column("event_review_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReview.put("event_review_time", new TableInfo.Column("event_review_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReview.put("event_review_metadata_id", new TableInfo.Column("event_review_metadata_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventReview = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEventReview.add(new TableInfo.ForeignKey("event_review_metadata", "NO ACTION", "NO ACTION", CollectionsKt.listOf("event_review_metadata_id"), CollectionsKt.listOf("event_review_metadata_id")));
        final Set<TableInfo.Index> _indicesEventReview = new LinkedHashSet<TableInfo.Index>(1);
        _indicesEventReview.add(new TableInfo.Index("index_event_review_event_review_metadata_id", false, CollectionsKt.listOf("event_review_metadata_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoEventReview = new TableInfo("event_review", _columnsEventReview, _foreignKeysEventReview, _indicesEventReview);
        final TableInfo _existingEventReview = TableInfo.read(connection, "event_review");
        if (!_infoEventReview.equals(_existingEventReview)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_review(com.dalneno.android.base.dataprovider.model.EventReview).\n Expected:\n"
                  + _infoEventReview + "\n Found:\n" + _existingEventReview);
        }
        // All four columns are NOT NULL, and only the id holds a primary key position.
        final Map<String, TableInfo.Column> _columnsEventReviewMetadata = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsEventReviewMetadata.put("event_review_metadata_id", new TableInfo.Column("event_review_metadata_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadata.put("event_review_metadata_is_rank_enabled", new TableInfo.Column("event_review_metadata_is_rank_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadata.put("event_review_metadata_is_comment_enabled", new TableInfo.Column("event_review_metadata_is_comment_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadata.put("event_review_metadata_order", new TableInfo.Column("event_review_metadata_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventReviewMetadata = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEventReviewMetadata = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoEventReviewMetadata = new TableInfo("event_review_metadata", _columnsEventReviewMetadata, _foreignKeysEventReviewMetadata, _indicesEventReviewMetadata);
        final TableInfo _existingEventReviewMetadata = TableInfo.read(connection, "event_review_metadata");
        if (!_infoEventReviewMetadata.equals(_existingEventReviewMetadata)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_review_metadata(com.dalneno.android.base.dataprovider.model.EventReviewMetadata).\n Expected:\n"
                  + _infoEventReviewMetadata + "\n Found:\n" + _existingEventReviewMetadata);
        }
        // Five columns, with the comment hint and language as NOT NULL TEXT; its foreign key and
        // index both use event_review_metadata_id.
        final Map<String, TableInfo.Column> _columnsEventReviewMetadataLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsEventReviewMetadataLocalized.put("event_review_metadata_localized_id", new TableInfo.Column("event_review_metadata_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadataLocalized.put("event_review_metadata_localized_title", new TableInfo.Column("event_review_metadata_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadataLocalized.put("event_review_metadata_localized_comment_hint", new TableInfo.Column("event_review_metadata_localized_comment_hint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadataLocalized.put("event_review_metadata_localized_language", new TableInfo.Column("event_review_metadata_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReviewMetadataLocalized.put("event_review_metadata_id", new TableInfo.Column("event_review_metadata_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventReviewMetadataLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEventReviewMetadataLocalized.add(new TableInfo.ForeignKey("event_review_metadata", "NO ACTION", "NO ACTION", CollectionsKt.listOf("event_review_metadata_id"), CollectionsKt.listOf("event_review_metadata_id")));
        final Set<TableInfo.Index> _indicesEventReviewMetadataLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesEventReviewMetadataLocalized.add(new TableInfo.Index("index_event_review_metadata_localized_event_review_metadata_id", false, CollectionsKt.listOf("event_review_metadata_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoEventReviewMetadataLocalized = new TableInfo("event_review_metadata_localized", _columnsEventReviewMetadataLocalized, _foreignKeysEventReviewMetadataLocalized, _indicesEventReviewMetadataLocalized);
        final TableInfo _existingEventReviewMetadataLocalized = TableInfo.read(connection, "event_review_metadata_localized");
        if (!_infoEventReviewMetadataLocalized.equals(_existingEventReviewMetadataLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_review_metadata_localized(com.dalneno.android.base.dataprovider.model.EventReviewMetadataLocalized).\n Expected:\n"
                  + _infoEventReviewMetadataLocalized + "\n Found:\n" + _existingEventReviewMetadataLocalized);
        }
        // Three columns and no foreign keys or indices: the smallest parent table checked here
        // apart from partner_type.
        final Map<String, TableInfo.Column> _columnsInfo = new LinkedHashMap<String, TableInfo.Column>(3);
        _columnsInfo.put("info_id", new TableInfo.Column("info_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("info_image_url", new TableInfo.Column("info_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("info_thumb_url", new TableInfo.Column("info_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInfo = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesInfo = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoInfo = new TableInfo("info", _columnsInfo, _foreignKeysInfo, _indicesInfo);
        final TableInfo _existingInfo = TableInfo.read(connection, "info");
        if (!_infoInfo.equals(_existingInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "info(com.dalneno.android.base.dataprovider.model.Info).\n Expected:\n"
                  + _infoInfo + "\n Found:\n" + _existingInfo);
        }
        // info_localized must carry exactly one foreign key to info and one index on info_id.
        final Map<String, TableInfo.Column> _columnsInfoLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsInfoLocalized.put("info_localized_id", new TableInfo.Column("info_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoLocalized.put("info_localized_language", new TableInfo.Column("info_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoLocalized.put("info_localized_title", new TableInfo.Column("info_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoLocalized.put("info_localized_content", new TableInfo.Column("info_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfoLocalized.put("info_id", new TableInfo.Column("info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInfoLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInfoLocalized.add(new TableInfo.ForeignKey("info", "NO ACTION", "NO ACTION", CollectionsKt.listOf("info_id"), CollectionsKt.listOf("info_id")));
        final Set<TableInfo.Index> _indicesInfoLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesInfoLocalized.add(new TableInfo.Index("index_info_localized_info_id", false, CollectionsKt.listOf("info_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoInfoLocalized = new TableInfo("info_localized", _columnsInfoLocalized, _foreignKeysInfoLocalized, _indicesInfoLocalized);
        final TableInfo _existingInfoLocalized = TableInfo.read(connection, "info_localized");
        if (!_infoInfoLocalized.equals(_existingInfoLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "info_localized(com.dalneno.android.base.dataprovider.model.InfoLocalized).\n Expected:\n"
                  + _infoInfoLocalized + "\n Found:\n" + _existingInfoLocalized);
        }
        // The expected name live_stream__url, with two underscores, matches the DDL; any
        // difference here reports the live_stream table as a mismatch.
        final Map<String, TableInfo.Column> _columnsLiveStream = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsLiveStream.put("live_stream_id", new TableInfo.Column("live_stream_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStream.put("live_stream_image_url", new TableInfo.Column("live_stream_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStream.put("live_stream_thumb_url", new TableInfo.Column("live_stream_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStream.put("live_stream__url", new TableInfo.Column("live_stream__url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLiveStream = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLiveStream = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStream = new TableInfo("live_stream", _columnsLiveStream, _foreignKeysLiveStream, _indicesLiveStream);
        final TableInfo _existingLiveStream = TableInfo.read(connection, "live_stream");
        if (!_infoLiveStream.equals(_existingLiveStream)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_stream(com.dalneno.android.base.dataprovider.model.LiveStream).\n Expected:\n"
                  + _infoLiveStream + "\n Found:\n" + _existingLiveStream);
        }
        // The live_stream_id foreign key and its index are both expected, as in every *_localized
        // table.
        final Map<String, TableInfo.Column> _columnsLiveStreamLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsLiveStreamLocalized.put("live_stream_localized_id", new TableInfo.Column("live_stream_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamLocalized.put("live_stream_localized_language", new TableInfo.Column("live_stream_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamLocalized.put("live_stream_localized_title", new TableInfo.Column("live_stream_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamLocalized.put("live_stream_localized_description", new TableInfo.Column("live_stream_localized_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamLocalized.put("live_stream_id", new TableInfo.Column("live_stream_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLiveStreamLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLiveStreamLocalized.add(new TableInfo.ForeignKey("live_stream", "NO ACTION", "NO ACTION", CollectionsKt.listOf("live_stream_id"), CollectionsKt.listOf("live_stream_id")));
        final Set<TableInfo.Index> _indicesLiveStreamLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesLiveStreamLocalized.add(new TableInfo.Index("index_live_stream_localized_live_stream_id", false, CollectionsKt.listOf("live_stream_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoLiveStreamLocalized = new TableInfo("live_stream_localized", _columnsLiveStreamLocalized, _foreignKeysLiveStreamLocalized, _indicesLiveStreamLocalized);
        final TableInfo _existingLiveStreamLocalized = TableInfo.read(connection, "live_stream_localized");
        if (!_infoLiveStreamLocalized.equals(_existingLiveStreamLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_stream_localized(com.dalneno.android.base.dataprovider.model.LiveStreamLocalized).\n Expected:\n"
                  + _infoLiveStreamLocalized + "\n Found:\n" + _existingLiveStreamLocalized);
        }
        // Twelve expected columns, all with the not-null flag true, mirroring the all-NOT-NULL map
        // DDL.
        final Map<String, TableInfo.Column> _columnsMap = new LinkedHashMap<String, TableInfo.Column>(12);
        _columnsMap.put("map_id", new TableInfo.Column("map_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_image_url", new TableInfo.Column("map_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_thumb_url", new TableInfo.Column("map_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_latitude", new TableInfo.Column("map_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_longitude", new TableInfo.Column("map_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_is_interactive", new TableInfo.Column("map_is_interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_is_overlay_enabled", new TableInfo.Column("map_is_overlay_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_image_anchor_x", new TableInfo.Column("map_image_anchor_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_image_anchor_y", new TableInfo.Column("map_image_anchor_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_image_bearing", new TableInfo.Column("map_image_bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_image_width_meters", new TableInfo.Column("map_image_width_meters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMap.put("map_image_height_meters", new TableInfo.Column("map_image_height_meters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMap = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMap = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoMap = new TableInfo("map", _columnsMap, _foreignKeysMap, _indicesMap);
        final TableInfo _existingMap = TableInfo.read(connection, "map");
        if (!_infoMap.equals(_existingMap)) {
          return new RoomOpenDelegate.ValidationResult(false, "map(com.dalneno.android.base.dataprovider.model.Map).\n Expected:\n"
                  + _infoMap + "\n Found:\n" + _existingMap);
        }
        // map_localized expects a single foreign key to map plus the matching index.
        final Map<String, TableInfo.Column> _columnsMapLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsMapLocalized.put("map_localized_id", new TableInfo.Column("map_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLocalized.put("map_localized_language", new TableInfo.Column("map_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLocalized.put("map_localized_title", new TableInfo.Column("map_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLocalized.put("map_id", new TableInfo.Column("map_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMapLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMapLocalized.add(new TableInfo.ForeignKey("map", "NO ACTION", "NO ACTION", CollectionsKt.listOf("map_id"), CollectionsKt.listOf("map_id")));
        final Set<TableInfo.Index> _indicesMapLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMapLocalized.add(new TableInfo.Index("index_map_localized_map_id", false, CollectionsKt.listOf("map_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMapLocalized = new TableInfo("map_localized", _columnsMapLocalized, _foreignKeysMapLocalized, _indicesMapLocalized);
        final TableInfo _existingMapLocalized = TableInfo.read(connection, "map_localized");
        if (!_infoMapLocalized.equals(_existingMapLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "map_localized(com.dalneno.android.base.dataprovider.model.MapLocalized).\n Expected:\n"
                  + _infoMapLocalized + "\n Found:\n" + _existingMapLocalized);
        }
        // The not-null flag is false for map_poi_place_name, map_poi_category_id and user_id,
        // matching the three DDL columns declared without NOT NULL; for example, "TEXT" with false
        // describes map_poi_place_name TEXT.
        final Map<String, TableInfo.Column> _columnsMapPoi = new LinkedHashMap<String, TableInfo.Column>(10);
        _columnsMapPoi.put("map_poi_id", new TableInfo.Column("map_poi_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_latitude", new TableInfo.Column("map_poi_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_longitude", new TableInfo.Column("map_poi_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_image_url", new TableInfo.Column("map_poi_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_thumb_url", new TableInfo.Column("map_poi_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_icon_url", new TableInfo.Column("map_poi_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_color", new TableInfo.Column("map_poi_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_place_name", new TableInfo.Column("map_poi_place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("map_poi_category_id", new TableInfo.Column("map_poi_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoi.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys from nullable columns, to map_poi_category and user, each with its own
        // index.
        final Set<TableInfo.ForeignKey> _foreignKeysMapPoi = new LinkedHashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMapPoi.add(new TableInfo.ForeignKey("map_poi_category", "NO ACTION", "NO ACTION", CollectionsKt.listOf("map_poi_category_id"), CollectionsKt.listOf("map_poi_category_id")));
        _foreignKeysMapPoi.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("user_id"), CollectionsKt.listOf("user_id")));
        final Set<TableInfo.Index> _indicesMapPoi = new LinkedHashSet<TableInfo.Index>(2);
        _indicesMapPoi.add(new TableInfo.Index("index_map_poi_map_poi_category_id", false, CollectionsKt.listOf("map_poi_category_id"), CollectionsKt.listOf("ASC")));
        _indicesMapPoi.add(new TableInfo.Index("index_map_poi_user_id", false, CollectionsKt.listOf("user_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMapPoi = new TableInfo("map_poi", _columnsMapPoi, _foreignKeysMapPoi, _indicesMapPoi);
        final TableInfo _existingMapPoi = TableInfo.read(connection, "map_poi");
        if (!_infoMapPoi.equals(_existingMapPoi)) {
          return new RoomOpenDelegate.ValidationResult(false, "map_poi(com.dalneno.android.base.dataprovider.model.MapPoi).\n Expected:\n"
                  + _infoMapPoi + "\n Found:\n" + _existingMapPoi);
        }
        // Two columns; map_id is expected NOT NULL with a foreign key to map and an index.
        final Map<String, TableInfo.Column> _columnsMapPoiCategory = new LinkedHashMap<String, TableInfo.Column>(2);
        _columnsMapPoiCategory.put("map_poi_category_id", new TableInfo.Column("map_poi_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiCategory.put("map_id", new TableInfo.Column("map_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMapPoiCategory = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMapPoiCategory.add(new TableInfo.ForeignKey("map", "NO ACTION", "NO ACTION", CollectionsKt.listOf("map_id"), CollectionsKt.listOf("map_id")));
        final Set<TableInfo.Index> _indicesMapPoiCategory = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMapPoiCategory.add(new TableInfo.Index("index_map_poi_category_map_id", false, CollectionsKt.listOf("map_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMapPoiCategory = new TableInfo("map_poi_category", _columnsMapPoiCategory, _foreignKeysMapPoiCategory, _indicesMapPoiCategory);
        final TableInfo _existingMapPoiCategory = TableInfo.read(connection, "map_poi_category");
        if (!_infoMapPoiCategory.equals(_existingMapPoiCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "map_poi_category(com.dalneno.android.base.dataprovider.model.MapPoiCategory).\n Expected:\n"
                  + _infoMapPoiCategory + "\n Found:\n" + _existingMapPoiCategory);
        }
        // Four columns and one foreign key to map_poi_category, following the *_localized pattern.
        final Map<String, TableInfo.Column> _columnsMapPoiCategoryLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsMapPoiCategoryLocalized.put("map_poi_category_localized_id", new TableInfo.Column("map_poi_category_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiCategoryLocalized.put("map_poi_category_localized_language", new TableInfo.Column("map_poi_category_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiCategoryLocalized.put("map_poi_category_localized_title", new TableInfo.Column("map_poi_category_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiCategoryLocalized.put("map_poi_category_id", new TableInfo.Column("map_poi_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMapPoiCategoryLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMapPoiCategoryLocalized.add(new TableInfo.ForeignKey("map_poi_category", "NO ACTION", "NO ACTION", CollectionsKt.listOf("map_poi_category_id"), CollectionsKt.listOf("map_poi_category_id")));
        final Set<TableInfo.Index> _indicesMapPoiCategoryLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMapPoiCategoryLocalized.add(new TableInfo.Index("index_map_poi_category_localized_map_poi_category_id", false, CollectionsKt.listOf("map_poi_category_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMapPoiCategoryLocalized = new TableInfo("map_poi_category_localized", _columnsMapPoiCategoryLocalized, _foreignKeysMapPoiCategoryLocalized, _indicesMapPoiCategoryLocalized);
        final TableInfo _existingMapPoiCategoryLocalized = TableInfo.read(connection, "map_poi_category_localized");
        if (!_infoMapPoiCategoryLocalized.equals(_existingMapPoiCategoryLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "map_poi_category_localized(com.dalneno.android.base.dataprovider.model.MapPoiCategoryLocalized).\n Expected:\n"
                  + _infoMapPoiCategoryLocalized + "\n Found:\n" + _existingMapPoiCategoryLocalized);
        }
        // The expected foreign key targets map_poi, whose ids come from AUTOINCREMENT.
        final Map<String, TableInfo.Column> _columnsMapPoiLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsMapPoiLocalized.put("map_poi_localized_id", new TableInfo.Column("map_poi_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiLocalized.put("map_poi_localized_language", new TableInfo.Column("map_poi_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiLocalized.put("map_poi_localized_title", new TableInfo.Column("map_poi_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiLocalized.put("map_poi_localized_description", new TableInfo.Column("map_poi_localized_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiLocalized.put("map_poi_id", new TableInfo.Column("map_poi_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMapPoiLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMapPoiLocalized.add(new TableInfo.ForeignKey("map_poi", "NO ACTION", "NO ACTION", CollectionsKt.listOf("map_poi_id"), CollectionsKt.listOf("map_poi_id")));
        final Set<TableInfo.Index> _indicesMapPoiLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMapPoiLocalized.add(new TableInfo.Index("index_map_poi_localized_map_poi_id", false, CollectionsKt.listOf("map_poi_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMapPoiLocalized = new TableInfo("map_poi_localized", _columnsMapPoiLocalized, _foreignKeysMapPoiLocalized, _indicesMapPoiLocalized);
        final TableInfo _existingMapPoiLocalized = TableInfo.read(connection, "map_poi_localized");
        if (!_infoMapPoiLocalized.equals(_existingMapPoiLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "map_poi_localized(com.dalneno.android.base.dataprovider.model.MapPoiLocalized).\n Expected:\n"
                  + _infoMapPoiLocalized + "\n Found:\n" + _existingMapPoiLocalized);
        }
        // market_latitude, market_longitude and map_id are expected with the not-null flag false.
        // The foreign key and index sets are empty, so map_id must stay a plain column in the live
        // table as well.
        final Map<String, TableInfo.Column> _columnsMarket = new LinkedHashMap<String, TableInfo.Column>(9);
        _columnsMarket.put("market_id", new TableInfo.Column("market_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_name", new TableInfo.Column("market_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_latitude", new TableInfo.Column("market_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_longitude", new TableInfo.Column("market_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_image_url", new TableInfo.Column("market_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_thumb_url", new TableInfo.Column("market_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_web_url", new TableInfo.Column("market_web_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("market_facebook_url", new TableInfo.Column("market_facebook_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("map_id", new TableInfo.Column("map_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMarket = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMarket = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoMarket = new TableInfo("market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        final TableInfo _existingMarket = TableInfo.read(connection, "market");
        if (!_infoMarket.equals(_existingMarket)) {
          return new RoomOpenDelegate.ValidationResult(false, "market(com.dalneno.android.base.dataprovider.model.Market).\n Expected:\n"
                  + _infoMarket + "\n Found:\n" + _existingMarket);
        }
        // Two foreign keys, to market and to product, and two matching indices; the link row
        // itself has only three columns.
        final Map<String, TableInfo.Column> _columnsMarketProduct = new LinkedHashMap<String, TableInfo.Column>(3);
        _columnsMarketProduct.put("market_product_id", new TableInfo.Column("market_product_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketProduct.put("market_id", new TableInfo.Column("market_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketProduct.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The capacity of 2 matches the two foreign keys added next, which point at different
        // parent tables.
        final Set<TableInfo.ForeignKey> _foreignKeysMarketProduct = new LinkedHashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMarketProduct.add(new TableInfo.ForeignKey("market", "NO ACTION", "NO ACTION", CollectionsKt.listOf("market_id"), CollectionsKt.listOf("market_id")));
        _foreignKeysMarketProduct.add(new TableInfo.ForeignKey("product", "NO ACTION", "NO ACTION", CollectionsKt.listOf("product_id"), CollectionsKt.listOf("product_id")));
        final Set<TableInfo.Index> _indicesMarketProduct = new LinkedHashSet<TableInfo.Index>(2);
        _indicesMarketProduct.add(new TableInfo.Index("index_market_product_market_id", false, CollectionsKt.listOf("market_id"), CollectionsKt.listOf("ASC")));
        _indicesMarketProduct.add(new TableInfo.Index("index_market_product_product_id", false, CollectionsKt.listOf("product_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMarketProduct = new TableInfo("market_product", _columnsMarketProduct, _foreignKeysMarketProduct, _indicesMarketProduct);
        final TableInfo _existingMarketProduct = TableInfo.read(connection, "market_product");
        if (!_infoMarketProduct.equals(_existingMarketProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "market_product(com.dalneno.android.base.dataprovider.model.MarketProduct).\n Expected:\n"
                  + _infoMarketProduct + "\n Found:\n" + _existingMarketProduct);
        }
        // Four columns and no foreign keys; categories are the root of the merchandise tables.
        final Map<String, TableInfo.Column> _columnsMerchandiseCategory = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsMerchandiseCategory.put("merchandise_category_id", new TableInfo.Column("merchandise_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategory.put("merchandise_category_image_url", new TableInfo.Column("merchandise_category_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategory.put("merchandise_category_thumb_url", new TableInfo.Column("merchandise_category_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategory.put("merchandise_category_url", new TableInfo.Column("merchandise_category_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMerchandiseCategory = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMerchandiseCategory = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchandiseCategory = new TableInfo("merchandise_category", _columnsMerchandiseCategory, _foreignKeysMerchandiseCategory, _indicesMerchandiseCategory);
        final TableInfo _existingMerchandiseCategory = TableInfo.read(connection, "merchandise_category");
        if (!_infoMerchandiseCategory.equals(_existingMerchandiseCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "merchandise_category(com.dalneno.android.base.dataprovider.model.MerchandiseCategory).\n Expected:\n"
                  + _infoMerchandiseCategory + "\n Found:\n" + _existingMerchandiseCategory);
        }
        // Five columns with one foreign key to merchandise_category and an index on that column.
        final Map<String, TableInfo.Column> _columnsMerchandiseCategoryLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsMerchandiseCategoryLocalized.put("merchandise_category_localized_id", new TableInfo.Column("merchandise_category_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategoryLocalized.put("merchandise_category_localized_language", new TableInfo.Column("merchandise_category_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategoryLocalized.put("merchandise_category_localized_name", new TableInfo.Column("merchandise_category_localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategoryLocalized.put("merchandise_category_localized_description", new TableInfo.Column("merchandise_category_localized_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseCategoryLocalized.put("merchandise_category_id", new TableInfo.Column("merchandise_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMerchandiseCategoryLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMerchandiseCategoryLocalized.add(new TableInfo.ForeignKey("merchandise_category", "NO ACTION", "NO ACTION", CollectionsKt.listOf("merchandise_category_id"), CollectionsKt.listOf("merchandise_category_id")));
        final Set<TableInfo.Index> _indicesMerchandiseCategoryLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMerchandiseCategoryLocalized.add(new TableInfo.Index("index_merchandise_category_localized_merchandise_category_id", false, CollectionsKt.listOf("merchandise_category_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMerchandiseCategoryLocalized = new TableInfo("merchandise_category_localized", _columnsMerchandiseCategoryLocalized, _foreignKeysMerchandiseCategoryLocalized, _indicesMerchandiseCategoryLocalized);
        final TableInfo _existingMerchandiseCategoryLocalized = TableInfo.read(connection, "merchandise_category_localized");
        if (!_infoMerchandiseCategoryLocalized.equals(_existingMerchandiseCategoryLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "merchandise_category_localized(com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized).\n Expected:\n"
                  + _infoMerchandiseCategoryLocalized + "\n Found:\n" + _existingMerchandiseCategoryLocalized);
        }
        // merchandise_product expects one foreign key to its category and no other references.
        final Map<String, TableInfo.Column> _columnsMerchandiseProduct = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsMerchandiseProduct.put("merchandise_product_id", new TableInfo.Column("merchandise_product_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProduct.put("merchandise_product_image_url", new TableInfo.Column("merchandise_product_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProduct.put("merchandise_product_thumb_url", new TableInfo.Column("merchandise_product_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProduct.put("merchandise_category_id", new TableInfo.Column("merchandise_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMerchandiseProduct = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMerchandiseProduct.add(new TableInfo.ForeignKey("merchandise_category", "NO ACTION", "NO ACTION", CollectionsKt.listOf("merchandise_category_id"), CollectionsKt.listOf("merchandise_category_id")));
        final Set<TableInfo.Index> _indicesMerchandiseProduct = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMerchandiseProduct.add(new TableInfo.Index("index_merchandise_product_merchandise_category_id", false, CollectionsKt.listOf("merchandise_category_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMerchandiseProduct = new TableInfo("merchandise_product", _columnsMerchandiseProduct, _foreignKeysMerchandiseProduct, _indicesMerchandiseProduct);
        final TableInfo _existingMerchandiseProduct = TableInfo.read(connection, "merchandise_product");
        if (!_infoMerchandiseProduct.equals(_existingMerchandiseProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "merchandise_product(com.dalneno.android.base.dataprovider.model.MerchandiseProduct).\n Expected:\n"
                  + _infoMerchandiseProduct + "\n Found:\n" + _existingMerchandiseProduct);
        }
        // Seven columns; merchandise_product_localized_price is expected as TEXT, so changing its
        // DDL to a numeric type would fail this check.
        final Map<String, TableInfo.Column> _columnsMerchandiseProductLocalized = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsMerchandiseProductLocalized.put("merchandise_product_localized_id", new TableInfo.Column("merchandise_product_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProductLocalized.put("merchandise_product_localized_language", new TableInfo.Column("merchandise_product_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProductLocalized.put("merchandise_product_localized_name", new TableInfo.Column("merchandise_product_localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProductLocalized.put("merchandise_product_localized_description", new TableInfo.Column("merchandise_product_localized_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProductLocalized.put("merchandise_product_localized_url", new TableInfo.Column("merchandise_product_localized_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProductLocalized.put("merchandise_product_localized_price", new TableInfo.Column("merchandise_product_localized_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseProductLocalized.put("merchandise_product_id", new TableInfo.Column("merchandise_product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMerchandiseProductLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMerchandiseProductLocalized.add(new TableInfo.ForeignKey("merchandise_product", "NO ACTION", "NO ACTION", CollectionsKt.listOf("merchandise_product_id"), CollectionsKt.listOf("merchandise_product_id")));
        final Set<TableInfo.Index> _indicesMerchandiseProductLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesMerchandiseProductLocalized.add(new TableInfo.Index("index_merchandise_product_localized_merchandise_product_id", false, CollectionsKt.listOf("merchandise_product_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoMerchandiseProductLocalized = new TableInfo("merchandise_product_localized", _columnsMerchandiseProductLocalized, _foreignKeysMerchandiseProductLocalized, _indicesMerchandiseProductLocalized);
        final TableInfo _existingMerchandiseProductLocalized = TableInfo.read(connection, "merchandise_product_localized");
        if (!_infoMerchandiseProductLocalized.equals(_existingMerchandiseProductLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "merchandise_product_localized(com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized).\n Expected:\n"
                  + _infoMerchandiseProductLocalized + "\n Found:\n" + _existingMerchandiseProductLocalized);
        }
        // Five columns, with news_date an INTEGER, and no foreign keys.
        final Map<String, TableInfo.Column> _columnsNews = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsNews.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("news_date", new TableInfo.Column("news_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("news_url", new TableInfo.Column("news_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("news_image_url", new TableInfo.Column("news_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("news_thumb_url", new TableInfo.Column("news_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNews = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNews = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(connection, "news");
        if (!_infoNews.equals(_existingNews)) {
          return new RoomOpenDelegate.ValidationResult(false, "news(com.dalneno.android.base.dataprovider.model.News).\n Expected:\n"
                  + _infoNews + "\n Found:\n" + _existingNews);
        }
        // One foreign key to news and one index on news_id.
        final Map<String, TableInfo.Column> _columnsNewsLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsNewsLocalized.put("news_localized_id", new TableInfo.Column("news_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsLocalized.put("news_localized_language", new TableInfo.Column("news_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsLocalized.put("news_localized_title", new TableInfo.Column("news_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsLocalized.put("news_localized_content", new TableInfo.Column("news_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsLocalized.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNewsLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNewsLocalized.add(new TableInfo.ForeignKey("news", "NO ACTION", "NO ACTION", CollectionsKt.listOf("news_id"), CollectionsKt.listOf("news_id")));
        final Set<TableInfo.Index> _indicesNewsLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesNewsLocalized.add(new TableInfo.Index("index_news_localized_news_id", false, CollectionsKt.listOf("news_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoNewsLocalized = new TableInfo("news_localized", _columnsNewsLocalized, _foreignKeysNewsLocalized, _indicesNewsLocalized);
        final TableInfo _existingNewsLocalized = TableInfo.read(connection, "news_localized");
        if (!_infoNewsLocalized.equals(_existingNewsLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "news_localized(com.dalneno.android.base.dataprovider.model.NewsLocalized).\n Expected:\n"
                  + _infoNewsLocalized + "\n Found:\n" + _existingNewsLocalized);
        }
        // Six columns; the foreign key to partner_type is expected with its index named
        // index_partner_partner_type_id.
        final Map<String, TableInfo.Column> _columnsPartner = new LinkedHashMap<String, TableInfo.Column>(6);
        _columnsPartner.put("partner_id", new TableInfo.Column("partner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("partner_name", new TableInfo.Column("partner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("partner_url", new TableInfo.Column("partner_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("partner_image_url", new TableInfo.Column("partner_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("partner_thumb_url", new TableInfo.Column("partner_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("partner_type_id", new TableInfo.Column("partner_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPartner = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartner.add(new TableInfo.ForeignKey("partner_type", "NO ACTION", "NO ACTION", CollectionsKt.listOf("partner_type_id"), CollectionsKt.listOf("partner_type_id")));
        final Set<TableInfo.Index> _indicesPartner = new LinkedHashSet<TableInfo.Index>(1);
        _indicesPartner.add(new TableInfo.Index("index_partner_partner_type_id", false, CollectionsKt.listOf("partner_type_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoPartner = new TableInfo("partner", _columnsPartner, _foreignKeysPartner, _indicesPartner);
        final TableInfo _existingPartner = TableInfo.read(connection, "partner");
        if (!_infoPartner.equals(_existingPartner)) {
          return new RoomOpenDelegate.ValidationResult(false, "partner(com.dalneno.android.base.dataprovider.model.Partner).\n Expected:\n"
                  + _infoPartner + "\n Found:\n" + _existingPartner);
        }
        // A single-column table, hence a column map capacity of 1 and empty foreign key and index
        // sets.
        final Map<String, TableInfo.Column> _columnsPartnerType = new LinkedHashMap<String, TableInfo.Column>(1);
        _columnsPartnerType.put("partner_type_id", new TableInfo.Column("partner_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPartnerType = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPartnerType = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerType = new TableInfo("partner_type", _columnsPartnerType, _foreignKeysPartnerType, _indicesPartnerType);
        final TableInfo _existingPartnerType = TableInfo.read(connection, "partner_type");
        if (!_infoPartnerType.equals(_existingPartnerType)) {
          return new RoomOpenDelegate.ValidationResult(false, "partner_type(com.dalneno.android.base.dataprovider.model.PartnerType).\n Expected:\n"
                  + _infoPartnerType + "\n Found:\n" + _existingPartnerType);
        }
        // Four columns linking names per language back to partner_type.
        final Map<String, TableInfo.Column> _columnsPartnerTypeLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsPartnerTypeLocalized.put("partner_type_localized_id", new TableInfo.Column("partner_type_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerTypeLocalized.put("partner_type_localized_language", new TableInfo.Column("partner_type_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerTypeLocalized.put("partner_type_localized_name", new TableInfo.Column("partner_type_localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerTypeLocalized.put("partner_type_id", new TableInfo.Column("partner_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPartnerTypeLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartnerTypeLocalized.add(new TableInfo.ForeignKey("partner_type", "NO ACTION", "NO ACTION", CollectionsKt.listOf("partner_type_id"), CollectionsKt.listOf("partner_type_id")));
        final Set<TableInfo.Index> _indicesPartnerTypeLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesPartnerTypeLocalized.add(new TableInfo.Index("index_partner_type_localized_partner_type_id", false, CollectionsKt.listOf("partner_type_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoPartnerTypeLocalized = new TableInfo("partner_type_localized", _columnsPartnerTypeLocalized, _foreignKeysPartnerTypeLocalized, _indicesPartnerTypeLocalized);
        final TableInfo _existingPartnerTypeLocalized = TableInfo.read(connection, "partner_type_localized");
        if (!_infoPartnerTypeLocalized.equals(_existingPartnerTypeLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "partner_type_localized(com.dalneno.android.base.dataprovider.model.PartnerTypeLocalized).\n Expected:\n"
                  + _infoPartnerTypeLocalized + "\n Found:\n" + _existingPartnerTypeLocalized);
        }
        // Seven columns; sender_id and recipient_id are both NOT NULL integers that reference
        // user.
        final Map<String, TableInfo.Column> _columnsPrivateMessage = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsPrivateMessage.put("private_message_id", new TableInfo.Column("private_message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMessage.put("private_message_global_id", new TableInfo.Column("private_message_global_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMessage.put("private_message_date", new TableInfo.Column("private_message_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMessage.put("private_message_content", new TableInfo.Column("private_message_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMessage.put("private_message_delivery_status", new TableInfo.Column("private_message_delivery_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMessage.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMessage.put("recipient_id", new TableInfo.Column("recipient_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPrivateMessage = new LinkedHashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys name user.user_id as the parent column but differ in the child column.
        // ForeignKey equality covers the child columns, so the set keeps both entries instead of
        // merging them.
        _foreignKeysPrivateMessage.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("sender_id"), CollectionsKt.listOf("user_id")));
        _foreignKeysPrivateMessage.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("recipient_id"), CollectionsKt.listOf("user_id")));
        final Set<TableInfo.Index> _indicesPrivateMessage = new LinkedHashSet<TableInfo.Index>(2);
        _indicesPrivateMessage.add(new TableInfo.Index("index_private_message_sender_id", false, CollectionsKt.listOf("sender_id"), CollectionsKt.listOf("ASC")));
        _indicesPrivateMessage.add(new TableInfo.Index("index_private_message_recipient_id", false, CollectionsKt.listOf("recipient_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoPrivateMessage = new TableInfo("private_message", _columnsPrivateMessage, _foreignKeysPrivateMessage, _indicesPrivateMessage);
        final TableInfo _existingPrivateMessage = TableInfo.read(connection, "private_message");
        if (!_infoPrivateMessage.equals(_existingPrivateMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "private_message(com.dalneno.android.base.dataprovider.model.PrivateMessage).\n Expected:\n"
                  + _infoPrivateMessage + "\n Found:\n" + _existingPrivateMessage);
        }
        // Five columns, with the two date columns as NOT NULL integers.
        final Map<String, TableInfo.Column> _columnsProduct = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsProduct.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("product_image_url", new TableInfo.Column("product_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("product_thumb_url", new TableInfo.Column("product_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("product_date_from", new TableInfo.Column("product_date_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("product_date_to", new TableInfo.Column("product_date_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProduct = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProduct = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(connection, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "product(com.dalneno.android.base.dataprovider.model.Product).\n Expected:\n"
                  + _infoProduct + "\n Found:\n" + _existingProduct);
        }
        // The map is built in the order title, description, language, but equality of maps ignores
        // order, so only names and column details matter.
        final Map<String, TableInfo.Column> _columnsProductLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsProductLocalized.put("product_localized_id", new TableInfo.Column("product_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductLocalized.put("product_localized_title", new TableInfo.Column("product_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductLocalized.put("product_localized_description", new TableInfo.Column("product_localized_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductLocalized.put("product_localized_language", new TableInfo.Column("product_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductLocalized.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProductLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductLocalized.add(new TableInfo.ForeignKey("product", "NO ACTION", "NO ACTION", CollectionsKt.listOf("product_id"), CollectionsKt.listOf("product_id")));
        final Set<TableInfo.Index> _indicesProductLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesProductLocalized.add(new TableInfo.Index("index_product_localized_product_id", false, CollectionsKt.listOf("product_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoProductLocalized = new TableInfo("product_localized", _columnsProductLocalized, _foreignKeysProductLocalized, _indicesProductLocalized);
        final TableInfo _existingProductLocalized = TableInfo.read(connection, "product_localized");
        if (!_infoProductLocalized.equals(_existingProductLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "product_localized(com.dalneno.android.base.dataprovider.model.ProductLocalized).\n Expected:\n"
                  + _infoProductLocalized + "\n Found:\n" + _existingProductLocalized);
        }
        // Four columns and no foreign keys; quiz is the root of the quiz tables.
        final Map<String, TableInfo.Column> _columnsQuiz = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsQuiz.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("quiz_image_url", new TableInfo.Column("quiz_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("quiz_thumb_url", new TableInfo.Column("quiz_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("quiz_is_completed", new TableInfo.Column("quiz_is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuiz = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQuiz = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoQuiz = new TableInfo("quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(connection, "quiz");
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz(com.dalneno.android.base.dataprovider.model.Quiz).\n Expected:\n"
                  + _infoQuiz + "\n Found:\n" + _existingQuiz);
        }
        // Five columns; the foreign key points at quiz_question, the table between quiz and its
        // answers.
        final Map<String, TableInfo.Column> _columnsQuizAnswer = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsQuizAnswer.put("quiz_answer_id", new TableInfo.Column("quiz_answer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswer.put("quiz_answer_is_correct", new TableInfo.Column("quiz_answer_is_correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswer.put("quiz_answer_order", new TableInfo.Column("quiz_answer_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswer.put("quiz_answer_is_answered", new TableInfo.Column("quiz_answer_is_answered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswer.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizAnswer = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizAnswer.add(new TableInfo.ForeignKey("quiz_question", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_question_id"), CollectionsKt.listOf("quiz_question_id")));
        final Set<TableInfo.Index> _indicesQuizAnswer = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizAnswer.add(new TableInfo.Index("index_quiz_answer_quiz_question_id", false, CollectionsKt.listOf("quiz_question_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizAnswer = new TableInfo("quiz_answer", _columnsQuizAnswer, _foreignKeysQuizAnswer, _indicesQuizAnswer);
        final TableInfo _existingQuizAnswer = TableInfo.read(connection, "quiz_answer");
        if (!_infoQuizAnswer.equals(_existingQuizAnswer)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_answer(com.dalneno.android.base.dataprovider.model.QuizAnswer).\n Expected:\n"
                  + _infoQuizAnswer + "\n Found:\n" + _existingQuizAnswer);
        }
        // Answer text per language, with one foreign key to quiz_answer.
        final Map<String, TableInfo.Column> _columnsQuizAnswerLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsQuizAnswerLocalized.put("quiz_answer_localized_id", new TableInfo.Column("quiz_answer_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswerLocalized.put("quiz_answer_localized_content", new TableInfo.Column("quiz_answer_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswerLocalized.put("quiz_answer_localized_language", new TableInfo.Column("quiz_answer_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswerLocalized.put("quiz_answer_id", new TableInfo.Column("quiz_answer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizAnswerLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizAnswerLocalized.add(new TableInfo.ForeignKey("quiz_answer", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_answer_id"), CollectionsKt.listOf("quiz_answer_id")));
        final Set<TableInfo.Index> _indicesQuizAnswerLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizAnswerLocalized.add(new TableInfo.Index("index_quiz_answer_localized_quiz_answer_id", false, CollectionsKt.listOf("quiz_answer_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizAnswerLocalized = new TableInfo("quiz_answer_localized", _columnsQuizAnswerLocalized, _foreignKeysQuizAnswerLocalized, _indicesQuizAnswerLocalized);
        final TableInfo _existingQuizAnswerLocalized = TableInfo.read(connection, "quiz_answer_localized");
        if (!_infoQuizAnswerLocalized.equals(_existingQuizAnswerLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_answer_localized(com.dalneno.android.base.dataprovider.model.QuizAnswerLocalized).\n Expected:\n"
                  + _infoQuizAnswerLocalized + "\n Found:\n" + _existingQuizAnswerLocalized);
        }
        // quiz_localized expects a single foreign key to quiz.
        final Map<String, TableInfo.Column> _columnsQuizLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsQuizLocalized.put("quiz_localized_id", new TableInfo.Column("quiz_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLocalized.put("quiz_localized_title", new TableInfo.Column("quiz_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLocalized.put("quiz_localized_content", new TableInfo.Column("quiz_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLocalized.put("quiz_localized_language", new TableInfo.Column("quiz_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLocalized.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizLocalized.add(new TableInfo.ForeignKey("quiz", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_id"), CollectionsKt.listOf("quiz_id")));
        final Set<TableInfo.Index> _indicesQuizLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizLocalized.add(new TableInfo.Index("index_quiz_localized_quiz_id", false, CollectionsKt.listOf("quiz_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizLocalized = new TableInfo("quiz_localized", _columnsQuizLocalized, _foreignKeysQuizLocalized, _indicesQuizLocalized);
        final TableInfo _existingQuizLocalized = TableInfo.read(connection, "quiz_localized");
        if (!_infoQuizLocalized.equals(_existingQuizLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_localized(com.dalneno.android.base.dataprovider.model.QuizLocalized).\n Expected:\n"
                  + _infoQuizLocalized + "\n Found:\n" + _existingQuizLocalized);
        }
        // Three columns: id, order, and the NOT NULL quiz_id that carries the foreign key.
        final Map<String, TableInfo.Column> _columnsQuizQuestion = new LinkedHashMap<String, TableInfo.Column>(3);
        _columnsQuizQuestion.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestion.put("quiz_question_order", new TableInfo.Column("quiz_question_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestion.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizQuestion = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizQuestion.add(new TableInfo.ForeignKey("quiz", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_id"), CollectionsKt.listOf("quiz_id")));
        final Set<TableInfo.Index> _indicesQuizQuestion = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizQuestion.add(new TableInfo.Index("index_quiz_question_quiz_id", false, CollectionsKt.listOf("quiz_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizQuestion = new TableInfo("quiz_question", _columnsQuizQuestion, _foreignKeysQuizQuestion, _indicesQuizQuestion);
        final TableInfo _existingQuizQuestion = TableInfo.read(connection, "quiz_question");
        if (!_infoQuizQuestion.equals(_existingQuizQuestion)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_question(com.dalneno.android.base.dataprovider.model.QuizQuestion).\n Expected:\n"
                  + _infoQuizQuestion + "\n Found:\n" + _existingQuizQuestion);
        }
        // Question text per language, keyed to quiz_question_id.
        final Map<String, TableInfo.Column> _columnsQuizQuestionLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsQuizQuestionLocalized.put("quiz_question_localized_id", new TableInfo.Column("quiz_question_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionLocalized.put("quiz_question_localized_content", new TableInfo.Column("quiz_question_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionLocalized.put("quiz_question_localized_language", new TableInfo.Column("quiz_question_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionLocalized.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizQuestionLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizQuestionLocalized.add(new TableInfo.ForeignKey("quiz_question", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_question_id"), CollectionsKt.listOf("quiz_question_id")));
        final Set<TableInfo.Index> _indicesQuizQuestionLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizQuestionLocalized.add(new TableInfo.Index("index_quiz_question_localized_quiz_question_id", false, CollectionsKt.listOf("quiz_question_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizQuestionLocalized = new TableInfo("quiz_question_localized", _columnsQuizQuestionLocalized, _foreignKeysQuizQuestionLocalized, _indicesQuizQuestionLocalized);
        final TableInfo _existingQuizQuestionLocalized = TableInfo.read(connection, "quiz_question_localized");
        if (!_infoQuizQuestionLocalized.equals(_existingQuizQuestionLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_question_localized(com.dalneno.android.base.dataprovider.model.QuizQuestionLocalized).\n Expected:\n"
                  + _infoQuizQuestionLocalized + "\n Found:\n" + _existingQuizQuestionLocalized);
        }
        // quiz_result_min_correct_answers is expected as a NOT NULL INTEGER.
        final Map<String, TableInfo.Column> _columnsQuizResult = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsQuizResult.put("quiz_result_id", new TableInfo.Column("quiz_result_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResult.put("quiz_result_image_url", new TableInfo.Column("quiz_result_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResult.put("quiz_result_thumb_url", new TableInfo.Column("quiz_result_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResult.put("quiz_result_min_correct_answers", new TableInfo.Column("quiz_result_min_correct_answers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResult.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizResult = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizResult.add(new TableInfo.ForeignKey("quiz", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_id"), CollectionsKt.listOf("quiz_id")));
        final Set<TableInfo.Index> _indicesQuizResult = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizResult.add(new TableInfo.Index("index_quiz_result_quiz_id", false, CollectionsKt.listOf("quiz_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizResult = new TableInfo("quiz_result", _columnsQuizResult, _foreignKeysQuizResult, _indicesQuizResult);
        final TableInfo _existingQuizResult = TableInfo.read(connection, "quiz_result");
        if (!_infoQuizResult.equals(_existingQuizResult)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_result(com.dalneno.android.base.dataprovider.model.QuizResult).\n Expected:\n"
                  + _infoQuizResult + "\n Found:\n" + _existingQuizResult);
        }
        // Result text per language, keyed to quiz_result_id.
        final Map<String, TableInfo.Column> _columnsQuizResultLocalized = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsQuizResultLocalized.put("quiz_result_localized_id", new TableInfo.Column("quiz_result_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResultLocalized.put("quiz_result_localized_title", new TableInfo.Column("quiz_result_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResultLocalized.put("quiz_result_localized_content", new TableInfo.Column("quiz_result_localized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResultLocalized.put("quiz_result_localized_language", new TableInfo.Column("quiz_result_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResultLocalized.put("quiz_result_id", new TableInfo.Column("quiz_result_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuizResultLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizResultLocalized.add(new TableInfo.ForeignKey("quiz_result", "NO ACTION", "NO ACTION", CollectionsKt.listOf("quiz_result_id"), CollectionsKt.listOf("quiz_result_id")));
        final Set<TableInfo.Index> _indicesQuizResultLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesQuizResultLocalized.add(new TableInfo.Index("index_quiz_result_localized_quiz_result_id", false, CollectionsKt.listOf("quiz_result_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoQuizResultLocalized = new TableInfo("quiz_result_localized", _columnsQuizResultLocalized, _foreignKeysQuizResultLocalized, _indicesQuizResultLocalized);
        final TableInfo _existingQuizResultLocalized = TableInfo.read(connection, "quiz_result_localized");
        if (!_infoQuizResultLocalized.equals(_existingQuizResultLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "quiz_result_localized(com.dalneno.android.base.dataprovider.model.QuizResultLocalized).\n Expected:\n"
                  + _infoQuizResultLocalized + "\n Found:\n" + _existingQuizResultLocalized);
        }
        // Seven columns; schedule_category_id and reminder_job_id are expected with the not-null
        // flag false, matching the DDL.
        final Map<String, TableInfo.Column> _columnsSchedule = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsSchedule.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("schedule_date_from", new TableInfo.Column("schedule_date_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("schedule_date_to", new TableInfo.Column("schedule_date_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("stage_id", new TableInfo.Column("stage_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("schedule_category_id", new TableInfo.Column("schedule_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("reminder_job_id", new TableInfo.Column("reminder_job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Three foreign keys, to stage, artist and schedule_category, each expected with its own
        // index in the next set.
        final Set<TableInfo.ForeignKey> _foreignKeysSchedule = new LinkedHashSet<TableInfo.ForeignKey>(3);
        _foreignKeysSchedule.add(new TableInfo.ForeignKey("stage", "NO ACTION", "NO ACTION", CollectionsKt.listOf("stage_id"), CollectionsKt.listOf("stage_id")));
        _foreignKeysSchedule.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("artist_id")));
        _foreignKeysSchedule.add(new TableInfo.ForeignKey("schedule_category", "NO ACTION", "NO ACTION", CollectionsKt.listOf("schedule_category_id"), CollectionsKt.listOf("schedule_category_id")));
        final Set<TableInfo.Index> _indicesSchedule = new LinkedHashSet<TableInfo.Index>(3);
        _indicesSchedule.add(new TableInfo.Index("index_schedule_stage_id", false, CollectionsKt.listOf("stage_id"), CollectionsKt.listOf("ASC")));
        _indicesSchedule.add(new TableInfo.Index("index_schedule_artist_id", false, CollectionsKt.listOf("artist_id"), CollectionsKt.listOf("ASC")));
        _indicesSchedule.add(new TableInfo.Index("index_schedule_schedule_category_id", false, CollectionsKt.listOf("schedule_category_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(connection, "schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenDelegate.ValidationResult(false, "schedule(com.dalneno.android.base.dataprovider.model.Schedule).\n Expected:\n"
                  + _infoSchedule + "\n Found:\n" + _existingSchedule);
        }
        // Two columns, the id and a NOT NULL integer color.
        final Map<String, TableInfo.Column> _columnsScheduleCategory = new LinkedHashMap<String, TableInfo.Column>(2);
        _columnsScheduleCategory.put("schedule_category_id", new TableInfo.Column("schedule_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleCategory.put("schedule_category_color", new TableInfo.Column("schedule_category_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysScheduleCategory = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesScheduleCategory = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleCategory = new TableInfo("schedule_category", _columnsScheduleCategory, _foreignKeysScheduleCategory, _indicesScheduleCategory);
        final TableInfo _existingScheduleCategory = TableInfo.read(connection, "schedule_category");
        if (!_infoScheduleCategory.equals(_existingScheduleCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "schedule_category(com.dalneno.android.base.dataprovider.model.ScheduleCategory).\n Expected:\n"
                  + _infoScheduleCategory + "\n Found:\n" + _existingScheduleCategory);
        }
        // Titles per language, referencing schedule_category.
        final Map<String, TableInfo.Column> _columnsScheduleCategoryLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsScheduleCategoryLocalized.put("schedule_category_localized_id", new TableInfo.Column("schedule_category_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleCategoryLocalized.put("schedule_category_localized_language", new TableInfo.Column("schedule_category_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleCategoryLocalized.put("schedule_category_localized_title", new TableInfo.Column("schedule_category_localized_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleCategoryLocalized.put("schedule_category_id", new TableInfo.Column("schedule_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysScheduleCategoryLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScheduleCategoryLocalized.add(new TableInfo.ForeignKey("schedule_category", "NO ACTION", "NO ACTION", CollectionsKt.listOf("schedule_category_id"), CollectionsKt.listOf("schedule_category_id")));
        final Set<TableInfo.Index> _indicesScheduleCategoryLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesScheduleCategoryLocalized.add(new TableInfo.Index("index_schedule_category_localized_schedule_category_id", false, CollectionsKt.listOf("schedule_category_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoScheduleCategoryLocalized = new TableInfo("schedule_category_localized", _columnsScheduleCategoryLocalized, _foreignKeysScheduleCategoryLocalized, _indicesScheduleCategoryLocalized);
        final TableInfo _existingScheduleCategoryLocalized = TableInfo.read(connection, "schedule_category_localized");
        if (!_infoScheduleCategoryLocalized.equals(_existingScheduleCategoryLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "schedule_category_localized(com.dalneno.android.base.dataprovider.model.ScheduleCategoryLocalized).\n Expected:\n"
                  + _infoScheduleCategoryLocalized + "\n Found:\n" + _existingScheduleCategoryLocalized);
        }
        // Four columns and no references, since no foreign key in this schema points at
        // social_group.
        final Map<String, TableInfo.Column> _columnsSocialGroup = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsSocialGroup.put("social_group_id", new TableInfo.Column("social_group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialGroup.put("social_group_name", new TableInfo.Column("social_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialGroup.put("social_group_image_url", new TableInfo.Column("social_group_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialGroup.put("social_group_thumb_url", new TableInfo.Column("social_group_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSocialGroup = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSocialGroup = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialGroup = new TableInfo("social_group", _columnsSocialGroup, _foreignKeysSocialGroup, _indicesSocialGroup);
        final TableInfo _existingSocialGroup = TableInfo.read(connection, "social_group");
        if (!_infoSocialGroup.equals(_existingSocialGroup)) {
          return new RoomOpenDelegate.ValidationResult(false, "social_group(com.dalneno.android.base.dataprovider.model.SocialGroup).\n Expected:\n"
                  + _infoSocialGroup + "\n Found:\n" + _existingSocialGroup);
        }
        // Seven columns, including social_group_id, which is expected NOT NULL.
        final Map<String, TableInfo.Column> _columnsSocialMessage = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsSocialMessage.put("social_message_id", new TableInfo.Column("social_message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMessage.put("social_message_global_id", new TableInfo.Column("social_message_global_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMessage.put("social_message_date", new TableInfo.Column("social_message_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMessage.put("social_message_content", new TableInfo.Column("social_message_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMessage.put("social_message_delivery_status", new TableInfo.Column("social_message_delivery_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMessage.put("social_group_id", new TableInfo.Column("social_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMessage.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only the user foreign key is expected, so the live table must not declare one on
        // social_group_id.
        final Set<TableInfo.ForeignKey> _foreignKeysSocialMessage = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSocialMessage.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("user_id"), CollectionsKt.listOf("user_id")));
        final Set<TableInfo.Index> _indicesSocialMessage = new LinkedHashSet<TableInfo.Index>(1);
        _indicesSocialMessage.add(new TableInfo.Index("index_social_message_user_id", false, CollectionsKt.listOf("user_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoSocialMessage = new TableInfo("social_message", _columnsSocialMessage, _foreignKeysSocialMessage, _indicesSocialMessage);
        final TableInfo _existingSocialMessage = TableInfo.read(connection, "social_message");
        if (!_infoSocialMessage.equals(_existingSocialMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "social_message(com.dalneno.android.base.dataprovider.model.SocialMessage).\n Expected:\n"
                  + _infoSocialMessage + "\n Found:\n" + _existingSocialMessage);
        }
        // Eight columns, with one foreign key to user and its index.
        final Map<String, TableInfo.Column> _columnsSocialImage = new LinkedHashMap<String, TableInfo.Column>(8);
        _columnsSocialImage.put("social_image_id", new TableInfo.Column("social_image_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("social_image_global_id", new TableInfo.Column("social_image_global_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("social_image_date", new TableInfo.Column("social_image_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("social_image_content", new TableInfo.Column("social_image_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("social_image_url", new TableInfo.Column("social_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("social_image_thumb_url", new TableInfo.Column("social_image_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("social_image_delivery_status", new TableInfo.Column("social_image_delivery_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialImage.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSocialImage = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSocialImage.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", CollectionsKt.listOf("user_id"), CollectionsKt.listOf("user_id")));
        final Set<TableInfo.Index> _indicesSocialImage = new LinkedHashSet<TableInfo.Index>(1);
        _indicesSocialImage.add(new TableInfo.Index("index_social_image_user_id", false, CollectionsKt.listOf("user_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoSocialImage = new TableInfo("social_image", _columnsSocialImage, _foreignKeysSocialImage, _indicesSocialImage);
        final TableInfo _existingSocialImage = TableInfo.read(connection, "social_image");
        if (!_infoSocialImage.equals(_existingSocialImage)) {
          return new RoomOpenDelegate.ValidationResult(false, "social_image(com.dalneno.android.base.dataprovider.model.SocialImage).\n Expected:\n"
                  + _infoSocialImage + "\n Found:\n" + _existingSocialImage);
        }
        // Five columns with NOT NULL REAL coordinates and no references of its own.
        final Map<String, TableInfo.Column> _columnsStage = new LinkedHashMap<String, TableInfo.Column>(5);
        _columnsStage.put("stage_id", new TableInfo.Column("stage_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStage.put("stage_image_url", new TableInfo.Column("stage_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStage.put("stage_thumb_url", new TableInfo.Column("stage_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStage.put("stage_latitude", new TableInfo.Column("stage_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStage.put("stage_longitude", new TableInfo.Column("stage_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStage = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStage = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoStage = new TableInfo("stage", _columnsStage, _foreignKeysStage, _indicesStage);
        final TableInfo _existingStage = TableInfo.read(connection, "stage");
        if (!_infoStage.equals(_existingStage)) {
          return new RoomOpenDelegate.ValidationResult(false, "stage(com.dalneno.android.base.dataprovider.model.Stage).\n Expected:\n"
                  + _infoStage + "\n Found:\n" + _existingStage);
        }
        // Four columns; its foreign key to stage is one of the two references stage receives, the
        // other coming from schedule.
        final Map<String, TableInfo.Column> _columnsStageLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsStageLocalized.put("stage_localized_id", new TableInfo.Column("stage_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageLocalized.put("stage_localized_language", new TableInfo.Column("stage_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageLocalized.put("stage_localized_name", new TableInfo.Column("stage_localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStageLocalized.put("stage_id", new TableInfo.Column("stage_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStageLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStageLocalized.add(new TableInfo.ForeignKey("stage", "NO ACTION", "NO ACTION", CollectionsKt.listOf("stage_id"), CollectionsKt.listOf("stage_id")));
        final Set<TableInfo.Index> _indicesStageLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesStageLocalized.add(new TableInfo.Index("index_stage_localized_stage_id", false, CollectionsKt.listOf("stage_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoStageLocalized = new TableInfo("stage_localized", _columnsStageLocalized, _foreignKeysStageLocalized, _indicesStageLocalized);
        final TableInfo _existingStageLocalized = TableInfo.read(connection, "stage_localized");
        if (!_infoStageLocalized.equals(_existingStageLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "stage_localized(com.dalneno.android.base.dataprovider.model.StageLocalized).\n Expected:\n"
                  + _infoStageLocalized + "\n Found:\n" + _existingStageLocalized);
        }
        // Three columns and no foreign keys.
        final Map<String, TableInfo.Column> _columnsTicket = new LinkedHashMap<String, TableInfo.Column>(3);
        _columnsTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("ticket_image_url", new TableInfo.Column("ticket_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("ticket_thumb_url", new TableInfo.Column("ticket_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTicket = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTicket = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final TableInfo _existingTicket = TableInfo.read(connection, "ticket");
        if (!_infoTicket.equals(_existingTicket)) {
          return new RoomOpenDelegate.ValidationResult(false, "ticket(com.dalneno.android.base.dataprovider.model.Ticket).\n Expected:\n"
                  + _infoTicket + "\n Found:\n" + _existingTicket);
        }
        // Seven columns; ticket_localized_price is expected as TEXT, like the merchandise price.
        final Map<String, TableInfo.Column> _columnsTicketLocalized = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsTicketLocalized.put("ticket_localized_id", new TableInfo.Column("ticket_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLocalized.put("ticket_localized_language", new TableInfo.Column("ticket_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLocalized.put("ticket_localized_name", new TableInfo.Column("ticket_localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLocalized.put("ticket_localized_description", new TableInfo.Column("ticket_localized_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLocalized.put("ticket_localized_url", new TableInfo.Column("ticket_localized_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLocalized.put("ticket_localized_price", new TableInfo.Column("ticket_localized_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLocalized.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTicketLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketLocalized.add(new TableInfo.ForeignKey("ticket", "NO ACTION", "NO ACTION", CollectionsKt.listOf("ticket_id"), CollectionsKt.listOf("ticket_id")));
        final Set<TableInfo.Index> _indicesTicketLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesTicketLocalized.add(new TableInfo.Index("index_ticket_localized_ticket_id", false, CollectionsKt.listOf("ticket_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoTicketLocalized = new TableInfo("ticket_localized", _columnsTicketLocalized, _foreignKeysTicketLocalized, _indicesTicketLocalized);
        final TableInfo _existingTicketLocalized = TableInfo.read(connection, "ticket_localized");
        if (!_infoTicketLocalized.equals(_existingTicketLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "ticket_localized(com.dalneno.android.base.dataprovider.model.TicketLocalized).\n Expected:\n"
                  + _infoTicketLocalized + "\n Found:\n" + _existingTicketLocalized);
        }
        // Nine columns and no foreign keys; user is referenced by other tables but references none
        // itself.
        final Map<String, TableInfo.Column> _columnsUser = new LinkedHashMap<String, TableInfo.Column>(9);
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_identity", new TableInfo.Column("user_identity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_public_key", new TableInfo.Column("user_public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_image_url", new TableInfo.Column("user_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_is_public", new TableInfo.Column("user_is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_is_blacklisted", new TableInfo.Column("user_is_blacklisted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_is_blocked", new TableInfo.Column("user_is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUser = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUser = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(connection, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(com.dalneno.android.base.dataprovider.model.User).\n Expected:\n"
                  + _infoUser + "\n Found:\n" + _existingUser);
        }
        // Seven columns, all NOT NULL integers, including four temperature fields.
        final Map<String, TableInfo.Column> _columnsWeatherDay = new LinkedHashMap<String, TableInfo.Column>(7);
        _columnsWeatherDay.put("weather_day_id", new TableInfo.Column("weather_day_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDay.put("weather_day_date", new TableInfo.Column("weather_day_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDay.put("weather_day_icon_type", new TableInfo.Column("weather_day_icon_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDay.put("weather_day_min_temperature", new TableInfo.Column("weather_day_min_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDay.put("weather_day_max_temperature", new TableInfo.Column("weather_day_max_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDay.put("weather_day_app_min_temperature", new TableInfo.Column("weather_day_app_min_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDay.put("weather_day_app_max_temperature", new TableInfo.Column("weather_day_app_max_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWeatherDay = new LinkedHashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWeatherDay = new LinkedHashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherDay = new TableInfo("weather_day", _columnsWeatherDay, _foreignKeysWeatherDay, _indicesWeatherDay);
        final TableInfo _existingWeatherDay = TableInfo.read(connection, "weather_day");
        if (!_infoWeatherDay.equals(_existingWeatherDay)) {
          return new RoomOpenDelegate.ValidationResult(false, "weather_day(com.dalneno.android.base.dataprovider.model.WeatherDay).\n Expected:\n"
                  + _infoWeatherDay + "\n Found:\n" + _existingWeatherDay);
        }
        // Summary per language with one foreign key to weather_day.
        final Map<String, TableInfo.Column> _columnsWeatherDayLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsWeatherDayLocalized.put("weather_day_localized_id", new TableInfo.Column("weather_day_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDayLocalized.put("weather_day_localized_language", new TableInfo.Column("weather_day_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDayLocalized.put("weather_day_localized_summary", new TableInfo.Column("weather_day_localized_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherDayLocalized.put("weather_day_id", new TableInfo.Column("weather_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWeatherDayLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeatherDayLocalized.add(new TableInfo.ForeignKey("weather_day", "NO ACTION", "NO ACTION", CollectionsKt.listOf("weather_day_id"), CollectionsKt.listOf("weather_day_id")));
        final Set<TableInfo.Index> _indicesWeatherDayLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesWeatherDayLocalized.add(new TableInfo.Index("index_weather_day_localized_weather_day_id", false, CollectionsKt.listOf("weather_day_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoWeatherDayLocalized = new TableInfo("weather_day_localized", _columnsWeatherDayLocalized, _foreignKeysWeatherDayLocalized, _indicesWeatherDayLocalized);
        final TableInfo _existingWeatherDayLocalized = TableInfo.read(connection, "weather_day_localized");
        if (!_infoWeatherDayLocalized.equals(_existingWeatherDayLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "weather_day_localized(com.dalneno.android.base.dataprovider.model.WeatherDayLocalized).\n Expected:\n"
                  + _infoWeatherDayLocalized + "\n Found:\n" + _existingWeatherDayLocalized);
        }
        // Six columns; the foreign key to weather_day makes hours children of days.
        final Map<String, TableInfo.Column> _columnsWeatherHour = new LinkedHashMap<String, TableInfo.Column>(6);
        _columnsWeatherHour.put("weather_hour_id", new TableInfo.Column("weather_hour_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHour.put("weather_hour_time", new TableInfo.Column("weather_hour_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHour.put("weather_hour_icon_type", new TableInfo.Column("weather_hour_icon_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHour.put("weather_hour_temperature", new TableInfo.Column("weather_hour_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHour.put("weather_hour_app_temperature", new TableInfo.Column("weather_hour_app_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHour.put("weather_day_id", new TableInfo.Column("weather_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWeatherHour = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeatherHour.add(new TableInfo.ForeignKey("weather_day", "NO ACTION", "NO ACTION", CollectionsKt.listOf("weather_day_id"), CollectionsKt.listOf("weather_day_id")));
        final Set<TableInfo.Index> _indicesWeatherHour = new LinkedHashSet<TableInfo.Index>(1);
        _indicesWeatherHour.add(new TableInfo.Index("index_weather_hour_weather_day_id", false, CollectionsKt.listOf("weather_day_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoWeatherHour = new TableInfo("weather_hour", _columnsWeatherHour, _foreignKeysWeatherHour, _indicesWeatherHour);
        final TableInfo _existingWeatherHour = TableInfo.read(connection, "weather_hour");
        if (!_infoWeatherHour.equals(_existingWeatherHour)) {
          return new RoomOpenDelegate.ValidationResult(false, "weather_hour(com.dalneno.android.base.dataprovider.model.WeatherHour).\n Expected:\n"
                  + _infoWeatherHour + "\n Found:\n" + _existingWeatherHour);
        }
        // The last table checked, with a foreign key to weather_hour and its index.
        final Map<String, TableInfo.Column> _columnsWeatherHourLocalized = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsWeatherHourLocalized.put("weather_hour_localized_id", new TableInfo.Column("weather_hour_localized_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHourLocalized.put("weather_hour_localized_language", new TableInfo.Column("weather_hour_localized_language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHourLocalized.put("weather_hour_localized_summary", new TableInfo.Column("weather_hour_localized_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherHourLocalized.put("weather_hour_id", new TableInfo.Column("weather_hour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWeatherHourLocalized = new LinkedHashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeatherHourLocalized.add(new TableInfo.ForeignKey("weather_hour", "NO ACTION", "NO ACTION", CollectionsKt.listOf("weather_hour_id"), CollectionsKt.listOf("weather_hour_id")));
        final Set<TableInfo.Index> _indicesWeatherHourLocalized = new LinkedHashSet<TableInfo.Index>(1);
        _indicesWeatherHourLocalized.add(new TableInfo.Index("index_weather_hour_localized_weather_hour_id", false, CollectionsKt.listOf("weather_hour_id"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoWeatherHourLocalized = new TableInfo("weather_hour_localized", _columnsWeatherHourLocalized, _foreignKeysWeatherHourLocalized, _indicesWeatherHourLocalized);
        final TableInfo _existingWeatherHourLocalized = TableInfo.read(connection, "weather_hour_localized");
        if (!_infoWeatherHourLocalized.equals(_existingWeatherHourLocalized)) {
          return new RoomOpenDelegate.ValidationResult(false, "weather_hour_localized(com.dalneno.android.base.dataprovider.model.WeatherHourLocalized).\n Expected:\n"
                  + _infoWeatherHourLocalized + "\n Found:\n" + _existingWeatherHourLocalized);
        }
        // Reached only after all 57 tables have matched; a successful result carries no message,
        // so null is passed.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  /**
   * Empties every entity table inside one transaction; foreign keys are deferred meanwhile.
   */
  @Override
  public void clearAllTables() {
    // The true flag tells the base class that the schema has foreign keys. The list holds the same
    // 57 names used elsewhere and leaves out room_master_table, so the identity row survives a
    // clear.
    super.performClear(true, "artist","artist_favourite","artist_localized","artist_review","artist_track","artist_video","change_metadata","event_review","event_review_metadata","event_review_metadata_localized","info","info_localized","live_stream","live_stream_localized","map","map_localized","map_poi","map_poi_category","map_poi_category_localized","map_poi_localized","market","market_product","merchandise_category","merchandise_category_localized","merchandise_product","merchandise_product_localized","news","news_localized","partner","partner_type","partner_type_localized","private_message","product","product_localized","quiz","quiz_answer","quiz_answer_localized","quiz_localized","quiz_question","quiz_question_localized","quiz_result","quiz_result_localized","schedule","schedule_category","schedule_category_localized","social_group","social_message","social_image","stage","stage_localized","ticket","ticket_localized","user","weather_day","weather_day_localized","weather_hour","weather_hour_localized");
  }

  /**
   * Builds the tracker that reports which of the named tables changed, so observers of queries
   * over them can be told to refresh. A table left out of this list would produce no change
   * notifications.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty, because this schema has no tables that another table shadows.
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    // Empty, because the schema defines no views whose base tables would need mapping.
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // Passes this database and the same 57 table names used in createAllTables, in the same order.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "artist","artist_favourite","artist_localized","artist_review","artist_track","artist_video","change_metadata","event_review","event_review_metadata","event_review_metadata_localized","info","info_localized","live_stream","live_stream_localized","map","map_localized","map_poi","map_poi_category","map_poi_category_localized","map_poi_localized","market","market_product","merchandise_category","merchandise_category_localized","merchandise_product","merchandise_product_localized","news","news_localized","partner","partner_type","partner_type_localized","private_message","product","product_localized","quiz","quiz_answer","quiz_answer_localized","quiz_localized","quiz_question","quiz_question_localized","quiz_result","quiz_result_localized","schedule","schedule_category","schedule_category_localized","social_group","social_message","social_image","stage","stage_localized","ticket","ticket_localized","user","weather_day","weather_day_localized","weather_hour","weather_hour_localized");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through its
   * companion, so the base class can check what each DAO needs. The keys are the interface types,
   * while the values come from the implementation classes built in the lazy fields.
   */
  @Override
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _result = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
    // The key is VideoStore and the requirements come from ArtistDao, the class that videoStore
    // actually builds.
    _result.put(Reflection.getOrCreateKotlinClass(VideoStore.class), ArtistDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(ChangeMetadataDaoBase.class), ChangeMetadataDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(EventReviewDaoBase.class), EventReviewDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(InfoDaoBase.class), InfoDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(LiveStreamRepository.class), LiveStreamDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(MapRepository.class), MapDaoImpl.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(MarketProductRepository.class), MarketDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(MerchandiseDao.class), MerchandiseDaoImpl.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(NewsRepository.class), NewsDaoImpl.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(PartnerDaoBase.class), PartnerDao_Impl.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(PrivateMessageDaoBase.class), PrivateMessageDao_Impl.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(QuizRepository.class), QuizDaoImpl.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(ScheduleDao.class), LocalScheduleDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(AbstractSocialImageDao.class), SocialImageDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(AbstractSocialGroupMessageDao.class), SocialGroupMessageDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(BaseTicketDao.class), TicketDao.Companion.getRequiredConverters());
    // The key is the imported UserDao interface, and the value comes from the UserDao class in
    // this package, named in full to tell the two apart.
    _result.put(Reflection.getOrCreateKotlinClass(UserDao.class), com.dalneno.android.base.dataprovider.model.local.UserDao.Companion.getRequiredConverters());
    _result.put(Reflection.getOrCreateKotlinClass(WeatherDao.class), WeatherDaoImpl.Companion.getRequiredConverters());
    return _result;
  }

  /**
   * Defines no automatic migrations, so every schema change relies on migrations supplied
   * elsewhere or on a destructive rebuild.
   */
  @Override
  public List<Migration> createAutoMigrations(
      final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // Throws at once if the caller passes null for the specs map; otherwise the map is not used,
    // since there are no automatic migrations to configure.
    Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
    // Returns a new, empty, mutable list on every call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns a new empty set, consistent with there being no automatic migrations that need spec
   * classes.
   */
  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the ArtistDao held by videoStore, typed as VideoStore; the first call builds it and
   * every later call returns the same object.
   */
  @Override
  public VideoStore artistDao() {
    return videoStore.getValue();
  }

  /**
   * Reads changeMetadataStore, creating its ChangeMetadataDao on the first call.
   */
  @Override
  public ChangeMetadataDaoBase changeMetadataDao() {
    return changeMetadataStore.getValue();
  }

  /**
   * Returns the shared EventReviewDao from eventReviewStore.
   */
  @Override
  public EventReviewDaoBase eventReviewDao() {
    return eventReviewStore.getValue();
  }

  /**
   * Returns the InfoDao built lazily in infoStore.
   */
  @Override
  public InfoDaoBase infoDao() {
    return infoStore.getValue();
  }

  /**
   * Returns the LiveStreamRepository instance held by liveStreamStore.
   */
  @Override
  public LiveStreamRepository liveStreamDao() {
    // The first call runs the LiveStreamDao constructor, and later calls return the stored
    // instance.
    return liveStreamStore.getValue();
  }

  /**
   * Returns the MapDaoImpl held in mapRepository, typed as MapRepository.
   */
  @Override
  public MapRepository mapDao() {
    return mapRepository.getValue();
  }

  /**
   * Returns the MarketDao held in marketProductRepository.
   */
  @Override
  public MarketProductRepository marketDao() {
    return marketProductRepository.getValue();
  }

  /**
   * Returns the MerchandiseDao instance held by merchandiseStore.
   */
  @Override
  public MerchandiseDao merchandiseDao() {
    // Triggers construction of MerchandiseDaoImpl on the first call only.
    return merchandiseStore.getValue();
  }

  /**
   * Returns the NewsDaoImpl held in newsRepository.
   */
  @Override
  public NewsRepository newsDao() {
    return newsRepository.getValue();
  }

  /**
   * Returns the PartnerDaoBase instance held by partnerStore.
   */
  @Override
  public PartnerDaoBase partnerDao() {
    // Returns the PartnerDao_Impl built on the first request.
    return partnerStore.getValue();
  }

  /**
   * Returns the PrivateMessageDaoBase instance held by privateMessageStore.
   */
  @Override
  public PrivateMessageDaoBase privateMessageDao() {
    // Returns the PrivateMessageDao_Impl built once and then reused.
    return privateMessageStore.getValue();
  }

  /**
   * Returns the QuizDaoImpl held in quizRepository.
   */
  @Override
  public QuizRepository quizDao() {
    return quizRepository.getValue();
  }

  /**
   * Returns the ScheduleDao instance held by localScheduleStore.
   */
  @Override
  public ScheduleDao scheduleDao() {
    // The getter name differs from the field name, but the object returned is the LocalScheduleDao
    // built in localScheduleStore.
    return localScheduleStore.getValue();
  }

  /**
   * Returns the AbstractSocialGroupMessageDao instance held by socialGroupMessageStore.
   */
  @Override
  public AbstractSocialGroupMessageDao socialMessageDao() {
    // Despite the name socialMessageDao, this returns the SocialGroupMessageDao held in
    // socialGroupMessageStore.
    return socialGroupMessageStore.getValue();
  }

  /**
   * Returns the AbstractSocialImageDao instance held by socialImageStore.
   */
  @Override
  public AbstractSocialImageDao socialImageDao() {
    // Returns the SocialImageDao built on first use.
    return socialImageStore.getValue();
  }

  @Override
  public BaseTicketDao ticketDao() {
    // Returns the TicketDao from ticketStore, typed as BaseTicketDao.
    return ticketStore.getValue();
  }

  @Override
  public UserDao userDao() {
    // Here userDao is the field, not a recursive call to this method; it returns the UserDao
    // object built from this package's class.
    return userDao.getValue();
  }

  /**
   * Returns the WeatherDao instance held by weatherStore.
   */
  @Override
  public WeatherDao weatherDao() {
    // Returns the WeatherDaoImpl held in weatherStore, built at most once.
    return weatherStore.getValue();
  }
}
