/*
 * Binds every TableBean field into Room's update statement so that UpdateTableCallable, through
 * TableBeanDao's update adapter, can rewrite a whole tablebean row matched by id. createQuery
 * supplies SQL with 26 placeholders and bind fills them: the first 25 follow the SET list in
 * column order and the last is the WHERE id. OR ABORT means a constraint failure stops this
 * statement and undoes its own changes with an exception. Any column added to the table must be
 * added both to the SET list and to bind at the same position, or later values land in the wrong
 * columns.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

class TableBeanUpdateAdapter extends EntityDeletionOrUpdateAdapter<TableBean> {
    TableBeanUpdateAdapter(TableBeanDao tableBeanDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * id appears both in SET and in WHERE, and both are bound from the same getter, so the matched
     * row keeps its id.
     */
    public String createQuery() {
        return "UPDATE OR ABORT `TableBean` SET `id` = ?,`tableName` = ?,`nodes` = ?,`background` = ?,`timeTable` = ?,`startDate` = ?,`maxWeek` = ?,`itemHeight` = ?,`itemAlpha` = ?,`itemTextSize` = ?,`widgetItemHeight` = ?,`widgetItemAlpha` = ?,`widgetItemTextSize` = ?,`strokeColor` = ?,`widgetStrokeColor` = ?,`textColor` = ?,`widgetTextColor` = ?,`courseTextColor` = ?,`widgetCourseTextColor` = ?,`showSat` = ?,`showSun` = ?,`sundayFirst` = ?,`showOtherWeekCourse` = ?,`showTime` = ?,`type` = ? WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement supportSQLiteStatement, TableBean tableBean) {
        supportSQLiteStatement.bindLong(1, tableBean.getId());
        // The nullable string columns go through bindNull when empty, because bindString does not
        // accept a null value.
        if (tableBean.getTableName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, tableBean.getTableName());
        }
        supportSQLiteStatement.bindLong(3, tableBean.getNodes());
        if (tableBean.getBackground() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, tableBean.getBackground());
        }
        supportSQLiteStatement.bindLong(5, tableBean.getTimeTable());
        if (tableBean.getStartDate() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, tableBean.getStartDate());
        }
        supportSQLiteStatement.bindLong(7, tableBean.getMaxWeek());
        supportSQLiteStatement.bindLong(8, tableBean.getItemHeight());
        supportSQLiteStatement.bindLong(9, tableBean.getItemAlpha());
        supportSQLiteStatement.bindLong(10, tableBean.getItemTextSize());
        supportSQLiteStatement.bindLong(11, tableBean.getWidgetItemHeight());
        supportSQLiteStatement.bindLong(12, tableBean.getWidgetItemAlpha());
        supportSQLiteStatement.bindLong(13, tableBean.getWidgetItemTextSize());
        supportSQLiteStatement.bindLong(14, tableBean.getStrokeColor());
        supportSQLiteStatement.bindLong(15, tableBean.getWidgetStrokeColor());
        supportSQLiteStatement.bindLong(16, tableBean.getTextColor());
        supportSQLiteStatement.bindLong(17, tableBean.getWidgetTextColor());
        supportSQLiteStatement.bindLong(18, tableBean.getCourseTextColor());
        supportSQLiteStatement.bindLong(19, tableBean.getWidgetCourseTextColor());
        // Booleans are stored as 1 or 0, the reverse of the != 0 read in TableBeanDao; for
        // example, showSat false binds 0 and reads back as false.
        supportSQLiteStatement.bindLong(20, tableBean.getShowSat() ? 1 : 0);
        supportSQLiteStatement.bindLong(21, tableBean.getShowSun() ? 1 : 0);
        supportSQLiteStatement.bindLong(22, tableBean.getSundayFirst() ? 1 : 0);
        supportSQLiteStatement.bindLong(23, tableBean.getShowOtherWeekCourse() ? 1 : 0);
        supportSQLiteStatement.bindLong(24, tableBean.getShowTime() ? 1 : 0);
        // type is written as the bean holds it, so an update can also change which row carries
        // type 1.
        supportSQLiteStatement.bindLong(25, tableBean.getType());
        // WHERE `id` = ?
        supportSQLiteStatement.bindLong(26, tableBean.getId());
    }
}
