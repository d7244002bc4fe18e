/*
 * Groups a building id, block id and optional floor, defaulting to zero and null.
 */
package com.vn.alralin.domain.model

data class TaskRoomRequest(
    val buildingId: Int = 0,
    val blockId: Int = 0,
    val floor: Int? = null,
)
