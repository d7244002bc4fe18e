/*
 * Shows leave requests awaiting approval in a list, loaded by POSTing a JSON filter to the
 * "leaving/approver-filter" endpoint on a background task. The filter is four fields (status,
 * employee, from date, to date) that the filter screen sets through the result for request 102.
 * Every load sends the current values of those fields. A pull to refresh, an OK result from the
 * filter screen or an OK result from the detail screen (request 103) each call getLeavingList
 * again. The task returns the raw response text, or the literal "Error", and onPostExecute parses
 * it and refills the list that the adapter displays.
 */
package vn.alralin.pama.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.FilterLeaveDayActivity;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.adapters.LeaveDayAdapter;
import vn.alralin.pama.base.OnItemClickListener;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.LeavingDTO;
import vn.alralin.pama.models.leaving.LeavingListResponse;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;

public class LeaveDayManagementTab2Fragment extends BaseFragmentV2 implements OnItemClickListener {
    View emptyDataView;
    PMUser pmUser;
    RecyclerView rvList;
    LeaveDayAdapter adapter;
    /**
     * The adapter holds this same list instance, so the code clears it and refills it in place and
     * then calls notifyDataSetChanged, instead of assigning a new list.
     */
    List<LeavingDTO> dataAdapter = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;

    /**
     * Zero means no filter: getLeavingList leaves out "statusId" or "leavingUserId" when its value
     * is 0.
     */
    int selectedStatusId, selectedEmpId;
    /**
     * Epoch milliseconds, where 0 means unset; getLeavingList sends both bounds as soon as either
     * one is non-zero.
     */
    long selectedFromDate, selectedToDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The logged-in user is read from the local cache before the layout is inflated.
        pmUser = DbManager.newInstance(getActivity()).getCurrentLoginUser();
        return inflater.inflate(R.layout.fragment_leave_day_management_tab2, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvList = view.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is the click listener, so taps on rows arrive in onItemViewClick.
        adapter = new LeaveDayAdapter(dataAdapter, this, LeaveDayAdapter.LEAVE_MANAGEMENT);
        rvList.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyDataView = view.findViewById(R.id.emptyDataView);

        view.findViewById(R.id.tvFilter).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FilterLeaveDayActivity.class);
            intent.putExtra("selected_status_id", selectedStatusId);
            intent.putExtra("selected_employee_id", selectedEmpId);

            // With no range chosen yet, both bounds default to today, so the filter screen opens
            // on a one-day range; the defaults stay in the fields and are sent by later loads even
            // if the filter screen is cancelled.
            if (selectedFromDate == 0 || selectedToDate == 0) {
                Calendar currentDate = Calendar.getInstance();
                selectedFromDate = Utils.convertMillisecondFromDateComponent(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
                selectedToDate = Utils.convertMillisecondFromDateComponent(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
            }

            intent.putExtra("selected_from_date", selectedFromDate);
            intent.putExtra("selected_to_date", selectedToDate);

            // Request code 102 marks this result as the filter choice in onActivityResult.
            startActivityForResult(intent, 102);
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Old rows are removed at once so stale data is not shown while the reload runs.
                dataAdapter.clear();
                adapter.notifyDataSetChanged();
                getLeavingList();
            }
        });

        // The spinner is turned off either by onPostExecute or by the offline branch of
        // getLeavingList.
        refreshLayout.setRefreshing(true);
        getLeavingList();
    }

    @Override
    public void onItemViewClick(View v, int position) {
        Intent intent = new Intent(getActivity(), LeaveDayDetailActivity.class);
        intent.putExtra("for_approve", true);
        // The position indexes dataAdapter directly, because it is the list the adapter shows.
        intent.putExtra("leaving_id", dataAdapter.get(position).leavingId);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter result overwrites all four fields, and any missing extra becomes 0, which means
        // no filter.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            selectedStatusId = data.getIntExtra("selected_status_id", 0);
            selectedEmpId = data.getIntExtra("selected_employee_id", 0);
            selectedFromDate = data.getLongExtra("selected_from_date", 0);
            selectedToDate = data.getLongExtra("selected_to_date", 0);

            getLeavingList();
        }
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            getLeavingList();
        }
    }

    void getLeavingList() {
        // A connectivity status of 0 is treated as offline: popup type 3 is shown, the spinner
        // stops and no request is sent.
        if (NetworkUtil.getConnectivityStatus(getActivity()) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            refreshLayout.setRefreshing(false);
            return;
        }

        JsonObject objectLiving = new JsonObject();
        if (selectedStatusId != 0) {
            objectLiving.addProperty("statusId", selectedStatusId);
        }

        if (selectedEmpId != 0) {
            objectLiving.addProperty("leavingUserId", selectedEmpId);
        }

        // Example: from 0 and to 1700000000000 still sends both, with fromDate 0.
        if (selectedFromDate != 0 || selectedToDate != 0) {
            objectLiving.addProperty("fromDate", selectedFromDate);
            objectLiving.addProperty("toDate", selectedToDate);
        }

        JsonObject pagingObject = new JsonObject();
        // Only one page is requested: up to 1000 rows starting at offset 0.
        pagingObject.addProperty("limit", 1000);
        pagingObject.addProperty("offset", 0);
        objectLiving.add("paging", pagingObject);

        Gson gson = new Gson();
        // The task receives the URL as uri[0] and the JSON body as uri[1].
        new GetLeavingListTask().execute(Utils.getPMCUrl(getActivity(), "leaving/approver-filter"), gson.toJson(objectLiving));
    }

    class GetLeavingListTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... uri) {
            String response;
            try {
                URL url = new URL(uri[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                // The request language comes from the cached language setting.
                con.setRequestProperty("Accept-Language", DbManager.newInstance(getActivity()).getLanguageRequest());

                con.setDoOutput(true);
                try (OutputStream os = con.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // getInputStream throws for an HTTP error status, so such responses end up in the
                // catch below.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = br.readLine()) != null)
                        responseStrBuilder.append(inputStr.trim());
                    response = responseStrBuilder.toString();
                }
                return response;
            } catch (Exception ex) {
                // Any failure, whether a bad URL, an I/O error or an error status, becomes the
                // literal "Error" that onPostExecute checks for.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The spinner stops on every outcome, including errors.
            refreshLayout.setRefreshing(false);
            // On error the rows already shown stay as they are and no message is shown.
            if (result.equalsIgnoreCase("Error")) return;

            Gson gson = new Gson();
            LeavingListResponse response = gson.fromJson(result, LeavingListResponse.class);
            // A missing data object, a missing list or an empty list all clear the rows and show
            // the empty view.
            if (response.data == null || response.data.list == null || response.data.list.isEmpty()) {
                dataAdapter.clear();
                adapter.notifyDataSetChanged();
                emptyDataView.setVisibility(View.VISIBLE);
                return;
            }
            dataAdapter.clear();
            emptyDataView.setVisibility(View.GONE);
            dataAdapter.addAll(response.data.list);
            adapter.notifyDataSetChanged();
        }
    }

}
