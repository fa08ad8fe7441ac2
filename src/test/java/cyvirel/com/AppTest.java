/*
 * Starts the backend program in stubs/backend once per JVM on a free port, and sets the system
 * property cyvirel.base_url so the app under Robolectric sends its requests there. A reader thread
 * watches the program's output, records SMS codes for signedInUser, and signals readiness to
 * startBackend. Tests build state with post and signedInUser, then drive screens with launch,
 * start and next, and use waitFor to pump the main looper until server replies have been handled.
 * answer puts an HTTP proxy in front of the backend that answers chosen endpoints itself.
 * settleLooper removes that proxy after each test and points the app back at the backend.
 */
package cyvirel.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.OTPModel;
import cyvirel.com.model.UserDetailModel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test harness: runs the backend stand-in (stubs/backend) on 127.0.0.1, points the app at it,
 * starts screens as the app does and waits for the server's replies through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Mobile number to code, filled from "SMS to" lines by the reader thread and read on the test
     * thread, hence a concurrent map.
     */
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /**
     * Receives every output line containing "listening"; startBackend only needs the first one to
     * know the server is up.
     */
    static final BlockingQueue<String> started = new LinkedBlockingQueue<>();
    /**
     * Static, so one process serves every test class in the JVM; non-null means it has already
     * been started.
     */
    static Process backend;
    /**
     * Read only by show; when it is true, each screen's visible texts are printed.
     */
    static boolean printScreens;
    static String backendUrl;
    /**
     * Non-null only between an answer call and the next settleLooper.
     */
    static HttpServer proxy;
    /** Holds the proxy's own replies until counted down. */
    static CountDownLatch held = new CountDownLatch(0);
    /** How many replies the proxy gave itself. */
    static final AtomicInteger answered = new AtomicInteger();

    /**
     * JUnit runs this once per test class, so the null check below skips the launch for every
     * class after the first.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend != null) return;
        // Binding port 0 makes the OS choose a free port; the socket is closed again so the
        // backend can bind that number itself.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs Backend.java as a single source file with the JVM of the running tests, passing the
        // port as its only argument; stderr is merged so the reader sees both streams.
        backend = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/backend/Backend.java", String.valueOf(port)).redirectErrorStream(true).start();
        // The process is never stopped elsewhere, so it is destroyed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> backend.destroy()));
        Thread reader = new Thread(() -> {
            // Both groups are runs of non-whitespace, so a line "SMS to 9123456789: 4821" stores
            // 4821 under 9123456789.
            Pattern sms = Pattern.compile("SMS to (\\S+): (\\S+)");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(backend.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    Matcher m = sms.matcher(line);
                    if (m.find()) smsCodes.put(m.group(1), m.group(2));
                    if (line.contains("listening")) started.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a reader blocked on a backend that is still running does not keep the JVM
        // alive.
        reader.setDaemon(true);
        reader.start();
        // Fails the class if no "listening" line appears within 60 seconds.
        assertNotNull("backend stand-in did not start", started.poll(60, TimeUnit.SECONDS));
        backendUrl = "http://127.0.0.1:" + port;
        System.setProperty("cyvirel.base_url", backendUrl + "/mobile/index.php/");
    }

    /** Lets what a test's last click posted run (ButterKnife re-enables clicks that way for the next test). */
    @After
    public void settleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the idle above, so clicks from this test cannot reach a proxy that is being
        // stopped; the latch and URL reset keep the next test from waiting on replies or sending
        // to a dead port.
        if (proxy != null) proxy.stop(0);
        proxy = null;
        held = new CountDownLatch(0);
        System.setProperty("cyvirel.base_url", backendUrl + "/mobile/index.php/");
    }

    /**
     * Points the app at a proxy to the stand-in that answers the given endpoints itself with this
     * status and body: replies that the stand-in never gives.
     */
    protected static void answer(int status, String body, String... endpoints) throws Exception {
        // A second call in the same test replaces the first proxy, so only the endpoints of the
        // latest call get canned replies.
        if (proxy != null) proxy.stop(0);
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool, so a canned reply held on the latch does not block forwarded requests.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int code = status;
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            // Substring match on the request path, so "place_order" matches
            // /mobile/index.php/mobile/place_order.
            boolean own = Arrays.stream(endpoints).anyMatch(endpoint -> path.contains("/mobile/" + endpoint));
            if (own) {
                try {
                    // The default latch has count 0, so await returns at once; if the 20-second
                    // wait runs out, the reply is sent anyway.
                    held.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                // Forwards the path and query unchanged; only the method, and for POST the
                // Content-Type and body, are copied.
                HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl + exchange.getRequestURI()).openConnection();
                connection.setRequestMethod(exchange.getRequestMethod());
                if (exchange.getRequestMethod().equals("POST")) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
                    connection.getOutputStream().write(exchange.getRequestBody().readAllBytes());
                }
                code = connection.getResponseCode();
                // For codes of 400 and above, getInputStream throws, so the body is read from the
                // error stream.
                reply = (code < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes();
            }
            // A length of -1 tells HttpServer that no body follows; 0 would mean a chunked reply.
            exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
            // Counted only after the exchange is closed, so a count seen by a test means that
            // reply was fully sent.
            if (own) answered.incrementAndGet();
        });
        proxy.start();
        // Every later request, from the app and from post, goes through the proxy.
        System.setProperty("cyvirel.base_url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/mobile/index.php/");
    }

    /** Posts a form to the backend stand-in (as the app would) and returns the reply body. */
    protected static String post(String endpoint, String form) throws Exception {
        // Reads the property on each call, so while a proxy is active this request passes through
        // it as well.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cyvirel.base_url") + "mobile/" + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole stream a single token; an empty body makes next()
            // throw.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Registers and activates a new user on the backend stand-in, then saves it as the app does after login. */
    protected static UserDetailModel signedInUser() throws Exception {
        // nextInt gives 0 to 899999998, so the number runs from 9100000000 to 9999999998: ten
        // digits starting with 9. It is random per call, so the shared process almost always sees
        // a new user.
        String mobile = "9" + (100000000 + new Random().nextInt(899999999));
        // %40 is the URL-encoded "@", so the email becomes u<mobile>@example.com.
        post("sign_up", "name=Test+User&email=u" + mobile + "%40example.com&mobile=" + mobile + "&password=secret1");
        // The code arrives asynchronously, through the reader thread, from the backend's output.
        waitFor("SMS code", () -> smsCodes.containsKey(mobile));
        String reply = post("activate_account", "username=" + mobile + "&code=" + smsCodes.get(mobile));
        UserDetailModel user = new Gson().fromJson(reply, OTPModel.class).getUserDetailModel();
        // Stores the user through the app's own preferences class, so screens started later find a
        // logged-in user.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.saveUserDetail(user);
        preferences.setLoggedIn(true);
        return user;
    }

    /** Runs the main looper until the condition holds (server replies arrive through it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Deadline of 20 seconds. Each pass first runs the tasks posted to the main looper and
        // then tests the condition, so a reply that has just arrived is handled before the check.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the manifest names as the launcher. */
    protected static Activity launch() throws Exception {
        // Asks the package manager for the launcher intent of the app's own package.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        // Needs an explicit component in the intent; the activity class is loaded by that class
        // name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible before it
        // is returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    /** Waits until the activity starts another one of the given type, then starts it. */
    protected static Activity next(Activity from, Class<? extends Activity> type) throws Exception {
        // One-element array so the lambda can hand the intent out.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent intent;
            // Drains every intent the activity has started so far; non-matching ones are dropped,
            // and the last match wins.
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // Starts a fresh activity from the intent; the from activity stays as it is.
        return start(found[0]);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible TextViews (and their subclasses) under a view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint; a missing hint becomes "null" through
            // String.valueOf and is then dropped.
            String value = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!"null".equals(value) && !value.isEmpty()) texts.add(value);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the list follows the layout order that tests compare
            // against.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected static void show(Activity activity) {
        if (printScreens) {
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
        }
    }
}
