/*
 * Lets Room insert one TimeDetailBean row by supplying the insert SQL and binding the bean's four
 * fields in the order the column list names them.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.wakeupschedule.bean.TimeDetailBean;

class TimeDetailInsertAdapter extends EntityInsertionAdapter<TimeDetailBean> {

  TimeDetailInsertAdapter(TimeDetailDao2 timeDetailDao2, RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  /**
   * With OR ABORT a constraint violation fails the insert with an exception instead of replacing
   * or skipping the existing row.
   */
  public String createQuery() {
    return "INSERT OR ABORT INTO `TimeDetailBean` (`node`,`startTime`,`endTime`,`timeTable`) VALUES (?,?,?,?)";
  }

  public void bind(SupportSQLiteStatement supportSQLiteStatement, TimeDetailBean timeDetailBean) {
    supportSQLiteStatement.bindLong(1, timeDetailBean.getNode());
    // startTime and endTime may be null, so they are bound as SQL NULL instead of through
    // bindString.
    if (timeDetailBean.getStartTime() == null) {
      supportSQLiteStatement.bindNull(2);
    } else {
      supportSQLiteStatement.bindString(2, timeDetailBean.getStartTime());
    }
    if (timeDetailBean.getEndTime() == null) {
      supportSQLiteStatement.bindNull(3);
    } else {
      supportSQLiteStatement.bindString(3, timeDetailBean.getEndTime());
    }
    supportSQLiteStatement.bindLong(4, timeDetailBean.getTimeTable());
  }
}
