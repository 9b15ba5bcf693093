/*
 * Runs a caller-built Room query whose rows carry both the course base columns and the detail
 * columns, and maps each row to one CourseBean. The SELECT must supply all twelve named columns,
 * and a missing one makes call throw before any row is read. Rows are returned in cursor order.
 * The cursor and statement are freed in finally, so each instance is for one call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class QueryCoursesCallable implements Callable<List<CourseBean>> {

    QueryCoursesCallable(CourseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public List<CourseBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Indexes are resolved by name, so the column order in the SELECT does not matter;
            // only the names must be present.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
            final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
            final int _cursorIndexOfStartNode = CursorUtil.getColumnIndexOrThrow(_cursor, "startNode");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfStartWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "startWeek");
            final int _cursorIndexOfEndWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "endWeek");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Presized to the row count; with no rows, call returns an empty list rather than
            // null.
            final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CourseBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpTableId;
                _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
                final int _tmpDay;
                _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                final String _tmpRoom;
                _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
                final String _tmpTeacher;
                _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
                final int _tmpStartNode;
                _tmpStartNode = _cursor.getInt(_cursorIndexOfStartNode);
                final int _tmpStep;
                _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                final int _tmpStartWeek;
                _tmpStartWeek = _cursor.getInt(_cursorIndexOfStartWeek);
                final int _tmpEndWeek;
                _tmpEndWeek = _cursor.getInt(_cursorIndexOfEndWeek);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // The constructor takes fields in a different order from how they are read here,
                // with color and tableId placed last, after type. Swapping arguments would
                // silently mix up string or int fields of the same type.
                _item = new CourseBean(_tmpId,_tmpCourseName,_tmpDay,_tmpRoom,_tmpTeacher,_tmpStartNode,_tmpStep,_tmpStartWeek,_tmpEndWeek,_tmpType,_tmpColor,_tmpTableId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing also run when a column lookup throws, so a failed query still
            // returns its statement to Room.
            _cursor.close();
            statement.release();
        }
    }

    final CourseDao dao;

    final RoomSQLiteQuery statement;
}
