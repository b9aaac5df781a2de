package ir.misalia.tools.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes from the system display metrics, so no Context is needed.
 */
public class ScreenUtils {
    private static DisplayMetrics metrics() {
        // System metrics take no account of any app-level configuration override.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(int dp) {
        // For example, 16 dp at density 2.625 gives 42.0 px.
        return dp * metrics().density;
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPxInt(int dp) {
        // Math.round rounds halves up, so 1 dp at density 1.5 gives 2 px.
        return Math.round(dpToPx(dp));
    }

    public static float spToPx(int sp) {
        // This follows the user's font scale as well as the density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    /**
     * Rounded up, so 1 px on a density of 2.0 gives 1 dp and -1 px gives 0.
     */
    public static int pxToDpCeilInt(float px) {
        return (int) Math.ceil(px / metrics().density);
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }
}
