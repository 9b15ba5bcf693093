/*
 * Wraps a suspend insert as a one-argument function. invoke takes the caller's Continuation and
 * forwards it, together with the DAO and bean, to the interface default suspendInsert in
 * AppWidgetDao.DefaultImpls, returning whatever that call returns.
 */
package com.lantatec.yzune.wakeupschedule.dao;

import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

class TimeTableSuspendInsertFunction implements Function1 {
    final TimetableBean bean;
    final TimetableDaoImpl dao;

    TimeTableSuspendInsertFunction(TimetableDaoImpl dao, TimetableBean timetableBean) {
        this.dao = dao;
        this.bean = timetableBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return AppWidgetDao.DefaultImpls.suspendInsert(this.dao, this.bean, continuation);
    }
}
