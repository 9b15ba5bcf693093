package com.lantatec.yzune.wakeupschedule.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteByIdCallable implements Callable<Unit> {

    DeleteByIdCallable(TableBeanDao byId, int type) {
        this.byId = byId;
        this.type = type;
    }

    /**
     * Deletes the rows that match type, all in one transaction. The statement is shared, so
     * finally releases it even when the update throws.
     */
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = byId.clearTypeStatement.acquire();
        _stmt.bindLong(1, type);
        byId.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            byId.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls it back.
            byId.database.endTransaction();
            byId.clearTypeStatement.release(_stmt);
        }
    }

    final TableBeanDao byId;

    final int type;
}
