/*
 * Shrinks and fades pages as they move away from the centre, so the current page shows at full
 * size while its neighbours look smaller and dimmer.
 */
package elnetra.chatstyle.extrass;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ZoomOutPageTransformer extends PageTransformBase implements ViewPager.PageTransformer {
    @Override
    public final void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {
            float height = view.getHeight();
            // Scale falls from 1 at position 0 to a floor of 0.85, reached at a distance of 0.15;
            // position 0.1 gives 0.9.
            float scale = Math.max(0.85f, 1 - Math.abs(position));
            float vertMargin = height * (1 - scale) / 2;
            float horzMargin = view.getWidth() * (1 - scale) / 2;

            view.setPivotY(height * 0.5f);
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scale);
            view.setScaleY(scale);

            // Maps scale 0.85 to 1 linearly onto alpha 0.5 to 1; scale 0.9 gives 0.5 + 0.333 ×
            // 0.5, about 0.67.
            view.setAlpha(0.5f + (scale - 0.85f) / (1 - 0.85f) * (1 - 0.5f));
        }
    }
}
