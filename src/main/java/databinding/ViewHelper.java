/*
 * Clears the tag of a row view; the private constructor leaves only the static call, and the class
 * cannot be instantiated from outside.
 */
package databinding;

import android.view.View;

/**
 * Helper RecyclerScreenBinding calls for each row view of the theme preview it finds: the row is
 * held as a plain view, so its binding tag is cleared like the tags of the bound views.
 */
final class ViewHelper {
    private ViewHelper() {
    }

    static void reset(View row) {
        row.setTag(null);
    }
}
