/*
 * Checks ReportAdapter with a report that has weekly_day_reports but no result. The adapter must
 * then list the weekly entries. Each row shows the time part of its online and offline stamps,
 * plus the session's length as HH:mm:ss.
 */
package app.tornelix.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.tornelix.Model.GetReportBean;
import app.tornelix.R;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportAdapterTest {

    @Test
    public void withoutResultTheWeeklyListIsShownAndASessionAcrossNoonLastsItsMinutes() {
        GetReportBean report = new Gson().fromJson("{\"status\":1,\"weekly_day_reports\":["
                + "{\"online_created\":\"2026-12-14 11:50:00\",\"offline_created\":\"2026-12-14 12:10:00\"}]}", GetReportBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getResult() is passed as parsed, with no result key in the JSON, so the count of 1 must
        // come from the weekly list.
        ReportAdapter adapter = new ReportAdapter(activity, report.getResult(), report.getWeekly_day_reports());
        assertEquals(1, adapter.getItemCount());

        ReportAdapter.planViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("11:50:00", ((TextView) holder.itemView.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("12:10:00", ((TextView) holder.itemView.findViewById(R.id.tvTimeR)).getText().toString());
        // 11:50:00 to 12:10:00 crosses noon and must give 20 minutes, "00:20:00", from the
        // difference of the two times.
        assertEquals("00:20:00", ((TextView) holder.itemView.findViewById(R.id.ivDuration)).getText().toString());
    }
}
