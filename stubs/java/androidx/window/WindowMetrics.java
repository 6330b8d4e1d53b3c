package androidx.window;

import android.graphics.Rect;

/**
 * Stand-in for the alpha androidx.window API (window 1.0.0-alpha, not served here): the bounds
 * of a window.
 */
public final class WindowMetrics {

    private final Rect bounds;

    WindowMetrics(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return new Rect(bounds);
    }
}
