/*
 * Gson mapping of the full detail of one service request: location, requester, status, prices and
 * surcharge, timestamps, payment method, and the member, vehicle-request and vehicle lists. The
 * class implements Serializable, as do its nested PaymentMethod and the MemberRequestDTO and
 * VehicleDTO element types, so the whole graph can go through Java serialization. Unlike
 * ApartmentData, the numbers and flags here are primitives, so a missing value reads as 0 or false
 * and never as null.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetServiceDetailData implements Serializable {
    @SerializedName("serviceDetail")
    public int serviceDetail;
    @SerializedName("buildingName")
    public String buildingName;
    @SerializedName("blockName")
    public String blockName;
    @SerializedName("listingTitle")
    public String listingTitle;
    @SerializedName("serviceName")
    public String serviceName;
    @SerializedName("parkingName")
    public String parkingName;
    @SerializedName("paymentMethod")
    public PaymentMethod paymentMethod;


    @SerializedName("userRequestName")
    public String userRequestName;
    @SerializedName("userRequestPhoto")
    public String userRequestPhoto;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("statusColor")
    public String statusColor;
    @SerializedName("price")
    public double price;
    @SerializedName("totalPrice")
    public double totalPrice;
    @SerializedName("photoUrls")
    public List<String> photoUrls;
    @SerializedName("urgentRequest")
    public boolean urgentRequest;
    @SerializedName("surchargeAmount")
    public double surchargeAmount;

    @SerializedName("createdDate")
    public long createdDate;
    @SerializedName("description")
    public String description;
    @SerializedName("serviceRequestId")
    public int serviceRequestId;
    @SerializedName("dateRefer")
    public long dateRefer;
    @SerializedName("listingId")
    public int listingId;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("phone")
    public String phone;
    @SerializedName("supplierName")
    public String supplierName;

    @SerializedName("memberRequests")
    public ArrayList<MemberRequestDTO> memberRequests;
    /**
     * Uses the same element type as memberRequests rather than a vehicle-specific class.
     */
    @SerializedName("vehicleRequests")
    public ArrayList<MemberRequestDTO> vehicleRequests;
    @SerializedName("listVehicles")
    public List<VehicleDTO> listVehicles;

    /**
     * ApartmentData also uses this type, so adding a field here changes both mappings.
     */
    public static class PaymentMethod implements Serializable {
        @SerializedName("channelTypeName")
        public String channelTypeName;
    }
}
