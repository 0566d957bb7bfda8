/*
 * Shows a Language's flag and name in a language row. It uses dirtyFlags for rebinds requested
 * through h() and boundLanguage to spot a language field changed without any setter. d() clears
 * the bits, remembers the language it is about to show and then fills the views. f() reports
 * pending work when bits are set or when the current language is a different object than the
 * remembered one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Language;

/**
 * Binding of a language row (rv_item_language): flag and name of the language. LanguageAdapter
 * assigns the language field directly and then executes the pending bindings, so a language other
 * than the one last bound counts as pending.
 */
public final class RvItemLanguageBinding extends LanguageItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Compared by reference in f(), and null until the first d().
     */
    private Language boundLanguage;

    static {
        sViewsWithIds.put(R.id.iv_check, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
    }

    public RvItemLanguageBinding(View root) {
        this(root, ViewDataBinding.j(root, 5, null, sViewsWithIds));
    }

    private RvItemLanguageBinding(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1], (ImageView) bindings[3],
                (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[4]);
        flagImage.setTag(null);
        this.root.setTag(null);
        nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        Language language = this.language;
        // Recorded before the views are filled, so a language assigned after the read above
        // differs from it and f() reports it as pending.
        boundLanguage = language;
        // A null language leaves the flag image as it was, while the name text is given null.
        if (language != null) {
            flagImage.setImageResource(language.getFlag());
        }
        com.bumptech.glide.e_2.R(nameView, language != null ? language.getLangName() : null);
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // Identity, not equals: assigning an equal but distinct Language object still counts
            // as pending.
            return dirtyFlags != 0L || language != boundLanguage;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
