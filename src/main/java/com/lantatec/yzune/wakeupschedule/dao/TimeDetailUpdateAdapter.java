/*
 * Binds a TimeDetailBean into an update that rewrites all four columns of the row matched by node
 * and timetable, taking both the new values and the match keys from the same bean.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean;

class TimeDetailUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT means a constraint conflict aborts this statement and undoes its changes.
        return "UPDATE OR ABORT `TimeDetailBean` SET `node` = ?,`startTime` = ?,`endTime` = ?,`timeTable` = ? WHERE `node` = ? AND `timeTable` = ?";
    }

    TimeDetailUpdateAdapter(TimeDetailDao2 dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        TimeDetailBean timeDetailBean = (TimeDetailBean) value;
        stmt.bindLong(1, timeDetailBean.getNode());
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
        // Placeholders 5 and 6 repeat the bean's node and timetable. A bean with node 3 and
        // timetable 1 therefore updates only the row where node = 3 and timeTable = 1, and those
        // two columns keep their values.
        stmt.bindLong(5, timeDetailBean.getNode());
        stmt.bindLong(6, timeDetailBean.getTimeTable());
    }
}
