/*
 * Runs a one-shot Room query and returns its first row's first column as an Integer. It returns
 * null when the result has no rows or that value is SQL NULL, and both the cursor and the query
 * are released once the call ends.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FirstIntegerQuery2 implements Callable {
    final TimetableDaoImpl dao;
    final RoomSQLiteQuery statement;

    FirstIntegerQuery2(TimetableDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Integer _result;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // moveToFirst returns false on an empty result, and the isNull check keeps a stored
            // NULL from being read back as a number.
            if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
                _result = null;
            } else {
                _result = Integer.valueOf(_cursor.getInt(0));
            }
            return _result;
        } finally {
            _cursor.close();
            this.statement.release();
        }
    }
}
