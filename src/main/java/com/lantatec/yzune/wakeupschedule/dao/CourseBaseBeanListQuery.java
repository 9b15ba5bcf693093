/*
 * Runs a prepared query and turns every result row into a CourseBaseBean, returning them as a list
 * in cursor order. Column positions are looked up by name once and then read for each row. The
 * cursor is closed and the query released when done, so each instance serves a single call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CourseBaseBeanListQuery implements Callable {
    final CourseDao dao;
    final RoomSQLiteQuery query;

    CourseBaseBeanListQuery(CourseDao courseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = courseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        List list;
        try {
            // Throws before any row is read if the result lacks any of these four columns.
            int idId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idCourseName = CursorUtil.getColumnIndexOrThrow(cursor, "courseName");
            int idColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int idTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
            // Sized to the row count; with no rows an empty list is returned, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idId);
                String courseName = cursor.getString(idCourseName);
                String color = cursor.getString(idColor);
                int tableId = cursor.getInt(idTableId);
                list.add(new CourseBaseBean(id, courseName, color, tableId));
            }
        } finally {
            // Runs even when reading fails, so the cursor and the query are freed on every path.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
