/*
 * Gathers the values a caller sends to create a task. Building and block choices are grouped per
 * building through TaskCreatePostBuildingBlock.
 */
package com.vn.alralin.domain.model

data class TaskCreatePostBodyRequest(
    val startTime: Long? = 0,
    val finishTime: Long? = 0,
    val scheduleType: Int = 1,
    val isUrgent: Boolean = false,
    val buildingBlockIds: MutableList<TaskCreatePostBuildingBlock>?,
    val categoryId: Int? = 0,
    val titleId: Int? = 0,
    val content: String? = null,
    val comment: String? = null,
    val limitTimes: Long = 0,
    val finishScheduleTime: Long = 0,
    val applyType: Int = 1,
    val photos: MutableList<String>? = null,
    val sourceType: Int = 3,
    val listingId: Int? = 0,
    val floorId: Int? = 0
)
