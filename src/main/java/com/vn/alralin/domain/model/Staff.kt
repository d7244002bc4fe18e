/*
 * Groups a department id and name with a nullable staff list; the class is open, so it can be
 * subclassed.
 */
package com.vn.alralin.domain.model

open class Staff(
    val departmentId: String?,
    val departmentName: String?,
    val staffs: List<Employee>?
)
