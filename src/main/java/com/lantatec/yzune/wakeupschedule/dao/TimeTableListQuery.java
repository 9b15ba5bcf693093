/*
 * Turns every row of a Room query into a list of TimetableBean. The query stays alive between
 * calls, so the callable can run repeatedly, and each call opens and closes its own cursor.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TimeTableListQuery implements Callable {
    final TimetableDaoImpl dao;
    final RoomSQLiteQuery statement;

    TimeTableListQuery(TimetableDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    // The query is released only when this callable is collected, not after each call.
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // Declared once outside the loop and reassigned for every row.
        boolean _tmpSameLen;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Lookups by name run once per call and throw if the result lacks any of the four
            // columns, even when it has no rows.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSameLen = CursorUtil.getColumnIndexOrThrow(_cursor, "sameLen");
            int _cursorIndexOfCourseLen = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLen");
            // getCount only presizes the list; a result with no rows returns an empty list, never
            // null.
            List<TimetableBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                // Any nonzero integer counts as true, so a stored 1 or 2 reads as true and only 0
                // reads as false.
                if (_cursor.getInt(_cursorIndexOfSameLen) != 0) {
                    _tmpSameLen = true;
                } else {
                    _tmpSameLen = false;
                }
                int _tmpCourseLen = _cursor.getInt(_cursorIndexOfCourseLen);
                // Constructor arguments follow the order id, name, sameLen, courseLen used by the
                // insert and update statements.
                TimetableBean _item = new TimetableBean(_tmpId, _tmpName, _tmpSameLen, _tmpCourseLen);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
