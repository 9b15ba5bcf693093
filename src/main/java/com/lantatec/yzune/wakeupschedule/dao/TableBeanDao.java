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

import com.lantatec.yzune.wakeupschedule.bean.TableBean;
import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Write methods pass true to CoroutinesRoom.execute so they run in a transaction; reads pass
 * false. The find methods block and return null when no row matches.
 */
public final class TableBeanDao implements CourseDetailDao {

  final RoomDatabase database;
  final EntityInsertionAdapter<TableBean> insertionAdapter;
  final EntityDeletionOrUpdateAdapter<TableBean> updateAdapter;
  /**
   * deleteAllStatement holds a ResetTableTypeStatement and clearTypeStatement holds a
   * DeleteCourseByTableStatement; the class decides what each runs.
   */
  final SharedSQLiteStatement deleteAllStatement;
  final SharedSQLiteStatement setTypeStatement;
  final SharedSQLiteStatement deleteStatement;
  final SharedSQLiteStatement clearTypeStatement;

  /**
   * Each adapter and statement is built once against this database and reused across calls.
   */
  public TableBeanDao(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new TableBeanInsertionAdapter(this, roomDatabase);
    this.updateAdapter = new TableBeanUpdateAdapter(this, roomDatabase);
    this.deleteAllStatement = new ResetTableTypeStatement(this, roomDatabase);
    this.setTypeStatement = new SetTypeStatement(this, roomDatabase);
    this.deleteStatement = new DeleteTableStatement(this, roomDatabase);
    this.clearTypeStatement = new DeleteCourseByTableStatement(this, roomDatabase);
  }

  public Object insertTable(TableBean tableBean, Continuation<? super Long> continuationVar) {
    return CoroutinesRoom
        .execute(this.database, true, new InsertTableCallable(this, tableBean), continuationVar);
  }

  public Object updateTable(TableBean tableBean, Continuation<? super Unit> continuationVar) {
    return CoroutinesRoom
        .execute(this.database, true, new UpdateTableCallable(this, tableBean), continuationVar);
  }

  public Object deleteTable(int i, Continuation<? super Unit> continuationVar) {
    return CoroutinesRoom
        .execute(this.database, true, new DeleteTableCallable(this, i), continuationVar);
  }

  public Object getMaxId(Continuation<? super Integer> continuationVar) {
    // max(id) always returns exactly one row, which holds SQL NULL when the table is empty.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select max(id) from tablebean", 0);
    return CoroutinesRoom
        .execute(this.database, false, new NullableIntQuery(this, acquire), continuationVar);
  }

  public Object setTableType(int i, Continuation<? super Unit> continuationVar) {
    return CoroutinesRoom
        .execute(this.database, true, new SetTableTypeCallable(this, i), continuationVar);
  }

  /**
   * withTransaction groups all the queries of the default method, so a failure part way rolls all
   * of them back.
   */
  public Object replaceTableNodes(int i, int i2, Continuation<? super Unit> continuationVar) {
    return RoomDatabaseKt.withTransaction(this.database,
        new ReplaceNodesTransaction(this, i, i2), continuationVar);
  }

  public Object resetTableType(int i, Continuation<? super Unit> continuationVar) {
    return CoroutinesRoom
        .execute(this.database, true, new ResetTableTypeCallable(this, i), continuationVar);
  }

