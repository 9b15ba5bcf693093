/*
 * Binds a TimetableBean into an insert for the TimeTableBean table, filling the four placeholders
 * with id, name, the sameLen flag and courseLen.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

class TimeTableInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 lets SQLite pick the id
        // when the column is an INTEGER PRIMARY KEY, while id 5 is stored as 5.
        return "INSERT OR ABORT INTO `TimeTableBean` (`id`,`name`,`sameLen`,`courseLen`) VALUES (nullif(?, 0),?,?,?)";
    }

    TimeTableInsertAdapter(TimetableDaoImpl dao, RoomDatabase database) {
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(3, timetableBean.getSameLen() ? 1 : 0);
        stmt.bindLong(4, timetableBean.getCourseLen());
    }
}
