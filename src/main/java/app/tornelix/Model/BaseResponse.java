package app.tornelix.Model;

/**
 * The server's answer status; AppConstant.IsSuccess on success.
 */
public class BaseResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
