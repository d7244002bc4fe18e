/*
 * Shows one leave request, loaded from the server by the id in the launching intent, and offers
 * actions that depend on the viewer's role and the request's status. Each resume reloads the
 * record through getDetail. That method fills the status badge, dates, reason and response, and in
 * approver mode the requester's card. It also keeps the record in selectedDTO for the edit button.
 * Approve and reject open a response dialog and remember the target status in statusId, and the
 * dialog's dismiss callback sends that status with the typed text. Cancel asks for confirmation
 * and sends status 4. Every status change goes through ChangeLeavingStatusTask, which closes the
 * screen with RESULT_OK when the server reports success.
 */
package vn.alralin.pama.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.ResponseLeaveDayDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragment;
import vn.alralin.pama.models.BaseResponse;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.LeavingDTO;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

/**
 * Acts as its own click listener, as the response dialog's dismiss callback (onDismiss) and as the
 * cancel confirmation's accept callback (onAcceptListener).
 */
public class LeaveDayDetailActivity extends BaseActivityV2  implements ResponseLeaveDayDialogFragment.OnDismissResponseDialog, View.OnClickListener, NotiTwoButtonDialogFragment.AcceptListener {
    private Toolbar toolbar;
    private TextView mTitle;
    LinearLayout layoutActionOfHead;
    LinearLayout layoutActionForMe;
    RelativeLayout layoutStatus;
    CardView cvCircle;
    AppTextView tvStatus;
    AppTextView tvFromDate;
    AppTextView tvToDate;
    AppTextView tvNumberOfLeaveDay;
    AppTextView tvReason;
    AppTextView tvFeedback;

    LinearLayout layoutStaffInfo;
    AppTextView tvStaffName;
    AppTextView tvPhone;
    AppTextView tvPosition;
    SimpleDraweeView sdvAvatar;

