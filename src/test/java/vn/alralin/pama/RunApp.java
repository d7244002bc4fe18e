package vn.alralin.pama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The app's start: Robolectric is the host. It starts the stand-in server, points the app's server
 * setting at it, starts the launcher activity and follows the screens the app opens by itself,
 * then prints the visible screen's texts and writes target/run/screen.png.
 * Options: -Dapp.login=user:password logs in through the login screen first;
 * -Dapp.activity=fully.qualified.Name opens that screen instead (after the login, when given), with
 * -Dapp.extras=key=value,key=int:3,key=bool:true as its intent's extras.
 * Excluded from the test run; start it with: mvn -B -q test -Dtest=RunApp [options]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        StandInServer server = TestApp.startServer();
        try {
            Activity activity = null;
            String login = System.getProperty("app.login", "");
            String name = System.getProperty("app.activity", "");
            if (!login.isEmpty()) {
                activity = TestApp.login(login.split(":")[0], login.split(":")[1]);
            } else if (name.isEmpty()) {
                activity = TestApp.launch().get();
            }
            if (!name.isEmpty()) {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                for (String extra : System.getProperty("app.extras", "").split(",")) {
                    if (extra.isEmpty()) continue;
                    String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
                    if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
                    else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
                    else intent.putExtra(key, value);
                }
                activity = TestApp.start(intent).get();
            }
            // the screens the app opens by itself (splash -> login, login -> home, ...)
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                TestApp.waitUntil(() -> true);
                Activity next = TestApp.next();
                if (next != null) activity = next;
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            System.out.print(TestApp.texts(root));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // a second frame a second later, as a display keeps drawing (Fresco fades its pictures in)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            root.draw(new Canvas(bitmap));
            File png = new File("target/run/screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            TestApp.stop(server);
        }
    }
}
