/*
 * A second version of the option picker: it searches, selects and returns results just like the
 * intent-based chooser, but takes its option list from the static
 * SendNotificationActivity.mutipleModels field instead of an intent extra. That field must be
 * filled before this activity starts, and the adapter and filter both work on that shared list.
 * The title and single-or-multiple mode still come from intent extras. Selections arrive through
 * adapter callbacks and are returned under ITEM_OPTION_SELECTED or LIST_OPTION_SELECTED when
 * choose is tapped.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.notification.SendNotificationActivity;
import vn.alralin.pama.adapters.ChooseMutipleAdapter;
import vn.alralin.pama.models.notification.ChooseMutipleModel;
import vn.alralin.pama.utils.AppUtils;

public class ChooseMutipleActivity2 extends BaseActivityV2 {

  /**
   * Keys under which the caller reads the result: the single item, or the list in multiple mode.
   */
  public static final String ITEM_OPTION_SELECTED = "ITEM_OPTION_SELECTED";
  public static final String LIST_OPTION_SELECTED = "LIST_OPTION_SELECTED";
  public static final String TAG_CHOOSE_MULTIPLE_LIST = "TAG_CHOOSE_MULTIPLE_LIST";
  /**
   * Title is optional, and the mode flag is false (single choice) when absent.
   */
  public static final String TAG_CHOOSE_MULTIPLE_TITLE = "TAG_CHOOSE_MULTIPLE_TITLE";
  public static final String TAG_IS_CHOOSE_MULTIPLE = "TAG_IS_CHOOSE_MULTIPLE";
  private Unbinder unbinder;
  @BindView(R.id.edt_search)
  EditText edtSearch;
  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.rv_notice_theme)
  RecyclerView rvNotiTheme;
  @BindView(R.id.tv_choose)
  TextView tvChoose;
  @BindView(R.id.tv_header_title)
  TextView tvTitle;
  /**
   * Points at the shared static list, not a private copy.
   */
  private ArrayList<ChooseMutipleModel> list;

  /**
   * Whatever list the adapter last reported through onMutipleChecked replaces this one.
   */
  private ArrayList<ChooseMutipleModel> listSelected = new ArrayList<>();
  /**
   * Null until the adapter first reports a single check.
   */
  private ChooseMutipleModel itemSelected;

  private boolean isMultiple = false;
  private ChooseMutipleAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_notice_theme);
    unbinder = ButterKnife.bind(this);
    // No copy is made: this screen sees the current contents of the list held in
    // SendNotificationActivity.
    list = SendNotificationActivity.mutipleModels;
    String title = getIntent().getStringExtra(TAG_CHOOSE_MULTIPLE_TITLE);
    isMultiple = getIntent().getBooleanExtra(TAG_IS_CHOOSE_MULTIPLE, false);
    // An empty or missing title leaves the layout's default header text.
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    }

    setUpRecyclerView();
  }

  private void setUpRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(
        getApplicationContext());
    rvNotiTheme.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
        getApplicationContext(),
        DividerItemDecoration.VERTICAL);
    rvNotiTheme.addItemDecoration(dividerItemDecoration);
    adapter = new ChooseMutipleAdapter(list);
    adapter.setMutiple(isMultiple);
    // Each callback just records the latest selection; nothing is returned until choose is tapped.
    adapter.setListener(new ChooseMutipleAdapter.ChooseMutipleAdapterListener() {
      @Override
      public void onSingleChecked(ChooseMutipleModel iSelected) {
        itemSelected = iSelected;
      }

      @Override
      public void onMutipleChecked(ArrayList<ChooseMutipleModel> lstItemSelected) {
        listSelected = lstItemSelected;
      }
    });
    rvNotiTheme.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    edtSearch.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, so deleting all the text shows every option again, because
        // any name contains the empty string.
        filter(s.toString());
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @OnEditorAction(R.id.edt_search)
  protected boolean onEditorAction(int actionId) {
    // Typing has already filtered the list, so the search key only closes the keyboard and
    // consumes the action. Other actions return false.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      AppUtils.hideKeyboard(this);
      return true;
    }
    return false;
  }

  /**
   * Lower-cases both sides and keeps the items whose name contains the text, in their original
   * order. For example, "no" matches both "Notice" and "Snow".
   */
  private void filter(String text) {
    //new array list that will hold the filtered data
    ArrayList<ChooseMutipleModel> filterdNames = new ArrayList<>();

    //looping through existing elements
    for (ChooseMutipleModel s : list) {
      //if the existing elements contains the search input
      if (s.getName().toLowerCase().contains(text.toLowerCase())) {
        //adding the element to filtered list
        filterdNames.add(s);
      }
    }

    //calling a method of the adapter class and passing the filtered list
    adapter.filteredList(filterdNames);
  }

  @OnClick({R.id.img_back, R.id.tv_choose})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_choose:
        Intent returnIntent = new Intent();
        if (isMultiple) {
          // With an empty selection in multiple mode the tap is ignored, leaving the screen open
          // without a result.
          if (listSelected != null && listSelected.size() > 0) {
            returnIntent.putExtra(LIST_OPTION_SELECTED, listSelected);
            setResult(RESULT_OK, returnIntent);
            finish();
          }
        } else {
          // In single mode the screen finishes with RESULT_OK even if itemSelected is null.
          returnIntent.putExtra(ITEM_OPTION_SELECTED, itemSelected);
          setResult(RESULT_OK, returnIntent);
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinds the ButterKnife views once the base class teardown has run.
    unbinder.unbind();
  }
}
