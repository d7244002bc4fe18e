/*
 * Holds one leave request: its date range, reason, status, response, approver and the requesting
 * staff member's details.
 */
package com.vn.alralin.domain.model

/**
 * All properties are nullable vars defaulting to null, so an instance can be filled one field at a
 * time.
 */
data class EmployeesLeaveModel(
    var leavingId: Int? = null,
    var fromDate: Long? = null,
    var toDate: Long? = null,
    var reason: String? = null,
    var statusId: Int? = null,
    var response: String? = null,
    var createdDate: Long? = null,
    var statusName: String? = null,
    var approverName: String? = null,
    var numberOfDaysOff: Int? = null,
    var staffName: String? = null,
    var phone: String? = null,
    var positionCode: String? = null,
    var positionName: String? = null,
    var departmentName: String? = null,
)
