/*
 * Looks up one table row through a prepared Room query and builds a TableBean from it, returning
 * null if the query matched nothing. All 25 column positions are resolved by name first, and then
 * the first row is copied field by field into the constructor. The finally block closes the cursor
 * and releases the query on every path. Each instance therefore serves a single call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

import java.util.concurrent.Callable;

class TableBeanQueryAlt implements Callable<TableBean> {
    /**
     * Supplies the database that DBUtil.query runs against.
     */
    final TableBeanDao dao;
    /**
     * Query with bound arguments, owned by this callable until call releases it.
     */
    final RoomSQLiteQuery query;

    TableBeanQueryAlt(TableBeanDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public TableBean call() throws Exception {
        TableBean tableBean;
        // Passing false means the cursor is not copied, and null means the read cannot be
        // cancelled.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if its column is absent, so a query without, say, the type column
            // fails here. It never reaches the constructor with a wrong index.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            int cursorIndexOfNodes = CursorUtil.getColumnIndexOrThrow(cursor, "nodes");
            int cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            int cursorIndexOfTimeTable = CursorUtil.getColumnIndexOrThrow(cursor, "timeTable");
            int cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int cursorIndexOfMaxWeek = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeek");
            int cursorIndexOfItemHeight = CursorUtil.getColumnIndexOrThrow(cursor, "itemHeight");
            int cursorIndexOfItemAlpha = CursorUtil.getColumnIndexOrThrow(cursor, "itemAlpha");
            int cursorIndexOfItemTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "itemTextSize");
            int cursorIndexOfWidgetItemHeight = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemHeight");
            int cursorIndexOfWidgetItemAlpha = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemAlpha");
            int cursorIndexOfWidgetItemTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "widgetItemTextSize");
            int cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(cursor, "strokeColor");
            int cursorIndexOfWidgetStrokeColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetStrokeColor");
            int cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
            int cursorIndexOfWidgetTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetTextColor");
            int cursorIndexOfCourseTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "courseTextColor");
            int cursorIndexOfWidgetCourseTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "widgetCourseTextColor");
            int cursorIndexOfShowSat = CursorUtil.getColumnIndexOrThrow(cursor, "showSat");
            int cursorIndexOfShowSun = CursorUtil.getColumnIndexOrThrow(cursor, "showSun");
            int cursorIndexOfSundayFirst = CursorUtil.getColumnIndexOrThrow(cursor, "sundayFirst");
            int cursorIndexOfShowOtherWeekCourse = CursorUtil.getColumnIndexOrThrow(cursor, "showOtherWeekCourse");
            int cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
            int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // moveToFirst returns false on an empty result, which selects the null branch. When
            // there are several rows, only the first is used.
            if (cursor.moveToFirst()) {
                // The constructor takes 25 values in a fixed order, so a reordered argument would
                // silently swap fields of the same type, such as two colours. Flag columns are
                // compared against 0, so any nonzero stored value reads as true.
                tableBean = new TableBean(cursor.getInt(cursorIndexOfId),
                        cursor.getString(cursorIndexOfTableName),
                        cursor.getInt(cursorIndexOfNodes),
                        cursor.getString(cursorIndexOfBackground),
                        cursor.getInt(cursorIndexOfTimeTable),
                        cursor.getString(cursorIndexOfStartDate),
                        cursor.getInt(cursorIndexOfMaxWeek),
                        cursor.getInt(cursorIndexOfItemHeight),
                        cursor.getInt(cursorIndexOfItemAlpha),
                        cursor.getInt(cursorIndexOfItemTextSize),
                        cursor.getInt(cursorIndexOfWidgetItemHeight),
                        cursor.getInt(cursorIndexOfWidgetItemAlpha),
                        cursor.getInt(cursorIndexOfWidgetItemTextSize),
                        cursor.getInt(cursorIndexOfStrokeColor),
                        cursor.getInt(cursorIndexOfWidgetStrokeColor),
                        cursor.getInt(cursorIndexOfTextColor),
                        cursor.getInt(cursorIndexOfWidgetTextColor),
                        cursor.getInt(cursorIndexOfCourseTextColor),
                        cursor.getInt(cursorIndexOfWidgetCourseTextColor),
                        cursor.getInt(cursorIndexOfShowSat) != 0,
                        cursor.getInt(cursorIndexOfShowSun) != 0,
                        cursor.getInt(cursorIndexOfSundayFirst) != 0,
                        cursor.getInt(cursorIndexOfShowOtherWeekCourse) != 0,
                        cursor.getInt(cursorIndexOfShowTime) != 0,
                        cursor.getInt(cursorIndexOfType));
            } else {
                // No matching row yields null, and callers must check for it.
                tableBean = null;
            }
        } finally {
            cursor.close();
            // Releasing inside finally returns the query to Room's pool even when mapping throws.
            // The query must not be used again after this.
            this.query.release();
        }
        // The bean is returned only after cleanup, and it keeps no reference to the closed cursor.
        return tableBean;
    }
}
