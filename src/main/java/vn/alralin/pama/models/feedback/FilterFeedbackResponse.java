/*
 * Extends the base response with a wrapper of feedback items read from the key "data".
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class FilterFeedbackResponse extends BaseResponse {
    @SerializedName("data")
    public FilterFeedbackData data;
}
