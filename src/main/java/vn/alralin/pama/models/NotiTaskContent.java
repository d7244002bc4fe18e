/*
 * Holds a message string with task and user ids.
 */
package vn.alralin.pama.models;

public class NotiTaskContent {
    public String message;
    public int taskId;
    public int userId;
}
