/*
 * A course's name and colour, stored per schedule tableId.
 */
package com.lantatec.yzune.wakeupschedule.bean

data class CourseBaseBean(val id: Int, val courseName: String, val color: String, val tableId: Int)
