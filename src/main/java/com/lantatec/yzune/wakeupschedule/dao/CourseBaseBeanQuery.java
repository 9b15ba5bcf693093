/*
 * Runs a prepared query and returns its first row as a CourseBaseBean, or null when the result is
 * empty. Columns are resolved by name, only the first row is read, and the cursor and query are
 * freed afterwards.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;

import java.util.concurrent.Callable;

class CourseBaseBeanQuery implements Callable {
    final CourseDao dao;
    final RoomSQLiteQuery query;

    CourseBaseBeanQuery(CourseDao courseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = courseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        // Stays null unless moveToFirst finds a row.
        CourseBaseBean bean = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idCourseName = CursorUtil.getColumnIndexOrThrow(cursor, "courseName");
            int idColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int idTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
            // Rows after the first are ignored: if the result holds rows with id 3 and id 5, only
            // the bean with id 3 is returned.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idId);
                String courseName = cursor.getString(idCourseName);
                String color = cursor.getString(idColor);
                int tableId = cursor.getInt(idTableId);
                bean = new CourseBaseBean(id, courseName, color, tableId);
            }
        } finally {
            cursor.close();
            this.query.release();
        }
        return bean;
    }
}
