/*
 * Gives the app's Mosby MVP fragments a shared base. onCreateView inflates the layout id a
 * subclass returns without attaching it to the container. checkNetwork lets subclasses stop early
 * when there is no connection. The view state it creates holds nothing: saving writes no data,
 * restoring returns null, and applying does nothing.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateFragment;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivity;
import vn.alralin.pama.utils.NetworkUtil;

/**
 * Base for the MVP fragments: inflates getFragmentLayoutId() and checks the network as
 * BaseDataFragment does, without its loading/content/error switching.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpViewStateFragment<V, P> {

    protected abstract int getFragmentLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    /**
     * Returns false after showing the offline popup of the host BaseActivity.
     */
    protected boolean checkNetwork() {
        // Only status 0 counts as offline, and any other value lets the caller go on. The cast
        // assumes the host activity is a BaseActivity; any other host throws ClassCastException.
        if (NetworkUtil.getConnectivityStatus(getContext()) == 0) {
            ((BaseActivity) getActivity()).showPopupDefault(getString(R.string.noti_internet_error), 3);
            return false;
        }
        return true;
    }

    @Override
    public ViewState createViewState() {
        return new RestorableViewState() {
            @Override
            public void saveInstanceState(Bundle out) {
            }

            @Override
            public RestorableViewState restoreInstanceState(Bundle in) {
                return null;
            }

            @Override
            public void apply(MvpView view, boolean retained) {
            }
        };
    }

    /**
     * Left empty: a fresh view state needs no setup here.
     */
    @Override
    public void onNewViewStateInstance() {
    }
}
