/*
 * Shows a read-only preview of a notification assembled on earlier screens and then sends it to
 * the server. onCreate takes the theme, building label, unit count, photo paths, summary request,
 * channel flag and floor targets from the launching intent, and loadData fills the views from
 * them. When a summary request is present, GetSumaryUseTask posts it and shows how many recipients
 * the chosen channel reaches. Tapping send either uploads resized photos first and turns the
 * returned links into attachments before SendNotificationTask runs, or runs that task directly. A
 * reply with code "200" and true data ends the screen with RESULT_OK and the server message under
 * NOTIFICATION_TOAST_MESSAGE.
 */
package vn.alralin.pama.activities.notification;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivityV2;
import vn.alralin.pama.adapters.HorizontalPhotosAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.common.imagepicker.Image;
import vn.alralin.pama.models.notification.BuildingBlockFloorRequest;
import vn.alralin.pama.models.notification.NotificationAttachmentRequest;
import vn.alralin.pama.models.notification.NotificationTheme;
import vn.alralin.pama.models.notification.ResidentRequest;
import vn.alralin.pama.models.notification.SendNotificationRequest;
import vn.alralin.pama.models.notification.SendNotificationResponse;
import vn.alralin.pama.models.notification.SumaryUseRequest;
import vn.alralin.pama.models.notification.SumaryUseResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.AppUtils;
import vn.alralin.pama.utils.DebugLog;
import vn.alralin.pama.utils.FileUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.utils.WebViewUtil;
import vn.alralin.pama.widgets.AppTextView;

