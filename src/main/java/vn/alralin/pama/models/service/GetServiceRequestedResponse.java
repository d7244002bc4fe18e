/*
 * Extends BaseResponse with the request list, read from the data key.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class GetServiceRequestedResponse extends BaseResponse {
    @SerializedName("data")
    public GetServiceRequestedData data;
}
