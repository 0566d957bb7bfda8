package nt.test.musicplayerx.ui.folders.hidden

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AppUtils
import app.base.BaseMediaActivity
import app.ui.binders.DetailsAdapter
import databinding.AcHiddenFoldersBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import viewmodel.HistoryViewModel

class AcHiddenFolders : BaseMediaActivity() {
    companion object{
        const val DEFAULT_REQUEST = 0
    }

    private lateinit var binding: AcHiddenFoldersBinding
    private val viewModel: HistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    /**
     * The unhide callback reads viewModel only when a folder is clicked, which is after onCreate.
     */
    private val adapter = DetailsAdapter({ folder -> viewModel.unhideFolder(folder) }, 2)

    // Folders that still contain songs and are marked hidden
    private fun loadHiddenFolders() {
        // Each emission stops the refresh spinner and replaces the list that folderList last
        // submitted.
        viewModel.repository.folderDao.getHiddenFolders().observe(this) { folders ->
            binding.refreshLayout.isRefreshing = false
            adapter.submitList(folders)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_hidden_folders)
        setupToolbar(binding.toolbar)


        binding.rvDetails.adapter = adapter
        binding.rvDetails.layoutManager = LinearLayoutManager(this)
        AppUtils.configureIndexBar(binding.rvDetails)
        AppUtils.showIndexBar(binding.rvDetails)
        // The layout's LiveData bindings update only after a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // This observer and the refresh observer feed the same adapter, so the most recent
        // emission wins.
        viewModel.folderList.observe(this) { folders ->
            adapter.submitList(folders)
        }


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
