/*
 * Draws a rounded translucent bar over the list and divides its height evenly among the adapter's
 * sections. Touches inside the bar are intercepted and mapped back to a section index, and the
 * list scrolls to that section's first position. draw, inBar and scrollToSectionAt compute the bar
 * from the same barMargin and barWidth, so the touch area always matches what is drawn. The
 * touching flag and the scroll state both feed isIndexBarShown, and each change to them calls
 * invalidate, so a transient bar appears during a drag or scroll and disappears after.
 */
package nt.test.fastscroll.fastscroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an alphabet index bar along its right edge. The sections come from an adapter
 * that implements {@link SectionIndexer}; touching a letter scrolls the list to that section.
 * The bar is drawn only while it may show (setCanShow) and is either always visible
 * (setIndexBarVisibility) or transient, that is visible while the list scrolls or the bar is touched.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    /**
     * Pixels per dp, read once in the constructor; the dp setters multiply by it.
     */
    private final float density;
    private int textColor = Color.WHITE;
    private int highlightTextColor = Color.BLACK;
    private float barMargin;
    private float barWidth;
    /**
     * Kept in sp and converted with scaledDensity at draw time, so the user's font size setting
     * applies.
     */
    private int textSizeSp = 12;
    /**
     * Opacity of the bar background; the default 0.6 gives alpha 153.
     */
    private float transparentValue = 0.6f;
    private boolean barVisible = true;
    private boolean highlightVisible = true;
    private boolean canShow = true;
    private boolean transientBar;
    private boolean touching;
    /**
     * -1 means no highlighted letter. It is set while the bar is touched and reset on release.
     */
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        barMargin = 5 * density;
        barWidth = 20 * density;
    }

    public void setIndexBarTextColor(@ColorRes int color) {
        textColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }

    public void setIndexBarHighLightTextColor(@ColorRes int color) {
        highlightTextColor = ContextCompat.getColor(getContext(), color);
        invalidate();
    }

    public void setIndexBarMargin(float marginDp) {
        barMargin = marginDp * density;
        invalidate();
    }

    public void setIndexBarWidth(float widthDp) {
        barWidth = widthDp * density;
        invalidate();
    }

    public void setIndexTextSize(int sizeSp) {
        textSizeSp = sizeSp;
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        transparentValue = value;
        invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        barVisible = visible;
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
        invalidate();
    }

    public void setTransientIndexBar(boolean transientBar) {
        this.transientBar = transientBar;
        invalidate();
    }

    /**
     * Reads the sections again on every call. It returns an empty array when the adapter is not a
     * SectionIndexer or reports null, so callers never get null.
     */
    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) adapter).getSections();
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    /** Whether the bar is drawn and takes touches now. */
    public boolean isIndexBarShown() {
        boolean active = barVisible || (transientBar && (touching || getScrollState() != SCROLL_STATE_IDLE));
        // An empty section list hides the bar and also disables its touch area, because inBar
        // calls this method.
        return canShow && active && sections().length > 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Scroll state feeds isIndexBarShown, so a transient bar must be redrawn when scrolling
        // starts or stops.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The bar is painted after super, so it lies above the list items.
        super.draw(canvas);
        if (!isIndexBarShown()) {
            return;
        }
        Object[] sections = sections();
        // The bar spans the height minus a margin at each end. For example, a 1000 px tall view
        // with a 10 px margin gives a bar from y 10 to y 990.
        barRect.set(getWidth() - barMargin - barWidth, barMargin, getWidth() - barMargin, getHeight() - barMargin);
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha((int) (255 * transparentValue));
        canvas.drawRoundRect(barRect, 5 * density, 5 * density, barPaint);
        textPaint.setTextSize(textSizeSp * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Each section gets an equal slot; 26 sections over 980 px gives slots of about 37.7 px.
        float step = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            textPaint.setColor(highlightVisible && i == currentSection ? highlightTextColor : textColor);
            // The baseline is moved down by half of ascent plus descent, which centres each glyph
            // vertically in its slot.
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(),
                    barRect.top + step * i + step / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only an ACTION_DOWN inside the bar is taken from the children; the rest of that gesture
        // then arrives at onTouchEvent.
        if (e.getAction() == MotionEvent.ACTION_DOWN && inBar(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the bar falls through to normal RecyclerView scrolling.
                if (!inBar(e)) {
                    break;
                }
                touching = true;
                scrollToSectionAt(e.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture has started inside the bar, moves keep choosing sections even if
                // the finger leaves the bar.
                if (touching) {
                    scrollToSectionAt(e.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    touching = false;
                    // Clears the highlight; the redraw also hides a transient bar once the list is
                    // idle.
                    currentSection = -1;
                    invalidate();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean inBar(MotionEvent e) {
        // Uses the same rectangle as draw, in view coordinates, and also requires the bar to be
        // shown, so a hidden bar takes no touches.
        return isIndexBarShown() && e.getX() >= getWidth() - barMargin - barWidth && e.getX() <= getWidth() - barMargin
                && e.getY() >= barMargin && e.getY() <= getHeight() - barMargin;
    }

    private void scrollToSectionAt(float y) {
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        // The mapped index is clamped afterwards, so a drag above or below the bar picks the first
        // or last section.
        float height = getHeight() - 2 * barMargin;
        // Example: 26 sections, a 10 px margin and a 1000 px view give a height of 980. y 500
        // gives 490 / 980 × 26 = 13, the fourteenth section.
        int section = (int) ((y - barMargin) / height * sections.length);
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        // sections() returns a non-empty array only for a SectionIndexer adapter, so the earlier
        // length check guarantees this cast holds.
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        // A negative position skips the scroll but still updates the highlight.
        if (position >= 0) {
            LayoutManager lm = getLayoutManager();
            // With a LinearLayoutManager the section's first item is placed at the top edge
            // (offset 0); plain scrollToPosition only brings it into view.
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
        }
        invalidate();
    }

    // RecyclerView members under the short names the tab fragments call: m0 stops a running
    // scroll (onPause), g0 jumps to a position (list reloads scroll back to the top).
    public void m0() {
        stopScroll();
    }

    public void g0(int position) {
        scrollToPosition(position);
    }
}
