package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.app.JobWorkRunner;
import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import se.prinerex.android.prinerex.activity.AuthenticationActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.foundation.LaunchActivityProxy;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.view.DateSteppingView;
import stub.backend.BackendServer;

/**
 * Runs the app as its user does: from the launcher, against the replacement server in stubs/,
 * with JobWorkRunner doing the device's part for queued work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer server;

    protected static final Path SEED = Path.of("stubs/seed.json");

    /** The language bundles that the app ships. */
    protected static final Path SHIPPED_LANGUAGES = Path.of("src/main/assets/lucalization");

    /**
     * The day the tests open job orders and report on: the last day on or before today that is a
     * working day (the server lists a day's job orders only on such days).
     */
    protected static final LocalDate DAY = workingDayOnOrBefore(LocalDate.now());

    @BeforeClass
    public static void startServer() throws Exception {
        pointAt(BackendServer.start(0, SEED));
    }

    /** Stops the running server and starts one on its port with this seed and these language bundles instead. */
    protected static void restartServer(Path seed, Path languages) throws Exception {
        server.stop();
        pointAt(BackendServer.start(URI.create(server.baseURL()).getPort(), seed, languages));
    }

    /** The app's settings point at this server from its next start on. */
    private static void pointAt(BackendServer started) {
        server = started;
        System.setProperty("prinerex.api.url", server.baseURL());
        System.setProperty("prinerex.lucalization.baseURL", server.lucalizationBaseURL());
    }

    /** A new seed file with this content, beside a copy of the replacement server's signing keys. */
    protected static Path seedOf(String content) throws IOException {
        Path seed = Files.createTempDirectory("seed").resolve("seed.json");
        Files.writeString(seed, content);
        Files.copy(SEED.resolveSibling("lucalization-keys.properties"), seed.resolveSibling("lucalization-keys.properties"));
        return seed;
    }

    /** A new folder of language bundles holding the shipped en and sv bundles, and an empty folder for each other language. */
    protected static Path bundledLanguages(String... others) throws IOException {
        Path languages = Files.createTempDirectory("languages");
        for (String language : new String[] { "en", "sv" }) {
            Files.createDirectories(languages.resolve(language));
            Files.copy(SHIPPED_LANGUAGES.resolve(language).resolve("1.json"), languages.resolve(language).resolve("1.json"));
        }
        for (String language : others)
            Files.createDirectories(languages.resolve(language));
        return languages;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void forgetEarlierWork() {
        JobWorkRunner.clear();
    }

    /**
     * Each test has its own application and files dir, but these process-wide caches keep the
     * first ones they saw: the next test's file provider takes its paths from the cache as its
     * application starts, and the image loader, set up once, would go on loading (and so starting
     * a file provider) through an earlier test's application.
     */
    @After
    public void forgetApplication() throws Exception {
        ImageLoader.getInstance().destroy();
        forget(AmbiguousFile.class, "_rootDirectory");
        forget(FileProvider.class, "sCache");
    }

    private static void forget(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof Map)
            ((Map<?, ?>) value).clear();
        else
            field.set(null, null);
    }

    /** Runs queued work (requests, data transactions) until none is left. */
    protected static void work() throws Exception {
        JobWorkRunner.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher and returns the screen it shows. */
    protected static Activity launch() throws Exception {
        LaunchActivityProxy proxy = Robolectric.buildActivity(LaunchActivityProxy.class).setup().get();
        return next(proxy);
    }

    /** Signs in on the sign-in screen of a fresh start and returns the root screen. */
    protected static RootActivity signIn(String email, String password) throws Exception {
        LaunchActivityProxy proxy = Robolectric.buildActivity(LaunchActivityProxy.class).setup().get();
        Activity authentication = next(proxy);
        assertEquals(AuthenticationActivity.class, authentication.getClass());
        type(authentication, R.id.authentication_email_edit_text, email);
        type(authentication, R.id.authentication_password_edit_text, password);
        authentication.findViewById(R.id.authentication_authenticate_button).performClick();
        work();
        ShadowActivity shadow = shadowOf(authentication);
        assertEquals("sign-in result", Activity.RESULT_OK, shadow.getResultCode());
        ShadowActivity.IntentForResult request = shadowOf(proxy).getNextStartedActivityForResult();
        shadowOf(proxy).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        RootActivity root = (RootActivity) next(proxy);
        work();
        return root;
    }

    /** Whether organization 1 of the seed (and so organization 2) has working hours on the day. */
    protected static boolean isWorkingDay(LocalDate day) {
        try {
            return BackendServer.expectedHours(SEED, 1, day) > 0;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static LocalDate workingDayOnOrBefore(LocalDate day) {
        while (!isWorkingDay(day))
            day = day.minusDays(1);
        return day;
    }

    /** Signs in and steps the Job orders tab to DAY. */
    protected static RootActivity signInOnDay(String email, String password) throws Exception {
        RootActivity root = signIn(email, password);
        stepToDay(root);
        return root;
    }

    /** Steps the Job orders tab from the day that it shows to DAY. */
    protected static void stepToDay(RootActivity root) throws Exception {
        DateSteppingView stepping = root.findViewById(R.id.job_orders_date_stepping_view);
        LocalDate shown = stepping.getActiveDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        for (; shown.isAfter(DAY); shown = shown.minusDays(1))
            root.findViewById(R.id.date_stepping_left_step_image_button).performClick();
        for (; shown.isBefore(DAY); shown = shown.plusDays(1))
            root.findViewById(R.id.date_stepping_right_step_image_button).performClick();
        work();
    }

    /** Job orders tab, on DAY. */
    protected static void showJobOrders(RootActivity root) throws Exception {
        root.findViewById(R.id.menu_bottom_navigation_job_orders_item).performClick();
        work();
        stepToDay(root);
    }

    /** Builds and shows the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Loads a page as the app's web views do (with no session), posting the form's fields if given. */
    protected static String load(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        send(connection, "application/x-www-form-urlencoded", form);
        return answer(connection);
    }

    /** Sends the body, if there is one, as the given content type. */
    protected static void send(HttpURLConnection connection, String contentType, String body) throws IOException {
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream output = connection.getOutputStream()) {
                output.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The body of the connection's answer. */
    protected static String answer(HttpURLConnection connection) throws IOException {
        try (InputStream input = connection.getInputStream()) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The words that the screen shows, one shown text view a line. */
    protected static String shownText(Activity activity) {
        return Shown.text(activity.getWindow().getDecorView());
    }
}
