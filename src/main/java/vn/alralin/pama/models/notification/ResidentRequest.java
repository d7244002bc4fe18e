/*
 * Pairs a listing id with a resident id, both fixed at construction.
 */
package vn.alralin.pama.models.notification;

public class ResidentRequest {
    public ResidentRequest(int listingId, int residentId) {
        this.listingId = listingId;
        this.residentId = residentId;
    }

    private final int listingId;
    private final int residentId;
}
