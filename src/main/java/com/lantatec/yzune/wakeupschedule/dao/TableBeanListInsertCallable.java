package com.lantatec.yzune.wakeupschedule.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class TableBeanListInsertCallable implements Callable<Unit> {
    final TimeDetailDao2 helper;
    final List tableBeans;

    TableBeanListInsertCallable(TimeDetailDao2 argDao, List argTableList) {
        this.helper = argDao;
        this.tableBeans = argTableList;
    }

    @Override
    public Unit call() throws Exception {
        // The whole list is inserted in one transaction. If any bean fails,
        // setTransactionSuccessful is skipped and endTransaction rolls back every insert in the
        // list.
        this.helper.database.beginTransaction();
        try {
            this.helper.insertionAdapter.insert(this.tableBeans);
            this.helper.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.helper.database.endTransaction();
        }
    }
}
