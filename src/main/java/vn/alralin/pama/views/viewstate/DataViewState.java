/*
 * Mosby LCE view state for BaseDataView screens that also tracks paging: whether more data can be
 * loaded and the current page index. Callers update isMore and pageIndex through the setters,
 * saveInstanceState writes just those two into the Bundle, and restoreInstanceState reads them
 * back. On reattach, apply replays the recorded state onto the view through setData, showContent,
 * showLoading, showError or loadData.
 */
package vn.alralin.pama.views.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.AbsLceViewState;

import java.lang.reflect.Type;

import vn.alralin.pama.views.BaseDataView;

public class DataViewState<M, V extends BaseDataView<M>> extends AbsLceViewState<M, V> implements RestorableViewState<V> {
    private static final String KEY_DATA = "mvp.lce.data";
    private static final String KEY_IS_MORE = "is.more";
    private static final String KEY_PAGE_INDEX = "page.index";
    private final Type typeOfData;

    private boolean isMore = false;
    /**
     * Pages count from 1, and 1 is also the fallback when the Bundle holds no saved index.
     */
    private int pageIndex = 1;

    public DataViewState(final Type typeOfData) {
        this.typeOfData = typeOfData;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(final int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public M getLoadedData() {
        return loadedData;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Loaded data is not written to the Bundle, so a restored state depends on loadedData
        // still being in memory; when it is null, the non-retained loading branch of apply calls
        // loadData instead.
        out.putBoolean(KEY_IS_MORE, isMore);
        out.putInt(KEY_PAGE_INDEX, pageIndex);
    }

    @Override
    public RestorableViewState<V> restoreInstanceState(Bundle in) {
        in.getString(KEY_DATA, "");
        isMore = in.getBoolean(KEY_IS_MORE);
        pageIndex = in.getInt(KEY_PAGE_INDEX, 1);
        return this;
    }

    @Override
    public void apply(V view, boolean retained) {

        // 1: content, 0: loading, -1: error
        if (currentViewState == 1) {
            view.setData(loadedData);
            view.showContent();
        } else if (currentViewState == 0) {
            // Copied to a local before any view call, so showLoading and loadData receive the
            // value captured on entry even if those calls change the field; for example, loading
            // with pullToRefresh false, not retained and no data runs loadData(false).
            boolean pullToRefresh = this.pullToRefresh;
            if (this.pullToRefresh) {
                view.setData(loadedData);
                view.showContent();
            }
            if (retained) {
                // If coming back from config orientation change, just show the loading view. No need to reload data
                view.showLoading(pullToRefresh);
            } else {
                if (loadedData != null) {
                    view.setData(loadedData);
                    view.showContent();
                } else {

                    view.loadData(pullToRefresh);
                }
            }
        } else if (currentViewState == -1) {
            boolean pullToRefresh = this.pullToRefresh;
            Throwable exception = this.exception;
            if (this.pullToRefresh) {
                // If pullToRefresh was active when config changes, show the content again before
                // displaying the error
                view.setData(loadedData);
                view.showContent();
            }
            view.showError(exception, pullToRefresh);
        }
    }
}
