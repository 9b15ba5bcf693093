/*
 * Start and end time of one node of timetable timeTable.
 */
package com.lantatec.yzune.wakeupschedule.bean

data class TimeDetailBean(val node: Int, val startTime: String, val endTime: String, val timeTable: Int)
