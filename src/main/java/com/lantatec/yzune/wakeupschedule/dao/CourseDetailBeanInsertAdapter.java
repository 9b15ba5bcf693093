/*
 * Binds a CourseDetailBean to an insert-or-replace statement covering its ten columns. The bind
 * calls fill placeholders 1 to 10 in the order the column list names them, so changing the SQL
 * means renumbering bind.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.CourseDetailBean;

class CourseDetailBeanInsertAdapter extends EntityInsertionAdapter<CourseDetailBean> {
    CourseDetailBeanInsertAdapter(CourseDao courseDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // A clashing key replaces the existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `CourseDetailBean` (`id`,`day`,`room`,`teacher`,`startNode`,`step`,`startWeek`,`endWeek`,`type`,`tableId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CourseDetailBean courseDetailBean) {
        supportSQLiteStatement.bindLong(1, courseDetailBean.getId());
        supportSQLiteStatement.bindLong(2, courseDetailBean.getDay());
        // room and teacher are the only strings bound here; a null value becomes SQL NULL instead
        // of going to bindString.
        if (courseDetailBean.getRoom() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, courseDetailBean.getRoom());
        }
        if (courseDetailBean.getTeacher() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, courseDetailBean.getTeacher());
        }
        // Integer fields are widened to long for binding; positions 5 to 10 take startNode, step,
        // startWeek, endWeek, type and tableId.
        supportSQLiteStatement.bindLong(5, courseDetailBean.getStartNode());
        supportSQLiteStatement.bindLong(6, courseDetailBean.getStep());
        supportSQLiteStatement.bindLong(7, courseDetailBean.getStartWeek());
        supportSQLiteStatement.bindLong(8, courseDetailBean.getEndWeek());
        supportSQLiteStatement.bindLong(9, courseDetailBean.getType());
        supportSQLiteStatement.bindLong(10, courseDetailBean.getTableId());
    }
}
