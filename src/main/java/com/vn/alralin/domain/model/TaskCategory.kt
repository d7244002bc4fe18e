/*
 * Mutable record of a task category's id, name, type and audit fields.
 */
package com.vn.alralin.domain.model

/**
 * Dates and user ids default to zero when unset.
 */
data class TaskCategory(
    var taskCategoryId: Int = 0,
    var taskCategoryName: String? = null,
    var categoryType: Int = 0,
    var createdDate: Long = 0,
    var createdBy: Int = 0,
    var updatedDate: Long = 0,
    var updatedBy: Int = 0,
)
