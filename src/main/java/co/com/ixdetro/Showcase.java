/*
 * Shows guided highlight overlays on App Inventor components, either one at a time or as a
 * sequence. Show builds a MaterialShowcaseView for a single component, using the stored mask
 * colour and a dismiss-text typeface loaded from the path set by TypeFontDismissText. For a
 * sequence, Config must run first to create the MaterialShowcaseSequence. AddSequenceItem then
 * adds components, and SequenceStart plays them. Dismissing a showcase built by Show raises the
 * Hide event.
 */
package co.com.ixdetro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

@DesignerComponent(version = Showcase.VERSION,
        description = "",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://icons.example/showcase.png")
@SimpleObject(external = true)
public class Showcase extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;
    private static final String LOG_TAG = "";
    private ComponentContainer container;
    private Context context = null;
    /**
     * Created by Config and replaced on each later Config call; it stays null until then.
     */
    private MaterialShowcaseSequence sequence;
    private MaterialShowcaseView showCase;
    /**
     * Set by the MaskColour property and read only when Show builds a view. A change therefore
     * affects the next Show, not one already on screen.
     */
    private int backgroundColor;
    private Typeface font;
    private ShowcaseConfig config;
    private Activity activity;

    private boolean isRepl = false;
    private String fontPath = "";

    /**
     * Detects the companion (ReplForm), which changes where Show looks for the font file. The
     * context is cast to Activity because both the single showcase builder and the sequence are
     * given this activity.
     */
    public Showcase(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        if (form instanceof ReplForm) {
            isRepl = true;
        }

        this.context = container.$context();
        Log.d(LOG_TAG, "Showcase");
        activity = (Activity) context;
    }

    @SimpleFunction(description = "")
    public void Show(AndroidViewComponent input, final String contentText, final String dismissText,
                     int delay, String idText) {

        // In the companion the font is read as a plain file under its assets folder on external
        // storage; in a built app it is read from the packaged assets by name.
        String pathArchivos = "";

        if (isRepl == true)
            pathArchivos = "/mnt/sdcard/AppInventor/assets/" + fontPath;
        else
            pathArchivos = fontPath;

        try {
            if (isRepl == true)
                font = Typeface.createFromFile(pathArchivos);
            else
                font = Typeface.createFromAsset(context.getAssets(), pathArchivos);
        } catch (Exception ex) {
            font = Typeface.DEFAULT;
        }

        showCase = new MaterialShowcaseView.Builder(activity)
                .setTarget(input.getView())
                .setDismissText(dismissText)
                .setMaskColour(backgroundColor)
                .setDismissStyle(font)
                .setContentText(contentText)
                .setDelay(delay)
                .singleUse(idText)
                .setListener(new IShowcaseListener() {
                    // Forwards the user's dismissal to the blocks as the Hide event.
                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                        Hide();
                    }

                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                    }
                })
                .show();
    }

    @DesignerProperty(editorType = "color",
            defaultValue = "&H00000000")
    @SimpleProperty(description = "")
    public void MaskColour(int argb) {
        backgroundColor = argb;
    }

    /**
     * Builds a fresh config and sequence on every call, so items added before a later Config call
     * are dropped along with the old sequence.
     */
    @SimpleFunction(description = "")
    public void Config(int delay, String idText) {

        config = new ShowcaseConfig();
        config.setDelay(delay);

        sequence = new MaterialShowcaseSequence(activity, idText);
        sequence.setConfig(config);
    }

    @SimpleFunction(description = "")
    public void AddSequenceItem(AndroidViewComponent input, String contentText, String dismissText) {
        // Without an earlier Config call this does nothing.
        if (this.sequence != null)
            sequence.addSequenceItem(input.getView(), contentText, dismissText);
    }

    @SimpleFunction(description = "")
    public void SequenceStart() {
        // Needs Config to have run first; otherwise sequence is null here.
        sequence.start();
    }

    @SimpleEvent(description = "")
    public void Hide() {
        EventDispatcher.dispatchEvent(this, "Hide");
    }

    @DesignerProperty(editorType = "asset",
            defaultValue = "")
    @SimpleProperty
    public void TypeFontDismissText(String path) {
        // Only stored here; the font is loaded again from this path on each later Show call.
        fontPath = path;
    }

}
