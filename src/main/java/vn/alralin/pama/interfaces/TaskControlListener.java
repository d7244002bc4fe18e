/*
 * Three callbacks that each receive a Task: detail, finish and start.
 */
package vn.alralin.pama.interfaces;

import vn.alralin.pama.models.Task;

public interface TaskControlListener {
    void onDetailTask(Task task);
    void onFinishTask(Task task);
    void onStartTask(Task task);
}
