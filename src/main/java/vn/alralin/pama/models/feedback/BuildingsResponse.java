/*
 * Extends the base response with a buildings wrapper read from the key "data".
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class BuildingsResponse extends BaseResponse {
    @SerializedName("data")
    public BuildingsData data;
}
