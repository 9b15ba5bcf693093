/*
 * Implements AppWidgetDao over a Room database by routing each operation to a small helper object
 * built with a reference back to this class. Writes run through CoroutinesRoom.execute with the
 * transaction flag set, or through withTransaction when a timetable is replaced. Single reads run
 * through execute without a transaction, and the full list is served as LiveData from the
 * invalidation tracker. The four entity adapters are built once in the constructor and kept as
 * package-visible fields, reachable by any helper given this instance.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean;
import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TimetableDaoImpl implements AppWidgetDao {
    final RoomDatabase database;
    final EntityInsertionAdapter<TimeDetailBean> timeDetailInsertionAdapter;
    final EntityInsertionAdapter<TimetableBean> timetableInsertionAdapter;
    final EntityDeletionOrUpdateAdapter<TimetableBean> deletionAdapter;
    final EntityDeletionOrUpdateAdapter<TimetableBean> updateAdapter;

    public TimetableDaoImpl(RoomDatabase database) {
        this.database = database;
        this.timeDetailInsertionAdapter = new TimeDetailInsertAdapter2(this, database);
        this.timetableInsertionAdapter = new TimeTableInsertAdapter(this, database);
        this.deletionAdapter = new TimeTableDeleteAdapter(this, database);
        this.updateAdapter = new TimeTableUpdateAdapter(this, database);
    }

    @Override
    public Object insertTimeDetails(final List<TimeDetailBean> details,
                                    Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TimeTableInsertListTask(this, details), continuation);
    }

    @Override
    public Object replaceTimetable(final TimetableBean table, Continuation<? super Unit> continuation) {
        // withTransaction runs the whole suspend function inside one database transaction, so if a
        // later step fails, the earlier steps of the replacement are rolled back as well.
        return RoomDatabaseKt.withTransaction(database, new TimeTableSuspendInsertFunction(this, table), continuation);
    }

    @Override
    public Object suspendInsert(final TimetableBean table, Continuation<? super Unit> continuation) {
        // There is no query here: the call goes to the default body that AppWidgetDao provides
        // through DefaultImpls, with this DAO passed as the receiver.
        return AppWidgetDao.DefaultImpls.suspendInsert(this, table, continuation);
    }

    @Override
    public Object updateTimetable(final TimetableBean table, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TimeTableAltHandleTask(this, table), continuation);
    }

    @Override
    public Object insertTimetable(final TimetableBean table, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new TimeTableInsertAndReturnIdTask(this,
                table), continuation);
    }

    @Override
    public Object deleteTimetable(final TimetableBean table, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TimeTableHandleTask(this, table), continuation);
    }

    @Override
    public LiveData<List<TimetableBean>> getTimetables() {
        final String _sql = "select * from timetablebean";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches the timetablebean table and reruns the query whenever a write
        // invalidates that table. The false argument means the query does not run inside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"timetablebean"}, false, new TimeTableListQuery(this, _statement));
    }

    @Override
    public Object getMaxTimetableId(Continuation<? super Integer> continuation) {
        final String _sql = "select max(id) from timetablebean";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // On an empty table, max(id) still returns one row, holding NULL, so the helper decides
        // what value, if any, reaches the caller.
        return CoroutinesRoom.execute(database, false, new FirstIntegerQuery2(this, _statement), continuation);
    }

    @Override
    public Object getTimetableById(final int id, Continuation<? super TimetableBean> continuation) {
        final String _sql = "select * from timetablebean where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Room bind indexes start at 1, matching the single placeholder counted when the statement
        // was acquired.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.execute(database, false, new TimeTableSingleQuery(this, _statement), continuation);
    }
}
