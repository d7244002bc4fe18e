/*
 * Status change body with ids, the target status, a reason and an approval time.
 */
package vn.alralin.pama.models.service;

public class ChangeServiceStatusRequest {
    public int serviceType;
    public int serviceRequestId;
    public int statusId;
    public String reason;
    public long approvedDate;
}
