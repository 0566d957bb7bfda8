/*
 * Acts as both the genres fragment's refresh callback and its connection observer. A refresh
 * launches RefreshGenresCoroutine on the IO dispatcher. Every connection-state change, whether
 * true or false, subscribes the list again under __GENRE__ with a GenresListCallback of kind 17.
 */
package app.genre.tasks

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenresFragmentListener(private val fragment: GenresFragment) : z1.j_2, Observer<Boolean> {

    override fun c() {
        // Swipe-to-refresh callback: hide the empty view, then refresh in the background.
        val view = fragment.binding.lNoMediaFound.root
        view.visibility = View.GONE

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            RefreshGenresCoroutine(fragment = fragment)
        }
    }

    override fun onChanged(value: Boolean) {
        fragment.getViewModel().subscribeToRoot(
            "__GENRE__",
            GenresListCallback(
                fragment,
                17
            )
        )
    }
}
