/*
 * Describes one member account with contact fields, photo, type, listing and status ids, input
 * type and a nullable owner flag.
 */
package vn.alralin.pama.models.active_tap_account;

public class TapAccountDetailDTO {
    public int memberId;
    public String name;
    public String email;
    public String type;
    public String phone;
    public String photo;
    public int typeId;
    public int listingId;
    public int statusId;
    public String inputType;
    public Boolean isOwner;
}
