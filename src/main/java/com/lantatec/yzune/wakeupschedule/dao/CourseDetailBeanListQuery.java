/*
 * Runs a prepared query and maps each row to a CourseDetailBean, returning all of them in a list.
 * Ten column indices are resolved by name before the loop and read for each row. Afterwards the
 * cursor is closed and the query released in every case, so each instance is good for one call.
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

class CourseDetailBeanListQuery implements Callable {
    final CourseDao dao;
    final RoomSQLiteQuery query;

    CourseDetailBeanListQuery(CourseDao courseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = courseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        List list;
        try {
            // getColumnIndexOrThrow fails fast if the query's projection leaves out any of these
            // ten columns.
            int idId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int idRoom = CursorUtil.getColumnIndexOrThrow(cursor, "room");
            int idTeacher = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            int idStartNode = CursorUtil.getColumnIndexOrThrow(cursor, "startNode");
            int idStep = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int idStartWeek = CursorUtil.getColumnIndexOrThrow(cursor, "startWeek");
            int idEndWeek = CursorUtil.getColumnIndexOrThrow(cursor, "endWeek");
            int idType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idTableId = CursorUtil.getColumnIndexOrThrow(cursor, "tableId");
            // Presized to the row count; an empty result gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idId);
                int day = cursor.getInt(idDay);
                String room = cursor.getString(idRoom);
                String teacher = cursor.getString(idTeacher);
                int startNode = cursor.getInt(idStartNode);
                int step = cursor.getInt(idStep);
                int startWeek = cursor.getInt(idStartWeek);
                int endWeek = cursor.getInt(idEndWeek);
                int type = cursor.getInt(idType);
                int tableId = cursor.getInt(idTableId);
                // Constructor arguments follow the same order as the column reads: id, day, room,
                // teacher, startNode, step, startWeek, endWeek, type, tableId.
                list.add(new CourseDetailBean(id, day, room, teacher, startNode, step, startWeek, endWeek, type,
                        tableId));
            }
        } finally {
            // Both steps run even if mapping throws, so neither the cursor nor the query is left
            // open.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
