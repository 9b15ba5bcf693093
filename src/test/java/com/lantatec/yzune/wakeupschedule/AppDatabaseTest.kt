/*
 * Tests the Room database under Robolectric. Each test writes through the DAOs and reads back
 * through them, checking ids, updates, joins, cascading deletes, rollback, schema validation and
 * LiveData delivery. The database and its four DAOs are taken lazily and closed after each test.
 * The io helper runs every DAO call on Dispatchers.IO. The timetable, schedule and table helpers
 * build the rows that most tests start from, with the timetable created before the schedule that
 * carries its id.
 */
package com.lantatec.yzune.wakeupschedule

import android.database.sqlite.SQLiteException
import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean
import com.lantatec.yzune.wakeupschedule.bean.CourseBean
import com.lantatec.yzune.wakeupschedule.bean.CourseDetailBean
import com.lantatec.yzune.wakeupschedule.bean.TableBean
import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean
import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean
import com.lantatec.yzune.wakeupschedule.bean.TimetableBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The data layer through AppDatabase as the app builds it; each test gets a fresh database file.
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The database is opened lazily, when a test first touches it, and close shuts that same
     * instance.
     */
    private val db by lazy { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()) }
    private val tables by lazy { db.tableDao() }
    private val times by lazy { db.timetableDao() }
    private val details by lazy { db.timeDetailDao() }
    private val courses by lazy { db.courseDao() }

    @After
    fun close() = db.close()

    @Test
    fun opensAndValidatesOnReopen() {
        // The row is written, the database is closed and then reopened through getDatabase, so the
        // read shows the row survived the close.
        val id = io { tables.insertTable(table("a", timetable())) }.toInt()
        db.close()
        // The cast exposes openHelper and the schema delegate that checks the tables on disk.
        val again = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()) as AppDatabase_Impl
        assertEquals("a", io { again.tableDao().findTableById(id) }!!.tableName)
        val sql = again.openHelper.writableDatabase
        val delegate = again.AppDatabaseSchemaDelegate(again, 1)
        assertTrue(delegate.onValidateSchema(sql).isValid)
        // Dropping one index makes the TableBean table info differ from what the delegate expects.
        // Validation fails, and the message starts with that table's name.
        sql.execSQL("DROP INDEX index_TableBean_timeTable")
        val result = delegate.onValidateSchema(sql)
        assertFalse(result.isValid)
        assertTrue(result.expectedFoundMsg, result.expectedFoundMsg!!.startsWith("TableBean("))
        again.close()
    }

    @Test
    fun schedulesAddUpdateFindRemoveCoursesAndDelete() {
        val tt = timetable()
        // Type 1 marks the selected schedule, so every selected-table query below returns a, not
        // b.
        val a = io { tables.insertTable(table("a", tt, type = 1)) }.toInt()
        val b = io { tables.insertTable(table("b", tt)) }.toInt()
        // updateTable matches by id, so b keeps its id and only the name changes.
        io { tables.updateTable(table("b2", tt, id = b)) }
        assertEquals("b2", io { tables.getTableById(b) }!!.tableName)
        assertEquals("b2", io { tables.findTableById(b) }!!.tableName)
        assertEquals(a, io { tables.getSelectedTable() }!!.id)
        assertEquals(a, io { tables.findSelectedTable() }!!.id)
        assertEquals(a, io { tables.getSelectedTableId() })
        // getMaxId is the largest id: b here, then a after b is deleted.
        assertEquals(b, io { tables.getMaxId() })
        assertEquals(listOf("a", "b2"), io { tables.getTableSelectList() }.map { it.tableName })
        io { courses.insertCourseBase(CourseBaseBean(1, "数学", "#f00", b)) }
        // After removeTable the schedule's course list is empty. deleteTable then makes
        // getTableById return null.
        io { tables.removeTable(b) }
        assertTrue(io { courses.getCourseBaseList(b) }.isEmpty())
        io { tables.deleteTable(b) }
        assertNull(io { tables.getTableById(b) })
        assertEquals(a, io { tables.getMaxId() })
    }

    @Test
    fun timetablesInsertUpdateReplaceAndDelete() {
        val id = timetable()
        // updateTimetable rewrites the row with the same id. replaceTimetable overwrites an
        // existing id, and with id 0 it inserts a new row, which gets id + 1.
        io { times.updateTimetable(TimetableBean(id, "u", false, 40)) }
        assertEquals(TimetableBean(id, "u", false, 40), io { times.getTimetableById(id) })
        io { times.replaceTimetable(TimetableBean(id, "r", true, 50)) }
        io { times.replaceTimetable(TimetableBean(0, "n", true, 45)) }
        assertEquals(TimetableBean(id, "r", true, 50), io { times.getTimetableById(id) })
        assertEquals(TimetableBean(id + 1, "n", true, 45), io { times.getTimetableById(id + 1) })
        assertEquals(id + 1, io { times.getMaxTimetableId() })
        io { times.insertTimeDetails(listOf(TimeDetailBean(1, "08:00", "08:45", id))) }
        assertEquals(1, io { details.getTimeList(id) }.size)
        // Delete matches on the id alone: the other fields here differ from the stored r row, yet
        // the row goes.
        io { times.deleteTimetable(TimetableBean(id, "", true, 0)) }
        assertNull(io { times.getTimetableById(id) })
    }

    @Test
    fun timeRowsInsertUpdateAndList() {
        val tt = timetable()
        io { details.insertTimeList(listOf(TimeDetailBean(1, "08:00", "08:45", tt), TimeDetailBean(2, "08:55", "09:40", tt))) }
        // Only row 2 changes; row 1 keeps its times. The lists are compared as sets, since order
        // is not asserted.
        io { details.updateTimeList(listOf(TimeDetailBean(2, "09:00", "09:45", tt))) }
        assertEquals(setOf(TimeDetailBean(1, "08:00", "08:45", tt), TimeDetailBean(2, "09:00", "09:45", tt)),
            io { details.getTimeList(tt) }.toSet())
    }

    @Test
    fun coursesStoreJoinQueryAndDelete() {
        val t = schedule()
        val first = CourseDetailBean(1, 1, "A101", "王", 1, 2, 1, 16, 0, t)
        // The two text fields may be null and must come back as null.
        val second = CourseDetailBean(1, 3, null, null, 3, 2, 1, 16, 0, t)
        io { courses.insertCourseBase(CourseBaseBean(1, "数学", "#f00", t)) }
        io { courses.insertCourseBaseList(listOf(CourseBaseBean(2, "英语", "#0f0", t))) }
        io { courses.insertCourseDetailList(listOf(first, second, CourseDetailBean(2, 2, "B2", "李", 5, 2, 1, 8, 1, t))) }
        // After the update, course 1 reads back as 高数, and the name list holds each course once.
        io { courses.updateCourseBase(CourseBaseBean(1, "高数", "#f00", t)) }
        assertEquals(CourseBaseBean(1, "高数", "#f00", t), io { courses.getCourseBase(1, t) })
        assertEquals(setOf("高数", "英语"), io { courses.getCourseNameList(t) }.toSet())
        assertEquals(2, io { courses.getMaxCourseId(t) })
        assertEquals(setOf(first, second), io { courses.getCourseDetailList(1, t) }.toSet())
        // Each detail row is joined with its course's name and color, so three detail rows give
        // three CourseBean rows.
        val joined = io { courses.getCourseList(t) }
        assertEquals(3, joined.size)
        assertTrue(joined.contains(CourseBean(1, "高数", 1, "A101", "王", 1, 2, 1, 16, 0, "#f00", t)))
        // deleteCourseDetail removes just that row. deleteCourseDetailOfCourse then clears the
        // rest of course 1.
        io { courses.deleteCourseDetail(second) }
        assertEquals(listOf(first), io { courses.getCourseDetailList(1, t) })
        io { courses.deleteCourseDetailOfCourse(1, t) }
        assertTrue(io { courses.getCourseDetailList(1, t) }.isEmpty())
        io { courses.deleteCourseBase(2, t) }
        assertNull(io { courses.getCourseBase(2, t) })
        io { courses.deleteCourseBaseOfTable(t) }
        assertTrue(io { courses.getCourseBaseList(t) }.isEmpty())
    }

    @Test
    fun deletingAScheduleOrTimetableCascades() {
        val t = schedule()
        io { courses.insertCourseBase(CourseBaseBean(1, "数学", "#f00", t)) }
        io { courses.insertCourseDetailList(listOf(CourseDetailBean(1, 1, null, null, 1, 2, 1, 16, 0, t))) }
        // No explicit child deletes are made: removing the schedule takes its course bases and
        // details with it, and removing the timetable takes its time rows.
        io { tables.deleteTable(t) }
        assertTrue(io { courses.getCourseBaseList(t) }.isEmpty())
        assertTrue(io { courses.getCourseDetailList(1, t) }.isEmpty())
        val tt = timetable()
        io { details.insertTimeList(listOf(TimeDetailBean(1, "08:00", "08:45", tt))) }
        io { times.deleteTimetable(TimetableBean(tt, "", true, 0)) }
        assertTrue(io { details.getTimeList(tt) }.isEmpty())
    }

    @Test
    fun idZeroGetsANewIdOtherIdsStay() {
        val tt = timetable()
        // Id 0 lets the database assign the next id, 1 then 2 here. An explicit id, such as 7 or
        // 9, is kept as given.
        val ids = (1..2).map { io { tables.insertTable(table("x", tt)) } }
        assertEquals(listOf(1L, 2L), ids)
        assertEquals(7L, io { tables.insertTable(table("y", tt, id = 7)) })
        // The first timetable took an id, so the next one assigned is tt + 1.
        assertEquals(tt + 1L, io { times.insertTimetable(TimetableBean(0, "t", true, 45)) })
        assertEquals(9L, io { times.insertTimetable(TimetableBean(9, "t", true, 45)) })
    }

    @Test
    fun maxAndSelectedIdsAreNullWhenEmpty() {
        // On empty tables, the max and selected queries give null, not 0.
        assertNull(io { tables.getMaxId() })
        assertNull(io { tables.getSelectedTableId() })
        assertNull(io { tables.getSelectedTable() })
        assertNull(io { times.getMaxTimetableId() })
        assertNull(io { courses.getMaxCourseId(1) })
    }

    @Test
    fun switchingTheSelectedScheduleLeavesExactlyOne() {
        val tt = timetable()
        // Types 1, 0, 0 mean only the first starts selected. Each replaceTableNodes(from, to) must
        // leave the target as the only row with type 1.
        val ids = listOf(1, 0, 0).map { type -> io { tables.insertTable(table("s", tt, type)) }.toInt() }
        for ((from, to) in listOf(ids[0] to ids[1], ids[1] to ids[2])) {
            io { tables.replaceTableNodes(from, to) }
            val selected = io { tables.getTableSelectList() }.filter { it.type == 1 }
            assertEquals(listOf(to), selected.map { it.id })
            assertEquals(to, io { tables.getSelectedTableId() })
        }
    }

    @Test
    fun aFailingWriteInATransactionLeavesNothing() {
        val tt = timetable()
        // Both rows share number 1 in one timetable, so the second insert collides with the first.
        // The exception and the empty list show the first row was rolled back too.
        val rows = listOf(TimeDetailBean(1, "08:00", "08:45", tt), TimeDetailBean(1, "09:00", "09:45", tt))
        assertThrows(SQLiteException::class.java) { io { details.insertTimeList(rows) } }
        assertThrows(SQLiteException::class.java) { io { times.insertTimeDetails(rows) } }
        assertTrue(io { details.getTimeList(tt) }.isEmpty())
    }

    @Test
    fun liveQueriesDeliverAgainAfterAWrite() {
        val t = schedule()
        val tt = io { tables.getTableById(t) }!!.timeTable
        // Five live queries: schedules, timetables, the time rows of tt, the courses of t and the
        // course count of t.
        val lives: List<LiveData<out Any>> = listOf(tables.getTableSelectLive(), times.getTimetables(),
            details.getTimeListLive(tt), courses.getCourseListLive(t), courses.getCourseCountLive(t))
        // Observing forever makes each LiveData run its query. The values arrive on the main
        // looper, which await idles.
        lives.forEach { it.observeForever {} }
        // size turns list values into their sizes and leaves the count as it is. Example start:
        // one schedule, one timetable, then zeros.
        await { lives.map { size(it.value) } == listOf(1, 1, 0, 0, 0) }
        io { tables.insertTable(table("b", tt)) }
        // A second timetable moves the timetables query from 1 to 2.
        timetable()
        io { details.insertTimeList(listOf(TimeDetailBean(1, "08:00", "08:45", tt))) }
        io { courses.insertCourseBase(CourseBaseBean(1, "数学", "#f00", t)) }
        io { courses.insertCourseDetailList(listOf(CourseDetailBean(1, 1, null, null, 1, 2, 1, 16, 0, t))) }
        // Each write must re-deliver its query: schedules 2, timetables 2, one time row, one
        // course row and a count of 1.
        await { lives.map { size(it.value) } == listOf(2, 2, 1, 1, 1) }
    }

    private fun size(value: Any?) = if (value is List<*>) value.size else value

    /**
     * Id 0 lets the database pick the id, which is returned as an Int.
     */
    private fun timetable() = io { times.insertTimetable(TimetableBean(0, "默认", true, 45)) }.toInt()

    private fun schedule(): Int {
        val tt = timetable()
        // Type 1 makes this schedule the selected one.
        return io { tables.insertTable(table("课表", tt, 1)) }.toInt()
    }

    /**
     * Only the name, timetable, type and id vary; every other column has a fixed value.
     */
    private fun table(name: String, timeTable: Int, type: Int = 0, id: Int = 0) = TableBean(id, name, 20, "", timeTable,
        "2024-09-02", 20, 64, 60, 12, 64, 60, 12, 0, 0, 0, 0, 0, 0, true, true, false, true, false, type)

    // Off the main thread, where Room allows the blocking DAO methods too.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, so about 5 s pass
     * before the test fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
