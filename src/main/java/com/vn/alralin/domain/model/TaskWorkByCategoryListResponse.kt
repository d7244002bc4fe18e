/*
 * Wraps a nullable list of task titles with a total count.
 */
package com.vn.alralin.domain.model

data class TaskWorkByCategoryListResponse(
    var list: List<TaskWorkByCategory>? = null,
    var total: Int = 0
)
