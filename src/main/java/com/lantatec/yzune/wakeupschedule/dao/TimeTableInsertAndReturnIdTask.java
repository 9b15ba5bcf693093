/*
 * Inserts one TimetableBean through the DAO's timetableInsertionAdapter inside a transaction and
 * returns the id that insertAndReturnId reports, boxed as a Long. A failing insert skips
 * setTransactionSuccessful, so endTransaction rolls back and the exception propagates.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import java.util.concurrent.Callable;

class TimeTableInsertAndReturnIdTask implements Callable {
    final TimetableBean bean;
    final TimetableDaoImpl dao;

    TimeTableInsertAndReturnIdTask(TimetableDaoImpl dao, TimetableBean timetableBean) {
        this.dao = dao;
        this.bean = timetableBean;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            long _result = this.dao.timetableInsertionAdapter.insertAndReturnId(this.bean);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(_result);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
