package com.lantatec.yzune.wakeupschedule.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteTableCallable implements Callable<Unit> {

    DeleteTableCallable(TableBeanDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    // Deletes the tablebean row with this id, in one transaction.
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
        _stmt.bindLong(1, id);
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(_stmt);
        }
    }

    final TableBeanDao dao;

    final int id;
}
