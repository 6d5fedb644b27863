/*
 * Implements social image storage over a RoomDatabase: each query prepares SQL, binds its
 * arguments, maps rows by column name into SocialImage objects and closes the statement. All reads
 * are blocking read-only calls outside a transaction, and all writes are blocking calls inside a
 * transaction that delegate SQL and binding to the insert, delete and update adapter classes. The
 * database and the three adapters are fixed per instance and shared by every call.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AbstractSocialImageDao;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import unnamed.UserDao;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialImageDao extends AbstractSocialImageDao {
    // Single shared Companion instance, reached from Java as SocialImageDao.Companion.
    public static final Companion Companion = new Companion();
    // Database every method runs against through DBUtil.performBlocking; set once in the
    // constructor.
    public final RoomDatabase database;
    // Adapter whose INSERT OR REPLACE statement writes a whole SocialImage; reused by every insert
    // call.
    public final EntityInsertAdapter<SocialImage> socialImageInsertAdapter = new SocialImageInsertAdapter();

    // Delete matches on social_image_id alone, while update rewrites every column of the row with
    // that id.
    public final EntityDeleteOrUpdateAdapter<SocialImage> socialImageDeleteAdapter = new SocialImageDeleteAdapter();

    public final EntityDeleteOrUpdateAdapter<SocialImage> socialImageUpdateAdapter = new SocialImageUpdateAdapter();

    // Stores the database for later calls; nothing is read or written until a method runs.
    public SocialImageDao(RoomDatabase _roomDatabase) {
        super();
        this.database = _roomDatabase;
    }

    // Deletes the image row whose id matches; the other fields of socialImage do not affect which
    // row goes, and an unknown id deletes nothing.
    @Override
    public void deleteSocialImage(SocialImage socialImage) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialImageDeleteAdapter.handle(connection, socialImage);
            return null;
        });
    }

    // Deletes the row of each image in the list inside a single transaction, so if one delete
    // throws the earlier deletes in the list are rolled back too.
    @Override
    public void deleteSocialImages(List<SocialImage> socialImages) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialImageDeleteAdapter.handleMultiple(connection, socialImages);
            return null;
        });
    }

    // Counts all image rows with a read-only blocking call; count(*) always gives one row, so the
    // 0 in the else branch is only a fallback.
    @Override
    public int countSocialImages() {
        final String _sql = "select count(*) from social_image";
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {

                final int _result;
                if (_stmt.step()) {
                    final int _tmp;
                    // The long count is narrowed to int by a plain cast.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Returns the user's images whose delivery status is not excludeStatus: userId 4 with
    // excludeStatus 1 keeps user 4's rows with status 0 or 2. No order by is given, so row order
    // is whatever SQLite returns.
    @Override
    public List<SocialImage> querySocialImagesForUser(long userId, int excludeStatus) {
        final String _sql = "select * from social_image where user_id = ? and social_image_delivery_status != ?";
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                // Placeholder 1 takes the user id and placeholder 2 the status to leave out,
                // matching their order in the SQL.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, excludeStatus);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_id");
                final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_global_id");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_date");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_content");
                // The image URL comes from the column social_image_url; names here must match the
                // table exactly or getColumnIndexOrThrow throws.
                final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_url");
                final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_thumb_url");
                final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_delivery_status");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final List<SocialImage> _result = new ArrayList<SocialImage>();
                while (_stmt.step()) {
                    final SocialImage _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpGlobalId;
                    _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final String _tmpContent;
                    _tmpContent = _stmt.getText(_columnIndexOfContent);
                    final String _tmpImageUrl;
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                    final String _tmpThumbUrl;
                    _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                    final int _tmpDeliveryStatus;
                    // Delivery status is read as a long and cast to int for the SocialImage
                    // constructor.
                    _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                    // Arguments follow the order id, global id, date, content, image URL,
                    // thumbnail URL, status, user id; each mapping loop in this class repeats that
                    // order.
                    _item = new SocialImage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpImageUrl,_tmpThumbUrl,_tmpDeliveryStatus,_tmpUserId);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Fetches the images whose global id is in the set, with no defined result order. The SQL text
    // is built first because its placeholder count depends on the set size.
    @Override
    public List<SocialImage> querySocialImagesByGlobalIds(Set<String> globalIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from social_image where social_image_global_id in(");
        // One ? per element: a set of two ids gives in(?,?).
        StringUtil.appendPlaceholders(_stringBuilder, globalIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binds each id in the set's iteration order to placeholders 1, 2 and onward, the
                // same number of times that placeholders were appended.
                for (String _item : globalIds) {
                    _stmt.bindText(_argIndex, _item);
                    _argIndex++;
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_id");
                final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_global_id");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_date");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_content");
                final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_url");
                final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_thumb_url");
                final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_delivery_status");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final List<SocialImage> _result = new ArrayList<SocialImage>();
                while (_stmt.step()) {
                    final SocialImage _item_1;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpGlobalId;
                    _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final String _tmpContent;
                    _tmpContent = _stmt.getText(_columnIndexOfContent);
                    final String _tmpImageUrl;
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                    final String _tmpThumbUrl;
                    _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                    final int _tmpDeliveryStatus;
                    _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                    _item_1 = new SocialImage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpImageUrl,_tmpThumbUrl,_tmpDeliveryStatus,_tmpUserId);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Loads every image row, oldest first by social_image_date, with no filter on user or status;
    // an empty table gives an empty list.
    @Override
    public List<SocialImage> queryAllSocialImages() {
        final String _sql = "select * from social_image order by social_image_date asc";
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {

                // Columns are found by name since select * fixes no order; a missing column throws
                // here before any row is read.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_id");
                final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_global_id");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_date");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_content");
                final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_url");
                final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_thumb_url");
                final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_image_delivery_status");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final List<SocialImage> _result = new ArrayList<SocialImage>();
                while (_stmt.step()) {
                    final SocialImage _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpGlobalId;
                    _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final String _tmpContent;
                    _tmpContent = _stmt.getText(_columnIndexOfContent);
                    final String _tmpImageUrl;
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                    final String _tmpThumbUrl;
                    _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                    final int _tmpDeliveryStatus;
                    _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                    _item = new SocialImage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpImageUrl,_tmpThumbUrl,_tmpDeliveryStatus,_tmpUserId);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The statement is closed in finally so it is released even when reading a row
                // fails.
                _stmt.close();
            }
        });
    }

    // Returns one row id per image in input order; an id of 0 becomes NULL in the insert SQL, so
    // new images get the row id SQLite assigns, and an image with an existing id replaces that
    // row.
    @Override
    public List<Long> insertSocialImages(List<SocialImage> socialImages) {
        return DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> socialImageInsertAdapter.insertAndReturnIdsList(connection, socialImages));
    }

    @Override
    public void saveSocialImagesWithUsers(List<SocialImage> socialImages, UserDao userDao) {
        // Runs the base implementation inside a write transaction
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            // An exception from the base call aborts the surrounding transaction, so its writes
            // are rolled back rather than committed.
            SocialImageDao.super.saveSocialImagesWithUsers(socialImages, userDao);
            return null;
        });
    }

    // Rewrites all columns of the row with this image's id; no matching row means nothing changes,
    // and a constraint violation aborts the statement.
    @Override
    public void updateSocialImage(SocialImage socialImage) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialImageUpdateAdapter.handle(connection, socialImage);
            return null;
        });
    }

    // Holds the converter query that the rest of the program reads through the static Companion
    // field.
    public static final class Companion {
        public Companion() {
        }

        /**
         * Always returns an empty list, since every column here maps directly to a long, int or
         * String.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
