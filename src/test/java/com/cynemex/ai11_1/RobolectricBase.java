package com.cynemex.ai11_1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.net.NetManager;
import com.cynemex.ai11_1.net.HttpManager;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Shared by the tests: the stand-in server (one per JVM, port of the manifest's SERVER_URL), a
 * fresh EventBus per test, and waiting for answers that the net layer posts to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {
    private static final AtomicInteger NAMES = new AtomicInteger();
    protected StandInServer server;
    private static Throwable uncaught;

    @Before
    public void baseSetUp() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // Subscribers of an earlier test's screens must not receive this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps the roots it read first, and each test has its own storage directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // An exception that the app leaves uncaught (in a coroutine, say) would end it: it fails the test.
        uncaught = null;
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught = e);
    }

    @After
    public void nothingLeftUncaught() {
        if (uncaught != null) {
            throw new AssertionError("uncaught in the app", uncaught);
        }
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (server answers arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    public static String uniqueName(String prefix) {
        return prefix + System.nanoTime() % 100000 + NAMES.incrementAndGet();
    }

    /** Registers an account on the stand-in server and logs the app in with it. */
    public static String registerAndLogin(String password) {
        String name = uniqueName("u");
        boolean[] done = new boolean[1];
        HttpManager.regis(name, password, (isSuccess, msg) -> done[0] = true);
        waitUntil(() -> done[0]);
        NetManager.login(name, password);
        waitUntil(() -> name.equals(com.cynemex.ai11_1.net.CacheUtils.getUserPassword().getUserName()));
        return name;
    }

    /**
     * Seeds the creation forms as the splash does after consent and takes the splash's start of
     * the main screen off the started-activity queue; returns the forms in id order.
     */
    public static java.util.List<com.cynemex.ai11_1.database.entity.CreationListInfo> seedForms() {
        com.cynemex.ai11_1.net.util.SharePreferenceUtils.put("isReadPrivacy", true);
        Activity splash = start(com.cynemex.ai11_1.ui.SplashNameActivity.class);
        com.cynemex.ai11_1.database.CreationListInfoDao dao =
                com.cynemex.ai11_1.database.DatabaseSingle.getInstance().getDb().creationListInfoDao();
        waitUntil(() -> dao.getCount() > 0 && nextStarted(splash) != null);
        shadowOf(splash).getNextStartedActivity();
        return dao.getAll();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** The list row's view, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        // utilcode's ToastUtils shows its text in a view of its own.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The activity that the given one started last, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
