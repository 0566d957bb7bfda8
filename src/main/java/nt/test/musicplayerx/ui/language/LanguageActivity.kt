/*
 * Lets the user pick the app language from a list, with the saved or device language moved to the
 * top and preselected. selectedLanguageCode is the shared state: onCreate seeds it, row taps
 * overwrite it, and finishWithLanguage applies it. Continue may first show an already loaded
 * interstitial ad, and then always saves the locale if it changed, restarts and closes. A native
 * ad goes into the top frame only when c_2.d0 returns false and the network is connected.
 */
package nt.test.musicplayerx.ui.language

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseMediaActivity
import app.language.FolderViewModel
import app.language.LanguageAdapter
import app.language.LanguageSelectionListener
import app.language.UriConverter
import analytics.AppConstants
import analytics.AppUtils
import ads.AdPlacement
import unnamed.NativeAdUtils
import com.bumptech.glide.c_2
import databinding.AcLanguageBinding
import databinding.NativeAdLayoutBinding
import helpers.LazyUtils
import java.util.Locale
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.data.Language

class LanguageActivity : BaseMediaActivity() {
    companion object{
        const val DEFAULT_REQUEST = 0
    }

    private lateinit var binding: AcLanguageBinding

    private var pendingLanguageChange: Boolean = false

    private val viewModel: FolderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[FolderViewModel::class.java]
    }

    private val languageList: ArrayList<Language> by lazy { ArrayList(AppConstants.supportedLanguages) }

    private var selectedLanguageCode: String = "en"
    private var languageAdapter: LanguageAdapter? = null
    private var showInterAdOnResume: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_language)
        setupToolbar(binding.toolbar)

        // "--" means no language chosen yet: fall back to the device language if supported
        this.selectedLanguageCode = if (viewModel.language == "--") {
            val languageTag1 = getCurrentLanguage().toLanguageTag()
            // Only the first two characters of the tag count, so "fr-CA" becomes "fr". If "fr" is
            // not among the supported languages, the code falls back to "en".
            val substring = languageTag1.substring(0, 2)
            if (AppConstants.supportedLanguages.none { it.langCode == substring }) "en" else substring
        } else viewModel.language
        val languageAdapter1 = LanguageAdapter(UriConverter(), LanguageSelectionListener(this))
this.languageAdapter = languageAdapter1
binding.recyclerView.adapter = languageAdapter1

languageAdapter?.let{ adapter ->
    val list = languageList
    val preselected = selectedLanguageCode
    val preselectedLanguage = list.firstOrNull { it.langCode == preselected }
    // If no language matches, firstOrNull gives null and indexOf returns -1, so the list keeps its
    // order and no row is preselected.
    val indexOf = list.indexOf(preselectedLanguage)
    val newList = ArrayList(list)
    // Move the preselected language to the top of the list
    if (!(indexOf == -1 || indexOf == list.size)) {
        // For example, [en, fr, de] with "de" preselected removes index 2 and inserts it at 0,
        // giving [de, en, fr].
        newList.add(0, newList.removeAt(indexOf))
        adapter.selectedLanguage = newList[0]
        adapter.languages = newList
    }
    // Continue stays disabled when the adapter has no languages, so finishWithLanguage cannot run
    // without a choice.
    val empty = adapter.languages.isEmpty()
    binding.btnContinue.isEnabled = !empty
    adapter.notifyDataSetChanged()
}
        binding.btnContinue.text = getString(R.string.continue_)
        AppUtils.bindClickSecondary(binding.btnContinue) { maybeShowAd() }

        if(!c_2.d0(this) && AppUtils.isNetworkConnected(this)){
            NativeAdUtils.loadNativeAd(
                this,
                binding.topFrame,
                R.layout.ad_native,
                AdPlacement.HOME_NATIVE_AD,
                null,
                NativeAdLayoutBinding.inflate(
                    LayoutInflater.from(this)
                )
            )
        }
        val backAction = { onBackPressed() }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * The chosen code is compared with the saved locale. On first use the default locale is saved
     * first, so there is always a baseline. Saving and applying through the delegate happen only
     * when the two differ. For example, a saved "en_US" against a chosen "en" counts as a change,
     * because the toString values differ. The app restarts and the activity finishes in every
     * case.
     */
    private fun finishWithLanguage() {
        val language = selectedLanguageCode

        val delegate = localeDelegate
        val newLocale = Locale(language)
        var currentLocale = UriConverter.getDefaultLocale(this)
        val savedLocale = UriConverter.getSavedLocale(this)
        if (savedLocale != null) {
            currentLocale = savedLocale
        } else {
            UriConverter.saveLocale(this, currentLocale)
        }
        val languageChanged = newLocale.toString() != currentLocale.toString()
        if (languageChanged) {
            UriConverter.saveLocale(delegate.context, newLocale)
            delegate.apply()
        }

        LazyUtils.restart(this)
        finish()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (pendingLanguageChange) {
            finishWithLanguage()
        }
    }

    /**
     * With a loaded ad, a loading overlay appears. The ad is shown after 1.5 s and
     * finishWithLanguage runs at 2 s, on a timer rather than when the ad closes. With no ad, or
     * one not loaded, the language is applied at once.
     */
    private fun maybeShowAd() {
        val pendingInterAd = (application as MusicPlayerApp).pendingInterAd
        if (pendingInterAd != null) {
            if (pendingInterAd.isLoaded) {
                binding.cAdLoading.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    pendingInterAd.showAd(this)
                }, 1500L)

                Handler(Looper.getMainLooper()).postDelayed({
                    finishWithLanguage()
                }, 2000L)
            } else {
                finishWithLanguage()
            }
        } else {
            finishWithLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
        if(showInterAdOnResume){
            val pendingInterAd = (application as MusicPlayerApp).pendingInterAd
            pendingInterAd?.showAd(this)
        }
    }

    /** A chosen row becomes the language Continue applies (until then, the preselected one). */
    fun onLanguageSelected(language: Language) {
        // Storing the code in the view model lets the next onCreate preselect it instead of the
        // device language.
        viewModel.language = language.langCode
        selectedLanguageCode = language.langCode
    }
}
