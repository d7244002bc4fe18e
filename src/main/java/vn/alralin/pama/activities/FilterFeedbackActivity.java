/*
 * Lets the user choose filter criteria for a feedback list (building, feedback type, status, date
 * range and listing name) and hands them back to the calling activity as result extras. onCreate
 * reads the current criteria from the launching Intent, builds the type and status spinners from
 * fixed lists, preselects the passed values and starts RequestTask to load buildings. RequestTask
 * posts a JSON body, and its onPostExecute fills the building spinner and picks a building.
 * onDateRangeSet stores picked dates, onAcceptListener resets the controls after the clear dialog
 * is confirmed, and the accept button packs the selections into the result Intent and finishes.
 */
package vn.alralin.pama.activities;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.common.imagepicker.ConstantAdapter;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragment;
import vn.alralin.pama.models.FeedbackType;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.feedback.BuildingsListDTO;
import vn.alralin.pama.models.feedback.BuildingsResponse;
import vn.alralin.pama.models.request.FilterFeedbackRequest;
import vn.alralin.pama.models.request.PagingRequest;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class FilterFeedbackActivity extends AppCompatActivity implements SmoothDateRangePickerFragment.OnDateRangeSetListener, NotiTwoButtonDialogFragment.AcceptListener {
    PMUser userLogin;
    Spinner spnBuildings;
    AppEditText etListingName;
    Spinner spnFeedbackType;
    Spinner spnStatus;
    /**
     * Stays null until RequestTask succeeds; the accept button and the reset both check for null,
     * so a pending or failed load falls back to the buildingId passed in.
     */
    List<BuildingsListDTO> arrBuilding;
    ConstantAdapter<BuildingsListDTO> buildingAdapter;
    List<FeedbackType> arrFeedbackType;
    List<FeedbackType> arrFeedbackStatus;
    /**
     * Comes from the Intent, 0 when absent; onPostExecute may replace a 0 with a default building.
     */
    int buildingId;
    /**
     * Type and status ids are kept as strings; null or empty means no filter and is parsed as 0
     * where a spinner position is needed.
     */
    String feedbackTypeId;
    String feedbackStatusId;
    AppTextView tvDate;
    /**
     * fromDate and toDate hold epoch milliseconds as decimal strings, written by onDateRangeSet
     * and read back with Long.parseLong.
     */
    String fromDate;
    String toDate;
    String listingName;
    NotiTwoButtonDialogFragment criteriaFragment;

    FragmentManager mFragmentManager;
    private Toolbar toolbar;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DbManager dbManager = DbManager.newInstance(FilterFeedbackActivity.this);
        userLogin = dbManager.getCurrentLoginUser();
        setContentView(R.layout.activity_filter_feedback);
        Intent intent = getIntent();
        buildingId = intent.getIntExtra("buildingId", 0);
        feedbackTypeId = intent.getStringExtra("feedbackTypeId");
        feedbackStatusId = intent.getStringExtra("feedbackStatusId");
        fromDate = intent.getStringExtra("fromDate");
        toDate = intent.getStringExtra("toDate");
        listingName = intent.getStringExtra("listingName");

        // The toolbar id comes from the barcode library's R class, so the layout must contain a
        // view with that id.
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.filter_data));

        mFragmentManager = getFragmentManager();

        etListingName = findViewById(R.id.etListingName);
        spnFeedbackType = findViewById(R.id.spnFeedbackType);
        tvDate = findViewById(R.id.tvDate);
        // The list order equals the ids 0 to 5, so the parsed id can be used directly as the
        // spinner position; for example "3" selects position 3. Reordering or inserting entries
        // would break that mapping.
        arrFeedbackType = new ArrayList<>();
        arrFeedbackType.add(new FeedbackType(0, getString(R.string.feedback_type)));
        arrFeedbackType.add(new FeedbackType(1, getString(R.string.comments_feedback)));
        arrFeedbackType.add(new FeedbackType(2, getString(R.string.question)));
        arrFeedbackType.add(new FeedbackType(3, getString(R.string.error_report)));
        arrFeedbackType.add(new FeedbackType(4, getString(R.string.suggestion)));
        arrFeedbackType.add(new FeedbackType(5, getString(R.string.other)));
        ConstantAdapter adapter = new ConstantAdapter(FilterFeedbackActivity.this, arrFeedbackType, R.layout.dept_item_layout, true);
        spnFeedbackType.setAdapter(adapter);
        // A non-numeric id would throw NumberFormatException here.
        spnFeedbackType.setSelection(Integer.parseInt(feedbackTypeId != null && feedbackTypeId.length() > 0 ? feedbackTypeId : "0"));

        spnBuildings = findViewById(R.id.spnBuildings);
        spnStatus = findViewById(R.id.spnStatus);
        // Status ids are not in position order (0, 1, 4, 5, 3), so the matching position is
        // searched for below instead of indexed.
        arrFeedbackStatus = new ArrayList<>();
        arrFeedbackStatus.add(new FeedbackType(0, getString(R.string.str_service_detail_44)));
        arrFeedbackStatus.add(new FeedbackType(1, getString(R.string.feedback_created)));
        arrFeedbackStatus.add(new FeedbackType(4, getString(R.string.feedback_processing)));
        arrFeedbackStatus.add(new FeedbackType(5, getString(R.string.feedback_processed)));
        arrFeedbackStatus.add(new FeedbackType(3, getString(R.string.feedback_forwarded)));
        ConstantAdapter adapterStatus = new ConstantAdapter(FilterFeedbackActivity.this, arrFeedbackStatus, R.layout.dept_item_layout, true);
        spnStatus.setAdapter(adapterStatus);
        // For example "5" matches position 3; if no id matches, the spinner keeps its first item,
        // the all-status entry.
        for(int i = 0; i < arrFeedbackStatus.size(); i++) {
            if(arrFeedbackStatus.get(i).feedbackTypeId == Integer.parseInt(feedbackStatusId != null && feedbackStatusId.length() > 0 ? feedbackStatusId : "0")) {
                spnStatus.setSelection(i);
                break;
            }
        }
        // The dialog gets this activity as its listener and calls onAcceptListener when the user
        // confirms clearing.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            criteriaFragment = NotiTwoButtonDialogFragment.newInstance(getString(R.string.delete_filter_critical), 3, this);
            criteriaFragment.show(getSupportFragmentManager(), "logout_fragment");
        });
        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With buildings loaded, takes the id at the selected position, 0 for the header
                // entry; otherwise returns the incoming id unchanged.
                intent.putExtra("buildingId", arrBuilding != null ? arrBuilding.get(spnBuildings.getSelectedItemPosition()).buildingId : buildingId);
                int feedbackTypeId = arrFeedbackType.get(spnFeedbackType.getSelectedItemPosition()).feedbackTypeId;
                // Id 0 is the header entry and is sent as a null extra so the caller sees no
                // filter; other ids become strings, for example 4 becomes "4".
                intent.putExtra("feedbackTypeId", feedbackTypeId == 0 ? null : "" + feedbackTypeId);
                int statusTypeId = arrFeedbackStatus.get(spnStatus.getSelectedItemPosition()).feedbackTypeId;
                intent.putExtra("feedbackStatusId", statusTypeId == 0 ? null : "" + statusTypeId);
                intent.putExtra("fromDate", fromDate);
                intent.putExtra("toDate", toDate);
                // An empty field yields an empty string, not null.
                intent.putExtra("listingName", etListingName.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The picker is shown through the framework FragmentManager, while the dialogs use the
        // support manager.
        tvDate.setOnClickListener(v -> {
            SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(FilterFeedbackActivity.this);
            smoothDateRangePickerFragment.show(mFragmentManager, "smoothDateRangePicker");
        });
        etListingName.setText(listingName);
        // The label is restored only when both bounds are present and non-empty.
        if(fromDate != null && toDate != null && fromDate.length() > 0 && toDate.length() > 0) {
            String start = Utils.convertMillisecondToDateString(Long.parseLong(fromDate));
            String end = Utils.convertMillisecondToDateString(Long.parseLong(toDate));
            tvDate.setText(String.format("%s - %s", start, end));
        }
        // Status 0 is treated as no connection; buildings are not requested, so arrBuilding stays
        // null and the accept button returns the incoming buildingId.
        if (NetworkUtil.getConnectivityStatus(FilterFeedbackActivity.this) == 0) {
            showPopupDefault(getString(R.string.noti_internet_error), 3);
        } else {
            RequestTask requestTask = new RequestTask();
            // The URL for the "buildings" endpoint is built by Utils from this context.
            String urlBack = Utils.getPMCUrl(FilterFeedbackActivity.this,"buildings");
            requestTask.execute(urlBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Finishing without setResult gives the caller RESULT_CANCELED, so its criteria stay
            // unchanged.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a NotiDialogFragment with the given message and type under a fixed tag.
     */
    public void showPopupDefault(String title, int type) {
        NotiDialogFragment dialog = NotiDialogFragment.newInstance(title, type);
        if (!dialog.isVisible()) {
            dialog.show(getSupportFragmentManager(), "dialog_default_view");
        }
    }

    @Override
    public void onDateRangeSet(SmoothDateRangePickerFragment view,
                               int yearStart,
                               int monthStart,
                               int dayStart,
                               int yearEnd,
                               int monthEnd,
                               int dayEnd) {
        // Each bound is turned into milliseconds and stored as a string, while the label shows the
        // formatted dates joined by " - ".
        long startDate = Utils.convertMillisecondFromDateComponent(yearStart, monthStart, dayStart);
        String start = Utils.convertMillisecondToDateString(startDate);
        fromDate = startDate + "";
        long endDate = Utils.convertMillisecondFromDateComponent(yearEnd, monthEnd, dayEnd);
        String end = Utils.convertMillisecondToDateString(endDate);
        toDate = endDate + "";
        tvDate.setText(String.format("%s - %s", start, end));

        List<Long> time = new ArrayList<>();
        time.add(startDate);
        time.add(endDate);
    }
    @Override
    public void onAcceptListener() {
        // reset lai
        if(arrBuilding != null && arrBuilding.size() > 1) {
            // Level 8888 resets to the header entry at position 0; other users reset to the first
            // real building at position 1, the same default onPostExecute picks. This runs only
            // when at least one building follows the header. The date range is left as it is.
            if (userLogin.level == 8888) {
                spnBuildings.setSelection(0);
            } else {
                spnBuildings.setSelection(1);
            }
        }
        spnFeedbackType.setSelection(0);
        spnStatus.setSelection(0);
        criteriaFragment.dismiss();
        etListingName.setText("");
    }

    /**
     * Posts a JSON body in the background and returns the response text, or the literal "Error" on
     * any exception.
     */
    class RequestTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... uri) {
            String responseBody = "";
            try {
                // Only the first argument is used as the URL.
                URL url = new URL(uri[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                Gson gson = new Gson();
                // The body is fixed: first page of 10 from offset 0, fixed date bounds and empty
                // filters; only group and company ids come from the logged-in user, the company id
                // being 0 when the user has no client.
                FilterFeedbackRequest request = new FilterFeedbackRequest();
                PagingRequest pagingRequest = new PagingRequest();
                pagingRequest.limit = 10;
                pagingRequest.offset = 0;
                request.paging = pagingRequest;
                request.fromDate = "1578934800000";
                request.toDate = "1582131600000";
                request.userGroupId = userLogin.groupId;
                request.userCompanyId = userLogin.client != null ? userLogin.client.centerId : 0;
                request.feedbackTypeId = "";
                request.feedbackStatusId = "";
                request.listingName = "";
                request.residentName = "";
                String jsonInputString = gson.toJson(request);
                // The body must be written and the stream closed before getResponseCode sends the
                // request and reads the status.
                try (OutputStream os = connection.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                int responseCode = connection.getResponseCode();
                System.out.println(responseCode);
                // HttpURLConnection throws from getInputStream for 4xx and 5xx statuses, so those
                // end in the catch below.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined without separators, which JSON parsing
                        // tolerates.
                        response.append(responseLine.trim());
                    }
                    responseBody = response.toString();
                }
            } catch (Exception e) {
                // Malformed URLs, I/O errors and HTTP error statuses all collapse into this one
                // marker.
                return "Error";
            }
            return responseBody;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The check ignores case, so a body reading "error" in any case is also treated as a
            // failure.
            if(result.equalsIgnoreCase("Error")) {
                showPopupDefault(getString(R.string.noti_internet_error), 3);
                return;
            }
            Gson gson = new Gson();
            BuildingsResponse response = gson.fromJson(result, BuildingsResponse.class);
            arrBuilding = response.data.list;
            // A missing list becomes empty so the header entry can still be inserted.
            if(arrBuilding == null)  {
                arrBuilding = new ArrayList<>();
            }
            // The header entry has id 0 and shifts real buildings to positions from 1.
            arrBuilding.add(0, new BuildingsListDTO(0, getString(R.string.select_building)));
            buildingAdapter = new ConstantAdapter<>(FilterFeedbackActivity.this, arrBuilding, R.layout.dept_item_layout, true);
            buildingAdapter.notifyDataSetChanged();
            spnBuildings.setAdapter(buildingAdapter);
            // A selection is made only when at least one real building exists besides the header.
            if(arrBuilding.size() > 1) {
                // A known id is searched for; if it is not in the list, the spinner stays at the
                // header but buildingId keeps its old value.
                if (buildingId != 0) {
                    for(int i = 0; i < arrBuilding.size(); i++) {
                        if(arrBuilding.get(i).buildingId == buildingId) {
                            spnBuildings.setSelection(i);
                            break;
                        }
                    }
                } else {
                    // With no id passed, level 8888 keeps the header entry; other users get the
                    // first real building, and buildingId is updated to match.
                    if(userLogin.level == 8888) {
                        spnBuildings.setSelection(0);
                        buildingId = 0;
                    } else {
                        spnBuildings.setSelection(1);
                        buildingId = arrBuilding.get(1).buildingId;
                    }
                }
            }
        }
    }
}
