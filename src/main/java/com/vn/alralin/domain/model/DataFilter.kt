/*
 * Mutable filter holding a department, a date range, and a keyword, all defaulting to null.
 */
package com.vn.alralin.domain.model

data class DataFilter(
    var department: DepartmentManagementModel? = null,
    var fromDate: String? = null,
    var toDate :String? = null,
    var keyWord :String? = null,
)
