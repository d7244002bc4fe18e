/*
 * Holds hotline, phone and email strings, read from the JSON keys "Hot-line", "Phone" and "Email".
 */
package vn.alralin.pama.models;

import com.google.gson.annotations.SerializedName;

public class ContacInfoDTO {
    @SerializedName("Hot-line")
    public String hotLine;

    @SerializedName("Phone")
    public String phone;

    @SerializedName("Email")
    public String email;
}
