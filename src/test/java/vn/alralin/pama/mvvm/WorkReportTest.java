/*
 * Tests the staff work-report flows under Robolectric against a freshly started server. It covers
 * the create form reached from the home button, the history tab that lists saved work, and the
 * work detail with its photos and documents. It also covers the authorization header the app's
 * HTTP client sends. The form is a single RecyclerView with rows at fixed positions. Helpers
 * scroll to a position, pick spinner entries once their choices load, and set dates and times
 * through the platform picker dialogs found with ShadowDialog. Saving is checked against the
 * server's tasks table. The detail tests either seed a task or reuse a seeded one, then open it
 * from the history tab.
 */
package vn.alralin.pama.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.HistoryTaskFragment;
import vn.alralin.pama.mvvm.presentation.work.create.WorkReportActivity;
import vn.alralin.pama.mvvm.presentation.work.detail.WorkDetailActivity;

/** Create a work report, its detail and documents, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {
    private StandInServer server;
    /**
     * The application context, used for resource strings, the cache directory and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** The staff's home; its create-work button (HomeTaskFragment) starts the form. */
    private WorkReportActivity report(Activity home) {
        // The floating create button may not exist until the home's tab content is shown, so it is
        // polled for first.
        TestApp.waitUntil(() -> home.findViewById(R.id.fab_create_work) != null);
        home.findViewById(R.id.fab_create_work).performClick();
        WorkReportActivity a = TestApp.next(WorkReportActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // More than 20 rows means the form is built; the helpers address rows up to position 30.
        TestApp.waitUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 20);
        return a;
    }

    /** The row of the form at the position, scrolled into view. */
    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // scrollToPosition lays the row out on a later pass, hence the wait for its view holder.
        rv.scrollToPosition(position);
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks entry index (0-based, after the title entry) once the spinner holds count entries. */
    private static void pick(Activity a, int position, int spinnerId, int count, int index) {
        TestApp.waitUntil(() -> {
            Spinner s = row(a, position).findViewById(spinnerId);
            // Each spinner starts with a title entry, so count choices means count + 1 entries.
            // Waiting for that count also waits for choices that an earlier pick loads.
            return s.getAdapter() != null && s.getAdapter().getCount() == count + 1;
        });
        ((Spinner) row(a, position).findViewById(spinnerId)).setSelection(index + 1);
        TestApp.waitUntil(() -> true);
    }

    /** Picks the moment's day and minute in the date and time dialogs the field opens. */
    private static void pickDateTime(View field, long at) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        field.performClick();
        // getLatestDialog is the most recently shown dialog. The date dialog opens first, and the
        // time dialog only after its positive button.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // HOUR_OF_DAY gives the 24-hour value that updateTime takes.
        time.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> true);
    }

    private String photo(String name) throws Exception {
        // Writes a 40x30 PNG into the cache directory and returns its absolute path, the form the
        // picker result carries.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** The shown alert (AlertDialogHelper builds appcompat's AlertDialog). */
    private static AlertDialog alert() {
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the message text view of a platform-styled alert.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aReportWithPlaceDatesTextAndTwoPhotosIsSavedAndShowsInTheHistory() throws Exception {
        Activity home = TestApp.login("staff01", "123456");
        WorkReportActivity a = report(home);
        // The table size before saving tells where the new task lands: at index before.
        int before = server.table("tasks").size();
        pick(a, 1, R.id.spinner, 2, 0);          // category Điện, which loads its titles
        pick(a, 4, R.id.spinner, 2, 0);          // title Thay bóng đèn hành lang
        ((TextView) row(a, 7)).setText("Thay 3 bóng đèn tầng 1");
        pick(a, 10, R.id.spinner, 3, 0);         // building Sunrise - Tòa A, which loads its blocks
        pick(a, 12, R.id.spinner, 2, 0);         // block A1, which loads its floors and rooms
        pick(a, 14, R.id.text_left, 2, 0);       // floor Tầng 1, which narrows the rooms
        pick(a, 14, R.id.text_right, 2, 0);      // room A1-101
        // the pickers keep the current second: a start a minute before the end stays before it
        long now = System.currentTimeMillis();
        pickDateTime(row(a, 18).findViewById(R.id.text_start_date), now - 60_000L);
        pickDateTime(row(a, 18).findViewById(R.id.text_end_date), now);
        // The end field shows text once both of its dialogs were confirmed.
        assertTrue(((TextView) row(a, 18).findViewById(R.id.text_end_date)).getText().length() > 0);

        // two photos from the picker
        RecyclerView strip = (RecyclerView) row(a, 25);
        TestApp.waitUntil(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        // peek only looks at the started activity; the get call below takes it off the queue.
        TestApp.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker is asked for at most five images.
        assertEquals(5, picker.getIntExtra("selector_max_image_number", 0));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.png"));
        paths.add(photo("b.png"));
        // receiveResult hands the activity an OK result carrying the two paths under
        // selector_results, as if the picker had returned.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        TestApp.waitUntil(() -> strip.getAdapter().getItemCount() == 3);

        ((TextView) row(a, 28)).setText("Đã kiểm tra");
        // Row 30's right-hand button saves the report.
        row(a, 30).findViewById(R.id.text_right).performClick();
        AlertDialog done = alert();
        assertEquals(app.getString(R.string.noti_success), message(done));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(a::isFinishing);

        assertEquals(before + 1, server.table("tasks").size());
        JsonObject task = server.table("tasks").get(before).getAsJsonObject();
        assertEquals("Thay bóng đèn hành lang", task.get("title").getAsString());
        assertEquals("Thay 3 bóng đèn tầng 1", task.get("content").getAsString());
        assertEquals("Đã kiểm tra", task.get("comment").getAsString());
        assertEquals("A1-101", task.getAsJsonArray("taskLocation").get(0).getAsJsonObject().get("apartmentName").getAsString());
        JsonArray photos = task.getAsJsonArray("photos");
        assertEquals(2, photos.size());
        // Photos are stored as URLs under the server's files path rather than as the local paths
        // picked.
        assertTrue(photos.get(0).getAsString().startsWith(server.url() + "files/"));

        // the staff's history tab lists it after a pull to refresh (it loaded at login)
        RecyclerView list = history(home);
        // SwipeRefreshLayout.setRefreshing does not call the refresh listener. The private
        // mListener field is therefore read by reflection and called directly, running the same
        // refresh as a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        historyRow(list, "Thay bóng đèn hành lang");
    }

    @Test
    public void savingWithoutTheTypeOfWorkIsRefused() {
        WorkReportActivity a = report(TestApp.login("staff01", "123456"));
        int before = server.table("tasks").size();
        // Saving with nothing picked brings up the validation alert. The unchanged task count and
        // the still-open form show nothing was saved.
        row(a, 30).findViewById(R.id.text_right).performClick();
        assertEquals(app.getString(R.string.work_validate_message), message(alert()));
        assertEquals(before, server.table("tasks").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingAsksFirstAndOnlyYesLeaves() {
        WorkReportActivity a = report(TestApp.login("staff01", "123456"));
        a.onBackPressed();
        AlertDialog ask = alert();
        assertEquals(app.getString(R.string.work_exit_warning), message(ask));
        // Negative keeps the form open. The second back shows the alert again, and positive
        // leaves.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.waitUntil(() -> true);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(a::isFinishing);
    }

    /** The home's history tab (HistoryTaskFragment): its list, once shown. */
    private static RecyclerView history(Activity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView[] list = new RecyclerView[1];
        TestApp.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                // The history fragment is found by type among the activity's fragments;
                // contentView is its list.
                if (f instanceof HistoryTaskFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.contentView);
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** The history row that shows the title, once loaded. */
    private static View historyRow(RecyclerView list, String title) {
        View[] found = new View[1];
        TestApp.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Requiring a newline after the title keeps a longer title that begins with the
                // same words from matching.
                if (TestApp.texts(list.getChildAt(i)).contains(title + "\n")) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** An operation task (sourceType 3) of staff01, finished an hour ago, with two photos. */
    private void seedTask() {
        JsonObject t = new JsonObject();
        t.addProperty("taskId", 7101);
        JsonArray users = new JsonArray();
        users.add(1);
        t.add("userIds", users);
        t.addProperty("title", "Sửa ống nước");
        t.addProperty("content", "Thay đoạn ống bị nứt");
        // Start two hours and finish one hour before now, so the start and end fields both get
        // values.
        t.addProperty("startTime", System.currentTimeMillis() - 2 * 3600_000L);
        t.addProperty("finishTime", System.currentTimeMillis() - 3600_000L);
        t.addProperty("status", 3);
        t.addProperty("sourceType", 3);
        JsonArray photos = new JsonArray();
        // The photo URLs point at the server's files path, so they resolve against the running
        // server.
        photos.add(server.url() + "files/p1/a.png");
        photos.add(server.url() + "files/p2/b.png");
        t.add("photos", photos);
        JsonObject place = new JsonObject();
        place.addProperty("buildingName", "Sunrise - Tòa A");
        place.addProperty("blockName", "Block A1");
        place.addProperty("apartmentName", "A1-101");
        JsonArray places = new JsonArray();
        places.add(place);
        t.add("taskLocation", places);
        // Added straight to the server's table before login, so the history loaded at login
        // includes it.
        server.table("tasks").add(t);
    }

    /** The history tab opens the operation task in WorkDetailActivity. */
    private WorkDetailActivity detail(String title) {
        Activity home = TestApp.login("staff01", "123456");
        historyRow(history(home), title).performClick();
        WorkDetailActivity a = TestApp.next(WorkDetailActivity.class);
        // A filled task name is the detail's load signal.
        TestApp.waitUntil(() -> ((TextView) a.findViewById(R.id.task_name)).getText().length() > 0);
        return a;
    }

    @Test
    public void theDetailOfACreatedTaskShowsHeaderTimesContentAndPhotos() {
        seedTask();
        WorkDetailActivity a = detail("Sửa ống nước");
        String texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Sửa ống nước") && texts.contains("Thay đoạn ống bị nứt")
                && texts.contains("Sunrise - Tòa A (Block A1 - A1-101)"));
        assertTrue(((TextView) a.findViewById(R.id.start_time)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.end_time)).getText().length() > 0);
        RecyclerView images = a.findViewById(R.id.rcv_image_attachment);
        assertEquals(View.VISIBLE, images.getVisibility());
        // Both seeded photo URLs become items of the attachment list.
        assertEquals(2, images.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1000dp") // the dialog's file list sits below the document's fields
    public void itsDocumentsDialogListsTheFilesAndATapStartsTheDownload() {
        WorkDetailActivity a = detail("Thay vòi sen #2"); // seeded work 1101, which has document 501
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_view_attachment).getVisibility());
        a.findViewById(R.id.text_view_attachment).performClick();
        // The documents dialog is a child of the fragment held in fragment_container.
        Fragment fragment = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestApp.waitUntil(() -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        // getChildCount counts only laid-out rows, which is why the tall screen qualifier matters
        // for seeing both.
        TestApp.waitUntil(() -> dialog.getDialog() != null && ((RecyclerView) dialog.getDialog().findViewById(R.id.rcv_attachment)).getChildCount() == 2);
        String texts = TestApp.texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("Quy trình bảo trì máy phát điện") && texts.contains("bien-ban-kiem-tra.pdf"));

        // Storage write permission is granted before the tap, so the download goes ahead without
        // asking.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView files = dialog.getDialog().findViewById(R.id.rcv_attachment);
        files.getChildAt(0).performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager records each enqueued request; exactly one is expected from
        // the tap.
        TestApp.waitUntil(() -> shadowOf(manager).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(manager).getRequest(0); // Robolectric numbers requests from 0
        // The expected URI is the first file of document 501 as the server stores it.
        String uri = server.find("workDocuments", "documentId", "501").getAsJsonArray("fileDtoList")
                .get(0).getAsJsonObject().get("uri").getAsString();
        assertEquals(uri, shadowOf(request).getUri().toString());
    }

    @Test
    public void theTokenTravelsInTheHeaderAndNotInTheUrl() throws Exception {
        TestApp.login("staff01", "123456");
        Request[] sent = new Request[1];
        // The app's OkHttpClient comes from Koin. newBuilder gives a copy, so the added network
        // interceptor sees the request as sent, headers included, while the app's own client stays
        // unchanged.
        OkHttpClient client = KoinJavaComponent.<OkHttpClient>get(OkHttpClient.class).newBuilder()
                .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build();
        // The response is closed at once; only the recorded request matters.
        client.newCall(new Request.Builder().url(server.url() + "pam/api/work/categories").build()).execute().close();
        // The header must carry the stored login token with the Bearer prefix, and the URL must
        // have no access_token parameter.
        assertEquals("Bearer " + DbManager.newInstance(app).getCurrentLoginUser().token, sent[0].header("Authorization"));
        assertNull(sent[0].url().queryParameter("access_token"));
    }
}
