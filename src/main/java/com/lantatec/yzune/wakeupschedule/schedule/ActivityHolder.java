package com.lantatec.yzune.wakeupschedule.schedule;

/**
 * Holds the schedule activity that an ActivityLauncher opens its screen from.
 */
public final class ActivityHolder {

    public final ScheduleActivity activity;

    public ActivityHolder(ScheduleActivity activity) {
        this.activity = activity;
    }
}
