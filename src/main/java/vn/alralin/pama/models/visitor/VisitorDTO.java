/*
 * Carries one visitor record as a plain Gson target. Each public field is filled from the JSON key
 * named in its annotation. A key missing from the input leaves its field at the Java default: null
 * for strings and 0 for numbers.
 */
package vn.alralin.pama.models.visitor;

import com.google.gson.annotations.SerializedName;

public class VisitorDTO {

  @SerializedName("visitorId")
  public int visitorId;
  @SerializedName("listingId")
  public int listingId;
  @SerializedName("modelCode")
  public String modelCode;
  @SerializedName("visitorName")
  public String visitorName;
  @SerializedName("companyName")
  public String companyName;
  @SerializedName("phone")
  public String phone;
  @SerializedName("relationship")
  public String relationship;
  /**
   * The dates arrive as raw long numbers, and nothing here converts them.
   */
  @SerializedName("arrivalDate")
  public long arrivalDate;
  @SerializedName("leavingDate")
  public long leavingDate;
  @SerializedName("reason")
  public String reason;
  @SerializedName("times")
  public int times;
  @SerializedName("monthNo")
  public int monthNo;
  @SerializedName("weekNo")
  public int weekNo;
  @SerializedName("expiredDate")
  public long expiredDate;
  @SerializedName("creatorName")
  public String creatorName;
  @SerializedName("updatedDate")
  public long updatedDate;
  @SerializedName("visitorTypeId")
  public int visitorTypeId;
  @SerializedName("visitorTypeName")
  public String visitorTypeName;

}
