/*
 * Reads and writes the local tables for maps, POI categories, POIs and their per-language title
 * rows through Room. Each public method hands a lambda to DBUtil.performBlocking with the shared
 * db. Writes either go through one of the eight adapter fields built in the constructor or run a
 * fixed delete statement. Reads prepare a statement, bind ids and a language where needed, and
 * turn each result row into a model object. Two writes, insertMaps and insertFriendMapPois, run
 * the parent class's own implementation inside the write transaction instead of an adapter. The
 * only state is db and the adapters, all set once in the constructor, so the class itself imposes
 * no call order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.base.dataprovider.model.MapLocalized;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.MapPoiCategory;
import com.dalneno.android.base.dataprovider.model.MapPoiCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.MapRepository;
import unnamed.UserDao;
import androidx.sqlite.SQLiteConnection;
import kotlin.reflect.KClass;
import androidx.room.util.StringUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Local store for maps, POI categories, POIs and their per-language rows. Every method passes db
 * to DBUtil.c. Writes pass false, true and reads pass true, false.
 */
public final class MapDaoImpl extends MapRepository {
  /**
   * Single shared holder for getRequiredConverters, built through the marker constructor with
   * null, which that constructor ignores.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Database that every performBlocking call runs against; the adapters never hold it and receive
   * the connection per call instead.
   */
  public final RoomDatabase db;

  /**
   * Insert adapters, one per table. All six use INSERT OR REPLACE, so writing a row whose id
   * already exists overwrites that row instead of failing.
   */
  public final EntityInsertAdapter<Map> mapInsertionAdapter;

  public final EntityInsertAdapter<MapLocalized> mapLocalizedInsertionAdapter;

  public final EntityInsertAdapter<MapPoiCategory> mapPoiCategoryInsertionAdapter;

  public final EntityInsertAdapter<MapPoiCategoryLocalized> mapPoiCategoryLocalizedInsertionAdapter;

  public final EntityInsertAdapter<MapPoi> mapPoiInsertionAdapter;

  public final EntityInsertAdapter<MapPoiLocalized> mapPoiLocalizedInsertionAdapter;

  /**
   * Delete adapters that bind only the entity's id column, so the other fields of the passed
   * objects have no effect on which row goes.
   */
  public final EntityDeleteOrUpdateAdapter<MapPoi> mapPoiDeletionAdapter;

  public final EntityDeleteOrUpdateAdapter<MapPoiLocalized> mapPoiLocalizedDeletionAdapter;

