/*
 * Shows a list of showcase builders one after another, with itself as every item's listener. start
 * reads the saved position under id and shows that item; each dismissal raises the position, saves
 * it and shows the next, so a later start resumes where the last one stopped. Each item copies the
 * config's delay at the moment it is added, so setConfig only affects items added after it.
 */
package co.com.ixdetro;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items one at a time, each when the previous one is dismissed. How many items were
 * dismissed is kept under the id, so a later start goes on from there.
 */
public class MaterialShowcaseSequence implements IShowcaseListener {
    private final Activity activity;
    private final String id;
    private final List<MaterialShowcaseView.Builder> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private int position;

    public MaterialShowcaseSequence(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(View target, String content, String dismiss) {
        items.add(new MaterialShowcaseView.Builder(activity)
                .setTarget(target)
                .setContentText(content)
                .setDismissText(dismiss)
                .setDelay(config.getDelay())
                .setListener(this));
    }

    public void start() {
        // A key that was never written gives 0, so a first start begins at the first item.
        position = MaterialShowcaseView.prefs(activity).getInt(id, 0);
        showNext();
    }

    private void showNext() {
        // Past the end nothing is shown, so once every item has been dismissed, later starts show
        // nothing.
        if (position < items.size())
            items.get(position).show();
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
        position++;
        // Saved before the next item is shown, so a restart after any dismissal skips the items
        // already dismissed.
        MaterialShowcaseView.prefs(activity).edit().putInt(id, position).apply();
        showNext();
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
    }
}
