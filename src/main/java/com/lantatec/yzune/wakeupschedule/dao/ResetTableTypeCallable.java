package com.lantatec.yzune.wakeupschedule.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ResetTableTypeCallable implements Callable<Unit> {

    ResetTableTypeCallable(TableBeanDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    // Clears the selected mark (type = 0) of the row with this id, in one transaction.
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.resetTypeStatement.acquire();
        _stmt.bindLong(1, id);
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.resetTypeStatement.release(_stmt);
        }
    }

    final TableBeanDao dao;

    final int id;
}
