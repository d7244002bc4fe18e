/*
 * Holds nullable filters for listing employee leaves, with paging and ordering objects that have
 * defaults.
 */
package com.vn.alralin.domain.request

/**
 * statusId is a String even though the other ids are Int.
 */
class EmployeesLeaveRequest(
        var departmentId : Int? = null,
        var statusId : String? = null,
        var fromDate: Long? = null,
        var toDate: Long? = null,
        var keyWord: String? = null,
        var requestedBy : Int? = null,
        val paging: Paging = Paging(),
        val ordering: Sort = Sort()
) {
    /**
     * By default it starts at offset 0 with a limit of 1000.
     */
    class Paging {
        var offset: Int = 0
        var limit: Int = 1000
    }

    /**
     * By default it sorts by l.createdDate in DESC order, newest first.
     */
    class Sort {
        var name: String = "l.createdDate"
        var operator: String = "DESC"
    }
}
