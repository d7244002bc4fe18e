/*
 * Pairs an optional list of buildings with an optional task group.
 */
package com.vn.alralin.domain.model

import vn.alralin.pama.models.TaskGroup

data class TaskBuildingListResponse(
    var list: List<TaskBuilding>? = null,
    var group: TaskGroup? = null,
)
