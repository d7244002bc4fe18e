/*
 * Shows a pull-to-refresh list of residents fetched by POSTing JSON to the
 * residents/list/new-account endpoint. The data field and the adapter share one ArrayList, so the
 * activity changes it in place and then notifies the adapter. Loading starts in onResume,
 * including the first start, and on each swipe refresh. getData checks connectivity and then runs
 * GetActiveListTask. Its background step returns the raw body or the string Error, and its
 * onPostExecute parses the body with Gson, refills the list and toggles the empty view.
 */
package vn.alralin.pama.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.ActiveTapAccountAdapter;
import vn.alralin.pama.models.active_tap_account.GetResidentActiveDTO;
import vn.alralin.pama.models.active_tap_account.GetResidentActiveRequest;
import vn.alralin.pama.models.active_tap_account.GetResidentActiveResponse;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;

public class ActiveTapAccountActivity extends BaseActivityV2 {

    private Toolbar toolbar;
    private TextView mTitle;
    RecyclerView rvList;
    SwipeRefreshLayout refreshLayout;
    View emptyDataView;

    List<GetResidentActiveDTO> data = new ArrayList<>();

    /**
     * The adapter gets this same list object cast to ArrayList, so data must stay an ArrayList and
     * be changed in place, never replaced.
     */
    ActiveTapAccountAdapter adapter = new ActiveTapAccountAdapter((ArrayList<GetResidentActiveDTO>) data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_tap_account);

        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(vn.alralin.pama.R.id.toolbar_title);
        mTitle.setText(getString(vn.alralin.pama.R.string.active_tap));
        mTitle.setAllCaps(false);

        rvList = findViewById(R.id.rvList);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyDataView = findViewById(R.id.emptyDataView);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the fetch empties the list at once, so stale rows
                // are not shown while the request runs.
                data.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        data.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getData() {
        // A connectivity status of 0 skips the request: the refresh spinner is stopped and the
        // internet error popup is shown instead.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            refreshLayout.setRefreshing(false);
            showPopup(getString(R.string.noti_internet_error), 3);
        } else {
            new GetActiveListTask().execute(Utils.getPMCUrl(this, "residents/list/new-account"));
        }
    }

    /**
     * Runs the network call off the UI thread and hands the body, or the literal Error, to
     * onPostExecute on the UI thread.
     */
    class GetActiveListTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                URL url = new URL(uri[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                // For POST only - START
                con.setDoOutput(true);
                Gson gson = new Gson();
                GetResidentActiveRequest request = new GetResidentActiveRequest();
                Random r = new Random();
                int randomNumber = r.nextInt(2);
                // The body sent has buildingId null and onlyNew true; Gson omits null fields by
                // default when serializing.
                request.buildingId = null;
                request.onlyNew = true;
                String jsonInputString = gson.toJson(request);
                try (OutputStream os = con.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                // For POST only - END
                int responseCode = con.getResponseCode();
                System.out.println(responseCode);
                // A 4xx or 5xx status makes getInputStream throw, which lands in the catch.
                // Otherwise each line is trimmed and joined with no separator into one compact
                // string for Gson.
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
                // Any exception, from URL parsing to I/O, collapses to the literal Error, which
                // onPostExecute checks case-insensitively.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            refreshLayout.setRefreshing(false);
            // On Error the list is left as it is and only the empty view is shown.
            if (result.equalsIgnoreCase("Error")) {
                emptyDataView.setVisibility(View.VISIBLE);
            } else {
                Gson gson = new Gson();

                GetResidentActiveResponse response = gson.fromJson(result, GetResidentActiveResponse.class);
                // Clearing again drops any rows added since the request started. The list is
                // refilled only when both data and data.list are non-null.
                data.clear();
                if (response.data != null && response.data.list != null) {
                    data.addAll(response.data.list);
                }

                adapter.notifyDataSetChanged();
                // The empty view follows the final list size: zero rows shows it, three rows hides
                // it.
                if (data.size() == 0) {
                    emptyDataView.setVisibility(View.VISIBLE);
                } else {
                    emptyDataView.setVisibility(View.GONE);
                }
            }
        }
    }
}
