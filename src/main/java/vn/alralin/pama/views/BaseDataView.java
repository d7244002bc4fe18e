package vn.alralin.pama.views;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * interface BaseDataView extend from MvpLceView
 *
 * @param <M> type of the loaded data
 */
public interface BaseDataView<M> extends MvpLceView<M> {
    /**
     * Takes the same type M as the setData method from MvpLceView.
     */
    void displayMoreData(M data);
}
