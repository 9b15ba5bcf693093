package com.lantatec.yzune.wakeupschedule.bean

import java.io.Serializable

// The columns of a schedule that the schedule list shows; travels as an intent extra.
data class TableSelectBean(
    val id: Int,
    val tableName: String,
    val background: String,
    val maxWeek: Int,
    val nodes: Int,
    val type: Int
) : Serializable
