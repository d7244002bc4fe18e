/*
 * Describes a floor by id, building id, block id, name and index. Every field is nullable and
 * mutable.
 */
package com.vn.alralin.domain.model

data class TaskFloor(
    var id: Int? = 0,
    var buildingId: Int? = 0,
    var blockId: Int? = 0,
    var floorName: String? = null,
    var floorIndex: Int? = 0
)
