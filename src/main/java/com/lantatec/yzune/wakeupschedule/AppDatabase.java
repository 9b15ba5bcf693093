/*
 * Declares the Room database with its four DAOs. getDatabase builds it over the file named
 * "wakeup", and each call constructs a separate instance rather than reusing an existing one.
 */
package com.lantatec.yzune.wakeupschedule;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantatec.yzune.wakeupschedule.dao.CourseDao;
import com.lantatec.yzune.wakeupschedule.dao.TableBeanDao;
import com.lantatec.yzune.wakeupschedule.dao.TimeDetailDao2;
import com.lantatec.yzune.wakeupschedule.dao.TimetableDaoImpl;

/**
 * The app's Room database; Room.databaseBuilder finds AppDatabase_Impl by name in this package.
 */
public abstract class AppDatabase extends RoomDatabase {

  public abstract TableBeanDao tableDao();

  public abstract TimetableDaoImpl timetableDao();

  public abstract TimeDetailDao2 timeDetailDao();

  public abstract CourseDao courseDao();

  public static AppDatabase getDatabase(Context context) {
    // The application context is used so that the database never holds on to an activity passed in
    // as the context.
    return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "wakeup").build();
  }
}
