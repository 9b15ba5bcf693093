/*
 * Runs a prepared Room query and returns every row as a TableSelectBean, reading id, tableName,
 * background, maxWeek, nodes and type by column name. The cursor and the query are both freed in
 * finally, so each instance produces one result and then hands its query back to Room.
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

class TableSelectBeanListQueryAlt implements Callable<List<TableSelectBean>> {
    final TableBeanDao dao;
    final RoomSQLiteQuery query;

    TableSelectBeanListQueryAlt(TableBeanDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<TableSelectBean> call() throws Exception {
        // The false argument skips copying the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Any of these lookups throws if the query does not select that column, so the failure
            // happens before rows are read.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            int cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            int cursorIndexOfMaxWeek = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeek");
            int cursorIndexOfNodes = CursorUtil.getColumnIndexOrThrow(cursor, "nodes");
            int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // The initial capacity equals the row count. Zero rows give an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new TableSelectBean(cursor.getInt(cursorIndexOfId),
                        cursor.getString(cursorIndexOfTableName),
                        cursor.getString(cursorIndexOfBackground),
                        cursor.getInt(cursorIndexOfMaxWeek),
                        cursor.getInt(cursorIndexOfNodes),
                        cursor.getInt(cursorIndexOfType)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The release follows close in finally, so the query goes back to Room's pool even if
            // building a bean throws. It cannot be run again afterwards.
            this.query.release();
        }
    }
}
