/*
 * One time slot of course id in schedule tableId; a course can have several.
 */
package com.lantatec.yzune.wakeupschedule.bean

data class CourseDetailBean(
    val id: Int,
    val day: Int,
    val room: String?,
    val teacher: String?,
    val startNode: Int,
    val step: Int,
    val startWeek: Int,
    val endWeek: Int,
    val type: Int,
    val tableId: Int
)
