/*
 * Pairs a nullable string status id with a required status name.
 */
package com.vn.alralin.domain.model

data class LeaveManagementStatusModel(
    val statusId: String?,
    val statusName: String
)
