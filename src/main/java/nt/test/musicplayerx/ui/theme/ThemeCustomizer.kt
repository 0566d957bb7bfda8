/*
 * Shows a scrollable list of themes and previews whichever row the user taps, and applies it on
 * request. Each tap passes the row position to bindTheme, which records the chosen ThemeState in
 * selectedTheme. It also sets the apply/applied label, the preview image, a two-colour background
 * gradient and the status bar colour. onCreate fills the list, scrolls it to the current theme and
 * binds that theme once before the apply button can be clicked. When the remote config flag
 * allows, and there is a network connection and c_2.d0 is false, it also loads a native ad into
 * the top slot.
 */
package nt.test.musicplayerx.ui.theme

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import adapters.ArtworkListAdapter
import analytics.AppUtils
import app.media.ThemeState
import analytics.ThemeStates
import ads.AdPlacement
import app.base.BaseMediaActivity
import com.bumptech.glide.c_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.NativeAdLayoutBinding
import databinding.RecyclerScreenBaseBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import themes.ThemeBoundRow
import themes.ThemeViewModel
import unnamed.NativeAdUtils

class ThemeCustomizer : BaseMediaActivity() {

    /**
     * Built lazily on first access; the no-locking mode assumes access only from the main thread,
     * as every use here is.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[ThemeViewModel::class.java] }

    internal lateinit var binding: RecyclerScreenBaseBinding

    /**
     * The row click lambda only forwards the tapped position to bindTheme.
     */
    internal val adapter = ArtworkListAdapter({ position: Int -> bindTheme(position) }, 3)

    /**
     * Read by the apply button; it holds the theme from the most recent bindTheme call, not
     * necessarily the applied one.
     */
    internal var selectedTheme: ThemeState? = null

    companion object {
        @JvmField
        val INITIAL_POSITION = 0
    }

    /**
     * themePosition must be a valid index into adapter.currentList and that row must be a
     * ThemeBoundRow, or the index or the cast throws.
     */
    fun bindTheme(themePosition: Int) {
        selectedTheme = ThemeStates.themeForIndex(themePosition)
        val theme = adapter.currentList[themePosition] as ThemeBoundRow

        // Positions double as theme indexes, so list order must match them: with current theme 2,
        // tapping row 2 shows "applied" and row 5 shows "apply".
        if (themePosition == viewModel.currentTheme().themeIndex) {
            binding.selectText.text = getString(R.string.applied)
        } else {
            binding.selectText.text = getString(R.string.apply)
        }

        binding.themePreview.background = c_2.k0(this, theme)

        val gradientDrawable = GradientDrawable().apply {
            colors = intArrayOf(ContextCompat.getColor(this@ThemeCustomizer, theme.startColorRes), ContextCompat.getColor(this@ThemeCustomizer, theme.endColorRes))
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
        }

        binding.root.background = gradientDrawable
        // The status bar takes the gradient's start colour so it joins the top edge of the
        // background.
        window.statusBarColor = ContextCompat.getColor(this, theme.startColorRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_theme_customizer_new)

        setSupportActionBar(binding.toolbar)

        binding.recyclerView.adapter = adapter

        // Once the list is shown, bring the current theme into view
        adapter.submitList(c_2.T(viewModel.currentTheme().themeIndex)) {
            // The callback runs only after the list is committed, so the scroll target exists by
            // then.
            binding.recyclerView.scrollToPosition(viewModel.currentTheme().themeIndex)
        }
        // Runs right after submitList and reads currentList, so it relies on the rows already
        // being present.
        bindTheme(viewModel.currentTheme().themeIndex)

        binding.selectText.setOnClickListener {
            selectedTheme?.let { theme -> viewModel.applyTheme(theme) }
        }

        // The ad is loaded only when all three conditions hold; otherwise the top ad layout is
        // left as inflated.
        if (!c_2.d0(this) && AppUtils.isNetworkConnected(this)) {
            if (FirebaseRemoteConfig.getInstance().getBoolean(getString(R.string.canShowThemeNative))) {
                NativeAdUtils.loadNativeAd(
                    this, binding.topAdLayout, R.layout.ad_native, AdPlacement.THEME_NATIVE_AD,
                    binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(this))
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
