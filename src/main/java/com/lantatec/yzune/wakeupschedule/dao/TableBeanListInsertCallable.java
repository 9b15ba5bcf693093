/*
 * Inserts a whole list of rows through the insertion adapter of a TimeDetailDao2 inside one
 * transaction. It returns Kotlin's Unit so that Kotlin code can run it as a Callable.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class TableBeanListInsertCallable implements Callable<Unit> {
    final TimeDetailDao2 dao;
    final List timeDetails;

    TableBeanListInsertCallable(TimeDetailDao2 dao, List timeDetails) {
        this.dao = dao;
        this.timeDetails = timeDetails;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.timeDetails);
            // If insert throws, this line is skipped and endTransaction rolls back the whole list.
            // Without it, even a successful insert would be discarded.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
