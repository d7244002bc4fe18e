package vn.alralin.pama;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import com.google.firebase.FirebaseApp;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import server.StandInServer;
import vn.alralin.pama.remoteserver.RemoteConfigs;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.network.NetworkService;

/**
 * What the tests and the start share: the stand-in server, the app's server setting pointed at
 * it, and waiting for the app's network results on the main looper.
 */
public final class TestApp {
    private TestApp() {
    }

    /** The activities this test started; ended at stop(), as the system ends a closed app's. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a fresh stand-in server and points the app's own server setting at it. */
    public static StandInServer startServer() throws IOException {
        // what the system does before the app's code runs: the manifest's providers (Firebase, Chuck, Picasso)
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "vn.alralin.pama.firebaseinitprovider");
        Robolectric.setupContentProvider(ChuckContentProvider.class, "vn.alralin.pama.chuck.provider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "vn.alralin.pama.com.squareup.picasso");
        StandInServer server = StandInServer.start(0);
        pointAt(server);
        return server;
    }

    /** The server setting a user would enter as the custom server, for this machine's stand-in. */
    public static void pointAt(StandInServer server) {
        String url = server.url();
        Constants.ServerType type = new Constants.ServerType(7, "Custom server ", url + "pama/api/", url + "pam/api/",
                true, url.substring(0, url.length() - 1), url);
        PMApplication app = (PMApplication) RuntimeEnvironment.getApplication();
        DbManager.newInstance(app).setCurrentServer(type);
        PMApplication.currentServerUrl = type.getApiServer();
        PMApplication.customUploadServer = type.getUploadServer();
        PMApplication.baseUrlNew = type.getBaseUrlNew();
        NetworkService.init(app);
    }

    /**
     * Ends what a test's app leaves behind in the process for the next test's app: the server,
     * Koin, and the singletons that hold the old app's preferences or cloud state.
     */
    public static void stop(StandInServer server) {
        // destroyed, their screens drop what they subscribed to in the process (AppViewModel)
        for (ActivityController<?> c : started) c.close();
        started.clear();
        if (server != null) server.stop();
        GlobalContextExtKt.stopKoin();
        FirebaseApp.clearInstancesForTest();
        clear(vn.alralin.pama.caches.DbManager.class, "mDbManager");
        clear(vn.alralin.pama.remoteserver.RemoteConfigs.class, "instance");
        clear(com.google.firebase.firestore.FirebaseFirestore.class, "instance");
        clear(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class, "instance");
        FirebaseRemoteConfig.setRemoteValue(RemoteConfigs.KEY_VERSION, null);
    }

    private static void clear(Class<?> cls, String field) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, 30 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher activity. */
    public static ActivityController<Activity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().visible();
            started.add(c);
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The next activity the app started, started for real; null when there is none. */
    public static <T extends Activity> T next() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : TestApp.<T>start(intent).get();
    }

    /** Waits for the app to start an activity of the class, and starts it. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] seen = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return TestApp.<T>start(seen[0]).get();
    }

    /** Logs the user in through the app's start and login screen; answers the home screen. */
    public static Activity login(String userName, String password) {
        // installed before: the language was chosen on an earlier start
        DbManager.newInstance(RuntimeEnvironment.getApplication()).setNewInstall(false);
        launch();
        Activity account = next(vn.alralin.pama.activities.AccountActivity.class);
        waitUntil(() -> account.findViewById(R.id.btn_login) != null);
        ((TextView) account.findViewById(R.id.edt_login_phone)).setText(userName);
        ((TextView) account.findViewById(R.id.edt_login_password)).setText(password);
        account.findViewById(R.id.btn_login).performClick();
        Class<? extends Activity> home = "manager01".equals(userName)
                ? vn.alralin.pama.activities.MoHomeActivity.class : vn.alralin.pama.activities.HomeActivity.class;
        return next(home);
    }

    /** The shown dialog fragment with the tag, once it is there. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
        });
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list's row whose texts contain the text, scrolled into view; null when there is none. */
    public static View row(RecyclerView list, String text) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            waitUntil(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }

    /** All the text a view tree shows, one piece per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