  /**
   * Builds each adapter once; the fields are final, so every call on this instance reuses the same
   * eight objects.
   */
  public MapDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.mapInsertionAdapter = new MapInsertionAdapter();
    this.mapLocalizedInsertionAdapter = new MapLocalizedInsertionAdapter();
    this.mapPoiCategoryInsertionAdapter = new MapPoiCategoryInsertionAdapter();
    this.mapPoiCategoryLocalizedInsertionAdapter = new MapPoiCategoryLocalizedInsertionAdapter();
    this.mapPoiInsertionAdapter = new MapPoiInsertionAdapter();
    this.mapPoiLocalizedInsertionAdapter = new MapPoiLocalizedInsertionAdapter();
    this.mapPoiDeletionAdapter = new MapPoiDeletionAdapter();
    this.mapPoiLocalizedDeletionAdapter = new MapPoiLocalizedDeletionAdapter();
  }

  /**
   * Wraps the parent's default insertMaps in a write transaction, so its work is committed or
   * rolled back as one unit.
   */
  @Override
  public void insertMaps(final List<Map> maps) {
    // The lambda ignores the connection it is given; the parent implementation does its own
    // database work.
    DBUtil.performBlocking(db, false, true, _connection -> {__superMapDaoImpl_insertMaps(maps); return Unit.INSTANCE;});
  }

  /**
   * Writes all given map titles in one transaction; a row with an existing map_localized_id gets
   * the new language, title and map id.
   */
  @Override
  public void insertMapLocalizations(final List<MapLocalized> mapsLocalized) {
    DBUtil.performBlocking(db, false, true, _connection -> {doInsertMapLocalizations(_connection, mapsLocalized); return Unit.INSTANCE;});
  }

  /**
   * Single-map write that skips the parent logic and goes straight through the map adapter,
   * replacing any row with the same map_id.
   */
  @Override
  public void insertMapRecord(final Map map) {
    DBUtil.performBlocking(db, false, true, _connection -> {doInsertMapRecord(_connection, map); return Unit.INSTANCE;});
  }

  /**
   * Works as an upsert through the POI insert adapter: a POI whose id exists replaces that row,
   * while a POI with id 0 is written as a new row rather than updating anything.
   */
  @Override
  public void updatePoi(final MapPoi mapPoi) {
    DBUtil.performBlocking(db, false, true, _connection -> {doUpdatePoi(_connection, mapPoi); return Unit.INSTANCE;});
  }

  /**
   * Writes every category in one transaction, replacing rows whose map_poi_category_id already
   * exists.
   */
  @Override
  public void insertCategories(final List<MapPoiCategory> mapPoiCategories) {
    DBUtil.performBlocking(db, false, true, _connection -> {doInsertCategories(_connection, mapPoiCategories); return Unit.INSTANCE;});
  }

  /**
   * Writes category titles in one transaction; an existing map_poi_category_localized_id is
   * overwritten.
   */
  @Override
  public void insertCategoryLocalizations(
      final List<MapPoiCategoryLocalized> mapPoiCategoriesLocalized) {
    DBUtil.performBlocking(db, false, true, _connection -> {doInsertCategoryLocalizations(_connection, mapPoiCategoriesLocalized); return Unit.INSTANCE;});
  }

  /**
   * The lambda ignores its connection and passes the list and userDao to the parent
   * implementation, all inside one write transaction.
   */
  @Override
  public void insertFriendMapPois(final List<MapPoi> mapPois,
      final UserDao userDao) {
    DBUtil.performBlocking(db, false, true, _connection -> {__superMapDaoImpl_insertFriendMapPois(mapPois, userDao); return Unit.INSTANCE;});
  }

  /**
   * Returns one row id per input POI, in list order. For POIs with ids 0 and 42, the first is sent
   * with a NULL key and gets a fresh id from the database, and the second replaces row 42 and
   * reports the key it was written with.
   */
  @Override
  public List<Long> insertPois(final List<MapPoi> mapPois) {
    return DBUtil.performBlocking(db, false, true, _connection -> doInsertPois(_connection, mapPois));
  }

  /**
   * Writes POI titles and descriptions in one transaction, replacing rows whose
   * map_poi_localized_id already exists.
   */
  @Override
  public void insertPoiLocalizations(final List<MapPoiLocalized> mapPoisLocalized) {
    DBUtil.performBlocking(db, false, true, _connection -> {doInsertPoiLocalizations(_connection, mapPoisLocalized); return Unit.INSTANCE;});
  }

  // Runs the default implementation of the parent DAO inside the transaction.
  @SuppressWarnings("unchecked")
  private Unit __superMapDaoImpl_insertMaps(List<Map> maps) {
    // Calls the parent implementation explicitly, not this class's override, which would open a
    // second performBlocking call around the same work.
    super.insertMaps(maps);
    return Unit.INSTANCE;
  }

  private Unit doInsertMapLocalizations(SQLiteConnection _connection, List<MapLocalized> mapsLocalized) {
    // Each helper returns Unit so the lambda has a value for performBlocking to hand back.
    mapLocalizedInsertionAdapter.insert(_connection, mapsLocalized);
    return Unit.INSTANCE;
  }

  private Unit doInsertMapRecord(SQLiteConnection _connection, Map map) {
    mapInsertionAdapter.insert(_connection, map);
    return Unit.INSTANCE;
  }

  /**
   * Performs the same INSERT OR REPLACE as insertPois, but for one entity and without returning
   * the id.
   */
  private Unit doUpdatePoi(SQLiteConnection _connection, MapPoi mapPoi) {
    mapPoiInsertionAdapter.insert(_connection, mapPoi);
    return Unit.INSTANCE;
  }

  private Unit doInsertCategories(SQLiteConnection _connection, List<MapPoiCategory> mapPoiCategories) {
    // Writes each category through the INSERT OR REPLACE adapter, one statement execution per
    // element.
    mapPoiCategoryInsertionAdapter.insert(_connection, mapPoiCategories);
    return Unit.INSTANCE;
  }

  private Unit doInsertCategoryLocalizations(SQLiteConnection _connection, List<MapPoiCategoryLocalized> mapPoiCategoriesLocalized) {
    mapPoiCategoryLocalizedInsertionAdapter.insert(_connection, mapPoiCategoriesLocalized);
    return Unit.INSTANCE;
  }

  // Runs the default implementation of the parent DAO inside the transaction.
  private Unit __superMapDaoImpl_insertFriendMapPois(List<MapPoi> mapPois, UserDao userDao) {
    // Explicit super call for the same reason as in __superMapDaoImpl_insertMaps: the override
    // would wrap the work again.
    super.insertFriendMapPois(mapPois,userDao);
    return Unit.INSTANCE;
  }

  // Returns the row ids of the inserted POIs.
  private List<Long> doInsertPois(SQLiteConnection _connection, List<MapPoi> mapPois) {
    return mapPoiInsertionAdapter.insertAndReturnIdsList(_connection, mapPois);
  }

  private Unit doInsertPoiLocalizations(SQLiteConnection _connection, List<MapPoiLocalized> mapPoisLocalized) {
    // Writes each localized POI row; the adapter binds five values per element.
    mapPoiLocalizedInsertionAdapter.insert(_connection, mapPoisLocalized);
    return Unit.INSTANCE;
  }

  /**
   * Issues no delete against map_localized or the category and POI tables; those rows are cleared
   * by their own methods.
   */
  @Override
  public void deleteAllMaps() {
    // step() runs the delete once, and the finally block closes the statement even if step throws.
    // The same pattern is used by the four delete methods below.
    DBUtil.performBlocking(db, false, true, _connection -> {final String _sql = "delete from map"; final SQLiteStatement _stmt = _connection.prepare(_sql); try { _stmt.step(); } finally { _stmt.close(); } return Unit.INSTANCE; });
  }

  @Override
  public void deleteAllLocalizations() {
    DBUtil.performBlocking(db, false, true, _connection -> {final String _sql = "delete from map_localized"; final SQLiteStatement _stmt = _connection.prepare(_sql); try { _stmt.step(); } finally { _stmt.close(); } return Unit.INSTANCE; });
  }

  /**
   * Empties only map_poi_category_localized; categories, POIs and maps stay. Because
   * queryAllCategories joins on this table, it returns nothing until titles are written again.
   */
  @Override
  public void clearCache() {
    DBUtil.performBlocking(db, false, true, _connection -> {final String _sql = "delete from map_poi_category_localized"; final SQLiteStatement _stmt = _connection.prepare(_sql); try { _stmt.step(); } finally { _stmt.close(); } return Unit.INSTANCE; });
  }

  /**
   * Clears map_poi_category without touching its title rows, which clearCache removes.
   */
  @Override
  public void deleteAllCategories() {
    DBUtil.performBlocking(db, false, true, _connection -> {final String _sql = "delete from map_poi_category"; final SQLiteStatement _stmt = _connection.prepare(_sql); try { _stmt.step(); } finally { _stmt.close(); } return Unit.INSTANCE; });
  }

  /**
   * Deletes only POIs that have a user_id and no place name, the same filter queryAllPois reads.
   * POIs with a place name, and POIs without a user, remain.
   */
  @Override
  public void deleteAllPois() {
    DBUtil.performBlocking(db, false, true, _connection -> {final String _sql = "delete from map_poi where user_id is not null and map_poi_place_name is null"; final SQLiteStatement _stmt = _connection.prepare(_sql); try { _stmt.step(); } finally { _stmt.close(); } return Unit.INSTANCE; });
  }

  /**
   * Deletes each listed POI by map_poi_id in one transaction; ids that are not in the table match
   * no row and are skipped.
   */
  @Override
  public void deletePois(final List<MapPoi> mapPois) {
    DBUtil.performBlocking(db, false, true, _connection -> {doDeletePois(_connection, mapPois); return Unit.INSTANCE;});
  }

  /**
   * Deletes listed POI titles by map_poi_localized_id only, in one transaction.
   */
  @Override
  public void deletePoiLocalizations(final List<MapPoiLocalized> mapPoisLocalized) {
    DBUtil.performBlocking(db, false, true, _connection -> {doDeletePoiLocalizations(_connection, mapPoisLocalized); return Unit.INSTANCE;});
  }

  private Unit doDeletePois(SQLiteConnection _connection, List<MapPoi> p1) {
    // handleMultiple runs the adapter's delete statement once for each element of the list.
    mapPoiDeletionAdapter.handleMultiple(_connection, p1);
    return Unit.INSTANCE;
  }

  private Unit doDeletePoiLocalizations(SQLiteConnection _connection, List<MapPoiLocalized> p1) {
    mapPoiLocalizedDeletionAdapter.handleMultiple(_connection, p1);
    return Unit.INSTANCE;
  }

  /**
   * Returns every map ordered by map_id ascending; an empty table gives an empty list. Column
   * indexes are looked up by name once, before the loop, and a missing column throws instead of
   * reading the wrong field.
   */
  @Override
  public List<Map> queryMaps() {
    // The query is fixed, so it is built outside the lambda and has nothing to bind.
    final String _sql = "select * from map order by map_id asc";
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_id"); final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_image_url"); final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_thumb_url"); final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_latitude"); final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_longitude"); final int _columnIndexOfIsInteractive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_is_interactive"); final int _columnIndexOfIsOverlayEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_is_overlay_enabled"); final int _columnIndexOfImageAnchorX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_image_anchor_x"); final int _columnIndexOfImageAnchorY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_image_anchor_y"); final int _columnIndexOfImageBearing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_image_bearing"); final int _columnIndexOfImageWidthMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_image_width_meters"); final int _columnIndexOfImageHeightMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_image_height_meters"); final List<Map> _result = new ArrayList<Map>(); while (_stmt.step()) {
      final Map _item;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final String _tmpImageUrl;
      _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
      final String _tmpThumbUrl;
      _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
      final double _tmpLatitude;
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      final double _tmpLongitude;
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      final boolean _tmpIsInteractive;
      final int _tmp;
      // Boolean columns are stored as integers; any nonzero value reads as true, matching the 1 or
      // 0 the map adapter writes.
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsInteractive));
      _tmpIsInteractive = _tmp != 0;
      final boolean _tmpIsOverlayEnabled;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsOverlayEnabled));
      _tmpIsOverlayEnabled = _tmp_1 != 0;
      final double _tmpImageAnchorX;
      _tmpImageAnchorX = _stmt.getDouble(_columnIndexOfImageAnchorX);
      final double _tmpImageAnchorY;
      _tmpImageAnchorY = _stmt.getDouble(_columnIndexOfImageAnchorY);
      final double _tmpImageBearing;
      _tmpImageBearing = _stmt.getDouble(_columnIndexOfImageBearing);
      final double _tmpImageWidthMeters;
      _tmpImageWidthMeters = _stmt.getDouble(_columnIndexOfImageWidthMeters);
      final double _tmpImageHeightMeters;
      _tmpImageHeightMeters = _stmt.getDouble(_columnIndexOfImageHeightMeters);
      // Arguments follow Map's constructor order, which is also the slot order the map adapter
      // binds.
      _item = new Map(_tmpId,_tmpImageUrl,_tmpThumbUrl,_tmpLatitude,_tmpLongitude,_tmpIsInteractive,_tmpIsOverlayEnabled,_tmpImageAnchorX,_tmpImageAnchorY,_tmpImageBearing,_tmpImageWidthMeters,_tmpImageHeightMeters);
      _result.add(_item);
    } return _result; } finally { _stmt.close(); } });
  }

  /**
   * Returns the title rows for the given map ids in one language. With mapIds {3, 7} and language
   * "en", the SQL ends "in(?,?) and map_localized.map_localized_language = ?", the ids bind to
   * slots 1 and 2 and "en" binds to slot 3. An empty set yields in(), which SQLite accepts and
   * which matches nothing, so the result is empty.
   */
  @Override
  public List<MapLocalized> queryMapLocalizations(final Set<Long> mapIds,
      final String language) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from map_localized where map_localized.map_id in(");
    // The placeholder count is fixed here from size(), before the lambda runs. The set must not
    // change between building the SQL and the bind loop, or the slots and the bound values fall
    // out of step.
    final int _inputSize = mapIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and map_localized.map_localized_language = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Set iteration order decides which id goes in which slot; any order gives the same rows
    // because in() ignores order.
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { int _argIndex = 1; for (long _item : mapIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The language parameter follows the id placeholders.
    _argIndex = 1 + _inputSize;
    _stmt.bindText(_argIndex, language);
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_localized_id");
    final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_localized_language");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_localized_title");
    final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_id");
    final List<MapLocalized> _result = new ArrayList<MapLocalized>();
    // There is no order by, so rows come back in whatever order SQLite produces.
    while (_stmt.step()) {
      final MapLocalized _item_1;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final String _tmpLanguage;
      _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
      final String _tmpTitle;
      _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      final long _tmpMapId;
      _tmpMapId = _stmt.getLong(_columnIndexOfMapId);
      _item_1 = new MapLocalized(_tmpId,_tmpLanguage,_tmpTitle,_tmpMapId);
      _result.add(_item_1);
    }
    return _result; } finally { _stmt.close(); } });
  }

  /**
   * Returns the categories of any of the given maps, with no language filter; each id takes one
   * slot, as in queryMapLocalizations.
   */
  @Override
  public List<MapPoiCategory> queryCategories(final Set<Long> mapIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from map_poi_category where map_poi_category.map_id in(");
    final int _inputSize = mapIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // With ids {1, 2} the SQL ends "in(?,?)", and the loop binds 1 to slot 1 and 2 to slot 2.
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { int _argIndex = 1; for (long _item : mapIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id");
    final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_id");
    final List<MapPoiCategory> _result = new ArrayList<MapPoiCategory>();
    while (_stmt.step()) {
      final MapPoiCategory _item_1;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final long _tmpMapId;
      _tmpMapId = _stmt.getLong(_columnIndexOfMapId);
      _item_1 = new MapPoiCategory(_tmpId,_tmpMapId);
      _result.add(_item_1);
    }
    return _result; } finally { _stmt.close(); } });
  }

  /**
   * Category counterpart of queryMapLocalizations: the ids fill the first slots and the language
   * the last. For example, ids {5} and "de" bind 5 to slot 1 and "de" to slot 2.
   */
  @Override
  public List<MapPoiCategoryLocalized> queryCategoryLocalizations(final Set<Long> mapPoiCategoryIds,
      final String language) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from map_poi_category_localized where map_poi_category_localized.map_poi_category_id in(");
    final int _inputSize = mapPoiCategoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and map_poi_category_localized.map_poi_category_localized_language = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { int _argIndex = 1; for (long _item : mapPoiCategoryIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The language parameter follows the id placeholders.
    _argIndex = 1 + _inputSize;
    _stmt.bindText(_argIndex, language);
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_localized_id");
    final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_localized_language");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_localized_title");
    // This index reads map_poi_category_id, the category that a title row belongs to, which is
    // passed as the last constructor argument.
    final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id");
    final List<MapPoiCategoryLocalized> _result = new ArrayList<MapPoiCategoryLocalized>();
    while (_stmt.step()) {
      final MapPoiCategoryLocalized _item_1;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final String _tmpLanguage;
      _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
      final String _tmpTitle;
      _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      final long _tmpMapId;
      _tmpMapId = _stmt.getLong(_columnIndexOfMapId);
      _item_1 = new MapPoiCategoryLocalized(_tmpId,_tmpLanguage,_tmpTitle,_tmpMapId);
      _result.add(_item_1);
    }
    return _result; } finally { _stmt.close(); } });
  }

  /**
   * Returns POIs whose category is one of the given ids. A POI with a null map_poi_category_id
   * never matches in() and is left out.
   */
  @Override
  public List<MapPoi> queryPois(final Set<Long> mapPoiCategoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from map_poi where map_poi.map_poi_category_id in(");
    final int _inputSize = mapPoiCategoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { int _argIndex = 1; for (long _item : mapPoiCategoryIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // All ten map_poi columns are resolved once by name; the same block is repeated in each POI
    // query below.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_id");
    final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_latitude");
    final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_longitude");
    final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_image_url");
    final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_thumb_url");
    final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_icon_url");
    final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_color");
    final int _columnIndexOfPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_place_name");
    final int _columnIndexOfMapPoiCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
    final List<MapPoi> _result = new ArrayList<MapPoi>();
    while (_stmt.step()) {
      final MapPoi _item_1;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final double _tmpLatitude;
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      final double _tmpLongitude;
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      final String _tmpImageUrl;
      _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
      final String _tmpThumbUrl;
      _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
      final String _tmpIconUrl;
      _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
      final int _tmpColor;
      // Color is stored as an integer column and narrowed to int; the adapter binds the int
      // getColor value, so values round-trip unchanged.
      _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
      final String _tmpPlaceName;
      // Place name, category id and user id are nullable. isNull is checked first, so an SQL NULL
      // becomes a Java null rather than an empty value or 0.
      if (_stmt.isNull(_columnIndexOfPlaceName)) {
        _tmpPlaceName = null;
      } else {
        _tmpPlaceName = _stmt.getText(_columnIndexOfPlaceName);
      }
      final Long _tmpMapPoiCategoryId;
      if (_stmt.isNull(_columnIndexOfMapPoiCategoryId)) {
        _tmpMapPoiCategoryId = null;
      } else {
        _tmpMapPoiCategoryId = _stmt.getLong(_columnIndexOfMapPoiCategoryId);
      }
      final Long _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
      }
      _item_1 = new MapPoi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpImageUrl,_tmpThumbUrl,_tmpIconUrl,_tmpColor,_tmpPlaceName,_tmpMapPoiCategoryId,_tmpUserId);
      _result.add(_item_1);
    }
    return _result; } finally { _stmt.close(); } });
  }

  /**
   * Selects POIs that have a user_id and no place name, the exact set that deleteAllPois removes.
   * The category is not filtered, so these POIs may or may not have one.
   */
  @Override
  public List<MapPoi> queryAllPois() {
    final String _sql = "select * from map_poi where user_id is not null and map_poi_place_name is null";
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_id"); final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_latitude"); final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_longitude"); final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_image_url"); final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_thumb_url"); final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_icon_url"); final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_color"); final int _columnIndexOfPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_place_name"); final int _columnIndexOfMapPoiCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id"); final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id"); final List<MapPoi> _result = new ArrayList<MapPoi>(); while (_stmt.step()) {
      final MapPoi _item;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final double _tmpLatitude;
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      final double _tmpLongitude;
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      final String _tmpImageUrl;
      _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
      final String _tmpThumbUrl;
      _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
      final String _tmpIconUrl;
      _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
      final int _tmpColor;
      _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
      final String _tmpPlaceName;
      if (_stmt.isNull(_columnIndexOfPlaceName)) {
        _tmpPlaceName = null;
      } else {
        _tmpPlaceName = _stmt.getText(_columnIndexOfPlaceName);
      }
      final Long _tmpMapPoiCategoryId;
      if (_stmt.isNull(_columnIndexOfMapPoiCategoryId)) {
        _tmpMapPoiCategoryId = null;
      } else {
        _tmpMapPoiCategoryId = _stmt.getLong(_columnIndexOfMapPoiCategoryId);
      }
      final Long _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
      }
      _item = new MapPoi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpImageUrl,_tmpThumbUrl,_tmpIconUrl,_tmpColor,_tmpPlaceName,_tmpMapPoiCategoryId,_tmpUserId);
      _result.add(_item);
    } return _result; } finally { _stmt.close(); } });
  }

  /**
   * Selects every POI that has a place name, whatever its user_id. Because queryAllPois requires a
   * null place name, no row is returned by both queries.
   */
  @Override
  public List<MapPoi> queryPoisWithoutUser() {
    final String _sql = "select * from map_poi where map_poi_place_name is not null";
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_id"); final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_latitude"); final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_longitude"); final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_image_url"); final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_thumb_url"); final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_icon_url"); final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_color"); final int _columnIndexOfPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_place_name"); final int _columnIndexOfMapPoiCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id"); final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id"); final List<MapPoi> _result = new ArrayList<MapPoi>(); while (_stmt.step()) {
      final MapPoi _item;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final double _tmpLatitude;
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      final double _tmpLongitude;
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      final String _tmpImageUrl;
      _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
      final String _tmpThumbUrl;
      _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
      final String _tmpIconUrl;
      _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
      final int _tmpColor;
      _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
      final String _tmpPlaceName;
      if (_stmt.isNull(_columnIndexOfPlaceName)) {
        _tmpPlaceName = null;
      } else {
        _tmpPlaceName = _stmt.getText(_columnIndexOfPlaceName);
      }
      final Long _tmpMapPoiCategoryId;
      if (_stmt.isNull(_columnIndexOfMapPoiCategoryId)) {
        _tmpMapPoiCategoryId = null;
      } else {
        _tmpMapPoiCategoryId = _stmt.getLong(_columnIndexOfMapPoiCategoryId);
      }
      final Long _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
      }
      _item = new MapPoi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpImageUrl,_tmpThumbUrl,_tmpIconUrl,_tmpColor,_tmpPlaceName,_tmpMapPoiCategoryId,_tmpUserId);
      _result.add(_item);
    } return _result; } finally { _stmt.close(); } });
  }

  /**
   * Uses the same slot layout as queryMapLocalizations: n POI ids fill slots 1 to n and the
   * language fills slot n + 1.
   */
  @Override
  public List<MapPoiLocalized> queryPoiLocalizations(final Set<Long> mapPoiIds,
      final String language) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from map_poi_localized where map_poi_localized.map_poi_id in(");
    final int _inputSize = mapPoiIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and map_poi_localized.map_poi_localized_language = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { int _argIndex = 1; for (long _item : mapPoiIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The language parameter follows the id placeholders.
    _argIndex = 1 + _inputSize;
    _stmt.bindText(_argIndex, language);
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_id");
    final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_language");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_title");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_description");
    final int _columnIndexOfMapPoiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_id");
    final List<MapPoiLocalized> _result = new ArrayList<MapPoiLocalized>();
    while (_stmt.step()) {
      final MapPoiLocalized _item_1;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final String _tmpLanguage;
      _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
      final String _tmpTitle;
      _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      final String _tmpDescription;
      _tmpDescription = _stmt.getText(_columnIndexOfDescription);
      final long _tmpMapPoiId;
      _tmpMapPoiId = _stmt.getLong(_columnIndexOfMapPoiId);
      // Description is read with the other text columns and passed fourth, before the POI id.
      _item_1 = new MapPoiLocalized(_tmpId,_tmpLanguage,_tmpTitle,_tmpDescription,_tmpMapPoiId);
      _result.add(_item_1);
    }
    return _result; } finally { _stmt.close(); } });
  }

  /**
   * Works like queryPoiLocalizations without the language condition, so every language row of each
   * listed POI comes back. A POI with rows in two languages contributes two objects.
   */
  @Override
  public List<MapPoiLocalized> queryPoiUserLocalizations(final Set<Long> mapPoiIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from map_poi_localized where map_poi_localized.map_poi_id in(");
    final int _inputSize = mapPoiIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the ids are bound here; there is no trailing language slot.
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { int _argIndex = 1; for (long _item : mapPoiIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_id");
    final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_language");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_title");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_localized_description");
    final int _columnIndexOfMapPoiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_id");
    final List<MapPoiLocalized> _result = new ArrayList<MapPoiLocalized>();
    while (_stmt.step()) {
      final MapPoiLocalized _item_1;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final String _tmpLanguage;
      _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
      final String _tmpTitle;
      _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      final String _tmpDescription;
      _tmpDescription = _stmt.getText(_columnIndexOfDescription);
      final long _tmpMapPoiId;
      _tmpMapPoiId = _stmt.getLong(_columnIndexOfMapPoiId);
      _item_1 = new MapPoiLocalized(_tmpId,_tmpLanguage,_tmpTitle,_tmpDescription,_tmpMapPoiId);
      _result.add(_item_1);
    }
    return _result; } finally { _stmt.close(); } });
  }

  /**
   * Returns every POI with a non-null map_poi_category_id regardless of user or place name, so its
   * result can overlap both queryAllPois and queryPoisWithoutUser.
   */
  @Override
  public List<MapPoi> queryAllPoisWithCategories() {
    final String _sql = "select * from map_poi where map_poi_category_id is not null";
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_id"); final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_latitude"); final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_longitude"); final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_image_url"); final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_thumb_url"); final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_icon_url"); final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_color"); final int _columnIndexOfPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_place_name"); final int _columnIndexOfMapPoiCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id"); final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id"); final List<MapPoi> _result = new ArrayList<MapPoi>(); while (_stmt.step()) {
      final MapPoi _item;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final double _tmpLatitude;
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      final double _tmpLongitude;
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      final String _tmpImageUrl;
      _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
      final String _tmpThumbUrl;
      _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
      final String _tmpIconUrl;
      _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
      final int _tmpColor;
      _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
      final String _tmpPlaceName;
      if (_stmt.isNull(_columnIndexOfPlaceName)) {
        _tmpPlaceName = null;
      } else {
        _tmpPlaceName = _stmt.getText(_columnIndexOfPlaceName);
      }
      final Long _tmpMapPoiCategoryId;
      if (_stmt.isNull(_columnIndexOfMapPoiCategoryId)) {
        _tmpMapPoiCategoryId = null;
      } else {
        _tmpMapPoiCategoryId = _stmt.getLong(_columnIndexOfMapPoiCategoryId);
      }
      final Long _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
      }
      _item = new MapPoi(_tmpId,_tmpLatitude,_tmpLongitude,_tmpImageUrl,_tmpThumbUrl,_tmpIconUrl,_tmpColor,_tmpPlaceName,_tmpMapPoiCategoryId,_tmpUserId);
      _result.add(_item);
    } return _result; } finally { _stmt.close(); } });
  }

  /**
   * count(*) always yields exactly one row, so the else branch returning 0 is reached only if
   * step() reports no row. The count is read as a long and cast to int.
   */
  @Override
  public int countMaps() {
    final String _sql = "select count(*) from map";
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { final int _result; if (_stmt.step()) {
      final int _tmp;
      _tmp = (int) (_stmt.getLong(0));
      _result = _tmp;
    } else {
      _result = 0;
    } return _result; } finally { _stmt.close(); } });
  }

  /**
   * Inner join with the title table: a category appears once per title row, so a category titled
   * in two languages is returned twice, and a category with no title row is not returned. Rows are
   * sorted by title across all languages, with no language filter.
   */
  @Override
  public List<MapPoiCategory> queryAllCategories() {
    final String _sql = "select * from map_poi_category join map_poi_category_localized on map_poi_category.map_poi_category_id = map_poi_category_localized.map_poi_category_id order by map_poi_category_localized_title asc";
    // Both joined tables have a map_poi_category_id column, and the join condition makes them
    // equal, so whichever one the name lookup picks gives the same id. Of the two tables, only
    // map_poi_category has a map_id column.
    return DBUtil.performBlocking(db, true, false, _connection -> {final SQLiteStatement _stmt = _connection.prepare(_sql); try { final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_poi_category_id"); final int _columnIndexOfMapId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_id"); final List<MapPoiCategory> _result = new ArrayList<MapPoiCategory>(); while (_stmt.step()) {
      final MapPoiCategory _item;
      final long _tmpId;
      _tmpId = _stmt.getLong(_columnIndexOfId);
      final long _tmpMapId;
      _tmpMapId = _stmt.getLong(_columnIndexOfMapId);
      _item = new MapPoiCategory(_tmpId,_tmpMapId);
      _result.add(_item);
    } return _result; } finally { _stmt.close(); } });
  }

  public static final class Companion {
    /**
     * The marker is unused; this overload just runs the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // This DAO needs no type converters.
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }

    /**
     * Holds no state, so every instance behaves the same.
     */
    public Companion() {
    }
  }
}
