package app.tornelix.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.tornelix.Looping;
import app.tornelix.R;
import app.tornelix.utils.PrefManager;

import java.net.InetAddress;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final MockWebServer server = new MockWebServer();
    private ActivityController<HomeActivity> home;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 7000);
        PrefManager.putString("user-id", "42");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = home.get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void pickAnna() {
        activity.findViewById(R.id.btPick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactListActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("name", "Anna").putExtra("number", "5550100"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedContactShowsTheSessionsOfItsNumber() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"result\":["
                + "{\"online_created\":\"2026-12-14 09:15:00\",\"offline_created\":\"2026-12-14 11:45:30\"},"
                + "{\"online_created\":\"2026-12-15 12:50:00\",\"offline_created\":\"2026-12-15 13:10:00\"}],\"weekly_day_reports\":[]}"));
        pickAnna();
        assertEquals("Anna", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/getReport", request.getPath());
        assertEquals("user_id=42&number=5550100", request.getBody().readUtf8());

        RecyclerView rvReport = activity.findViewById(R.id.rvReport);
        Looping.until(() -> rvReport.getAdapter() != null);
        Looping.layOut(rvReport);
        String[][] rows = {
                {"09:15:00", "14 December 2026", "11:45:30", "14 December 2026", "02:30:30"},
                {"12:50:00", "15 December 2026", "13:10:00", "15 December 2026", "00:20:00"}};
        int[] views = {R.id.tvTime, R.id.tvDate, R.id.tvTimeR, R.id.tvDateR, R.id.ivDuration};
        assertEquals(rows.length, rvReport.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = rvReport.findViewHolderForAdapterPosition(i).itemView;
            for (int v = 0; v < views.length; v++) {
                assertEquals(rows[i][v], text(row, views[v]));
            }
        }
    }

    @Test
    public void failureStatusShowsNoConnectionAndNoReport() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        pickAnna();
        Looping.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.NoConnection), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rvReport)).getAdapter());
    }

    @Test
    public void closedWhileAskingShowsNothing() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0}").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        pickAnna();
        server.takeRequest(5, TimeUnit.SECONDS);
        home.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void settingMenuItemOpensSettings() {
        shadowOf(activity).clickMenuItem(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
