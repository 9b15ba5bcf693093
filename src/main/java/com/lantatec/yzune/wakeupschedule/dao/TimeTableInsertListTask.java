/*
 * Inserts a list through the DAO's timeDetailInsertionAdapter in one transaction, so either every
 * item is committed or, when any insert throws, none are; on success it returns Kotlin's Unit.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class TimeTableInsertListTask implements Callable {
    final List items;
    final TimetableDaoImpl dao;

    TimeTableInsertListTask(TimetableDaoImpl dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.timeDetailInsertionAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
