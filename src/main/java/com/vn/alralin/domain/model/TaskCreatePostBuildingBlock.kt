/*
 * Pairs one building id with a nullable, mutable list of block ids.
 */
package com.vn.alralin.domain.model

data class TaskCreatePostBuildingBlock(
    val buildingId: Int? = 0,
    val blockIds: MutableList<Int>? = null
)
