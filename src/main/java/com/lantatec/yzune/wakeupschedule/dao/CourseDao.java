/*
 * Reads and writes courses, which are keyed by id together with tableId, so lookups and per-course
 * deletes take both. Each read builds a pooled RoomSQLiteQuery through query(), which binds int
 * arguments in order. That query then goes either to a callable run once by
 * CoroutinesRoom.execute, or to the invalidation tracker, whose LiveData re-runs it when the
 * listed tables change. Blocking writes use the adapters and shared statements built once in the
 * constructor. The three statement-based deletes share run(), which binds and executes them.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.CourseBaseBean;
import com.lantatec.yzune.wakeupschedule.bean.CourseBean;
import com.lantatec.yzune.wakeupschedule.bean.CourseDetailBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the coursebasebean and coursedetailbean tables. Suspend methods hand on to the
 * callables beside this file; the blocking writes run in a transaction and must not run on the
 * main thread.
 */
public final class CourseDao {
    final RoomDatabase database;
    final EntityInsertionAdapter<CourseBaseBean> courseBaseBeanInsertAdapter;
    final EntityInsertionAdapter<CourseDetailBean> courseDetailBeanInsertAdapter;
    final EntityDeletionOrUpdateAdapter<CourseBaseBean> courseBaseBeanUpdateAdapter;
    final EntityDeletionOrUpdateAdapter<CourseDetailBean> courseDetailBeanDeleteAdapter;
    /**
     * These shared statements are reused across calls; run() acquires one before use and releases
     * it afterwards.
     */
    final SharedSQLiteStatement deleteCourseBaseStatement;
    final SharedSQLiteStatement deleteCourseBaseOfTableStatement;
    final SharedSQLiteStatement deleteCourseDetailStatement;

    /**
     * Every adapter and statement is created once here and kept for the life of this DAO; each is
     * given this DAO and the database.
     */
    public CourseDao(RoomDatabase database) {
        this.database = database;
        this.courseBaseBeanInsertAdapter = new CourseBaseBeanInsertAdapter(this, database);
        this.courseDetailBeanInsertAdapter = new CourseDetailBeanInsertAdapter(this, database);
        this.courseBaseBeanUpdateAdapter = new CourseBaseBeanUpdateAdapter(this, database);
        this.courseDetailBeanDeleteAdapter = new CourseDetailBeanDeleteAdapter(this, database);
        this.deleteCourseBaseStatement = new CourseBaseBeanDeleteByIdStatement(this, database);
        this.deleteCourseBaseOfTableStatement = new CourseBaseBeanDeleteByTableStatement(this, database);
        this.deleteCourseDetailStatement = new CourseDetailBeanDeleteByIdStatement(this, database);
    }

