/*
 * Wraps a list of feedback items read from the key "list", which is null when absent.
 */
package vn.alralin.pama.models.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterFeedbackData {
    @SerializedName("list")
    public List<GetFeedbackItem> list = null;
}
