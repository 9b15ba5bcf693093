/*
 * Runs a prepared Room query and maps every row it returns to a TableSelectBean built from six
 * columns, keeping the cursor's row order. Each call closes its own cursor but leaves the query
 * bound, so the same callable can be run more than once.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TableSelectBeanListQuery implements Callable<List<TableSelectBean>> {
    final TableBeanDao dao;
    /**
     * Prepared query kept for the life of this callable and reused by every call.
     */
    final RoomSQLiteQuery query;

    TableSelectBeanListQuery(TableBeanDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is garbage-collected, not after each call.
    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public List<TableSelectBean> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            int cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            int cursorIndexOfMaxWeek = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeek");
            int cursorIndexOfNodes = CursorUtil.getColumnIndexOrThrow(cursor, "nodes");
            int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // The list is presized to the row count, so it never has to grow. An empty result
            // still yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and skips the loop entirely when there are zero rows.
            while (cursor.moveToNext()) {
                // The constructor takes id, tableName, background, maxWeek, nodes and type by
                // position, so the argument order must match its parameter order.
                arrayList.add(new TableSelectBean(cursor.getInt(cursorIndexOfId),
                        cursor.getString(cursorIndexOfTableName),
                        cursor.getString(cursorIndexOfBackground),
                        cursor.getInt(cursorIndexOfMaxWeek),
                        cursor.getInt(cursorIndexOfNodes),
                        cursor.getInt(cursorIndexOfType)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. The query stays usable for the next call.
            cursor.close();
        }
    }
}
