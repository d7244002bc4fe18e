/*
 * Shows a paged, filterable list of feedback items for the logged-in user by POSTing a JSON filter
 * to the feedback/filter endpoint. When the view is created, users at level 8888 load at once with
 * no building, while other users first fetch buildings and use the first one's id as the building
 * filter. The filter values live in fields that showFilterScreen sends to the filter activity and
 * onActivityResult reads back. Each filter change, pull to refresh or closed reply dialog clears
 * the list and reloads page 0, and scrolling asks for further pages that are appended to the same
 * list.
 */
package vn.alralin.pama.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import vn.alralin.pama.activities.FeedbackDetailActivity;
import vn.alralin.pama.activities.FilterFeedbackActivity;
import vn.alralin.pama.adapters.ManageFeedbackAdapter;
import vn.alralin.pama.adapters.ManageFeedbackMoAdapter;
import vn.alralin.pama.base.EndlessRecyclerViewScrollListenerV2;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.feedback.BuildingsListDTO;
import vn.alralin.pama.models.feedback.BuildingsResponse;
import vn.alralin.pama.models.feedback.FilterFeedbackResponse;
import vn.alralin.pama.models.feedback.GetFeedbackItem;
import vn.alralin.pama.models.request.FilterFeedbackRequest;
import vn.alralin.pama.models.request.PagingRequest;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;

/**
 * Implements the item-tap, quick-reply and reply-dismiss callbacks so the adapters and the reply
 * dialog can call back into this fragment.
 */
public class ManageFeedbackFragment extends BaseFragmentV2 implements ManageFeedbackAdapter.ITouchFeedbackItem, ManageFeedbackMoAdapter.ITouchQuickReply, ReplyFeedbackDialogFragment.OnDismissReplyDialog {

    RecyclerView rvListFeedback;
    View emptyDataView;
    PMUser userLogin;
    SwipeRefreshLayout refreshLayout;
    EndlessRecyclerViewScrollListenerV2 scrollListener;
    ManageFeedbackAdapter adapter;
    ManageFeedbackMoAdapter moAdapter;

