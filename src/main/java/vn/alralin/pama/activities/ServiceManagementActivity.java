/*
 * Shows a paged, pull-to-refresh list of service requests filtered by a chosen status, and lets
 * each row be confirmed, cancelled or opened in a detail screen. List loads go through getData,
 * which builds a JSON filter from statusId and posts it with GetServiceRequestedTask, whose result
 * is appended to the list that the activity and the adapter share. Confirm and cancel both ask
 * first in a two-button dialog; cancel also fetches the request's detail through an Rx call before
 * that dialog can open. Unless the confirm or cancel task reports Error, the list is cleared and
 * reloaded from offset 0 afterwards. The filter screen only changes statusId; the reload itself
 * happens in onResume, which runs after onActivityResult when the filter screen closes.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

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
import vn.alralin.pama.base.EndlessRecyclerViewScrollListenerV2;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragmentV2;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.service.ArrayRequestDTO;
import vn.alralin.pama.models.service.CancelServiceDetailDTO;
import vn.alralin.pama.models.service.CancelServiceRequest;
import vn.alralin.pama.models.service.ChangeServiceStatusRequest;
import vn.alralin.pama.models.service.FilterServiceRequested;
import vn.alralin.pama.models.service.GetServiceDetailData;
import vn.alralin.pama.models.service.GetServiceRequestedDTO;
import vn.alralin.pama.models.service.GetServiceRequestedRequest;
import vn.alralin.pama.models.service.GetServiceRequestedResponse;
import vn.alralin.pama.network.NetworkResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppTextView;

/**
 * The three AsyncTask classes and the adapter are inner, non-static classes, so they read this
 * activity's fields (data, adapter, refreshLayout, emptyDataView) and call its popup and snack
 * helpers directly.
 */
public class ServiceManagementActivity extends BaseActivityV2 {


