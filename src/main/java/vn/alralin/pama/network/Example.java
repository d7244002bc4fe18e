/*
 * Gson model that reads a feedback filter payload from the JSON key data.
 */
package vn.alralin.pama.network;

import com.google.gson.annotations.SerializedName;

import vn.alralin.pama.models.feedback.FilterFeedbackData;

public class Example {

    @SerializedName("data")
    public FilterFeedbackData data;
}
