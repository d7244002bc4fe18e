/*
 * Gson mapping of the news item returned in CreateForResidentResponse: id, title, content, link,
 * summary and audit fields. All numeric fields are boxed, so absent values read as null, and the
 * created and updated dates arrive as strings rather than numbers.
 */
package vn.alralin.pama.models.service;

import com.google.gson.annotations.SerializedName;

public class CreateForResidentData {

    @SerializedName("newsId")
    public Integer newsId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("url")
    public String url;
    @SerializedName("summary")
    public String summary;
    @SerializedName("status")
    public Integer status;
    @SerializedName("userType")
    public Integer userType;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("createdBy")
    public Integer createdBy;
    @SerializedName("updatedDate")
    public String updatedDate;
    @SerializedName("updatedBy")
    public Integer updatedBy;

}
