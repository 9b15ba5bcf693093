package com.lantatec.yzune.wakeupschedule.bean

// One schedule, a row of TableBean; constructor order as the readers in dao/ call it.
data class TableBean(
    val id: Int,
    val tableName: String,
    val nodes: Int,
    val background: String,
    val timeTable: Int,
    val startDate: String,
    val maxWeek: Int,
    val itemHeight: Int,
    val itemAlpha: Int,
    val itemTextSize: Int,
    val widgetItemHeight: Int,
    val widgetItemAlpha: Int,
    val widgetItemTextSize: Int,
    val strokeColor: Int,
    val widgetStrokeColor: Int,
    val textColor: Int,
    val widgetTextColor: Int,
    val courseTextColor: Int,
    val widgetCourseTextColor: Int,
    val showSat: Boolean,
    val showSun: Boolean,
    val sundayFirst: Boolean,
    val showOtherWeekCourse: Boolean,
    val showTime: Boolean,
    val type: Int
)
