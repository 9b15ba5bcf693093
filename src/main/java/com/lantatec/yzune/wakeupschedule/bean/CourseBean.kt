package com.lantatec.yzune.wakeupschedule.bean

// A course with one of its time slots: CourseBaseBean and CourseDetailBean columns joined.
data class CourseBean(
    val id: Int,
    val courseName: String,
    val day: Int,
    val room: String?,
    val teacher: String?,
    val startNode: Int,
    val step: Int,
    val startWeek: Int,
    val endWeek: Int,
    val type: Int,
    val color: String,
    val tableId: Int
)
