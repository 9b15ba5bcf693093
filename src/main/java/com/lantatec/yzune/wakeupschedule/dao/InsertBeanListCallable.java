/*
 * Inserts a whole list through the DAO's courseBaseBeanInsertAdapter within one transaction and
 * returns Unit.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertBeanListCallable implements Callable<Unit> {
    final List beans;
    final CourseDao dao;

    InsertBeanListCallable(CourseDao courseDao, List list) {
        this.dao = courseDao;
        this.beans = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.courseBaseBeanInsertAdapter.insert(this.beans);
            // Reached only after every element is inserted; any failure rolls back the whole list,
            // so none of the rows are kept.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
