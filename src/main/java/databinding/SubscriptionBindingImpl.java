package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.google.android.material.textview.MaterialTextView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * The subscription screen has no bound variables; this binding only holds view references.
 */
public final class SubscriptionBindingImpl extends SubscriptionBinding {

    /**
     * Maps 58 layout ids to slots 1 to 58; slot 0 is the root. Many entries are only listed so
     * k_2.j can find them and are never stored in a field.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.Id.imageView3, 1);
        viewIdToIndex.put(R.Id.guideline1, 2);
        viewIdToIndex.put(R.Id.constraintLayout2, 3);
        viewIdToIndex.put(R.Id.guideline2, 4);
        viewIdToIndex.put(R.Id.guideline3, 5);
        viewIdToIndex.put(R.Id.tv_title, 6);
        viewIdToIndex.put(R.Id.tv_feature_1, 7);
        viewIdToIndex.put(R.Id.tv_feature_2, 8);
        viewIdToIndex.put(R.Id.tv_feature_3, 9);
        viewIdToIndex.put(R.Id.textLayout, 10);
        viewIdToIndex.put(R.Id.detailHeading, 11);
        viewIdToIndex.put(R.Id.sub_detail_layout, 12);
        viewIdToIndex.put(R.Id.bulletTerm1, 13);
        viewIdToIndex.put(R.Id.term1Tv, 14);
        viewIdToIndex.put(R.Id.bulletTerm2, 15);
        viewIdToIndex.put(R.Id.term2Tv, 16);
        viewIdToIndex.put(R.Id.bulletTerm3, 17);
        viewIdToIndex.put(R.Id.term3Tv, 18);
        viewIdToIndex.put(R.Id.bulletTerm4, 19);
        viewIdToIndex.put(R.Id.term4Tv, 20);
        viewIdToIndex.put(R.Id.bulletTerm5, 21);
        viewIdToIndex.put(R.Id.term5Tv, 22);
        viewIdToIndex.put(R.Id.bulletTerm6, 23);
        viewIdToIndex.put(R.Id.term6Tv, 24);
        viewIdToIndex.put(R.Id.bulletTerm7, 25);
        viewIdToIndex.put(R.Id.term7Tv, 26);
        viewIdToIndex.put(R.Id.bulletTerm8, 27);
        viewIdToIndex.put(R.Id.term8Tv, 28);
        viewIdToIndex.put(R.Id.bulletTerm9, 29);
        viewIdToIndex.put(R.Id.term9Tv, 30);
        viewIdToIndex.put(R.Id.bulletTerm10, 31);
        viewIdToIndex.put(R.Id.term10Tv, 32);
        viewIdToIndex.put(R.Id.bulletTerm11, 33);
        viewIdToIndex.put(R.Id.term11Tv, 34);
        viewIdToIndex.put(R.Id.bulletTerm12, 35);
        viewIdToIndex.put(R.Id.term12Tv, 36);
        viewIdToIndex.put(R.Id.bulletTerm13, 37);
        viewIdToIndex.put(R.Id.term13Tv, 38);
        viewIdToIndex.put(R.Id.bulletTerm14, 39);
        viewIdToIndex.put(R.Id.term14Tv, 40);
        viewIdToIndex.put(R.Id.bulletTerm15, 41);
        viewIdToIndex.put(R.Id.term15Tv, 42);
        viewIdToIndex.put(R.Id.bulletTerm16, 43);
        viewIdToIndex.put(R.Id.term16Tv, 44);
        viewIdToIndex.put(R.Id.bulletTerm17, 45);
        viewIdToIndex.put(R.Id.term17Tv, 46);
        viewIdToIndex.put(R.Id.howToCancel1Tv, 47);
        viewIdToIndex.put(R.Id.howToCancel2Tv, 48);
        viewIdToIndex.put(R.Id.howToCancel3Tv, 49);
        viewIdToIndex.put(R.Id.howToCancel4Tv, 50);
        viewIdToIndex.put(R.Id.btn_continue, 51);
        viewIdToIndex.put(R.Id.subScribeNowText, 52);
        viewIdToIndex.put(R.Id.trailText, 53);
        viewIdToIndex.put(R.Id.priceText, 54);
        viewIdToIndex.put(R.Id.cancelAnytime, 55);
        viewIdToIndex.put(R.Id.tv_privacy_policy, 56);
        viewIdToIndex.put(R.Id.tv_terms_of_service, 57);
        viewIdToIndex.put(R.Id.btn_close, 58);
    }


    public SubscriptionBindingImpl(View view) {
        // 59 slots: indices 0 to 58, so the count must grow with any new index added above.
        Object[] os = k_2.j(
                view,
                59,
                null,
                viewIdToIndex
        );
        // Views are picked from scattered slots, such as 37 for the first bullet and 38 for the
        // first feature text; the argument position, not the field name, decides which view each
        // field holds, so check this list against the slot table when the layout changes.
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

        // Registering the binding on the root lets later lookups for this view return this
        // instance.
        view.setTag(R.Id.dataBinding, this);

        h();
    }

    @Override
    public final void d() {
        // With nothing to bind, a pass only clears the pending flags so f() reports no work.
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
            // A single bit is enough because the only change this binding knows is the full
            // rebind.
            pendingFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
