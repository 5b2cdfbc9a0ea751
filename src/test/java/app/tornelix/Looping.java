package app.tornelix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.function.BooleanSupplier;

/** Runs the paused main looper until what a background thread posts there has come true. */
public class Looping {

    public static void until(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", idleUntil(condition));
    }

    /** The same for up to 5 s, answering whether the condition came true. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Lays a list out on a tall screen, so that each of its rows is bound. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }
}
