/*
 * Gson filter for a feedback query, with building, company and group ids, application ids, type
 * and status, listing and resident names, a date range and paging.
 */
package vn.alralin.pama.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterFeedbackRequest {
    /**
     * Boxed so it can stay null, and Gson's default settings leave null fields out of the JSON;
     * the primitive ids below are always written, as 0 when unset.
     */
    @SerializedName("buildingId")
    public Integer buildingId;
    @SerializedName("userCompanyId")
    public int userCompanyId;
    @SerializedName("userGroupId")
    public int userGroupId;
    @SerializedName("arrayUserApplicationId")
    public List<Integer> arrayUserApplicationId = null;
    @SerializedName("feedbackTypeId")
    public String feedbackTypeId = "";
    @SerializedName("feedbackStatusId")
    public String feedbackStatusId = "";
    @SerializedName("listingName")
    public String listingName = "";
    @SerializedName("residentName")
    public String residentName = "";
    @SerializedName("fromDate")
    public String fromDate;
    @SerializedName("toDate")
    public String toDate;
    @SerializedName("paging")
    public PagingRequest paging;
}
