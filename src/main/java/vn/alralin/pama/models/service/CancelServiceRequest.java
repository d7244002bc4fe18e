/*
 * Cancel body naming a service request and its per-detail cancel items.
 */
package vn.alralin.pama.models.service;

import java.util.List;

public class CancelServiceRequest {
    public int serviceRequestId;
    public List<CancelServiceDetailDTO> details;
}
