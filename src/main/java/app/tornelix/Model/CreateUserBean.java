package app.tornelix.Model;

import java.util.List;

/**
 * The answer to createUser. Field names are the server's JSON keys.
 */
public class CreateUserBean extends BaseResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String start;
        private String end;
        private String plan_id;

        public String getId() {
            return id;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getPlan_id() {
            return plan_id;
        }
    }
}
