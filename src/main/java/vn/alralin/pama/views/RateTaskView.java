package vn.alralin.pama.views;

import vn.alralin.pama.models.TaskEnt;

/**
 * interface RateTaskView extend from BaseDataView
 */
public interface RateTaskView extends BaseDataView<TaskEnt> {

    /**
     * This is the only addition to the load, content and error calls inherited from BaseDataView.
     */
    void onNoDataView(final boolean isShow);
}
