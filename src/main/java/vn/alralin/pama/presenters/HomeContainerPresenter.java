/*
 * Presenter for the home container view, with no behaviour beyond its base class.
 */
package vn.alralin.pama.presenters;

import vn.alralin.pama.views.HomeContainerView;

public class HomeContainerPresenter extends BasePresenter<HomeContainerView> {
    @Override
    public void onNewViewStateInstance() {

    }
}
