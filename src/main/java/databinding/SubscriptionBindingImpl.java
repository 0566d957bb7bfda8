/*
 * Binds a layout that has no bound variables. The constructor resolves 59 slots through
 * ViewDataBinding.j and viewIdToIndex, passes nineteen of them to SubscriptionBinding, clears the
 * root's tag and stores itself on the root under R.id.dataBinding. d() only clears pendingFlags,
 * so the pass requested by h() changes no view, and f() is true from each h() until the next d().
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SubscriptionBindingImpl extends SubscriptionBinding {

    /**
     * Maps 58 layout ids to slots 1 to 58; slot 0 is the root. Many entries are only listed so
     * ViewDataBinding.j can find them and are never stored in a field.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts at all ones; h() in the constructor sets it to 1, and d() sets it to 0.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.imageView3, 1);
        viewIdToIndex.put(R.id.guideline1, 2);
        viewIdToIndex.put(R.id.constraintLayout2, 3);
        viewIdToIndex.put(R.id.guideline2, 4);
        viewIdToIndex.put(R.id.guideline3, 5);
        viewIdToIndex.put(R.id.tv_title, 6);
        viewIdToIndex.put(R.id.tv_feature_1, 7);
        viewIdToIndex.put(R.id.tv_feature_2, 8);
        viewIdToIndex.put(R.id.tv_feature_3, 9);
        viewIdToIndex.put(R.id.textLayout, 10);
        viewIdToIndex.put(R.id.detailHeading, 11);
        viewIdToIndex.put(R.id.sub_detail_layout, 12);
        viewIdToIndex.put(R.id.bulletTerm1, 13);
        viewIdToIndex.put(R.id.term1Tv, 14);
        viewIdToIndex.put(R.id.bulletTerm2, 15);
        viewIdToIndex.put(R.id.term2Tv, 16);
        viewIdToIndex.put(R.id.bulletTerm3, 17);
        viewIdToIndex.put(R.id.term3Tv, 18);
        viewIdToIndex.put(R.id.bulletTerm4, 19);
        viewIdToIndex.put(R.id.term4Tv, 20);
        viewIdToIndex.put(R.id.bulletTerm5, 21);
        viewIdToIndex.put(R.id.term5Tv, 22);
        viewIdToIndex.put(R.id.bulletTerm6, 23);
        viewIdToIndex.put(R.id.term6Tv, 24);
        viewIdToIndex.put(R.id.bulletTerm7, 25);
        viewIdToIndex.put(R.id.term7Tv, 26);
        viewIdToIndex.put(R.id.bulletTerm8, 27);
        viewIdToIndex.put(R.id.term8Tv, 28);
        viewIdToIndex.put(R.id.bulletTerm9, 29);
        viewIdToIndex.put(R.id.term9Tv, 30);
        viewIdToIndex.put(R.id.bulletTerm10, 31);
        viewIdToIndex.put(R.id.term10Tv, 32);
        viewIdToIndex.put(R.id.bulletTerm11, 33);
        viewIdToIndex.put(R.id.term11Tv, 34);
        viewIdToIndex.put(R.id.bulletTerm12, 35);
        viewIdToIndex.put(R.id.term12Tv, 36);
        viewIdToIndex.put(R.id.bulletTerm13, 37);
        viewIdToIndex.put(R.id.term13Tv, 38);
        viewIdToIndex.put(R.id.bulletTerm14, 39);
        viewIdToIndex.put(R.id.term14Tv, 40);
        viewIdToIndex.put(R.id.bulletTerm15, 41);
        viewIdToIndex.put(R.id.term15Tv, 42);
        viewIdToIndex.put(R.id.bulletTerm16, 43);
        viewIdToIndex.put(R.id.term16Tv, 44);
        viewIdToIndex.put(R.id.bulletTerm17, 45);
        viewIdToIndex.put(R.id.term17Tv, 46);
        viewIdToIndex.put(R.id.howToCancel1Tv, 47);
        viewIdToIndex.put(R.id.howToCancel2Tv, 48);
        viewIdToIndex.put(R.id.howToCancel3Tv, 49);
        viewIdToIndex.put(R.id.howToCancel4Tv, 50);
        viewIdToIndex.put(R.id.btn_continue, 51);
        viewIdToIndex.put(R.id.subScribeNowText, 52);
        viewIdToIndex.put(R.id.trailText, 53);
        viewIdToIndex.put(R.id.priceText, 54);
        viewIdToIndex.put(R.id.cancelAnytime, 55);
        viewIdToIndex.put(R.id.tv_privacy_policy, 56);
        viewIdToIndex.put(R.id.tv_terms_of_service, 57);
        viewIdToIndex.put(R.id.btn_close, 58);
    }


    public SubscriptionBindingImpl(View view) {
        // os[58] is read below, so the array must have at least 59 entries: slot 0 for the root
        // plus the 58 mapped ids.
        this(view, ViewDataBinding.j(
                view,
                59,
                null,
                viewIdToIndex
        ));
    }

    private SubscriptionBindingImpl(View view, Object[] os) {
        // Arguments follow SubscriptionBinding's parameter order: btn_close, btn_continue, then
        // bulletTerm13, 2, 3, 4 and 6 for the bullet icons; cancelAnytime (55) to priceText,
        // priceText (54) to cancelText, subScribeNowText to bodyText; term13Tv, term1Tv and
        // term2Tv to the feature texts, and term3Tv, term4Tv and term6Tv to the term texts; then
        // trailText, tv_privacy_policy and tv_terms_of_service. Slots cast to MaterialTextView
        // must hold that class, or the cast throws ClassCastException.
        super(null,
                view,
                (ImageView) os[58],
                (ConstraintLayout) os[51],
                (ImageView) os[37],
                (ImageView) os[15],
                (ImageView) os[17],
                (ImageView) os[19],
                (ImageView) os[23],
                (TextView) os[55],
                (TextView) os[54],
                (TextView) os[52],
                (MaterialTextView) os[38],
                (MaterialTextView) os[14],
                (MaterialTextView) os[16],
                (MaterialTextView) os[18],
                (MaterialTextView) os[20],
                (MaterialTextView) os[24],
                (TextView) os[53],
                (TextView) os[56],
                (TextView) os[57]);

        ((ConstraintLayout) os[0]).setTag(null);

        // Stored under R.id.dataBinding, so code holding the root view can get this binding back
        // with getTag.
        view.setTag(R.id.dataBinding, this);

        h();
    }

    @Override
    public final void d() {
        // There is no bound value to pass on, so a pass only clears the pending bit.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Any nonzero value makes f() true until the next d().
            pendingFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
