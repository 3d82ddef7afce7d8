package run.photo.editor.skull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.android.volley.RequestQueue;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adsserver.AdsServer;
import run.photo.editor.skull.MitUtils.AdsGridServiceUtils.AppController;

/**
 * The ads server stand-in for the tests, main-looper waiting and a test picture.
 */
public final class TestSupport {

    private static AdsServer server;

    /**
     * One server on a free port for all tests, its latest version 6; the MakSekure stand-in
     * points at it.
     */
    public static synchronized AdsServer server() throws IOException {
        if (server == null) {
            server = new AdsServer(Paths.get("stubs"), 0, 6);
            System.setProperty("maksekure.base.url", server.baseUrl());
        }
        return server;
    }

    /**
     * For tests that use the network: starts the server first, and at the end cancels the test's
     * requests and stops its queue, so that no late answer reaches the main looper, or the shared
     * ad lists, while the next test runs or sets up.
     */
    public static TestRule network() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                server();
            }

            @Override
            protected void after() {
                RequestQueue queue = AppController.getInstance().getRequestQueue();
                queue.cancelAll(request -> true);
                queue.stop();
            }
        };
    }

    /**
     * How many requests the server has had for this path.
     */
    public static long requests(String path) {
        synchronized (server.received) {
            return server.received.stream().filter(r -> r.startsWith(path + "?")).count();
        }
    }

    /**
     * Runs the main looper, with network answers coming in, until the condition holds (10 s at
     * most).
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Runs the main looper for a while, for answers that are not expected to change anything.
     */
    public static void idleFor(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /**
     * A 200 x 200 PNG, blue at (40, 40), white elsewhere.
     */
    public static File picture(File dir) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(40, 40, Color.BLUE);
        File file = new File(dir, "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
