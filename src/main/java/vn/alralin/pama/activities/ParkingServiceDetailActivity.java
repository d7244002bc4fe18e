/*
 * Shows one parking service request fetched from the server and lets the user confirm it, cancel
 * some or all of its vehicles, or reject it. onCreate reads the request id and display flags from
 * the launching intent. getData then loads the detail over RxJava and passes the vehicle list to
 * both displayData and InfoAdapter, which shows each vehicle with a checkbox. The checkboxes write
 * into the shared VehicleDTO objects, and clickCancel later reads those same flags to build its
 * request. Each action asks first in a two-button dialog, then sends JSON through one of three
 * AsyncTask classes, which close the screen one second after a successful reply.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.HorizontalPhotosAdapter;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.common.imagepicker.Image;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragmentV2;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.service.CancelParkingServiceRequest;
import vn.alralin.pama.models.service.ChangeServiceStatusRequest;
import vn.alralin.pama.models.service.GetServiceDetailData;
import vn.alralin.pama.models.service.RejectServiceRequest;
import vn.alralin.pama.models.service.VehicleDTO;
import vn.alralin.pama.network.NetworkResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppCheckBox;
import vn.alralin.pama.widgets.AppTextView;

/**
 * Keeps the loaded detail in fields so that the dialog callbacks and the adapter's checkbox
 * listener, which run later on the main thread, can read it; it is also the click listener for the
 * three action buttons.
 */
