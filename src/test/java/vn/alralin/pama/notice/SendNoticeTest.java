/*
 * Drives a manager's notice flow screen by screen under Robolectric: compose a notice, pick
 * recipients, preview and send, then the news form. The server is started fresh for each test and
 * its tables are edited or held locked to steer answers. The rich editor is driven by answering
 * its JavaScript calls by hand. Each finished screen's result is passed back to the screen that
 * started it, in order, until the home screen shows its toast.
 */
package vn.alralin.pama.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.ChooseMutipleActivity;
import vn.alralin.pama.activities.ChooseMutipleActivity2;
import vn.alralin.pama.activities.notification.SendNewsActivity;
import vn.alralin.pama.activities.notification.SendNoticePreviewActivity;
import vn.alralin.pama.activities.notification.SendNotificationActivity;
import vn.alralin.pama.activities.notification.SendNotificationChooseBuildingActivity;
import vn.alralin.pama.caches.DbManager;

/** A manager sends a notice (template, editor, photo, recipients, preview) and a news item. */
@RunWith(RobolectricTestRunner.class)
public class SendNoticeTest {
    /**
     * Only the URL passed to onPageFinished; nothing is loaded from it, since Robolectric's
     * WebView runs no page.
     */
    private static final String EDITOR = "file:///android_asset/richedit/summernote.html";
    private StandInServer server;
    /**
     * Read once per test instance; it is used for resources, the cache directory and the database
     * helper.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Without this flag the first start would put up the language dialog over the screens
        // under test.
        DbManager.newInstance(app).setNewInstall(false);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** The editor page loaded; the screen has its templates. */
    private SendNotificationActivity openNotice(Activity home) {
        home.findViewById(R.id.fabSendNotice).performClick();
        SendNotificationActivity send = TestApp.next(SendNotificationActivity.class);
        WebView editor = send.findViewById(R.id.webview_content);
        // The page never reports itself ready under Robolectric, so the test fires the ready
        // callback that the app waits for before it fills the editor.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, EDITOR);
        TestApp.waitUntil(() -> text(send, R.id.tv_noti_type).length() > 0);
        return send;
    }

    /** Clicks, then answers the editor's getSummerContent() as the page would (a JSON string). */
    private static void clickWithEditor(Activity a, int id, String pageAnswer) {
        TestApp.waitUntil(() -> true); // ButterKnife drops a click until the main looper ran after the last one
        a.findViewById(id).performClick();
        WebView editor = a.findViewById(R.id.webview_content);
        // Checks that the click asked the page for its content before the answer is given, so the
        // callback answered belongs to that request.
        assertEquals("javascript:getSummerContent()", shadowOf(editor).getLastEvaluatedJavascript());
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue(pageAnswer);
        TestApp.waitUntil(() -> true);
    }

