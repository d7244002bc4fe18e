/*
 * Holds one approver's department, employee, position and phone details, with every field nullable
 * and mutable.
 */
package com.vn.alralin.domain.model

data class Approver(
    var departmentId: Int?,
    var departmentName: String?,
    var employeeId: Int?,
    var employeeName: String?,
    var avatar: String?,
    var positionCode: String?,
    var positionName: String?,
    var phone: String?,
)
