package app.tornelix.utils;

public class AppConstant {

    // The status that the server answers on success.
    public static final int IsSuccess = 1;
    public static final String DeviceType = "android";
}
