package com.lantatec.yzune.wakeupschedule.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

import java.util.concurrent.Callable;

/**
 * Reads one TableBean from the bound query. Each instance is good for one call only, because call
 * releases the query it was given.
 */
class TableBeanQuery implements Callable<TableBean> {
    final TableBeanDao dao;
    final RoomSQLiteQuery query;

    TableBeanQuery(TableBeanDao argDao, RoomSQLiteQuery arg) {
        this.dao = argDao;
        this.query = arg;
    }

    @Override
    public TableBean call() throws Exception {
        TableBean tableBean;
        // No cancellation signal is passed, so once started the query runs to completion.
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are found by name, so the SELECT may list them in any order. A missing
            // column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "tableName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "nodes");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "background");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "timeTable");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "startDate");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "maxWeek");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "itemHeight");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "itemAlpha");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "itemTextSize");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "widgetItemHeight");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "widgetItemAlpha");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "widgetItemTextSize");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "strokeColor");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "widgetStrokeColor");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "textColor");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "widgetTextColor");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "courseTextColor");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "widgetCourseTextColor");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "showSat");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "showSun");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "sundayFirst");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "showOtherWeekCourse");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "showTime");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "type");
            // Only the first row is mapped and any further rows are ignored. An empty result
            // yields null rather than an exception.
            if (query2.moveToFirst()) {
                // Arguments must follow the TableBean constructor order. The five flags are stored
                // as integers, and any nonzero value reads as true. tableName, background and
                // startDate can come back null when their column is NULL.
                tableBean = new TableBean(query2.getInt(columnIndexOrThrow),
                        query2.getString(columnIndexOrThrow2),
                        query2.getInt(columnIndexOrThrow3),
                        query2.getString(columnIndexOrThrow4),
                        query2.getInt(columnIndexOrThrow5),
                        query2.getString(columnIndexOrThrow6),
                        query2.getInt(columnIndexOrThrow7),
                        query2.getInt(columnIndexOrThrow8),
                        query2.getInt(columnIndexOrThrow9),
                        query2.getInt(columnIndexOrThrow10),
                        query2.getInt(columnIndexOrThrow11),
                        query2.getInt(columnIndexOrThrow12),
                        query2.getInt(columnIndexOrThrow13),
                        query2.getInt(columnIndexOrThrow14),
                        query2.getInt(columnIndexOrThrow15),
                        query2.getInt(columnIndexOrThrow16),
                        query2.getInt(columnIndexOrThrow17),
                        query2.getInt(columnIndexOrThrow18),
                        query2.getInt(columnIndexOrThrow19),
                        query2.getInt(columnIndexOrThrow20) != 0,
                        query2.getInt(columnIndexOrThrow21) != 0,
                        query2.getInt(columnIndexOrThrow22) != 0,
                        query2.getInt(columnIndexOrThrow23) != 0,
                        query2.getInt(columnIndexOrThrow24) != 0,
                        query2.getInt(columnIndexOrThrow25));
            } else {
                tableBean = null;
            }
        } finally {
            // These run even when mapping throws, so the cursor is always closed and the pooled
            // query always handed back. The query must not be used after this point.
            query2.close();
            this.query.release();
        }
        return tableBean;
    }
}
