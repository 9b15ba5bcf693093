package com.lantatec.yzune.wakeupschedule.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteByIdCallable implements Callable<Unit> {

    DeleteByIdCallable(TableBeanDao dao, int tableId) {
        this.dao = dao;
        this.tableId = tableId;
    }

    /**
     * Deletes the rows that match tableId, all in one transaction. The statement is shared, so
     * finally releases it even when the update throws.
     */
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteCoursesStatement.acquire();
        _stmt.bindLong(1, tableId);
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls it back.
            dao.database.endTransaction();
            dao.deleteCoursesStatement.release(_stmt);
        }
    }

    final TableBeanDao dao;

    final int tableId;
}
