/*
 * Binds a CourseBaseBean to an update statement that rewrites its row, found by the id and tableId
 * the bean carries.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;

class CourseBaseBeanUpdateAdapter extends EntityDeletionOrUpdateAdapter<CourseBaseBean> {
    CourseBaseBeanUpdateAdapter(CourseDao courseDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement with an error instead of
        // replacing rows.
        return "UPDATE OR ABORT `CourseBaseBean` SET `id` = ?,`courseName` = ?,`color` = ?,`tableId` = ? WHERE `id` = ? AND `tableId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CourseBaseBean courseBaseBean) {
        supportSQLiteStatement.bindLong(1, courseBaseBean.getId());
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
        // Arguments 5 and 6 repeat the bean's own id and tableId for the WHERE clause, so SET
        // writes back the same key it matched. For example, a bean with id 3 and tableId 1 binds
        // 3, name, color, 1, 3, 1.
        supportSQLiteStatement.bindLong(5, courseBaseBean.getId());
        supportSQLiteStatement.bindLong(6, courseBaseBean.getTableId());
    }
}