  public Object getTableSelectList(Continuation<? super List<TableSelectBean>> continuationVar) {
    // Only six columns are selected. They must match the fields that TableSelectBeanListQueryAlt
    // reads.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
        "select id, tableName, background, maxWeek, nodes, type from tablebean", 0);
    return CoroutinesRoom
        .execute(this.database, false, new TableSelectBeanListQueryAlt(this, acquire),
            continuationVar);
  }

  public Object removeTable(int i, Continuation<? super Unit> continuationVar) {
    return CoroutinesRoom
        .execute(this.database, true, new DeleteByIdCallable(this, i), continuationVar);
  }

  public Object getSelectedTableId(Continuation<? super Integer> continuationVar) {
    // Rows with type = 1 are the selected table. When none has it, the query returns no rows.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery
        .acquire("select id from tablebean where type = 1", 0);
    return CoroutinesRoom
        .execute(this.database, false, new NullableIntQuery(this, acquire), continuationVar);
  }

  public Object getTableById(int i, Continuation<? super TableBean> continuationVar) {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery
        .acquire("select * from tablebean where id = ?", 1);
    // The bound argument count, 1, must equal the number of ? in the SQL passed to acquire.
    acquire.bindLong(1, (long) i);
    return CoroutinesRoom
        .execute(this.database, false, new TableBeanQuery(this, acquire), continuationVar);
  }

  /**
   * Blocking lookup by id. Returns null when no row has this id.
   */
  public TableBean findTableById(int i) {
    TableBean tableBean;
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tablebean where id = ?", 1);
    acquire.bindLong(1, (long) i);
    // Throws if called from inside a suspending transaction, where a blocking read on this thread
    // is not allowed.
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      // Indexes are looked up by column name, so the column order of select * does not matter. A
      // missing column throws.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tableName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nodes");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "background");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timeTable");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "maxWeek");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "itemHeight");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "itemAlpha");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "itemTextSize");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "widgetItemHeight");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "widgetItemAlpha");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "widgetItemTextSize");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "strokeColor");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "widgetStrokeColor");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "textColor");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "widgetTextColor");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "courseTextColor");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "widgetCourseTextColor");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "showSat");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "showSun");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "sundayFirst");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "showOtherWeekCourse");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "showTime");
      int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "type");
      // Only the first row is read. id is used in the WHERE clause, so at most one row is
      // expected.
      if (query.moveToFirst()) {
        // The argument order must match TableBean's constructor. Columns 20 to 24 become booleans
        // where nonzero means true. tableName, background and startDate may be null.
        tableBean = new TableBean(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17), query.getInt(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getInt(columnIndexOrThrow20) != 0, query.getInt(columnIndexOrThrow21) != 0, query.getInt(columnIndexOrThrow22) != 0, query.getInt(columnIndexOrThrow23) != 0, query.getInt(columnIndexOrThrow24) != 0, query.getInt(columnIndexOrThrow25));
      } else {
        tableBean = null;
      }
      return tableBean;
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happens even if reading
      // throws. Do not use acquire after release.
      query.close();
      acquire.release();
    }
  }

  public LiveData<List<TableSelectBean>> getTableSelectLive() {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
        "select id, tableName, background, maxWeek, nodes, type from tablebean", 0);
    // The LiveData re-runs the query after any write invalidates tablebean; false means it does
    // not run in a transaction.
    return this.database.getInvalidationTracker()
        .createLiveData(new String[]{"tablebean"}, false, new TableSelectBeanListQuery(this, acquire));
  }

  public Object getSelectedTable(Continuation<? super TableBean> continuationVar) {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery
        .acquire("select * from tablebean where type = 1", 0);
    return CoroutinesRoom
        .execute(this.database, false, new TableBeanQueryAlt(this, acquire), continuationVar);
  }

  /**
   * Blocking read of the selected table, the row with type = 1. Returns null when no table is
   * selected.
   */
  public TableBean findSelectedTable() {
    TableBean tableBean;
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tablebean where type = 1", 0);
    // Guards against running this blocking read inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tableName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nodes");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "background");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timeTable");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "maxWeek");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "itemHeight");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "itemAlpha");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "itemTextSize");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "widgetItemHeight");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "widgetItemAlpha");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "widgetItemTextSize");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "strokeColor");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "widgetStrokeColor");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "textColor");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "widgetTextColor");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "courseTextColor");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "widgetCourseTextColor");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "showSat");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "showSun");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "sundayFirst");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "showOtherWeekCourse");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "showTime");
      int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "type");
      // There is no ORDER BY. If several rows have type = 1, which one comes first is not defined.
      if (query.moveToFirst()) {
        tableBean = new TableBean(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17), query.getInt(columnIndexOrThrow18), query.getInt(columnIndexOrThrow19), query.getInt(columnIndexOrThrow20) != 0, query.getInt(columnIndexOrThrow21) != 0, query.getInt(columnIndexOrThrow22) != 0, query.getInt(columnIndexOrThrow23) != 0, query.getInt(columnIndexOrThrow24) != 0, query.getInt(columnIndexOrThrow25));
      } else {
        tableBean = null;
      }
      return tableBean;
    } finally {
      // Always releases the cursor and the pooled query, including on exceptions.
      query.close();
      acquire.release();
    }
  }
}
