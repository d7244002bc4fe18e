/*
 * Shows a reply dialog for one feedback item. The user picks a new status from two radio groups
 * that act as a single choice, writes a description, attaches images, and sends. Sending uploads
 * the attached images one after another through uploadFiles and checkUploadFile, which collect the
 * returned URLs into photos. UpdateFeedbackHistoryTask then PUTs a JSON body to
 * feedback/update-history. The host must set feedbackId, feedbackStatusId, taskStatus and
 * onDissmissReplyDialog before the view is created; on a parsed response the listener gets the
 * server message and the dialog closes.
 */
package vn.alralin.pama.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.vn.alralin.domain.request.UploadFileResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AddImageActivity;
import vn.alralin.pama.adapters.HorizontalPhotosAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.common.imagepicker.Image;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.feedback.NewFeedbackRequest;
import vn.alralin.pama.models.feedback.UpdateFeedbackHistoryRequest;
import vn.alralin.pama.network.NetworkResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.DialogUtil;
import vn.alralin.pama.utils.FileUtil;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class ReplyFeedbackDialogFragment extends DialogFragment {

    KProgressHUD mProgressDialog;
    RecyclerView rvPhoto;
    AppEditText etFeedbackDescription;
    AppButton btnSend;
    /**
     * Called from onPostExecute with the server's message just before dismiss(); when it is null,
     * a successful response leaves the dialog open.
     */
    public OnDismissReplyDialog onDissmissReplyDialog;
    protected CompositeDisposable compositeDisposable;
    NotiDialogFragment notiDialogFragment;
    private HorizontalPhotosAdapter mPhotoAdapter;
    /**
     * URLs returned by the uploads, indexed in the same order as getPhotos(); reset to null on
     * each send and sent as the request's images, so it stays null when nothing is attached.
     */
    private String[] photos;
    /**
     * The next three fields are read in onViewCreated and doInBackground, so they must be assigned
     * before the dialog is shown.
     */
    public int feedbackId;
    public int feedbackStatusId;
    public int taskStatus;
    RadioGroup rgStatus1;
    RadioGroup rgStatus2;

    /**
     * Selecting in rgStatus1 clears rgStatus2; listener2 is detached during clearCheck so the
     * clear does not run its code, then reattached.
     */
    private final RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clearCheck reports -1, so clear events are ignored here and cannot bounce between
            // the groups.
            if (checkedId != -1) {
                rgStatus2.setOnCheckedChangeListener(null);
                rgStatus2.clearCheck();
                rgStatus2.setOnCheckedChangeListener(listener2);
            }
        }
    };

    /**
     * Mirror of listener1: a selection in rgStatus2 clears rgStatus1, which keeps at most one
     * status chosen across both groups.
     */
    private final RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId != -1) {
                rgStatus1.setOnCheckedChangeListener(null);
                rgStatus1.clearCheck();
                rgStatus1.setOnCheckedChangeListener(listener1);
            }
        }
    };

    public ReplyFeedbackDialogFragment() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        // Back press and outside taps do not close the dialog; only btnClose or a handled response
        // from the update task does.
        setCancelable(false);
        // Shown while images upload and dismissed by the upload error path or by onPostExecute.
        mProgressDialog = DialogUtil.createProgressDialog(getActivity());
        compositeDisposable = new CompositeDisposable();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_reply_feedback_dialog, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.btnCaptureFromCamera).setOnClickListener(v -> {
            // The picker limit is 5 minus the images that are already remote. For example, with 2
            // remote images the picker allows 3. The earlier check uses Constants.mMaxImageNumber
            // against all images.
            //  check if max image number is reached
            if(mPhotoAdapter.getImageNameList().size() >= Constants.mMaxImageNumber){
                // The hint is formatted with the same maximum that the check above compares
                // against.
                String hint = getResources().getString(R.string.selector_reach_max_image_hint, Constants.mMaxImageNumber);
                Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            Intent intent = new Intent(getActivity(), AddImageActivity.class);
            // whether show camera or not
            boolean isShowCamera = true;
            intent.putExtra(Constants.SELECTOR_SHOW_CAMERA, isShowCamera);
            // max select image amount
            intent.putExtra(Constants.SELECTOR_MAX_IMAGE_NUMBER, Constants.ImagePicker.MAX_IMAGE_NUMBER - mPhotoAdapter.getRemoteImageList().size());
            // images already picked locally
            intent.putStringArrayListExtra(Constants.SELECTOR_INITIAL_SELECTED_LIST, mPhotoAdapter.getLocalImageNameList());
            // The request code must match the one checked in onActivityResult.
            startActivityForResult(intent, Constants.ActivityRequestCode.REQUEST_IMAGE_SELECTOR_CODE);
        });

        rvPhoto = view.findViewById(R.id.rvPhoto);
        rgStatus1 = view.findViewById(R.id.rgStatus1);
        rgStatus2 = view.findViewById(R.id.rgStatus2);

        // Preselects the button matching the current status: 1 checks the first button of
        // rgStatus1, 3 the first of rgStatus2, 4 the second of rgStatus1; other values leave both
        // groups empty.
        switch (feedbackStatusId) {
            case 1: {
                ((RadioButton) rgStatus1.getChildAt(0)).setChecked(true);
                break;
            }
            case 3: {
                ((RadioButton) rgStatus2.getChildAt(0)).setChecked(true);
                break;
            }
            case 4: {
                ((RadioButton) rgStatus1.getChildAt(1)).setChecked(true);
                // For status 4 with taskStatus 1, 2 or 6, the third button of rgStatus1 and the
                // first of rgStatus2 are disabled so they cannot be picked.
                if (this.taskStatus == 1 || this.taskStatus == 6 || this.taskStatus == 2) {
                    rgStatus1.getChildAt(2).setEnabled(false);
                    rgStatus2.getChildAt(0).setEnabled(false);
                }
                break;
            }
        }

        // Listeners are attached only after the preselection above, so that initial check does not
        // clear the other group.
        rgStatus1.setOnCheckedChangeListener(listener1);
        rgStatus2.setOnCheckedChangeListener(listener2);


        etFeedbackDescription = view.findViewById(R.id.etFeedbackDescription);
        noImageLayout = view.findViewById(R.id.noImageLayout);
        // Starts empty; removing an image re-runs the placeholder fade with the remaining names.
        mPhotoAdapter = new HorizontalPhotosAdapter(getContext(), new ArrayList<>());
        mPhotoAdapter.setOnImageListChanged(new HorizontalPhotosAdapter.OnImageListChanged() {
            @Override
            public void onRemoveImage(int position) {
                updateImageSelectorLayout(mPhotoAdapter.getImageNameList());
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPhoto.setLayoutManager(mLayoutManager);
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.setAdapter(mPhotoAdapter);


        btnSend = view.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(v -> {
            // Sending is refused while the first button of rgStatus1 is checked, which is the
            // button preselected for status 1. If nothing is checked, the request goes out and the
            // task maps the status to 1.
            if (!((RadioButton) rgStatus1.getChildAt(0)).isChecked()) {
                updateFeedback(etFeedbackDescription.getText().toString().trim());
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setContentText(getString(R.string.text_warning_select_status))
                        .setConfirmText(getString(R.string.title_close))
                        .show();
            }
        });
    }

    private void updateFeedback(String description) {
        if (checkNetwork()) {
            // Cleared so checkUploadFile allocates a fresh array sized to the images attached at
            // this send.
            if(photos!=null){
                photos = null;
            }

            final List<String> listPhotos = getPhotos();

            // With images, the upload chain starts at index 0 and the update task runs after the
            // last upload; with none, the task runs at once and photos stays null.
            if (listPhotos.size() > 0) {
                uploadFiles(0);
            } else {

                Log.e("d","d");
                if (checkNetwork()) {
                    String url = Utils.getPMCUrl(getContext(), "feedback/update-history");
                    new UpdateFeedbackHistoryTask().execute(url);
                }
            }
        }
    }

    public List<String> getPhotos() {
        return mPhotoAdapter.getImageNameList();
    }

    /**
     * Uploads the image at position and continues the chain through checkUploadFile. The image is
     * first resized and compressed into a new JPEG named with the current time. It is then sent
     * with the logged-in user's token under the "feedback" category; the network work runs on the
     * io scheduler and the result is delivered on the main thread.
     */
    public void uploadFiles(final int position) {

        mProgressDialog.show();
        PMUser pmUser = DbManager.newInstance(getContext()).getCurrentLoginUser();
        String pathImage = getPhotos().get(position);
        File _photo = new File(FileUtil.resizeAndCompressImageBeforeSend(getContext(), pathImage, "/PAMA_" + System.currentTimeMillis() + ".jpg"));
        if (_photo.exists()) {
            compositeDisposable.add(NetworkService.uploadFiles(pmUser.token,"feedback", _photo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<UploadFileResponse>() {
                        @Override
                        public void onNext(UploadFileResponse value) {
                            // Only the first URL in the response list is kept for this image.
                            checkUploadFile(position, value.list[0]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mProgressDialog.dismiss();
                            // An empty URL makes checkUploadFile stop the chain, so no update
                            // request is sent after a failed upload.
                            checkUploadFile(position, "");
                            // The error popup is suppressed while the application reports a
                            // password change.
                            if (!PMApplication.Companion.isChangePassword()) {
                                showPopupDefault(e.getMessage(), 2);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            // If the compressed file does not exist, the progress is dismissed and the chain ends
            // without sending.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Stores the URL for position, then either uploads the next image or starts the update task.
     * With three images: 0 stores photos[0] and uploads 1, 1 stores photos[1] and uploads 2, and 2
     * stores photos[2] and, since 3 < 3 is false, posts the update. A null or empty URL stops the
     * chain.
     */
    public void checkUploadFile(int position, String url) {
        // Allocated on the first result, with one slot per image currently in the adapter.
        if(photos == null){
            photos = new String[getPhotos().size()];
        }
        if (url != null && !url.equals("")) {
            photos[position] = url;
            if (position + 1 < getPhotos().size()) {
                uploadFiles(position + 1);
            Log.e("d","d");
            } else {
                Log.e("d","d");
                String url2 = Utils.getPMCUrl(getContext(), "feedback/update-history");
                new UpdateFeedbackHistoryTask().execute(url2);
            }
        }
    }

    AppTextView noImageLayout;

    /**
     * Cross-fades the placeholder and the photo list over 200 ms, so exactly one of them is
     * visible.
     */
    private void updateImageSelectorLayout(List<String> imageNameList) {
        // show the placeholder only when there are no images
        noImageLayout.animate()
                .alpha(imageNameList.size() > 0 ? 0 : 1)
                .setDuration(200)
                .start();
        rvPhoto.animate()
                .alpha(imageNameList.size() > 0 ? 1 : 0)
                .setDuration(200)
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the full local selection, since it was seeded with the current local
        // names, so local images are replaced wholesale while remote images stay in the adapter.
        if (requestCode == Constants.ActivityRequestCode.REQUEST_IMAGE_SELECTOR_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> photoList = data.getStringArrayListExtra(Constants.SELECTOR_RESULTS);
            if (photoList != null) {
                updateImageSelectorLayout(photoList);
                mPhotoAdapter.removeLocalImages();
                for (String imgName : photoList) {
                    mPhotoAdapter.addImage(new Image.LocalImage(imgName));
                }
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }


    //#region dialogview
    public void showPopupDefault(String message, int type) {
        // Shown through the host activity's fragment manager under the tag dialog_default_view;
        // callers pass type 2 for upload errors and 3 for connectivity errors.
        notiDialogFragment = NotiDialogFragment.newInstance(message, type);
        if (!notiDialogFragment.isVisible()) {
            notiDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog_default_view");
        }
    }

    protected boolean checkNetwork() {
        int status = NetworkUtil.getConnectivityStatus(getContext());
        // A status of 0 is handled as offline: the internet-error popup is shown and the caller
        // skips the request.
        if (status == 0) {
            showPopupDefault(getString(R.string.noti_internet_error),3);
            return false;
        }
        return true;
    }

    /**
     * Sends the status update. onPreExecute snapshots the view state on the main thread,
     * doInBackground builds and PUTs the JSON, and onPostExecute reports back and closes the
     * dialog.
     */
    class UpdateFeedbackHistoryTask extends AsyncTask<String, String, String> {
        private String description;
        private int checkedId1;
        private int checkedId2;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read here on the main thread so doInBackground uses only these copies and not the
            // views.
            description = etFeedbackDescription.getText().toString().trim();
            checkedId1 = rgStatus1.getCheckedRadioButtonId();
            checkedId2 = rgStatus2.getCheckedRadioButtonId();
        }

        @Override
        protected String doInBackground(String... uri) {
            String responseString = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(uri[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("PUT");
                conn.setRequestProperty("Content-Type", "application/json");
                // The request language comes from the cached setting in DbManager.
                conn.setRequestProperty("Accept-Language", DbManager.newInstance(getActivity()).getLanguageRequest());
                conn.setDoOutput(true);
                Gson gson = new Gson();
                UpdateFeedbackHistoryRequest updateFeedbackHistoryRequest = new UpdateFeedbackHistoryRequest();
                updateFeedbackHistoryRequest.feedbackId = feedbackId;
                NewFeedbackRequest newFeedbackRequest = new NewFeedbackRequest();
                newFeedbackRequest.description = description;
                newFeedbackRequest.userApplicationId = 5;
                int selectedId;
                int status;
                // Any selection in rgStatus2 gives status 3; otherwise cbProcessing gives 4,
                // cbProcessed gives 5, and anything else, including no selection, gives 1. For
                // example, checking cbProcessed sends feedbackStatusId 5.
                if(checkedId2 != -1) {
                    status = 3;
                }
                else {
                    selectedId = checkedId1;
                    switch (selectedId) {
                        case R.id.cbProcessing:
                            status = 4;
                            break;
                        case R.id.cbProcessed:
                            status = 5;
                            break;
                        default:
                            status = 1;
                    }
                }

                newFeedbackRequest.feedbackStatusId = status; // check chap nhan hoac khong
                // When no images were attached this is null, and Gson's default settings leave
                // null fields out of the JSON.
                newFeedbackRequest.images = photos;
                updateFeedbackHistoryRequest.newFeedback = newFeedbackRequest;
                String jsonInputString = gson.toJson(updateFeedbackHistoryRequest);
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
                // The code is only printed; for an error status, getInputStream throws, which
                // lands in the catch and yields "Error".
                int statusCode = conn.getResponseCode();
                System.out.println(statusCode);

                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine = null;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined without separators before being parsed as
                        // JSON.
                        response.append(responseLine.trim());
                    }
                    responseString = response.toString();
                }
            } catch (Exception ex) {
                // Every failure, from a bad URL to I/O or an HTTP error, collapses to this
                // sentinel string that onPostExecute checks.
                return "Error";
            } finally {
                // Runs on both the success and the error path, so the connection is always
                // released.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On the sentinel, only the progress is dismissed and the dialog stays open for
            // another attempt.
            if (result.equalsIgnoreCase("Error")) {
                mProgressDialog.dismiss();
            } else {
                Gson gson = new Gson();
                // The body is parsed as a NetworkResponse, and its message is what the host
                // listener receives.
                NetworkResponse networkResponse = gson.fromJson(result, NetworkResponse.class);
                mProgressDialog.dismiss();
                if (onDissmissReplyDialog != null) {

                    onDissmissReplyDialog.onDismiss(networkResponse.message);
                    dismiss();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any upload still in flight so its callbacks do not reach the destroyed
        // fragment.
        compositeDisposable.clear();
    }

    /**
     * Implemented by the host to receive the server's message when the reply has been sent.
     */
    public interface OnDismissReplyDialog {
        void onDismiss(String message);
    }
}
