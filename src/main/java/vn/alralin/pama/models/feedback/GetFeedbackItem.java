/*
 * Describes one feedback record: creator and updater ids with their times, ids for the feedback,
 * user, building, listing, application, type, status and resident type, the description and note,
 * and the submitting user's name, contacts, group, company, building and apartment. Each field is
 * bound to a JSON key of the same name.
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

public class GetFeedbackItem {
    @SerializedName("createdBy")
    public int createdBy;

    @SerializedName("createdDate")
    public long createdDate;

    @SerializedName("updatedBy")
    public int updatedBy;

    @SerializedName("updatedDate")
    public long updatedDate;

    @SerializedName("feedbackId")
    public int feedbackId;

    @SerializedName("taskStatus")
    public int taskStatus;

    @SerializedName("userId")
    public int userId;

    @SerializedName("buildingId")
    public int buildingId;

    @SerializedName("listingId")
    public int listingId;

    @SerializedName("userApplicationId")
    public int userApplicationId;

    /**
     * A single string here, unlike the image list in the JSON feedback model.
     */
    @SerializedName("images")
    public String images;


    @SerializedName("feedbackTypeId")
    public int feedbackTypeId;

    @SerializedName("residentTypeId")
    public int residentTypeId;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a Double, a
     * String, a map or a list.
     */
    @SerializedName("userSatisfaction")
    public Object userSatisfaction;

    @SerializedName("feedbackStatusId")
    public int feedbackStatusId;

    @SerializedName("description")
    public String description;


    @SerializedName("note")
    public String note;


    /**
     * Kept as raw text, and no getter here parses it.
     */
    @SerializedName("jsonFeedback")
    public String jsonFeedback;

    @SerializedName("statusName")
    public String statusName;

    @SerializedName("userFullname")
    public String userFullname;

    @SerializedName("userPhone")
    public String userPhone;

    @SerializedName("userEmail")
    public String userEmail;

    @SerializedName("userPhoto")
    public String userPhoto;

    @SerializedName("userGroupId")
    public int userGroupId;

    @SerializedName("userGroup")
    public String userGroup;

    @SerializedName("userCompanyId")
    public int userCompanyId;

    @SerializedName("userCompany")
    public String userCompany;

    @SerializedName("userBuilding")
    public String userBuilding;

    @SerializedName("userApartment")
    public String userApartment;


}
