package app.tornelix.utils;

public class Utils {

    /**
     * The eight corner radii (x and y of each corner) that RoundView takes, all of the given size.
     */
    public static float[] getRadius(float radius) {
        return new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }
}
