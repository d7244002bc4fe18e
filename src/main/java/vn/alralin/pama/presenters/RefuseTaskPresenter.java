/*
 * Binds a RefuseTaskView to the base presenter; its view-state hook does nothing.
 */
package vn.alralin.pama.presenters;

import vn.alralin.pama.views.RefuseTaskView;

public class RefuseTaskPresenter extends BasePresenter<RefuseTaskView> {

    @Override
    public void onNewViewStateInstance() {

    }
}
