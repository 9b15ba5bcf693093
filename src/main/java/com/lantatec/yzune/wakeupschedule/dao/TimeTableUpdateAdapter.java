/*
 * Binds a TimetableBean into an update that rewrites id, name, sameLen and courseLen of the
 * TimeTableBean row whose id equals the bean's id.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

class TimeTableUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE OR ABORT `TimeTableBean` SET `id` = ?,`name` = ?,`sameLen` = ?,`courseLen` = ? WHERE `id` = ?";
    }

    TimeTableUpdateAdapter(TimetableDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        TimetableBean timetableBean = (TimetableBean) value;
        stmt.bindLong(1, timetableBean.getId());
        if (timetableBean.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, timetableBean.getName());
        }
        // The flag is stored as 1 for true and 0 for false, since SQLite has no boolean type.
        stmt.bindLong(3, timetableBean.getSameLen() ? 1 : 0);
        stmt.bindLong(4, timetableBean.getCourseLen());
        // The WHERE id comes from the same bean as the SET id, so a bean with id 4 updates row 4
        // and leaves its id at 4, and an id with no matching row updates nothing.
        stmt.bindLong(5, timetableBean.getId());
    }
}
