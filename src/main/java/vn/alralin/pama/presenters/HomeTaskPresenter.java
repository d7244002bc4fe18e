/*
 * Presenter for the home task view, with no behaviour beyond its base class.
 */
package vn.alralin.pama.presenters;

import vn.alralin.pama.views.HomeTaskView;

public class HomeTaskPresenter extends BasePresenter<HomeTaskView> {

    @Override
    public void onNewViewStateInstance() {

    }
}
