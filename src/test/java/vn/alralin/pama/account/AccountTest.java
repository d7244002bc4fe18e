/*
 * Drives the account screen end to end against the server that TestApp starts afresh for each test
 * and points the app at. Each test reaches the screen from the launcher activity, acts on views by
 * id, then checks the popup's message, the activity the app starts next, or what DbManager stored.
 * setUp marks the install as not new before any launch. tearDown ends the started activities, the
 * server and the process-wide singletons, so the next test starts with none of them.
 */
package vn.alralin.pama.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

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
import vn.alralin.pama.activities.MoHomeActivity;
import vn.alralin.pama.activities.SupportActivity;
import vn.alralin.pama.caches.DbManager;

/** Server setting, login, staying logged in, forgot password, app info, language. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Kept so a test can read the server's stored users, as the forgot-password test does for the
     * verify code and the new password.
     */
    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Marks the install as not new before the launcher activity runs, as TestApp.login also
        // does; the language is then taken as chosen on an earlier start.
        DbManager.newInstance(app).setNewInstall(false);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Waits for the login button itself, since the AccountActivity can be started before that view
     * is in its layout.
     */
    private AccountActivity loginScreen() {
        TestApp.launch();
        AccountActivity account = TestApp.next(AccountActivity.class);
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_login) != null);
        return account;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Waits until the dialog fragment tagged dialog_default_view is showing, then reads its
     * message; if it never shows, TestApp.waitUntil fails the test after 30 s.
     */
    private static String popup(FragmentActivity a) {
        DialogFragment d = TestApp.dialog(a, "dialog_default_view");
        return ((TextView) d.getDialog().findViewById(R.id.message)).getText().toString();
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, and
     * null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void theServerPickerSetsTheChosenServerAndRefusesAnEmptyCustomOne() {
        AccountActivity account = loginScreen();
        TextView serverType = account.findViewById(R.id.tvServerType);
        // The name TestApp.pointAt stored for the server setting, trailing space included, is what
        // the label shows.
        assertEquals("Custom server ", serverType.getText().toString());
        serverType.performClick();
        TestApp.waitUntil(() -> find(account.getWindow().getDecorView(), ListView.class) != null);
        ListView list = find(account.getWindow().getDecorView(), ListView.class);
        // the custom row with nothing typed is refused with the popup
        View custom = list.getAdapter().getView(7, null, list);
        ((EditText) custom.findViewById(R.id.etCustomServer)).setText("");
        // The custom row is built straight from the adapter, so its field is set and its OK button
        // clicked without scrolling the list.
        custom.findViewById(R.id.btnOk).performClick();
        assertEquals(app.getString(R.string.noti_server_error), popup(account));
        // a server from the list becomes the app's setting
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // A condition that holds at once still ends with an idle of the main looper, so the work
        // the click posted runs before the checks.
        TestApp.waitUntil(() -> true);
        // Choosing list position 2 stores the server whose id is 2, and the label changes to that
        // server's name.
        assertEquals(2, DbManager.newInstance(app).getCurrentServer().getId());
        assertEquals("QC Mode", serverType.getText().toString());
    }

    @Test
    public void staffLogInToHomeAndAManagerToTheManagersHome() {
        AccountActivity account = loginScreen();
        type(account, R.id.edt_login_phone, "staff01");
        type(account, R.id.edt_login_password, "123456");
        account.findViewById(R.id.btn_login).performClick();
        assertNotNull(TestApp.next(HomeActivity.class));
        assertTrue(DbManager.newInstance(app).isLoginState());

        // Clears the stored login, so the next launch shows the login form again; TestApp.login
        // then expects MoHomeActivity for manager01.
        DbManager.newInstance(app).onLogOut();
        assertTrue(TestApp.login("manager01", "123456") instanceof MoHomeActivity);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyOneIsRefused() {
        AccountActivity account = loginScreen();
        type(account, R.id.edt_login_phone, "staff01");
        account.findViewById(R.id.btn_login).performClick();
        // With no password typed, the app answers with its short-password message.
        assertEquals(app.getString(R.string.noti_password_short_error), popup(account));
        // Dismissed so that the next popup() call waits for a new dialog under the same tag
        // instead of reading this one.
        TestApp.dialog(account, "dialog_default_view").dismiss();

        type(account, R.id.edt_login_password, "wrong");
        account.findViewById(R.id.btn_login).performClick();
        // Waits for the login button to be enabled again before reading the popup, which then
        // holds the server's own message.
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_login).isEnabled());
        assertEquals("Tên đăng nhập hoặc mật khẩu không đúng", popup(account));
        // the login screen loaded again is not kept on the back stack
        assertEquals(0, account.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theNextStartLogsInWithTheStoredLogin() {
        TestApp.login("staff01", "123456");
        // the app starts again
        TestApp.launch();
        // Already logged in, the new launch passes through the account screen to HomeActivity with
        // nothing typed.
        TestApp.next(AccountActivity.class);
        assertNotNull(TestApp.next(HomeActivity.class));
        assertEquals("staff01", DbManager.newInstance(app).getUsernameLogin());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThroughTheVerifyCode() {
        AccountActivity account = loginScreen();
        account.findViewById(R.id.btn_forgot_password).performClick();
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_register) != null);
        // On the forgot-password form the edt_login_password field takes the user name.
        type(account, R.id.edt_login_password, "staff01");
        account.findViewById(R.id.btn_register).performClick();
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_verify_code) != null);

        // Reads the verify code from the server's record for staff01, the same record checked at
        // the end for the new password.
        JsonObject user = server.find("users", "userName", "staff01");
        type(account, R.id.edt_input_code, user.get("verifyCode").getAsString());
        account.findViewById(R.id.btn_verify_code).performClick();
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_create_password) != null);

        type(account, R.id.edt_password, "newpass1");
        type(account, R.id.edt_password_again, "other");
        account.findViewById(R.id.btn_create_password).performClick();
        // Passwords that differ are refused with a popup, and the screen stays on the
        // create-password form.
        assertEquals(app.getString(R.string.str_create_pwd_notsame), popup(account));
        TestApp.dialog(account, "dialog_default_view").dismiss();

        type(account, R.id.edt_password_again, "newpass1");
        account.findViewById(R.id.btn_create_password).performClick();
        assertNotNull(TestApp.next(HomeActivity.class));
        assertEquals("newpass1", user.get("password").getAsString());
    }

    @Test
    public void appInfoShowsTheVersionAndTheContactInfo() {
        AccountActivity account = loginScreen();
        account.findViewById(R.id.tvAppInfo).performClick();
        SupportActivity support = TestApp.next(SupportActivity.class);
        String texts = TestApp.texts(support.getWindow().getDecorView());
        assertTrue(texts, texts.contains("3.12.2"));
        assertTrue(texts, texts.contains("1900 6868"));
        assertTrue(texts, texts.contains("hotro@pama.test"));

        support.findViewById(R.id.btnEmail).performClick();
        // The email button starts a chooser; the intent wrapped in its EXTRA_INTENT holds the
        // address as its data URI's scheme-specific part.
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals("hotro@pama.test", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
    }

    @Test
    public void changingTheLanguageOnTheLoginScreenShowsItAgainInTheOtherLanguage() {
        AccountActivity account = loginScreen();
        // Before any change, the login button shows its Vietnamese text.
        assertEquals("Đăng nhập", ((TextView) account.findViewById(R.id.btn_login)).getText().toString());
        account.findViewById(R.id.btn_en_language).performClick();
        // Choosing English starts a new AccountActivity instead of changing this one, so the texts
        // are read from the new instance, and the stored language becomes en.
        AccountActivity again = TestApp.next(AccountActivity.class);
        TestApp.waitUntil(() -> again.findViewById(R.id.btn_login) != null);
        assertEquals("Log in", ((TextView) again.findViewById(R.id.btn_login)).getText().toString());
        assertEquals("en", DbManager.newInstance(app).getCurrentLanguage());
    }
}
