package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row to a TableSelectBean. call may run many times, because the bound query stays
 * alive for the life of this object.
 */
class TableSelectBeanListQuery implements Callable<List<TableSelectBean>> {
    final TableBeanDao dao;
    final RoomSQLiteQuery query;

    TableSelectBeanListQuery(TableBeanDao argDao, RoomSQLiteQuery arg) {
        this.dao = argDao;
        this.query = arg;
    }

    // The query is released only once this callable is garbage-collected, not after each call.
    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public List<TableSelectBean> call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tableName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "background");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "maxWeek");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "nodes");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            // getCount only presizes the list. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new TableSelectBean(query.getInt(columnIndexOrThrow),
                        query.getString(columnIndexOrThrow2),
                        query.getString(columnIndexOrThrow3),
                        query.getInt(columnIndexOrThrow4),
                        query.getInt(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. Adding a release here would leave later calls on
            // this same object with a query that is already released.
            query.close();
        }
    }
}
