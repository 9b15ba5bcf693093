/*
 * Maps a CourseBaseBean onto an insert-or-replace statement, binding its four columns in the order
 * the SQL lists them.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;

class CourseBaseBeanInsertAdapter extends EntityInsertionAdapter<CourseBaseBean> {
    CourseBaseBeanInsertAdapter(CourseDao courseDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing key replaces the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `CourseBaseBean` (`id`,`courseName`,`color`,`tableId`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CourseBaseBean courseBaseBean) {
        // Indices are 1-based and must follow the column list: id, courseName, color, tableId.
        supportSQLiteStatement.bindLong(1, courseBaseBean.getId());
        // A null string is bound as SQL NULL explicitly rather than being passed to bindString.
        if (courseBaseBean.getCourseName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, courseBaseBean.getCourseName());
        }
        if (courseBaseBean.getColor() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, courseBaseBean.getColor());
        }
        supportSQLiteStatement.bindLong(4, courseBaseBean.getTableId());
    }
}
