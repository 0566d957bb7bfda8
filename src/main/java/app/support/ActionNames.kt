/*
 * Supplies the names ActionClickListener calls, mostly one-line forwards to differently named
 * members. It also adapts an interstitial-loaded lambda and builds enum serial descriptors.
 * EnumValuesDescriptor is the only part with state: its elements must all be added through
 * addElement before the descriptor is read. SingleValueFactory leaves the instance slot to its
 * subclasses and callers.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.support

import android.content.Context
import ads.AdPlacement
import app.concurrent.ConnectionUtils
import equalizer2.EqualizerBand
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.settings.NewSettings
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd2
import app.videofolder.VideoFolderFragment

// Names ActionClickListener calls for members and types that exist under other names.

/** Kind 4: a preset row tap applies that preset. */
fun EqualizerActivity.selectBand(band: EqualizerBand, fromSettings: Boolean) = applyPreset(band, fromSettings)

/** Kind 8: the context the folder screen is started from. */
fun VideoFolderFragment.hostContext(): Context = requireContext()

/** Kind 13: the launcher whose result records that the pop-up permission was asked (SettingsCallbacks kind 2). */
val NewSettings.intentLauncher get() = overlayPermissionLauncher
/**
 * Each getter returns the existing property unchanged on every read.
 */
val databinding.SettingsBaseBinding.lockScreenSwitch get() = cbLockScreen
/**
 * Reads repo on every access; nothing is cached here.
 */
val ui.settings.PlayerSettingsViewModel.preferences get() = repo.tinyDb

/** Kind 9: the app's ad-ready callback is a general () -> Any? lambda. */
fun loadInterstitialAd2(context: Context, adId: AdPlacement, shouldReloadOnAdDismiss: Boolean, adLoadCallback: ((InterAdPair) -> Unit)?, onAdLoaded: () -> Any?) =
    loadInterstitialAd2(context, adId, shouldReloadOnAdDismiss, adLoadCallback) { onAdLoaded(); Unit }

// Kinds 0 and 1 are kotlinx.serialization's enum/object serializer descriptor lambdas, merged in here.

/** The enum/object serializer state whose descriptor kinds 0 and 1 build. */
class EnumOrObjectSerializer(
    val values: Array<out Enum<*>>,
    val descriptorOverride: SerialDescriptor? = null,
    val annotations: List<Annotation> = emptyList()
)

/** Descriptor of an enum: one element per constant, added in declaration order. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class EnumValuesDescriptor(override val serialName: String, elementsCount: Int) : SerialDescriptor {
    /**
     * Element names are kept in insertion order, so index i is the i-th addElement call.
     */
    private val names = ArrayList<String>(elementsCount)
    /**
     * This list runs parallel to names, so the same index gives the same element.
     */
    private val optional = ArrayList<Boolean>(elementsCount)

    /**
     * No duplicate check is made here. A repeated name gets a second index, and lookup by name
     * finds only the first.
     */
    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    /**
     * The kind is always ENUM, whatever elements were added.
     */
    override val kind: SerialKind get() = SerialKind.ENUM
    /**
     * The count grows with each addElement; the constructor's elementsCount only presizes the
     * lists.
     */
    override val elementsCount: Int get() = names.size
    /**
     * An index outside 0 until elementsCount throws IndexOutOfBoundsException from the list.
     */
    override fun getElementName(index: Int): String = names[index]
    /**
     * This is a linear first-match search. A name that was never added maps to
     * CompositeDecoder.UNKNOWN_NAME instead of -1.
     */
    override fun getElementIndex(name: String): Int =
        names.indexOf(name).let { if (it < 0) kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME else it }
    /**
     * Returns an empty list for any index, with no bounds check.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    /**
     * A new OBJECT descriptor is built on each call, named serialName plus "." plus the constant.
     * For example, serial name "Color" and constant "RED" give "Color.RED".
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", kotlinx.serialization.descriptors.StructureKind.OBJECT)
    /**
     * Comes from the list kept in step with names, so an index out of range throws there too.
     */
    override fun isElementOptional(index: Int): Boolean = optional[index]
}

/**
 * Adapts an array of type parameters and a plain (builder) -> Unit function to the library's
 * vararg, receiver-lambda form of buildSerialDescriptor.
 */
fun ConnectionUtils.buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: (ClassSerialDescriptorBuilder) -> Unit
): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

/** Kind 15: Koin's single-instance factory and the value it holds once created. */
abstract class SingleValueFactory(beanDefinition: org.koin.core.definition.BeanDefinition<Any?>) :
    org.koin.core.instance.InstanceFactory<Any?>(beanDefinition) {
    /**
     * Null until something stores the instance; a stored null looks the same as nothing stored.
     */
    var value: Any? = null
}

/**
 * Forwards to isNetworkConnected.
 */
fun app.media.AppUtils.isNetworkAvailable(context: Context) = isNetworkConnected(context)

/**
 * The message is shown as given; showToastMessage picks the duration.
 */
fun app.media.AppUtils.showToast(context: Context, message: String) = showToastMessage(context, message)

/**
 * Returns the receiver itself, so store and the PreferenceStore are the same object.
 */
val app.media.PreferenceStore.store get() = this
