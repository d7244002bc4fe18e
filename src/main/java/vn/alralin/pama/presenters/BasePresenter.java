package vn.alralin.pama.presenters;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for the MVP presenters: the requests a presenter starts are held in a CompositeDisposable
 * that is kept across attaches and cleared when the view leaves for good.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public abstract void onNewViewStateInstance();

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (!retainInstance) {
            compositeDisposable.clear();
        }
    }

    protected void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
