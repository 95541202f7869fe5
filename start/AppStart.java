import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;

import appserver.AppListServer;

/**
 * Starts the app the way a device does, with Robolectric as its host: the app-list stand-in
 * server, then the manifest's launcher activity and every activity the app starts after it. Each
 * screen gets about seven seconds of main-looper time (the splash waits six) and its name is
 * printed and its picture written to target/screens/. No taps are made.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppListServer server = new AppListServer(new File("stubs/applist"));
        try {
            File screens = new File("target/screens");
            screens.mkdirs();
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            ArrayDeque<Intent> screensToOpen = new ArrayDeque<Intent>();
            // The manifest's launcher activity, which a device opens first.
            screensToOpen.add(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName));
            while (!screensToOpen.isEmpty()) {
                Intent intent = screensToOpen.poll();
                // The component names the class. asSubclass throws at once if that class is not an
                // Activity.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                // Each of the seven rounds gives 100 ms of real time to work on other threads,
                // then one second of looper time. That is 7 s in all, past the splash's 6 s.
                for (int second = 0; second < 7; second++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                System.out.println(screen.getSimpleName());
                View window = activity.getWindow().getDecorView();
                // Bitmap.createBitmap rejects a zero width or height, so this needs the window
                // laid out by setup().
                Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(picture));
                FileOutputStream out = new FileOutputStream(new File(screens, screen.getSimpleName() + ".png"));
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // Drains every intent the screen started. Only those naming a class in this
                // package are queued, so browser and store links are skipped.
                for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null && next.getComponent().getPackageName().equals(packageName)) {
                        screensToOpen.add(next);
                    }
                }
            }
        } finally {
            // The server is stopped even when a screen fails to open.
            server.stop();
        }
    }
}
