/*
 * Gson mapping of one row in a service request list: type codes, request id, listing, requester
 * contact, status and service display names and colors, price, photo and creation time.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.SerializedName;

public class GetServiceRequestedDTO {
    @SerializedName("apiLinkType")
    public int apiLinkType;
    @SerializedName("serviceType")
    public int serviceType;
    @SerializedName("serviceRequestId")
    public int serviceRequestId;
    @SerializedName("listingTitle")
    public String listingTitle;
    @SerializedName("userRequestName")
    public String userRequestName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("buildingName")
    public String buildingName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("status")
    public int status;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("statusColor")
    public String statusColor;
    @SerializedName("serviceColor")
    public String serviceColor;
    @SerializedName("serviceName")
    public String serviceName;
    @SerializedName("price")
    public double price;
    @SerializedName("photo")
    public String photo;
    @SerializedName("listingModelCode")
    public String listingModelCode;
    @SerializedName("serviceId")
    public int serviceId;
    /**
     * Typed as Object, so Gson yields a Double for a numeric value, a String for text, or null,
     * and readers must check the type. ApartmentData maps the same key as Integer.
     */
    @SerializedName("paymentStatus")
    public Object paymentStatus;
    @SerializedName("createdDate")
    public long createdDate;
    @SerializedName("isOverdue")
    public boolean isOverdue;
}
