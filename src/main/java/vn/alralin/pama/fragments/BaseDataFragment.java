/*
 * Base for Mosby loading/content/error fragments whose presenter owns the loaded data: setData and
 * getData go straight to the presenter. When there is no earlier view state,
 * onNewViewStateInstance either reuses data held by a DataViewState or calls loadData(false). The
 * fragment inflates the subclass's layout and sets blockBackButtonPressed while a transition
 * animation runs. It reports the end of an enter transition through onFragmentTransitionEnd, and
 * clears Rx subscriptions added to compositeDisposable in onDestroy.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;

import io.reactivex.disposables.CompositeDisposable;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivity;
import vn.alralin.pama.interfaces.RecyclerViewOnScrollLastItemVisibleListener;
import vn.alralin.pama.presenters.BaseDataPresenter;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.views.BaseDataView;
import vn.alralin.pama.views.viewstate.DataViewState;

/**
 * Fragment用のベースクラス<br>
 *
 */
public abstract class BaseDataFragment<CV extends View, M, V extends BaseDataView<M>, P extends BaseDataPresenter<M, V>>
        extends MvpLceViewStateFragment<CV, M, V, P> {

    /**
     * Public switch read by shouldPerformExitTransition; when false, an exit with an animation
     * resource runs with no animation.
     */
    public boolean shouldPerformExitTransition = true;
    /**
     * Set true when any transition animation starts and reset only when an enter transition ends,
     * so after an exit animation it stays true.
     */
    protected boolean blockBackButtonPressed = false;
    /**
     * Lives for the whole fragment; it is cleared, not disposed, in onDestroy.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract int getFragmentLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels pending subscriptions before the base teardown so their callbacks stop reaching
        // this fragment.
        safeUnsubscribe();
        super.onDestroy();
    }

    /**
     * connected check
     */
    protected boolean checkNetwork() {
        // A status of 0 counts as no connection; the host must be a BaseActivity for the popup
        // cast to succeed.
        int connectivityStatus = NetworkUtil.getConnectivityStatus(getContext());
        if (connectivityStatus == 0)
        {
            ((BaseActivity) getActivity()).showPopupDefault(
                    getString(R.string.noti_internet_error), 3);
            return false;
        }
        return true;
    }

    protected void safeUnsubscribe()
    {
        // clear() disposes every held subscription but leaves the container usable for later
        // additions.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
        {
            compositeDisposable.clear();
        }
    }

    /**
     * Remove fragment and pop the back stack
     *
     * @param fragment added fragment
     */
    protected void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The remove is committed asynchronously and popBackStack is queued too, so both take
        // effect after this method returns.
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
    }

    /**
     * Handle event enter and exit animation
     * blockBackButtonPressed: will be set to false when enter animation finish
     */
    @Override
    public final Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {

        // Handle Animation
        if (nextAnim != 0) {
            // With an animation resource, entering always animates, while exiting animates only
            // when shouldPerformExitTransition allows.
            if (enter || shouldPerformExitTransition())

            {
				// Handle enter/exit animation
                Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        blockBackButtonPressed = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Only an enter animation unblocks back and signals the end; pushing this
                        // fragment with a slide-in resource blocks back at start and calls
                        // onFragmentTransitionEnd once at the end.
                        if (enter) {
                            blockBackButtonPressed = false;

                            // Call on Fragment animation end
                            onFragmentTransitionEnd();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                return anim;
            } else {

                // No anim when exit transition is disabled
                return null;
            }
        } else {

            // No animation resource means an instant transition, so an entering fragment is
            // unblocked and notified at once.
            if (enter) {
                blockBackButtonPressed = false;
                onFragmentTransitionEnd();
            }
            return null;
        }
    }

    /**
     * Call on Fragment animation end
     */
    protected void onFragmentTransitionEnd() {

    }


    @Override
    public void onNewViewStateInstance()
    {
        if (getViewState() != null)
        {
            Object data = null;
            if (getViewState() instanceof DataViewState)
            {
                // Data kept by a DataViewState is shown directly instead of being loaded again.
                data = ((DataViewState) getViewState()).getLoadedData();
            }
            if (data != null)
            {
                // Unchecked cast: the view state must hold data of type M.
                setData((M) data);
                showContent();
                return;
            }
        }

        loadData(false); // Load data if data dont loaded yet
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        getPresenter().onViewStateRestored();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return "";
    }

    @Override
    public void setData(M data)
    {
        // The presenter, not the fragment, stores the data, and getData reads it back from there.
        getPresenter().setData(data);
    }

    @Override
    public final M getData()
    {
        return getPresenter().getData();
    }

    @Override
    public void showContent()
    {
        // Skips the switch when the content view is not bound yet.
        if (contentView == null) return;

        super.showContent();
        if (contentView instanceof RecyclerView) {

            ((RecyclerView) contentView).addOnScrollListener(new RecyclerViewOnScrollLastItemVisibleListener() {
                @Override
                public void onLastItemNotVisible() {

                }

                @Override
                public void onLastItemCompletelyVisible() {

                }
            });
        }
    }

    @Override
    protected void animateContentViewIn()
    {
        // Subclasses return false from shouldPerformAnimateContentViewIn to swap views instantly.
        if (shouldPerformAnimateContentViewIn()) {
            super.animateContentViewIn();
        } else {
            // Same end state as the animated path: only the content view visible.
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    protected boolean shouldPerformAnimateContentViewIn() {
        return true;
    }

    @Override
    protected void onErrorViewClicked() {
        // Shows the full loading view first, then lets the base class handle the retry.
        showLoading(false);
        super.onErrorViewClicked();
    }

    protected boolean shouldPerformExitTransition() {
        return shouldPerformExitTransition;
    }

    protected boolean checkFragmentAvailable(Fragment fragment) {
        // A fragment counts as usable only when it exists, is not detached and still has a view.
        if (fragment == null || fragment.isDetached() || fragment.getView() == null) {
            return false;
        }
        return true;
    }

}
