/*
 * Text watcher that copies one edit field into a MetadataEditor after every change. The field
 * number picks the target: 0 is title, 1 is album, and any other value is artist. Only
 * afterTextChanged does anything.
 */
package app.editor.metadata;

import android.text.Editable;
import android.text.TextWatcher;

import nt.test.musicplayerx.ui.editor.MetadataEditor;

public final class MetadataFieldWatcher implements TextWatcher {
    public final int field;
    public final MetadataEditor editor;

    public MetadataFieldWatcher(MetadataEditor metadataEditor, int i) {
        this.field = i;
        this.editor = metadataEditor;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Null or empty text is skipped, so clearing a box leaves the editor holding its last
        // non-empty value rather than blanking it.
        switch (field) {
            case 0:
                if (editable != null && editable.length() > 0) {
                    editor.title = editable.toString();
                }
                return;
            case 1:
                if (editable != null && editable.length() > 0) {
                    editor.album = editable.toString();
                }
                return;
            default:
                if (editable != null && editable.length() > 0) {
                    editor.artist = editable.toString();
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
