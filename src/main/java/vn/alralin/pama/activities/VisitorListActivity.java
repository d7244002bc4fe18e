package vn.alralin.pama.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.VisitorListAdapter;
import vn.alralin.pama.base.EndlessRecyclerViewScrollListenerV2;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.models.request.FilterVisitorsRequest;
import vn.alralin.pama.models.request.GetVisitorsRequest;
import vn.alralin.pama.models.request.PagingRequest;
import vn.alralin.pama.models.visitor.GetVisitorsResponse;
import vn.alralin.pama.models.visitor.VisitorDTO;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;

/**
 * Lists the registered visitors page by page, filtered by apartment code and phone. A row opens
 * the visitor's info.
 */
public class VisitorListActivity extends AppCompatActivity implements VisitorListAdapter.ITouchVisitorItem {
    private static final int LIMIT = 20;

    private Toolbar toolbar;
    private TextView mTitle;
    RecyclerView rvVisitor;
    SwipeRefreshLayout refreshLayout;
    View emptyDataView;
    EditText etModelCode;
    EditText etPhone;
    VisitorListAdapter adapter;
    EndlessRecyclerViewScrollListenerV2 scrollListener;
    List<VisitorDTO> data = new ArrayList<>();
    FilterVisitorsRequest filter = new FilterVisitorsRequest();
    GetVisitorsTask visitorsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.visitor_list));

        etModelCode = findViewById(R.id.etModelCode);
        etPhone = findViewById(R.id.etPhone);
        emptyDataView = findViewById(R.id.emptyDataView);
        rvVisitor = findViewById(R.id.rvVisitor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvVisitor.setLayoutManager(layoutManager);
        adapter = new VisitorListAdapter(this, data);
        rvVisitor.setAdapter(adapter);
        // The page number from the listener becomes a row offset of page * LIMIT.
        scrollListener = new EndlessRecyclerViewScrollListenerV2(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadVisitors(page);
            }
        };
        rvVisitor.addOnScrollListener(scrollListener);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this::reload);
        findViewById(R.id.btnSearch).setOnClickListener(v -> {
            filter.modelCode = etModelCode.getText().toString().trim();
            filter.visitorPhone = etPhone.getText().toString().trim();
            reload();
        });
        refreshLayout.setRefreshing(true);
        loadVisitors(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void touchVisitor(VisitorDTO visitorDTO) {
        Intent intent = new Intent(this, VisitorInfoActivity.class);
        intent.putExtra("selected_visitor", visitorDTO.visitorId);
        startActivity(intent);
    }

    void reload() {
        if (visitorsTask != null) {
            visitorsTask.cancel(true);
        }
        data.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset(0, true);
        loadVisitors(0);
    }

    public void showPopupDefault(String message, int messageType) {
        NotiDialogFragment fragment = NotiDialogFragment.newInstance(message, messageType);
        fragment.show(getSupportFragmentManager(), "dialog_default_view");
    }

    void loadVisitors(int page) {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            refreshLayout.setRefreshing(false);
            showPopupDefault(getString(R.string.noti_internet_error), 3);
            return;
        }
        GetVisitorsRequest request = new GetVisitorsRequest();
        request.paging = new PagingRequest(LIMIT, page * LIMIT);
        request.filter = filter;
        visitorsTask = new GetVisitorsTask();
        visitorsTask.execute(Utils.getPMCUrl(this, "visitor/list"), new Gson().toJson(request));
    }

    /**
     * Posts uri[1] as a UTF-8 JSON body to uri[0]; answers the body, or "Error" on any failure.
     */
    class GetVisitorsTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri[0]).openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(VisitorListActivity.this).getLanguageRequest());
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        response.append(line.trim());
                    }
                    return response.toString();
                }
            } catch (Exception e) {
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            refreshLayout.setRefreshing(false);
            if (result.equalsIgnoreCase("Error")) {
                emptyDataView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                showPopupDefault(getString(R.string.noti_internet_error), 3);
                return;
            }
            GetVisitorsResponse response = new Gson().fromJson(result, GetVisitorsResponse.class);
            if (!"200".equals(response.code)) {
                showPopupDefault(response.message, 3);
                return;
            }
            if (response.data != null && response.data.list != null) {
                data.addAll(response.data.list);
                adapter.notifyDataSetChanged();
            }
            emptyDataView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
