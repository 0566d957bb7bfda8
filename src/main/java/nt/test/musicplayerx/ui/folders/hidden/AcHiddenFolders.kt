/*
 * Shows the folders marked hidden in a scrolling list with an index bar, and lets the toolbar's
 * home arrow act as back. The adapter first gets the view model's folderList. A pull-to-refresh
 * reads the hidden folders from the repository's dao and submits that list to the same adapter, so
 * whichever source emits last decides what is on screen.
 */
package nt.test.musicplayerx.ui.folders.hidden

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.ui.binders.ViewModelLambda
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AppUtils
import app.ui.binders.ItemBinder
import app.base.BaseMediaActivity
import app.ui.binders.DetailsAdapter
import databinding.AcHiddenFoldersBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import history.HistoryViewModel

class AcHiddenFolders : BaseMediaActivity() {
    companion object{
        const val DEFAULT_REQUEST = 0
    }

    /**
     * Assigned in onCreate, before any observer or the refresh listener can run and read it.
     */
    lateinit var binding: AcHiddenFoldersBinding
    /**
     * Built on first access without locking. The first access happens in onCreate on the main
     * thread.
     */
    val viewModel: HistoryViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<HistoryViewModel>(this, 5))

    /**
     * Rows are bound by ItemBinder type 4, whose show button unhides the folder.
     */
    val adapter = DetailsAdapter(ItemBinder(this, 4), 2)

    // Folders that still contain songs and are marked hidden
    private fun loadHiddenFolders() {
        viewModel.repository.dao.getHiddenFolders().observe(this) { folders ->
            binding.refreshLayout.isRefreshing = false
            adapter.submitList(folders)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_hidden_folders)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        AppUtils.configureIndexBar(binding.recyclerView)
        AppUtils.showIndexBar(binding.recyclerView)
        // A lifecycle owner lets LiveData expressions in the layout update. invalidateAll makes
        // the bindings evaluate against the new viewModel now rather than on the next frame.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.invalidateAll()
        viewModel.folderList.observe(this) { folders ->
            adapter.submitList(folders)
        }


        // Refreshing swaps the list for the dao's hidden folders, replacing what folderList
        // supplied.
        binding.refreshLayout.setOnRefreshListener { loadHiddenFolders() }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
