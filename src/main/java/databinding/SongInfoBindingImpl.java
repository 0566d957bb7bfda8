/*
 * Each of the nine setters stores its value, ORs one bit into pendingFlags and then calls a and m.
 * d() reads and clears the bits under the object lock and, for each variable whose bit or the
 * full-rebind bit 1024 is set, passes the value with one TextView to e_2.R, or the year to c_2.P.
 * The constructor resolves 22 slots through ViewDataBinding.j, hands them to SongInfoBinding,
 * clears the tags of the frame root and the ten value views, and ends with h(), so the first pass
 * covers all ten views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SongInfoBindingImpl extends SongInfoBinding {

    /**
     * Shared by all instances; the mapped ids fill slots 11 to 21, while slots 0 to 10, the root
     * and the value views, are not in the map.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Bit layout: 1 fileName, 2 location, 4 date, 8 artist, 16 size, 32 album, 64 duration, 128
     * folder, 256 title, 512 year, 1024 full rebind. It starts at all ones until h() in the
     * constructor sets it to 1024.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.dlg_root, 11);
        viewIdToIndex.put(R.id.tv_title, 12);

        viewIdToIndex.put(R.id.scrollView2, 13);
        viewIdToIndex.put(R.id.ll_title, 14);
        viewIdToIndex.put(R.id.ll_album, 15);
        viewIdToIndex.put(R.id.ll_artist, 16);
        viewIdToIndex.put(R.id.ll_duration, 17);
        viewIdToIndex.put(R.id.ll_folder, 18);
        viewIdToIndex.put(R.id.ll_size, 19);
        viewIdToIndex.put(R.id.ll_year, 20);
        viewIdToIndex.put(R.id.ll_location, 21);
    }


    public final FrameLayout rootFrame;
    public SongInfoBindingImpl(View view) {
        this(view, ViewDataBinding.j(
                view,
                22,
                null,
                viewIdToIndex
        ));
    }

    private SongInfoBindingImpl(View view, Object[] os) {
        // Slot 11 becomes rootLayout and slots 15 to 21 the seven rows; slots 12, 13 and 14 are
        // looked up but not passed on.
        super(null,
                view,
                (TextView) os[10],
                (TextView) os[9],
                (ConstraintLayout) os[11],
                (LinearLayout) os[15],
                (LinearLayout) os[16],
                (LinearLayout) os[17],
                (LinearLayout) os[18],
                (LinearLayout) os[21],
                (LinearLayout) os[19],
                (LinearLayout) os[20],


                (TextView) os[2],

                (TextView) os[3],

                (TextView) os[4],

                (TextView) os[5],

                (TextView) os[8],

                (TextView) os[6],






                (TextView) os[1],
                (TextView) os[7]);

        this.titleView.setTag(null);
        this.artistView.setTag(null);

        // The FrameLayout in slot 0 has no parameter in SongInfoBinding, so it is stored here once
        // the super constructor has returned.
        this.rootFrame = (FrameLayout) os[0];
        this.rootFrame.setTag(null);

        this.albumView.setTag(null);

        this.folderView.setTag(null);

        this.durationView.setTag(null);

        this.sizeView.setTag(null);

        this.fileNameView.setTag(null);

        this.yearView.setTag(null);

        this.locationView.setTag(null);

        this.dateView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        h();

    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        String fileName = this.fileNameValue;
        String location = this.locationValue;
        String date = this.dateValue;
        String artist = this.artistValue;
        String size = this.sizeValue;
        String album = this.albumValue;
        String duration = this.durationValue;
        String folder = this.folderValue;
        String title = this.titleValue;
        Long year = this.yearValue;
        // Bit 1024 requests a full rebind; each lower bit marks one changed variable.
        long dirtyFlags = flags & 1025;
        // Each mask is one variable bit plus 1024. After setSizeValue alone, flags is 16, so 16 &
        // 1040 is nonzero and only the size call runs; after h(), flags is 1024, and every mask
        // matches.
        long dirtyFlags2 = flags & 1026;
        long dirtyFlags3 = flags & 1028;
        long dirtyFlags4 = flags & 1032;
        long dirtyFlags5 = flags & 1040;
        long dirtyFlags6 = flags & 1056;
        long dirtyFlags7 = flags & 1088;
        long dirtyFlags8 = flags & 1152;
        long dirtyFlags9 = flags & 1280;
        long dirtyFlags10 = flags & 1536;

        long yearValue = 0;

        if (dirtyFlags10 != 0) {
            // Unboxes the Long; ViewDataBinding.n is expected to turn a null year into a number, so the view
            // still gets a value.
            yearValue = ViewDataBinding.n(year);
        }

        // Pairs taken from the masks: size goes with titleView, date with artistView, album with
        // albumView, artist with folderView, folder with durationView, duration with sizeView,
        // location with fileNameView, title with locationView and fileName with dateView.
        if (dirtyFlags5 != 0) {
            e_2.R(titleView, size);
        }

        if (dirtyFlags3 != 0) {
            e_2.R(artistView, date);
        }

        if (dirtyFlags6 != 0) {
            e_2.R(albumView, album);
        }

        if (dirtyFlags4 != 0) {
            e_2.R(folderView, artist);
        }

        if (dirtyFlags8 != 0) {
            e_2.R(durationView, folder);
        }

        if (dirtyFlags7 != 0) {
            e_2.R(sizeView, duration);
        }

        if (dirtyFlags2 != 0) {
            e_2.R(fileNameView, location);
        }

        if (dirtyFlags10 != 0) {
            // The year reaches c_2.P as a primitive long, unlike the String values passed to
            // e_2.R.
            c_2.P(yearView, yearValue);
        }

        if (dirtyFlags9 != 0) {
            e_2.R(locationView, title);
        }

        if (dirtyFlags != 0) {
            e_2.R(dateView, fileName);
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
            // Replaces rather than ORs: 1024 alone passes every mask in d(), so earlier pending
            // bits add nothing.
            pendingFlags = 1024;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setAlbumValue(String albumValue) {
        // Each setter stores its field before setting its bit, so a d() that sees the bit under
        // the lock also sees the new value; the number passed to a is not the flag bit (32 here, 1
        // there).
        this.albumValue = albumValue;
        synchronized (this) {
            pendingFlags |= 32;
        }
        a(1);
        m();
    }

    @Override
    public final void setArtistValue(String artistValue) {
        this.artistValue = artistValue;
        synchronized (this) {
            pendingFlags |= 8;
        }
        a(2);
        m();
    }

    @Override
    public final void setFolderValue(String folderValue) {
        this.folderValue = folderValue;
        synchronized (this) {
            pendingFlags |= 128;
        }
        a(6);
        m();
    }

    @Override
    public final void setDurationValue(String durationValue) {
        this.durationValue = durationValue;
        synchronized (this) {
            pendingFlags |= 64;
        }
        a(8);
        m();
    }

    @Override
    public final void setLocationValue(String locationValue) {
        this.locationValue = locationValue;
        synchronized (this) {
            pendingFlags |= 2;
        }
        a(15);
        m();
    }

    @Override
    public final void setSizeValue(String sizeValue) {
        this.sizeValue = sizeValue;
        synchronized (this) {
            pendingFlags |= 16;
        }
        a(18);
        m();
    }

    @Override
    public final void setDateValue(String dateValue) {
        this.dateValue = dateValue;
        synchronized (this) {
            pendingFlags |= 4;
        }
        a(20);
        m();
    }

    @Override
    public final void setYearValue(Long yearValue) {
        this.yearValue = yearValue;
        synchronized (this) {
            pendingFlags |= 512;
        }
        a(22);
        m();
    }

    @Override
    public final void setFileNameValue(String fileNameValue) {
        this.fileNameValue = fileNameValue;
        synchronized (this) {
            pendingFlags |= 1;
        }
        a(26);
        m();
    }
}
