package com.lc.msluxury;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.fenrilio.helper.http.AsyGet;

import shopserver.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared ground of the app's tests: a fresh stub shop server per test class on a free loopback port,
 * the app pointed at it by the msluxury.server property (pictures through the http proxy settings),
 * and helpers that let the main looper run while a request is under way.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopServer server;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port.
        server = ShopServer.start(0);
        System.setProperty("msluxury.server", "http://127.0.0.1:" + server.port());
        // The proxy settings send plain-http picture downloads to the stub server whatever host
        // their URLs name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Dropping the controllers keeps activities from being held past their test class.
        controllers.clear();
    }

    /** A test ends once the app's requests have answered and the answers have run, so none reaches the next test. */
    @After
    public void settleRequests() throws Exception {
        // Reads AsyGet's private static field EXECUTOR by name, so renaming that field makes this
        // throw NoSuchFieldException.
        Field executor = AsyGet.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
        // Both conditions are needed: a finished request posts its answer to the main looper,
        // which then has to run it.
        waitFor(() -> requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Points the app at a loopback port that nothing listens on (true) or back at the stub server. */
    protected static void serverDown(boolean down) throws Exception {
        int port = server.port();
        if (down) {
            // The port was free a moment ago and nothing listens once the socket closes, so
            // connections to it are refused.
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
        }
        System.setProperty("msluxury.server", "http://127.0.0.1:" + port);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked before each round, so a condition that already holds never times out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass in small steps until the given screen has started another one. */
    protected static void passUntilStarted(Activity from) {
        waitFor(() -> {
            pass(100);
            // peekNextStartedActivity leaves the intent in place, so follow can still take it.
            return shadowOf(from).peekNextStartedActivity() != null;
        });
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so comeBack can drive this screen's lifecycle. Only screens opened through launch
        // or follow can come back.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen comes to the front again, as when the screen that it opened closes (onRestart). */
    protected static void comeBack(Activity screen) {
        controllers.get(screen).pause().stop().restart().resume();
    }

    /** Opens the screen that the given one started last, checking that it is of the given type. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return launch(type, intent);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull down on the list, far enough to start its refresh. */
    protected static void pull(View list) {
        // 100 dp in px. The up event comes 50 ms after the down, that distance lower.
        float distance = 100 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }

    /** A pull on the refresh layout: its spinner shows and its listener runs. */
    protected static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // setRefreshing does not call the listener, so it is read from the private mListener field
        // and called directly.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