    private static void clickRow(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Rows are bound after the adapter fills on a later looper pass, so the holder may not
        // exist yet.
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestApp.waitUntil(() -> true);
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnTo(Activity child, Activity parent) {
        // The result is only set once the child has called finish, so handing it back earlier
        // would pass no result.
        TestApp.waitUntil(child::isFinishing);
        ShadowActivity c = shadowOf(child);
        // Robolectric matches the child's starting intent to the pending startActivityForResult
        // call, so the parent gets the right request code.
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        TestApp.waitUntil(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sendNotice() throws Exception {
        // The single quotes would break a JavaScript string literal if the app inserted the text
        // without escaping it.
        String water = "<p>Nước 'sạch' trở lại từ 12h.</p>";
        // The template row is changed before login, so the app loads the edited content with the
        // template list.
        server.find("templates", "messageTemplateId", 11).addProperty("content", water);
        Activity home = TestApp.login("manager01", "123456");
        SendNotificationActivity send = openNotice(home);

        // TAP (the default type) and a template from the picker
        send.findViewById(R.id.tv_noti_type).performClick();
        ChooseMutipleActivity2 themes = TestApp.next(ChooseMutipleActivity2.class);
        clickRow(themes, R.id.rv_notice_theme, 1);
        themes.findViewById(R.id.tv_choose).performClick();
        returnTo(themes, send);
        assertEquals("Thông báo cắt nước", text(send, R.id.tv_noti_type));
        // the template's text reaches the editor as one string, quotes and all
        String script = shadowOf((WebView) send.findViewById(R.id.webview_content)).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("setSummerContent(") && script.endsWith(")"));
        // "setSummerContent(" is 17 characters, so this takes what lies between it and the closing
        // parenthesis: a JSON string literal that must decode back to the exact template HTML.
        assertEquals(water, JsonParser.parseString(script.substring(17, script.length() - 1)).getAsString());
        ((TextView) send.findViewById(R.id.edt_subject)).setText("Cắt nước ngày 20/12");

        // a photo, as the picker answers
        File photo = new File(app.getCacheDir(), "water.jpg");
        // A real 40×30 JPEG is written so the app has a readable file to upload as the attachment.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        send.findViewById(R.id.img_capture).performClick();
        // The picker's intent is taken from the started queue so the result below can be matched
        // to its request.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The app reads the chosen paths from the "selector_results" list extra.
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", picked));

        clickWithEditor(send, R.id.tv_next, "\"\\u003Cp\\u003ECắt nước từ 8h đến 12h.\\u003C/p\\u003E\"");
        SendNotificationChooseBuildingActivity choose = TestApp.next(SendNotificationChooseBuildingActivity.class);

        // building 1, only its block A1, resident types without "Thành viên"
        TestApp.waitUntil(() -> ((Spinner) choose.findViewById(R.id.sp_building)).getCount() > 1);
        ((Spinner) choose.findViewById(R.id.sp_building)).setSelection(1);
        // A comma means the label lists more than one block, so the building's blocks have loaded.
        TestApp.waitUntil(() -> text(choose, R.id.tv_choose_block).contains(","));
        choose.findViewById(R.id.tv_choose_block).performClick();
        ChooseMutipleActivity blocks = TestApp.next(ChooseMutipleActivity.class);
        clickRow(blocks, R.id.rv_notice_theme, 1);
        blocks.findViewById(R.id.tv_choose).performClick();
        returnTo(blocks, choose);
        assertEquals("Block A1", text(choose, R.id.tv_choose_block));
        // Position 2 in the resident-type list is the row the comment above names; tapping it
        // changes its checked state.
        clickRow(choose, R.id.rv_resident_type, 2);

        choose.findViewById(R.id.tv_next).performClick();
        SendNoticePreviewActivity preview = TestApp.next(SendNoticePreviewActivity.class);
        // The preview fetches its counts from the server, so the test waits for them before
        // checking the other fields.
        TestApp.waitUntil(() -> text(preview, R.id.tv_number_of_resident).equals("2"));
        assertEquals("3", text(preview, R.id.tv_number_of_unit));
        assertEquals("Sunrise - Tòa A", text(preview, R.id.tv_building));

        // a first send that fails on the server, then the send again
        server.db.add("sentNotices", new JsonObject());
        preview.findViewById(R.id.tv_send).performClick();
        // The retry waits until the progress dialog of the failed send has closed.
        TestApp.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        server.db.add("sentNotices", new JsonArray());
        preview.findViewById(R.id.tv_send).performClick();
        TestApp.waitUntil(preview::isFinishing);
        // Only the second send is stored, so the failed one left no row.
        assertEquals(1, server.table("sentNotices").size());
        JsonObject notice = server.table("sentNotices").get(0).getAsJsonObject();
        assertEquals("Cắt nước ngày 20/12", notice.get("title").getAsString());
        assertEquals("<p>Cắt nước từ 8h đến 12h.</p>", notice.get("content").getAsString());
        assertEquals(1, notice.get("methodId").getAsInt());
        assertEquals(11, notice.get("messageTemplateId").getAsInt());
        // Two recipient ids, matching the resident count of 2 shown on the preview.
        assertEquals("[5001,5003]", notice.get("recipients").toString());
        assertEquals(1, notice.getAsJsonArray("listNotificationAttachmentLink").size());
        // The photo is uploaded first, and the notice then carries the link under the server's
        // files path.
        assertTrue(notice.getAsJsonArray("listNotificationAttachmentLink").get(0).getAsJsonObject()
                .get("originalUrl").getAsString().startsWith(server.url() + "files/"));

        // The three hand-backs unwind preview → recipients → editor → home; each screen passes
        // success to the next, and home then shows the toast.
        returnTo(preview, choose);
        returnTo(choose, send);
        returnTo(send, home);
        assertEquals(home.getString(R.string.text_send_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTypeTappedBeforeTheTemplatesArriveOpensNothing() {
        Activity home = TestApp.login("manager01", "123456");
        // Clears the screen's static template list, so it holds nothing until the server answers.
        SendNotificationActivity.mutipleModels = null; // as in a new process
        // The server thread cannot answer while this lock is held, so the tap and the check both
        // happen before any template arrives.
        synchronized (server) { // the templates' answer waits
            home.findViewById(R.id.fabSendNotice).performClick();
            SendNotificationActivity send = TestApp.next(SendNotificationActivity.class);
            send.findViewById(R.id.tv_noti_type).performClick();
            TestApp.waitUntil(() -> true);
            // No started intent means the type tap opened no picker.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void recipientsKeepNothingOfAnEarlierChoiceAndShowAFailure() {
        Activity home = TestApp.login("manager01", "123456");
        SendNotificationActivity send = openNotice(home);
        ((TextView) send.findViewById(R.id.edt_subject)).setText("Tiêu đề");

        // the buildings fail to load: the loading view goes and the error shows
        JsonArray buildings = server.table("noticeBuildings");
        // An object in place of the list makes the building load fail.
        server.db.add("noticeBuildings", new JsonObject());
        clickWithEditor(send, R.id.tv_next, "\"N\u1ED9i dung\"");
        SendNotificationChooseBuildingActivity failed = TestApp.next(SendNotificationChooseBuildingActivity.class);
        DialogFragment popup = TestApp.dialog(failed, "dialog_default_view");
        assertEquals(app.getString(R.string.noti_internet_error), ((TextView) popup.getDialog().findViewById(R.id.message)).getText().toString());
        // The loading view must be hidden on failure, or it would cover the screen behind the
        // error popup.
        assertEquals(View.GONE, failed.findViewById(R.id.ln_loading).getVisibility());

        // a building, then the prompt again: its rooms are not sent
        server.db.add("noticeBuildings", buildings);
        clickWithEditor(send, R.id.tv_next, "\"N\u1ED9i dung\"");
        SendNotificationChooseBuildingActivity choose = TestApp.next(SendNotificationChooseBuildingActivity.class);
        Spinner building = choose.findViewById(R.id.sp_building);
        TestApp.waitUntil(() -> building.getCount() > 1);
        building.setSelection(1);
        TestApp.waitUntil(() -> text(choose, R.id.tv_choose_block).contains(","));
        // Going back to position 0 must drop the blocks and rooms of the earlier building.
        building.setSelection(0);
        TestApp.waitUntil(() -> true);
        choose.findViewById(R.id.tv_next).performClick();
        // With no building chosen nothing is sent on, so the screen asks for residents and starts
        // no preview.
        assertEquals(app.getString(R.string.text_select_resident), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the preview closed before its count arrives
        building.setSelection(1);
        TestApp.waitUntil(() -> text(choose, R.id.tv_choose_block).contains(","));
        // The lock holds back the preview's count answer while the preview is started and
        // destroyed.
        synchronized (server) {
            choose.findViewById(R.id.tv_next).performClick();
            TestApp.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).pause().stop().destroy();
        }
        // Two seconds of wall time let the held-back answer reach the destroyed preview; any
        // exception it raised would fail the test.
        long end = System.currentTimeMillis() + 2000;
        TestApp.waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void emptyTitleOrContentIsRefused() {
        Activity home = TestApp.login("manager01", "123456");
        SendNotificationActivity send = openNotice(home);

        ((TextView) send.findViewById(R.id.edt_subject)).setText("");
        // The content is not empty here, so only the empty title can cause the refusal.
        clickWithEditor(send, R.id.tv_next, "\"\\u003Cp\\u003EN\\u1ED9i dung\\u003C/p\\u003E\"");
        assertEquals(send.getString(R.string.type_your_title), ShadowToast.getTextOfLatestToast());

        ((TextView) send.findViewById(R.id.edt_subject)).setText("Tiêu đề");
        // "\"\"" decodes to an empty string, which counts as empty content.
        clickWithEditor(send, R.id.tv_next, "\"\"");
        assertEquals(send.getString(R.string.hint_popup_cancel_task), ShadowToast.getTextOfLatestToast());
        // Neither refusal started the recipient screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sendNews() {
        Activity home = TestApp.login("manager01", "123456");
        home.findViewById(R.id.fabSendNews).performClick();
        SendNewsActivity news = TestApp.next(SendNewsActivity.class);
        ((TextView) news.findViewById(R.id.edt_subject)).setText("Lịch cắt điện");
        ((TextView) news.findViewById(R.id.edt_content)).setText("Tòa A cắt điện 8h-10h thứ Bảy.");
        // News goes straight to the server from this form, with no editor, recipient or preview
        // step.
        news.findViewById(R.id.tv_send).performClick();

        TestApp.waitUntil(news::isFinishing);
        // Exactly one row shows the send was not repeated.
        assertEquals(1, server.table("news").size());
        JsonObject row = server.table("news").get(0).getAsJsonObject();
        assertEquals("Lịch cắt điện", row.get("title").getAsString());
        assertEquals("Tòa A cắt điện 8h-10h thứ Bảy.", row.get("content").getAsString());
        // the shared link carries no access token
        assertEquals(server.url() + "view-news?q=" + Uri.encode("Lịch cắt điện") + "-" + row.get("newsId").getAsInt()
                + "-" + row.get("createdDate").getAsString(), row.get("url").getAsString());

        returnTo(news, home);
        assertEquals(home.getString(R.string.text_send_successfully), ShadowToast.getTextOfLatestToast());
    }
}
