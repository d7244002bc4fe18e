/*
 * Exercises manager01's service request screens: the paged and filtered list, confirming and
 * cancelling from a row, and the apartment, member and parking detail screens with their confirm,
 * cancel and reject dialogs. setUp logs in and opens the list, keeping its ActivityController so
 * tests can pause, resume and filter it through the Mgmt helpers. Each action is checked on the
 * server by waiting for a request's status, or a member's or vehicle's status, to change in the
 * serviceRequests table. Several tests change rows before filtering, so the list shows the request
 * in the state they need.
 */
package vn.alralin.pama.mgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.ParkingServiceDetailActivity;
import vn.alralin.pama.activities.ServiceDetailActivity;
import vn.alralin.pama.activities.ServiceManagementActivity;
import vn.alralin.pama.utils.Utils;

/** Service requests from the manager's home: list, filter, confirm, cancel; the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
    /**
     * The position chosen on the filter screen's status spinner whenever Mgmt.filter is called in
     * these tests.
     */
    private static final int OVERDUE = 3;
    private StandInServer server;
    /**
     * Kept as a controller rather than an activity so tests can pause and resume the list and hand
     * it to Mgmt.filter.
     */
    private ActivityController<ServiceManagementActivity> list;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login that follows.
        server = TestApp.startServer();
        Activity home = TestApp.login("manager01", "123456");
        // menu1 on the home screen starts the service list, which Mgmt.next then takes from the
        // started intents.
        home.findViewById(R.id.menu1).performClick();
        list = Mgmt.next(ServiceManagementActivity.class);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Looks the list up again on each call, so callers always read the current activity's
     * RecyclerView.
     */
    private RecyclerView rv() {
        return Mgmt.list(list.get(), R.id.rvList);
    }

    @Test
    public void listPagesFiltersAndCancelsMemberAndParkingRequests() {
        RecyclerView rv = rv();
        // The first page holds 20 requests.
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        // Scrolling to the last loaded row asks for the next page, which brings 8 more, for 28 in
        // all.
        rv.scrollToPosition(19);
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 28);

        // After filtering with OVERDUE, the list holds 4 requests.
        Mgmt.filter(list, OVERDUE);
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 4);

        // a cancel request of the member kind, then one of the parking kind
        Mgmt.row(rv, R.id.tvResidentName, "Hoàng Minh Đức").findViewById(R.id.btnCancel).performClick();
        // Accepting the confirmation dialog sends the cancel for request 505.
        Mgmt.accept(list.get(), "ask_cancel_fragment");
        // Status 7 is the value the test waits for after a cancel.
        TestApp.waitUntil(() -> Mgmt.status(server, 505) == 7);
        // The cancelled request drops out of the filtered list, leaving 3 rows.
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        Mgmt.row(rv, R.id.tvResidentName, "Võ Thanh Sơn").findViewById(R.id.btnCancel).performClick();
        Mgmt.accept(list.get(), "ask_cancel_fragment");
        TestApp.waitUntil(() -> Mgmt.status(server, 506) == 7);
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The cancel also reaches the request's member 8501 and its vehicle 9062, which both end
        // at status 7.
        assertEquals(7, Mgmt.itemStatus(server, 505, "members", "memberId", 8501));
        assertEquals(7, Mgmt.itemStatus(server, 506, "vehicles", "registeredVehicleId", 9062));
    }

    @Test
    public void confirmFromTheList() {
        // This row offers confirm but no cancel button.
        View row = Mgmt.row(rv(), R.id.tvResidentName, "Trần Văn An");
        assertEquals(View.GONE, row.findViewById(R.id.btnCancel).getVisibility());
        row.findViewById(R.id.btnConfirm).performClick();
        Mgmt.accept(list.get(), "ask_confirm_fragment");
        // Confirm moves request 501 to status 1.
        TestApp.waitUntil(() -> Mgmt.status(server, 501) == 1);
        // The success snack is read from the list's window.
        TestApp.waitUntil(() -> Mgmt.snack(rv()).equals("Xác nhận dịch vụ thành công"));
        // the list reloads from its first page (its scroll listener may add the next page as it
        // empties): the confirmed request, the newest, no longer heads it
        TestApp.waitUntil(() -> rv().getAdapter().getItemCount() >= 20 && rv().getChildCount() > 0
                && ((TextView) rv().getChildAt(0).findViewById(R.id.tvResidentName)).getText().toString().equals("Lê Thị Cúc"));
    }

    /**
     * Opens the detail of the named resident's row and returns the activity of the expected class
     * that the click started.
     */
    private <T extends Activity> T detail(Class<T> cls, String resident) {
        Mgmt.row(rv(), R.id.tvResidentName, resident).findViewById(R.id.btnDetail).performClick();
        return Mgmt.next(cls).get();
    }

    @Test
    public void apartmentDetailConfirms() {
        // The confirm button shows once the detail has loaded.
        ServiceDetailActivity d = detail(ServiceDetailActivity.class, "Phạm Quốc Bảo");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnConfirm).getVisibility() == View.VISIBLE);
        // The request's text appears somewhere in the detail's view tree.
        assertTrue(TestApp.texts(d.getWindow().getDecorView()).contains("Vòi nước bồn rửa bị rò rỉ"));
        d.findViewById(R.id.btnConfirm).performClick();
        Mgmt.accept(d, "ask_confirm_fragment");
        TestApp.waitUntil(() -> Mgmt.status(server, 503) == 1);
        // The detail closes itself after the confirm.
        TestApp.waitUntil(d::isFinishing);
    }

    @Test
    public void apartmentCancelRequestOffersItsSurcharge() {
        // Request 504 is edited on the server before filtering, so it shows up under the filter
        // with a surcharge of 30000.
        JsonObject request = Mgmt.row(server, "serviceRequests", "serviceRequestId", 504);
        request.addProperty("status", 8);
        request.addProperty("isOverdue", true);
        request.addProperty("surchargeAmount", 30000);
        Mgmt.filter(list, OVERDUE);
        ServiceDetailActivity d = detail(ServiceDetailActivity.class, "Đặng Thu Trang");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnCancel).performClick();
        DialogFragment cancel = TestApp.dialog(d, "ask_cancel_fragment");
        // The dialog formats the surcharge the same way as Utils.formatCurrency does with these
        // arguments.
        assertEquals(Utils.formatCurrency(30000.0, "VND", "VND"), ((TextView) cancel.getDialog().findViewById(R.id.tvOtherFee)).getText().toString());
    }

    @Test
    public void memberDetailCancelsTheChosenMembersOnly() {
        // The member request's cancel asks which members to cancel before it sends anything.
        ServiceDetailActivity d = detail(ServiceDetailActivity.class, "Trần Văn An");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnCancel).performClick();
        DialogFragment choose = TestApp.dialog(d, "ask_cancel_fragment");
        // none chosen: refused, the dialog stays
        choose.getDialog().findViewById(R.id.btn_accept).performClick();
        // Accepting with no member chosen shows this snack inside the dialog and sends nothing.
        TestApp.waitUntil(() -> Mgmt.snack(choose.getDialog().findViewById(R.id.rootView)).equals("Vui lòng chọn ít nhất một mục"));
        // The dialog stays open after that refusal.
        assertTrue(choose.getDialog().isShowing());
        RecyclerView members = choose.getDialog().findViewById(R.id.rvMemberList);
        ((CheckBox) Mgmt.row(members, R.id.tvMemberName, "Trần Văn An").findViewById(R.id.cbMember)).setChecked(true);
        // Accepting with one member chosen leads to a second confirmation dialog under another
        // tag.
        choose.getDialog().findViewById(R.id.btn_accept).performClick();
        Mgmt.accept(d, "ask_cancel_when_status_equal_two_fragment");
        // Only the chosen member 8101 reaches status 7.
        TestApp.waitUntil(() -> Mgmt.itemStatus(server, 501, "members", "memberId", 8101) == 7);
        // The other member keeps status 2, and the request itself also stays at status 2.
        assertEquals(2, Mgmt.itemStatus(server, 501, "members", "memberId", 8102));
        assertEquals(2, Mgmt.status(server, 501));
        TestApp.waitUntil(d::isFinishing);
    }

    @Test
    public void aMemberChoiceRecreatedWithItsScreenOnlyCloses() {
        // Same path as memberDetailCancelsTheChosenMembersOnly, but the activity is recreated
        // while the choice dialog is open.
        Mgmt.row(rv(), R.id.tvResidentName, "Trần Văn An").findViewById(R.id.btnDetail).performClick();
        ActivityController<ServiceDetailActivity> c = Mgmt.next(ServiceDetailActivity.class);
        TestApp.waitUntil(() -> c.get().findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        c.get().findViewById(R.id.btnCancel).performClick();
        TestApp.dialog(c.get(), "ask_cancel_fragment");
        // Recreate replaces the activity, and the choice dialog is looked up again in the new one
        // under the same tag.
        c.recreate();
        DialogFragment choose = TestApp.dialog(c.get(), "ask_cancel_fragment");
        RecyclerView members = choose.getDialog().findViewById(R.id.rvMemberList);
        ((CheckBox) Mgmt.row(members, R.id.tvMemberName, "Trần Văn An").findViewById(R.id.cbMember)).setChecked(true);
        choose.getDialog().findViewById(R.id.btn_accept).performClick();
        // After recreation, accepting only dismisses the dialog, and its getDialog() then returns
        // null.
        TestApp.waitUntil(() -> choose.getDialog() == null);
        // Nothing was sent: member 8101 keeps status 2.
        assertEquals(2, Mgmt.itemStatus(server, 501, "members", "memberId", 8101));
    }

    @Test
    public void memberDetailRejectsOrCancelsACancelRequestWithADeduction() {
        // This request appears only under the OVERDUE filter, where its detail offers reject as
        // well as cancel.
        Mgmt.filter(list, OVERDUE);
        ServiceDetailActivity d = detail(ServiceDetailActivity.class, "Hoàng Minh Đức");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnReject).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnCancel).performClick();
        DialogFragment choose = TestApp.dialog(d, "ask_cancel_fragment");
        RecyclerView members = choose.getDialog().findViewById(R.id.rvMemberList);
        ((CheckBox) Mgmt.row(members, R.id.tvMemberName, "Nguyễn Thị Hạnh").findViewById(R.id.cbMember)).setChecked(true);
        choose.getDialog().findViewById(R.id.btn_accept).performClick();
        // Choosing a member leads to a second dialog where a fee is entered for each chosen
        // member.
        DialogFragment deduct = TestApp.dialog(d, "ask_cancel_fragment_next");
        RecyclerView fees = deduct.getDialog().findViewById(R.id.rvFeeList);
        ((EditText) Mgmt.row(fees, R.id.tvName, "Nguyễn Thị Hạnh").findViewById(R.id.etFee)).setText("20000");
        deduct.getDialog().findViewById(R.id.btn_accept).performClick();
        TestApp.waitUntil(() -> Mgmt.itemStatus(server, 505, "members", "memberId", 8502) == 7);
        // The deduction is stored as discountAmount on the second member of request 505.
        assertEquals(20000, Mgmt.row(server, "serviceRequests", "serviceRequestId", 505).getAsJsonArray("members").get(1).getAsJsonObject().get("discountAmount").getAsInt());
        // The member not chosen, 8501, is set to status 1.
        assertEquals(1, Mgmt.itemStatus(server, 505, "members", "memberId", 8501));
        TestApp.waitUntil(d::isFinishing);

        // another cancel request: rejected
        server.table("serviceRequests").get(4).getAsJsonObject().addProperty("status", 8);
        // With the line above, the fifth serviceRequests row is set back to status 8 and overdue,
        // so it shows again as a cancel request.
        server.table("serviceRequests").get(4).getAsJsonObject().addProperty("isOverdue", true);
        // Pausing and resuming the list makes it reload against the edited table.
        list.pause();
        list.resume();
        ServiceDetailActivity again = detail(ServiceDetailActivity.class, "Hoàng Minh Đức");
        TestApp.waitUntil(() -> again.findViewById(R.id.btnReject).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btnReject).performClick();
        Mgmt.accept(again, "ask_reject_fragment");
        // Rejecting the cancel request sets request 505 to status 1.
        TestApp.waitUntil(() -> Mgmt.status(server, 505) == 1);
        TestApp.waitUntil(again::isFinishing);
    }

    @Test
    public void parkingDetailConfirms() {
        ParkingServiceDetailActivity d = detail(ParkingServiceDetailActivity.class, "Lê Thị Cúc");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnConfirm).getVisibility() == View.VISIBLE);
        // The parking detail lists its two vehicles in rvInfo.
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rvInfo)).getAdapter().getItemCount());
        d.findViewById(R.id.btnConfirm).performClick();
        Mgmt.accept(d, "ask_confirm_fragment");
        TestApp.waitUntil(() -> Mgmt.status(server, 502) == 1);
        // Confirming also sets vehicle 9022 to status 1.
        assertEquals(1, Mgmt.itemStatus(server, 502, "vehicles", "registeredVehicleId", 9022));
        TestApp.waitUntil(d::isFinishing);
    }

    @Test
    public void parkingDetailCancelsTheChosenVehiclesOnly() {
        Mgmt.filter(list, OVERDUE);
        ParkingServiceDetailActivity d = detail(ParkingServiceDetailActivity.class, "Võ Thanh Sơn");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnCancel).getVisibility() == View.VISIBLE);
        // none chosen: the cancel button is off
        assertFalse(d.findViewById(R.id.btnCancel).isEnabled());
        RecyclerView vehicles = d.findViewById(R.id.rvInfo);
        ((CheckBox) Mgmt.row(vehicles, R.id.cbSelect, "Yamaha Exciter").findViewById(R.id.cbSelect)).setChecked(true);
        // Checking one vehicle enables it.
        assertTrue(d.findViewById(R.id.btnCancel).isEnabled());
        d.findViewById(R.id.btnCancel).performClick();
        Mgmt.accept(d, "ask_cancel_when_status_equal_two_fragment");
        // Only the checked vehicle 9061 reaches status 7.
        TestApp.waitUntil(() -> Mgmt.itemStatus(server, 506, "vehicles", "registeredVehicleId", 9061) == 7);
        // The other vehicle, 9062, and the request itself end at status 1.
        assertEquals(1, Mgmt.itemStatus(server, 506, "vehicles", "registeredVehicleId", 9062));
        assertEquals(1, Mgmt.status(server, 506));
        TestApp.waitUntil(d::isFinishing);
    }

    @Test
    public void parkingDetailRejectsACancelRequest() {
        // Request 506 appears only under the OVERDUE filter, where its detail offers reject.
        Mgmt.filter(list, OVERDUE);
        ParkingServiceDetailActivity d = detail(ParkingServiceDetailActivity.class, "Võ Thanh Sơn");
        TestApp.waitUntil(() -> d.findViewById(R.id.btnReject).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnReject).performClick();
        Mgmt.accept(d, "ask_reject_fragment");
        // Rejecting sets request 506 to status 1, and the detail then closes.
        TestApp.waitUntil(() -> Mgmt.status(server, 506) == 1);
        TestApp.waitUntil(d::isFinishing);
    }
}
