package woe.app.vila.com.womenexercise;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels for the list icons, the rest button and the exercise pages.
 */
public class ScreenUtils {
    private static DisplayMetrics getMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    // The shorter side, so a square of this size fits either way round.
    public static int getScreenSize(Activity activity) {
        DisplayMetrics metrics = getMetrics(activity);
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    // Screen pixels per pixel of a page in the WebView.
    public static float getBaseSize(Activity activity) {
        return getMetrics(activity).density;
    }
}
