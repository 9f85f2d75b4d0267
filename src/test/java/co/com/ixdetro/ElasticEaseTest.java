/*
 * Checks the elastic ease curves through calculate with time, start, change and duration, here
 * start 10, change 5 and duration 2: both curves must hit 10 exactly at time 0 and 15 exactly at
 * time 2, and land on given values in between.
 */
package co.com.ixdetro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElasticEaseTest {

    @Test
    public void easeInStartsAtStartEndsAtStartPlusChangeAndSpringsBetween() {
        ElasticEaseIn ease = new ElasticEaseIn(1000);
        assertEquals(10f, ease.calculate(0, 10, 5, 2), 0f);
        assertEquals(15f, ease.calculate(2, 10, 5, 2), 0f);
        // 10 - 5 * 2^-5 * sin(-0.575 * 2π / 0.3) at half the duration
        assertEquals(10f - 5f / 64, ease.calculate(1, 10, 5, 2), 1e-4f);
    }

    @Test
    public void easeInOutSpringsAwayFromStartThenSettlesOntoStartPlusChange() {
        ElasticEaseInOut ease = new ElasticEaseInOut(1000);
        assertEquals(10f, ease.calculate(0, 10, 5, 2), 0f);
        assertEquals(15f, ease.calculate(2, 10, 5, 2), 0f);
        // At a quarter of the duration the in-out curve is 10 plus 5/64 times sin 50 degrees,
        // about 10.0598; at three quarters it mirrors this below 15.
        float swing = 5f / 64 * (float) Math.sin(Math.toRadians(50));
        assertEquals(10f + swing, ease.calculate(0.5f, 10, 5, 2), 1e-4f);
        assertEquals(15f - swing, ease.calculate(1.5f, 10, 5, 2), 1e-4f);
    }
}