    /**
     * Null until the first successful load; the edit button reads its fields.
     */
    LeavingDTO selectedDTO;
    FragmentManager fragmentManager;
    /**
     * Read from the intent; when the extra is absent it defaults to 0 and that id is still
     * requested.
     */
    int leavingId;
    /**
     * Set by showDialogApprove (2 or 3) and read later by changeStatus, so the dialog must be
     * opened before its dismissal sends anything.
     */
    int statusId;
    /**
     * True when the viewer is reviewing someone else's request rather than their own.
     */
    boolean forApprove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_day_detail);

        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.leave_day_detail));
        fragmentManager = getSupportFragmentManager();

        leavingId = getIntent().getIntExtra("leaving_id", 0);
        forApprove = getIntent().getBooleanExtra("for_approve", false);

        findViewById(R.id.btnApprove).setOnClickListener(this);
        findViewById(R.id.btnReject).setOnClickListener(this);
        findViewById(R.id.btnEdit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);

        layoutActionOfHead = findViewById(R.id.layoutActionOfHead);
        layoutActionForMe = findViewById(R.id.layoutActionForMe);
        layoutStatus = findViewById(R.id.layoutStatus);
        cvCircle = findViewById(R.id.cvCircle);
        tvStatus = findViewById(R.id.tvStatus);
        tvFromDate = findViewById(R.id.tvFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        tvNumberOfLeaveDay = findViewById(R.id.tvNumberOfLeaveDay);
        tvReason = findViewById(R.id.tvReason);
        tvFeedback = findViewById(R.id.tvFeedback);
        layoutStaffInfo = findViewById(R.id.layoutStaffInfo);
        tvStaffName = findViewById(R.id.tvStaffName);
        tvPhone = findViewById(R.id.tvPhone);
        tvPosition = findViewById(R.id.tvPosition);
        sdvAvatar = findViewById(R.id.sdvAvatar);

        // In approver mode the staff card is shown and the requester's own action row is hidden
        // from the start. The action rows only become visible after a load whose status is 1.
        if (forApprove) {
            layoutStaffInfo.setVisibility(View.VISIBLE);
            layoutActionForMe.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the screen show changes made in AddNewLeaveDayActivity
        // after returning from it.
        getDetail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnApprove) {
            // The chosen status (2 approve, 3 reject) is stored now and sent only when the
            // response dialog is dismissed.
            showDialogApprove(2);
        }
        if (v.getId() == R.id.btnReject) {
            showDialogApprove(3);
        }
        if (v.getId() == R.id.btnEdit) {
            Intent i = new Intent(this, AddNewLeaveDayActivity.class);
            // Needs selectedDTO to have been loaded; its values prefill the edit screen.
            i.putExtra("leaving_id", selectedDTO.leavingId);
            i.putExtra("from_date", selectedDTO.fromDate);
            i.putExtra("to_date", selectedDTO.toDate);
            i.putExtra("number_of_off_day", selectedDTO.numberOfDaysOff);
            i.putExtra("reason", selectedDTO.reason);
            startActivity(i);
        }
        if (v.getId() == R.id.btnCancel) {
            // Confirming this dialog calls onAcceptListener, which sends the cancel status.
            NotiTwoButtonDialogFragment f2 = NotiTwoButtonDialogFragment.newInstance(getString(R.string.ask_cancel_leave_day),
                    3,
                    this,
                    getString(R.string.go_back),
                    getString(R.string.confirm_cancel));
            f2.show(getSupportFragmentManager(), "logout_fragment");
        }
    }

    /**
     * Removes any dialog already shown under the "dialogReply" tag in the same transaction, so at
     * most one response dialog is open. The transaction is added to the back stack before the
     * dialog is shown with it.
     */
    void showDialogApprove(int _statusId) {
        statusId = _statusId;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialogReply");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ResponseLeaveDayDialogFragment fragment = new ResponseLeaveDayDialogFragment();
        fragment.setOnDismissResponseDialog(this);
        fragment.show(ft, "dialogReply");
    }

    void getDetail() {
        // A connectivity status of 0 shows the internet error popup and skips the request
        // entirely.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        // The request is authorised with the token of the user stored as currently logged in.
        PMUser user = DbManager.newInstance(this).getCurrentLoginUser();
        getCompositeDisposable().add(NetworkService.getLeavingDetail(user.token, leavingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LeavingDTO>() {
                    @Override
                    public void onNext(LeavingDTO leavingDTO) {
                        selectedDTO = leavingDTO;
                        // getStatusColor also sets the status layout's border drawable as a side
                        // effect. It is called twice here with the same id, so the border is
                        // simply set twice.
                        cvCircle.setCardBackgroundColor(Color.parseColor(getStatusColor(leavingDTO.statusId)));
                        tvStatus.setTextColor(Color.parseColor(getStatusColor(leavingDTO.statusId)));
                        tvFromDate.setText(Utils.getDateFormat(LeaveDayDetailActivity.this, leavingDTO.fromDate));
                        tvToDate.setText(Utils.getDateFormat(LeaveDayDetailActivity.this, leavingDTO.toDate));
                        tvNumberOfLeaveDay.setText(getString(R.string.number_of_day, leavingDTO.numberOfDaysOff));
                        tvReason.setText(leavingDTO.reason);
                        tvFeedback.setText(leavingDTO.response);
                        tvStatus.setText(leavingDTO.statusName);
                        // The requester card is filled only in approver mode with a non-null
                        // requester. Otherwise the own-request branch runs, so in approver mode
                        // with no requester and status 1, layoutActionForMe is made visible.
                        if (forApprove && leavingDTO.requester != null) {
                            sdvAvatar.setImageURI(leavingDTO.requester.avatar);
                            tvStaffName.setText(leavingDTO.requester.employeeName);
                            tvPhone.setText(leavingDTO.requester.phone);
                            // Tapping the underlined phone number hands that number to
                            // Utils.callPhone.
                            tvPhone.setOnClickListener(v -> Utils.callPhone(leavingDTO.requester.phone, LeaveDayDetailActivity.this));
                            tvPhone.setPaintFlags(tvPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            tvPosition.setText(leavingDTO.requester.positionName);
                            // Visibility is only ever switched to VISIBLE here, never back to GONE
                            // on a later reload.
                            if (leavingDTO.statusId == 1) {
                                layoutActionOfHead.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (leavingDTO.statusId == 1) {
                                layoutActionForMe.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("d","d");
                        showPopup(getString(R.string.noti_internet_error), 3);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("d","d");
                    }
                }));
    }

    /**
     * Maps a status id to a hex colour string and, as a side effect, sets the matching bordered
     * background on layoutStatus. For example, 2 gives the green border and "#8FD811". For ids
     * outside 1 to 4 the background is left as it was and an empty string is returned.
     */
    String getStatusColor(int statusID) {
        String color = "";
        switch (statusID) {
            case 1:
                layoutStatus.setBackground(getResources().getDrawable(R.drawable.bg_white_line_blue_border));
                color = "#419CF0";
                break;
            case 2:
                layoutStatus.setBackground(getResources().getDrawable(R.drawable.bg_white_line_green_border));
                color = "#8FD811";
                break;

            case 3:
                layoutStatus.setBackground(getResources().getDrawable(R.drawable.bg_white_line_red_border));
                color = "#EF5C5C";
                break;

            case 4:
                layoutStatus.setBackground(getResources().getDrawable(R.drawable.bg_white_line_gray_border));
                color = "#888888";
                break;

            default:
                break;
        }
        return color;
    }

    /**
     * Sends leavingId, the statusId remembered by showDialogApprove and the typed response as a
     * JSON body to the "leaving/change-status" URL built by Utils.getPMCUrl.
     */
    void changeStatus(String reason) {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("leavingId", leavingId);
        object.addProperty("statusId", statusId);
        object.addProperty("response", reason);

        Gson gson = new Gson();
        new ChangeLeavingStatusTask().execute(new String[]{Utils.getPMCUrl(this, "leaving/change-status"), gson.toJson(object)});
    }

    @Override
    public void onDismiss(String message) {
        // The text the user entered in the response dialog becomes the response field of the
        // status change.
        changeStatus(message);
    }

    /**
     * Cancelling sends status 4 with no response field. Unlike changeStatus, it does not check
     * connectivity first.
     */
    @Override
    public void onAcceptListener() {
        JsonObject object = new JsonObject();
        object.addProperty("leavingId", leavingId);
        object.addProperty("statusId", 4);

        Gson gson = new Gson();
        new ChangeLeavingStatusTask().execute(new String[]{Utils.getPMCUrl(this, "leaving/change-status"), gson.toJson(object)});
    }

    /**
     * Takes the URL as params[0] and the JSON body as params[1], and performs the PUT off the main
     * thread. onPostExecute then handles the reply on the main thread.
     */
    class ChangeLeavingStatusTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(params[0]).openConnection();
                con.setRequestMethod("PUT");
                con.setRequestProperty("Content-Type", "application/json");
                // The language header comes from the language stored by DbManager.
                con.setRequestProperty("Accept-Language", DbManager.newInstance(LeaveDayDetailActivity.this).getLanguageRequest());
                con.setDoOutput(true);
                // Try-with-resources closes the request body stream before the response is read.
                try (OutputStream os = con.getOutputStream()) {
                    byte[] input = params[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // Each response line is trimmed and appended with no separator, so the result is
                // the JSON body joined onto one line.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }

            } catch (Exception e) {
                // Any exception, including the IOException that HttpURLConnection.getInputStream
                // throws for error status codes, is turned into the "Error" marker.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The "Error" marker returns silently, so a failed request shows no popup and the
            // screen stays open.
            if (response.equalsIgnoreCase("Error")) {
                return;
            }
            Gson gson = new Gson();
            // The body is parsed as a BaseResponse. A true result sets RESULT_OK and closes the
            // screen; otherwise the server's message is shown in a popup.
            BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
            if (baseResponse.result) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showPopup(baseResponse.message, 3);
            }
        }
    }
}
