/*
 * Pairs a boxed feedback id with a nested new-feedback request.
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

public class UpdateFeedbackHistoryRequest {

    @SerializedName("feedbackId")
    public Integer feedbackId;

    @SerializedName("newFeedback")
    public NewFeedbackRequest newFeedback;
}
