/*
 * Runs a prepared Room query and maps its first row to a TableBean, or returns null when there are
 * no rows. Column indexes are looked up by name before any row is read, so the query may select
 * columns in any order but must include all 25 named ones. The cursor is closed and the query
 * released in finally, whether mapping succeeds or throws. After call returns, the query has been
 * handed back to Room and cannot be run again through this object.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

import java.util.concurrent.Callable;

class TableBeanQuery implements Callable<TableBean> {
    /**
     * DAO whose database field the query is run against.
     */
    final TableBeanDao dao;
    /**
     * Prepared query with its arguments already bound; call releases it when it finishes.
     */
    final RoomSQLiteQuery query;

    TableBeanQuery(TableBeanDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public TableBean call() throws Exception {
        TableBean tableBean;
        // The false argument skips copying the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks the named column. A query missing
            // any of these 25 columns therefore fails before any row is read, instead of mapping a
            // partial bean.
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
            // Only the first row is mapped, and any further rows are ignored. This suits queries
            // that select a single table by key.
            if (cursor.moveToFirst()) {
                // Arguments are passed by position, so they must follow the order of TableBean's
                // constructor. The three text columns come from getString and the rest from
                // getInt. The five flags become true for any nonzero value, so a stored 1 and a
                // stored 2 both read as true.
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
                // An empty result gives the caller null rather than an exception, so callers must
                // handle a missing table.
                tableBean = null;
            }
        } finally {
            cursor.close();
            // The release comes after close and sits in finally, so the pooled query is returned
            // even if building the bean throws.
            this.query.release();
        }
        // The return happens after finally, so the cursor is already closed by the time the bean
        // is handed back. The bean holds values copied out of the cursor.
        return tableBean;
    }
}
