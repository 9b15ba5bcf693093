/*
 * Binds a TimeDetailBean into an insert for the TimeDetailBean table, filling the four
 * placeholders with node, start time, end time and timetable in that order.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean;

class TimeDetailInsertAdapter2 extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its own changes
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `TimeDetailBean` (`node`,`startTime`,`endTime`,`timeTable`) VALUES (?,?,?,?)";
    }

    TimeDetailInsertAdapter2(TimetableDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        TimeDetailBean timeDetailBean = (TimeDetailBean) value;
        stmt.bindLong(1, timeDetailBean.getNode());
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (timeDetailBean.getStartTime() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, timeDetailBean.getStartTime());
        }
        if (timeDetailBean.getEndTime() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, timeDetailBean.getEndTime());
        }
        stmt.bindLong(4, timeDetailBean.getTimeTable());
    }
}
