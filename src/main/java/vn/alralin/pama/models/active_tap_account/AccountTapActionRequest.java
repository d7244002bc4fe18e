/*
 * Carries an update type, an old member id and listing, type and resident ids.
 */
package vn.alralin.pama.models.active_tap_account;

public class AccountTapActionRequest {
    public String updateType;
    public String oldMemberId;
    public int listingId;
    public int typeId;
    public int residentId;
}
