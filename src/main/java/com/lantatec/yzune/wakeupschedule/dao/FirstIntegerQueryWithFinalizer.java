/*
 * Returns the first row's first column as an Integer, or null when no row exists or that value is
 * NULL. Because release happens in finalize rather than after call, one instance can be called
 * repeatedly.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FirstIntegerQueryWithFinalizer implements Callable {
    final CourseDao dao;
    final RoomSQLiteQuery query;

    FirstIntegerQueryWithFinalizer(CourseDao courseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = courseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            // The query is kept alive here and is freed only when the object is collected.
            cursor.close();
        }
    }
}