    /**
     * A value of 0 means no building filter, and loadFeedback then sends the id as null.
     */
    int buildingId;
    /**
     * The filter fields start empty and are replaced together from the filter activity's result;
     * every feedback request carries them.
     */
    String fromDate = "";
    String toDate = "";
    String listingName = "";
    String feedbackTypeId = "";
    String feedbackStatusId = "";
    /**
     * The same list object is passed to whichever adapter is built; it is changed in place and
     * that adapter is then notified, so the field must not be reassigned.
     */
    List<GetFeedbackItem> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_manage_feeback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check of level against 8888 decides both the adapter type and whether the buildings
        // lookup runs; later code repeats the same check to pick which adapter to notify.
        userLogin = DbManager.newInstance(getActivity()).getCurrentLoginUser();
        rvListFeedback = view.findViewById(R.id.rvListFeedback);
        emptyDataView = view.findViewById(R.id.emptyDataView);
        data = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvListFeedback.setLayoutManager(layoutManager);
        if (userLogin.level == 8888) {
            moAdapter = new ManageFeedbackMoAdapter(data, this);
            rvListFeedback.setAdapter(moAdapter);
        } else {
            adapter = new ManageFeedbackAdapter(this, data);
            rvListFeedback.setAdapter(adapter);
        }
        // Each page index from onLoadMore goes straight to loadFeedback.
        scrollListener = new EndlessRecyclerViewScrollListenerV2(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadFeedback(page);
            }
        };
        rvListFeedback.addOnScrollListener(scrollListener);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because RequestTask appends its results rather than
                // replacing them.
                clearFeedbackList();
                loadFeedback(0);
            }
        });
        // A status of 0 shows the error popup and sends no request, so the list stays empty until
        // a pull to refresh.
        if (NetworkUtil.getConnectivityStatus(getContext()) == 0) {
            showPopupDefault(getString(R.string.noti_internet_error), 3);
        } else {
            if (userLogin.level == 8888) {
                buildingId = 0;
                loadFeedback(0);
            } else {
                // Users not at level 8888 get feedback only after RequestBuildingTask has picked a
                // building.
                new RequestBuildingTask().execute(Utils.getPMCUrl(getActivity(), "buildings"));
            }
        }
    }

    public void showFilterScreen(){
        Intent intent = new Intent(getActivity(), FilterFeedbackActivity.class);
        // The current filter goes out as extras so the filter screen can start from it;
        // onActivityResult reads the same keys back.
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("feedbackTypeId", feedbackTypeId);
        intent.putExtra("feedbackStatusId", feedbackStatusId);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        intent.putExtra("listingName", listingName);
        startActivityForResult(intent, 1001);
    }

    private void clearFeedbackList() {
        // The scroll listener is reset together with emptying the list, so paging starts over with
        // the next page-0 load.
        scrollListener.reset(0, true);
        data.clear();
        if (userLogin.level == 8888)
            moAdapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetChanged();
    }

    public void showPopupDefault(String msg, int status) {
        NotiDialogFragment fragment = NotiDialogFragment.newInstance(msg, status);
        if (!fragment.isVisible()) {
            fragment.show(getFragmentManager(), "dialog_default_view");
        }
    }

    /**
     * Builds the filter body and starts RequestTask, whose result is appended later in
     * onPostExecute. For page 2 the body has limit 20 and offset 2, because the page index itself
     * is sent as the offset.
     */
    private void loadFeedback(int page) {
        Gson gson = new Gson();
        FilterFeedbackRequest request = new FilterFeedbackRequest();
        PagingRequest paging = new PagingRequest();
        paging.limit = 20;
        paging.offset = page;
        request.paging = paging;
        request.fromDate = fromDate;
        request.toDate = toDate;
        // A building id of 0 becomes null, which Gson leaves out of the JSON by default, so no
        // building filter is sent.
        request.buildingId = buildingId == 0 ? null : buildingId;
        request.userGroupId = userLogin.groupId;
        // The company id falls back to 0 when the user has no client.
        request.userCompanyId = userLogin.client != null ? userLogin.client.centerId : 0;
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(3);
        list.add(4);
        list.add(5);
        list.add(6);
        request.arrayUserApplicationId = list;
        request.feedbackTypeId = feedbackTypeId;
        request.feedbackStatusId = feedbackStatusId;
        request.listingName = listingName;
        // The single search text is sent as both the listing name and the resident name.
        request.residentName = listingName;
        String params = gson.toJson(request);
        new RequestTask().execute(Utils.getPMCUrl(getContext(), "feedback/filter"), params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are applied only for request 1001 with RESULT_OK; a cancelled filter screen
        // leaves the current list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A missing buildingId extra defaults to 0, which means no building filter.
            buildingId = data.getIntExtra("buildingId", 0);
            feedbackTypeId = data.getStringExtra("feedbackTypeId");
            feedbackStatusId = data.getStringExtra("feedbackStatusId");
            fromDate = data.getStringExtra("fromDate");
            toDate = data.getStringExtra("toDate");
            listingName = data.getStringExtra("listingName");
            clearFeedbackList();
            loadFeedback(0);
        }
    }

    @Override
    public void touchFeedbackItem(GetFeedbackItem selectedItem) {
        Intent intent = new Intent(getActivity(), FeedbackDetailActivity.class);
        intent.putExtra("feedbackId", selectedItem.feedbackId);
        startActivity(intent);
    }

    @Override
    public void touchReply(GetFeedbackItem getFeedbackItem) {
        // Any dialog already tagged dialogReply is removed in the same transaction before the new
        // one is shown, so only one stays open; the back-stack entry lets Back pop it.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag("dialogReply");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ReplyFeedbackDialogFragment fragment = new ReplyFeedbackDialogFragment();
        // The fields are set directly before show, and the dialog calls onDismiss through this
        // reference.
        fragment.onDissmissReplyDialog = this;
        fragment.feedbackId = getFeedbackItem.feedbackId;
        fragment.feedbackStatusId = getFeedbackItem.feedbackStatusId;
        fragment.taskStatus = getFeedbackItem.taskStatus;
        fragment.show(ft, "dialogReply");
    }

    @Override
    public void onDismiss(String msg) {
        // After the reply dialog closes, the message is shown and the list is reloaded from page 0
        // so the changed item is fetched again.
        showTopSnack(1, msg);
        clearFeedbackList();
        loadFeedback(0);
    }

    class RequestTask extends AsyncTask<String, String, String> {

        /**
         * Sends uri[1] as a UTF-8 JSON body to the URL in uri[0] and returns the response text.
         * Any exception returns the string Error, including an error status whose getInputStream
         * throws.
         */
        @Override
        protected String doInBackground(String... uri) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(uri[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                // Accept-Language comes from the stored language setting.
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(getContext()).getLanguageRequest());
                conn.setDoOutput(true);
                try(OutputStream os = conn.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                int responseCode=conn.getResponseCode();
                System.out.println(responseCode);
                try(BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    // Lines are trimmed and joined with no separator, which Gson still parses
                    // because whitespace between JSON tokens is optional.
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            }catch (Exception e){
                return "Error";
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure only the spinner is stopped; the list and the empty view keep their
            // state.
            if (result.equalsIgnoreCase("Error")) {
                refreshLayout.setRefreshing(false);
                return;
            }
            FilterFeedbackResponse entity = new Gson().fromJson(result, FilterFeedbackResponse.class);
            // A response with no data appends nothing; results are appended, so each page makes
            // the list longer.
            data.addAll(entity.data == null ? new ArrayList<>() : entity.data.list);
            if (userLogin.level == 8888)
                moAdapter.notifyDataSetChanged();
            else
                adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            // The empty view follows the total size after appending, not the size of this page.
            if (data.size() == 0)
                emptyDataView.setVisibility(View.VISIBLE);
            else
                emptyDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the building list with a fixed filter body and uses the first building as the
     * feedback filter.
     */
    class RequestBuildingTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                URL url = new URL(uri[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                Gson gson = new Gson();
                FilterFeedbackRequest request = new FilterFeedbackRequest();
                PagingRequest paging = new PagingRequest();
                paging.limit = 10;
                paging.offset = 0;
                request.paging = paging;
                // These fixed date values are used only for this lookup and are not stored in the
                // filter fields.
                request.fromDate = "1578934800000";
                request.toDate = "1582131600000";
                request.userGroupId = userLogin.groupId;
                request.userCompanyId = userLogin.client != null ? userLogin.client.centerId : 0;
                request.feedbackTypeId = "";
                request.feedbackStatusId = "";
                request.listingName = "";
                request.residentName = "";
                String params = gson.toJson(request);
                try(OutputStream os = conn.getOutputStream()) {
                    byte[] input = params.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                int responseCode=conn.getResponseCode();
                System.out.println(responseCode);
                try(BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            }catch (Exception e){
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed lookup shows the network error popup, and no feedback is loaded.
            if (result.equalsIgnoreCase("Error")) {
                showPopupDefault(getString(R.string.noti_internet_error), 3);
                return;
            }
            BuildingsResponse response = new Gson().fromJson(result, BuildingsResponse.class);
            // A null response, null data or null list all count as no buildings, which shows the
            // empty view.
            List<BuildingsListDTO> list = response == null || response.data == null ? null : response.data.list;
            if (list == null || list.isEmpty()) {
                emptyDataView.setVisibility(View.VISIBLE);
                return;
            }
            // Only the first building's id is kept; showFilterScreen later passes it on as the
            // current filter.
            buildingId = list.get(0).buildingId;
            loadFeedback(0);
        }
    }
}
