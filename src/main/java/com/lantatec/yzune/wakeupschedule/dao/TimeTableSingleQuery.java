/*
 * Reads at most one TimetableBean from a one-shot Room query. Only the first row is mapped, extra
 * rows are ignored and an empty result returns null, and the cursor and query are released in
 * finally on success and on error alike.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import java.util.concurrent.Callable;

class TimeTableSingleQuery implements Callable {
    final TimetableDaoImpl dao;
    final RoomSQLiteQuery statement;

    TimeTableSingleQuery(TimetableDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        boolean _tmpSameLen;
        TimetableBean _result;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column lookup throws when a column is missing, even if the result has no rows.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSameLen = CursorUtil.getColumnIndexOrThrow(_cursor, "sameLen");
            int _cursorIndexOfCourseLen = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLen");
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                // A nonzero stored value reads as true and zero as false.
                if (_cursor.getInt(_cursorIndexOfSameLen) != 0) {
                    _tmpSameLen = true;
                } else {
                    _tmpSameLen = false;
                }
                int _tmpCourseLen = _cursor.getInt(_cursorIndexOfCourseLen);
                _result = new TimetableBean(_tmpId, _tmpName, _tmpSameLen, _tmpCourseLen);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released at the end of every call, so an instance of this class is built for a
            // single run.
            this.statement.release();
        }
    }
}
