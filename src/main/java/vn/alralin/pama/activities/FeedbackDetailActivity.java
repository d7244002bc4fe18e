/*
 * Shows one feedback entry, chosen by the feedbackId intent extra, with its reply history, fetched
 * from the network using the cached login's token. getFeedback loads the entry and parses its
 * embedded JSON history into the list backing the adapter. It then fills the detail views and
 * stores the status values the reply dialog needs. The reply button opens
 * ReplyFeedbackDialogFragment with those values. When the dialog reports dismissal through
 * onDismiss, getFeedback runs again to refresh the screen. Requests are held in a
 * CompositeDisposable that onDestroy clears.
 */
package vn.alralin.pama.activities;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.FeedbackHistoryAdapter;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.ReplyFeedbackDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.models.JsonFeedbackDTO;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.feedback.GetFeedbackItem;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class FeedbackDetailActivity extends AppCompatActivity implements
    ReplyFeedbackDialogFragment.OnDismissReplyDialog {

  FragmentManager fragmentManager;
  RecyclerView rvFeedbackHistory;
  AppTextView tvShowHideHistory;
  private TextView mTitle;
  private Toolbar toolbar;
  /**
   * Tracks whether the history list is shown; the click handler flips it before testing it.
   */
  boolean showHistory = true;
  /**
   * Backing list for the adapter; getFeedback clears and refills this same object and then
   * notifies the adapter.
   */
  List<JsonFeedbackDTO> data;
  FeedbackHistoryAdapter adapter;
  // data
  AppTextView tvFeedbackType;
  AppTextView tvCreatedDate;
  AppTextView tvContent;
  AppTextView tvStatus;
  Button btnReply;
  /**
   * Read from the intent (0 when absent); used for the request and handed to the reply dialog.
   */
  int selectedFeedbackId;
  /**
   * Taken from the latest response; stays 0 until a load succeeds, and the dialog receives that
   * value if opened earlier.
   */
  int feedbackStatusId;
  int taskStatus;
  protected CompositeDisposable compositeDisposable;

  @Override protected void onCreate(Bundle savedInstanceState) {


    super.onCreate(savedInstanceState);
    compositeDisposable = new CompositeDisposable();
    setContentView(R.layout.activity_feedback_detail);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    mTitle = findViewById(R.id.toolbar_title);
    mTitle.setText(getString(R.string.detail_content));

    fragmentManager = getSupportFragmentManager();

    rvFeedbackHistory = findViewById(R.id.rvFeedbackHistory);
    tvShowHideHistory = findViewById(R.id.tvShowHideHistory);
    tvFeedbackType = findViewById(R.id.tvFeedbackType);
    tvCreatedDate = findViewById(R.id.tvCreatedDate);
    tvContent = findViewById(R.id.tvContent);
    tvStatus = findViewById(R.id.tvStatus);
    data = new ArrayList<>();

    // The cast is needed because the field is typed as List while the adapter takes an ArrayList.
    // The instance passed is the one getFeedback refills.
    adapter = new FeedbackHistoryAdapter((ArrayList) data);
    rvFeedbackHistory.setLayoutManager(new LinearLayoutManager(this));
    rvFeedbackHistory.setAdapter(adapter);

    tvShowHideHistory.setPaintFlags(tvShowHideHistory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvShowHideHistory.setOnClickListener(v -> {

      // Assignment, not comparison: flips showHistory and branches on the new value. Starting from
      // true, the first tap hides the list and switches to the right arrow.
      if (showHistory = !showHistory) {
        rvFeedbackHistory.setVisibility(View.VISIBLE);
        tvShowHideHistory.setText(getString(R.string.hide_feedback_history));
        tvShowHideHistory.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down_black,0);
      }
      else {
        rvFeedbackHistory.setVisibility(View.GONE);
        tvShowHideHistory.setText(getString(R.string.show_feedback_history));
        tvShowHideHistory.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.right_arrow,0);
      }
    });

    btnReply = findViewById(R.id.btnReply);

    btnReply.setOnClickListener(v -> {
      // Removes any earlier dialog under the "dialogReply" tag before showing a new one. The
      // transaction goes on the back stack, so Back can close the dialog.
      FragmentTransaction ft = fragmentManager.beginTransaction();
      Fragment prev = fragmentManager.findFragmentByTag("dialogReply");
      if (prev != null) {
        ft.remove(prev);
      }
      ft.addToBackStack(null);

      ReplyFeedbackDialogFragment dialogFragmentFilterAvailability = new ReplyFeedbackDialogFragment();
      // The dialog calls back through this field, which leads to the reload in onDismiss.
      dialogFragmentFilterAvailability.onDissmissReplyDialog = this;
      dialogFragmentFilterAvailability.feedbackId = selectedFeedbackId;
      dialogFragmentFilterAvailability.feedbackStatusId = feedbackStatusId;
      dialogFragmentFilterAvailability.taskStatus = taskStatus;
      dialogFragmentFilterAvailability.show(ft, "dialogReply");
    });

    // Must be read before getFeedback, which puts the id into the request.
    selectedFeedbackId = getIntent().getIntExtra("feedbackId", 0);

    getFeedback();
  }

  public void showPopupDefault(String content, int typePopup) {
    NotiDialogFragment dialog = NotiDialogFragment.newInstance(content, typePopup);
    if (!dialog.isVisible()) {
      dialog.show(getSupportFragmentManager(), "dialog_default_view");
    }
  }

  private void getFeedback() {
    // 0 means no network connection
    if(NetworkUtil.getConnectivityStatus(this) == 0){
      showPopupDefault(getString(R.string.noti_internet_error),3);
      return;
    }

    // The token comes from the locally cached logged-in user.
    PMUser currentUser = DbManager.newInstance(this).getCurrentLoginUser();

    // The request runs on the io scheduler. Results come back on the main thread, so onNext can
    // update views directly.
    compositeDisposable.add(NetworkService.getFeedbackDetail(selectedFeedbackId + "", currentUser.token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<GetFeedbackItem>() {
          @Override public void onNext(GetFeedbackItem getFeedbackItem) {
            // jsonFeedback holds a JSON array of history entries. The clear below runs before the
            // refill, so a reload replaces the history instead of appending to it, and a null or
            // empty array leaves it empty.
            JsonFeedbackDTO[] dataTmp = new Gson().fromJson(getFeedbackItem.jsonFeedback, JsonFeedbackDTO[].class);
            data.clear();
            if (dataTmp != null && dataTmp.length > 0){
              for (int i = 0; i < dataTmp.length; i++) {
                data.add(dataTmp[i]);
              }
            }
            adapter.notifyDataSetChanged();

            tvFeedbackType.setText(Utils.getFeedbackType(getFeedbackItem.feedbackTypeId,FeedbackDetailActivity.this));
            tvCreatedDate.setText(Utils.convertMillisecondToDateString(getFeedbackItem.createdDate));
            tvContent.setText(getFeedbackItem.description);
            tvStatus.setText(getFeedbackItem.statusName);
            // The status id is mapped to a color string, which Color.parseColor turns into the
            // text color.
            tvStatus.setTextColor(Color.parseColor(Utils.getFeedbackStatusColor(getFeedbackItem.feedbackStatusId)));

            feedbackStatusId = getFeedbackItem.feedbackStatusId;
            taskStatus = getFeedbackItem.taskStatus;

            // The button is shown unless the status is 5, so status 5 on a reload hides it.
            if (getFeedbackItem.feedbackStatusId != 5){
              btnReply.setVisibility(View.VISIBLE);
            } else {
              btnReply.setVisibility(View.GONE);
            }

          }

          // A failed load only logs; the views keep whatever they showed before.
          @Override public void onError(Throwable e) {
            Log.e("d", "d");
          }

          @Override public void onComplete() {
            Log.e("d", "d");

          }
        }));
  }

  /**
   * The toolbar's up arrow closes the screen; other items go to the default handling.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    if (i == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Reloads after every reply-dialog dismissal, whatever content it reports.
   */
  @Override public void onDismiss(String content) {
    getFeedback();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposes any request still in flight, so its onNext cannot update views of the destroyed
    // activity.
    compositeDisposable.clear();
  }
}
