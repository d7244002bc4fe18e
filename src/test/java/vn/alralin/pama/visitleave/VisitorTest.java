/*
 * Robolectric tests drive the visitor screens against a server started before each test, with
 * TestApp.login as staff01 giving the home activity that every test launches its screens from.
 * Each test opens an activity, waits with TestApp.waitUntil for text that loads later, then checks
 * views, dialogs or the records the server holds. The cases are a scanned code opening the visitor
 * info screen, confirming a check-in, a visitor id the server does not know, and paging, filtering
 * and opening a visitor from the list.
 */
package vn.alralin.pama.visitleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import info.androidhive.barcode.BarcodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.ScanQRCodeActivity;
import vn.alralin.pama.activities.VisitorInfoActivity;
import vn.alralin.pama.activities.VisitorListActivity;

/** Visitors: scan, info, check-in, the list; staff01 logged in through the app. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    private StandInServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // The server is started before logging in, and the home activity that login returns is the
        // context for every Intent below, so both steps must stay in this order.
        server = TestApp.startServer();
        home = TestApp.login("staff01", "123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Opens the info screen for one visitor id, passed under the extra key selected_visitor; get()
     * gives back the started activity.
     */
    private VisitorInfoActivity info(int visitorId) {
        return TestApp.<VisitorInfoActivity>start(new Intent(home, VisitorInfoActivity.class)
                .putExtra("selected_visitor", visitorId)).get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedCodeShowsTheVisitor() {
        ScanQRCodeActivity scan = TestApp.<ScanQRCodeActivity>start(new Intent(home, ScanQRCodeActivity.class)).get();
        BarcodeReader reader = (BarcodeReader) scan.getSupportFragmentManager().findFragmentById(R.id.barcode_scanner);
        // Hands the reader the text 503 as if the camera had decoded it; the scan screen is then
        // expected to open VisitorInfoActivity, which TestApp.next picks up.
        reader.onCameraFrame("503");
        VisitorInfoActivity info = TestApp.next(VisitorInfoActivity.class);
        // The name loads after the screen opens, so the test waits for it before checking the
        // fields that come with it.
        TestApp.waitUntil(() -> text(info, R.id.tvName).equals("Lê Văn Cường"));
        assertEquals("Thợ sửa chữa", text(info, R.id.tvType));
        // Checked against the string resource rather than fixed text, so the test follows whatever
        // text the app itself uses.
        assertEquals(text(info, R.id.tvPeriodic), info.getString(R.string.periodic_weak));
    }

    @Test
    public void confirmRecordsTheCheckIn() {
        VisitorInfoActivity info = info(507);
        TestApp.waitUntil(() -> text(info, R.id.tvName).equals("Đặng Văn Hải"));
        // Confirming should bring up the one-button dialog with the success text and add exactly
        // one entry to visitor 507's checkIns array on the server; accepting the dialog then
        // finishes the screen.
        info.findViewById(R.id.btnConfirm).performClick();
        DialogFragment done = TestApp.dialog(info, "dialog_one_button_view");
        assertEquals(info.getString(R.string.confirm_successfull),
                ((TextView) done.getDialog().findViewById(R.id.message)).getText().toString());
        JsonObject visitor = server.find("visitors", "visitorId", 507);
        assertEquals(1, visitor.getAsJsonArray("checkIns").size());
        done.getDialog().findViewById(R.id.btn_accept).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void unknownVisitorShowsTheServersMessage() {
        // The server is expected to have no visitor 999, so its error text appears unchanged in
        // the default dialog and no name is loaded.
        VisitorInfoActivity info = info(999);
        DialogFragment popup = TestApp.dialog(info, "dialog_default_view");
        assertEquals("Không tìm thấy khách có mã 999",
                ((TextView) popup.getDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void listPagesFiltersAndOpensAVisitor() {
        VisitorListActivity list = TestApp.<VisitorListActivity>start(new Intent(home, VisitorListActivity.class)).get();
        RecyclerView rv = list.findViewById(R.id.rvVisitor);
        // The list is expected to load in pages: once the first 20 rows are in, scrolling to
        // position 19 (the 20th row) should fetch the rest, for 25 in all.
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() >= 20);
        rv.scrollToPosition(19);
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 25);

        ((TextView) list.findViewById(R.id.etPhone)).setText("0912345222");
        list.findViewById(R.id.btnSearch).performClick();
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        VisitorInfoActivity info = TestApp.next(VisitorInfoActivity.class);
        TestApp.waitUntil(() -> text(info, R.id.tvName).equals("Đặng Văn Hải"));
    }
}
