/*
 * Binds the metadata editor layout without any bound expressions. The constructor maps 15 slots
 * through idToIndex, passes eleven of the views to BaseBinding, clears the root tag and stores
 * itself on the root. Within this class the flags only move from their initial -1L to 0x1 in h and
 * to 0 in d, and k accepts no field changes, so no view content is written here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AcMetadataEditorBinding extends BaseBinding {
  /**
   * cv_thumbnail, l_et and guideline get slots 3, 6 and 14, but the constructor does not pass them
   * on; slot 0 is the ConstraintLayout root.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    idToIndex.put(R.id.iv_thumbnail_background, 1);
    idToIndex.put(R.id.tb_md_editor, 2);
    idToIndex.put(R.id.cv_thumbnail, 3);
    idToIndex.put(R.id.iv_thumbnail, 4);
    idToIndex.put(R.id.tv_change_cover, 5);
    idToIndex.put(R.id.l_et, 6);
    idToIndex.put(R.id.til_title, 7);
    idToIndex.put(R.id.tiet_title, 8);
    idToIndex.put(R.id.til_artist, 9);
    idToIndex.put(R.id.tiet_artist, 10);
    idToIndex.put(R.id.til_album, 11);
    idToIndex.put(R.id.tiet_album, 12);
    idToIndex.put(R.id.tv_update, 13);
    idToIndex.put(R.id.guideline, 14);
  }

  private static Object[] mapBindings(View view) {
    // 15 is slot 0 plus the highest mapped index, 14.
    return ViewDataBinding.j(view, 15, null, idToIndex);
  }

  public AcMetadataEditorBinding(View view) {
    this(view, mapBindings(view));
  }

  private AcMetadataEditorBinding(View view, Object[]bindings ) {
    super(null, view, ((ImageView)(bindings[4])) //iv_thumbnail
        , ((ImageView)(bindings[1])) //iv_thumbnail_background
        , ((Toolbar)(bindings[2])) //tb_md_editor
        , ((TextInputEditText)(bindings[12])) //tiet_album
        , ((TextInputEditText)(bindings[10])) //tiet_artist
        , ((TextInputEditText)(bindings[8])) //tiet_title
        , ((TextInputLayout)(bindings[11])) //til_album
        , ((TextInputLayout)(bindings[9])) //til_artist
        , ((TextInputLayout)(bindings[7])) //til_title
        , ((TextView)(bindings[5])) //tv_change_cover
        , ((TextView)(bindings[13])) //tv_update
        );
    ConstraintLayout _transformedView0 = ((ConstraintLayout) bindings[0] );
    _transformedView0.setTag(null);
    view.setTag(R.id.dataBinding, this);
    h();
  }
  @Override
  public final void h() {
    synchronized(this) {
        // 0x1 is the only pending bit this binding uses.
        dirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void d() {
    // Nothing is bound, so executing only clears the flags; f returns false afterwards.
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // No observed fields exist, so every change report gets false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

}
