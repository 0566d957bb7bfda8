/*
 * Draws a filled circle and an indicator line at 150° plus progress's share of a 300° sweep, so 0
 * points down-left, 19 points straight down, and a 60° gap lies between them. Touches turn the
 * finger position into an angle from the start, map it to the nearest step and report only changed
 * values. setProgress clamps and redraws but never calls the listener.
 */
package nt.test.musicplayerx.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rotary knob. Its progress runs from 0 to {@link #MAX} over a 300 degree sweep; turning it by
 * touch sets the progress and reports it to the listener.
 */
public class AnalogController extends View {
    /** The equalizer screen scales bass strength and reverb preset to 0..19. */
    public static final int MAX = 19;
    /**
     * Screen y grows downward, so angles turn clockwise from the positive x axis.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP = 300f;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private OnProgressChangedListener listener;

    public AnalogController(Context context) {
        this(context, null);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalogController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: −3 becomes 0 and 25 becomes 19.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 80% of the smaller half-side, and the line runs from 40% to 90% of it.
        float radius = Math.min(cx, cy) * 0.8f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Progress 19 gives 150 + 300 = 450°, the same as 90°, which points straight down.
        double angle = Math.toRadians(START_ANGLE + SWEEP * progress / MAX);
        canvas.drawLine(cx + (float) (Math.cos(angle) * radius * 0.4), cy + (float) (Math.sin(angle) * radius * 0.4),
                cx + (float) (Math.cos(angle) * radius * 0.9), cy + (float) (Math.sin(angle) * radius * 0.9), linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled knob returns false, so its touches pass on to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Stops scrolling parents from taking the drag while the knob turns.
            getParent().requestDisallowInterceptTouchEvent(true);
            double degrees = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            // atan2 gives −180..180, and adding 720 keeps the value positive before %: a touch
            // straight up, at −90, gives (−90 − 150 + 720) % 360 = 120.
            float fromStart = (float) ((degrees - START_ANGLE + 720) % 360);
            // Angles in the 60° gap, over 300 from the start, are ignored, so the knob never jumps
            // between its ends.
            if (fromStart <= SWEEP) {
                // 120° from the start gives round(120 / 300 × 19) = round(7.6) = 8.
                int newProgress = Math.round(fromStart / SWEEP * MAX);
                if (newProgress != progress) {
                    setProgress(newProgress);
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                }
            }
            return true;
        }
        // UP and CANCEL are consumed to end the gesture; all other actions go to the base view.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
