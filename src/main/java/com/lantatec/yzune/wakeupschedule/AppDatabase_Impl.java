/*
 * Builds and opens the SQLite database behind AppDatabase through Room. createOpenHelper hands
 * Room an open helper whose callback is a RoomOpenHelper wrapping the schema delegate, and Room
 * calls that delegate to create, drop, validate and open the six tables. On open, the delegate
 * writes back into the outer database: it stores the live connection, turns on foreign keys and
 * starts the invalidation tracker, which watches the same six tables. Each DAO getter builds its
 * DAO once and caches it in a field under the object's lock. clearAllTables empties the six tables
 * in one transaction, with foreign-key checks deferred to commit.
 */
package com.lantatec.yzune.wakeupschedule;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lantatec.yzune.wakeupschedule.dao.CourseDao;
import com.lantatec.yzune.wakeupschedule.dao.TableBeanDao;
import com.lantatec.yzune.wakeupschedule.dao.TimeDetailDao2;
import com.lantatec.yzune.wakeupschedule.dao.TimetableDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, written by hand: the schema delegate below creates and
 * validates the six tables, and each DAO is built on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until tableDao() first runs; the same rule holds for the three fields below,
   * each filled only by its own synchronized getter.
   */
  private TableBeanDao _tableBeanDao;
  private TimetableDaoImpl _timetableDao;
  private TimeDetailDao2 _timeDetailDao;
  private CourseDao _courseDao;

  /**
   * Room calls this once when building the database. The returned helper opens the file named in
   * the configuration and routes create, upgrade and open events through RoomOpenHelper to the
   * delegate, which carries schema version 1. The hash is passed both as the identity hash and as
   * the legacy hash, so a stored hash equal to either is accepted.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is the one createAllTables writes to room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new AppDatabaseSchemaDelegate(this, 1), "6fcd31c192844269b3827a1457cf9a15",
        "6fcd31c192844269b3827a1457cf9a15");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper
        .Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation; this method supplies
    // only the file name and the callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views. The six names must match
    // the created tables, so that writes through any DAO notify observers of the table they
    // touched.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "CourseBaseBean", "CourseDetailBean", "AppWidgetBean",
        "TimeDetailBean", "TimeTableBean", "TableBean");
  }

  @Override
  public void clearAllTables() {
    // Fails at once when called on the main thread, unless the builder allowed main-thread
    // queries, because six deletes on the writable connection can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls everything back, so the database is
      // never left half cleared.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // TableBean goes before TimeTableBean: its ON DELETE SET DEFAULT would write NULL into the
      // NOT NULL timeTable column of schedules still there.
      _db.execSQL("DELETE FROM `CourseDetailBean`");
      // Detail rows are already gone at this point, so the ON DELETE CASCADE from CourseBaseBean
      // to CourseDetailBean finds nothing left to remove.
      _db.execSQL("DELETE FROM `CourseBaseBean`");
      _db.execSQL("DELETE FROM `TableBean`");
      _db.execSQL("DELETE FROM `TimeDetailBean`");
      _db.execSQL("DELETE FROM `TimeTableBean`");
      // AppWidgetBean has no foreign keys in either direction, so its place in this order does not
      // matter.
      _db.execSQL("DELETE FROM `AppWidgetBean`");
      // Marks the transaction for commit. endTransaction then commits, and the deferred
      // foreign-key checks run at that moment.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Synchronized on the database object, so two threads calling at the same time still share one
   * TableBeanDao; every later call returns the cached instance.
   */
  @Override
  public synchronized TableBeanDao tableDao() {
    if (_tableBeanDao == null) {
      _tableBeanDao = new TableBeanDao(this);
    }
    return _tableBeanDao;
  }

  /**
   * Same lazy, lock-guarded caching as tableDao(), here for the timetable DAO.
   */
  @Override
  public synchronized TimetableDaoImpl timetableDao() {
    if (_timetableDao == null) {
      _timetableDao = new TimetableDaoImpl(this);
    }
    return _timetableDao;
  }

  /**
   * Same lazy, lock-guarded caching as tableDao(), here for the time-detail DAO.
   */
  @Override
  public synchronized TimeDetailDao2 timeDetailDao() {
    if (_timeDetailDao == null) {
      _timeDetailDao = new TimeDetailDao2(this);
    }
    return _timeDetailDao;
  }

  /**
   * Same lazy, lock-guarded caching as tableDao(), here for the course DAO.
   */
  @Override
  public synchronized CourseDao courseDao() {
    if (_courseDao == null) {
      _courseDao = new CourseDao(this);
    }
    return _courseDao;
  }

