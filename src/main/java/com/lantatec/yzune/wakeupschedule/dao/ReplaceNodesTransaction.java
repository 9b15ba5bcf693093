/*
 * Carries the DAO and the two node values into a suspend lambda, which
 * TableBeanDao.replaceTableNodes hands to Room's withTransaction as its body.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Transaction body that runs the interface's default implementation.
class ReplaceNodesTransaction implements Function1<Continuation<? super Unit>, Object> {

  final TableBeanDao dao;
  final int fromNode;
  final int toNode;

  ReplaceNodesTransaction(TableBeanDao tableBeanDao, int fromNode, int toNode) {
    this.dao = tableBeanDao;
    this.fromNode = fromNode;
    this.toNode = toNode;
  }

  /**
   * The continuation is passed straight through, so the returned Object may be the coroutine
   * suspension marker rather than Unit until the default implementation finishes.
   */
  public Object invoke(Continuation<? super Unit> continuation) {
    return CourseDetailDao.DefaultImpls.replaceTableNodes(dao, fromNode, toNode, continuation);
  }
}
