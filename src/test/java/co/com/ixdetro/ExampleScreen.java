/*
 * Provides the Screen1 activity that the tests share, and a run that drives both extensions as an
 * app would, printing what each step produced. Screen1 sets Button1 as its content view and
 * creates the two components with itself as their Form, and its dispatchEvent counts Showcase1's
 * Hide events. showcase finds the overlay as the decor view's last child, and idle advances
 * Robolectric's main looper, which is the only way delayed shows and animations happen.
 */
package co.com.ixdetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example screen: it does the App Inventor app's part for both extensions and prints what each
 * block did. Run it with: mvn test -Dtest=ExampleScreen
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleScreen {

    /**
     * Screen1 holds Button1, AnimationPlus1 and Showcase1, and counts Showcase1's Hide events.
     */
    public static class Screen1 extends Form {
        AndroidViewComponent Button1;
        AnimationPlus AnimationPlus1;
        Showcase Showcase1;
        /**
         * Raised only by dispatchEvent; the tests read it to see whether a dismissal fired Hide.
         */
        int hides;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final Button button = new Button(this);
            button.setText("Button1");
            // A fixed 300 by 100 size, so the target's bounds and the hole have known dimensions.
            setContentView(button, new ViewGroup.LayoutParams(300, 100));
            // An anonymous subclass is enough because AndroidViewComponent here asks only for
            // getView.
            Button1 = new AndroidViewComponent() {
                @Override
                public View getView() {
                    return button;
                }
            };
            AnimationPlus1 = new AnimationPlus(this);
            Showcase1 = new Showcase(this);
        }

        @Override
        public boolean dispatchEvent(Component component, String eventName, Object... args) {
            // Only Hide from Showcase1 is counted and reported as handled; every other event
            // returns false.
            if (component == Showcase1 && eventName.equals("Hide")) {
                hides++;
                return true;
            }
            return false;
        }

    }

    /**
     * The showcase on the screen, or null.
     */
    static MaterialShowcaseView showcase(Activity screen) {
        ViewGroup window = (ViewGroup) screen.getWindow().getDecorView();
        // Only the topmost child is checked, so an overlay covered by another view counts as
        // absent; an empty decor view gives null from getChildAt(-1), which instanceof rejects.
        View top = window.getChildAt(window.getChildCount() - 1);
        return top instanceof MaterialShowcaseView ? (MaterialShowcaseView) top : null;
    }

    static void idle(long millis) {
        // Runs every task that falls due within the span and moves the clock on, so a postDelayed
        // task with a delay of at most millis runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() {
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        View button = screen.Button1.getView();

        screen.AnimationPlus1.Start(screen.Button1, 500, 0, "FadeOut");
        idle(600);
        System.out.println("Start FadeOut: alpha " + button.getAlpha());

        screen.Showcase1.MaskColour(0xCC203040);
        screen.Showcase1.TypeFontDismissText("fonts/test.ttf");
        // A delay of 1000 under the id intro, so the idle of 1000 that follows is just enough for
        // it to appear.
        screen.Showcase1.Show(screen.Button1, "This is Button1", "GOT IT", 1000, "intro");
        idle(1000);
        MaterialShowcaseView showcase = showcase(screen);
        System.out.println("Show: \"" + showcase.contentText.getText() + "\" and \""
                + showcase.dismissText.getText() + "\" in font "
                + shadowOf(showcase.dismissText.getTypeface()).getFontDescription().getFamilyName()
                + " over the screen");
        showcase.dismissText.performClick();
        System.out.println("Tap on GOT IT: showcase on screen " + (showcase(screen) != null)
                + ", Hide events " + screen.hides);
        // The id intro was marked by the tap above, so this show adds nothing even after idling.
        screen.Showcase1.Show(screen.Button1, "This is Button1", "GOT IT", 0, "intro");
        idle(0);
        System.out.println("Show again with id intro: showcase on screen " + (showcase(screen) != null));

        screen.Showcase1.Config(0, "tour");
        screen.Showcase1.AddSequenceItem(screen.Button1, "Step one", "NEXT");
        screen.Showcase1.AddSequenceItem(screen.Button1, "Step two", "DONE");
        screen.Showcase1.SequenceStart();
        // Each pass idles so the next item, posted by the dismissal, is added, then taps it; the
        // loop ends when no overlay is on top.
        for (idle(0); showcase(screen) != null; idle(0)) {
            System.out.println("Sequence item: \"" + showcase(screen).contentText.getText() + "\"");
            showcase(screen).dismissText.performClick();
        }
        System.out.println("Sequence ended");
    }
}