    RecyclerView rvList;
    SwipeRefreshLayout refreshLayout;
    View emptyDataView;
    /**
     * The same list instance is handed to the adapter in onCreate, so clearing or filling it here
     * changes what the RecyclerView shows once notifyDataSetChanged is called.
     */
    List<GetServiceRequestedDTO> data;
    /**
     * Its onLoadMore offset is passed straight into getData, so each page request uses whatever
     * offset this listener computes.
     */
    EndlessRecyclerViewScrollListenerV2 scrollListener;
    ServiceManagementAdapter adapter;
    private Toolbar toolbar;
    private TextView mTitle;
    // 1000 means no status filter has been chosen
    int statusId = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_management);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);

        mTitle.setText(getString(R.string.service_management));
        mTitle.setAllCaps(false);

        rvList = findViewById(R.id.rvList);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyDataView = findViewById(R.id.emptyDataView);
        data = new ArrayList<>();
        // The adapter keeps a reference to data rather than a copy; every later change to the rows
        // goes through this shared instance.
        adapter = new ServiceManagementAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);

        // A pull clears the visible rows before fetching page 0, so the fresh page replaces the
        // list instead of being appended to old rows. The spinner is stopped in
        // GetServiceRequestedTask.onPostExecute, or early in getData when offline.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                data.clear();
                adapter.notifyDataSetChanged();
                getData(0);
            }
        });

        scrollListener = new EndlessRecyclerViewScrollListenerV2(linearLayoutManager) {
            @Override
            public void onLoadMore(int offset) {
                getData(offset);
            }
        };

        rvList.addOnScrollListener(scrollListener);

        // The current statusId is passed to the filter screen so it can show the active choice;
        // request code 101 is the one matched in onActivityResult.
        findViewById(R.id.btnFilter).setOnClickListener(v -> {
            Intent intent = new Intent(this, FilterServiceActivity.class);
            intent.putExtra("selected_status_id", statusId);
            startActivityForResult(intent, 101);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes the filter, and a missing extra falls back to 1000, the
        // unfiltered default. No reload is started here: onResume, which follows when this
        // activity returns to the front, fetches page 0 with the new statusId.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            statusId = data.getIntExtra("selected_status_id", 1000);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume drops the list and reloads it from offset 0, including the first one after
        // onCreate and each return from the filter or detail screens. The scroll listener is reset
        // before the fetch.
        scrollListener.reset(0, true);
        data.clear();
        adapter.notifyDataSetChanged();
        getData(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one page request at the given offset and starts it in the background. Rows are
     * appended by GetServiceRequestedTask, so a caller that wants a fresh list must clear data
     * first, as onResume, the swipe refresh and the post-action reloads do.
     */
    private void getData(int offset) {
        final int connectivityStatus = NetworkUtil.getConnectivityStatus(this);
        // A status of 0 is treated as no connection: no request is sent, and the refresh spinner
        // is stopped so it does not keep spinning.
        if (connectivityStatus == 0) {
            refreshLayout.setRefreshing(false);
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }

        GetServiceRequestedRequest request;


        Gson gson = new Gson();
        request = new GetServiceRequestedRequest(offset);
        // Status 3 filters overdue requests instead of a status id
        if (statusId == 3) {
            request.filter = new FilterServiceRequested();
            request.filter.arrayRequestBody = null;
            request.filter.isOverdue = true;
        } else {
            // Every other status becomes a single checkbox filter on the field sar.statusId. With
            // the default 1000 the value sent is {2}; with statusId 5 it is {5}. isOverdue is
            // false in both cases.
            ArrayRequestDTO filterStatus = new ArrayRequestDTO();
            filterStatus.type = "checkbox";
            filterStatus.field = "sar.statusId";
            filterStatus.value = statusId == 1000 ? new int[]{2} : new int[]{statusId};
            request.filter = new FilterServiceRequested();
            request.filter.arrayRequestBody = new ArrayList<>();
            request.filter.arrayRequestBody.add(filterStatus);
            request.filter.isOverdue = false;
        }


        // The request is serialized with Gson and passed to the task as its second argument, after
        // the list endpoint URL.
        String requestJson = gson.toJson(request);
        new GetServiceRequestedTask().execute(Utils.getPMCUrl(this, "service-request/list"), requestJson);
    }

    /**
     * Fetches the full detail of a request so that the cancel call can name its service detail.
     * Only apiLinkType 1 (parking detail endpoint) and 2 (member detail endpoint) are handled; any
     * other type falls through the switch, so no request is sent and no message is shown. The
     * current user's token from the local database is sent with the call.
     */
    void getServiceDetailData(GetServiceRequestedDTO dto) {
        final int connectivityStatus = NetworkUtil.getConnectivityStatus(this);
        if (connectivityStatus == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }

        PMUser user = DbManager.newInstance(this).getCurrentLoginUser();
        switch (dto.apiLinkType) {
            case 1: {
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, so createDialogCancel can show a fragment from onNext.
                getCompositeDisposable().add(NetworkService.getParkingServiceDetail(dto.serviceRequestId, user.token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<GetServiceDetailData>() {
                            @Override
                            public void onNext(GetServiceDetailData resData) {
                                createDialogCancel(resData, dto);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed detail fetch opens no dialog and shows an error popup
                                // instead.
                                Log.e("d", "d", e);
                                showPopup(getString(R.string.noti_internet_error), 3);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));


            }
            break;
            case 2: {
                // This branch follows the same flow as the parking branch, but against the member
                // service detail endpoint. Both end in createDialogCancel with the fetched detail.
                getCompositeDisposable().add(NetworkService.getMemberServiceDetail(dto.serviceRequestId, user.token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<GetServiceDetailData>() {
                            @Override
                            public void onNext(GetServiceDetailData resData) {
                                createDialogCancel(resData, dto);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("d", "d", e);
                                showPopup(getString(R.string.noti_internet_error), 3);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
            }
            break;
        }
    }

    /**
     * Asks for confirmation before cancelling, and nothing is sent unless the user accepts. The
     * resident name is wrapped in bold tags before it is placed into the message string.
     */
    private void createDialogCancel(GetServiceDetailData resData, GetServiceRequestedDTO dto) {
        NotiTwoButtonDialogFragmentV2 notiTwoButtonDialogFragment = NotiTwoButtonDialogFragmentV2
                .newInstance(
                        getString(R.string.ask_cancel_service),
                        getString(R.string.do_you_want_cancel_service, "<b>" + dto.userRequestName + "</b>"),
                        getString(R.string.confirm_cancel),
                        2, new NotiTwoButtonDialogFragmentV2.AcceptListenerV2(
                        ) {

                            @Override
                            public void onAcceptListener() {


                                Gson gson = new Gson();
                                // The cancel body carries one detail entry built from the fetched
                                // serviceDetail, with a null amount and an empty string as its
                                // third field. It is posted to the cancel-services endpoint.
                                CancelServiceRequest request = new CancelServiceRequest();
                                request.serviceRequestId = dto.serviceRequestId;
                                CancelServiceDetailDTO cancelServiceDetailDTO = new CancelServiceDetailDTO(resData.serviceDetail, null, "");
                                request.details = new ArrayList<>();
                                request.details.add(cancelServiceDetailDTO);
                                String requestJson = gson.toJson(request);
                                new CancelServiceTask().execute(Utils.getPMCUrl(ServiceManagementActivity.this, "service-request/cancel-services"), requestJson);


                            }
                        });

        notiTwoButtonDialogFragment.show(getSupportFragmentManager(), "ask_cancel_fragment");
    }

    /**
     * Posts a cancel request for one service detail with an explicit amount. It builds the same
     * body shape as the dialog's accept handler, but takes the id and detail directly instead of
     * from fetched data.
     */
    private void cancelService(int id, int serviceDetail, Double amount) {
        Gson gson = new Gson();
        CancelServiceRequest request = new CancelServiceRequest();
        request.serviceRequestId = id;
        CancelServiceDetailDTO cancelServiceDetailDTO = new CancelServiceDetailDTO(serviceDetail, amount, "");
        request.details = new ArrayList<>();
        request.details.add(cancelServiceDetailDTO);
        String requestJson = gson.toJson(request);
        new CancelServiceTask().execute(Utils.getPMCUrl(this, "service-request/cancel-services"), requestJson);
    }

    /**
     * Sends a status change with PUT and reports the server's message in a top snack. Its
     * arguments are the URL first, then the JSON body.
     */
    class ChangeServiceStatusTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("PUT");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept-Language", DbManager.newInstance(ServiceManagementActivity.this).getLanguageRequest());
                con.setDoOutput(true);

                // The body is written first; reading the response code afterwards is what sends
                // the request and waits for the reply.
                try (OutputStream os = con.getOutputStream()) {
                    byte[] input = strings[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                System.out.println(con.getResponseCode());
                // Response lines are trimmed and joined with no separator, which is enough for a
                // JSON body. An error HTTP status makes getInputStream throw, so that case also
                // ends in the catch.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception ex) {

                // Every failure collapses to this single sentinel string and its cause is dropped,
                // whether it is a bad URL, a refused connection or an error status.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // "Error" is the failure sentinel. A body equal to "error" in any case is also treated
            // as failure and reported with a popup.
            if (s.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            // The list is reloaded from offset 0 whether the server accepted the change or not,
            // and the reload starts before the response is parsed.
            data.clear();
            adapter.notifyDataSetChanged();
            getData(0);

            Gson gson = new Gson();
            NetworkResponse networkResponse = gson.fromJson(s, NetworkResponse.class);

            // showTopSnack gets 1 for an accepted change and 0 for a rejected one; both cases show
            // the server's message.
            if (networkResponse.result) {
                showTopSnack(1, networkResponse.message);
            } else {
                showTopSnack(0, networkResponse.message);
            }


        }
    }

    /**
     * Posts a cancellation built by createDialogCancel or cancelService, then refreshes the list.
     * Its request and response handling matches ChangeServiceStatusTask, except for the HTTP
     * method.
     */
    class CancelServiceTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept-Language", DbManager.newInstance(ServiceManagementActivity.this).getLanguageRequest());
                con.setDoOutput(true);

                try (OutputStream os = con.getOutputStream()) {
                    byte[] input = strings[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                System.out.println(con.getResponseCode());
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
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

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("Error")) {
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            data.clear();
            adapter.notifyDataSetChanged();
            getData(0);

            Gson gson = new Gson();
            NetworkResponse networkResponse = gson.fromJson(s, NetworkResponse.class);

            // Unlike the status change, a rejected cancel is shown as a popup rather than a snack.
            if (networkResponse.result) {
                showTopSnack(1, networkResponse.message);
            } else {
                showPopup(networkResponse.message, 3);
            }


        }
    }

    /**
     * Posts a list page request and appends the returned rows. It is the only place where data
     * gains items.
     */
    class GetServiceRequestedTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept-Language", DbManager.newInstance(ServiceManagementActivity.this).getLanguageRequest());
                con.setDoOutput(true);

                try (OutputStream os = con.getOutputStream()) {
                    byte[] input = strings[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                System.out.println(con.getResponseCode());
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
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

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The spinner is stopped before any branch, so both the error path and the success
            // path end it.
            refreshLayout.setRefreshing(false);
            if (s.equalsIgnoreCase("Error")) {
                // On a transport failure the rows already loaded stay in place; the empty view
                // appears only if nothing had been loaded yet.
                emptyDataView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                showPopup(getString(R.string.noti_internet_error), 3);
                return;
            }
            Gson gson = new Gson();
            GetServiceRequestedResponse networkResponse = gson.fromJson(s, GetServiceRequestedResponse.class);

            if (networkResponse.result) {
                // Rows are appended, not replaced, so each page extends the list; a full reload
                // must clear data beforehand.
                data.addAll(networkResponse.data.list);
                adapter.notifyDataSetChanged();
            } else {
                // A rejected request shows the server's message and leaves the current rows
                // untouched.
                showPopup(networkResponse.message, 3);
            }
            emptyDataView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds each service request row and wires its confirm, cancel and detail buttons back into
     * the enclosing activity.
     */
    class ServiceManagementAdapter extends RecyclerView.Adapter<ServiceManagementAdapter.ViewHolder> {

        Context mContext;
        List<GetServiceRequestedDTO> data;

        public ServiceManagementAdapter(List<GetServiceRequestedDTO> _data) {
            this.data = _data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_request, parent, false);
            // The inflating context is kept for binding, where it is used to format dates, dial
            // the phone and start detail activities.
            mContext = parent.getContext();
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GetServiceRequestedDTO dto = data.get(position);

            // Status 7 hides both buttons. Status 2 shows confirm, except when the row is overdue
            // and its apiLinkType is not 1 or 2, where cancel is shown instead. Any other status
            // shows cancel only. For example, status 2, overdue, type 3 shows cancel, while status
            // 2 and not overdue shows confirm. Each branch sets both visibilities because recycled
            // holders keep the previous row's state.
            if (dto.status==7){
                holder.btnCancel.setVisibility(View.GONE);
                holder.btnConfirm.setVisibility(View.GONE);
            }else if (dto.status == 2) {
                if (dto.isOverdue) {
                    if (dto.apiLinkType == 2 || dto.apiLinkType == 1) {
                        holder.btnConfirm.setVisibility(View.VISIBLE);
                        holder.btnCancel.setVisibility(View.GONE);
                    } else {
                        holder.btnConfirm.setVisibility(View.GONE);
                        holder.btnCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.btnConfirm.setVisibility(View.VISIBLE);
                    holder.btnCancel.setVisibility(View.GONE);
                }
            }
            else {
                holder.btnConfirm.setVisibility(View.GONE);
                holder.btnCancel.setVisibility(View.VISIBLE);
            }

            holder.sdvAvatar.setImageURI(dto.avatar);
            holder.tvBuildingInfo.setText(String.format("%1$s - %2$s", dto.listingModelCode, dto.buildingName));

            holder.tvResidentName.setText(dto.userRequestName);
            holder.tvServiceName.setText(dto.serviceName);
            // A null color falls back to a fixed light shade. A non-null value must be a string
            // that Color.parseColor accepts, such as #RRGGBB, or binding throws.
            holder.cvStatus.setCardBackgroundColor(Color.parseColor(dto.statusColor != null ? dto.statusColor : "#B3EBF2"));
            holder.tvStatus.setText(dto.statusName);
            holder.tvOverdue.setVisibility(dto.isOverdue ? View.VISIBLE : View.GONE);
            holder.tvPhone.setText(dto.phone);
            // Tapping the phone number hands it to Utils.callPhone along with the stored context.
            holder.tvPhone.setOnClickListener(v -> {
                Utils.callPhone(dto.phone, mContext);
            });
            holder.tvRegDate.setText(Utils.getDateTimeFormat(mContext, dto.createdDate, false));


            // Listeners are set again on every bind, replacing the previous row's, so each closure
            // captures the dto at this position.
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotiTwoButtonDialogFragmentV2 notiTwoButtonDialogFragment = NotiTwoButtonDialogFragmentV2
                            .newInstance(
                                    getString(R.string.ask_confirm_service),
                                    getString(R.string.do_you_want_confirm_service, "<b>" + dto.userRequestName + "</b>"),
                                    getString(R.string.confirm),
                                    1, new NotiTwoButtonDialogFragmentV2.AcceptListenerV2(
                                    ) {

                                        @Override
                                        public void onAcceptListener() {


                                            Gson gson = new Gson();
                                            ChangeServiceStatusRequest request = new ChangeServiceStatusRequest();
                                            request.serviceRequestId = dto.serviceRequestId;
                                            request.serviceType = dto.apiLinkType;

                                            // Types 1, 2 and 3 send statusId 1, and any other type
                                            // sends 3; a type 4 request confirmed here is
                                            // therefore sent with statusId 3.
                                            if (dto.apiLinkType == 1
                                                    || dto.apiLinkType == 2
                                                    || dto.apiLinkType == 3) {
                                                request.statusId = 1;
                                            } else {
                                                request.statusId = 3;
                                            }

                                            request.reason = "";

                                            // The approval time is the device clock, in
                                            // milliseconds since the epoch, at the moment the user
                                            // accepts.
                                            request.approvedDate = System.currentTimeMillis();
                                            String requestJson = gson.toJson(request);
                                            new ChangeServiceStatusTask().execute(Utils.getPMCUrl(ServiceManagementActivity.this, "service-request/change-status"), requestJson);

                                            //change status
                                        }
                                    });

                    notiTwoButtonDialogFragment.show(getSupportFragmentManager(), "ask_confirm_fragment");


                }
            });

            // Cancel does not open its dialog directly: it first fetches the detail, and the
            // dialog appears only after that call succeeds.
            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getServiceDetailData(dto);


                }
            });

            // Type 1 opens the parking detail screen and any other type opens the generic one.
            // Both receive the same extras, including the status and the overdue flag.
            holder.itemView.findViewById(R.id.btnDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (dto.apiLinkType == 1) {
                        intent = new Intent(mContext, ParkingServiceDetailActivity.class);
                    } else {
                        intent = new Intent(mContext, ServiceDetailActivity.class);
                    }
                    intent.putExtra("serviceRequestId", dto.serviceRequestId);
                    intent.putExtra("apiLinkType", dto.apiLinkType);
                    intent.putExtra("residentName", dto.userRequestName);
                    intent.putExtra("status", dto.status);
                    intent.putExtra("isOverdue", dto.isOverdue);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so the count drops to 0 as soon as the activity clears data.
            return data.size();
        }

        /**
         * Holds a row's views, looked up once per inflated item so binding does not repeat
         * findViewById for them. btnDetail is not held here and is looked up on each bind instead.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView sdvAvatar;
            AppTextView tvResidentName, tvServiceName, tvStatus, tvBuildingInfo, tvRegDate, tvOverdue, tvPhone;
            AppButton btnCancel, btnConfirm;
            CardView cvStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                sdvAvatar = itemView.findViewById(R.id.sdvAvatar);
                btnCancel = itemView.findViewById(R.id.btnCancel);
                btnConfirm = itemView.findViewById(R.id.btnConfirm);
                tvResidentName = itemView.findViewById(R.id.tvResidentName);
                tvServiceName = itemView.findViewById(R.id.tvServiceName);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvBuildingInfo = itemView.findViewById(R.id.tvBuildingInfo);
                tvRegDate = itemView.findViewById(R.id.tvRegDate);
                tvOverdue = itemView.findViewById(R.id.tvOverdue);
                tvPhone = itemView.findViewById(R.id.tvPhone);
                cvStatus = itemView.findViewById(R.id.cvStatus);

            }
        }
    }
}
