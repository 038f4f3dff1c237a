// The start command's runner (README): starts the stand-in backend, then the app under Robolectric as
// a phone would (the application, then the manifest's launcher intent), and prints the screen it
// reaches with its texts and a screenshot (target/start-screen.png). Robolectric does the phone's part.
package backend;

import android.app.Activity;
import android.content.Intent;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.startBackend();
    }

    @Test
    public void start() throws Exception {
        AppDriver.installProviders();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Backend: " + backend.baseUrl());
        System.out.println("Started: " + splash.getClass().getSimpleName());
        Activity screen = AppDriver.followTo(10_000);
        if (screen == null) screen = splash;
        String language = System.getProperty("start.language");
        if (language != null) {  // goes through the first-run tutorial with that main language
            AppDriver.idleUntil(() -> false, 2_000);
            screen = AppDriver.downloadFirstLanguage(language, 20_000);
        }
        AppDriver.idleUntil(() -> false, 3_000);
        File shot = new File("target/start-screen.png");
        AppDriver.screenshot(screen, shot);
        System.out.println("Reached: " + screen.getClass().getSimpleName());
        System.out.println("Shown texts:\n" + AppDriver.texts(screen.getWindow().getDecorView()));
        System.out.println("Screenshot: " + shot.getAbsolutePath());
        backend.stop();
    }
}
