/*
 * Hands one TimetableBean to the DAO's updateAdapter within a single transaction. If handle
 * throws, setTransactionSuccessful is skipped and endTransaction rolls the change back; otherwise
 * the call returns Kotlin's Unit.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

class TimeTableAltHandleTask implements Callable {
    final TimetableBean bean;
    final TimetableDaoImpl dao;

    TimeTableAltHandleTask(TimetableDaoImpl dao, TimetableBean timetableBean) {
        this.dao = dao;
        this.bean = timetableBean;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.bean);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
