/*
 * Lets a user write a notification and passes it to SendNotificationChooseBuildingActivity. A
 * notification has a subject of at most 100 characters, a body typed in a rich-text editor page
 * loaded into a WebView, and attached photos. Themes fetched from the network are split by type
 * into TAP and email template lists. The radio buttons choose which list the shared mutipleModels
 * points at, and picking a template fills the subject and body. The body moves only through
 * JavaScript calls: setContent writes it, and getContentValue reads it back asynchronously, so any
 * check that needs the body runs inside a callback.
 */
package vn.alralin.pama.activities.notification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AddImageActivity;
import vn.alralin.pama.activities.BaseActivityV2;
import vn.alralin.pama.activities.ChooseMutipleActivity2;
import vn.alralin.pama.adapters.HorizontalPhotosAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.common.imagepicker.Image;
import vn.alralin.pama.fragments.dialogs.BaseDialog;
import vn.alralin.pama.fragments.dialogs.CancelSendNotificationDialog;
import vn.alralin.pama.models.notification.ChooseMutipleModel;
import vn.alralin.pama.models.notification.GetNotificationThemeData;
import vn.alralin.pama.models.notification.NotificationTheme;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.AppUtils;
import vn.alralin.pama.utils.StringUtil;
import vn.alralin.pama.utils.WebViewUtil;
import vn.alralin.pama.widgets.AppEditText;
import vn.alralin.pama.widgets.AppTextView;

public class SendNotificationActivity extends BaseActivityV2 {

