/*
 * Describes one building with address parts, coordinates, photos, listing and resident counts and
 * two flags, each bound to a JSON key of the same name. It also serves as a dropdown item, with
 * getId returning buildingId and getName returning buildingName.
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.alralin.pama.interfaces.IDropdownItem;

public class BuildingsListDTO implements IDropdownItem {

    @SerializedName("address")
    public String address;
    @SerializedName("assignedTo")
    public int assignedTo;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtName")
    public String districtName;
    /**
     * Boxed, so it is null when the key is missing.
     */
    @SerializedName("isPaymentOnlineAccept")
    public Boolean isPaymentOnlineAccept;
    /**
     * These coordinates are plain doubles, so a missing coordinate reads as 0.0.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("markColor")
    public Boolean markColor;
    @SerializedName("numberOfListing")
    public int numberOfListing;
    @SerializedName("numberOfResident")
    public int numberOfResident;
    @SerializedName("photo")
    public String photo;
    @SerializedName("streetName")
    public String streetName;
    @SerializedName("wardName")
    public String wardName;
    @SerializedName("photos")
    public List<String> photos = null;
    @SerializedName("buildingId")
    public int buildingId;
    @SerializedName("buildingName")
    public String buildingName;

    @Override
    public int getId() {
        return this.buildingId;
    }

    @Override
    public String getName() {
        return this.buildingName;
    }

    /**
     * Sets only the id and name and leaves every other field at null or zero; with no no-argument
     * constructor, Gson builds instances without running this one.
     */
    public BuildingsListDTO(int buildingId, String buildingName) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
    }
}
