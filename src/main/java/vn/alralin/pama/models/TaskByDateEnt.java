/*
 * Wraps a plain list of tasks.
 */
package vn.alralin.pama.models;

import java.util.List;

public class TaskByDateEnt {
    public List<Task> tasks;
}
