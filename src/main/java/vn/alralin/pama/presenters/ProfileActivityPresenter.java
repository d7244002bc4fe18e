package vn.alralin.pama.presenters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.eventbus.AutoLogoutEvent;
import vn.alralin.pama.views.ProfileActivityView;

/**
 * Presenter of ProfileActivity. While a view is attached it listens for the forced logout that
 * NetworkTransformer posts on code "1013", as HomeActivityPresenter does.
 */
public class ProfileActivityPresenter extends BasePresenter<ProfileActivityView> {

    @Override
    public void attachView(ProfileActivityView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoLogout(AutoLogoutEvent event) {
        if (isViewAttached()) {
            getView().onAutoLogout(event.isAutoLogout);
        }
    }

    @Override
    public void onNewViewStateInstance() {

    }
}