public class ParkingServiceDetailActivity extends BaseActivityV2 implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView mTitle;
    RecyclerView rvInfo;
    AppTextView tvServiceName;
    AppTextView tvSubscriber;
    SimpleDraweeView sdvAvatar;
    AppTextView tvUsername;
    AppTextView tvPhoneNumber;
    AppTextView tvBuildingInfo;
    AppTextView tvRegistrationDate;
    AppTextView tvStatus;
    CardView cvStatus;
    AppTextView tvAmount;
    AppTextView tvOverdue;
    AppTextView tvVehicleInfo;
    AppTextView tvParkingName;
    AppTextView tvStartTime;

    int serviceDetail;
    double price;
    double surchargeAmount;
    double totalPrice;
    /**
     * The same list object the adapter displays; it stays null until the first successful load,
     * which is why clickCancel returns early when it is null.
     */
    List<VehicleDTO> data;
    /**
     * Read from the intent, default 0; it decides whether confirm shows for an overdue request, is
     * sent as serviceType, and picks the statusId in confirm.
     */
    int apiLinkType = 0;
    boolean isOverdue;
    InfoAdapter adapter;
    int serviceRequestId = 0;
    /**
     * Kept so the checkbox listener can scan every vehicle; its listVehicles is the same list as
     * data whenever the server sent one.
     */
    GetServiceDetailData getServiceDetailData;
    /**
     * Status code from the intent, not from the loaded detail; displayData uses it to choose which
     * action buttons appear.
     */
    int status;
    String residentName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_service_detail);

        // Missing extras fall back to 0 or false; a missing residentName stays null, and string
        // concatenation in the dialogs then inserts the word null.
        serviceRequestId = getIntent().getIntExtra("serviceRequestId", 0);
        apiLinkType = getIntent().getIntExtra("apiLinkType", 0);
        status = getIntent().getIntExtra("status", 0);
        isOverdue = getIntent().getBooleanExtra("isOverdue", false);
        residentName = getIntent().getStringExtra("residentName");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //-----toolbar title
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.service_detail));
        mTitle.setAllCaps(false);

        rvInfo = findViewById(R.id.rvInfo);
        tvServiceName = findViewById(R.id.tvServiceName);
        tvSubscriber = findViewById(R.id.tvSubscriber);
        sdvAvatar = findViewById(R.id.sdvAvatar);
        tvUsername = findViewById(R.id.tvUsername);
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        tvBuildingInfo = findViewById(R.id.tvBuildingInfo);
        tvRegistrationDate = findViewById(R.id.tvRegistrationDate);
        tvStatus = findViewById(R.id.tvStatus);
        cvStatus = findViewById(R.id.cvStatus);
        tvAmount = findViewById(R.id.tvAmount);
        tvOverdue = findViewById(R.id.tvOverdue);
        tvVehicleInfo = findViewById(R.id.tvVehicleInfo);
        tvParkingName = findViewById(R.id.tvParkingName);
        tvStartTime = findViewById(R.id.tvStartTime);
        // All three buttons share this activity as listener; their visibility is set only after
        // the detail loads, in displayData.
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnReject).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvInfo.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvInfo.getContext(), layoutManager.getOrientation());
        rvInfo.addItemDecoration(dividerItemDecoration);

        // Must run after the views and recycler above are set up, since the load result writes
        // into them.
        getData();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData(){
        // A status of 0 from NetworkUtil counts as offline: the error popup shows, nothing is
        // requested, and the screen stays unfilled.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            // The current user's token is passed with the detail request.
            PMUser currentLoginUser = DbManager.newInstance(this).getCurrentLoginUser();
            // Work runs on the io scheduler and results arrive on the main thread, which the view
            // updates in onNext need; the disposable is added to the base activity's composite.
            getCompositeDisposable().add(NetworkService.getParkingServiceDetail(serviceRequestId, currentLoginUser.token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<GetServiceDetailData>() {

                        @Override
                        public void onNext(GetServiceDetailData resData) {
                            getServiceDetailData = resData;
                            data = resData.listVehicles;
                            // A null vehicle list becomes an empty one, so the count label reads 0
                            // and the adapter and clickCancel can iterate without null checks.
                            if (data == null) data = new ArrayList<>();
                            tvVehicleInfo.setText(getString(R.string.vehicle_info, data.size()));
                            adapter = new InfoAdapter(data);
                            rvInfo.setAdapter(adapter);
                            displayData(resData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("ParkingServiceDetail", "Failed to load service detail", e);
                            // A failed load shows the same connection popup as being offline,
                            // whatever the actual cause.
                            showPopup(getString(R.string.noti_internet_error), 3);
                        }

                        @Override
                        public void onComplete() {

                        }
                    })
            );
        }
    }

    private void displayData(GetServiceDetailData resData){
        serviceDetail = resData.serviceDetail;
        tvServiceName.setText(resData.serviceName);
        tvSubscriber.setText(resData.userRequestName);
        price = resData.price;
        surchargeAmount = resData.surchargeAmount;
        totalPrice = resData.totalPrice;
        // Only statuses 8, 2 and 7 change the action area; any other value leaves the buttons as
        // the layout defines them. Example: status 2, overdue, apiLinkType 3 shows only cancel;
        // status 2 not overdue shows cancel and confirm; 8 shows cancel and reject.
        switch (status){
            case 8:
                findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                findViewById(R.id.btnReject).setVisibility(View.VISIBLE);
                break;
            case 2:
                if(isOverdue){
                    findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                    if(apiLinkType == 2 || apiLinkType == 1) findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                findViewById(R.id.layoutAction).setVisibility(View.GONE);
                break;
        }

        sdvAvatar.setImageURI(resData.userRequestPhoto);
        tvUsername.setText(resData.userRequestName);
        tvPhoneNumber.setText(resData.phone);
        tvPhoneNumber.setOnClickListener(v -> Utils.callPhone(resData.phone, ParkingServiceDetailActivity.this));
        // Example: listingTitle "A1", blockName "B", buildingName "Tower" gives "A1 - Block B -
        // Tower".
        tvBuildingInfo.setText(String.format("%1$s - Block %2$s - %3$s", resData.listingTitle, resData.blockName, resData.buildingName));
        tvRegistrationDate.setText(Utils.getDateTimeFormat(this, resData.createdDate, false));
        tvStatus.setText(resData.statusName);
        // Color.parseColor throws IllegalArgumentException for text not in a form like #RRGGBB or
        // #AARRGGBB, so a server value must use that form; only null falls back to the default.
        String statusColor = resData.statusColor != null ? resData.statusColor : "#B3EBF2";
        cvStatus.setCardBackgroundColor(Color.parseColor(statusColor));
        tvAmount.setText(Utils.formatCurrency(resData.totalPrice, "VND", "VND"));
        // The overdue label follows the intent flag, not any field of the loaded detail.
        tvOverdue.setVisibility(isOverdue ? View.VISIBLE : View.GONE);
        tvParkingName.setText(resData.parkingName);
        tvStartTime.setText(Utils.getDateTimeFormat(this, resData.startTime, false));
    }

    /**
     * Asks once, with the resident name in bold, and on accept sends a PUT to
     * service-request/change-status through ChangeServiceStatusTask.
     */
    private void confirm() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_confirm_service),
                    getString(R.string.do_you_want_confirm_service, "<b>" + residentName + "</b>"),
                    getString(R.string.confirm), 1,
                    new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                        @Override
                        public void onAcceptListener() {
                            Gson gson = new Gson();
                            ChangeServiceStatusRequest changeServiceStatusRequest = new ChangeServiceStatusRequest();
                            changeServiceStatusRequest.serviceRequestId = serviceRequestId;
                            changeServiceStatusRequest.serviceType = apiLinkType;
                            // Example: apiLinkType 1, 2 or 3 sends statusId 1; the intent default
                            // 0, or any other value, sends 3.
                            if(apiLinkType == 1 || apiLinkType == 2 || apiLinkType == 3){
                                changeServiceStatusRequest.statusId = 1;
                            } else {
                                changeServiceStatusRequest.statusId = 3;
                            }
                            changeServiceStatusRequest.reason = "";
                            // approvedDate is the device clock in epoch milliseconds at the moment
                            // the dialog is accepted.
                            changeServiceStatusRequest.approvedDate = System.currentTimeMillis();
                            String changeServiceStatusJson = gson.toJson(changeServiceStatusRequest);

                            new ChangeServiceStatusTask().execute(Utils.getPMCUrl(ParkingServiceDetailActivity.this, "service-request/change-status"), changeServiceStatusJson);
                        }
                    }).show(getSupportFragmentManager(), "ask_confirm_fragment");
        }
    }

    private void clickCancel() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            List<VehicleDTO> selectedVehicle = new ArrayList<>();
            // Tapped before the load returns, data is still null and the click does nothing: no
            // dialog and no popup.
            if (data == null) return;
            // The selection is built once, before the dialog opens, so the request carries the
            // vehicles that were checked when the button was tapped.
            for (int i=0; i<data.size(); i++){
                VehicleDTO vehicleDTO = data.get(i);
                if(vehicleDTO.isCheck) selectedVehicle.add(vehicleDTO);
            }
            // Example: with 3 vehicles and all 3 checked the message uses cancel_all; with 2
            // checked it uses not_cancel_all. With no vehicles both sizes are 0, so it also reads
            // cancel_all.
            NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_cancel_service),
                    getString(R.string.do_you_want_cancel_all_service_or_not, "<b>" + getString(data.size() == selectedVehicle.size() ? R.string.cancel_all : R.string.not_cancel_all) + "</b>"),
                    "OK", 2,
                    new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                        @Override
                        public void onAcceptListener() {
                            cancel(null, selectedVehicle);
                        }
                    }).show(getSupportFragmentManager(), "ask_cancel_when_status_equal_two_fragment");
        }
    }

    /**
     * Wraps each vehicle's registeredVehicleId in its own JSON object inside registerDetails, so
     * two selected vehicles give two entries and an empty selection sends an empty array, then
     * PUTs the result to parking/cancel-vehicles.
     */
    private void cancel(Double refundPercent, List<VehicleDTO> listMember) {
        try {
            Gson gson = new Gson();
            CancelParkingServiceRequest cancelParkingServiceRequest = new CancelParkingServiceRequest();
            cancelParkingServiceRequest.serviceRequestId = serviceRequestId;
            cancelParkingServiceRequest.registerDetails = new ArrayList<>();
            for (int i=0; i<listMember.size(); i++){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("registeredVehicleId", listMember.get(i).registeredVehicleId);
                cancelParkingServiceRequest.registerDetails.add(jsonObject);
            }

            String cancelServiceJson = gson.toJson(cancelParkingServiceRequest);

            new CancelParkingServiceTask().execute(Utils.getPMCUrl(this, "parking/cancel-vehicles"), cancelServiceJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends only the request id, by POST to service-request/reject-cancel, once the user accepts
     * the dialog.
     */
    private void rejectService() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            NotiTwoButtonDialogFragmentV2.newInstance(getString(R.string.ask_reject_service),
                    getString(R.string.do_you_want_reject_service, "<b>" + residentName + "</b>"),
                    "OK", 2,
                    new NotiTwoButtonDialogFragmentV2.AcceptListenerV2() {
                        @Override public void onAcceptListener() {
                            Gson gson = new Gson();
                            RejectServiceRequest rejectServiceRequest = new RejectServiceRequest();
                            rejectServiceRequest.serviceRequestId = serviceRequestId;
                            String rejectServiceJson = gson.toJson(rejectServiceRequest);

                            new RejectServiceTask().execute(Utils.getPMCUrl(ParkingServiceDetailActivity.this, "service-request/reject-cancel"), rejectServiceJson);
                        }
                    }).show(getSupportFragmentManager(), "ask_reject_fragment");
        }
    }

    /**
     * Three separate checks rather than else-if; a view has one id, so at most one action runs per
     * click.
     */
    @Override public void onClick(View v) {
        if(v.getId() == R.id.btnConfirm) confirm();
        if(v.getId() == R.id.btnCancel) clickCancel();
        if(v.getId() == R.id.btnReject) rejectService();
    }

    /**
     * Shows one row per vehicle from the list it was built with; that list is the activity's data,
     * so checkbox changes reach clickCancel without copying.
     */
    class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {

        List<VehicleDTO> data;
        Context mContext;

        public InfoAdapter(List<VehicleDTO> _dt) {
            data = _dt;
        }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View vVehicleInfo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_info, parent, false);
            // The context is taken from the parent so onBindViewHolder, which RecyclerView calls
            // only after creating a holder, can build the inner photo adapter and layout manager.
            mContext = parent.getContext();
            return new ViewHolder(vVehicleInfo);
        }

        @Override public void onBindViewHolder(ViewHolder vViewHolder, int vI) {
            VehicleDTO item = data.get(vI);

            // A fresh photo adapter is made on every bind, with its control view hidden, and
            // filled from photoList as remote images; a null photoList leaves the strip empty.
            HorizontalPhotosAdapter adapter = new HorizontalPhotosAdapter(mContext, new ArrayList<>());
            adapter.visibleControlView(false);
            if(item.photoList != null)
                for (int i=0; i<item.photoList.size(); i++){
                    adapter.addImage(new Image.RemoteImage(item.photoList.get(i)));
                }
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            vViewHolder.rvPhoto.setLayoutManager(horizontalLayoutManager);
            vViewHolder.rvPhoto.setItemAnimator(new DefaultItemAnimator());
            vViewHolder.rvPhoto.setAdapter(adapter);

            // The listener is removed before setChecked because a recycled holder still carries
            // the previous row's listener; without this, setting the box would overwrite the old
            // item's isCheck.
            vViewHolder.cbSelect.setOnCheckedChangeListener(null);
            vViewHolder.cbSelect.setChecked(item.isCheck);

            vViewHolder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The new state is stored on the item itself, the same object clickCancel
                    // later reads.
                    item.isCheck = b;
                    List<VehicleDTO> selectedList = new ArrayList<>();
                    boolean isSelected = false;
                    // Stops at the first checked vehicle; cancel is enabled only while at least
                    // one vehicle is checked, so unchecking the last one disables it.
                    for (int i=0; i<getServiceDetailData.listVehicles.size(); i++){
                        if(getServiceDetailData.listVehicles.get(i).isCheck){
                            isSelected = true;
                            break;
                        }
                    }
                    View btnCancel = findViewById(R.id.btnCancel);
                    btnCancel.setEnabled(isSelected);
                }
            });

            String vehicleType = item.vehicleType;
            // Longer names are cut: a 30-character type shows its first 25 characters plus "...",
            // 28 in all; exactly 25 characters show unchanged.
            if(vehicleType.length() > 25) vehicleType = item.vehicleType.substring(0, 25) + "...";

            // Price shows as formatted VND, then "/" and the month label.
            vViewHolder.tvVehicleTypePrice.setText(Utils.formatCurrency(item.price, "VND", "VND") + "/" + getString(R.string.title_month));
            vViewHolder.tvVehicleType.setText(vehicleType);
            // The brand is used as the checkbox's own label text.
            vViewHolder.cbSelect.setText(item.brand);
            vViewHolder.tvLicense.setText(item.licensePlates);
            vViewHolder.tvColor.setText(item.color);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Looks up the row's views once per holder so each bind only sets values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            RecyclerView rvPhoto;
            AppCheckBox cbSelect;
            AppTextView tvVehicleType;
            AppTextView tvVehicleTypePrice;
            AppTextView tvLicense;
            AppTextView tvColor;

            public ViewHolder(View vItemView) {
                super(vItemView);
                rvPhoto = vItemView.findViewById(R.id.rvPhoto);
                cbSelect = vItemView.findViewById(R.id.cbSelect);
                tvVehicleType = vItemView.findViewById(R.id.tvVehicleType);
                tvVehicleTypePrice = vItemView.findViewById(R.id.tvVehicleTypePrice);
                tvLicense = vItemView.findViewById(R.id.tvLicense);
                tvColor = vItemView.findViewById(R.id.tvColor);
            }
        }
    }

    /**
     * Sends the confirm JSON by PUT; execute takes the URL first and the JSON body second, read
     * here as uri[0] and uri[1].
     */
    class ChangeServiceStatusTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                URL url = new URL(uri[0]);
                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.setRequestMethod("PUT");
                http.setRequestProperty("Content-Type", "application/json");
                // Copies the language setting stored by DbManager into Accept-Language on each
                // request.
                http.setRequestProperty("Accept-Language", DbManager.newInstance(ParkingServiceDetailActivity.this).getLanguageRequest());
                http.setDoOutput(true);

                try (OutputStream os = http.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // The code is only printed; HttpURLConnection throws from getInputStream for
                // status 400 and above, so such replies land in the catch and become "Error"
                // without their body being read.
                int code = http.getResponseCode();
                System.out.println(code);
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    // Each line is trimmed and joined with no separator, giving a single line that
                    // Gson still parses as JSON.
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception e) {
                // Any failure in opening, writing or reading collapses into this marker, which
                // onPostExecute checks first.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Exceptions show the connection error popup here. The check ignores case, so a body
            // of exactly "error" is treated the same way.
            if (s.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            Gson gson = new Gson();
            // The reply must be a JSON NetworkResponse; its result flag picks the success or
            // failure branch, and this runs on the main thread, so UI calls are allowed.
            NetworkResponse response = gson.fromJson(s, NetworkResponse.class);
            if(response.result){
                showTopSnack(1, response.message);
                // finish waits 1000 ms so the success snack can be seen; the Handler is created on
                // the main thread and posts back to it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                // Failure here shows as a type 0 top snack with the server message, while the
                // cancel and reject tasks open a popup instead.
                showTopSnack(0, response.message);
            }
        }
    }

    /**
     * Same transport as ChangeServiceStatusTask, a PUT with the JSON body, used by cancel for the
     * selected vehicles.
     */
    class CancelParkingServiceTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                URL url = new URL(uri[0]);
                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.setRequestMethod("PUT");
                http.setRequestProperty("Content-Type", "application/json");
                http.setRequestProperty("Accept-Language", DbManager.newInstance(ParkingServiceDetailActivity.this).getLanguageRequest());
                http.setDoOutput(true);

                try (OutputStream os = http.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                int code = http.getResponseCode();
                System.out.println(code);
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception e) {
                // Errors, including replies of 400 and above, reach onPostExecute only as this
                // marker.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            Gson gson = new Gson();
            NetworkResponse response = gson.fromJson(s, NetworkResponse.class);
            if(response.result){
                showTopSnack(1, response.message);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                // The server's failure message is shown in a popup rather than a snack.
                showPopup(response.message, 3);
            }
        }
    }

    /**
     * Same request and reply flow as the other two tasks, but sent as POST for the reject action.
     */
    class RejectServiceTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                URL url = new URL(uri[0]);
                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.setRequestMethod("POST");
                http.setRequestProperty("Content-Type", "application/json");
                http.setRequestProperty("Accept-Language", DbManager.newInstance(ParkingServiceDetailActivity.this).getLanguageRequest());
                http.setDoOutput(true);

                try (OutputStream os = http.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                int code = http.getResponseCode();
                System.out.println(code);
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception e) {
                // As in the other tasks, every failure becomes the marker that onPostExecute turns
                // into the connection popup.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            Gson gson = new Gson();
            NetworkResponse response = gson.fromJson(s, NetworkResponse.class);
            if(response.result){
                showTopSnack(1, response.message);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else {
                // A rejected reply shows the server's message in a popup and keeps the screen
                // open.
                showPopup(response.message, 3);
            }
        }
    }
}
