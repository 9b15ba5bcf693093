/*
 * Runs a prepared Room query against the DAO's database and returns the first column of the first
 * row as an Integer. It returns null when the query yields no rows or when that value is SQL NULL.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class NullableIntQuery implements Callable<Integer> {
    final TableBeanDao dao;
    final RoomSQLiteQuery query;

    NullableIntQuery(TableBeanDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // The isNull check lets callers tell a stored NULL apart from a real zero.
                if (!cursor.isNull(0)) {
                    return Integer.valueOf(cursor.getInt(0));
                }
            }
            return null;
        } finally {
            cursor.close();
            // The query is released in finally, so it is handed back even if reading the cursor
            // throws.
            this.query.release();
        }
    }
}
