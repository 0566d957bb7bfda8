/*
 * Base class that stores one untyped data object and a mode number, and reads data as whatever
 * each method needs: a DirectionalityChecker in isRtlText, a List for the value methods and for
 * toString in mode 3, and a Queue for the item pool. Use each object only through the methods that
 * match what its constructor stored, since a mismatched cast throws ClassCastException.
 */
package app.text.bidi;

import androidx.viewpager2.widget.ViewPager2;

import sources.ValueSource;

import chars.CharPool;

import values.ValueItem;

import pool.PoolItem;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public abstract class BidiHeuristicBase implements ValueSource {
    public int mode;
    public final Object data;

    public BidiHeuristicBase(Object obj, int i) {
        this.mode = i;
        this.data = obj;
    }

    /**
     * Needs non-null text and 0 <= i <= length, else it throws IllegalArgumentException. A checker
     * result of 0 means RTL and 1 means LTR; any other result, or a null checker, falls back to
     * isRtlDefault.
     */
    public final boolean isRtlText(CharSequence charSequence, int i) {
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        Object obj = this.data;
        if (((DirectionalityChecker) obj) == null) {
            return isRtlDefault();
        }
        int check = ((DirectionalityChecker) obj).check(charSequence, i);
        if (check == 0) {
            return true;
        }
        if (check == 1) {
            return false;
        }
        return isRtlDefault();
    }

    @Override // sources.ValueSource
    public final List getValues() {
        return (List) this.data;
    }

    @Override // sources.ValueSource
    public final boolean isEmptyOrSingleton() {
        Object obj = this.data;
        // True for an empty list, or for a single item that itself reports empty-or-singleton.
        if (((List) obj).isEmpty() || (((List) obj).size() == 1 && ((ValueItem) ((List) obj).get(0)).isEmptyOrSingleton())) {
            return true;
        }
        return false;
    }

    public abstract boolean isRtlDefault();

    public abstract PoolItem obtainItem();

    // Reuses a pooled item when one is available, otherwise creates a new one.
    public final PoolItem acquire() {
        PoolItem poolItem = (PoolItem) ((Queue) this.data).poll();
        if (poolItem == null) {
            return obtainItem();
        }
        return poolItem;
    }

    public final void recycle(PoolItem poolItem) {
        Object obj = this.data;
        // The pool keeps at most 20 items; items handed back beyond that are dropped.
        if (((Queue) obj).size() < 20) {
            ((Queue) obj).offer(poolItem);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 3: {
                StringBuilder sb = new StringBuilder();
                List list = (List) this.data;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public BidiHeuristicBase(ViewPager2 viewPager2) {
        this(viewPager2, 2);
        this.mode = 2;
    }

    /**
     * Pool form: mode 4 with an empty queue sized for the 20-item cap.
     */
    public BidiHeuristicBase() {
        this.mode = 4;
        char[] chars = CharPool.chars;
        this.data = new ArrayDeque(20);
    }
}
