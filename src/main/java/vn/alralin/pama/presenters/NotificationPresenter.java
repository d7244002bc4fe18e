/*
 * Shows the logged-in user's notifications page by page and keeps the list and the unread badge
 * current. Two AsyncTask subclasses fetch the first page and later pages. Each POSTs a JSON body
 * of userId, limit and offset to the same paging endpoint. The badge count and mark-as-read calls
 * go through NetworkService as RxJava streams added to the composite disposable. Each first-page
 * result sets totalPage, which loadMoreData later reads to decide whether to fetch another page.
 * Between attachView and detachView the presenter listens on EventBus, and each NotiBadgeEvent
 * reloads the first page.
 */
package vn.alralin.pama.presenters;

import android.os.AsyncTask;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.models.BadgeNoti;
import vn.alralin.pama.models.Empty;
import vn.alralin.pama.models.GetNotificationResponse;
import vn.alralin.pama.models.PMNotificationEnt;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.NotificationView;

public class NotificationPresenter extends BaseDataPresenter<PMNotificationEnt, NotificationView> {
    /**
     * Number of pages the server reports, set only by a first-page result that arrives while the
     * view is attached; it stays 0 until then, which makes loadMoreData turn down every offset.
     */
    public int totalPage = 0;

    // pages hold 30 notifications each
    private void setTotalPages(int totalCount){
        if(totalCount % Constants.PAGE_SIZE == 0){
            totalPage = totalCount / Constants.PAGE_SIZE;
        }else{
            totalPage = (totalCount / Constants.PAGE_SIZE) + 1;
        }
    }

    @Override
    public void onNewViewStateInstance() {
    }

    @Override
    public void attachView(NotificationView view) {
        // Registration comes after super.attachView so that an event delivered straight away
        // already finds the view attached.
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering before the view is detached stops badge events from reloading data once
        // the view is gone; attachView and detachView must stay paired, since each registers or
        // unregisters exactly once.
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTotalBadge(NotiBadgeEvent notiBadgeEvent){
        if(isViewAttached()){
            loadData(false);
        }
    }

    @Override
    public void loadData(boolean isSwipeToRefresh) {
        if (isViewAttached()) {
            // Builds the first-page request, offset 0 and limit PAGE_SIZE, for the user cached in
            // DbManager; isSwipeToRefresh does not change the request.
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", pmUser.userId);
            jsonObject.addProperty("limit", Constants.PAGE_SIZE);
            jsonObject.addProperty("offset", 0);
            Gson gson = new Gson();
            GetNotificationTask task = new GetNotificationTask();
            String url = Utils.getPMCUrl(getView().getMyContext(), "notificationQueryService/getPagingNotify");
            // The URL and JSON body travel as the task's two string parameters and are read as
            // uri[0] and uri[1] in doInBackground.
            task.execute(url, gson.toJson(jsonObject));
        }
    }


    class GetNotificationTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            URL url;
            String response;
            try {
                url = new URL(uri[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                // The request language comes from the stored setting in DbManager, resolved
                // through the view's context.
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(getView().getMyContext()).getLanguageRequest());
                conn.setDoOutput(true);
                // send POST data
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                // read the response
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder sb = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        sb.append(responseLine.trim());
                    }
                    response = sb.toString();
                }
            } catch (Exception ignored) {
                response = "Error";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(result.equalsIgnoreCase("Error")){
                // A failure is reported to the view, which keeps its current list.
                if (isViewAttached()) {
                    getView().onMessageError(getView().getMyContext().getString(R.string.noti_internet_error));
                }
                return;
            }
            // Gson maps the reply onto GetNotificationResponse; its data field carries both the
            // items and the totalCount used for paging.
            GetNotificationResponse pmRequestResponse = new Gson().fromJson(result, GetNotificationResponse.class);
            if (isViewAttached()) {
                getView().onDisplayData(pmRequestResponse.data);
                getView().showContent();
                // totalPage is recalculated from each first-page reply, so a reload after
                // mark-as-read or a badge event also resets how far paging may go.
                setTotalPages(pmRequestResponse.data.totalCount);
            }
        }
    }

    public void getTotalBadgeNoti(){
        if(isViewAttached()){
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            // The unread count is requested with the user's token and id; subscribing on the io
            // scheduler and observing on the main thread lets onNext update the view directly.
            addCompositeDisposable(NetworkService.getTotalBadgeNoti(pmUser.token, pmUser.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<BadgeNoti>() {
                        @Override
                        public void onNext(BadgeNoti badgeNoti) {
                            getView().showContent();
                            getView().updateTotalBadge(badgeNoti.count);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    public void maskAsReadNoti(int notiId){
        if(isViewAttached()){
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            // On success the badge total and the first page are both fetched again as two separate
            // requests, so the read state shows in both the badge and the list.
            addCompositeDisposable(NetworkService.maskAsReadNoti(pmUser.token, notiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Empty>(){

                        @Override
                        public void onNext(Empty empty) {
                            getTotalBadgeNoti();
                            loadData(false);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }


    @Override
    public void loadMoreData(int offset) {
        if (isViewAttached()) {
            // offset is a page index, not an item offset: with totalPage 3, pages 0 to 2 load,
            // while 3 or more return before the loading indicator is shown.
            if(offset > totalPage - 1){
                return;
            }
            getView().onLoadingMore(true);
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", pmUser.userId);
            jsonObject.addProperty("limit", Constants.PAGE_SIZE);
            // Converts the page index to an item offset; for example, page 2 with a page size of
            // 30 asks for items starting at 60.
            jsonObject.addProperty("offset", Constants.PAGE_SIZE * offset);
            Gson gson = new Gson();
            GetMoreNotificationTask task = new GetMoreNotificationTask();
            String url = Utils.getPMCUrl(getView().getMyContext(), "notificationQueryService/getPagingNotify");
            task.execute(url, gson.toJson(jsonObject));
        }
    }


    class GetMoreNotificationTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            URL url;
            String response;
            try {
                url = new URL(uri[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(getView().getMyContext()).getLanguageRequest());
                conn.setDoOutput(true);
                // send POST data
                try(OutputStream os = conn.getOutputStream()) {
                    byte[] input = uri[1].getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                // read the response
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder sb = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        sb.append(responseLine.trim());
                    }
                    response = sb.toString();
                }
            } catch (Exception ignored) {
                response = "Error";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure only the loading indicator is cleared; unlike the first-page task, no
            // error message is shown.
            if(result.equalsIgnoreCase("Error")){
                if (isViewAttached()) {
                    getView().onLoadingMore(false);
                }
                return;
            }
            GetNotificationResponse pmRequestResponse = new Gson().fromJson(result, GetNotificationResponse.class);
            if (isViewAttached()) {
                (getView()).displayMoreData(pmRequestResponse.data);
                getView().onLoadingMore(false);
            }
        }
    }


}
