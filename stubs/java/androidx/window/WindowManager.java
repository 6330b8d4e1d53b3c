package androidx.window;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import androidx.window.layout.WindowMetricsCalculator;

/**
 * Stand-in for the alpha androidx.window API (window 1.0.0-alpha, not served here). For an
 * Activity it hands on to the served window 1.0.0's WindowMetricsCalculator; for any other
 * context the bounds are the display metrics.
 */
public final class WindowManager {

    private final Context context;

    public WindowManager(Context context) {
        this.context = context;
    }

    public WindowMetrics getCurrentWindowMetrics() {
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            return new WindowMetrics(WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics((Activity) base).getBounds());
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new WindowMetrics(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    }
}
