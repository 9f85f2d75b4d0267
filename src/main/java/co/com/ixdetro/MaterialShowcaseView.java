/*
 * Builds a full-window overlay through its Builder. The constructor makes the two stacked texts
 * and a CLEAR-mode paint, the Builder setters fill the fields, and Builder.show schedules the view
 * onto the activity's decor view after the delay. On each layout the shape is re-measured from the
 * target and the texts are placed above or below it. On each draw the mask is painted into an
 * offscreen layer and the shape is cleared out of it. A tap on the dismiss text removes the view,
 * marks any single-use id as seen and tells the listener; show and hide both call the listener, so
 * setListener must come before show.
 */
package co.com.ixdetro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An overlay over the whole window that paints the mask colour everywhere but a hole around the
 * target, with a content text and a dismiss text beside it. A tap on the dismiss text removes it.
 */
public class MaterialShowcaseView extends FrameLayout {
    /**
     * In pixels: the padding around the texts, the gap between the hole and the texts, and the
     * extra radius of the hole.
     */
    private static final int PADDING = 20;

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout texts;
    final TextView contentText;
    final TextView dismissText;
    private Target target;
    private Shape shape;
    /**
     * Kept unless setMaskColour is called, which is why sequence items, which never set a colour,
     * always use it.
     */
    private int maskColour = 0xB0000000;
    private int delay;
    private String singleUseId;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this the mask and the hole would never be
        // painted.
        setWillNotDraw(false);
        // CLEAR makes every pixel the shape covers fully transparent, which is what forms the
        // hole.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(PADDING, PADDING, PADDING, PADDING);
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        dismissText = new TextView(context);
        dismissText.setTextColor(Color.YELLOW);
        // This is the only path to hide, so a showcase stays until its dismiss text is tapped.
        dismissText.setOnClickListener(v -> hide());
        texts.addView(contentText);
        texts.addView(dismissText);
        addView(texts);
    }

    /**
     * Single-use ids and sequence positions share this one preferences file, each as an int under
     * its own key, so a sequence id equal to a single-use id would share that key.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("showcase", Context.MODE_PRIVATE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first, so texts already has its height for this pass when it is used
        // below.
        super.onLayout(changed, left, top, right, bottom);
        // The texts go below a target in the upper half of the window, else above it.
        shape.updateTarget(target);
        // The target is measured on every layout because the target view may have moved; setTarget
        // must therefore come before the view is added.
        int centreY = target.getPoint().y;
        // The distance from the centre to just past the hole's edge: for a 300 by 100 button the
        // radius is 150, the height 300 and half 170, equal to the hole's radius plus padding.
        int half = shape.getHeight() / 2 + PADDING;
        // In a window 1000 pixels high, a centre at y 200 puts the texts' top at 370, and a centre
        // at y 800 puts their bottom at 630.
        texts.setY(centreY < getHeight() / 2 ? centreY + half : centreY - half - texts.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer confines the CLEAR paint to the mask: the hole is punched only in the layer,
        // so the window content below shows through when restoreToCount composites it back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColour);
        Point centre = target.getPoint();
        shape.draw(canvas, eraser, centre.x, centre.y, PADDING);
        canvas.restoreToCount(layer);
    }

    private void show(Activity activity) {
        // A single-use id that already holds a value above 0 was dismissed before, so nothing is
        // added and the listener gets no displayed call.
        if (singleUseId != null && prefs(activity).getInt(singleUseId, 0) > 0)
            return;
        final ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // The add goes through the decor view's message queue; even with a delay of 0 it waits for
        // the next looper pass.
        window.postDelayed(() -> {
            window.addView(this);
            listener.onShowcaseDisplayed(this);
        }, delay);
    }

    private void hide() {
        ((ViewGroup) getParent()).removeView(this);
        // The id is marked only on a tap, so a showcase that was shown but never dismissed shows
        // again next time.
        if (singleUseId != null)
            prefs(getContext()).edit().putInt(singleUseId, 1).apply();
        // Called after the view is removed, so a listener such as a sequence can add the next item
        // to a window that no longer holds this one.
        listener.onShowcaseDismissed(this);
    }

    /**
     * The view is created when the Builder is constructed, and every setter writes straight into
     * it, so a Builder stands for exactly one view and its setters may come in any order.
     */
    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = new Target(target);
            // The shape is built from the target here, so without setTarget, layout and draw have
            // no shape to use.
            showcaseView.shape = new CircleShape(showcaseView.target);
            return this;
        }

        public Builder setContentText(String text) {
            showcaseView.contentText.setText(text);
            return this;
        }

        public Builder setDismissText(String text) {
            showcaseView.dismissText.setText(text);
            return this;
        }

        public Builder setDismissStyle(Typeface typeface) {
            showcaseView.dismissText.setTypeface(typeface);
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.maskColour = colour;
            return this;
        }

        /**
         * Milliseconds from show() until the view appears.
         */
        public Builder setDelay(int delay) {
            showcaseView.delay = delay;
            return this;
        }

        /**
         * Once a showcase with this id is dismissed, it never shows again in this app.
         */
        public Builder singleUse(String id) {
            showcaseView.singleUseId = id;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        /**
         * Returns the view at once, before it is on the window; it is added only after the delay,
         * and only if its single-use id allows it.
         */
        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
