/*
 * Binds a RateTaskView to the data-presenter base for task items; its load, load-more and
 * view-state hooks do nothing.
 */
package vn.alralin.pama.presenters;

import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.views.RateTaskView;

public class RateTaskPresenter extends BaseDataPresenter<TaskEnt, RateTaskView> {

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void loadData(boolean isSwipeToRefresh) {

    }

    @Override
    public void loadMoreData(int offset) {

    }
}
