/*
 * Extends BaseResponse with the created news item, read from the data key.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class CreateForResidentResponse extends BaseResponse {
    @SerializedName("data")
    public CreateForResidentData data;
}
