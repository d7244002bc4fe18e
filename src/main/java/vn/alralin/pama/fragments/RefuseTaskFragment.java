package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vn.alralin.domain.model.RefuseTask;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.RefuseTaskAdapter;
import vn.alralin.pama.presenters.RefuseTaskPresenter;
import vn.alralin.pama.views.RefuseTaskView;

public class RefuseTaskFragment extends BaseFragment<RefuseTaskView, RefuseTaskPresenter> implements RefuseTaskView {

  @BindView(R.id.contentView)
  RecyclerView recyclerView;
  private Unbinder unbinder;
  private List<RefuseTask> mRefuseTask;
  /**
   * One instance shared by every getInstance caller.
   */
  private static RefuseTaskFragment refuseTaskFragment;

  /**
   * Creates the instance on the first call only. Each call replaces its list, so the last caller's
   * list is the one used.
   */
  public static synchronized RefuseTaskFragment getInstance(List<RefuseTask> refuseTasks) {
    if (refuseTaskFragment == null) {
      refuseTaskFragment = new RefuseTaskFragment();
    }
    refuseTaskFragment.setData(refuseTasks);
    return refuseTaskFragment;
  }
  private void setData(List<RefuseTask> refuseTasks){
    mRefuseTask = refuseTasks;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    // mRefuseTask is the list from the most recent getInstance call.
    RefuseTaskAdapter adapter = new RefuseTaskAdapter(getContext(), mRefuseTask);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public RefuseTaskPresenter createPresenter() {
    return new RefuseTaskPresenter();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_refuse_task;
  }
}
