/*
 * Runs a caller-built Room query for course detail rows and turns each row into a
 * CourseDetailBean, keeping cursor order. Column positions are resolved by name once, and every
 * row is then read through them. The SELECT must therefore return all ten named columns, or call
 * fails before any row is read. The cursor is closed and the statement released in a finally block
 * whether mapping succeeds or throws, so each instance serves one call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.CourseDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class QueryCourseDetailsCallable implements Callable<List<CourseDetailBean>> {

    QueryCourseDetailsCallable(CourseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public List<CourseDetailBean> call() throws Exception {
        // The null argument passes no cancellation signal, so nothing outside can cancel the query
        // once it starts.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
            final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
            final int _cursorIndexOfStartNode = CursorUtil.getColumnIndexOrThrow(_cursor, "startNode");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfStartWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "startWeek");
            final int _cursorIndexOfEndWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "endWeek");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            // The list is presized to the row count; an empty result gives an empty list, never
            // null.
            final List<CourseDetailBean> _result = new ArrayList<CourseDetailBean>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while (_cursor.moveToNext()) {
                final CourseDetailBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpDay;
                _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                final String _tmpRoom;
                // Room and teacher come from getString and may be null when the column holds NULL,
                // while the int columns read NULL as 0.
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
                final int _tmpTableId;
                _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
                _item = new CourseDetailBean(_tmpId,_tmpDay,_tmpRoom,_tmpTeacher,_tmpStartNode,_tmpStep,_tmpStartWeek,_tmpEndWeek,_tmpType,_tmpTableId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    final CourseDao dao;

    final RoomSQLiteQuery statement;
}
