/*
 * Drives the Android Equalizer, BassBoost and PresetReverb effects for one audio session. onCreate
 * asks the service connection for the session id and observes loadState, while setupEqualizer
 * builds the three effects on a given session id. It restores them from Settings and wires the
 * band seek bars, the two knobs, the enable switch and the preset list. Settings and
 * Settings.equalizerModel are shared state that setupEqualizer, applyPreset and highlightPreset
 * all write to. saveSettings persists the model as JSON, and it also runs on destroy.
 */
package nt.test.musicplayerx.ui.equalizer

import androidx.recyclerview.widget.g0
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import app.base.QueueEventListener
import app.ui.binders.ItemBinder
import app.ui.binders.ViewModelLambda
import app.callbacks.CallbackAdapter
import com.google.gson.Gson
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import databinding.EqualizerBinding
import equalizer.EqualizerCheckListener
import equalizer2.BandSeekBarListener
import equalizer2.EqualizerAdapter
import equalizer2.EqualizerBand
import equalizer2.EqualizerViewModel
import equalizer2.EqualizerViewsProvider
import equalizer2.KnobProgressListener
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.equalizer.EqualizerModel
import nt.test.musicplayerx.data.equalizer.Settings
import analytics.bindClickSecondary
import equalizer2.*

class EqualizerActivity : BaseMediaActivity() {

    companion object {
        const val NO_SESSION  = 0
    }

