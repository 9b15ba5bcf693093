/*
 * Binds a CourseDetailBean to a delete statement that removes the row matching six of its fields
 * at once.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.CourseDetailBean;

class CourseDetailBeanDeleteAdapter extends EntityDeletionOrUpdateAdapter<CourseDetailBean> {
    CourseDetailBeanDeleteAdapter(CourseDao courseDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // A row is deleted only if day, startNode, startWeek, type, tableId and id all equal the
        // bean's values; a mismatch in any one of them deletes nothing.
        return "DELETE FROM `CourseDetailBean` WHERE `day` = ? AND `startNode` = ? AND `startWeek` = ? AND `type` = ? AND `tableId` = ? AND `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CourseDetailBean courseDetailBean) {
        // The bind order mirrors the WHERE clause, not the order of the bean's fields.
        supportSQLiteStatement.bindLong(1, courseDetailBean.getDay());
        supportSQLiteStatement.bindLong(2, courseDetailBean.getStartNode());
        supportSQLiteStatement.bindLong(3, courseDetailBean.getStartWeek());
        supportSQLiteStatement.bindLong(4, courseDetailBean.getType());
        supportSQLiteStatement.bindLong(5, courseDetailBean.getTableId());
        supportSQLiteStatement.bindLong(6, courseDetailBean.getId());
    }
}
