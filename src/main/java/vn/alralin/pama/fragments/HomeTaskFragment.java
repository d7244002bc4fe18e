/*
 * Shows today's and future task lists as two pages of a view pager, chosen by a segmented radio
 * group, with a floating button that opens the work report screen. onViewCreated binds the views,
 * maps each radio button id to a page index and then fills the pager in that same order, so button
 * and page stay paired. The presenter reports counts through onChangeTitleTaskView, which rewrites
 * the matching button's label.
 */
package vn.alralin.pama.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.mvvm.presentation.work.create.WorkReportActivity;
import vn.alralin.pama.presenters.HomeTaskPresenter;
import vn.alralin.pama.views.HomeTaskView;
import vn.alralin.pama.widgets.CustomViewPager;

public class HomeTaskFragment extends BaseFragment<HomeTaskView, HomeTaskPresenter>
    implements HomeTaskView {

  @BindView(R.id.segmented) SegmentedGroup segmented;
  @BindView(R.id.list_today) RadioButton mBtnToday;
  @BindView(R.id.list_future) RadioButton mBtnFuture;
  @BindView(R.id.viewpager) CustomViewPager viewPager;

  /**
   * Set in onViewCreated and used in onDestroyView to release the bound views, so onDestroyView
   * relies on onViewCreated having run first.
   */
  private Unbinder unbinder;

  @Override protected int getFragmentLayoutId() {
    return R.layout.fragment_home_tasks;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Indexes 0 and 1 must match the insert order in setupViewPager; any other checked id
        // leaves the page unchanged.
        switch (checkedId) {
          case R.id.list_today:
            viewPager.setCurrentItem(0);
            break;
          case R.id.list_future:
            viewPager.setCurrentItem(1);
            break;
        }
      }
    });

    setupViewPager(viewPager);
  }

  @Override public void onNewViewStateInstance() {
    super.onNewViewStateInstance();
  }

  @Override public HomeTaskPresenter createPresenter() {
    return new HomeTaskPresenter();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.fab_create_work) public void onCreateWorkClick() {
    startActivity(new Intent(requireActivity(), WorkReportActivity.class));
  }

  private void setupViewPager(ViewPager viewPager) {
    // Child manager, so the pages belong to this fragment rather than to the activity.
    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
    // Page 0 is today's list and page 1 the future list, matching the radio switch in
    // onViewCreated.
    adapter.insertNewFragment(TodayTaskFragment.newInstance(0));
    adapter.insertNewFragment(FutureTaskFragment.newInstance(0, 0L));
    viewPager.setAdapter(adapter);
  }

  class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    /**
     * position comes from the pager and stays below getCount(), the number of fragments inserted.
     */
    @Override public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override public int getCount() {
      return mFragmentList.size();
    }

    public void insertNewFragment(Fragment fragment) {
      mFragmentList.add(fragment);
    }
  }

  /**
   * A positive count is appended in brackets, e.g. 5 today tasks give the today title followed by
   * " (5)"; zero or less restores the bare title. A type matching neither constant changes
   * nothing.
   */
  @Override public void onChangeTitleTaskView(int totalTask, int typeTask) {
    if (totalTask > 0) {
      if (typeTask == Constants.TaskType.TODAY.getType()) {
        mBtnToday.setText(getString(R.string.title_jobs_today) + " (" + totalTask + ")");
      } else if (typeTask == Constants.TaskType.FUTURE.getType()) {
        mBtnFuture.setText(getString(R.string.title_jobs_future) + " (" + totalTask + ")");
      }
    } else {
      if (typeTask == Constants.TaskType.TODAY.getType()) {
        mBtnToday.setText(getString(R.string.title_jobs_today));
      } else if (typeTask == Constants.TaskType.FUTURE.getType()) {
        mBtnFuture.setText(getString(R.string.title_jobs_future));
      }
    }
  }
}
