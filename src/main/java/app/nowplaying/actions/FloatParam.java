package app.nowplaying.actions;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the now-playing pager: pages move in by the given margin so that the
 * neighbouring covers peek in from the edges.
 */
public final class FloatParam implements ViewPager2.PageTransformer {
    public final float value;

    public FloatParam(float f) {
        this.value = f;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-value * position);
    }
}
