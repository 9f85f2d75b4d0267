/*
 * Gives a showcase a circular hole: updateTarget sets the radius from the target's current window
 * bounds, and draw paints a circle of that radius plus padding at the given centre with the
 * caller's paint.
 */
package co.com.ixdetro;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A circle around the whole target.
 */
public class CircleShape implements Shape {
    private int radius;

    public CircleShape(Target target) {
        updateTarget(target);
    }

    @Override
    public void draw(Canvas canvas, Paint eraser, int x, int y, int padding) {
        canvas.drawCircle(x, y, radius + padding, eraser);
    }

    @Override
    public int getWidth() {
        return radius * 2;
    }

    @Override
    public int getHeight() {
        return radius * 2;
    }

    @Override
    public void updateTarget(Target target) {
        Rect bounds = target.getBounds();
        // Half the longer side, so a 300 by 100 target gets radius 150; integer division drops an
        // odd pixel, so 101 gives 50.
        radius = Math.max(bounds.width(), bounds.height()) / 2;
    }
}
