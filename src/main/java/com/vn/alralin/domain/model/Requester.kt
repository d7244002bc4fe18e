/*
 * Holds a requester's department, name, avatar, position and phone; each nullable field has no
 * default, so every one must be passed.
 */
package com.vn.alralin.domain.model

data class Requester(
    var departmentId: Int?,
    var departmentName: String?,
    var employeeName: String?,
    var avatar:String?,
    var positionCode: String?,
    var positionName:String?,
    var phone:String?
)
