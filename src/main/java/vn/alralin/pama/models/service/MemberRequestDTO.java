/*
 * Gson mapping of one member or vehicle entry inside a service detail, holding name, ids, brand,
 * serial, status, service, price and discount. It is Serializable so it can travel with
 * GetServiceDetailData.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberRequestDTO implements Serializable {
    @SerializedName("memberName")
    public String memberName;
    @SerializedName("memberId")
    public int memberId;
    @SerializedName("brandName")
    public String brandName;
    @SerializedName("statusId")
    public int statusId;
    @SerializedName("serialNumber")
    public String serialNumber;
    @SerializedName("serviceDetail")
    public int serviceDetail;
    @SerializedName("serviceName")
    public String serviceName;
    /**
     * Boxed, so it can be null, unlike price.
     */
    @SerializedName("discountAmount")
    public Double discountAmount;
    @SerializedName("price")
    public double price;
    @SerializedName("serviceApartmentMemberId")
    public int serviceApartmentMemberId;
    @SerializedName("isChecked")
    public boolean isChecked;
}
