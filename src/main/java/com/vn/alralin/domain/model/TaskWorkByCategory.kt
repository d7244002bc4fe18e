/*
 * Pairs a task title and its id with its category id.
 */
package com.vn.alralin.domain.model

data class TaskWorkByCategory(
    var taskTitleId: Int = 0,
    var taskTitle: String? = null,
    var taskCategoryId: Int = 0
)