    // The value is cast to EqualizerViewModel on every read through the viewModel property.
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<Any>(this, 3))

    private val viewModel: EqualizerViewModel
        get() = viewModelLazy.value as EqualizerViewModel

    lateinit var binding: EqualizerBinding

    // Both arrays are indexed by band number, so each must hold at least numberOfBands views.
    private val seekBarsLazy = lazy(EqualizerViewsProvider(this, 3))
    private val bandLabelsLazy = lazy(EqualizerViewsProvider(this, 2))

    val seekBars: Array<VerticalSeekBar>
        get() = seekBarsLazy.value as Array<VerticalSeekBar>

    private val bandLabels: Array<TextView>
        get() = bandLabelsLazy.value as Array<TextView>

    init {
        lazy(EqualizerViewsProvider(this, 0))
    }

    var equalizer: Equalizer? = null
    var bassBoost: BassBoost? = null
    var presetReverb: PresetReverb? = null
    private var reverbProgress = 0

    var equalizerReady = false

    // Entry 0 is the Custom entry and entry n+1 is the device's preset n. List positions and
    // Settings.presetPos are therefore one ahead of Equalizer preset indices.
    private val presets = ArrayList<EqualizerBand>()
    private val presetAdapter = EqualizerAdapter(ItemBinder(this, 2), 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_equalizer)

        viewModel.serviceConnection.sendCommand2("getSessionId", null, QueueEventListener(viewModel, 0))

        binding.btnBack.bindClickSecondary(EqualizerViewsProvider(this, 1))
        binding.vOverlay.bindClickSecondary {}

        viewModel.loadState.observe(this, CallbackAdapter(this, 4))
    }

    override fun onPermissionsGranted() = Unit

    override fun onScanComplete() = Unit

    override fun onDestroy() {
        // Saving before super.onDestroy keeps the latest band, knob and preset state for the next
        // launch.
        saveSettings()
        super.onDestroy()
    }

    fun saveSettings() {
        // Does nothing while equalizerModel is null. The model is stored as JSON under
        // "equalizerModel", then its fields are copied into the Settings properties so that both
        // hold the same values.
        Settings.equalizerModel?.run {
            val serialized = Gson().toJson(this, EqualizerModel::class.java)
            viewModel.repo.tinyDb.putString2("equalizerModel", serialized)

            Settings.isEqualizerEnabled = isEqualizerEnabled
            Settings.seekbarPos = seekbarPos
            Settings.presetPos  = presetPos
            Settings.reverbPreset = reverbPreset
            Settings.bassStrength = bassStrength
        }
    }

    fun setupEqualizer(sessionId: Int) {
        // All three effects use priority 0 on the same session id, so they act on the same
        // playback.
        equalizer = Equalizer(0, sessionId)
        bassBoost = BassBoost(0, sessionId)
        presetReverb = PresetReverb(0, sessionId)

        equalizer?.apply {
            enabled = Settings.isEqualizerEnabled

            // Position 0 is the Custom entry, so the stored band levels are applied. Any other
            // position maps to device preset presetPos - 1, so for example 3 uses preset 2.
            if(Settings.presetPos == 0) {
                for (bandUShort in 0 until numberOfBands) {
                    setBandLevel(bandUShort.toShort(), Settings.seekbarPos[bandUShort].toShort())
                }
            } else {
                usePreset((Settings.presetPos - 1).toShort())
            }
        }

        bassBoost?.apply {
            enabled = Settings.isEqualizerEnabled
            // The current properties are round-tripped through their string form to get an
            // editable copy, and only the strength is replaced.
            properties = BassBoost.Settings(properties.toString()).apply {
                this.strength = Settings.bassStrength
            }
        }

        presetReverb?.apply {
            enabled = Settings.isEqualizerEnabled
            preset = Settings.reverbPreset
        }

        binding.enabledSwitch.isChecked = Settings.isEqualizerEnabled
        // The overlay is visible exactly when the effects are switched off.
        binding.vOverlay.isVisible = !binding.enabledSwitch.isChecked

        binding.enabledSwitch.setOnCheckedChangeListener(EqualizerCheckListener(this, 1))

        // Stored values are scaled to knob steps: a bass strength of 0..1000 gives 0..19 (500
        // gives 9500/1000 = 9), and a reverb preset of 0..6 gives 0..19 (3 gives 57/6 = 9). A zero
        // result is shown as 1 on the knob.
        val bassStrength = Settings.bassStrength * 19 / 1000
        reverbProgress = Settings.reverbPreset * 19 / 6

        binding.leftKnob.progress = if (bassStrength == 0) 1 else bassStrength
        binding.rightKnob.progress = if (reverbProgress == 0) 1 else reverbProgress

        binding.leftKnob.setOnProgressChangeListener(KnobProgressListener(this, 0))

        binding.rightKnob.setOnProgressChangeListener(KnobProgressListener(this, 1))

        // Установка диапазона
        equalizer?.run {
            val minBandLevel = bandLevelRange[0].toInt()
            val maxBandLevel = bandLevelRange[1].toInt()

            for (bandUShort in 0 until numberOfBands) {
                val band = bandUShort.toShort()

                val seekBar = seekBars[bandUShort]
                val bandLabel = bandLabels[bandUShort]

                seekBar.id = bandUShort

                // Progress is the band level minus the minimum, so the bar runs from 0 to the
                // span. With a range of -1500..1500 millibels, max is 3000 and a level of 600
                // gives progress 2100, and the label then shows (2100 - 1500) / 100 = 6.
                seekBar.max = maxBandLevel.minus(minBandLevel)

                seekBar.progress = getBandLevel(band).minus(minBandLevel)
                bandLabel.text = seekBar.progress.minus(seekBar.max / 2).div(100).toString()

                // The level the equalizer reports is written to both Settings and the model, and
                // saveSettings runs once per band.
                Settings.seekbarPos[bandUShort] = getBandLevel(band).toInt()
                Settings.equalizerModel?.seekbarPos?.set(bandUShort, getBandLevel(band).toInt())
                saveSettings()

                seekBar.setOnSeekBarChangeListener(BandSeekBarListener(this, band, minBandLevel.toShort(), bandLabel, this@EqualizerActivity))
            }
        }

        equalizer?.run {
            // The list is cleared before refilling, so repeated setups don't duplicate entries.
            // The adapter gets a copy of the list, but the selection flags live on the shared
            // EqualizerBand objects.
            val customPreset = EqualizerBand("Custom")

            presets.clear()
            presets.add(customPreset)

            for (pos in 0 until numberOfPresets) {
                val preset = EqualizerBand(getPresetName(pos.toShort()))
                presets.add(preset)
            }

            // Settings.presetPos is expected to be within 0..numberOfPresets.
            presets[Settings.presetPos].selected = true
            presetAdapter.submitList(ArrayList<Any>(presets))
            binding.presetList.setAdapter(presetAdapter)
            binding.presetList.g0(Settings.presetPos)
        }
    }

    fun applyPreset(preset: EqualizerBand, fromSettings: Boolean) {
        // The position is found by name, so the first entry with a matching name wins.
        val pos = presetAdapter.currentList.indexOf(presetAdapter.currentList.find { (it as EqualizerBand).name == preset.name })
        Settings.presetPos = pos
        Settings.equalizerModel?.presetPos = pos
        highlightPreset(selectedPreset = pos)

        equalizer?.run {
            val minBandLevel = bandLevelRange[0].toInt()

            // For Custom, fromSettings chooses whether the bars come from Settings.seekbarPos or
            // from the model's saved levels, with 0 for a missing value. The level set on the
            // equalizer comes from Settings.seekbarPos in both cases.
            if (pos == 0) {
                for (bandUShort in 0 until numberOfBands) {
                    if (fromSettings) {
                        val presetData = Settings.seekbarPos
                        seekBars[bandUShort].progress = presetData[bandUShort].minus(minBandLevel)
                    } else {
                        val progress = Settings.equalizerModel?.seekbarPos?.get(bandUShort) ?: 0

                        seekBars[bandUShort].progress = progress.minus(minBandLevel)
                    }

                    setBandLevel(bandUShort.toShort(), Settings.seekbarPos[bandUShort].toShort())
                    bandLabels[bandUShort].text =  seekBars[bandUShort].progress.minus(seekBars[bandUShort].max / 2).div(100).toString()
                }
            } else {
                // For a device preset the equalizer chooses the levels, so each bar and label is
                // read back with getBandLevel after usePreset.
                if (pos - 1 < numberOfPresets) {
                    usePreset((pos - 1).toShort())

                    for (bandUShort in 0 until numberOfBands) {
                        seekBars[bandUShort].progress = getBandLevel(bandUShort.toShort()).minus(minBandLevel)
                        bandLabels[bandUShort].text =  seekBars[bandUShort].progress.minus(seekBars[bandUShort].max / 2).div(100).toString()
                    }
                }
            }
        }
    }

    // Clears the old selection, if there is one, and marks the new one, redrawing only those two
    // rows. Selecting the entry that is already selected returns before any redraw or save.
    fun highlightPreset(selectedPreset: Int) {
        val findSelect = presets.find { it.selected }
        val oldPos = presets.indexOf(findSelect)

        if (selectedPreset == oldPos) {
            return
        }

        if (oldPos != -1) {
            presets[oldPos].selected = false
            presetAdapter.notifyItemChanged(oldPos)
        }

        presets[selectedPreset].selected = true
        presetAdapter.notifyItemChanged(selectedPreset)
        binding.presetList.g0(selectedPreset)
        saveSettings()
    }

}
