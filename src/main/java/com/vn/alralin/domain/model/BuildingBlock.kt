/*
 * Groups a building's id and name with its nullable list of Building entries.
 */
package com.vn.alralin.domain.model

open class BuildingBlock(
    val buildingId: String?,
    val buildingName: String?,
    val blocks: List<Building>?,
)
