package com.lantatec.yzune.wakeupschedule.dao

import androidx.lifecycle.LiveData
import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean
import com.lantatec.yzune.wakeupschedule.bean.TimetableBean

// The timetable DAO; TimetableDaoImpl implements it.
interface AppWidgetDao {

    suspend fun insertTimeDetails(details: List<TimeDetailBean>)

    suspend fun replaceTimetable(table: TimetableBean)

    suspend fun updateTimetable(table: TimetableBean)

    suspend fun insertTimetable(table: TimetableBean): Long

    suspend fun deleteTimetable(table: TimetableBean)

    fun getTimetables(): LiveData<List<TimetableBean>>

    suspend fun getMaxTimetableId(): Int?

    suspend fun getTimetableById(id: Int): TimetableBean?

    // Stores the timetable whether or not its id is there: a new id is inserted, a stored one
    // updated. TimetableDaoImpl.replaceTimetable runs it in one transaction.
    suspend fun suspendInsert(table: TimetableBean) {
        if (getTimetableById(table.id) == null) {
            insertTimetable(table)
        } else {
            updateTimetable(table)
        }
    }
}
