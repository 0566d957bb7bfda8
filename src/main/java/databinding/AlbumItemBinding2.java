/*
 * Binds an AlbumData and a subtitle into an album row and tracks what changed in mDirtyFlags. Each
 * setter stores its value, sets its own bit under the lock, notifies and requests a rebind.
 * executeBindings then takes and clears the bits and rewrites only the views whose masks match.
 * Bit 0x1 is the album and 0x2 the subtitle. 0x4, set by invalidateAll from the constructor, is in
 * both masks, so the first pass fills every view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist.AlbumData;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AlbumItemBinding2 extends AlbumItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public AlbumItemBinding2(View root) {
    this(root, ViewDataBinding.j(root, 7, null, sViewsWithIds));
  }

  private AlbumItemBinding2(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0]
        , (TextView) bindings[2], (TextView) bindings[3], (View) bindings[6]);
      this.artistView.setTag(null);
      this.coverView.setTag(null);
      this.itemLayout.setTag(null);
      this.titleView.setTag(null);
    // Stores this binding on the root under the dataBinding key, so code holding only the row view
    // can fetch it back with getTag.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String albumItemDescription = null;
    java.lang.String albumItemTitle = null;
    // Snapshot and clear happen in one locked step, so a setter that runs after this point keeps
    // its bit for the next pass instead of losing it.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    final AlbumData albumItem = this.mAlbumItem;
        final java.lang.String subtitle = this.mSubtitle;


        // Mask 5 is the album bit plus the full-refresh bit. After setAlbumItem alone (flags 0x1)
        // this block runs. After setSubtitle alone (0x2) it is skipped and the album views keep
        // their old text. A null album leaves both strings null, and those nulls are still written
        // below.
        if ((dirtyFlags & 5L) != 0) {



                if (albumItem != null) {
                    // read albumItem.coverPath
                    albumItemDescription = albumItem.getArtistName();
                    // read albumItem.title
                    albumItemTitle = albumItem.getAlbumName();
                }


        }
        if ((dirtyFlags & 5L) != 0) {
            com.bumptech.glide.c_2.e0(albumItemDescription, this.coverView);
            com.bumptech.glide.e_2.R(this.titleView, albumItemTitle);
        }
        if ((dirtyFlags & 6L) != 0) {
            com.bumptech.glide.e_2.R(this.artistView, subtitle);
        }
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

    @Override
    public final void setAlbumItem(AlbumData AlbumItem) {
        this.mAlbumItem = AlbumItem;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_album_cover, 4);
        sViewsWithIds.put(R.id.iv_album_menu, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }


}
