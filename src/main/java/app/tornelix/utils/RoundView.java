package app.tornelix.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * A background of one colour, or of three colours as a left-to-right gradient, with the corner
 * radii from Utils.getRadius.
 */
public class RoundView extends GradientDrawable {

    public RoundView(int color, float[] radii) {
        setColor(color);
        setCornerRadii(radii);
    }

    public RoundView(int startColor, int centerColor, int endColor, float[] radii) {
        super(Orientation.LEFT_RIGHT, new int[]{startColor, centerColor, endColor});
        setCornerRadii(radii);
    }
}
