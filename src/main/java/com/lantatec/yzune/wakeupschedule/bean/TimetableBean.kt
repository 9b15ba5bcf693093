/*
 * A named timetable; a schedule's timeTable field holds this id.
 */
package com.lantatec.yzune.wakeupschedule.bean

data class TimetableBean(val id: Int, val name: String, val sameLen: Boolean, val courseLen: Int)
