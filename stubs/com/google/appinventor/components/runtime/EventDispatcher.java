// Stands in for the App Inventor runtime.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /**
     * Hands the event to the Form of the component that raised it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
