/*
 * Stores partner types, their per-language names and partners in a Room database, and reads them
 * back as model objects. Three insert adapters hold the INSERT OR REPLACE statements for writes,
 * and each read method builds its SQL, binds its parameters and maps each row into a model. Every
 * DAO method runs through DBUtil.performBlocking on the shared __db. Writes run on a writable
 * connection inside a transaction, and reads run on a read-only connection without one. Queries
 * that take a set of type ids build an IN list with one placeholder per id.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Partner;
import com.dalneno.android.base.dataprovider.model.PartnerType;
import com.dalneno.android.base.dataprovider.model.PartnerTypeLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import unnamed.PartnerDaoBase;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class PartnerDao_Impl extends PartnerDaoBase {
  /**
   * Static companion instance; it only reports which type converters the DAO needs, and that list
   * is empty.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Database that every method runs its blocking work against; it is set once here and only read
   * afterwards.
   */
  public final RoomDatabase __db;

  /**
   * The adapters are built once in the constructor and reused by every call. They hold only the
   * SQL text and the binding logic, and take the connection as an argument on each insert.
   */
  public final EntityInsertAdapter<PartnerType> __insertionAdapterOfPartnerType;

  public final EntityInsertAdapter<PartnerTypeLocalized> __insertionAdapterOfPartnerTypeLocalized;

  public final EntityInsertAdapter<Partner> __insertionAdapterOfPartner;

  public PartnerDao_Impl(@NotNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnerType = new PartnerTypeInsertAdapter();
    this.__insertionAdapterOfPartnerTypeLocalized = new PartnerTypeLocalizedInsertAdapter();
    this.__insertionAdapterOfPartner = new PartnerInsertAdapter();
  }

  @Override
  public void insertPartnerTypes(@NotNull final List<PartnerType> partnerTypes) {
    // The arguments false, true ask for a writable connection inside a transaction. If the base
    // method throws, the transaction rolls back and the exception reaches the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The base implementation runs inside this write transaction.
      super.insertPartnerTypes(partnerTypes);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insertPartnerType(@NotNull final PartnerType partnerType) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs one INSERT OR REPLACE, so a type whose key already exists replaces the stored row.
      __insertionAdapterOfPartnerType.insert(_connection, partnerType);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insertPartnerTypeLocalized(@NotNull final List<PartnerTypeLocalized> partnerTypeLocalized) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Inserts the elements in list order inside one transaction, so a failure partway through
      // also undoes the rows already written by this call. An empty list writes nothing.
      __insertionAdapterOfPartnerTypeLocalized.insert(_connection, partnerTypeLocalized);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insertPartners(@NotNull final List<Partner> partners) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same pattern as the localized insert: all partners in the list commit together or not at
      // all.
      __insertionAdapterOfPartner.insert(_connection, partners);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAllPartnerTypeLocalized() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from partner_type_localized";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the delete, and it returns no rows. The finally block closes the statement
        // even if the step throws.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAllPartners() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from partner";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    });
  }

  @Override
  public int getPartnerCount() {
    // count(*) always yields exactly one row, so the else branch below is only a fallback.
    final String _sql = "select count(*) from partner";
    // The arguments true, false ask for a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          // SQLite returns the count as a long, and it is narrowed to int here.
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NotNull
  @Override
  public List<PartnerTypeLocalized> getPartnerTypeLocalized(@NotNull final Set<Long> partnerTypeIds,
      @NotNull final String language) {
    // The SQL is built before the database call because the number of placeholders depends on the
    // size of the set.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from partner_type_localized where partner_type_localized.partner_type_id in(");
    final int _inputSize = partnerTypeIds.size();
    // Appends one comma-separated ? per id, so three ids give in(?,?,?) and an empty set gives
    // in(), which SQLite treats as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and partner_type_localized.partner_type_localized_language = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound from index 1 in the set's iteration order; that order does not affect
        // which rows the IN list matches.
        for (long _item : partnerTypeIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The language takes the slot after all the ids. With ids {2,5,9}, the ids fill indexes 1
        // to 3 and the language goes to 4; with an empty set, the language goes to 1.
        _argIndex = 1 + _inputSize;
        _stmt.bindText(_argIndex, language);
        // Column indexes are looked up by name once, before any row is read, so the loop reads
        // each row by position.
        final int _columnIndexOfPartnerTypeLocalizedId = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_type_localized_id");
        final int _columnIndexOfPartnerTypeLocalizedLanguage = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_type_localized_language");
        final int _columnIndexOfPartnerTypeLocalizedName = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_type_localized_name");
        final int _columnIndexOfPartnerTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_type_id");
        final List<PartnerTypeLocalized> _result = new ArrayList<PartnerTypeLocalized>();
        // Each matching row becomes one PartnerTypeLocalized. When nothing matches, the method
        // returns an empty list rather than null.
        while (_stmt.step()) {
          final PartnerTypeLocalized _item_1;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfPartnerTypeLocalizedId);
          final String _tmpLanguage;
          _tmpLanguage = _stmt.getText(_columnIndexOfPartnerTypeLocalizedLanguage);
          final String _tmpName;
          _tmpName = _stmt.getText(_columnIndexOfPartnerTypeLocalizedName);
          final long _tmpPartnerTypeId;
          _tmpPartnerTypeId = _stmt.getLong(_columnIndexOfPartnerTypeId);
          _item_1 = new PartnerTypeLocalized(_tmpId,_tmpLanguage,_tmpName,_tmpPartnerTypeId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NotNull
  @Override
  public List<PartnerType> getPartnerTypes() {
    // Rows come back sorted by ascending id, so callers get a stable order.
    final String _sql = "select * from partner_type order by partner_type_id asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Only the id column is read, because PartnerType is built from the id alone.
        final int _columnIndexOfPartnerTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_type_id");
        final List<PartnerType> _result = new ArrayList<PartnerType>();
        while (_stmt.step()) {
          final PartnerType _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfPartnerTypeId);
          _item = new PartnerType(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NotNull
  @Override
  public List<Partner> getPartnersByTypeIds(@NotNull final Set<Long> partnerTypeIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    // There is no ORDER BY, so the order of the returned partners is left to SQLite.
    _stringBuilder.append("select * from partner where partner.partner_type_id in(");
    final int _inputSize = partnerTypeIds.size();
    // Same IN-list expansion as the localized query: n ids give n placeholders, bound from index
    // 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (long _item : partnerTypeIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        final int _columnIndexOfPartnerId = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_id");
        final int _columnIndexOfPartnerName = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_name");
        final int _columnIndexOfPartnerUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_url");
        final int _columnIndexOfPartnerImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_image_url");
        final int _columnIndexOfPartnerThumbUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_thumb_url");
        final int _columnIndexOfPartnerTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "partner_type_id");
        final List<Partner> _result = new ArrayList<Partner>();
        while (_stmt.step()) {
          final Partner _item_1;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfPartnerId);
          final String _tmpName;
          _tmpName = _stmt.getText(_columnIndexOfPartnerName);
          final String _tmpUrl;
          _tmpUrl = _stmt.getText(_columnIndexOfPartnerUrl);
          final String _tmpImageUrl;
          _tmpImageUrl = _stmt.getText(_columnIndexOfPartnerImageUrl);
          final String _tmpThumbUrl;
          _tmpThumbUrl = _stmt.getText(_columnIndexOfPartnerThumbUrl);
          final long _tmpPartnerTypeId;
          _tmpPartnerTypeId = _stmt.getLong(_columnIndexOfPartnerTypeId);
          // The argument order must match the Partner constructor: id, name, url, image url, thumb
          // url, type id.
          _item_1 = new Partner(_tmpId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpThumbUrl,_tmpPartnerTypeId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static final class Companion {
    /**
     * Delegates to the no-argument constructor; the marker parameter is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final List<KClass<?>> getRequiredConverters() {
      // Returns an empty list because this DAO maps no column through a type converter.
      return CollectionsKt.emptyList();
    }

    public Companion() {
    }
  }
}
