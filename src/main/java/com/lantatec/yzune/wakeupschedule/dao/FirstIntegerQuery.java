/*
 * Runs a prepared query and returns the integer in the first column of its first row, or null. The
 * query is released after the single call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FirstIntegerQuery implements Callable {
    final CourseDao dao;
    final RoomSQLiteQuery query;

    FirstIntegerQuery(CourseDao courseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = courseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Null comes back when there is no row or the value is NULL; for example, max over an
            // empty table yields one NULL row, so null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
