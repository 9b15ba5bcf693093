package com.lantatec.yzune.wakeupschedule.dao

// The schedule DAO's calls that replaceTableNodes joins; TableBeanDao implements them.
interface CourseDetailDao {

    suspend fun resetTableType(id: Int)

    suspend fun setTableType(id: Int)

    // Switches the selected schedule from oldId to newId. TableBeanDao runs it in one transaction.
    suspend fun replaceTableNodes(oldId: Int, newId: Int) {
        resetTableType(oldId)
        setTableType(newId)
    }
}
