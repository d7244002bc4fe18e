/*
 * Describes one leave request: requester and approver ids, names and positions, reason, response,
 * status, avatar, phone, and its from, to and created dates stored as long values.
 */
package vn.alralin.pama.models.leaving;

import vn.alralin.pama.models.DepartmentPosition;

public class LeavingDTO {
    public String reason;
    public String response;
    public String staffName;
    public String approverName;
    public String statusName;
    public long fromDate;
    public long toDate;
    public long createdDate;
    public String avatar;
    public int requestedBy;
    public int approvedBy;
    public int numberOfDaysOff; //total days
    public int statusId;
    public int leavingId;
    public String phone;
    public DepartmentPosition approver;
    public DepartmentPosition requester;
}
