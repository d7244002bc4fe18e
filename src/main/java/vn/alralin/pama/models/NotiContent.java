/*
 * Holds a message string with leaving, task and user ids.
 */
package vn.alralin.pama.models;

public class NotiContent {
    public String message;
    public int leavingId;
    public int taskId;
    public int userId;
}
