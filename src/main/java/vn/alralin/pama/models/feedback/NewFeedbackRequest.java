/*
 * Carries a new feedback entry's application id, status id, description and image array; Gson
 * omits null fields by default, so any left unset are dropped from the JSON.
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

public class NewFeedbackRequest {
    @SerializedName("userApplicationId")
    public Integer userApplicationId;

    @SerializedName("feedbackStatusId")
    public Integer feedbackStatusId;

    @SerializedName("description")
    public String description;

    @SerializedName("images")
    public String[] images = null;
}
