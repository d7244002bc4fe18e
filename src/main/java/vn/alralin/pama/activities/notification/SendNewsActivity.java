/*
 * Lets the user write a news item with a subject and content, then publishes it through two
 * chained POST requests. Tapping send checks that both fields are filled, shows a progress dialog
 * and runs CreateForResidentTask. When that task's result holds a record, it is stored in the
 * shared data field and UpdateNewsForResidentTask starts; this second task sends the record back
 * with a view link built from it. If that also returns data, the activity ends with RESULT_OK and
 * the server message. The subject is capped at 100 characters, with a live counter.
 */
package vn.alralin.pama.activities.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivityV2;
import vn.alralin.pama.models.service.CreateForResidentData;
import vn.alralin.pama.models.service.CreateForResidentRequest;
import vn.alralin.pama.models.service.CreateForResidentResponse;
import vn.alralin.pama.models.service.UpdateNewsForResidentRequest;
import vn.alralin.pama.utils.AppUtils;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class SendNewsActivity extends BaseActivityV2 {
    /**
     * Key of the result intent extra that holds the server message, set only when the activity
     * finishes with RESULT_OK.
     */
    public static final String NEWS_TOAST_MESSAGE = "NEWS_TOAST_MESSAGE";
    @BindView(R.id.edt_subject)
    AppEditText edtSubject;
    @BindView(R.id.edt_content)
    AppEditText edtContent;
    @BindView(R.id.tv_header_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Shows the subject length as "n/100", updated by the subject's TextWatcher.
     */
    @BindView(R.id.tv_character)
    AppTextView tvChatacter;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Set in CreateForResidentTask.onPostExecute just before UpdateNewsForResidentTask starts, and
     * read by that task in the background, so the create step must finish first.
     */
    private CreateForResidentData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_a_news);
        // Binding has to follow setContentView so the annotated views can be found in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.send_news));

        edtSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 100 characters the counter is left alone; afterTextChanged then cuts the
                // text back. For example, pasting 120 characters makes this call see 120 and skip,
                // the delete of positions 100 to 120 fires it again with 100, and the counter
                // reads "100/100".
                if(s.length() > 100) return;
                tvChatacter.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 100){
                    s.delete(100, s.length());
                }
            }
        });
    }

    @OnEditorAction({R.id.edt_subject, R.id.edt_content})
    public boolean onEditorAction(TextView v, int actionId) {
        // Next on the subject moves focus to the content, and Done on the content hides the
        // keyboard. Both fields return true for any action, so the default editor handling never
        // runs for them.
        if (v.getId() == edtSubject.getId()) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                edtContent.requestFocus();
            }
            return true;
        } else if (v.getId() == edtContent.getId()) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(this);
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.img_back, R.id.tv_send, R.id.tv_reset})
    public void onClick(View v) {
        // Only the send branch uses this flag; back and reset ignore it.
        Boolean validate = true;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_reset:
                resetForm();
                break;
            case R.id.tv_send:
                validate = isValidate();
                if (validate) {
                    sendNews();
                }
                break;
            default:
                break;
        }
    }

    private void resetForm() {
        edtSubject.setText("");
        edtContent.setText("");
    }

    private void sendNews() {
        // The dialog stays up across both requests and is closed by whichever step ends the chain.
        showProgressDialog();

        new CreateForResidentTask().execute(Utils.getPMCUrl(this, "news/createForResident"));
    }

    /**
     * Subject is checked before content, so only the first empty field gets a toast.
     * TextUtils.isEmpty tests length only, so text made only of spaces passes.
     */
    private Boolean isValidate() {
        if (TextUtils.isEmpty(edtSubject.getText().toString())) {
            AppUtils.showToast(getApplicationContext(), getResources().getString(R.string.type_your_title));
            return false;
        }

        if (TextUtils.isEmpty(edtContent.getText().toString())) {
            AppUtils.showToast(getApplicationContext(), getResources().getString(R.string.hint_popup_cancel_task));
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    class CreateForResidentTask extends AsyncTask<String, String, String> {

        /**
         * Posts the subject and content as JSON and returns the body, with each line trimmed and
         * joined without separators. Any exception, including the one getInputStream throws for an
         * error HTTP status, yields the literal "Error".
         */
        @Override
        protected String doInBackground(String... uri) {
            HttpURLConnection urlConnection;
            String response = "";
            try {
                URL url = new URL(uri[0]);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                Gson gson = new Gson();
                CreateForResidentRequest model = new CreateForResidentRequest(edtSubject.getText().toString(), edtContent.getText().toString());
                String jsonNewsDetail = gson.toJson(model);

                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = jsonNewsDetail.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // getResponseCode sends the request and waits for the status line before the body
                // is read.
                int responseCode = urlConnection.getResponseCode();
                System.out.println(responseCode);

                String inputLine;
                try (BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder sb = new StringBuilder();
                    while ((inputLine = br.readLine()) != null) {
                        sb.append(inputLine.trim());
                    }
                    response = sb.toString();
                }
                return response;
            } catch (Exception e) {
                // The error branch of onPostExecute shows a toast but does not close the dialog,
                // so it is closed here.
                dismissProgressDialog();
            }
            return "Error";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // "Error" is the failure marker from doInBackground, matched without regard to case.
            if (result.equalsIgnoreCase("Error")) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.noti_internet_error));
                return;
            }

            Gson gson = new Gson();
            CreateForResidentResponse response = gson.fromJson(result, CreateForResidentResponse.class);
            // With data the dialog is kept open and the update request follows. Without data, the
            // chain stops and the server message is shown.
            if (response.data != null) {
                data = response.data;
                new UpdateNewsForResidentTask().execute(Utils.getPMCUrl(getApplicationContext(), "news/update"));
            } else {
                dismissProgressDialog();
                AppUtils.showToast(getApplicationContext(), response.message);
            }
        }
    }

    class UpdateNewsForResidentTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            HttpURLConnection urlConnection;
            String response = "";
            try {
                URL url = new URL(uri[0]);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                Gson gson = new Gson();
                // Builds the view link's query from the encoded title, the id and the created date
                // joined by hyphens. For example, title "Water off" and id 42 give
                // "Water%20off-42-" followed by the created date.
                String q = Uri.encode(data.title)
                        .concat("-")
                        .concat(data.newsId.toString())
                        .concat("-")
                        .concat(data.createdDate);
                // Link to the published news page; it carries no token, as every reader gets it
                String s = Utils.getBaseUrl(getApplicationContext())
                        .concat("/view-news?q=")
                        .concat(q);
                // The update sends the stored id, title and content together with the link built
                // above.
                String jsonNewsDetail = gson.toJson(new UpdateNewsForResidentRequest(
                        data.newsId,
                        data.title,
                        data.content,
                        s
                ));

                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = jsonNewsDetail.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                int responseCode = urlConnection.getResponseCode();
                System.out.println(responseCode);

                String inputLine;
                try (BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder sb = new StringBuilder();
                    while ((inputLine = br.readLine()) != null) {
                        sb.append(inputLine.trim());
                    }
                    response = sb.toString();
                }
                return response;
            } catch (Exception e) {
                // any failure is reported as the error result below
            }
            return "Error";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closed before any branch, so the dialog goes away on every outcome of the chain.
            dismissProgressDialog();
            if (result.equalsIgnoreCase("Error")) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.noti_internet_error));
                return;
            }

            Gson gson = new Gson();
            CreateForResidentResponse response = gson.fromJson(result, CreateForResidentResponse.class);
            // The reply is parsed with the same response type as the create step. Only non-null
            // data returns the message to the caller and closes the screen; otherwise the form
            // stays open with no toast.
            if (response.data != null) {
                Intent intent = new Intent();
                intent.putExtra(NEWS_TOAST_MESSAGE, response.message);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
