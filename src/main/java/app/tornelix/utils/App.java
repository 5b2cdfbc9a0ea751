package app.tornelix.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application, named in the manifest. It hands its Context to PrefManager.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
