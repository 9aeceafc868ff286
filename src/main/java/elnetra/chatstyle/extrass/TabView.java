/*
 * A text view whose text a two-finger pinch can enlarge, from its starting size up to twice that.
 * Construction records the starting text size and builds a scale detector. Each touch event goes
 * to that detector, whose listener multiplies a running scale, clamps it, and sets the text size
 * from the recorded base.
 */
package elnetra.chatstyle.extrass;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class TabView extends AppCompatTextView {

    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor, kept between 1 and maxScale by onScale; 1 means the starting size.
     */
    public float currentScale = 1f;
    public float defaultTextSize;
    public float maxScale = 2f;

    public TabView(Context context) {
        super(context);
        init();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Read once at construction, in pixels, so each rescale multiplies this fixed base rather
        // than an already enlarged size.
        defaultTextSize = getTextSize();

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private TabView tabView;

        private ScaleListener() {
            this.tabView = TabView.this;
        }

        public final boolean onScale(ScaleGestureDetector detector) {
            tabView.currentScale *= detector.getScaleFactor();
            // Clamps the product to the range 1 to maxScale: at 1.5 with a factor of 1.6 the
            // product 2.4 becomes 2, and a pinch-in below 1 stops at 1.
            tabView.currentScale = Math.max(1f, Math.min(tabView.currentScale, tabView.maxScale));
            // Pixel units match getTextSize, which supplied defaultTextSize.
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabView.defaultTextSize * tabView.currentScale);
            tabView.setGravity(Gravity.BOTTOM);
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        // Returning true claims the gesture, so the view keeps receiving the move events the
        // detector needs.
        super.onTouchEvent(motionEvent);
        if (scaleDetector.onTouchEvent(motionEvent))
            return true;
        return true;
    }
}
