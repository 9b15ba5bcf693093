/*
 * Supplies a reusable delete statement that clears every CourseBaseBean row belonging to one
 * table.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CourseBaseBeanDeleteByTableStatement extends SharedSQLiteStatement {
    CourseBaseBeanDeleteByTableStatement(CourseDao courseDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The single argument is the tableId; if no row matches, nothing is deleted.
        return "delete from coursebasebean where tableId = ?";
    }
}
