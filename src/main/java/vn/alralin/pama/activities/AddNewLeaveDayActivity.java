/*
 * Lets the user create or edit a leave request with a date range and a reason, then sends it to
 * the server. onCreate reads any existing request from the intent extras, falls back to today for
 * missing dates, and wires the views. The date picker callback onDateRangeSet rewrites fromDate,
 * toDate and the day-count label. The save button validates both fields, then calls updateLeaving
 * when leavingId is non-zero or addNewLeaving otherwise; each builds a JSON body and runs an
 * AsyncTask that does the HTTP call off the main thread. Each task's onPostExecute parses the
 * reply as BaseResponse and closes the screen on success or shows the server message.
 */
package vn.alralin.pama.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.BaseResponse;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class AddNewLeaveDayActivity extends BaseActivityV2 implements SmoothDateRangePickerFragment.OnDateRangeSetListener {

    AppTextView tvNumberOfLeaveDay;
    AppTextView tvNumberOfCharacter;
    AppTextView tvErrorDate;
    AppTextView tvErrorReason;
    AppTextView tvDate;
    AppTextView tvDateTitle;
    AppTextView tvReasonTitle;
    EditText etReason;
    private TextView mTitle;
    private Toolbar toolbar;
    FragmentManager mFragmentManager;

    /**
     * Id of the request being edited; 0, the default when the extra is absent, means a new
     * request.
     */
    int leavingId;

    String reason;

    /**
     * Start and end of the range in epoch milliseconds; 0 means unset and is replaced by the
     * current time in onCreate.
     */
    long fromDate;
    long toDate;
    /**
     * Day count passed in by the caller; it is used only for the first label, since onDateRangeSet
     * computes its own count without storing it here.
     */
    int numberOfOffDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getFragmentManager();
        // Every extra has a default of 0 or null, so the screen opens in create mode when started
        // without them.
        leavingId = getIntent().getIntExtra("leaving_id", 0);
        fromDate = getIntent().getLongExtra("from_date", 0);
        toDate = getIntent().getLongExtra("to_date", 0);
        numberOfOffDay = getIntent().getIntExtra("number_of_off_day", 0);
        reason = getIntent().getStringExtra("reason");
        setContentView(R.layout.activity_add_new_leave_day);
        // toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.register_leave_day));
        tvNumberOfLeaveDay = findViewById(R.id.tvNumberOfLeaveDay);
        tvNumberOfCharacter = findViewById(R.id.tvNumberOfCharacter);
        etReason = findViewById(R.id.etReason);
        tvDate = findViewById(R.id.tvDate);
        tvDateTitle = findViewById(R.id.tvDateTitle);
        tvReasonTitle = findViewById(R.id.tvReasonTitle);
        tvErrorDate = findViewById(R.id.tvErrorDate);
        tvErrorReason = findViewById(R.id.tvErrorReason);
        // If either date is missing, both become now and the count becomes 1, so a fresh request
        // starts as a one-day leave for today.
        if (fromDate == 0 || toDate == 0) {
            fromDate = System.currentTimeMillis();
            toDate = System.currentTimeMillis();
            numberOfOffDay = 1;
        }

        // Validation checks dates first and then the reason, and returns at the first failure, so
        // only one field is marked per tap; a passing check restores the gray style, so a
        // corrected field loses its red marking.
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            if (fromDate == 0|| toDate == 0) {
                tvDateTitle.setTextColor(Color.parseColor("#EF5C5C"));
                tvDate.setBackgroundResource(R.drawable.bg_red_outline);
                tvErrorDate.setVisibility(View.VISIBLE);
                return;
            } else {
                tvDateTitle.setTextColor(Color.parseColor("#888888"));
                tvDate.setBackgroundResource(R.drawable.bg_gray_outline);
                tvErrorDate.setVisibility(View.GONE);
            }
            // This local shadows the field; the trimmed text is what gets sent, so whitespace-only
            // input counts as empty.
            String reason = etReason.getText().toString().trim();
            if (reason.length() == 0) {
                tvReasonTitle.setTextColor(Color.parseColor("#EF5C5C"));
                etReason.setBackgroundResource(R.drawable.bg_red_outline);
                tvErrorReason.setVisibility(View.VISIBLE);
                return;
            } else {
                tvReasonTitle.setTextColor(Color.parseColor("#888888"));
                etReason.setBackgroundResource(R.drawable.bg_gray_outline);
                tvErrorReason.setVisibility(View.GONE);

            }
            // A non-zero id from the intent selects the PUT update path; otherwise a POST creates
            // a new request.
            if (leavingId != 0) {
                updateLeaving(reason);
            } else {
                addNewLeaving(reason);
            }
        });

        tvNumberOfCharacter.setText(getString(R.string.number_of_character,0));
        // Only afterTextChanged does work, keeping the counter equal to the current text length.
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumberOfCharacter.setText(getString(R.string.number_of_character, s.toString().length()));
            }
        });
        // setText also fires afterTextChanged, which sets the counter; the explicit call below
        // writes the same value.
        if (reason != null) {
            etReason.setText(reason);
            tvNumberOfCharacter.setText(getString(R.string.number_of_character, reason.length()));
        }

        // Returning true consumes touches on the background container after hiding the soft
        // keyboard, so a tap outside the editor dismisses it.
        findViewById(R.id.layout_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
        });
        // A new picker is created on every tap with today as the minimum, so past dates can't be
        // picked; the chosen range comes back through onDateRangeSet.
        tvDate.setOnClickListener(v -> {
            SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(AddNewLeaveDayActivity.this);
            smoothDateRangePickerFragment.setMinDate(Calendar.getInstance());
            smoothDateRangePickerFragment.show(mFragmentManager, "smoothDateRangePicker");
        });
        // After the defaulting above both dates are non-zero here, so the label shows either the
        // passed range or today to today.
        if (fromDate != 0 && toDate != 0) {
            String fromDateString = Utils.convertMillisecondToDateString(fromDate);
            String toDateString = Utils.convertMillisecondToDateString(toDate);
            tvDate.setText(String.format("%s - %s",fromDateString, toDateString));
        }
        // A count of 0 and the else branch give the same text; a caller-supplied count is shown as
        // is.
        if (numberOfOffDay != 0) {
            tvNumberOfLeaveDay.setText(getString(R.string.number_of_day, numberOfOffDay));
        } else {
            tvNumberOfLeaveDay.setText(getString(R.string.number_of_day, 0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same body as addNewLeaving plus leavingId; the connectivity check returns early with a
     * popup, so no task starts while offline.
     */
    void updateLeaving(String reason) {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("leavingId", leavingId);
        jsonObject.addProperty("fromDate",fromDate);
        jsonObject.addProperty("toDate",toDate);
        jsonObject.addProperty("reason", reason);
        Gson gson = new Gson();
        new UpdateLeavingTask().execute(Utils.getPMCUrl(this, "leaving"), gson.toJson(jsonObject));
    }

    /**
     * Builds a JSON body of fromDate, toDate and reason, with the dates as milliseconds, and posts
     * it to the URL Utils.getPMCUrl returns for "leaving".
     */
    void addNewLeaving(String reason) {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fromDate",fromDate);
        jsonObject.addProperty("toDate",toDate);
        jsonObject.addProperty("reason", reason);
        Gson gson = new Gson();
        new AddNewLeavingTask().execute(Utils.getPMCUrl(this, "leaving"), gson.toJson(jsonObject));
    }

    @Override
    public void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // The picker values are converted to milliseconds and stored, so the next save sends the
        // new range.
        fromDate = Utils.convertMillisecondFromDateComponent(yearStart, monthStart, dayStart);
        toDate = Utils.convertMillisecondFromDateComponent(yearEnd, monthEnd, dayEnd);
        String fromDateString = Utils.convertMillisecondToDateString(fromDate);
        String toDateString = Utils.convertMillisecondToDateString(toDate);
        tvDate.setText(String.format("%s - %s",fromDateString, toDateString));
        // The count includes both ends: TimeUnit.DAYS.convert truncates, so from the 1st to the
        // 3rd at the same time of day is 172800000 ms, which is 2 days, plus 1 gives 3; a single
        // day gives 0 + 1 = 1.
        tvNumberOfLeaveDay.setText(getString(R.string.number_of_day, TimeUnit.DAYS.convert(toDate - fromDate, TimeUnit.MILLISECONDS) + 1));
    }

    /**
     * Sends a POST with the JSON in params[1] to the URL in params[0]; doInBackground returns the
     * response body or the literal "Error".
     */
    class AddNewLeavingTask extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {

            try {
                // Any exception, including the IOException that HttpURLConnection raises from
                // getInputStream for error status codes, falls to the catch and yields "Error".
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Content-Type", "application/json");
                // The language header comes from DbManager and is read on the background thread at
                // request time.
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(AddNewLeaveDayActivity.this).getLanguageRequest());
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    // The body is sent as UTF-8 to match the JSON content type; closing the stream
                    // ends the request body before the response is read.
                    byte[] input = params[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                try(BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    // Each line is trimmed and joined with no separator, which keeps a JSON reply
                    // parseable by Gson.
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception ex) {
                return "Error";
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure the screen stays open and the network error popup is shown. A body that
            // equals "error" in any letter case is treated the same way.
            if (result.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            Gson gson = new Gson();
            // The body is parsed into BaseResponse; when result is true the screen closes with
            // RESULT_OK for the caller's onActivityResult, otherwise the server message is shown
            // and the form stays editable.
            BaseResponse baseResponse = gson.fromJson(result, BaseResponse.class);
            if (baseResponse.result) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showPopup(baseResponse.message, 3);
            }
        }
    }

    /**
     * Same request flow as AddNewLeavingTask but with PUT, for editing an existing request.
     */
    class UpdateLeavingTask extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {

            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("PUT");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(AddNewLeaveDayActivity.this).getLanguageRequest());
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = params[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                try(BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception ex) {
                return "Error";
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On "Error" the method returns with the screen still open and no popup.
            if (result.equalsIgnoreCase("Error")) {
                return;
            }
            Gson gson = new Gson();
            BaseResponse baseResponse = gson.fromJson(result, BaseResponse.class);
            // On success the screen closes with finish alone, so no RESULT_OK is set here.
            if (baseResponse.result) {
                finish();
            } else {
                showPopup(baseResponse.message, 3);
            }
        }
    }
}
