// Stands in for the App Inventor runtime.
package com.google.appinventor.components.runtime;

/**
 * The screen of the live-testing companion app.
 */
public class ReplForm extends Form {
}
