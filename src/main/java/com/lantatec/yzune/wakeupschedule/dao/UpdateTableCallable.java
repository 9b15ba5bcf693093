/*
 * Runs the DAO's update adapter on one TableBean inside a transaction on the DAO's database and
 * returns Unit once it commits.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateTableCallable implements Callable<Unit> {

  final TableBeanDao dao;
  final TableBean bean;

  UpdateTableCallable(TableBeanDao tableBeanDao, TableBean tableBean) {
    this.dao = tableBeanDao;
    this.bean = tableBean;
  }

  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      // handle binds the bean and runs the update; a bean whose id matches no row changes nothing
      // yet still commits.
      dao.updateAdapter.handle(bean);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
