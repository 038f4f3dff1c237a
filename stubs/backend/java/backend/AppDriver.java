// Part of the stand-in backend's runner: plays the phone's part under Robolectric, for the start
// command (StartApp) and the tests. Starts the stand-in backend, points the app at it, and lets the
// main looper run while the app's background work (RxJava, OkHttp, Room) finishes.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity;
import com.lanrifen.features.tutorial.language.state.SelectDownloadLanguageStepState;
import com.lanrifen.features.tutorial.language.state.SelectMainLanguageStepState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts the stand-in backend and points the app's base-URL setting at it, and the JVM's trust store
     * at its self-signed certificate; call before the app starts.
     */
    public static StubBackend startBackend() {
        System.setProperty("javax.net.ssl.trustStore", StubBackend.keystore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", StubBackend.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        StubBackend backend = StubBackend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        return backend;
    }

    /**
     * Creates the manifest's content providers, as the phone does before the app starts; Robolectric
     * leaves them to the test (lifecycle-process's initializer among them).
     */
    public static void installProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo info : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> type =
                    (Class<? extends android.content.ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(type).create(info);
        }
        // FileProvider keeps each authority's roots in a static cache; a phone starts each install with an
        // empty one, while a test JVM would keep the files folder of an earlier test.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The activity the app asked to start next, created and resumed, or null. */
    public static Activity startNext() {
        Intent next;
        do {  // intents with no component (e.g. a permission request) are passed over
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) return null;
        } while (next.getComponent() == null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start another activity, then starts it. */
    public static Activity followTo(long millis) {
        Activity[] next = new Activity[1];
        idleUntil(() -> (next[0] = startNext()) != null, millis);
        return next[0];
    }

    /**
     * Runs the first-run tutorial as a user: picks the main language by code (null keeps the preselected
     * one), taps Next, then Start, and returns the screen the download ends in.
     */
    public static Activity downloadFirstLanguage(String main, long millis) {
        LanguageTutorialActivity tutorial = Robolectric.buildActivity(LanguageTutorialActivity.class).setup().get();
        idleUntil(() -> tutorial.provideStateChanger().getCurrentState() instanceof SelectMainLanguageStepState, millis);
        if (main != null) {
            for (com.lanrifen.model.LawLanguage language : tutorial.getLawLanguages()) {
                if (language.getCode().equals(main)) tutorial.getLanguageAdapter().setSelectedMainLanguage(language);
            }
        }
        tutorial.getContentBinding().languagesSubmitBtn.performClick();
        idleUntil(() -> tutorial.provideStateChanger().getCurrentState() instanceof SelectDownloadLanguageStepState, millis);
        tutorial.getContentBinding().languagesSubmitBtn.performClick();
        return followTo(millis);
    }

    /** Every shown text of the view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws java.io.IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
