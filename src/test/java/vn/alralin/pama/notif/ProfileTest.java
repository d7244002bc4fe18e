/*
 * Robolectric tests that drive the profile screens from a real login against a server created in
 * start() and stopped in stop(), so each test begins with its own server state. Each test clicks
 * through views, follows the screens the app opens with TestApp.next, and checks both the UI text
 * and the login flag stored through DbManager. profile() finds the ProfileFragment in whichever
 * activity hosts it. openChangePassword() and submit() are chained to fill and send the
 * change-password form. Some tests edit the server's user rows after login, so the screen must
 * show what a later server read returns.
 */
package vn.alralin.pama.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.AccountActivity;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.activities.ProfileActivity;
import vn.alralin.pama.activities.ProfileActivityV2;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.HistoryTaskFragment;
import vn.alralin.pama.fragments.ProfileFragment;

/** The profile tab (staff), the manager's profile, change password, logout and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Assigned from NotifSteps.start() before every test and handed to TestApp.stop afterwards.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = NotifSteps.start();
    }

    @After
    public void stop() {
        TestApp.stop(server);
    }

    private static View profile(FragmentActivity home) {
        // Only HomeActivity holds the profile in a ViewPager, so only there is page 3 selected
        // before the lookup; ProfileActivityV2 and other hosts skip the switch.
        if (home instanceof HomeActivity) ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Returns the fragment's root view; callers find the profile's child views by id under it.
        return NotifSteps.fragment(home, ProfileFragment.class).getView();
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView, which fails the test at that
        // point.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean loggedIn() {
        // Reads the stored login flag through DbManager on the application context, so it reflects
        // what the app saved rather than the state of any screen.
        return DbManager.newInstance(RuntimeEnvironment.getApplication()).isLoginState();
    }

    /** Opens change password from the profile tab of staff01. */
    private static ProfileActivity openChangePassword() {
        // The cast holds because staff01's login lands on HomeActivity; manager01's login lands
        // elsewhere.
        HomeActivity home = (HomeActivity) TestApp.login("staff01", "123456");
        profile(home).findViewById(R.id.my_change_password).performClick();
        // The click has started ProfileActivity, and TestApp.next returns that started screen.
        return TestApp.next(ProfileActivity.class);
    }

    private static ProfileActivity submit(ProfileActivity screen, String oldPassword, String newPassword) {
        View form = screen.findViewById(R.id.parent_view_container);
        // The form's views are only touched once the change-password button exists, since the form
        // may appear after the activity has started.
        TestApp.waitUntil(() -> form.findViewById(R.id.btn_change_password) != null);
        ((TextView) form.findViewById(R.id.edt_password_old)).setText(oldPassword);
        ((TextView) form.findViewById(R.id.edt_password_new)).setText(newPassword);
        // The old password goes first and the new one second; the server's reply decides what
        // follows: an error dialog, or a logout to AccountActivity.
        form.findViewById(R.id.btn_change_password).performClick();
        // Returns the same screen so callers can read the dialogs it shows.
        return screen;
    }

    @Test
    public void profileShowsTheUserFromTheServer() {
        TestApp.login("staff01", "123456");
        // The row is edited after login and under the server's monitor, so the phone can only
        // reach the screen through a later server read, not through the login reply.
        synchronized (server) {
            server.find("users", "userName", "staff01").addProperty("phone", "0909 123 456");
        }
        // A new HomeActivity is started after the edit, so its profile load runs against the
        // changed row.
        HomeActivity home = TestApp.<HomeActivity>start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).get();
        View view = profile(home);
        // Waits for the phone that only the server holds; the name, position and department are
        // then checked from that same load.
        TestApp.waitUntil(() -> text(view, R.id.my_phone).equals("0909 123 456"));
        assertEquals("Lan Nguyễn Thị", text(view, R.id.my_name));
        assertEquals("Nhân viên", text(view, R.id.my_position));
        assertEquals("Kỹ thuật", text(view, R.id.my_department));
        // The leave-day row is visible for staff; managerProfileShowsTheUserAndLogsOut expects it
        // GONE for a manager.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_leave_day).getVisibility());
    }

    @Test
    public void taskHistoryOpensFromTheProfile() {
        HomeActivity home = (HomeActivity) TestApp.login("staff01", "123456");
        profile(home).findViewById(R.id.my_task_history).performClick();
        ProfileActivity screen = TestApp.next(ProfileActivity.class);
        // The history screen is identified by its toolbar title and by containing a
        // HistoryTaskFragment; the fragment lookup's result is not used.
        assertEquals("Lịch sử công việc", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        NotifSteps.fragment(screen, HistoryTaskFragment.class);
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() {
        // "000000" does not match the seeded "123456", so the server refuses the change.
        ProfileActivity screen = submit(openChangePassword(), "000000", "654321");
        assertTrue(NotifSteps.dialogText(screen, "dialog_default_view").contains("Mật khẩu cũ không đúng"));
        // A refused change keeps the stored login.
        assertTrue(loggedIn());
    }

    @Test
    public void rightPasswordLogsOutAndTheNewOneWorks() {
        // A correct old password makes the app sign out and open the login screen.
        submit(openChangePassword(), "123456", "654321");
        Activity account = TestApp.next(AccountActivity.class);
        assertFalse(loggedIn());
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_login) != null);
        ((TextView) account.findViewById(R.id.edt_login_phone)).setText("staff01");
        ((TextView) account.findViewById(R.id.edt_login_password)).setText("654321");
        // Logging in again with 654321 reaches HomeActivity, which shows that the server kept the
        // new password.
        account.findViewById(R.id.btn_login).performClick();
        TestApp.next(HomeActivity.class);
        assertTrue(loggedIn());
    }

    @Test
    public void logoutReturnsToLoginAndClearsTheStoredLogin() {
        HomeActivity home = (HomeActivity) TestApp.login("staff01", "123456");
        // Logout asks for confirmation in a dialog tagged logout_fragment on ProfileFragment,
        // which NotifSteps.accept confirms.
        profile(home).findViewById(R.id.my_logout).performClick();
        NotifSteps.accept(NotifSteps.fragment(home, ProfileFragment.class), "logout_fragment");
        TestApp.next(AccountActivity.class);
        assertFalse(loggedIn());
        // The stored user is still returned after logout, but its token is null.
        assertNull(DbManager.newInstance(home).getCurrentLoginUser().token);
    }

    @Test
    public void managerProfileShowsTheUserAndLogsOut() {
        // manager01's home is not a HomeActivity, so it stays a plain Activity; its avatar opens
        // ProfileActivityV2.
        Activity moHome = TestApp.login("manager01", "123456");
        // Row userId 3 is the one the manager profile shows, as the later assertions on name and
        // phone bear out.
        server.find("users", "userId", 3).addProperty("phone", "0901999999"); // changed since the login
        moHome.findViewById(R.id.my_avatar).performClick();
        ProfileActivityV2 screen = TestApp.next(ProfileActivityV2.class);
        // Here profile() skips the pager switch, because ProfileActivityV2 is not a HomeActivity.
        View view = profile(screen);
        // the stored copy first, then the user the server answers (before the logout, which it would undo)
        TestApp.waitUntil(() -> text(view, R.id.my_phone).equals("0901999999"));
        assertEquals("Hùng Lê Quốc", text(view, R.id.my_name));
        assertEquals(View.GONE, view.findViewById(R.id.layout_leave_day).getVisibility());
        view.findViewById(R.id.my_logout).performClick();
        NotifSteps.accept(NotifSteps.fragment(screen, ProfileFragment.class), "logout_fragment");
        // In ProfileActivityV2 the logout ends the screen with result code 500 instead of opening
        // login itself.
        assertEquals(500, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // MoHomeActivity gets the answer of its request 1001
        shadowOf(moHome).receiveResult(new Intent(moHome, ProfileActivityV2.class), 500, null);
        // The login screen appears only after the home has handled that result.
        TestApp.next(AccountActivity.class);
        assertFalse(loggedIn());
    }

    @Test
    public void code1013LogsTheUserOut() {
        // the password was changed elsewhere: the session's token now answers 1013
        ProfileActivity screen = openChangePassword();
        synchronized (server) {
            // The login has already succeeded with a valid token, so only the request sent by the
            // submit below meets the revoked token.
            server.revokeTokens(1);
        }
        // The old password is correct here, so the logout that follows comes from the revoked
        // token and not from a refused change.
        submit(screen, "123456", "654321");
        TestApp.next(AccountActivity.class);
        // Besides opening login, the app finishes the change-password screen.
        TestApp.waitUntil(screen::isFinishing);
        assertFalse(loggedIn());
    }
}
