/*
 * Drives Showcase on Screen1 under Robolectric and inspects the overlay that showcase finds on the
 * window. It covers the delay, single-use ids, the painted mask and hole, where the dismiss font
 * is loaded from, and the order of a sequence. Time moves only through idle, so every check after
 * Show or SequenceStart first idles at least the delay.
 */
package co.com.ixdetro;

import static co.com.ixdetro.ExampleScreen.idle;
import static co.com.ixdetro.ExampleScreen.showcase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;

import co.com.ixdetro.ExampleScreen.Screen1;

import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    @Test
    public void showAppearsAfterTheDelayUntilDismissedFiresHideAndIsSingleUse() {
        screen.Showcase1.Show(screen.Button1, "This is Button1", "GOT IT", 500, "intro");
        // One millisecond short of the 500 ms delay, so nothing is there yet; the idle of 1 ms
        // that follows brings it in.
        idle(499);
        assertNull(showcase(screen));
        idle(1);
        MaterialShowcaseView showcase = showcase(screen);
        assertEquals("This is Button1", showcase.contentText.getText().toString());
        assertEquals("GOT IT", showcase.dismissText.getText().toString());
        assertEquals(0, screen.hides);

        showcase.dismissText.performClick();
        assertNull(showcase(screen));
        assertEquals(1, screen.hides);
        // The same id after a dismissal shows nothing, even with no delay.
        screen.Showcase1.Show(screen.Button1, "This is Button1", "GOT IT", 0, "intro");
        idle(0);
        assertNull(showcase(screen));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overlayPaintsTheMaskColourWithAHoleAtTheTarget() {
        screen.Showcase1.MaskColour(0xFF336699);
        screen.Showcase1.Show(screen.Button1, "", "", 0, "a");
        idle(0);
        Bitmap bitmap = draw(showcase(screen));
        // The bottom-right corner is far from the button, so it holds only the mask colour.
        assertEquals(0xFF336699, bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
        Point centre = new Target(screen.Button1.getView()).getPoint();
        // The cleared hole reads as 0, fully transparent, because the view is drawn onto an empty
        // bitmap.
        assertEquals(0, bitmap.getPixel(centre.x, centre.y));

        // A sequence's items have no mask colour set, so they paint a translucent dark one.
        screen.Showcase1.Config(0, "b");
        screen.Showcase1.AddSequenceItem(screen.Button1, "", "");
        screen.Showcase1.SequenceStart();
        idle(0);
        bitmap = draw(showcase(screen));
        assertEquals(0xB0000000, bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
    }

    private static Bitmap draw(View view) {
        // The bitmap has the view's own size, and view.draw runs onDraw into it, so pixel
        // coordinates equal the overlay's window coordinates.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void dismissTextFontComesFromTheAssetsOrInTheReplFromTheSdcardElseIsDefault() {
        // In an ordinary Form the path is read from the assets, so the family is the whole path.
        assertEquals("fonts/test.ttf", fontFamily(screen, screen.Showcase1, "fonts/test.ttf"));
        ReplForm repl = Robolectric.buildActivity(ReplForm.class).setup().get();
        // Read as a file, whose family is its file name.
        assertEquals("test.ttf", fontFamily(repl, new Showcase(repl), "fonts/test.ttf"));

        // A font that cannot be loaded leaves the dismiss text with the default typeface.
        screen.Showcase1.TypeFontDismissText("fonts/missing.ttf");
        screen.Showcase1.Show(screen.Button1, "", "", 0, "missing");
        idle(0);
        assertEquals(Typeface.DEFAULT, showcase(screen).dismissText.getTypeface());
    }

    private String fontFamily(Activity form, Showcase showcase, String path) {
        showcase.TypeFontDismissText(path);
        // The path doubles as the single-use id, so each call uses a fresh id and is shown.
        showcase.Show(screen.Button1, "", "", 0, path);
        idle(0);
        return shadowOf(showcase(form).dismissText.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void sequenceShowsItsItemsInTurnAndNothingOnceDismissedToItsEnd() {
        // Added before Config; the loop below expects Step one first, so this item is never shown.
        screen.Showcase1.AddSequenceItem(screen.Button1, "ignored", "");
        screen.Showcase1.Config(300, "tour");
        screen.Showcase1.AddSequenceItem(screen.Button1, "Step one", "NEXT");
        screen.Showcase1.AddSequenceItem(screen.Button1, "Step two", "DONE");
        screen.Showcase1.SequenceStart();
        // One millisecond short of Config's 300 ms delay, so nothing is shown yet.
        idle(299);
        assertNull(showcase(screen));
        for (String step : new String[] {"Step one", "Step two"}) {
            // Each item waits its own 300 ms, counted from the dismissal that posted it.
            idle(300);
            assertEquals(step, showcase(screen).contentText.getText().toString());
            showcase(screen).dismissText.performClick();
            assertNull(showcase(screen));
        }
        idle(300);
        assertNull(showcase(screen));
        // Dismissing sequence items raises no Hide event; only showcases from Show report Hide.
        assertEquals(0, screen.hides);

        // The saved position is already past the last item, so a restart shows nothing.
        screen.Showcase1.SequenceStart();
        idle(300);
        assertNull(showcase(screen));
    }
}
