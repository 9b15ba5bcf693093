/*
 * Tells Room how to write one TableBean as a row. It supplies an insert naming all 25 columns and
 * binds each bean field to its placeholder by position. The positions in bind must match the
 * column list in createQuery one for one, so adding or reordering a field means changing both
 * places together.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

class TableBeanInsertionAdapter extends EntityInsertionAdapter<TableBean> {
    TableBeanInsertionAdapter(TableBeanDao tableBeanDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // INSERT OR ABORT makes a conflicting row fail the statement instead of replacing the
        // existing one. nullif(?, 0) turns a bound id of 0 into NULL; any other id, say 7, is
        // inserted as given.
        return "INSERT OR ABORT INTO `TableBean` (`id`,`tableName`,`nodes`,`background`,`timeTable`,`startDate`,`maxWeek`,`itemHeight`,`itemAlpha`,`itemTextSize`,`widgetItemHeight`,`widgetItemAlpha`,`widgetItemTextSize`,`strokeColor`,`widgetStrokeColor`,`textColor`,`widgetTextColor`,`courseTextColor`,`widgetCourseTextColor`,`showSat`,`showSun`,`sundayFirst`,`showOtherWeekCourse`,`showTime`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement argStmt, TableBean value) {
        // Placeholder 1 is the id, which feeds the nullif in the query, so an id of 0 reaches
        // SQLite as NULL.
        argStmt.bindLong(1, value.getId());
        // String getters can return null, which must go through bindNull. The text columns
        // tableName, background and startDate each get this check, while the numeric getters are
        // bound directly.
        if (value.getTableName() == null) {
            argStmt.bindNull(2);
        } else {
            argStmt.bindString(2, value.getTableName());
        }
        argStmt.bindLong(3, value.getNodes());
        if (value.getBackground() == null) {
            argStmt.bindNull(4);
        } else {
            argStmt.bindString(4, value.getBackground());
        }
        argStmt.bindLong(5, value.getTimeTable());
        if (value.getStartDate() == null) {
            argStmt.bindNull(6);
        } else {
            argStmt.bindString(6, value.getStartDate());
        }
        // Placeholders 7 through 19 are plain integers: sizes, alpha values and colours, bound in
        // the same order as the column list.
        argStmt.bindLong(7, value.getMaxWeek());
        argStmt.bindLong(8, value.getItemHeight());
        argStmt.bindLong(9, value.getItemAlpha());
        argStmt.bindLong(10, value.getItemTextSize());
        argStmt.bindLong(11, value.getWidgetItemHeight());
        argStmt.bindLong(12, value.getWidgetItemAlpha());
        argStmt.bindLong(13, value.getWidgetItemTextSize());
        argStmt.bindLong(14, value.getStrokeColor());
        argStmt.bindLong(15, value.getWidgetStrokeColor());
        argStmt.bindLong(16, value.getTextColor());
        argStmt.bindLong(17, value.getWidgetTextColor());
        argStmt.bindLong(18, value.getCourseTextColor());
        argStmt.bindLong(19, value.getWidgetCourseTextColor());
        // Each flag is stored as 1 for true and 0 for false. The readers turn any nonzero value
        // back into true.
        argStmt.bindLong(20, value.getShowSat() ? 1 : 0);
        argStmt.bindLong(21, value.getShowSun() ? 1 : 0);
        argStmt.bindLong(22, value.getSundayFirst() ? 1 : 0);
        argStmt.bindLong(23, value.getShowOtherWeekCourse() ? 1 : 0);
        argStmt.bindLong(24, value.getShowTime() ? 1 : 0);
        // Type is the last placeholder, 25, and must stay last to line up with the final column in
        // the query.
        argStmt.bindLong(25, value.getType());
    }
}
