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
 * Maps all rows to TableSelectBean like the list reader above, but it releases its query after one
 * call, so each instance runs once.
 */
class TableSelectBeanListQueryAlt implements Callable<List<TableSelectBean>> {
    final TableBeanDao dao;
    final RoomSQLiteQuery query;

    TableSelectBeanListQueryAlt(TableBeanDao argDao, RoomSQLiteQuery arg) {
        this.dao = argDao;
        this.query = arg;
    }

    @Override
    public List<TableSelectBean> call() throws Exception {
        Object obj2;
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "tableName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "background");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "maxWeek");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "nodes");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "type");
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (true) {
                // obj2 always points at arrayList. It is set before the exit check, so the value
                // returned after the loop holds every row read.
                obj2 = arrayList;
                if (!query2.moveToNext()) {
                    break;
                }
                arrayList.add(new TableSelectBean(query2.getInt(columnIndexOrThrow),
                        query2.getString(columnIndexOrThrow2),
                        query2.getString(columnIndexOrThrow3),
                        query2.getInt(columnIndexOrThrow4),
                        query2.getInt(columnIndexOrThrow5),
                        query2.getInt(columnIndexOrThrow6)));
            }
            // The cast holds because only TableSelectBean objects were added. An empty result
            // returns an empty list.
            return (List<TableSelectBean>) obj2;
        } finally {
            // Both steps run on success and on failure. The cursor is closed before the query is
            // released.
            query2.close();
            this.query.release();
        }
    }
}
