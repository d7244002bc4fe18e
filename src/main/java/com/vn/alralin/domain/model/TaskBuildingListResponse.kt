package com.vn.alralin.domain.model

/**
 * Both fields default to null, so a missing list differs from an empty one.
 */
data class TaskBuildingListResponse(
    var list: List<TaskBuilding>? = null,
    var group: TaskGroup? = null,
)
