/*
 * One leave request with dates, reason and status, keeping approver and requester as both ids and
 * objects; all properties are mutable and nullable.
 */
package com.vn.alralin.domain.model

data class EmployeeLeavingDetailModel(
    var leavingId: Int?,
    var fromDate: Long?,
    var toDate: Long?,
    var reason: String?,
    var statusId: Int?,
    var response: String?,
    var createdDate: Long?,
    var statusName: String?,
    var numberOfDaysOff: Int?,
    var approvedBy: Int?,
    var approver: Approver?,
    var requestedBy: Int?,
    var requester: Requester?
)
