/*
 * Shows the rate-task screen, and on creation turns on its empty-data view with the rate title as
 * its message. The view state is a DataViewState typed for one TaskEnt, and the empty view is
 * released in onDestroyView.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;

import vn.alralin.pama.R;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.presenters.RateTaskPresenter;
import vn.alralin.pama.views.RateTaskView;
import vn.alralin.pama.views.viewstate.DataViewState;

public class RateTaskFragment extends BaseDataFragment<RecyclerView, TaskEnt, RateTaskView, RateTaskPresenter> implements RateTaskView {

  @BindView(R.id.emptyDataView)
  View mNoDataView;

  private Unbinder unbinder;

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_rate_task;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    // Must follow the bind, because onNoDataView uses mNoDataView.
    onNoDataView(true);
  }

  @Override
  public RateTaskPresenter createPresenter() {
    return new RateTaskPresenter();
  }

  @Override
  public LceViewState<TaskEnt, RateTaskView> createViewState() {
    // The anonymous TypeToken subclass keeps TaskEnt as a runtime Type for DataViewState.
    return new DataViewState<>(new TypeToken<TaskEnt>() {
    }.getType());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void loadData(boolean pullToRefresh) {
  }

  @Override
  public void displayMoreData(TaskEnt data) {
  }

  @Override
  public void onNoDataView(boolean activate) {
    mNoDataView.setVisibility(activate ? View.VISIBLE : View.GONE);
    // The message TextView is found inside the empty view and gets the rate title on every call,
    // whether the view is being shown or hidden.
    TextView txtNoti = mNoDataView.findViewById(R.id.noti_empty_data);
    txtNoti.setText(getString(R.string.title_rate));
  }
}
