package app.tornelix.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import app.tornelix.Looping;
import app.tornelix.R;
import app.tornelix.utils.PrefManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 7000);
        // Robolectric's secure settings are given a known ANDROID_ID, which the request body must
        // carry as device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A success answer: status 1 and one user whose id, start, end and plan_id are expected back
     * in the preferences.
     */
    private static final String REGISTERED = "{\"status\":1,\"result\":[{\"id\":\"42\",\"start\":\"2026-12-01 10:00:00\","
            + "\"end\":\"2026-12-08 10:00:00\",\"plan_id\":\"0\"}]}";

    @Test
    public void firstStartRegistersTheDeviceAndOpensHome() throws Exception {
        server.enqueue(new MockResponse().setBody(REGISTERED));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(PrefManager.getBoolean("online_on") && PrefManager.getBoolean("offline_on") && PrefManager.getBoolean("notification_on"));

        // With no request after 2000 ms but one by 2500 ms, the delay is proven to lie between the
        // two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, server.getRequestCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/createUser", request.getPath());
        String body = request.getBody().readUtf8();
        // The token must be 36 hex digits and hyphens, the form of the random UUID
        // FirebaseInstanceId makes on first use.
        assertTrue(body, body.contains("device_id=device-1") && body.matches(".*token=[0-9a-f-]{36}.*") && body.contains("device_type=android"));

        // The reply arrives off the main thread, so this waits until the activity finishes.
        Looping.until(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("42", PrefManager.getString("user-id"));
        assertEquals("2026-12-01 10:00:00", PrefManager.getString("start"));
        assertEquals("2026-12-08 10:00:00", PrefManager.getString("end"));
        assertEquals("0", PrefManager.getString("plan_id"));
    }

    @Test
    public void failureStatusShowsNoConnectionAndStaysWithoutResettingSwitches() throws Exception {
        // With saved already true, the start must not turn the switches on, so online_on reads
        // false below.
        PrefManager.putBoolean("saved", true);
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(PrefManager.getBoolean("online_on"));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The toast follows the network reply, so this waits for it instead of a fixed time.
        Looping.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.NoConnection), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", PrefManager.getString("user-id"));
    }

    @Test
    public void backBeforeTheDelayRegistersNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back and a full destroy happen before the delay elapses. No response is queued, and none
        // may be asked for within a second.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void closedWhileRegisteringOpensNothing() throws Exception {
        // The headers are held back 500 ms, so the reply lands after the activity is destroyed.
        server.enqueue(new MockResponse().setBody(REGISTERED).setHeadersDelay(500, TimeUnit.MILLISECONDS));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Waiting for the request to arrive makes the destroy fall in the middle of the request.
        server.takeRequest(5, TimeUnit.SECONDS);
        splash.pause().stop().destroy();
        // The sleep lets the delayed reply arrive, and idle() then runs anything it posted to the
        // main thread.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertEquals("", PrefManager.getString("user-id"));
    }
}
