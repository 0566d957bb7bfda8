/*
 * Parses an .lrc file into two parallel lists, times and lines, kept ascending by time, and draws
 * them centred on the current line. setCurrentTimeMillis picks the last line whose time has passed
 * and redraws only when that line changes. onDraw offsets every line from the centre by its
 * distance to the current line. A tap maps its distance from the centre back to a line index and
 * hands that line's time and text to the listener.
 */
package nt.test.musicplayerx.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows timed lyrics ("[mm:ss.xx]text" lines of an .lrc file), the line of the current time
 * highlighted in the middle. A tap on a line reports that line's time for seeking.
 */
public class LyricView extends View {
    /**
     * Matches one tag: two-digit minutes and seconds plus a two- or three-digit fraction; a row
     * may hold several tags.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{2}):(\\d{2})\\.(\\d{2,3})]");

    public interface OnPlayerClickListener {
        void onPlayerClicked(long progress, String content);
    }

    /**
     * Index i of times belongs to index i of lines, and times stays ascending.
     */
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int currentLine;
    private OnPlayerClickListener listener;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // scaledDensity follows the user's font-size setting, so the 16 sp text and the 32 sp rows
        // grow together.
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(16 * scaled);
        textPaint.setTextAlign(Paint.Align.CENTER);
        lineHeight = 32 * scaled;
    }

    public void setLyricFile(File file) {
        times.clear();
        lines.clear();
        // Cleared first, so a file that fails to open leaves an empty view rather than the
        // previous lyrics.
        currentLine = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String row;
            while ((row = reader.readLine()) != null) {
                Matcher m = TIME_TAG.matcher(row);
                List<Long> rowTimes = new ArrayList<>();
                int end = 0;
                while (m.find()) {
                    String fraction = m.group(3);
                    // Two-digit fractions are hundredths: "[01:02.50]" gives 50 × 10 = 500 ms, for
                    // a total of 60000 + 2000 + 500 = 62500. Three digits are taken as
                    // milliseconds.
                    long millis = Long.parseLong(fraction) * (fraction.length() == 2 ? 10 : 1);
                    rowTimes.add(Long.parseLong(m.group(1)) * 60_000 + Long.parseLong(m.group(2)) * 1000 + millis);
                    end = m.end();
                }
                // Text starts after the last tag matched anywhere in the row; a row with no tag
                // has no times, so it adds nothing.
                String text = row.substring(end).trim();
                for (Long time : rowTimes) {
                    int at = 0;
                    // Inserts after all equal times, so lines sharing a time keep their file
                    // order, and a row with two tags is stored once per time.
                    while (at < times.size() && times.get(at) <= time) {
                        at++;
                    }
                    times.add(at, time);
                    lines.add(at, text);
                }
            }
        } catch (IOException e) {
            // Read errors are only logged; lines read before the error are kept and drawn.
            e.printStackTrace();
        }
        invalidate();
    }

    public void setCurrentTimeMillis(long time) {
        int line = 0;
        // Keeps the last index whose time has been reached. With times 1000 and 5000, time 3000
        // gives 0 and time 6000 gives 1; before the first time, it stays 0.
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) {
                line = i;
            }
        }
        // Redraws only on a line change, so frequent position updates cost nothing between lines.
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < lines.size(); i++) {
            // The current line sits on the centre and line i is drawn (i − currentLine) rows away,
            // so the line two ahead is 64 sp lower.
            float y = centerY + (i - currentLine) * lineHeight;
            // Lines lying more than one row outside the view are skipped.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            textPaint.setColor(i == currentLine ? Color.WHITE : Color.GRAY);
            canvas.drawText(lines.get(i), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN makes the matching ACTION_UP arrive here.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !lines.isEmpty()) {
            // Rounds the tap's offset to whole rows: a tap 40 sp below centre with 32 sp rows
            // gives round(1.25) = 1, the next line.
            int line = currentLine + Math.round((event.getY() - getHeight() / 2f) / lineHeight);
            if (line >= 0 && line < lines.size() && listener != null) {
                listener.onPlayerClicked(times.get(line), lines.get(line));
            }
            // Keeps accessibility click handling in step with the touch.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
