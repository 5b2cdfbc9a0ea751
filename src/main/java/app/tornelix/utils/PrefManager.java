package app.tornelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in one SharedPreferences file.
 */
public class PrefManager {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("tornelix", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
