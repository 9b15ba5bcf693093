/*
 * Passes one TimetableBean to the DAO's deletionAdapter inside a transaction and commits only when
 * handle returns normally. An exception skips setTransactionSuccessful, so endTransaction rolls
 * back; on success the call returns Kotlin's Unit.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

class TimeTableHandleTask implements Callable {
    final TimetableBean bean;
    final TimetableDaoImpl dao;

    TimeTableHandleTask(TimetableDaoImpl dao, TimetableBean timetableBean) {
        this.dao = dao;
        this.bean = timetableBean;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.deletionAdapter.handle(this.bean);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
