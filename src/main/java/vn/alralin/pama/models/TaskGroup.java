/*
 * Pairs a date, read from the key "task_date", with its tasks.
 */
package vn.alralin.pama.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskGroup {
    @SerializedName("task_date")
    public long date;

    public List<Task> tasks;
}
