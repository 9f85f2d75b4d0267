// Stands in for the App Inventor runtime.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component {
    public abstract View getView();
}
