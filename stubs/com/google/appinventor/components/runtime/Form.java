// Stands in for the App Inventor runtime.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * A screen: an Activity that is its own container. A screen overrides dispatchEvent to handle the
 * events of its components.
 */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    /**
     * Returns whether the screen handled the event.
     */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        return false;
    }
}
