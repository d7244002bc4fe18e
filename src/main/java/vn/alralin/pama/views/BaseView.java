package vn.alralin.pama.views;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * interface BaseView extend from MvpView
 */
public interface BaseView extends MvpView {
}
