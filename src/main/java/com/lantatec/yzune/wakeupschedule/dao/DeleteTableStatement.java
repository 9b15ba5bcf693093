/*
 * Gives Room a reusable delete statement that removes the tablebean row whose id is bound to its
 * single parameter.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteTableStatement extends SharedSQLiteStatement {

  DeleteTableStatement(TableBeanDao tableBeanDao, RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  public String createQuery() {
    return "delete from tablebean where id = ?";
  }
}
