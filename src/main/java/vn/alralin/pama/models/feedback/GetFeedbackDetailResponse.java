/*
 * Extends the base response with a single feedback item read from the key "data".
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class GetFeedbackDetailResponse extends BaseResponse {
    @SerializedName("data")
    public GetFeedbackItem data;
}
