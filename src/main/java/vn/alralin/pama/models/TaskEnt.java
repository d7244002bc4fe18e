/*
 * Splits tasks into future groups read from the JSON key "tasks", today's tasks and in-process
 * tasks, with a total count.
 */
package vn.alralin.pama.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskEnt {
    @SerializedName("tasks")
    public List<TaskGroup> futureTasks;
    public List<Task> todayTasks;
    public List<Task> inprocessTasks;
    public int totalCount;
}
