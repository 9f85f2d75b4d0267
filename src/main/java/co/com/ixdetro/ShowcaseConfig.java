/*
 * Carries the delay in milliseconds (0 unless set), which a sequence copies into each item it
 * adds.
 */
package co.com.ixdetro;

/**
 * Settings shared by the items of a sequence.
 */
public class ShowcaseConfig {
    private int delay;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
