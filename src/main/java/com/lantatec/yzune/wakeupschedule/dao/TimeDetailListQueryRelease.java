/*
 * Reads every row of a Room query into a list of TimeDetailBean and then releases the query, so
 * each instance serves a single call. The cursor is closed whether mapping returns normally or
 * throws.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TimeDetailListQueryRelease implements Callable {
    final TimeDetailDao2 dao;
    final RoomSQLiteQuery statement;

    TimeDetailListQueryRelease(TimeDetailDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Lookups by name throw as soon as any of the four columns is absent from the result.
            int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            int _cursorIndexOfTimeTable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTable");
            // The list is sized from getCount, and a query with no rows returns an empty list
            // rather than null.
            List<TimeDetailBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpNode = _cursor.getInt(_cursorIndexOfNode);
                String _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                String _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                int _tmpTimeTable = _cursor.getInt(_cursorIndexOfTimeTable);
                TimeDetailBean _item = new TimeDetailBean(_tmpNode, _tmpStartTime, _tmpEndTime, _tmpTimeTable);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Because this sits in finally after the cursor is closed, the query is given back
            // once per call even when mapping throws.
            this.statement.release();
        }
    }
}