public class SendNoticePreviewActivity extends BaseActivityV2 {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_building)
    AppTextView tvBuilding;

    @BindView(R.id.tv_number_of_resident)
    AppTextView tvNumberOfResidents;
    @BindView(R.id.tv_number_of_unit)
    AppTextView tvNumberOfUnits;
    @BindView(R.id.tv_notification_receiver)
    AppTextView tvNotificationReceiver;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview_content)
    WebView wvContent;
    @BindView(R.id.tv_content)
    AppTextView tvContent;

    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder unbinder;
    /**
     * Theme whose title and HTML content are previewed and sent; if it is null, loadData leaves
     * every view untouched.
     */
    private NotificationTheme themeSelected;
    private HorizontalPhotosAdapter mPhotoAdapter;
    private String buildingTitle;
    /**
     * Unit count shown as-is; it is 0 when the launcher passes no TAG_SUM_OF_RESIDENT extra.
     */
    private int sumRooms;
    private ArrayList<String> imagePaths;
    /**
     * Extra keys shared with the launching screen and the result receiver; the other extras read
     * in onCreate use literal keys instead.
     */
    public static final String TAG_SUM_OF_RESIDENT = "TAG_SUM_OF_RESIDENT";
    public static final String TAG_SUMARY_USE_RQT = "TAG_SUMARY_USE_RQT";
    public static final String TAG_BUILDING_BLOCK_FLOOR_RQT = "TAG_BUILDING_BLOCK_FLOOR_RQT";
    public static final String NOTIFICATION_TOAST_MESSAGE = "NOTIFICATION_TOAST_MESSAGE";
    private SumaryUseRequest sumaryUseRequest;
    private ArrayList<BuildingBlockFloorRequest> buildingBlockFloorRequests;
    /**
     * Chooses the delivery channel for both the recipient count and the send request; it defaults
     * to true (TAP) when the extra is absent.
     */
    private boolean isTAP = true;
    /**
     * Filled by the upload observer and read by SendNotificationTask; it is final, so it is
     * cleared rather than replaced between attempts.
     */
    private final ArrayList<NotificationAttachmentRequest> notificationAttachmentRequests = new ArrayList<>();
    /**
     * Held only so onDestroy can cancel a count request that is still running.
     */
    private AsyncTask<String, String, String> sumaryUseTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notice_preview);
        unbinder = ButterKnife.bind(this);
        tvHeaderTitle.setText(getResources().getString(R.string.send_notice));
        themeSelected = getIntent().getParcelableExtra("TAG_NOTIFICATION_THEME");
        buildingTitle = getIntent().getStringExtra("TAG_CHOOSE_MULTIPLE_TITLE");
        sumRooms = getIntent().getIntExtra(TAG_SUM_OF_RESIDENT, 0);
        imagePaths = getIntent().getStringArrayListExtra("TAG_IMAGES_PATH");
        sumaryUseRequest = getIntent().getParcelableExtra(TAG_SUMARY_USE_RQT);
        isTAP = getIntent().getBooleanExtra("TAG_IS_TAP_ACTION", true);
        buildingBlockFloorRequests = getIntent().getParcelableArrayListExtra(TAG_BUILDING_BLOCK_FLOOR_RQT);
        // The views are filled before the count request starts, so the preview shows while the
        // dialog from onPreExecute is up.
        loadData();
        if (sumaryUseRequest != null) {
            sumaryUseTask = new GetSumaryUseTask().execute(Utils.getPMCUrl(getApplicationContext(), "listings/sumary-tap-use"));
        }
    }

    /**
     * Fills the preview from the intent data; without a theme nothing is shown, including the
     * photos.
     */
    private void loadData() {
        if (themeSelected != null) {
            tvTitle.setText(themeSelected.getTitle());
            WebViewUtil.setup(this, wvContent);
            // WebView scale is a percentage, so 125 starts the HTML at 125% zoom.
            wvContent.setInitialScale(125);
            // The theme content is loaded as HTML as it is, so its '#' and '%' are not read as URL syntax.
            wvContent.loadDataWithBaseURL(null, themeSelected.getContent(), "text/html", "utf-8", null);
            if (!TextUtils.isEmpty(buildingTitle)) {
                tvBuilding.setText(buildingTitle);
            }
            // Concatenating with an empty string turns the int into text; a missing extra shows
            // "0".
            tvNumberOfUnits.setText(sumRooms + "");
            if (imagePaths != null && imagePaths.size() > 0) {
                setUpRecycleView();
            }
        }
    }

    private void setUpRecycleView() {
        // The adapter starts empty and is attached before the photos are added, so one
        // notifyDataSetChanged after the loop draws them all.
        mPhotoAdapter = new HorizontalPhotosAdapter(getApplicationContext(), new ArrayList<>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPhoto.setLayoutManager(mLayoutManager);
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.setAdapter(mPhotoAdapter);
        // Here the list is never empty, because setUpRecycleView is only reached with at least one
        // path, so the strip always fades to fully visible.
        updateImageSelectorLayout(imagePaths);
        mPhotoAdapter.visibleControlView(false);
        for (String imagePath : imagePaths) {
            mPhotoAdapter.addImage(new Image.LocalImage(imagePath));
        }
        mPhotoAdapter.notifyDataSetChanged();

    }

    /**
     * Fades the photo strip over 200 ms, to opaque when any image is selected and to transparent
     * when none is.
     */
    private void updateImageSelectorLayout(final List<String> selectedImages) {
        rvPhoto.animate()
                .alpha(selectedImages.size() > 0 ? 1.0f : 0.0f)
                .setDuration(200)
                .start();
    }

    /**
     * On send with photos, uploadPhotos opens the progress dialog itself; otherwise it is opened
     * here. SendNotificationTask.onPostExecute closes it in both cases.
     */
    @OnClick({R.id.img_back, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_send:
                if (imagePaths != null && imagePaths.size() > 0) {
                    uploadPhotos();
                } else {
                    showProgressDialog();
                    sendNotification();
                }
                break;
        }
    }

    private void sendNotification() {
        new SendNotificationTask().execute(Utils.getPMCUrl(getApplicationContext(), "notification/send-notification"));
    }

    /**
     * Each photo is resized and compressed into a new JPEG named with the current time in
     * milliseconds, and the files list keeps the order of imagePaths, because the reply is matched
     * to the files by index.
     */
    private void uploadPhotos() {
        showProgressDialog();
        // A send tapped again uploads the photos anew; their links replace the earlier attempt's
        notificationAttachmentRequests.clear();
        final ArrayList<File> files = new ArrayList<>();
        for (String filePath : imagePaths) {
            String path = FileUtil.resizeAndCompressImageBeforeSend(getApplicationContext(), filePath,
                    "/PAMA_NOTIFICATION_" + System.currentTimeMillis() + ".jpg");
            files.add(new File(path));
        }
        getCompositeDisposable().add(NetworkService.uploadNotificationFiles(
                AppUtils.getToken(getApplicationContext()), "notification", files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject value) {
                        ArrayList<String> urlImage = new ArrayList<>();
                        if (value != null) {
                            try {
                                // getJSONArray throws JSONException when "list" is missing, which
                                // lands in the catch below and leaves urlImage empty.
                                JSONArray list = value.getJSONArray("list");
                                if (list != null && list.length() > 0) {
                                    //Handle Response list image upload
                                    if (files.size() == list.length()) {
                                        for (int i = 0; i < list.length(); i++) {
                                            JSONObject json = list.getJSONObject(i);
                                            JSONObject originalFile = json.getJSONObject("originalFile");
                                            // Each entry's "originalFile" object is keyed by the
                                            // uploaded file's name, so entry i is read with the
                                            // name of files[i].
                                            String urlName = originalFile.getString(files.get(i).getName());
                                            urlImage.add(urlName);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissProgressDialog();
                            }
                        }
                        if (urlImage.size() > 0) {
                            for (String url : urlImage) {
                                // Each link is passed as both constructor arguments of the
                                // attachment.
                                notificationAttachmentRequests.add(new NotificationAttachmentRequest(url, url));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, RxJava does not call onComplete, so a failed upload
                        // closes the dialog and sends nothing.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        // This runs after onNext, so the send reads the attachment list already
                        // filled from the upload reply.
                        sendNotification();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A count still on its way is cancelled, as its answer would be shown in the unbound views
        if (sumaryUseTask != null) sumaryUseTask.cancel(true);
        unbinder.unbind();
    }

    /**
     * Posts the assembled notification as JSON and returns the trimmed response body, or the
     * string "Error" for any failure.
     */
    class SendNotificationTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(params[0]).openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // send post request
                urlConnection.setDoOutput(true);
                Gson gson = new Gson();
                SendNotificationRequest request;
                // No individual residents are targeted; an empty list is always sent.
                ArrayList<ResidentRequest> residentRequests = new ArrayList<>();
                // A null floor list becomes empty so the JSON holds an empty array; Gson leaves
                // null fields out by default.
                if (buildingBlockFloorRequests == null) {
                    buildingBlockFloorRequests = new ArrayList<>();
                }
                // The first argument is the TAP or EMAIL type code picked from isTAP; title and
                // content come from the previewed theme, and the base URL gets a trailing slash.
                request = new SendNotificationRequest(
                        (isTAP ? Constants.SendNotification.TAP.getType() : Constants.SendNotification.EMAIL.getType()), //get Type TAP or EMAIL
                        themeSelected.getMessageTemplateId(),
                        themeSelected.getCode(), //Code of Theme
                        true,
                        themeSelected.getTitle(), //Title is Title of Theme
                        Utils.getBaseUrl(getApplicationContext()).concat("/"), //Base url + slash
                        themeSelected.getContent(), //Content is Content of Theme
                        notificationAttachmentRequests, //List file uploaded
                        sumaryUseRequest.getTypeIds(),
                        buildingBlockFloorRequests,
                        residentRequests,
                        2
                );
                String sendObjectString = gson.toJson(request);
                // try-with-resources closes the request body before the response is read, which
                // ends the upload of the POST data.
                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = sendObjectString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                DebugLog.d("--->", sendObjectString);
                // The status is only printed. For codes of 400 and up, getInputStream throws
                // IOException, which the outer catch turns into "Error".
                int HttpResult = urlConnection.getResponseCode();
                System.out.println(HttpResult);
                try (BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined without separators, so a body spread over
                        // several lines still parses as one JSON string.
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception e) {
                // Every failure, whether network, I/O or a null field, collapses into this one
                // marker, so onPostExecute cannot tell them apart.
                return "Error";
            }
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog opened for the send is closed first, on every outcome.
            dismissProgressDialog();
            // The comparison ignores case, so a body of exactly "error" is also treated as a
            // failure.
            if (s.equalsIgnoreCase("Error")) {
                return;
            }
            Gson gson = new Gson();
            // Gson returns null for an empty body, which skips both branches below, so nothing is
            // shown.
            SendNotificationResponse sendNotificationResponse = gson.fromJson(s, SendNotificationResponse.class);
            // Success needs the code string "200" and a true data flag; the result is set before
            // finish so the caller receives the message. Any other parsed reply only shows its
            // message as a toast.
            if (sendNotificationResponse != null && sendNotificationResponse.getCode().equalsIgnoreCase("200") && sendNotificationResponse.isData()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(NOTIFICATION_TOAST_MESSAGE, sendNotificationResponse.getMessage());
                setResult(RESULT_OK, returnIntent);
                finish();
            } else if (sendNotificationResponse != null) {
                AppUtils.showToast(getApplicationContext(), sendNotificationResponse.getMessage());
            }
        }
    }

    /**
     * Posts the summary request received from the intent and shows the recipient count for the
     * chosen channel.
     */
    class GetSumaryUseTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The dialog covers the count request and is closed in onPostExecute on every outcome,
            // unless the screen was destroyed first and the task cancelled.
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(params[0]).openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // send post request
                urlConnection.setDoOutput(true);
                Gson gson = new Gson();
                // The request is serialized exactly as the launcher supplied it; unlike the send
                // task, nothing is added here.
                String sendObjectString = gson.toJson(sumaryUseRequest);
                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = sendObjectString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                // The code is only printed; error statuses make getInputStream throw, and the
                // catch turns that into "Error".
                int HttpResult = urlConnection.getResponseCode();
                System.out.println(HttpResult);
                try (BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    // Lines are trimmed and joined with nothing between them before Gson parses
                    // the result.
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } catch (Exception e) {
                // Any failure yields the "Error" marker, which onPostExecute treats as "show
                // nothing".
                return "Error";
            }
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dismissProgressDialog();
            // On failure the count views keep their layout defaults; only the dialog is closed.
            if (s.equalsIgnoreCase("Error")) {
                return;
            }
            Gson gson = new Gson();
            SumaryUseResponse sumaryUseResponse = gson.fromJson(s, SumaryUseResponse.class);
            // The response carries both counts, and isTAP picks one. With isTAP true, the TAP
            // count and the text_TAP label are shown; otherwise the email count and the text_email
            // label are shown.
            if (sumaryUseResponse != null && sumaryUseResponse.getData() != null) {
                if (isTAP) {
                    tvNumberOfResidents.setText(sumaryUseResponse.getData().getTap().toString());
                    tvNotificationReceiver.setText(getResources().getString(R.string.text_TAP));
                } else {
                    tvNumberOfResidents.setText(sumaryUseResponse.getData().getEmail().toString());
                    tvNotificationReceiver.setText(getResources().getString(R.string.text_email));
                }
            }
        }
    }
}
