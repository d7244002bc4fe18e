/*
 * One item of a cancel request, made up of a detail id, an optional discount amount and a reason.
 */
package vn.alralin.pama.models.service;

public class CancelServiceDetailDTO {
    public int serviceDetail;
    /**
     * Boxed so callers may pass null.
     */
    public Double discountAmount;
    public String reason;

    public CancelServiceDetailDTO(int serviceDetail, Double discountAmount, String reason) {
        this.serviceDetail = serviceDetail;
        this.discountAmount = discountAmount;
        this.reason = reason;
    }
}
