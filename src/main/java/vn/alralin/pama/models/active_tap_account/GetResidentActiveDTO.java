/*
 * Describes one resident entry with building, listing, block, phone, type, status and creation
 * time.
 */
package vn.alralin.pama.models.active_tap_account;

public class GetResidentActiveDTO {
    public int residentId;
    public String residentName;
    public int buildingId;
    public String buildingName;
    public int listingId;
    public String listingName;
    public String blockName;
    public String phone;
    public int typeId;
    public int statusId;
    public long createdDate;
}
