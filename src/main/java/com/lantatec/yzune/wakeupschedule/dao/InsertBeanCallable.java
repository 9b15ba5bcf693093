/*
 * Inserts one CourseBaseBean inside a transaction through the DAO's courseBaseBeanInsertAdapter
 * and returns Unit for its Kotlin caller.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertBeanCallable implements Callable<Unit> {
    final CourseBaseBean bean;
    final CourseDao dao;

    InsertBeanCallable(CourseDao courseDao, CourseBaseBean courseBaseBean) {
        this.dao = courseDao;
        this.bean = courseBaseBean;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.courseBaseBeanInsertAdapter.insert(this.bean);
            // Marking success before endTransaction commits the insert; if insert throws, this
            // step is skipped and endTransaction rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