    /**
     * Intent extra keys read by the next screen: the selected theme, the local image names and
     * whether the TAP channel was chosen.
     */
    public static final String TAG_NOTIFICATION_THEME = "TAG_NOTIFICATION_THEME";
    public static final String TAG_IMAGES_PATH = "TAG_IMAGES_PATH";
    public static final String TAG_IS_TAP_ACTION = "TAG_IS_TAP_ACTION";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_header_title)
    TextView tvTitle;
    @BindView(R.id.tv_noti_type)
    AppTextView tvNotiType;
    @BindView(R.id.edt_subject)
    AppEditText edtSubject;
    @BindView(R.id.rd_TAP)
    RadioButton rdTAP;
    @BindView(R.id.rd_email)
    RadioButton rdEmail;
    @BindView(R.id.tv_character)
    AppTextView tvChatacter;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.webview_content)
    WebView webView;


    private NotificationTheme themeSelected;
    /**
     * The editor page in the app's assets; onPageFinished compares each finished URL with it to
     * know when the editor's JavaScript functions can be called.
     */
    private final String inputContentUrl = "file:///android_asset/richedit/summernote.html";
    /**
     * Set once the editor page has finished loading; until then, template content is kept in
     * themeContent instead of being passed to setContent.
     */
    private boolean isLoadInputContentDone = false;
    private final boolean isSetHolder = false;
    private String themeContent = "";
    /**
     * Counts page-load steps: initWebContent takes it from 2 to 1 and the first onPageFinished
     * takes it from 1 to 0, so the placeholder and the progress dismissal run only on the first
     * finished load.
     */
    private int processStep = 2;
    private HorizontalPhotosAdapter mPhotoAdapter;

    /**
     * Fetched themes with a locally built 'new theme' entry at index 0; searched by id when a
     * template is picked.
     */
    private ArrayList<NotificationTheme> newsTheme = new ArrayList<>();
    /**
     * True for the TAP channel and false for email; sent both to the template picker and to the
     * next screen.
     */
    private boolean isTAP = true;

    /**
     * Picker entries built from the fetched themes by type: type 3 goes here and type 1 goes to
     * tapTemPlate. Both lists start with one shared 'new theme' entry.
     */
    ArrayList<ChooseMutipleModel> emailTemplate = new ArrayList<>();
    ArrayList<ChooseMutipleModel > tapTemPlate = new ArrayList<>();
    /**
     * Refers to tapTemPlate or emailTemplate itself, not a copy, so setChecked calls made through
     * it change the entries of that list.
     */
    public static ArrayList<ChooseMutipleModel> mutipleModels;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notice);
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.send_notice));
        // TAP's templates, empty until the themes arrive, so the type picker never reads a null list
        mutipleModels = tapTemPlate;
        // Also starts the theme fetch, so the fetch may finish before or after the editor page
        // loads; isLoadInputContentDone decides which path writes the first template's body.
        setUpRecycleView();
        initWebContent();

        edtSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates only for lengths up to 100. Pasting to reach 105 characters
                // skips it here; afterTextChanged then deletes 100..105, and that edit fires this
                // method again with length 100, which shows 100/100.
                if (s.length() <= 100){
                    tvChatacter.setText(s.length() + "/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 100){
                    s.delete(100,s.length());
                }
            }
        });
    }

    private void initWebContent() {
        // Stays visible until the first page load finishes, then is dismissed 700 ms after
        // onPageFinished.
        showProgressDialog();
        WebViewUtil.setup(this, webView);
        webView.loadUrl(inputContentUrl);
        processStep--;

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // Runs only for the first finished load, because processStep goes from 1 to 0. The
                // placeholder is set right away, and the WebView is shown 700 ms later together
                // with the progress dismissal.
                if (processStep > 0) {
                    setContentHolder();
                    new Handler().postDelayed(() -> {
                        dismissProgressDialog();
                        webView.setVisibility(View.VISIBLE);
                    }, 700);
                    processStep--;
                }
                // Only the editor page's own URL marks the editor as ready and allows pending
                // content to be written.
                if (url.equals(inputContentUrl)) {
                    isLoadInputContentDone = true;
                    if (StringUtils.isEmpty(themeContent)){
                        setContent(themeContent);
                    }
                }
            }


        });
    }

    private void setUpRecycleView() {
        // The adapter starts empty; its change listener reruns the fade whenever images are added
        // or removed.
        mPhotoAdapter = new HorizontalPhotosAdapter(getApplicationContext(), new ArrayList<>());
        mPhotoAdapter.setOnImageListChanged(position -> {
            List<String> mImagesName = mPhotoAdapter.getImageNameList();
            updateImageSelectorLayout(mImagesName);
        });
        LinearLayoutManager mPhotoLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPhoto.setLayoutManager(mPhotoLayoutManager);
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.setAdapter(mPhotoAdapter);
        getNotificationThemes();
    }

    private void setContent(String content) {
        // The content goes in as a quoted JavaScript string, so its quotes and script text stay text
        String script = "setSummerContent(" + JSONObject.quote(content) + ")";
        // The callback is null because the script's return value is not needed.
        webView.evaluateJavascript(script, null);
    }

    private void setContentHolder() {
        // Calls the editor's reset function through a javascript: URL, with the localized
        // placeholder text as its single-quoted argument.
        String script = String.format("javascript:resetSummerContentWithPlaceHolder('%s')", getString(R.string.type_content));
        webView.loadUrl(script);
    }

    private void focusContent() {
        // Gives the WebView input focus first, then asks the editor page to put the caret in its
        // content.
        webView.requestFocus(View.FOCUS_DOWN);
        webView.loadUrl("javascript:focusContent();");
    }

    private void updateImageSelectorLayout(List<String> uris) {
        // Fully visible with at least one image and fully transparent with none, fading over 200
        // ms; the RecyclerView keeps its layout space either way.
        int finalAlpha = uris.size() > 0 ? 1 : 0;
        rvPhoto.animate().alpha(finalAlpha).setDuration(200).start();
    }

    @OnClick({R.id.img_back, R.id.img_capture, R.id.tv_note, R.id.tv_reset, R.id.tv_next,R.id.tv_noti_type, R.id.rd_TAP, R.id.rd_email})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:{
                back();
            }
                break;
            case R.id.tv_reset:{
                showCancelNotificationDialog();
            }
            break;
            case R.id.tv_noti_type: {
                // The picker opens only once the current channel's list has entries, which happens
                // after the theme fetch fills it.
                if (mutipleModels.size() > 0) {
                    Intent intent = new Intent(SendNotificationActivity.this, ChooseMutipleActivity2.class);
                    intent.putExtra("TAG_CHOOSE_MULTIPLE_TITLE", getResources().getString(R.string.text_notice_theme));
                    intent.putExtra("TAG_IS_TAP_ACTION", isTAP);
                    startActivityForResult(intent, Constants.CHOOSE_NOTI_THEME_REQUEST);
                }
            }
                break;
            case R.id.tv_note:{
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_max_capture), Toast.LENGTH_LONG).show();
            }
                break;
            case R.id.img_capture: {
                addNewImageView();

            }
            break;
            case R.id.tv_next:{
                // The body is read asynchronously from the editor, so validation and navigation
                // run in this callback, which WebView calls on the main thread.
                getContentValue(s -> {
                    if (isValidate(s)) {
                        Intent intent = new Intent(this, SendNotificationChooseBuildingActivity.class);
                        // With no selected theme, the next screen gets no theme extra, only the
                        // image names and the channel.
                        if (themeSelected != null) {
                            themeSelected.setTitle(edtSubject.getText().toString());
                            themeSelected.setContent(s);
                            intent.putExtra(TAG_NOTIFICATION_THEME, themeSelected);
                        }
                        intent.putExtra(TAG_IMAGES_PATH, mPhotoAdapter.getLocalImageNameList());
                        intent.putExtra(TAG_IS_TAP_ACTION, isTAP);
                        // Request code 2 is matched in onActivityResult, which passes the result
                        // up and closes this screen.
                        startActivityForResult(intent, 2);
                    }
                });
            }
            break;
            case R.id.rd_TAP:{
                // Each radio click unchecks the other button by hand and switches mutipleModels to
                // that channel's list; the selected theme, subject and body keep their current
                // values.
                isTAP = true;
                rdEmail.setChecked(false);
                mutipleModels = tapTemPlate;
            }
            break;
            case R.id.rd_email:{
                isTAP = false;
                rdTAP.setChecked(false);
                mutipleModels = emailTemplate;
            }break;

        }
    }

    /**
     * Runs the editor's getter and passes the body text to callback only after the surrounding
     * quotes are stripped and StringUtil.removeUTFCharacters has been applied.
     */
    private void getContentValue(ValueCallback<String> callback) {
        webView.evaluateJavascript("javascript:getSummerContent()", s -> {
            // strip the surrounding quotes of the returned JSON string
            s = s.trim().substring(1, s.length() - 1);
            callback.onReceiveValue(StringUtil.removeUTFCharacters(s));
            Log.d("VALUE", StringUtil.removeUTFCharacters(s));
        });
    }

    /**
     * The subject is checked first, so when both are empty only the title message shows; returns
     * true only when both are non-empty.
     */
    private boolean isValidate(final String contentValue) {
        if (TextUtils.isEmpty(edtSubject.getText().toString())) {
            AppUtils.showToast(getApplicationContext(), getResources().getString(R.string.type_your_title));
            return false;
        }
        if (contentValue.isEmpty()) {
            AppUtils.showToast(getApplicationContext(), getResources().getString(R.string.hint_popup_cancel_task));
            return false;
        }
        return true;
    }

    private void showCancelNotificationDialog() {
        // On confirm, the subject, body and local photos are cleared before finish() is called.
        BaseDialog dialog = CancelSendNotificationDialog.newInstance(
                () -> {
                    edtSubject.setText("");
                    setContent("");
                    mPhotoAdapter.removeLocalImages();
                    mPhotoAdapter.notifyDataSetChanged();
                    finish();
                }
        );
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    private void getNotificationThemes() {
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views are changed; the subscription is added to the base activity's composite
        // disposable.
        getCompositeDisposable().add(NetworkService.getNotificationThemes(AppUtils.getToken(getApplicationContext())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GetNotificationThemeData>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetNotificationThemeData model) {
                        // Copies the server list so the 'new theme' entry can be inserted at index
                        // 0 without changing the model's own list.
                        ArrayList<NotificationTheme> news = new ArrayList<>(model.getList());
                        NotificationTheme newThemeItem = new NotificationTheme(0, "0","0",getString(R.string.text_new_theme),getString(R.string.text_input_content_new_theme));
                        news.add(0, newThemeItem);
                        filterDataTemplate(news);
                        newsTheme = news;
                        // Switches to the TAP list whatever radio is selected at that moment.
                        mutipleModels = tapTemPlate;
                        if (mutipleModels.size() > 0) {
                            tvNotiType.setText(mutipleModels.get(0).getName());
                            edtSubject.setText(mutipleModels.get(0).getName());
                            // If the editor page is still loading, the first template's body is
                            // stored in themeContent for the page-load handler instead of being
                            // written now.
                            if (isLoadInputContentDone) {
                                setContent(mutipleModels.get(0).getContent());
                            } else themeContent = mutipleModels.get(0).getContent();
                            mutipleModels.get(0).setChecked(true);
                            // Index 0 of both lists holds a 'new theme' entry, so themeSelected
                            // becomes the locally built one from newsTheme.
                            themeSelected = newsTheme.get(0);
                            setTemplateContent();
                        }
                    }
                }));
    }

    private void setTemplateContent() {
        // When the selected theme's template id is 0, the subject and body are emptied instead of
        // keeping the template text set just before.
        if(themeSelected != null && themeSelected.getMessageTemplateId() == 0 ) {
            edtSubject.setText("");
            setContent("");
        }
    }

    @OnEditorAction(R.id.edt_subject)
    public boolean onEditorAction(TextView v, int actionId) {
        // Returns true for the subject field whatever the action, which consumes it;
        // IME_ACTION_NEXT moves input into the web editor.
        if (v.getId() == R.id.edt_subject) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                focusContent();
            }
            return true;
        } else if (v.getId() == R.id.edt_content) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(this);
            }
            return true;
        }
        return false;
    }

    private void addNewImageView() {
        // This limit counts local and remote images together. The picker's own cap is
        // MAX_IMAGE_NUMBER minus the remote images, because the local images it returns replace
        // the current local set. For example, with MAX_IMAGE_NUMBER 5 and 2 remote images, the
        // picker accepts up to 3.
        if (mPhotoAdapter.getImageNameList().size() < Constants.mMaxImageNumber) {
            Intent intent = new Intent(this, AddImageActivity.class);
            intent.putExtra(Constants.SELECTOR_SHOW_CAMERA, true);
            intent.putExtra(Constants.SELECTOR_MAX_IMAGE_NUMBER, Constants.ImagePicker.MAX_IMAGE_NUMBER - mPhotoAdapter.getRemoteImageList().size());
            // Current local names are passed as the initial selection; onActivityResult then
            // replaces every local image with the returned paths.
            intent.putStringArrayListExtra(Constants.SELECTOR_INITIAL_SELECTED_LIST, mPhotoAdapter.getLocalImageNameList());
            startActivityForResult(intent, Constants.ActivityRequestCode.REQUEST_IMAGE_SELECTOR_CODE);
        } else {
            String hintText = getResources().getString(R.string.selector_reach_max_image_hint, Constants.mMaxImageNumber);
            AppUtils.showToast(getApplicationContext(), hintText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields and listeners that ButterKnife.bind set up in onCreate.
        unbinder.unbind();
    }

    private void back() {
        // Closes at once only when the subject, body and local photos are all empty; any content
        // asks for confirmation first.
        getContentValue(s -> {
            if (TextUtils.isEmpty(edtSubject.getText().toString())
                    && TextUtils.isEmpty(s)
                    && mPhotoAdapter.getLocalImageNameList().size() == 0) {
                finish();
            } else {
                showCancelNotificationDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code are ignored, including a cancelled picker or template
        // chooser.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.ActivityRequestCode.REQUEST_IMAGE_SELECTOR_CODE) {
                List<String> imagePaths = data.getStringArrayListExtra(Constants.SELECTOR_RESULTS);
                if (imagePaths != null) {
                    updateImageSelectorLayout(imagePaths);
                    // Remote images stay, while local ones are replaced as a whole by the returned
                    // paths.
                    mPhotoAdapter.removeLocalImages();
                    for (String path : imagePaths) {
                        mPhotoAdapter.addImage(new Image.LocalImage(path));
                    }
                    mPhotoAdapter.notifyDataSetChanged();

                }
            }
            if(requestCode == Constants.CHOOSE_NOTI_THEME_REQUEST){
                final ChooseMutipleModel result = data.getParcelableExtra("ITEM_OPTION_SELECTED");
                if(result != null){
                    // Clears every checked flag in the current list before marking the chosen
                    // entry, so only that entry stays checked.
                    for(ChooseMutipleModel model: mutipleModels){
                        model.setChecked(false);
                    }
                    if(!TextUtils.isEmpty(result.getName())){
                        tvNotiType.setText(result.getName());
                    }
                    // Matches by id; the first match marks the entry and sets the subject and body
                    // from the returned item.
                    for(int i = 0; i< mutipleModels.size(); i++) {
                        if (mutipleModels.get(i).getId() == result.getId()) {
                            mutipleModels.get(i).setChecked(true);
                            edtSubject.setText((result.getName()));
                            setContent(result.getContent());
                            break;
                        }
                    }
                    // Then the theme with the same id becomes themeSelected. Its name overwrites
                    // the subject set above, and a template id of 0 clears both the subject and
                    // the body.
                    for(NotificationTheme noti: newsTheme){
                        if(noti.getId() == result.getId()){
                            themeSelected = noti;
                            edtSubject.setText(noti.getName());
                            setTemplateContent();
                            break;
                        }
                    }

                }
            }
            // The result of the building chooser, started with request code 2. An optional toast
            // message is passed up, and this screen closes too.
            if (requestCode == 2){
                final Intent intent = new Intent();
                if(!TextUtils.isEmpty(data.getStringExtra("NOTIFICATION_TOAST_MESSAGE")))
                    intent.putExtra("NOTIFICATION_TOAST_MESSAGE",data.getStringExtra("NOTIFICATION_TOAST_MESSAGE"));
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
    /**
     * Puts one shared 'new theme' entry at index 0 of each list, then appends type 3 themes to
     * emailTemplate and type 1 themes to tapTemPlate; other types go to neither list. Entries are
     * keyed by template id. Each call only appends; nothing here clears the lists.
     */
    private void filterDataTemplate(List<NotificationTheme> dataList){
        ChooseMutipleModel themeNew = new ChooseMutipleModel(0,getString(R.string.text_new_theme),getString(R.string.text_input_content_new_theme));
        emailTemplate.add(0, themeNew);
        tapTemPlate.add(0, themeNew);
        for(NotificationTheme notificationTheme: dataList){
            if (notificationTheme.getType() == 3)
                emailTemplate.add(new ChooseMutipleModel(notificationTheme.getMessageTemplateId(),notificationTheme.getTitle(),notificationTheme.getContent()));
            if (notificationTheme.getType() == 1)
                tapTemPlate.add(new ChooseMutipleModel(notificationTheme.getMessageTemplateId(), notificationTheme.getTitle(), notificationTheme.getContent()));
        }
    }
}
