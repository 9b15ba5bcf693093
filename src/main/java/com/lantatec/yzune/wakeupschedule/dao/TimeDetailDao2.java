/*
 * Stores and reads the node times of a timetable. The two writes go through CoroutinesRoom.execute
 * with the transaction flag set, using callables built over this DAO. The adapters those writes
 * rely on are created once in the constructor. The two reads bind a timetable id into the same
 * query. One wraps it in a LiveData that re-runs on changes, and the other runs it once as a
 * suspend call.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the timedetailbean table, the start and end time of each node of a timetable.
 */
public final class TimeDetailDao2 {
    final RoomDatabase database;
    final EntityInsertionAdapter<TimeDetailBean> insertionAdapter;
    final EntityDeletionOrUpdateAdapter<TimeDetailBean> updateAdapter;

    public TimeDetailDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TimeDetailInsertAdapter(this, database);
        this.updateAdapter = new TimeDetailUpdateAdapter(this, database);
    }

    /**
     * The whole list is inserted in one transaction, so a failure part-way stores none of it.
     */
    public Object insertTimeList(List<TimeDetailBean> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TableBeanListInsertCallable(this, list), continuation);
    }

    /**
     * Updates each entry matched by its primary key, all in one transaction.
     */
    public Object updateTimeList(List<TimeDetailBean> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new TimeDetailHandleMultipleTask(this, list), continuation);
    }

    public LiveData<List<TimeDetailBean>> getTimeListLive(int timeTable) {
        // A fresh query per call. The tracker re-runs it on any change to timedetailbean,
        // including changes to other timetables' rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from timedetailbean where timeTable = ?", 1);
        _statement.bindLong(1, timeTable);
        return database.getInvalidationTracker().createLiveData(new String[]{"timedetailbean"}, false, new TimeDetailListQuery(this, _statement));
    }

    public Object getTimeList(int timeTable, Continuation<? super List<TimeDetailBean>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from timedetailbean where timeTable = ?", 1);
        _statement.bindLong(1, timeTable);
        return CoroutinesRoom.execute(database, false, new TimeDetailListQueryRelease(this, _statement), continuation);
    }
}
