/*
 * Robolectric tests with native graphics of the task detail screen for staff01. setUp seeds three
 * tasks into the server's tasks table, all timed to start today: NEW (status 1, with images and
 * people), STARTED (status 2) and UNPAID (status 3, cash fee not yet paid). It then logs in. Tests
 * open the detail from the today list or with an intent built as the app builds one (open and
 * shown), press its buttons, and check both the UI and the server row read back with task().
 * finishWithNoteAndTwoPhotos also registers GalleryProvider and writes JPEG files so the image
 * picker has photos to list, then fetches the uploaded files the server serves back.
 */
package vn.alralin.pama.taskdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.AddImageActivity;
import vn.alralin.pama.activities.PhotoViewerActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.adapters.HorizontalPhotosAdapter;
import vn.alralin.pama.fragments.TodayTaskFragment;
import vn.alralin.pama.utils.Utils;

/** Task detail for staff01, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskDetailTest {
    /**
     * taskIds of the seeded rows; passed as the taskId extra and used to read the rows back.
     */
    static final int NEW = 9101, STARTED = 9102, UNPAID = 9103;
    private StandInServer server;
    /**
     * The activity the login lands on; the today list is searched in its fragments.
     */
    private Activity home;
    /**
     * The seeded start time, shared by the seed JSON and the date assertions.
     */
    private long start;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // half an hour ago, and today (the today list shows it)
        start = Math.max(System.currentTimeMillis() - 30 * 60_000L, new LocalDate().toDateTimeAtStartOfDay().getMillis() + 60_000L);
        // Seed image URLs point under files/seed/ on the server; photoOpensFullScreen expects
        // a.jpg first.
        String img = server.url() + "files/seed/";
        JsonArray tasks = server.table("tasks");
        // The format arguments follow the placeholders in order: id, start, finish two hours
        // later, then the two image prefixes.
        tasks.add(JsonParser.parseString("""
            {"taskId": %d, "userIds": [1], "title": "Sửa vòi nước bồn rửa", "content": "Vòi nước bếp bị rỉ, cần thay gioăng",
             "note": "Mang theo gioăng phi 21", "status": 1, "startTime": %d, "finishTime": %d, "serviceRequestId": 500,
             "taskLocation": [{"buildingName": "Tòa A", "blockName": "Block B1", "apartmentName": "P.1203"}],
             "customerInfo": {"userId": 50, "name": "Phạm Thị Thu", "phone": "0912345678"},
             "supporterInfo": {"userId": 3, "name": "Lê Quốc Hùng", "phone": "0901000003"},
             "otherUserInfos": [{"userId": 2, "name": "Trần Văn Minh", "position": "Trưởng nhóm", "phone": "0901000002"}],
             "images": ["%sa.jpg", "%sb.jpg"]}""".formatted(NEW, start, start + 7_200_000L, img, img)));
        // realStartTime is a JSON string, not a number, and serviceRequestId is 0.
        tasks.add(JsonParser.parseString("""
            {"taskId": %d, "userIds": [1], "title": "Thay bóng đèn hành lang", "status": 2, "startTime": %d, "finishTime": %d,
             "realStartTime": "%d", "serviceRequestId": 0, "taskLocation": [{"buildingName": "Tòa B", "blockName": "Block B2"}]}"""
                .formatted(STARTED, start, start + 3_600_000L, start)));
        // Finished 30 minutes after start, paid in cash, payable, with paymentStatus 0 meaning
        // unpaid so far.
        tasks.add(JsonParser.parseString("""
            {"taskId": %d, "userIds": [1], "title": "Vệ sinh máy lạnh", "status": 3, "startTime": %d, "finishTime": %d,
             "realStartTime": "%d", "realFinishTime": "%d", "serviceRequestId": 501, "isCashPayment": true,
             "canPay": true, "feeAmount": 150000, "feeAmountFormat": "150.000 đ", "paymentStatus": 0,
             "taskLocation": [{"buildingName": "Tòa A", "apartmentName": "P.0805"}]}"""
                .formatted(UNPAID, start, start + 3_600_000L, start, start + 1_800_000L)));
        // The tasks are seeded before login, so the first load after login already includes them.
        home = TestApp.login("staff01", "123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** Opened as HomeActivity.onTaskDetailActivityView opens it (today list, notifications). */
    private TaskDetailActivity open(int taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        intent.putExtras(bundle);
        // Only taskId is passed, inside a Bundle.
        return shown(intent);
    }

    private TaskDetailActivity shown(Intent intent) {
        TaskDetailActivity a = TestApp.<TaskDetailActivity>start(intent).get();
        // The screen counts as shown once task_name has text, which follows the task load.
        TestApp.waitUntil(() -> a.findViewById(R.id.task_name) != null && ((TextView) a.findViewById(R.id.task_name)).length() > 0);
        return a;
    }

    /** The home's today list, once it is shown. */
    private RecyclerView todayList() {
        RecyclerView[] found = new RecyclerView[1];
        // A one-slot array lets the lambda keep the list it finds; waitUntil repeats the search
        // until a TodayTaskFragment has a view.
        TestApp.waitUntil(() -> (found[0] = todayList(((FragmentActivity) home).getSupportFragmentManager())) != null);
        return found[0];
    }

    private static RecyclerView todayList(FragmentManager fm) {
        // Depth-first over each fragment and its child fragments; returns the first
        // TodayTaskFragment that has a view, or null when none is found.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TodayTaskFragment && f.getView() != null) return f.getView().findViewById(R.id.contentView);
            RecyclerView inner = todayList(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private JsonObject task(int id) throws Exception {
        return server.byId("tasks", "taskId", id);
    }

    private static void click(Activity a, int id) {
        // The visibility check comes first, since performClick also fires on a hidden view and
        // would hide a missing button.
        assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        a.findViewById(id).performClick();
    }

    private static String popup(TaskDetailActivity a) {
        DialogFragment d = TestApp.dialog(a, "dialog_default_view");
        // All the text in the dialog's window, for contains checks.
        return TestApp.texts(d.getDialog().getWindow().getDecorView());
    }

    @Test
    public void detailShowsTheTask() {
        // a tap on the task's row in the today list opens it
        RecyclerView list = todayList();
        TestApp.waitUntil(() -> TestApp.row(list, "Sửa vòi nước bồn rửa\n") != null);
        TestApp.row(list, "Sửa vòi nước bồn rửa\n").findViewById(R.id.layout_content).performClick();
        TaskDetailActivity a = TestApp.next(TaskDetailActivity.class);
        // The row tap passes the task's id as the taskId extra.
        assertEquals(NEW, a.getIntent().getIntExtra("taskId", 0));
        TestApp.waitUntil(() -> a.findViewById(R.id.task_name) != null && ((TextView) a.findViewById(R.id.task_name)).length() > 0);
        String shown = TestApp.texts(a.findViewById(R.id.detail_view_container));
        assertEquals(a.getString(R.string.title_detail), title(a));
        // The location shows blockName and apartmentName joined as "Block B1 - P.1203", and the
        // times are start and start plus two hours.
        for (String s : new String[]{"Sửa vòi nước bồn rửa", "Vòi nước bếp bị rỉ, cần thay gioăng", "Mang theo gioăng phi 21",
                "Tòa A", "Block B1 - P.1203", "Phạm Thị Thu", "Lê Quốc Hùng",
                Utils.getDateTimeFormat(a, start, false), Utils.getDateTimeFormat(a, start + 7_200_000L, false)}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        // The controls row shows for a new task; startTask expects it GONE once started.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_control).getVisibility());
        // Two pages, one for each seeded image.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());

        // a co-worker's avatar opens their card
        RecyclerView coworkers = a.findViewById(R.id.recyclerView);
        // The only co-worker in otherUserInfos; the card opens as a dialog tagged other_user in
        // the detail fragment's child manager.
        coworkers.getChildAt(0).findViewById(R.id.avatar).performClick();
        Fragment detail = a.getSupportFragmentManager().findFragmentById(R.id.detail_view_container);
        TestApp.waitUntil(() -> detail.getChildFragmentManager().findFragmentByTag("other_user") != null);
        DialogFragment card = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag("other_user");
        String cardText = TestApp.texts(card.getDialog().getWindow().getDecorView());
        assertTrue(cardText, cardText.contains("Trần Văn Minh") && cardText.contains("Trưởng nhóm") && cardText.contains("0901000002"));
    }

    @Test
    public void startTask() throws Exception {
        TaskDetailActivity a = open(NEW);
        click(a, R.id.btn_start);
        // Starting switches the title to running and sets the server row to status 2.
        TestApp.waitUntil(() -> a.getString(R.string.title_detail_running).equals(title(a)));
        assertEquals(2, task(NEW).get("status").getAsInt());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_finish_task).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_control).getVisibility());
        // the today list shows it started too
        RecyclerView list = todayList();
        // The today list also updates its row to the started state.
        TestApp.waitUntil(() -> {
            View row = TestApp.row(list, "Sửa vòi nước bồn rửa\n");
            return row != null && row.findViewById(R.id.task_state_starting).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void finishWithNoteAndTwoPhotos() throws Exception {
        // MediaStore queries from the picker now reach GalleryProvider.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        for (String name : new String[]{"p1.jpg", "p2.jpg", "p3.jpg"}) {
            File f = new File(dir, name);
            // 1600x1200 images, so an uploaded width below 1600 shows the app resized them.
            ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", f);
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // DATE_ADDED is in seconds, hence the division of the file time in milliseconds.
            v.put(MediaStore.Images.Media.DATE_ADDED, f.lastModified() / 1000);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        // Grants image read access so the picker can list the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);

        TaskDetailActivity a = open(STARTED);
        ((TextView) a.findViewById(R.id.edtNote)).setText("Đã thay 2 bóng");
        click(a, R.id.btnAddImage);
        // Add image starts AddImageActivity for a result, with the camera tile on and at most 5
        // images.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddImageActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getBooleanExtra("selector_show_camera", false));
        assertEquals(5, request.intent.getIntExtra("selector_max_image_number", 0));

        // the picker: camera tile first, then what MediaStore holds; pick two
        AddImageActivity picker = TestApp.<AddImageActivity>start(request.intent).get();
        RecyclerView grid = picker.findViewById(R.id.image_grid);
        // Four tiles: the camera tile plus the three inserted photos.
        TestApp.waitUntil(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.camera).getVisibility());
        // Two gallery tiles after the camera tile are picked.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        picker.findViewById(R.id.btn_done).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra("selector_results");
        assertEquals(2, paths.size());
        // The picker ran as its own activity, so its result intent is delivered to the detail
        // screen by hand.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, result);
        TestApp.waitUntil(() -> true);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvPhoto)).getAdapter().getItemCount());

        // Finishing uploads the two photos and sets the row to status 3 with the note as comment.
        click(a, R.id.btn_finish_task);
        TestApp.waitUntil(() -> a.getString(R.string.title_detail_finished).equals(title(a)));
        JsonObject row = task(STARTED);
        assertEquals(3, row.get("status").getAsInt());
        assertEquals("Đã thay 2 bóng", row.get("comment").getAsString());
        JsonArray photos = row.getAsJsonArray("photos");
        assertEquals(2, photos.size());
        for (int i = 0; i < 2; i++) {
            String url = photos.get(i).getAsString();
            // Each photo is served under files/ with PAMA_ in its name, and reading it back checks
            // that it was resized.
            assertTrue(url, url.startsWith(server.url() + "files/") && url.contains("PAMA_"));
            try (InputStream in = new URL(url).openStream()) {
                BufferedImage served = ImageIO.read(in);
                assertTrue("resized before upload", served.getWidth() < 1600);
            }
        }
        // the finished task shows the uploaded photos and the note
        RecyclerView photoList = a.findViewById(R.id.rvPhoto);
        HorizontalPhotosAdapter shown = (HorizontalPhotosAdapter) photoList.getAdapter();
        // After finishing, the adapter lists the server's URLs in the same order.
        assertEquals(photos.get(0).getAsString(), shown.getRemoteImageNameList().get(0));
        assertEquals(2, shown.getItemCount());
        for (int i = 0; i < 2; i++) {
            SimpleDraweeView photo = photoList.getChildAt(i).findViewById(R.id.ivPhoto);
            // Waits until each photo view has loaded its image.
            TestApp.waitUntil(() -> photo.getHierarchy().hasImage());
        }
        assertTrue(((TextView) a.findViewById(R.id.txtNote)).getText().toString().contains("Đã thay 2 bóng"));
        // Adding images is hidden for a finished task.
        assertEquals(View.GONE, a.findViewById(R.id.btnAddImage).getVisibility());
    }

    @Test
    public void askCancellationNeedsAReason() throws Exception {
        TaskDetailActivity a = open(NEW);
        click(a, R.id.btn_cancel);
        // Cancel asks for a reason in a two-button dialog.
        DialogFragment ask = TestApp.dialog(a, "dialog_two_button_payment_view");
        ask.getDialog().findViewById(R.id.btn_accept).performClick();
        // Accepting with an empty reason shows the input prompt and leaves the task at status 1.
        assertTrue(popup(a).contains(a.getString(R.string.noti_input_text_cancel)));
        assertEquals(1, task(NEW).get("status").getAsInt());

        ((TextView) ask.getDialog().findViewById(R.id.message)).setText("Khách hẹn lại tuần sau");
        ask.getDialog().findViewById(R.id.btn_accept).performClick();
        TestApp.waitUntil(() -> a.getString(R.string.title_detail_waiting).equals(title(a)));
        // With a reason, the task goes to status 5 and the reason is stored as cancelReason.
        assertEquals(5, task(NEW).get("status").getAsInt());
        assertEquals("Khách hẹn lại tuần sau", task(NEW).get("cancelReason").getAsString());
    }

    @Test
    public void cashPaymentWithPayerName() throws Exception {
        TaskDetailActivity a = open(UNPAID);
        // The fee shows its server-formatted text.
        assertTrue(((TextView) a.findViewById(R.id.feeamount_task)).getText().toString().contains("150.000 đ"));
        click(a, R.id.btn_payment);
        // Paying with no payer name asks for one and leaves paymentStatus at 0.
        assertTrue(popup(a).contains(a.getString(R.string.str_username_paid)));
        assertEquals(0, task(UNPAID).get("paymentStatus").getAsInt());

        ((TextView) a.findViewById(R.id.edt_name_paid)).setText("Phạm Thị Thu");
        click(a, R.id.btn_payment);
        // Once paid, the payment button hides; the row has paymentStatus 1 and the payer's name,
        // and the payment note is shown.
        TestApp.waitUntil(() -> a.findViewById(R.id.btn_payment).getVisibility() == View.GONE);
        assertEquals(1, task(UNPAID).get("paymentStatus").getAsInt());
        assertEquals("Phạm Thị Thu", task(UNPAID).get("paidByName").getAsString());
        assertEquals(a.getString(R.string.str_client_paid, "Phạm Thị Thu"), ((TextView) a.findViewById(R.id.client_payment)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_noti_payment).getVisibility());
    }

    @Test
    public void photoOpensFullScreen() {
        TaskDetailActivity a = open(NEW);
        ViewPager pager = a.findViewById(R.id.pager);
        // The image on the pager's first page opens the viewer with that image's URL.
        pager.getChildAt(0).findViewById(R.id.image).performClick();
        PhotoViewerActivity viewer = TestApp.next(PhotoViewerActivity.class);
        assertEquals(server.url() + "files/seed/a.jpg", viewer.getIntent().getStringExtra("selected_url"));
        // Close finishes the viewer.
        viewer.findViewById(R.id.btnClose).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void openedFromNotificationMarksItRead() throws Exception {
        // An unread notification for user 1, whose id is passed in the intent below.
        server.table("notifications").add(JsonParser.parseString(
                "{\"notificationId\": 7001, \"userId\": 1, \"title\": \"Công việc mới\", \"read\": false}"));
        // as NotificationUtils.onNotificationTask opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class);
        // Built as the notification tap builds it: CLEAR_TOP, with both taskId and notiId.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", NEW);
        bundle.putInt("notiId", 7001);
        intent.putExtras(bundle);
        shown(intent);
        // Opening the detail with a notiId makes the server mark that notification read.
        TestApp.waitUntil(() -> server.find("notifications", "notificationId", 7001).get("read").getAsBoolean());
    }
}
