/*
 * Checks AnimationPlus.Start on Button1 of a Robolectric Screen1: each case passes 300 and 0 with
 * an animation name, then idles the main looper 400 ms before reading the view's final rotation,
 * pivot or alpha.
 */
package co.com.ixdetro;

import static co.com.ixdetro.ExampleScreen.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import co.com.ixdetro.ExampleScreen.Screen1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationPlusTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from a freshly set-up
     * screen and an unrotated button.
     */
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    private final View button = screen.Button1.getView();

    private void start(String animation) {
        screen.AnimationPlus1.Start(screen.Button1, 300, 0, animation);
        idle(400);
    }

    @Test
    public void startPlaysTheNamedAnimationOnTheComponentsView() {
        start("FadeOut");
        assertEquals(0f, button.getAlpha(), 0f);
    }

    @Test
    public void namesPlayTheirOwnTechniquesAndAnUnknownNamePlaysTada() {
        start("RotateOut");
        assertEquals(200f, button.getRotation(), 0f);
        start("RotateOutUpLeft");
        assertEquals(-90f, button.getRotation(), 0f);
        start("RotateOutUpRight");
        assertEquals(90f, button.getRotation(), 0f);
        // RotateOutUpRight pivots on the inner right edge; RotateOutDownLeft, checked next, pivots
        // on the inner left edge.
        assertEquals(button.getWidth() - button.getPaddingRight(), button.getPivotX(), 0f);
        start("RotateOutDownLeft");
        assertEquals(90f, button.getRotation(), 0f);
        assertEquals(button.getPaddingLeft(), button.getPivotX(), 0f);
        // Read without idling, so this is FlipInY's value as it starts, 90 degrees about Y.
        screen.AnimationPlus1.Start(screen.Button1, 300, 0, "FlipInY");
        assertEquals(90f, button.getRotationY(), 0f);
        // The lowercase name does not match, so it plays the fallback, which leaves the rotation
        // back at 0.
        start("rotateoutupleft");
        assertEquals(0f, button.getRotation(), 0f);
    }
}
