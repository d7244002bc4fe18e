/*
 * Generic base for presenters whose view shows a loaded model of type M. Subclasses implement
 * loadData, loadMoreData and onNewViewStateInstance, and they register their Rx subscriptions
 * through addCompositeDisposable. Those subscriptions are cleared when the view detaches unless
 * the instance is retained. The data field is only read and written through getData and setData.
 */
package vn.alralin.pama.presenters;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import vn.alralin.pama.views.BaseDataView;

/**
 * Base for data screens. It holds the loaded model M and a CompositeDisposable that is created
 * on the first attach and reused on later attaches.
 */
public abstract class BaseDataPresenter<M, V extends BaseDataView<M>> extends MvpBasePresenter<V> {

    /**
     * Null until the first attachView, so calling add, remove or clear before any attach throws
     * NullPointerException.
     */
    protected CompositeDisposable compositeDisposable;
    protected M data;

    /**
     * pullToRefresh tells the implementation whether the load was started by a refresh gesture.
     */
    public abstract void loadData(boolean pullToRefresh);

    public abstract void loadMoreData(int pagingIndex);

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    public void onViewStateRestored() {
    }

    public abstract void onNewViewStateInstance();

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // A retained instance keeps its subscriptions running across the detach. clear() disposes
        // them but leaves the container usable, so the next attach can add new ones.
        if (!retainInstance) {
            compositeDisposable.clear();
        }
    }

    protected void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected void removeCompositeDisposable(Disposable disposable) {
        compositeDisposable.remove(disposable);
    }

    /**
     * Cancels every registered subscription while keeping the container usable.
     */
    protected void unsubscribeAllSubscriptions() {
        compositeDisposable.clear();
    }

    public M getData() {
        return data;
    }

    /**
     * Nothing in this class sets the model; subclasses or callers store it here.
     */
    public void setData(M data) {
        this.data = data;
    }
}
