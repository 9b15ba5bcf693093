/*
 * Maps every row of a Room query into a list of TimeDetailBean. The query is not released after a
 * call, so the same callable can run it again, and each call opens and closes its own cursor.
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

class TimeDetailListQuery implements Callable {
    final TimeDetailDao2 dao;
    final RoomSQLiteQuery statement;

    TimeDetailListQuery(TimeDetailDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is released only when this callable is collected, not after each call.
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column positions are looked up by name once per call, so the select may list its
            // columns in any order, but a missing column throws before any row is read.
            int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            int _cursorIndexOfTimeTable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTable");
            // getCount only sizes the list up front; an empty result yields an empty list, not
            // null.
            List<TimeDetailBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpNode = _cursor.getInt(_cursorIndexOfNode);
                String _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                String _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                int _tmpTimeTable = _cursor.getInt(_cursorIndexOfTimeTable);
                // Values go to the constructor in the order node, start time, end time, timetable,
                // matching the column lookups above.
                TimeDetailBean _item = new TimeDetailBean(_tmpNode, _tmpStartTime, _tmpEndTime, _tmpTimeTable);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
