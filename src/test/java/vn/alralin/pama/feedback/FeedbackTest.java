/*
 * Drives the feedback screens through their UI under Robolectric and checks both the views and the
 * server's JSON tables. Each test logs in as staff02 or manager01 and walks to a feedback list,
 * then pages, filters, opens a detail, or sends a reply. setUp starts the server for each test and
 * tearDown stops it, and tests edit its tables in place, for example by emptying buildings. The
 * private helpers at the end give the navigation paths: staffList and managerScreen wait for a
 * first page of 20 rows, openStaffDetail opens the second staff row, and openFilter with
 * applyFilter carries the filter screen's result back to the list by hand.
 */
package vn.alralin.pama.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.AddImageActivity;
import vn.alralin.pama.activities.FeedbackDetailActivity;
import vn.alralin.pama.activities.FilterFeedbackActivity;
import vn.alralin.pama.activities.ManageFeedbackActivity;
import vn.alralin.pama.activities.PhotoViewerActivity;
import vn.alralin.pama.fragments.ManageFeedbackFragment;

/** Feedback management, each job run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Set by setUp before each test; tests change its tables to shape the data and read them back
     * to check what the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Every test logs in through this server, so it must be running before any test body runs.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        // As an @After method this runs after each test, even when an assertion has failed.
        TestApp.stop(server);
    }

    /** staff02's feedback tab: the first building's feedback, newest first, 20 a page. */
    @Test
    public void staffListPagesTheFirstBuilding() {
        // staffList returns only after the first page of 20 rows is loaded and laid out, so the
        // row read below exists.
        RecyclerView list = staffList();
        // The first page holds exactly 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        // the first row is building 1's newest (building 2's are newer still)
        assertEquals("Phí gửi xe tháng này tính như thế nào?",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());
        // A scroll far past the end reaches the list's bottom, which is what makes it ask for the
        // next page.
        list.scrollBy(0, 100000);
        // The second page adds 3 rows, so the total settles at 20 + 3 = 23.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 23);
        ManageFeedbackFragment fragment = feedbackFragment((FragmentActivity) list.getContext());
        // With rows present, the fragment keeps its empty view hidden.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.emptyDataView).getVisibility());
    }

    /** A company without buildings: the tab shows its empty view. */
    @Test
    public void staffTabWithoutBuildingsShowsTheEmptyView() {
        // The buildings table is emptied before login, so staff02's company has no building to
        // list feedback for.
        JsonArray buildings = server.table("buildings");
        while (buildings.size() > 0) buildings.remove(0);
        // The login happens after the table edit, so the home screen loads against the emptied
        // data.
        FragmentActivity home = (FragmentActivity) TestApp.login("staff02", "123456");
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The fragment and its view may appear only after the page change, so all three checks sit
        // in one wait, and reaching a visible empty view is the assertion.
        TestApp.waitUntil(() -> feedbackFragment(home) != null && feedbackFragment(home).getView() != null
                && feedbackFragment(home).getView().findViewById(R.id.emptyDataView).getVisibility() == View.VISIBLE);
    }

    /** manager01: the filter screen's building, type, status, dates and name narrow the list; no match shows the empty view. */
    @Test
    public void managerFilterNarrowsTheList() {
        // managerScreen returns once the first page of 20 rows is shown.
        ManageFeedbackActivity screen = managerScreen();
        RecyclerView list = screen.findViewById(R.id.rvListFeedback);
        assertEquals(20, list.getAdapter().getItemCount());

        FilterFeedbackActivity filter = openFilter(screen);
        Spinner buildings = filter.findViewById(R.id.spnBuildings);
        // Three entries: a placeholder at position 0, then company 1's two buildings.
        assertEquals(3, buildings.getAdapter().getCount());   // the placeholder and company 1's two
        // Position 2 is the second of the company's buildings, because position 0 is the
        // placeholder.
        buildings.setSelection(2);
        ((Spinner) filter.findViewById(R.id.spnFeedbackType)).setSelection(1);   // comments
        ((Spinner) filter.findViewById(R.id.spnStatus)).setSelection(2);   // processing
        // Clicking the date field opens the range picker dialog that pickRange looks up by its
        // tag.
        filter.findViewById(R.id.tvDate).performClick();
        // pickRange passes these values straight to DatePicker.updateDate, whose months count from
        // 0.
        pickRange(filter, 2026, 11, 1, 2026, 11, 6);
        ((TextView) filter.findViewById(R.id.etListingName)).setText("Trang");
        // applyFilter closes the filter screen and delivers its result to the list, which then
        // reloads.
        applyFilter(screen, filter);

        // The five criteria together leave exactly one feedback.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestApp.texts(list).contains("Trịnh Thu Trang"));
        assertTrue(TestApp.texts(list).contains("B-0910 - Sunrise - Tòa B"));

        // A second round starts from a newly opened filter screen.
        FilterFeedbackActivity again = openFilter(screen);
        ((TextView) again.findViewById(R.id.etListingName)).setText("Không có ai");
        // A name that matches no row clears the list.
        applyFilter(screen, again);
        View empty = screen.findViewById(R.id.emptyDataView);
        // The empty view appears only once the reload has finished, so the test waits for it
        // before checking the adapter.
        TestApp.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A row opens the detail: type, date, content, status and the history with photos; a photo opens full screen. */
    @Test
    public void detailShowsHistoryAndPhotoOpensFullScreen() throws Exception {
        // openStaffDetail opens the second staff row, the feedback with photos, and waits until
        // both history entries are shown.
        FeedbackDetailActivity detail = openStaffDetail();
        assertEquals("Báo lỗi", text(detail, R.id.tvFeedbackType));
        assertEquals("Vòi nước hành lang tầng 5 bị rò rỉ.", text(detail, R.id.tvContent));
        assertEquals("Đang xử lý", text(detail, R.id.tvStatus));
        // Only the month and year are fixed; any two-digit day matches.
        assertTrue(text(detail, R.id.tvCreatedDate).matches("\\d\\d/11/2026"));
        RecyclerView history = detail.findViewById(R.id.rvFeedbackHistory);
        assertEquals(2, history.getAdapter().getItemCount());
        // getChildAt(1) is the second history entry, whose attachments include the item checked
        // next.
        RecyclerView secondPhotos = history.getChildAt(1).findViewById(R.id.rvImages);
        assertEquals(2, secondPhotos.getAdapter().getItemCount());
        // The second attachment of that entry shows its tvPdfContent view.
        assertEquals(View.VISIBLE, secondPhotos.getChildAt(1).findViewById(R.id.tvPdfContent).getVisibility());

        RecyclerView firstPhotos = history.getChildAt(0).findViewById(R.id.rvImages);
        // Tapping the first photo of the first history entry starts the viewer.
        firstPhotos.getChildAt(0).findViewById(R.id.ivImage).performClick();
        // The started intent is taken from the application's shadow, where the click records it.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the photo's address in the selected_url extra.
        String url = viewer.getStringExtra("selected_url");
        // The address is fetched for real; ImageIO.read returns null when no image reader accepts
        // the bytes, so a non-null result shows the server serves an actual image.
        try (InputStream in = new URL(url).openStream()) {
            assertNotNull(ImageIO.read(in));
        }
    }

    /** Reply from the detail with a status, a text and a photo: the detail shows the new status and history entry. */
    @Test
    public void replyFromDetailWithPhoto() throws Exception {
        // The reply starts from feedback 22's detail, which shows two history entries at this
        // point.
        FeedbackDetailActivity detail = openStaffDetail();
        detail.findViewById(R.id.btnReply).performClick();
        // The reply form is a dialog fragment found by its tag dialogReply.
        DialogFragment reply = TestApp.dialog(detail, "dialogReply");
        View form = reply.getView();
        ((RadioButton) form.findViewById(R.id.cbProcessed)).setChecked(true);
        ((TextView) form.findViewById(R.id.etFeedbackDescription)).setText("Đã thay gioăng vòi nước.");
        // The camera button starts AddImageActivity, not the camera.
        form.findViewById(R.id.btnCaptureFromCamera).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddImageActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result is built by hand: a list of file paths under the selector_results
        // extra.
        ArrayList<String> photos = new ArrayList<>();
        // photoFile writes a real PNG into the cache directory, so the path points to an existing
        // file.
        photos.add(photoFile(detail).getAbsolutePath());
        // receiveResult delivers the result to the detail activity as if the picker had returned
        // it, matched by the picker intent that was started.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", photos));
        RecyclerView rvPhoto = form.findViewById(R.id.rvPhoto);
        // The chosen photo now appears as one item in the form.
        assertEquals(1, rvPhoto.getAdapter().getItemCount());
        form.findViewById(R.id.btnSend).performClick();

        RecyclerView history = detail.findViewById(R.id.rvFeedbackHistory);
        // Both counts are awaited, the adapter's items and the laid-out views, because
        // getChildAt(2) below needs the third view to exist.
        TestApp.waitUntil(() -> history.getAdapter().getItemCount() == 3 && history.getChildCount() == 3);
        // The processed choice in the form becomes the detail's new status.
        assertEquals("Đã xử lý", text(detail, R.id.tvStatus));
        // a closed feedback takes no more replies
        assertEquals(View.GONE, detail.findViewById(R.id.btnReply).getVisibility());
        // The third history entry is the reply just sent.
        View entry = history.getChildAt(2);
        assertEquals("Đã thay gioăng vòi nước.", ((TextView) entry.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("Ban quản lý", ((TextView) entry.findViewById(R.id.tvActor)).getText().toString());
        RecyclerView images = entry.findViewById(R.id.rvImages);
        assertEquals(1, images.getAdapter().getItemCount());
        // On the server, the reply's first image is stored as an address under the server's files/
        // path, not as the local file path that was picked.
        assertTrue(server.find("feedback", "feedbackId", 22).getAsJsonArray("history").get(2).getAsJsonObject()
                .getAsJsonArray("images").get(0).getAsString().startsWith(server.url() + "files/"));
    }

    /** The manager's quick reply from a list row: the list reloads with the new status. */
    @Test
    public void managerQuickReplyFromRow() {
        // The quick reply starts from the first row of manager01's feedback list.
        ManageFeedbackActivity screen = managerScreen();
        RecyclerView list = screen.findViewById(R.id.rvListFeedback);
        // The first row of the list is feedback 27, whose stored status is checked at the end.
        View row = list.getChildAt(0);
        // The status text carries a leading space, so the comparison keeps it.
        assertEquals(" Đã chuyển tiếp", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        row.findViewById(R.id.btnReply).performClick();
        DialogFragment reply = TestApp.dialog(screen, "dialogReply");
        View form = reply.getView();
        // The form opens with the row's current status already chosen.
        assertTrue(((RadioButton) form.findViewById(R.id.cbForwarded)).isChecked());
        ((RadioButton) form.findViewById(R.id.cbProcessing)).setChecked(true);
        ((TextView) form.findViewById(R.id.etFeedbackDescription)).setText("Kỹ thuật đang kiểm tra camera.");
        form.findViewById(R.id.btnSend).performClick();

        // The reload replaces the row views, so the wait checks that a child exists before reading
        // its status text.
        TestApp.waitUntil(() -> list.getChildCount() > 0
                && ((TextView) list.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString().equals(" Đang xử lý"));
        // After the reload the list holds only its first page again.
        assertEquals(20, list.getAdapter().getItemCount());
        // 4 is the feedbackStatusId this test expects to be stored for the processing choice.
        assertEquals(4, server.find("feedback", "feedbackId", 27).get("feedbackStatusId").getAsInt());
    }

    // ---- the way there

    private RecyclerView staffList() {
        // staffList logs in as staff02.
        FragmentActivity home = (FragmentActivity) TestApp.login("staff02", "123456");
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The feedback fragment is looked up again on each check, since it can be created only
        // after the page change.
        TestApp.waitUntil(() -> feedbackFragment(home) != null && feedbackFragment(home).getView() != null);
        // The list is taken from the fragment's view, not from the activity.
        RecyclerView list = feedbackFragment(home).getView().findViewById(R.id.rvListFeedback);
        // Waiting for laid-out children as well as adapter items lets callers use getChildAt
        // straight away.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        return list;
    }

    /**
     * Returns the first ManageFeedbackFragment held by the support fragment manager, or null when
     * there is none yet; callers make their null checks inside their waits.
     */
    private static ManageFeedbackFragment feedbackFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManageFeedbackFragment) return (ManageFeedbackFragment) f;
        }
        return null;
    }

    /**
     * manager01 reaches the feedback screen through the menu2 button on the home screen.
     */
    private ManageFeedbackActivity managerScreen() {
        Activity home = TestApp.login("manager01", "123456");
        home.findViewById(R.id.menu2).performClick();
        // TestApp.next provides the ManageFeedbackActivity that the click started.
        ManageFeedbackActivity screen = TestApp.next(ManageFeedbackActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvListFeedback);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        return screen;
    }

    /** The second row of staff02's list is feedback 22, the one with photos. */
    private FeedbackDetailActivity openStaffDetail() {
        RecyclerView list = staffList();
        // The second row is used because it is feedback 22, the one with photos.
        list.getChildAt(1).performClick();
        FeedbackDetailActivity detail = TestApp.next(FeedbackDetailActivity.class);
        RecyclerView history = detail.findViewById(R.id.rvFeedbackHistory);
        // Returns only after both history entries are laid out, since the callers index them
        // directly.
        TestApp.waitUntil(() -> history.getChildCount() == 2);
        return detail;
    }

    /**
     * openFilter can be called more than once on the same list screen.
     */
    private FilterFeedbackActivity openFilter(ManageFeedbackActivity screen) {
        screen.findViewById(R.id.btnFilter).performClick();
        FilterFeedbackActivity filter = TestApp.next(FilterFeedbackActivity.class);
        Spinner buildings = filter.findViewById(R.id.spnBuildings);
        // The building spinner is read and selected by callers, so the method returns only after
        // it has an adapter.
        TestApp.waitUntil(() -> buildings.getAdapter() != null);
        return filter;
    }

    /**
     * applyFilter does not let the filter screen return on its own: the result is copied across by
     * hand.
     */
    private static void applyFilter(ManageFeedbackActivity screen, FilterFeedbackActivity filter) {
        filter.findViewById(R.id.btn_accept).performClick();
        // Accept must finish the filter screen; otherwise there is no result to carry back.
        assertTrue(filter.isFinishing());
        // The filter's result code and data go to the list screen, keyed by the intent the filter
        // was started with.
        shadowOf(screen).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Sets the range picker's two dates (months from 0) and presses OK. */
    private static void pickRange(Activity activity, int y1, int m1, int d1, int y2, int m2, int d2) {
        // The range picker is a fragment of the platform fragment manager, not the support one,
        // and is found by its tag.
        TestApp.waitUntil(() -> activity.getFragmentManager().findFragmentByTag("smoothDateRangePicker") != null);
        // The dialog's view tree is flattened next, so the pickers and buttons can be found
        // without knowing their ids.
        View dialog = activity.getFragmentManager().findFragmentByTag("smoothDateRangePicker").getView();
        List<View> views = new ArrayList<>();
        all(dialog, views);
        List<DatePicker> pickers = new ArrayList<>();
        Button ok = null;
        for (View v : views) {
            if (v instanceof DatePicker) pickers.add((DatePicker) v);
            // The OK button is recognised by its text, compared with the platform's
            // android.R.string.ok.
            if (v instanceof Button && ((Button) v).getText().toString().equals(activity.getString(android.R.string.ok))) ok = (Button) v;
        }
        // The first DatePicker found in the tree takes the start date and the second takes the end
        // date.
        pickers.get(0).updateDate(y1, m1, d1);
        pickers.get(1).updateDate(y2, m2, d2);
        // ok must have been found; if it was not, this line throws a NullPointerException.
        ok.performClick();
        TestApp.waitUntil(() -> true);
    }

    /**
     * Collects the view and its subtree depth first into out, but does not descend into a
     * DatePicker, so only the pickers themselves are listed, not their inner widgets.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof DatePicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Reads a TextView's text; the id must belong to a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A photo as the picker hands it over: a file on the device. */
    private static File photoFile(Activity activity) throws Exception {
        // A fixed name in the cache directory: the 40 by 30 RGB image is written there as a PNG,
        // and the file's path is what the picker result carries.
        File file = new File(activity.getCacheDir(), "camera_0001.png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file;
    }
}
