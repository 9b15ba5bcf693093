package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Returns column 0 of the first row. Yields null both for an empty result and for a SQL NULL
 * value.
 */
class NullableIntQuery implements Callable<Integer> {
    final TableBeanDao dao;
    final RoomSQLiteQuery query;

    NullableIntQuery(TableBeanDao argDao, RoomSQLiteQuery arg) {
        this.dao = argDao;
        this.query = arg;
    }

    @Override
    public Integer call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The isNull check keeps NULL apart from a stored 0, because getInt reads NULL as 0.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    Integer valueOf = Integer.valueOf(query.getInt(0));
                    return valueOf;
                }
            }
            Integer valueOf2 = null;
            return valueOf2;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
