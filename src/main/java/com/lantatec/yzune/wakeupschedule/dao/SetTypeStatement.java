/*
 * Gives Room a reusable update that sets type to 1 on the tablebean row whose id is bound, the
 * value the selected-table queries look for.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SetTypeStatement extends SharedSQLiteStatement {

  SetTypeStatement(TableBeanDao tableBeanDao, RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  public String createQuery() {
    return "update tablebean set type = 1 where id = ?";
  }
}
