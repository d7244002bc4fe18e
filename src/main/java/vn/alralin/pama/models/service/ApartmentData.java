/*
 * Gson mapping of one service request record tied to an apartment listing: location names,
 * requester contact, status, pricing and surcharges, payment state and photos. Boxed numeric and
 * boolean fields stay null when the response omits them, while the long time fields fall back to
 * 0. Every field carries @Expose, so the mapping is the same whether or not the Gson instance
 * filters by that annotation.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApartmentData {

    @SerializedName("blockName")
    @Expose
    public String blockName;
    @SerializedName("buildingName")
    @Expose
    public String buildingName;
    @SerializedName("serviceId")
    @Expose
    public Integer serviceId;
    @SerializedName("serviceName")
    @Expose
    public String serviceName;
    @SerializedName("listingId")
    @Expose
    public Integer listingId;
    @SerializedName("listingTitle")
    @Expose
    public String listingTitle;
    @SerializedName("listingModel")
    @Expose
    public String listingModel;
    @SerializedName("userRequestName")
    @Expose
    public String userRequestName;
    @SerializedName("userRequestPhoto")
    @Expose
    public String userRequestPhoto;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("statusName")
    @Expose
    public String statusName;
    @SerializedName("totalPrice")
    @Expose
    public Double totalPrice;
    @SerializedName("price")
    @Expose
    public Double price;
    @SerializedName("serviceDetail")
    @Expose
    public Integer serviceDetail;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON. Numbers arrive as Double and
     * text as String, so callers must check the type before casting.
     */
    @SerializedName("applyQty")
    @Expose
    public Object applyQty;
    @SerializedName("statusId")
    @Expose
    public Integer statusId;
    @SerializedName("statusColor")
    @Expose
    public String statusColor;
    @SerializedName("photoUrls")
    @Expose
    public List<String> photoUrls = null;
    @SerializedName("urgentRequest")
    @Expose
    public Boolean urgentRequest;
    /**
     * Handled as untyped in the same way as applyQty, and surchargeAmount below works the same
     * way.
     */
    @SerializedName("surchargePercent")
    @Expose
    public Object surchargePercent;
    @SerializedName("surchargeAmount")
    @Expose
    public Object surchargeAmount;
    /**
     * Primitive, so a missing or null value leaves 0 rather than null; dateRefer and startTime
     * behave the same way.
     */
    @SerializedName("createdDate")
    @Expose
    public long createdDate;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("serviceRequestId")
    @Expose
    public Integer serviceRequestId;
    @SerializedName("quantity")
    @Expose
    public Double quantity;
    @SerializedName("paymentStatus")
    @Expose
    public Integer paymentStatus;
    @SerializedName("isClosedBill")
    @Expose
    public Boolean isClosedBill;
    @SerializedName("isOverdue")
    @Expose
    public Boolean isOverdue;
    @SerializedName("dateRefer")
    @Expose
    public long dateRefer;
    /**
     * Reuses the nested type from GetServiceDetailData, so a change to that class affects both
     * mappings.
     */
    @SerializedName("paymentMethod")
    @Expose
    public GetServiceDetailData.PaymentMethod paymentMethod;
    @SerializedName("startTime")
    @Expose
    public long startTime;
    @SerializedName("supplierName")
    @Expose
    public String supplierName;
}
