/*
 * Read-only record tying a task block to its listing, floor, block, task and building ids and
 * names.
 */
package com.vn.alralin.domain.model

open class Building(
    val taskBlockId: Int?,
    val listingId: Int?,
    val listingCode: String?,
    val floorId: Int?,
    val floorName: String?,
    val isChecked: Boolean?,
    val blockId: Int?,
    val blockName: String?,
    val taskId: Int?,
    val buildingId: Int?,
    val buildingName: String?,
)
