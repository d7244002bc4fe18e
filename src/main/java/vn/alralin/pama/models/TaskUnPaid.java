/*
 * Holds a single task id.
 */
package vn.alralin.pama.models;

public class TaskUnPaid {
    public int taskId;
}
