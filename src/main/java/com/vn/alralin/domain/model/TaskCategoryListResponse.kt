/*
 * Pairs a nullable, mutable list of task categories with an integer total that defaults to zero.
 */
package com.vn.alralin.domain.model

data class TaskCategoryListResponse(
    var list: MutableList<TaskCategory>? = null,
    var total: Int = 0
)
