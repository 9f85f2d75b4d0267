/*
 * Contract for a highlight outline: draw it on a canvas, report its size, and follow a Target.
 */
package co.com.ixdetro;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Shape {

    void draw(Canvas canvas, Paint eraser, int x, int y, int padding);

    int getWidth();

    int getHeight();

    void updateTarget(Target target);
}
