/*
 * Supplies Room with a reusable update that sets type to 0 on the tablebean row whose id is bound
 * as the single parameter.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ResetTableTypeStatement extends SharedSQLiteStatement {
    ResetTableTypeStatement(TableBeanDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "update tablebean set type = 0 where id = ?";
    }
}
