package elnetra.chatstyle.extrass;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the pagers' page transformers: the pager's call for each page runs onTransform.
 */
public abstract class PageTransformBase implements ViewPager.PageTransformer {

    public abstract void onTransform(View view, float position);

    @Override
    public void transformPage(@NonNull View page, float position) {
        onTransform(page, position);
    }
}
