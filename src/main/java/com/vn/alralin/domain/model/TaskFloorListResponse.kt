/*
 * Pairs a nullable, mutable list of floors with an integer total that defaults to zero.
 */
package com.vn.alralin.domain.model

data class TaskFloorListResponse(
    var list: MutableList<TaskFloor>? = null,
    var total: Int = 0
)
