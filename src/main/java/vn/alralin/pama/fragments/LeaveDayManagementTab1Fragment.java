/*
 * Lists the current user's leave history and opens a detail screen for a tapped entry.
 * onViewCreated sets up the list and starts a load; a pull to refresh clears the list and loads
 * again. getLeavingList builds a JSON body and hands it to GetLeavingListTask, which posts it on a
 * background thread and returns the raw body or the string "Error". onPostExecute stops the
 * spinner and appends the parsed entries to dataAdapter, the same list the adapter displays, or
 * shows the empty view.
 */
package vn.alralin.pama.fragments;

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
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.adapters.LeaveDayAdapter;
import vn.alralin.pama.base.OnItemClickListener;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.LeavingDTO;
import vn.alralin.pama.models.leaving.LeavingListResponse;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;

public class LeaveDayManagementTab1Fragment extends BaseFragmentV2
        implements OnItemClickListener {

    RecyclerView rvList;

    /**
     * Passed to the adapter as its data; changes here are followed by notifyDataSetChanged or by
     * building a new adapter.
     */
    List<LeavingDTO> dataAdapter = new ArrayList<>();
    LeaveDayAdapter adapter;
    View emptyDataView;
    SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leave_day_management_tab1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvList = view.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The field outlives the view, so entries from a previous view are dropped before a new
        // adapter wraps the list.
        dataAdapter.clear();
        adapter = new LeaveDayAdapter(dataAdapter, this, LeaveDayAdapter.LEAVE_HISTORY);
        rvList.setAdapter(adapter);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyDataView = view.findViewById(R.id.emptyDataView);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataAdapter.clear();
                adapter.notifyDataSetChanged();
                getLeavingList();
            }
        });

        // Shows the spinner for the first load; it is turned off when the load ends or is skipped.
        refreshLayout.setRefreshing(true);
        getLeavingList();
    }

    @Override
    public void onItemViewClick(View v, int pos) {
        Intent intent = new Intent(getActivity(), LeaveDayDetailActivity.class);
        // pos indexes dataAdapter, the list the adapter was built with.
        intent.putExtra("leaving_id", dataAdapter.get(pos).leavingId);
        startActivity(intent);
    }

    void getLeavingList() {
        // Read before the connectivity check; user.userId is dereferenced below, so a logged-in
        // user is expected.
        PMUser user = DbManager.newInstance(getActivity()).getCurrentLoginUser();

        // A status of 0 is treated as no connection: a popup is shown and the spinner stopped
        // without starting a task.
        if (NetworkUtil.getConnectivityStatus(getActivity()) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            refreshLayout.setRefreshing(false);
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("requestedBy", user.userId);

            JsonObject paging = new JsonObject();
            // One page of at most 1000 entries from offset 0; no further pages are requested.
            paging.addProperty("limit", 1000);
            paging.addProperty("offset", 0);
            jsonObject.add("paging", paging);

            Gson gson = new Gson();

            GetLeavingListTask task = new GetLeavingListTask();
            // The task receives the URL as uri[0] and the JSON body as uri[1].
            task.execute(Utils.getPMCUrl(getActivity(), "leaving/list"), gson.toJson(jsonObject));
        }
    }

    class GetLeavingListTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {

            try {
                URL url = new URL(uri[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(getActivity()).getLanguageRequest());

                conn.setDoOutput(true);

                // The request body is fully written and the stream closed before the response is
                // read.
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // getInputStream throws for HTTP error statuses, which lands in the catch below
                // and returns "Error".
                try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {

                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined with no separator; in JSON a line break can
                        // only sit between tokens, so this drops only whitespace.
                        response.append(responseLine.trim());
                    }

                    return response.toString();


                } catch (Exception e) {
                    return "Error";
                }


            } catch (Exception e) {
                return "Error";
            }

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            refreshLayout.setRefreshing(false);

            // Any body equal to "error" ignoring case is taken as a failure; the spinner is
            // already stopped either way.
            if (s.equalsIgnoreCase("Error")) {
                // Request failed; the list is left as it is
            } else {
                Gson gson = new Gson();
                LeavingListResponse response = gson.fromJson(s, LeavingListResponse.class);


                // A missing data object, a missing list or an empty list all show the empty view.
                if (response.data != null && response.data.list != null && !response.data.list.isEmpty()) {
                    emptyDataView.setVisibility(View.GONE);

                    // Appends; the list is cleared before each load starts.
                    dataAdapter.addAll(response.data.list);

                    adapter.notifyDataSetChanged();
                } else {
                    emptyDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
