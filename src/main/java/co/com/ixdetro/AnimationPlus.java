/*
 * Plays a named preset animation on any App Inventor visible component. A block calls Start with
 * the component, a duration, a repeat count and an animation name. Start turns the name into one
 * of the Techniques constants from the AndroidViewAnimations library and stores it in the tec
 * field. It then hands that constant to the YoYo builder, which runs it on the component's
 * underlying Android view. No state carries over between calls, because every Start call
 * overwrites tec before using it.
 */
package co.com.ixdetro;

import android.content.Context;
import android.util.Log;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * Registers the class as a non-visible extension in the designer, with the version number taken
 * from VERSION below.
 */
@DesignerComponent(version = AnimationPlus.VERSION,
        description = "",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://icons.example/animationplus.png")
@SimpleObject(external = true)
public class AnimationPlus extends AndroidNonvisibleComponent implements Component {

    /**
     * Read by the annotation above as the component's version number.
     */
    public static final int VERSION = 1;
    private static final String LOG_TAG = "";
    private ComponentContainer container;
    private Context context = null;
    /**
     * Holds the technique chosen by the most recent Start call. Every branch of the switch writes
     * it before it is used, so a value from an earlier call never leaks into a later one.
     */
    private Techniques tec;

    /**
     * Called by the App Inventor runtime when the screen creates the component. The container
     * supplies both the form this component belongs to and the Android context.
     */
    public AnimationPlus(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
        Log.d(LOG_TAG, "AnimationPlus");
    }

    /**
     * Exposed as a block. The name is matched exactly and case-sensitively against the strings
     * below, so those strings are the whole set of names a block can select. Duration and repeat
     * are forwarded without any range check.
     */
    @SimpleFunction(description = "")
    public void Start(AndroidViewComponent input, int duration, int repeat, final String animation) {
        // A switch on a String first calls hashCode on it, so a null animation throws
        // NullPointerException before any case runs.
        switch (animation) {
            // Each case stores the Techniques constant whose name equals the string. Adding an
            // animation means adding one more case in the same form, with its own break.
            case "Flash":
                tec = Techniques.Flash;
                break;
            case "Pulse":
                tec = Techniques.Pulse;
                break;
            case "RubberBand":
                tec = Techniques.RubberBand;
                break;
            case "Shake":
                tec = Techniques.Shake;
                break;
            case "Swing":
                tec = Techniques.Swing;
                break;
            case "Wobble":
                tec = Techniques.Wobble;
                break;
            case "Bounce":
                tec = Techniques.Bounce;
                break;
            case "Tada":
                tec = Techniques.Tada;
                break;
            case "StandUp":
                tec = Techniques.StandUp;
                break;
            case "Wave":
                tec = Techniques.Wave;
                break;
            case "Hinge":
                tec = Techniques.Hinge;
                break;
            case "RollIn":
                tec = Techniques.RollIn;
                break;
            case "RollOut":
                tec = Techniques.RollOut;
                break;
            case "Landing":
                tec = Techniques.Landing;
                break;
            case "TakingOff":
                tec = Techniques.TakingOff;
                break;
            case "DropOut":
                tec = Techniques.DropOut;
                break;
            // The Bounce, Fade, Flip, Rotate, Slide and Zoom families each come in several
            // directional variants, and each variant needs its own exact string, for example
            // "FadeInUp" rather than "FadeIn Up".
            case "BounceIn":
                tec = Techniques.BounceIn;
                break;
            case "BounceInDown":
                tec = Techniques.BounceInDown;
                break;
            case "BounceInLeft":
                tec = Techniques.BounceInLeft;
                break;
            case "BounceInRight":
                tec = Techniques.BounceInRight;
                break;
            case "BounceInUp":
                tec = Techniques.BounceInUp;
                break;
            case "FadeIn":
                tec = Techniques.FadeIn;
                break;
            case "FadeInUp":
                tec = Techniques.FadeInUp;
                break;
            case "FadeInDown":
                tec = Techniques.FadeInDown;
                break;
            case "FadeInLeft":
                tec = Techniques.FadeInLeft;
                break;
            case "FadeInRight":
                tec = Techniques.FadeInRight;
                break;
            case "FadeOut":
                tec = Techniques.FadeOut;
                break;
            case "FadeOutDown":
                tec = Techniques.FadeOutDown;
                break;
            case "FadeOutLeft":
                tec = Techniques.FadeOutLeft;
                break;
            case "FadeOutRight":
                tec = Techniques.FadeOutRight;
                break;
            case "FadeOutUp":
                tec = Techniques.FadeOutUp;
                break;
            case "FlipInX":
                tec = Techniques.FlipInX;
                break;
            case "FlipInY":
                tec = Techniques.FlipInY;
                break;
            case "FlipOutX":
                tec = Techniques.FlipOutX;
                break;
            case "FlipOutY":
                tec = Techniques.FlipOutY;
                break;
            case "RotateIn":
                tec = Techniques.RotateIn;
                break;
            case "RotateInDownLeft":
                tec = Techniques.RotateInDownLeft;
                break;
            case "RotateInDownRight":
                tec = Techniques.RotateInDownRight;
                break;
            case "RotateInUpLeft":
                tec = Techniques.RotateInUpLeft;
                break;
            case "RotateInUpRight":
                tec = Techniques.RotateInUpRight;
                break;
            case "RotateOut":
                tec = Techniques.RotateOut;
                break;
            case "RotateOutDownLeft":
                tec = Techniques.RotateOutDownLeft;
                break;
            case "RotateOutDownRight":
                tec = Techniques.RotateOutDownRight;
                break;
            case "RotateOutUpLeft":
                tec = Techniques.RotateOutUpLeft;
                break;
            case "RotateOutUpRight":
                tec = Techniques.RotateOutUpRight;
                break;
            case "SlideInLeft":
                tec = Techniques.SlideInLeft;
                break;
            case "SlideInRight":
                tec = Techniques.SlideInRight;
                break;
            case "SlideInUp":
                tec = Techniques.SlideInUp;
                break;
            case "SlideInDown":
                tec = Techniques.SlideInDown;
                break;
            case "SlideOutLeft":
                tec = Techniques.SlideOutLeft;
                break;
            case "SlideOutRight":
                tec = Techniques.SlideOutRight;
                break;
            case "SlideOutUp":
                tec = Techniques.SlideOutUp;
                break;
            case "SlideOutDown":
                tec = Techniques.SlideOutDown;
                break;
            case "ZoomIn":
                tec = Techniques.ZoomIn;
                break;
            case "ZoomInDown":
                tec = Techniques.ZoomInDown;
                break;
            case "ZoomInLeft":
                tec = Techniques.ZoomInLeft;
                break;
            case "ZoomInRight":
                tec = Techniques.ZoomInRight;
                break;
            case "ZoomInUp":
                tec = Techniques.ZoomInUp;
                break;
            case "ZoomOut":
                tec = Techniques.ZoomOut;
                break;
            case "ZoomOutDown":
                tec = Techniques.ZoomOutDown;
                break;
            case "ZoomOutLeft":
                tec = Techniques.ZoomOutLeft;
                break;
            case "ZoomOutRight":
                tec = Techniques.ZoomOutRight;
                break;
            case "ZoomOutUp":
                tec = Techniques.ZoomOutUp;
                break;
            // Any string not matched above, including wrong case or extra spaces, falls back to
            // Tada. Passing "flash" or "Flash " plays Tada, not Flash.
            default:
                tec = Techniques.Tada;
                break;
        }
        // input.getView() gives the Android view behind the component, so the animation acts on
        // the widget on screen. Duration and repeat go straight into the builder unchanged.
        YoYo.with(tec)
                .duration(duration)
                .repeat(repeat)
                .playOn(input.getView());
    }
}
