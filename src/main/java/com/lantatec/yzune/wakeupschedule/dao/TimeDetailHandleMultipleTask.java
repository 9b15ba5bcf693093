/*
 * Passes a whole list to the DAO's updateAdapter inside one database transaction, so either all
 * items are committed together or, if the adapter throws, none are; on success it returns Kotlin's
 * Unit.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class TimeDetailHandleMultipleTask implements Callable {
    final List items;
    final TimeDetailDao2 dao;

    TimeDetailHandleMultipleTask(TimeDetailDao2 dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handleMultiple(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
