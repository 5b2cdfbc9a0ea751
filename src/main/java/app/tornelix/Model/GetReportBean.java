package app.tornelix.Model;

import java.util.List;

/**
 * The answer to getReport: sessions as "yyyy-MM-dd HH:mm:ss" timestamps. Field names are the
 * server's JSON keys.
 */
public class GetReportBean extends BaseResponse {

    private List<ResultBean> result;
    private List<WeeklyDayReportsBean> weekly_day_reports;

    public List<ResultBean> getResult() {
        return result;
    }

    public List<WeeklyDayReportsBean> getWeekly_day_reports() {
        return weekly_day_reports;
    }

    public static class ResultBean {
        private String online_created;
        private String offline_created;

        public String getOnline_created() {
            return online_created;
        }

        public String getOffline_created() {
            return offline_created;
        }
    }

    public static class WeeklyDayReportsBean extends ResultBean {
    }
}
