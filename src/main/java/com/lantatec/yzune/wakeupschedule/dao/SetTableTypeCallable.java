package com.lantatec.yzune.wakeupschedule.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SetTableTypeCallable implements Callable<Unit> {

    SetTableTypeCallable(TableBeanDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    // Marks the tablebean row with this id as selected (type = 1), in one transaction.
    public Unit call() throws Exception {
        return dao.executeWithId(dao.setTypeStatement, id);
    }

    final TableBeanDao dao;

    final int id;
}
