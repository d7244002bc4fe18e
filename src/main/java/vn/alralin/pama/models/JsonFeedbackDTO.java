/*
 * Holds one feedback entry with its description, status id and name, update time, image list and
 * application id, each bound to a JSON key of the same name; feedbackId is a string here.
 */
package vn.alralin.pama.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonFeedbackDTO {
    @SerializedName("userApplicationId")
    public int userApplicationId;
    @SerializedName("description")
    public String description;
    @SerializedName("feedbackStatusId")
    public int feedbackStatusId;
    @SerializedName("updatedDate")
    public long updatedDate;
    @SerializedName("feedbackId")
    public String feedbackId;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("images")
    public List<String> images = null;
}