    /**
     * Passing true as the second argument makes Room run the insert in a transaction. The method
     * returns per Kotlin's suspend convention, either a result or the suspension marker.
     */
    public Object insertCourseBase(CourseBaseBean course, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertBeanCallable(this, course), continuation);
    }

    /**
     * Inserts the whole list in one transaction, so if one row fails none of the list is kept.
     */
    public Object insertCourseBaseList(List<CourseBaseBean> courses, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertBeanListCallable(this, courses), continuation);
    }

    /**
     * The assert throws when called inside a suspending transaction. setTransactionSuccessful is
     * reached only if every row inserts; otherwise endTransaction in finally rolls back the whole
     * list.
     */
    public void insertCourseDetailList(List<CourseDetailBean> details) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            courseDetailBeanInsertAdapter.insert(details);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates the stored row that matches the bean's primary key; a bean with no stored match
     * changes nothing.
     */
    public void updateCourseBase(CourseBaseBean course) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            courseBaseBeanUpdateAdapter.handle(course);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the row matching the detail's primary key; the finally block ends the transaction
     * even when handle throws.
     */
    public void deleteCourseDetail(CourseDetailBean detail) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            courseDetailBeanDeleteAdapter.handle(detail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * id is bound to the first placeholder and tableId to the second, so the statement must take
     * them in that order.
     */
    public void deleteCourseBase(int id, int tableId) {
        run(deleteCourseBaseStatement, id, tableId);
    }

    public void deleteCourseBaseOfTable(int tableId) {
        run(deleteCourseBaseOfTableStatement, tableId);
    }

    public void deleteCourseDetailOfCourse(int id, int tableId) {
        run(deleteCourseDetailStatement, id, tableId);
    }

    // Binds the arguments to the statement's placeholders in order and runs it in a transaction.
    private void run(SharedSQLiteStatement statement, int... args) {
        // Checked before acquire, so a throw here leaves no shared statement unreleased.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            // Placeholders are 1-based: run(stmt, 5, 2) binds 5 to the first ? and 2 to the
            // second.
            _stmt.bindLong(i + 1, args[i]);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs after endTransaction inside finally, so the statement goes back for reuse even
            // when the update throws.
            statement.release(_stmt);
        }
    }

    public Object getCourseBaseList(int tableId, Continuation<? super List<CourseBaseBean>> continuation) {
        // Reads pass false for the transaction flag; the query built here is handed to the
        // callable, which runs it.
        return CoroutinesRoom.execute(database, false, new CourseBaseBeanListQuery(this,
                query("select * from coursebasebean where tableId = ?", tableId)), continuation);
    }

    public Object getCourseBase(int id, int tableId, Continuation<? super CourseBaseBean> continuation) {
        return CoroutinesRoom.execute(database, false, new QueryCourseBaseCallable(this,
                query("select * from coursebasebean where id = ? and tableId = ?", id, tableId)), continuation);
    }

    public Object getCourseDetailList(int id, int tableId, Continuation<? super List<CourseDetailBean>> continuation) {
        return CoroutinesRoom.execute(database, false, new QueryCourseDetailsCallable(this,
                query("select * from coursedetailbean where id = ? and tableId = ?", id, tableId)), continuation);
    }

    /**
     * Yields one CourseBean per time slot: a course with three details gives three rows, each
     * repeating its name and colour.
     */
    public Object getCourseList(int tableId, Continuation<? super List<CourseBean>> continuation) {
        return CoroutinesRoom.execute(database, false, new QueryCoursesCallable(this,
                query(COURSES_OF_TABLE, tableId)), continuation);
    }

    /**
     * Both joined tables are listed, so a change to either one re-runs the join.
     */
    public LiveData<List<CourseBean>> getCourseListLive(int tableId) {
        return database.getInvalidationTracker().createLiveData(new String[]{"coursebasebean", "coursedetailbean"},
                false, new CourseBeanListQuery(this, query(COURSES_OF_TABLE, tableId)));
    }

    /**
     * For a schedule with no courses, max(id) is SQL NULL rather than 0.
     */
    public Object getMaxCourseId(int tableId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, false, new FirstIntegerQuery(this,
                query("select max(id) from coursebasebean where tableId = ?", tableId)), continuation);
    }

    /**
     * Only coursebasebean is watched, so adding or removing a time slot does not re-run the count;
     * an empty schedule counts 0.
     */
    public LiveData<Integer> getCourseCountLive(int tableId) {
        return database.getInvalidationTracker().createLiveData(new String[]{"coursebasebean"}, false,
                new FirstIntegerQueryWithFinalizer(this, query("select count(*) from coursebasebean where tableId = ?", tableId)));
    }

    /**
     * One name per course row, not deduplicated: two courses with the same name give two entries.
     */
    public Object getCourseNameList(int tableId, Continuation<? super List<String>> continuation) {
        return CoroutinesRoom.execute(database, false, new StringListQuery(this,
                query("select courseName from coursebasebean where tableId = ?", tableId)), continuation);
    }

    // Each course with each of its time slots: the two tables joined on their shared id, tableId.
    private static final String COURSES_OF_TABLE =
            "select * from coursebasebean natural join coursedetailbean where tableId = ?";

    /**
     * Acquires a pooled query sized to the argument count and binds the arguments in order. For
     * example, query(sql, 3, 7) binds 3 to the first ? and 7 to the second. The number of
     * arguments must equal the number of ? in sql.
     */
    private static RoomSQLiteQuery query(String sql, int... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            _statement.bindLong(i + 1, args[i]);
        }
        return _statement;
    }
}
