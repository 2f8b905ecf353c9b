package com.quadano.yydd402;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the server stand-in in a child process, bounded waits on the main looper, a clean EventBus,
 * finding a shown text and opening the activity a screen started. */
public final class AppTestSupport {
    private static Process server;

    private AppTestSupport() {
    }

    /** Starts stubs/server/ApiServer.java on 8402 unless something already listens there. */
    public static synchronized void startServer() throws Exception {
        if (isOpen()) {
            return;
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "stubs/server/ApiServer.java", "8402")
                .redirectErrorStream(true).redirectOutput(new File("target/test-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300 && !isOpen(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean isOpen() {
        try (Socket ignored = new Socket("127.0.0.1", 8402)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Idles the main looper until the condition holds (at most about 10 s); returns whether it holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Waits for the app's requests still running and delivers their answers. An EventBus answer still queued for
     * the main looper when a test ends is dropped with the looper, and EventBus then sends no later answer to it.
     */
    public static void finishRequests() throws Exception {
        Field field = Class.forName("com.quadano.yydd402.net.NRequestManager").getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        ExecutorService requests = (ExecutorService) field.get(null);
        for (int i = 0; i < 10; i++) {
            requests.submit(() -> { }).get(30, TimeUnit.SECONDS);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Unregisters every subscriber left from an earlier test, since EventBus.getDefault() outlives it. */
    @SuppressWarnings("unchecked")
    public static void clearEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        Map<Object, ?> subscribers = (Map<Object, ?>) field.get(EventBus.getDefault());
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** The view under view whose text is text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Checks that from started an activity of type, and starts it as Android would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
