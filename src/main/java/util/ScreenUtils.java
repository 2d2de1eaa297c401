/*
 * Reads the display size from the context's resources as a pair of floats, with width first.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

public final class ScreenUtils {

    // The display's width and height in pixels.
    public static Pair<Float, Float> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts the integer pixel counts to floats, so 1080 by 2340 pixels gives the pair
        // (1080.0, 2340.0).
        return new Pair<>((float) metrics.widthPixels, (float) metrics.heightPixels);
    }
}
