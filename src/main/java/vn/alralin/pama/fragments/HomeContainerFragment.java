/*
 * Hosts one swappable child fragment in the home container: once the view exists it shows a
 * HomeTaskFragment, and each changeFragmentView call replaces the shown child, records the swap on
 * the child back stack and remembers the new fragment for getCurrentFragment.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import vn.alralin.pama.R;
import vn.alralin.pama.presenters.HomeContainerPresenter;
import vn.alralin.pama.views.HomeContainerView;

public class HomeContainerFragment extends BaseFragment<HomeContainerView, HomeContainerPresenter>
    implements HomeContainerView {

  private Fragment fragment;

  @Override protected int getFragmentLayoutId() {
    return R.layout.fragment_home_container;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    changeFragmentView(new HomeTaskFragment());
  }

  @Override public HomeContainerPresenter createPresenter() {
    return new HomeContainerPresenter();
  }

  @Override public void changeFragmentView(Fragment f) {
    // Stored before commit(), which applies the transaction later, so getCurrentFragment already
    // returns f right after this call.
    fragment = f;
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    ft.replace(R.id.home_container, f);
    ft.addToBackStack(null);
    ft.commit();
  }

  public Fragment getCurrentFragment() {
    return fragment;
  }
}
