/*
 * Lists periods that run from an online timestamp to an offline timestamp. Each row shows the
 * start time and date, the stop time and date, and the length of the period. Rows come from result
 * when it is non-null and otherwise from weeklyDayReportsBeans. getItemCount and onBindViewHolder
 * make the same choice, so they index the same list. Timestamps arrive as 'yyyy-MM-dd HH:mm:ss'
 * strings and are parsed again by getTime, getDate and the duration step.
 */
package app.tornelix.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tornelix.Model.GetReportBean;
import app.tornelix.R;
import app.tornelix.utils.CircleImageView;
import app.tornelix.utils.Rvclick;

import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.planViewHolder> {

    private Activity mCtx;
    Rvclick rvclick;
    List<GetReportBean.ResultBean> result;
    /**
     * These rows are read only when result is null.
     */
    List<GetReportBean.WeeklyDayReportsBean> weeklyDayReportsBeans;

    public ReportAdapter(Activity mCtx, List<GetReportBean.ResultBean> result, List<GetReportBean.WeeklyDayReportsBean> weeklyDayReportsBeans) {
        this.mCtx = mCtx;
        this.result = result;
        this.weeklyDayReportsBeans = weeklyDayReportsBeans;
    }

    @Override
    public planViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_card, parent, false);
        return new planViewHolder(view);
    }

    @Override
    public void onBindViewHolder(planViewHolder holder, final int position) {
        Date startDate;
        Date stopDate;
        // One parser serves both stamps. Both parses run before any setText, so a string that does
        // not fit the pattern throws into the catch below and leaves every view of this row
        // unchanged.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (result!=null) {
                startDate = formatter1.parse(result.get(position).getOnline_created());
                stopDate = formatter1.parse(result.get(position).getOffline_created());
                holder.tvTime.setText(getTime(result.get(position).getOnline_created()));
                holder.tvDate.setText(getDate(result.get(position).getOnline_created()));
                holder.tvTimeR.setText(getTime(result.get(position).getOffline_created()));
                holder.tvDateR.setText(getDate(result.get(position).getOffline_created()));
                holder.ivDuration.setText(printDifference(startDate, stopDate));
            } else {
                startDate = formatter1.parse(weeklyDayReportsBeans.get(position).getOnline_created());
                stopDate = formatter1.parse(weeklyDayReportsBeans.get(position).getOffline_created());
                holder.tvTime.setText(getTime(weeklyDayReportsBeans.get(position).getOnline_created()));
                holder.tvDate.setText(getDate(weeklyDayReportsBeans.get(position).getOnline_created()));
                holder.tvTimeR.setText(getTime(weeklyDayReportsBeans.get(position).getOffline_created()));
                holder.tvDateR.setText(getDate(weeklyDayReportsBeans.get(position).getOffline_created()));
                holder.ivDuration.setText(printDifference(startDate, stopDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits end minus start, in milliseconds, into days, hours, minutes and seconds by repeated
     * division and remainder. It then returns only the hours, minutes and seconds as zero-padded
     * HH:mm:ss, without the whole days. For example, 3,723,000 ms gives '01:02:03', and 90,061,000
     * ms (1 day, 1 h, 1 m, 1 s) gives '01:01:01'.
     */
    public String printDifference(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        String hour = String.format("%02d", elapsedHours);
        String min = String.format("%02d", elapsedMinutes);
        String sec = String.format("%02d", elapsedSeconds);

        return hour + ":" + min + ":" + sec;
    }

    @Override
    public int getItemCount() {
      if (result!=null)
        return result.size();
      else
        return weeklyDayReportsBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are reused only for
        // the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Parses a 'yyyy-MM-dd HH:mm:ss' stamp and keeps only the time of day as HH:mm:ss. A string
     * that cannot be parsed is logged and yields an empty string.
     */
    private String getTime(String time) {
        String mtime = "";
        try {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f1.parse(time);
            DateFormat f2 = new SimpleDateFormat("HH:mm:ss");
            mtime = f2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mtime;
    }

    /**
     * Uses the same parse as getTime but formats the day as day number, full month name and
     * four-digit year. The month name comes from the default locale.
     */
    private String getDate(String time) {
        String mtime = "";
        try {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f1.parse(time);
            DateFormat f2 = new SimpleDateFormat("dd MMMM yyyy");
            mtime = f2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mtime;
    }

    class planViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivDotG;
        TextView tvTime;
        TextView tvDate;
        TextView ivDuration;
        CircleImageView ivDotR;
        TextView tvTimeR;
        TextView tvDateR;

        public planViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
