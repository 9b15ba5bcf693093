/*
 * Implements the table DAO on top of Room: each suspend method wraps a query object or a callable
 * and hands it with the continuation to CoroutinesRoom.execute, passing true for writes so they
 * run inside a transaction and false for plain reads. The helper callables in this package reach
 * back into this object's package-private fields for the database, the adapters and the shared
 * statements, so those fields are the state all of them share. Reads acquire a pooled
 * RoomSQLiteQuery; the blocking findTableById and findSelectedTable read the cursor themselves and
 * release the query. getTableSelectLive returns LiveData that is requeried whenever tablebean
 * changes, and executeWithId runs a shared single-id statement in a transaction.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;
import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TableBeanDao implements CourseDetailDao {

  /**
   * Shared with the helper callables, which begin, mark and end transactions on it directly rather
   * than through this class.
   */
  final RoomDatabase database;
  /**
   * InsertTableCallable calls insertAndReturnId on this to write a TableBean and learn its new row
   * id.
   */
  final EntityInsertionAdapter<TableBean> insertionAdapter;
  /**
   * UpdateTableCallable calls handle on this; the SQL from TableBeanUpdateAdapter rewrites every
   * column of the row whose id matches the bean's id.
   */
  final EntityDeletionOrUpdateAdapter<TableBean> updateAdapter;
  /**
   * These four shared statements are each compiled once and reused across calls, so every acquire
   * must be paired with a release, as executeWithId does.
   */
  final SharedSQLiteStatement resetTypeStatement;
  /**
   * Sets type = 1 for the bound id; see SetTypeStatement.
   */
  final SharedSQLiteStatement setTypeStatement;
  /**
   * Deletes the tablebean row with the bound id; see DeleteTableStatement.
   */
  final SharedSQLiteStatement deleteStatement;
  final SharedSQLiteStatement deleteCoursesStatement;

  /**
   * Builds every adapter and shared statement up front against the one database, so later calls
   * only reuse them instead of compiling SQL again.
   */
  public TableBeanDao(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new TableBeanInsertionAdapter(this, roomDatabase);
    this.updateAdapter = new TableBeanUpdateAdapter(this, roomDatabase);
    this.resetTypeStatement = new ResetTableTypeStatement(this, roomDatabase);
    this.setTypeStatement = new SetTypeStatement(this, roomDatabase);
    this.deleteStatement = new DeleteTableStatement(this, roomDatabase);
    this.deleteCoursesStatement = new DeleteCourseByTableStatement(this, roomDatabase);
  }

  /**
   * Resolves to the new row id produced by InsertTableCallable; as with every suspend method here,
   * the Object returned is either the result or a suspension marker.
   */
  public Object insertTable(TableBean tableBean, Continuation<? super Long> continuation) {
    return CoroutinesRoom
        .execute(this.database, true, new InsertTableCallable(this, tableBean), continuation);
  }

  /**
   * The update matches on the bean's id, so a bean whose id has no row changes nothing and raises
   * no error.
   */
  public Object updateTable(TableBean tableBean, Continuation<? super Unit> continuation) {
    return CoroutinesRoom
        .execute(this.database, true, new UpdateTableCallable(this, tableBean), continuation);
  }

  public Object deleteTable(int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom
        .execute(this.database, true, new DeleteTableCallable(this, id), continuation);
  }

  /**
   * max(id) always yields exactly one row, whose value is NULL when tablebean is empty; the boxed
   * Integer result leaves room for that null. Passing false runs this read without a transaction.
   */
  public Object getMaxId(Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select max(id) from tablebean", 0);
    return CoroutinesRoom
        .execute(this.database, false, new NullableIntQuery(this, statement), continuation);
  }

  public Object setTableType(int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom
        .execute(this.database, true, new SetTableTypeCallable(this, id), continuation);
  }

  /**
   * Unlike the other writes, this uses withTransaction with a suspend body, so every step of
   * CourseDetailDao's default replaceTableNodes runs in one transaction and commits or rolls back
   * together.
   */
  public Object replaceTableNodes(int oldId, int newId, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(this.database,
        new ReplaceNodesTransaction(this, oldId, newId), continuation);
  }

  public Object resetTableType(int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom
        .execute(this.database, true, new ResetTableTypeCallable(this, id), continuation);
  }

  /**
   * Selects only the six columns the list query needs rather than every column of tablebean.
   */
  public Object getTableSelectList(Continuation<? super List<TableSelectBean>> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "select id, tableName, background, maxWeek, nodes, type from tablebean", 0);
    return CoroutinesRoom
        .execute(this.database, false, new TableSelectBeanListQueryAlt(this, statement),
            continuation);
  }

  public Object removeTable(int tableId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom
        .execute(this.database, true, new DeleteByIdCallable(this, tableId), continuation);
  }

  /**
   * Looks for a row with type 1, the value SetTypeStatement writes, and returns only its id.
   */
  public Object getSelectedTableId(Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery
        .acquire("select id from tablebean where type = 1", 0);
    return CoroutinesRoom
        .execute(this.database, false, new NullableIntQuery(this, statement), continuation);
  }

  public Object getTableById(int id, Continuation<? super TableBean> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery
        .acquire("select * from tablebean where id = ?", 1);
    // SQLite counts parameters from 1, so index 1 is the query's only placeholder.
    statement.bindLong(1, id);
    return CoroutinesRoom
        .execute(this.database, false, new TableBeanQuery(this, statement), continuation);
  }

  /**
   * Blocking twin of getTableById: the query runs on the calling thread and the whole row is
   * mapped here instead of in a query class.
   */
  public TableBean findTableById(int id) {
    TableBean tableBean;
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from tablebean where id = ?", 1);
    statement.bindLong(1, id);
    // Room throws here when the caller sits inside a suspending transaction opened by
    // withTransaction, where a blocking query like this one must not run.
    this.database.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, so it stays open on the database
    // until the finally block closes it.
    Cursor cursor = DBUtil.query(this.database, statement, false, null);
    try {
      // Every column index is resolved by name before any row is read, so a table missing one of
      // these columns throws IllegalArgumentException here rather than returning a half-filled
      // bean.
      int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
      int cursorIndexOfNodes = CursorUtil.getColumnIndexOrThrow(cursor, "nodes");
      int cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
      int cursorIndexOfTimeTable = CursorUtil.getColumnIndexOrThrow(cursor, "timeTable");
      int cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
      int cursorIndexOfMaxWeek = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeek");
      int cursorIndexOfItemHeight = CursorUtil.getColumnIndexOrThrow(cursor, "itemHeight");
      int cursorIndexOfItemAlpha = CursorUtil.getColumnIndexOrThrow(cursor, "itemAlpha");
      int cursorIndexOfItemTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "itemTextSize");
      int cursorIndexOfWidgetItemHeight = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemHeight");
      int cursorIndexOfWidgetItemAlpha = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemAlpha");
      int cursorIndexOfWidgetItemTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemTextSize");
      int cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(cursor, "strokeColor");
      int cursorIndexOfWidgetStrokeColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetStrokeColor");
      int cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
      int cursorIndexOfWidgetTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetTextColor");
      int cursorIndexOfCourseTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "courseTextColor");
      int cursorIndexOfWidgetCourseTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetCourseTextColor");
      int cursorIndexOfShowSat = CursorUtil.getColumnIndexOrThrow(cursor, "showSat");
      int cursorIndexOfShowSun = CursorUtil.getColumnIndexOrThrow(cursor, "showSun");
      int cursorIndexOfSundayFirst = CursorUtil.getColumnIndexOrThrow(cursor, "sundayFirst");
      int cursorIndexOfShowOtherWeekCourse = CursorUtil.getColumnIndexOrThrow(cursor, "showOtherWeekCourse");
      int cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
      int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      // Only the first row is read; an id that matches nothing leaves the cursor empty and yields
      // null rather than an exception.
      if (cursor.moveToFirst()) {
        // SQLite keeps booleans as integers, so any non-zero value counts as true: a showSat of 1
        // becomes true, 0 becomes false. The arguments must stay in TableBean's constructor order,
        // which is not the same as the order of the SELECT * columns.
        tableBean = new TableBean(cursor.getInt(cursorIndexOfId), cursor.getString(cursorIndexOfTableName), cursor.getInt(cursorIndexOfNodes), cursor.getString(cursorIndexOfBackground), cursor.getInt(cursorIndexOfTimeTable), cursor.getString(cursorIndexOfStartDate), cursor.getInt(cursorIndexOfMaxWeek), cursor.getInt(cursorIndexOfItemHeight), cursor.getInt(cursorIndexOfItemAlpha), cursor.getInt(cursorIndexOfItemTextSize), cursor.getInt(cursorIndexOfWidgetItemHeight), cursor.getInt(cursorIndexOfWidgetItemAlpha), cursor.getInt(cursorIndexOfWidgetItemTextSize), cursor.getInt(cursorIndexOfStrokeColor), cursor.getInt(cursorIndexOfWidgetStrokeColor), cursor.getInt(cursorIndexOfTextColor), cursor.getInt(cursorIndexOfWidgetTextColor), cursor.getInt(cursorIndexOfCourseTextColor), cursor.getInt(cursorIndexOfWidgetCourseTextColor), cursor.getInt(cursorIndexOfShowSat) != 0, cursor.getInt(cursorIndexOfShowSun) != 0, cursor.getInt(cursorIndexOfSundayFirst) != 0, cursor.getInt(cursorIndexOfShowOtherWeekCourse) != 0, cursor.getInt(cursorIndexOfShowTime) != 0, cursor.getInt(cursorIndexOfType));
      } else {
        tableBean = null;
      }
      return tableBean;
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happens even if reading
      // throws. Do not use statement after release.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Unlike the suspend reads, the query is kept by the LiveData and run again whenever the
   * invalidation tracker reports a change to tablebean; false means those reruns are not wrapped
   * in a transaction.
   */
  public LiveData<List<TableSelectBean>> getTableSelectLive() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "select id, tableName, background, maxWeek, nodes, type from tablebean", 0);
    return this.database.getInvalidationTracker()
        .createLiveData(new String[]{"tablebean"}, false, new TableSelectBeanListQuery(this, statement));
  }

  /**
   * Same type = 1 selection as getSelectedTableId, but maps every column into a TableBean.
   */
  public Object getSelectedTable(Continuation<? super TableBean> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery
        .acquire("select * from tablebean where type = 1", 0);
    return CoroutinesRoom
        .execute(this.database, false, new TableBeanQueryAlt(this, statement), continuation);
  }

  /**
   * Blocking counterpart of getSelectedTable with the same column mapping as findTableById; with
   * no row of type 1 it returns null, and with several only the first row the cursor yields is
   * returned.
   */
  public TableBean findSelectedTable() {
    TableBean tableBean;
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from tablebean where type = 1", 0);
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, statement, false, null);
    try {
      int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
      int cursorIndexOfNodes = CursorUtil.getColumnIndexOrThrow(cursor, "nodes");
      int cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
      int cursorIndexOfTimeTable = CursorUtil.getColumnIndexOrThrow(cursor, "timeTable");
      int cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
      int cursorIndexOfMaxWeek = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeek");
      int cursorIndexOfItemHeight = CursorUtil.getColumnIndexOrThrow(cursor, "itemHeight");
      int cursorIndexOfItemAlpha = CursorUtil.getColumnIndexOrThrow(cursor, "itemAlpha");
      int cursorIndexOfItemTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "itemTextSize");
      int cursorIndexOfWidgetItemHeight = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemHeight");
      int cursorIndexOfWidgetItemAlpha = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemAlpha");
      int cursorIndexOfWidgetItemTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemTextSize");
      int cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(cursor, "strokeColor");
      int cursorIndexOfWidgetStrokeColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetStrokeColor");
      int cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
      int cursorIndexOfWidgetTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetTextColor");
      int cursorIndexOfCourseTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "courseTextColor");
      int cursorIndexOfWidgetCourseTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetCourseTextColor");
      int cursorIndexOfShowSat = CursorUtil.getColumnIndexOrThrow(cursor, "showSat");
      int cursorIndexOfShowSun = CursorUtil.getColumnIndexOrThrow(cursor, "showSun");
      int cursorIndexOfSundayFirst = CursorUtil.getColumnIndexOrThrow(cursor, "sundayFirst");
      int cursorIndexOfShowOtherWeekCourse = CursorUtil.getColumnIndexOrThrow(cursor, "showOtherWeekCourse");
      int cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
      int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      if (cursor.moveToFirst()) {
        tableBean = new TableBean(cursor.getInt(cursorIndexOfId), cursor.getString(cursorIndexOfTableName), cursor.getInt(cursorIndexOfNodes), cursor.getString(cursorIndexOfBackground), cursor.getInt(cursorIndexOfTimeTable), cursor.getString(cursorIndexOfStartDate), cursor.getInt(cursorIndexOfMaxWeek), cursor.getInt(cursorIndexOfItemHeight), cursor.getInt(cursorIndexOfItemAlpha), cursor.getInt(cursorIndexOfItemTextSize), cursor.getInt(cursorIndexOfWidgetItemHeight), cursor.getInt(cursorIndexOfWidgetItemAlpha), cursor.getInt(cursorIndexOfWidgetItemTextSize), cursor.getInt(cursorIndexOfStrokeColor), cursor.getInt(cursorIndexOfWidgetStrokeColor), cursor.getInt(cursorIndexOfTextColor), cursor.getInt(cursorIndexOfWidgetTextColor), cursor.getInt(cursorIndexOfCourseTextColor), cursor.getInt(cursorIndexOfWidgetCourseTextColor), cursor.getInt(cursorIndexOfShowSat) != 0, cursor.getInt(cursorIndexOfShowSun) != 0, cursor.getInt(cursorIndexOfSundayFirst) != 0, cursor.getInt(cursorIndexOfShowOtherWeekCourse) != 0, cursor.getInt(cursorIndexOfShowTime) != 0, cursor.getInt(cursorIndexOfType));
      } else {
        tableBean = null;
      }
      return tableBean;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Binds id to the statement's one placeholder and runs it, all in one transaction. The
   * statement is shared, so finally releases it even when the update throws.
   */
  Unit executeWithId(SharedSQLiteStatement statement, int id) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Binding again on each call overwrites the id left from the previous use, since the shared
    // statement keeps its compiled form between calls.
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      // The count of changed rows is discarded, so an id with no matching row changes nothing and
      // the transaction still commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
      statement.release(_stmt);
    }
  }
}
