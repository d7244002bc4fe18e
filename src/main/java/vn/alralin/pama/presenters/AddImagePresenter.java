/*
 * Presenter for the add-image view that takes no action on a new view state.
 */
package vn.alralin.pama.presenters;

import vn.alralin.pama.views.AddImageView;

public class AddImagePresenter extends BasePresenter<AddImageView> {

    @Override
    public void onNewViewStateInstance() {

    }

}
