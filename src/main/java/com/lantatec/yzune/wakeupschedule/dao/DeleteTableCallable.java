package com.lantatec.yzune.wakeupschedule.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteTableCallable implements Callable<Unit> {

    DeleteTableCallable(TableBeanDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    // Deletes the tablebean row with this id, in one transaction.
    public Unit call() throws Exception {
        return dao.executeWithId(dao.deleteStatement, id);
    }

    final TableBeanDao dao;

    final int id;
}
