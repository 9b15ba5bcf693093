package com.lantatec.yzune.wakeupschedule.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SetTableTypeCallable implements Callable<Unit> {

    SetTableTypeCallable(TableBeanDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    // Marks the tablebean row with this id as selected (type = 1), in one transaction.
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.setTypeStatement.acquire();
        _stmt.bindLong(1, id);
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.setTypeStatement.release(_stmt);
        }
    }

    final TableBeanDao dao;

    final int id;
}
