package com.lantatec.yzune.wakeupschedule.schedule;

import androidx.lifecycle.ViewModel;

import com.lantatec.yzune.wakeupschedule.bean.TableBean;

/**
 * Keeps the selected schedule of the schedule screen.
 */
public class ScheduleViewModel extends ViewModel {

    private TableBean table;

    public TableBean getTable() {
        return table;
    }

    public void setTable(TableBean table) {
        this.table = table;
    }
}
