package app.tornelix;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.tornelix.activities.SplashActivity;
import app.tornelix.utils.PrefManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app in Robolectric as the launcher would, against the server stand-in
 * (see README), and prints where it got to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Robolectric's device has no ANDROID_ID, which a real one always has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        Looping.idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        String reached = next == null ? splash.getClass().getSimpleName()
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get().getClass().getSimpleName();
        System.out.println("Reached " + reached + ", user id: " + PrefManager.getString("user-id"));
    }
}
