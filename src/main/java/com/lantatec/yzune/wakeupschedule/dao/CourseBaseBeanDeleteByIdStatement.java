/*
 * Supplies a reusable delete statement that removes the CourseBaseBean row matching both an id and
 * a tableId.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CourseBaseBeanDeleteByIdStatement extends SharedSQLiteStatement {
    CourseBaseBeanDeleteByIdStatement(CourseDao courseDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Argument 1 is the id and argument 2 the tableId.
        return "delete from coursebasebean where id = ? and tableId = ?";
    }
}
