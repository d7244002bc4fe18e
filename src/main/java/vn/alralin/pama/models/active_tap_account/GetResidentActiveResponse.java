/*
 * Extends the base response with a data object, read from the key "data", that holds resident
 * entries.
 */
package vn.alralin.pama.models.active_tap_account;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class GetResidentActiveResponse extends BaseResponse {
    @SerializedName("data")
    public GetResidentActiveResponseData data;
}
