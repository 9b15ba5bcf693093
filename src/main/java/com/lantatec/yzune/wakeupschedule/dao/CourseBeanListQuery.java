/*
 * Reads rows that combine course-level and detail fields into CourseBean objects, twelve columns
 * per row, and returns them as a list. Unlike the list queries that release at the end of call,
 * this one only closes its cursor and leaves the bound query alive, so the same instance can run
 * call again and get fresh results. The query is released through finalize once the object is
 * collected.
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

class CourseBeanListQuery implements Callable {
    final CourseDao dao;
    final RoomSQLiteQuery query;

    CourseBeanListQuery(CourseDao courseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = courseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected void finalize() {
        // Release waits until collection because call may run many times against this one query.
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        List list;
        try {
            // All twelve column indices are found by name up front; a missing column throws before
            // the list is built.
            int idId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idCourseName = CursorUtil.getColumnIndexOrThrow(cursor, "courseName");
            int idColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int idTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
            int idDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int idRoom = CursorUtil.getColumnIndexOrThrow(cursor, "room");
            int idTeacher = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            int idStartNode = CursorUtil.getColumnIndexOrThrow(cursor, "startNode");
            int idStep = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int idStartWeek = CursorUtil.getColumnIndexOrThrow(cursor, "startWeek");
            int idEndWeek = CursorUtil.getColumnIndexOrThrow(cursor, "endWeek");
            int idType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idId);
                String courseName = cursor.getString(idCourseName);
                String color = cursor.getString(idColor);
                int tableId = cursor.getInt(idTableId);
                int day = cursor.getInt(idDay);
                String room = cursor.getString(idRoom);
                String teacher = cursor.getString(idTeacher);
                int startNode = cursor.getInt(idStartNode);
                int step = cursor.getInt(idStep);
                int startWeek = cursor.getInt(idStartWeek);
                int endWeek = cursor.getInt(idEndWeek);
                int type = cursor.getInt(idType);
                // The constructor takes day, room and the schedule fields between the name and
                // color, not in the order the columns are read, so arguments must be matched by
                // name.
                list.add(new CourseBean(id, courseName, day, room, teacher, startNode, step, startWeek, endWeek, type, color, tableId));
            }
        } finally {
            // Only the cursor is closed here; the query has to outlive this call for later ones.
            cursor.close();
        }
        return list;
    }
}
