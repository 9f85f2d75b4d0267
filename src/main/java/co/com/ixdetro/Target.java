/*
 * Measures the wrapped view afresh on every call, with no caching, so the bounds and centre follow
 * the view as it moves; both are in window coordinates from getLocationInWindow.
 */
package co.com.ixdetro;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Wraps the view that a showcase points at, and gives its centre and bounds in the window.
 */
public class Target {
    private final View view;

    public Target(View view) {
        this.view = view;
    }

    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Point getPoint() {
        Rect bounds = getBounds();
        // Rect's centre rounds down: a view at x 10 with width 101 has bounds 10 to 111, giving
        // centre x 60.
        return new Point(bounds.centerX(), bounds.centerY());
    }
}
