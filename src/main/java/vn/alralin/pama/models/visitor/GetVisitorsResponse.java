/*
 * Extends BaseResponse with the visitor payload Gson reads from the "data" key.
 */
package vn.alralin.pama.models.visitor;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.BaseResponse;

public class GetVisitorsResponse extends BaseResponse {

  @SerializedName("data")
  public GetVisitorsData data;
  
}
