/*
 * Binds a list item layout to the DetailsItem in the base class field item. executeBindings copies
 * the item's title and size into two text views whenever bit 0x1 or 0x2 is set. The constructor
 * calls invalidateAll, which sets 0x2, so the first pass always writes the current item. The other
 * views are cast into base fields and receive no values.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binders.DetailsItem;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class DetailsItemBindingImpl extends LottieItemBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cv_details_cover, 3);
        viewIds.put(R.id.iv_details_cover, 4);
        viewIds.put(R.id.playing_anim_view, 5);
        viewIds.put(R.id.iv_details_menu, 6);
        viewIds.put(R.id.v_divider, 7);
    }
    public long dirtyFlags = -1L;
    public DetailsItemBindingImpl(View rootView) {
        this(rootView, ViewDataBinding.j(rootView, 8, null, viewIds));
    }
    private DetailsItemBindingImpl(View rootView, Object[] bindings) {
        super(null, rootView, (ImageView) bindings[4], (ImageView) bindings[6], (LottieAnimationView) bindings[5],
                (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[7]);
        // The CardView in slot 3 is cast to check its type and is not kept.
        CardView coverCard = (CardView) bindings[3];
        // Tags are cleared only on the root and on the two text views that receive values.
        root.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long flags;
        long itemSize;
        synchronized(this) {
                // Flags are copied and zeroed under the lock, so a change that arrives during this
                // pass sets fresh bits for the next pass instead of being lost.
                flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DetailsItem item = this.item;
        String itemTitle = null;

        // With a null item, size stays 0 and title stays null, and both are still passed to the
        // helpers below.
        itemSize = 0;

        // Mask 0x3 covers both bits. After invalidateAll, 0x2 & 0x3 = 0x2, so the item is read.
        if ((0x3L & flags) != 0) {

            if (item != null) {
                // read item.size
                itemSize = item.getSize();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((0x3L & flags) != 0) {
            com.bumptech.glide.e_2.R(titleText, itemTitle);
            com.bumptech.glide.c_2.P(subtitleText, itemSize);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        return false;
    }
}
