/*
 * Marker view type for refusing a task, with no callbacks declared.
 */
package vn.alralin.pama.views;

public interface RefuseTaskView extends BaseView {
}
