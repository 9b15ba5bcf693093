package com.lantatec.yzune.wakeupschedule.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ResetTableTypeCallable implements Callable<Unit> {

    ResetTableTypeCallable(TableBeanDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    // Clears the selected mark (type = 0) of the row with this id, in one transaction.
    public Unit call() throws Exception {
        return dao.executeWithId(dao.resetTypeStatement, id);
    }

    final TableBeanDao dao;

    final int id;
}
