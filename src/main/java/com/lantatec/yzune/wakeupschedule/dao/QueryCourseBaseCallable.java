/*
 * Reads at most one course base row from a caller-built Room query and maps it to a
 * CourseBaseBean, giving null when the cursor has no rows. The call method owns the query once it
 * runs: it closes the cursor and releases the statement in a finally block, whether mapping
 * succeeds or throws. Because the statement is handed back to Room's pool, each instance is meant
 * for a single call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;

import java.util.concurrent.Callable;

class QueryCourseBaseCallable implements Callable<CourseBaseBean> {

    QueryCourseBaseCallable(CourseDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public CourseBaseBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read, so a missing
            // column throws here instead of yielding wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            final CourseBaseBean _result;
            // Only the first row is read; any further rows the query returns are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCourseName;
                _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpTableId;
                _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
                _result = new CourseBaseBean(_tmpId,_tmpCourseName,_tmpColor,_tmpTableId);
            } else {
                _result = null;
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
