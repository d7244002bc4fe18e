/*
 * Department id and name with a selection flag that defaults to false, implementing Serializable.
 */
package com.vn.alralin.domain.model

import java.io.Serializable

data class DepartmentManagementModel(
    var departmentId: Int? = null,
    var departmentName :String? =null,
    var isSelected: Boolean = false
) : Serializable
