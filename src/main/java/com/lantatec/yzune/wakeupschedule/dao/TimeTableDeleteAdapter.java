/*
 * Deletes a TimeTableBean row by id, binding only the bean's id to the single placeholder, so the
 * bean's other fields play no part in which row goes.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

class TimeTableDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `TimeTableBean` WHERE `id` = ?";
    }

    TimeTableDeleteAdapter(TimetableDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        TimetableBean timetableBean = (TimetableBean) value;
        // An id that matches no row deletes nothing rather than failing.
        stmt.bindLong(1, timetableBean.getId());
    }
}
