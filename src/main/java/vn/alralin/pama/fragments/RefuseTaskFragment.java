/*
 * Lists refused tasks in a RecyclerView. getInstance copies the given list into the fragment's
 * arguments as a serializable ArrayList. onViewCreated binds the views, reads that list back and
 * hands it to a RefuseTaskAdapter. The list therefore has to be supplied through getInstance
 * before the view is created, and the bound RecyclerView is released in onDestroyView.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vn.alralin.domain.model.RefuseTask;

import java.util.ArrayList;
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
  private static final String ARG_REFUSE_TASKS = "refuse_tasks";

  /**
   * Creates a new instance on each call that uses the given list.
   */
  public static synchronized RefuseTaskFragment getInstance(List<RefuseTask> refuseTasks) {
    RefuseTaskFragment fragment = new RefuseTaskFragment();
    fragment.setData(refuseTasks);
    return fragment;
  }
  private void setData(List<RefuseTask> refuseTasks){
    // Kept in the arguments, so a fragment that the system recreates still has its list
    Bundle args = new Bundle();
    // Copying into an ArrayList gives a Serializable list whatever List type the caller passed; a
    // null list throws here.
    args.putSerializable(ARG_REFUSE_TASKS, new ArrayList<>(refuseTasks));
    setArguments(args);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    // mRefuseTask is the list from the getInstance call that created this fragment.
    mRefuseTask = (List<RefuseTask>) getArguments().getSerializable(ARG_REFUSE_TASKS);
    RefuseTaskAdapter adapter = new RefuseTaskAdapter(getContext(), mRefuseTask);
    // A new adapter is built each time the view is created, always from the list kept in the
    // arguments.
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
