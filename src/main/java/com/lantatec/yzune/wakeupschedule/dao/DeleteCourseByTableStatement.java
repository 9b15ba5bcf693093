/*
 * Supplies Room with a reusable SQL statement that deletes every row of coursebasebean whose
 * tableId equals the single bound parameter.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteCourseByTableStatement extends SharedSQLiteStatement {
    DeleteCourseByTableStatement(TableBeanDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete from coursebasebean where tableId = ?";
    }
}
