/*
 * Reject body carrying only the service request id.
 */
package vn.alralin.pama.models.service;

public class RejectServiceRequest {
    public int serviceRequestId;
}
