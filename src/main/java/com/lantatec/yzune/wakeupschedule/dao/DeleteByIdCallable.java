/*
 * Packages a DAO and a table id as a Callable, so the delete runs only when call is invoked, on
 * whichever thread invokes it.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteByIdCallable implements Callable<Unit> {

    DeleteByIdCallable(TableBeanDao dao, int tableId) {
        this.dao = dao;
        this.tableId = tableId;
    }

    // Deletes the rows that match tableId, in one transaction.
    public Unit call() throws Exception {
        return dao.executeWithId(dao.deleteCoursesStatement, tableId);
    }

    final TableBeanDao dao;

    final int tableId;
}
