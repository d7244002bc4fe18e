/*
 * Robolectric tests of the app's start: the first screen is launched with TestApp.launch, its
 * ActivityController is driven through pause, stop and restart, and dialogs are read back by their
 * fragment tags. Remote Config and Firestore values are set from the test, which steers the start
 * toward the update prompt or the maintenance screen. A server comes from TestApp.startServer()
 * before each test and is stopped after it. The checks read both the shown views and what
 * DbManager and Utils stored along the way.
 */
package vn.alralin.pama.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.AccountActivity;
import vn.alralin.pama.activities.MaintenanceActivity;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.utils.Utils;

/** The start and its language dialog, the update prompt, maintenance. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;
    /**
     * The application context, used for DbManager, string resources and system services.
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

    @Test
    public void firstStartAsksTheLanguageKeepsItAndShowsLogin() {
        ActivityController<Activity> start = TestApp.launch();
        FragmentActivity splash = (FragmentActivity) start.get();
        // the user leaves the app before the dialog opens, and comes back to it
        start.pause().saveInstanceState(new Bundle()).stop();
        TestApp.waitUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("language_dialog") != null);
        // Only after restart and resume is the dialog read and clicked.
        start.restart().resume();
        DialogFragment dialog = TestApp.dialog(splash, "language_dialog");
        // Choosing English closes the dialog and leads on to AccountActivity.
        dialog.getDialog().findViewById(R.id.btn_language_en).performClick();

        AccountActivity account = TestApp.next(AccountActivity.class);
        TestApp.waitUntil(() -> account.findViewById(R.id.btn_login) != null);
        // The choice is stored as "en", the new-install flag is cleared, and the login button
        // shows its English text.
        assertEquals("en", DbManager.newInstance(app).getCurrentLanguage());
        assertFalse(DbManager.newInstance(app).isNewInstall());
        assertEquals("Log in", ((TextView) account.findViewById(R.id.btn_login)).getText().toString());
        // the contact info of the app config was kept on the way
        assertTrue(Utils.getContact_info().contains("1900 6868"));
    }

    @Test
    public void aNewerPublishedVersionShowsTheUpdatePrompt() {
        // A published version above the app's own, per the test name.
        FirebaseRemoteConfig.setRemoteValue("version", "49");
        FragmentActivity splash = (FragmentActivity) TestApp.launch().get();
        DialogFragment prompt = TestApp.dialog(splash, "dialog_two_button_view");
        assertEquals(app.getString(R.string.noti_update_version),
                ((TextView) prompt.getDialog().findViewById(R.id.message)).getText().toString());
        // While the update prompt is shown, the language dialog is not added.
        assertTrue(splash.getSupportFragmentManager().findFragmentByTag("language_dialog") == null);
    }

    @Test
    public void maintenanceOpensItsScreenWithTheEndDateAndRetryReadsAgain() {
        // the app is running with two screens in its task, as after the splash
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // One running task with two activities and AccountActivity on top is given to the
        // ActivityManager shadow, matching the state described above.
        task.numActivities = 2;
        task.topActivity = new ComponentName(app, AccountActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        Map<String, Object> date = new HashMap<>();
        // The end date sits in document maintain/date; the screen must show it formatted by
        // Utils.getDateTimeFormat with the same false argument.
        date.put("endDate", new Date(1_800_000_000_000L));
        FirebaseFirestore.getInstance().collection("maintain").document("date").set(date);
        // With the end date already stored, switching the maintain flag on leads to
        // MaintenanceActivity.
        FirebaseFirestore.getInstance().collection("maintain").document("maintain")
                .set(Collections.singletonMap(Utils.MAINTAIN_FIELD, true));

        MaintenanceActivity maintenance = TestApp.next(MaintenanceActivity.class);
        // The condition is always true, so nothing is awaited here beyond what waitUntil does
        // before its first check.
        TestApp.waitUntil(() -> true);
        String note = ((TextView) maintenance.findViewById(R.id.tvCenter)).getText().toString();
        assertTrue(note, note.contains(Utils.getDateTimeFormat(app, 1_800_000_000_000L, false)));

        // retry reads the document again: still on, the screen stays
        android.view.View progress = maintenance.findViewById(R.id.progressBar);
        // Retry shows the progress bar at once and hides it once the document has been read again.
        maintenance.findViewById(R.id.btnBack).performClick();
        assertEquals(android.view.View.VISIBLE, progress.getVisibility());
        TestApp.waitUntil(() -> progress.getVisibility() == android.view.View.GONE);
        // The flag is still on, so the screen stays open.
        assertFalse(maintenance.isFinishing());
        // switched off, the screen closes
        FirebaseFirestore.getInstance().collection("maintain").document("maintain")
                .set(Collections.singletonMap(Utils.MAINTAIN_FIELD, false));
        // After the flag is switched off, retry is not pressed again; the screen must finish on
        // its own.
        TestApp.waitUntil(maintenance::isFinishing);
    }
}
