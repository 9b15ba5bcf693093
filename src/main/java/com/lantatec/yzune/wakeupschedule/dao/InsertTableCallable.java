/*
 * Inserts one TableBean through the DAO's insertion adapter inside a transaction on the DAO's
 * database and returns the row id the adapter reports.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

import java.util.concurrent.Callable;

class InsertTableCallable implements Callable<Long> {

  final TableBeanDao dao;
  final TableBean bean;

  InsertTableCallable(TableBeanDao tableBeanDao, TableBean tableBean) {
    this.dao = tableBeanDao;
    this.bean = tableBean;
  }

  public Long call() throws Exception {
    dao.database.beginTransaction();
    try {
      long id = dao.insertionAdapter.insertAndReturnId(bean);
      // Only marking success before endTransaction commits the insert; if insertAndReturnId
      // throws, this line is skipped and the finally block rolls the transaction back.
      dao.database.setTransactionSuccessful();
      return Long.valueOf(id);
    } finally {
      dao.database.endTransaction();
    }
  }
}