// Creates, drops and validates the Room schema of AppDatabase_Impl.
class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  /**
   * The version passed to RoomOpenHelper.Delegate is the schema version that RoomOpenHelper
   * compares with the file's stored version to decide between creating and migrating.
   */
  AppDatabaseSchemaDelegate(final AppDatabase_Impl appDatabase, final int version) {
    super(version);
    this.appDatabase = appDatabase;
  }

  /**
   * The outer database. The delegate reads its callback list and sets its live connection, so the
   * delegate is only usable together with that instance.
   */
  final AppDatabase_Impl appDatabase;

  /**
   * Runs for a new database file, and again after dropAllTables during a destructive migration. IF
   * NOT EXISTS lets a statement pass when its table or index is already present.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    // CourseBaseBean references TableBean, which is created further down. SQLite accepts a foreign
    // key to a table that does not exist yet and checks it only when rows are written.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseBaseBean` (`id` INTEGER NOT NULL, `courseName` TEXT NOT NULL, `color` TEXT NOT NULL, `tableId` INTEGER NOT NULL, PRIMARY KEY(`id`, `tableId`), FOREIGN KEY(`tableId`) REFERENCES `TableBean`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseBaseBean_tableId` ON `CourseBaseBean` (`tableId`)");
    // The foreign key on (id, tableId) matches CourseBaseBean's composite primary key. Deleting or
    // renumbering a course base row therefore cascades to its detail rows in the same schedule.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseDetailBean` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `room` TEXT, `teacher` TEXT, `startNode` INTEGER NOT NULL, `step` INTEGER NOT NULL, `startWeek` INTEGER NOT NULL, `endWeek` INTEGER NOT NULL, `type` INTEGER NOT NULL, `tableId` INTEGER NOT NULL, PRIMARY KEY(`day`, `startNode`, `startWeek`, `type`, `tableId`, `id`), FOREIGN KEY(`id`, `tableId`) REFERENCES `CourseBaseBean`(`id`, `tableId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseDetailBean_id_tableId` ON `CourseDetailBean` (`id`, `tableId`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `AppWidgetBean` (`id` INTEGER NOT NULL, `baseType` INTEGER NOT NULL, `detailType` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeDetailBean` (`node` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `timeTable` INTEGER NOT NULL, PRIMARY KEY(`node`, `timeTable`), FOREIGN KEY(`timeTable`) REFERENCES `TimeTableBean`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TimeDetailBean_timeTable` ON `TimeDetailBean` (`timeTable`)");
    // AUTOINCREMENT keeps SQLite from reusing the id of a deleted timetable for a new one.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeTableBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sameLen` INTEGER NOT NULL, `courseLen` INTEGER NOT NULL)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `TableBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableName` TEXT NOT NULL, `nodes` INTEGER NOT NULL, `background` TEXT NOT NULL, `timeTable` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `maxWeek` INTEGER NOT NULL, `itemHeight` INTEGER NOT NULL, `itemAlpha` INTEGER NOT NULL, `itemTextSize` INTEGER NOT NULL, `widgetItemHeight` INTEGER NOT NULL, `widgetItemAlpha` INTEGER NOT NULL, `widgetItemTextSize` INTEGER NOT NULL, `strokeColor` INTEGER NOT NULL, `widgetStrokeColor` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `widgetTextColor` INTEGER NOT NULL, `courseTextColor` INTEGER NOT NULL, `widgetCourseTextColor` INTEGER NOT NULL, `showSat` INTEGER NOT NULL, `showSun` INTEGER NOT NULL, `sundayFirst` INTEGER NOT NULL, `showOtherWeekCourse` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, FOREIGN KEY(`timeTable`) REFERENCES `TimeTableBean`(`id`) ON UPDATE CASCADE ON DELETE SET DEFAULT )");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TableBean_timeTable` ON `TableBean` (`timeTable`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed row id makes INSERT OR REPLACE keep a single row. RoomOpenHelper compares the hash
    // in that row with its own on every open.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fcd31c192844269b3827a1457cf9a15')");
  }

  /**
   * Drops the six tables, then tells each registered callback that a destructive migration
   * happened. RoomOpenHelper recreates the tables afterwards through createAllTables.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `CourseBaseBean`");
    _db.execSQL("DROP TABLE IF EXISTS `CourseDetailBean`");
    _db.execSQL("DROP TABLE IF EXISTS `AppWidgetBean`");
    _db.execSQL("DROP TABLE IF EXISTS `TimeDetailBean`");
    _db.execSQL("DROP TABLE IF EXISTS `TimeTableBean`");
    _db.execSQL("DROP TABLE IF EXISTS `TableBean`");
    // The callback list is checked for null before use, because it may not exist when the builder
    // registered no callbacks.
    if (appDatabase.mCallbacks != null) {
      for (int _i = 0, _size = appDatabase.mCallbacks.size(); _i < _size; _i++) {
        appDatabase.mCallbacks.get(_i).onDestructiveMigration(_db);
      }
    }
  }

  /**
   * Runs after createAllTables on a new file only, and passes the event to callbacks in list
   * order.
   */
  @Override
  protected void onCreate(final SupportSQLiteDatabase _db) {
    if (appDatabase.mCallbacks != null) {
      for (int _i = 0, _size = appDatabase.mCallbacks.size(); _i < _size; _i++) {
        appDatabase.mCallbacks.get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase _db) {
    // Stored first, so that the tracker set up below and every callback work on this same
    // connection.
    appDatabase.mDatabase = _db;
    // SQLite leaves foreign-key enforcement off for each new connection; without this the CASCADE
    // and SET DEFAULT actions in the schema would never fire.
    _db.execSQL("PRAGMA foreign_keys = ON");
    // Installs the tracker's bookkeeping on this connection. It must follow the assignment above
    // and come before the callbacks, so writes made in callbacks are tracked.
    appDatabase.internalInitInvalidationTracker(_db);
    if (appDatabase.mCallbacks != null) {
      for (int _i = 0, _size = appDatabase.mCallbacks.size(); _i < _size; _i++) {
        appDatabase.mCallbacks.get(_i).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase _db) {
    // Removes Room's full-text-search sync triggers before a migration changes tables; this schema
    // has no such tables.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase _db) {
  }

  /**
   * Checks each of the six tables in turn against the schema this code expects. It returns at the
   * first mismatch, so tables after that one are not checked.
   */
  @Override
  protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsCourseBaseBean = new HashMap<String, TableInfo.Column>(4);
    // Column arguments are the name, the SQL type, not-null, the position in the primary key, and
    // the default value. Here id is 1 and tableId is 2 because PRIMARY KEY(id, tableId) lists them
    // in that order; 0 marks a column outside the key.
    _columnsCourseBaseBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseBaseBean.put("courseName", new TableInfo.Column("courseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseBaseBean.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseBaseBean.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCourseBaseBean = new HashSet<TableInfo.ForeignKey>(1);
    // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the local
    // columns and the referenced columns, in that order.
    _foreignKeysCourseBaseBean.add(new TableInfo.ForeignKey("TableBean", "CASCADE", "CASCADE", Arrays.asList("tableId"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesCourseBaseBean = new HashSet<TableInfo.Index>(1);
    _indicesCourseBaseBean.add(new TableInfo.Index("index_CourseBaseBean_tableId", false, Arrays.asList("tableId")));
    final TableInfo _infoCourseBaseBean = new TableInfo("CourseBaseBean", _columnsCourseBaseBean, _foreignKeysCourseBaseBean, _indicesCourseBaseBean);
    // Reads the live table's columns, foreign keys and indices from the opened file, for
    // comparison with the expected description.
    final TableInfo _existingCourseBaseBean = TableInfo.read(_db, "CourseBaseBean");
    // Equality covers the name, columns, foreign keys and indices. A false result makes
    // RoomOpenHelper raise an error whose text is the expected and found descriptions built here.
    if (! _infoCourseBaseBean.equals(_existingCourseBaseBean)) {
      return new RoomOpenHelper.ValidationResult(false, "CourseBaseBean(com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean).\n"
              + " Expected:\n" + _infoCourseBaseBean + "\n"
              + " Found:\n" + _existingCourseBaseBean);
    }
    final HashMap<String, TableInfo.Column> _columnsCourseDetailBean = new HashMap<String, TableInfo.Column>(10);
    // Worked example: PRIMARY KEY(day, startNode, startWeek, type, tableId, id) puts id sixth, so
    // its position is 6, while day is 1 and tableId is 5.
    _columnsCourseDetailBean.put("id", new TableInfo.Column("id", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("day", new TableInfo.Column("day", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // room and teacher are the only nullable columns in this table, matching their missing NOT
    // NULL in the CREATE statement.
    _columnsCourseDetailBean.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("teacher", new TableInfo.Column("teacher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("startNode", new TableInfo.Column("startNode", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("startWeek", new TableInfo.Column("startWeek", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("endWeek", new TableInfo.Column("endWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("type", new TableInfo.Column("type", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCourseDetailBean.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCourseDetailBean = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysCourseDetailBean.add(new TableInfo.ForeignKey("CourseBaseBean", "CASCADE", "CASCADE", Arrays.asList("id", "tableId"), Arrays.asList("id", "tableId")));
    final HashSet<TableInfo.Index> _indicesCourseDetailBean = new HashSet<TableInfo.Index>(1);
    _indicesCourseDetailBean.add(new TableInfo.Index("index_CourseDetailBean_id_tableId", false, Arrays.asList("id", "tableId")));
    final TableInfo _infoCourseDetailBean = new TableInfo("CourseDetailBean", _columnsCourseDetailBean, _foreignKeysCourseDetailBean, _indicesCourseDetailBean);
    final TableInfo _existingCourseDetailBean = TableInfo.read(_db, "CourseDetailBean");
    if (! _infoCourseDetailBean.equals(_existingCourseDetailBean)) {
      return new RoomOpenHelper.ValidationResult(false, "CourseDetailBean(com.lantatec.yzune.wakeupschedule.bean.CourseDetailBean).\n"
              + " Expected:\n" + _infoCourseDetailBean + "\n"
              + " Found:\n" + _existingCourseDetailBean);
    }
    final HashMap<String, TableInfo.Column> _columnsAppWidgetBean = new HashMap<String, TableInfo.Column>(4);
    _columnsAppWidgetBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAppWidgetBean.put("baseType", new TableInfo.Column("baseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAppWidgetBean.put("detailType", new TableInfo.Column("detailType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAppWidgetBean.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Empty sets mean the live AppWidgetBean table must have no foreign keys and no indices, or
    // validation fails.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAppWidgetBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAppWidgetBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAppWidgetBean = new TableInfo("AppWidgetBean", _columnsAppWidgetBean, _foreignKeysAppWidgetBean, _indicesAppWidgetBean);
    final TableInfo _existingAppWidgetBean = TableInfo.read(_db, "AppWidgetBean");
    if (! _infoAppWidgetBean.equals(_existingAppWidgetBean)) {
      return new RoomOpenHelper.ValidationResult(false, "AppWidgetBean(com.lantatec.yzune.wakeupschedule.bean.AppWidgetBean).\n"
              + " Expected:\n" + _infoAppWidgetBean + "\n"
              + " Found:\n" + _existingAppWidgetBean);
    }
    final HashMap<String, TableInfo.Column> _columnsTimeDetailBean = new HashMap<String, TableInfo.Column>(4);
    _columnsTimeDetailBean.put("node", new TableInfo.Column("node", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimeDetailBean.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimeDetailBean.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimeDetailBean.put("timeTable", new TableInfo.Column("timeTable", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTimeDetailBean = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysTimeDetailBean.add(new TableInfo.ForeignKey("TimeTableBean", "CASCADE", "CASCADE", Arrays.asList("timeTable"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesTimeDetailBean = new HashSet<TableInfo.Index>(1);
    _indicesTimeDetailBean.add(new TableInfo.Index("index_TimeDetailBean_timeTable", false, Arrays.asList("timeTable")));
    final TableInfo _infoTimeDetailBean = new TableInfo("TimeDetailBean", _columnsTimeDetailBean, _foreignKeysTimeDetailBean, _indicesTimeDetailBean);
    final TableInfo _existingTimeDetailBean = TableInfo.read(_db, "TimeDetailBean");
    if (! _infoTimeDetailBean.equals(_existingTimeDetailBean)) {
      return new RoomOpenHelper.ValidationResult(false, "TimeDetailBean(com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean).\n"
              + " Expected:\n" + _infoTimeDetailBean + "\n"
              + " Found:\n" + _existingTimeDetailBean);
    }
    final HashMap<String, TableInfo.Column> _columnsTimeTableBean = new HashMap<String, TableInfo.Column>(4);
    // An INTEGER PRIMARY KEY AUTOINCREMENT column reads back as a single-column key, so its
    // position is 1.
    _columnsTimeTableBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimeTableBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimeTableBean.put("sameLen", new TableInfo.Column("sameLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimeTableBean.put("courseLen", new TableInfo.Column("courseLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTableBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTimeTableBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTimeTableBean = new TableInfo("TimeTableBean", _columnsTimeTableBean, _foreignKeysTimeTableBean, _indicesTimeTableBean);
    final TableInfo _existingTimeTableBean = TableInfo.read(_db, "TimeTableBean");
    if (! _infoTimeTableBean.equals(_existingTimeTableBean)) {
      return new RoomOpenHelper.ValidationResult(false, "TimeTableBean(com.lantatec.yzune.wakeupschedule.bean.TimeTableBean).\n"
              + " Expected:\n" + _infoTimeTableBean + "\n"
              + " Found:\n" + _existingTimeTableBean);
    }
    // The capacity of 25 equals the number of columns in the TableBean CREATE statement. A column
    // added to one list but not the other fails validation.
    final HashMap<String, TableInfo.Column> _columnsTableBean = new HashMap<String, TableInfo.Column>(25);
    _columnsTableBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("nodes", new TableInfo.Column("nodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("timeTable", new TableInfo.Column("timeTable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("maxWeek", new TableInfo.Column("maxWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("itemHeight", new TableInfo.Column("itemHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("itemAlpha", new TableInfo.Column("itemAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("itemTextSize", new TableInfo.Column("itemTextSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("widgetItemHeight", new TableInfo.Column("widgetItemHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("widgetItemAlpha", new TableInfo.Column("widgetItemAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("widgetItemTextSize", new TableInfo.Column("widgetItemTextSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("strokeColor", new TableInfo.Column("strokeColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("widgetStrokeColor", new TableInfo.Column("widgetStrokeColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("widgetTextColor", new TableInfo.Column("widgetTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("courseTextColor", new TableInfo.Column("courseTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("widgetCourseTextColor", new TableInfo.Column("widgetCourseTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("showSat", new TableInfo.Column("showSat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("showSun", new TableInfo.Column("showSun", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("sundayFirst", new TableInfo.Column("sundayFirst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("showOtherWeekCourse", new TableInfo.Column("showOtherWeekCourse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTableBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTableBean = new HashSet<TableInfo.ForeignKey>(1);
    // The ON DELETE action is SET DEFAULT and the ON UPDATE action is CASCADE, matching the CREATE
    // statement; swapping the two would fail validation.
    _foreignKeysTableBean.add(new TableInfo.ForeignKey("TimeTableBean", "SET DEFAULT", "CASCADE", Arrays.asList("timeTable"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesTableBean = new HashSet<TableInfo.Index>(1);
    _indicesTableBean.add(new TableInfo.Index("index_TableBean_timeTable", false, Arrays.asList("timeTable")));
    final TableInfo _infoTableBean = new TableInfo("TableBean", _columnsTableBean, _foreignKeysTableBean, _indicesTableBean);
    final TableInfo _existingTableBean = TableInfo.read(_db, "TableBean");
    if (! _infoTableBean.equals(_existingTableBean)) {
      return new RoomOpenHelper.ValidationResult(false, "TableBean(com.lantatec.yzune.wakeupschedule.bean.TableBean).\n"
              + " Expected:\n" + _infoTableBean + "\n"
              + " Found:\n" + _existingTableBean);
    }
    // Reached only when all six tables matched; a null message is what signals success.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
}
