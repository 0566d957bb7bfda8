/*
 * Shows video pages in a ViewPager2 with swiping turned off, so the three tab buttons change pages
 * through selectTab, which also stores the index that allowsBack reads. On API 34 and above, the
 * media permission state is read in onViewCreated and again in every onResume. That state picks
 * whether the no-access layout or the manage-permission layout is shown, and the first resume
 * without access asks for permission once. A bottom sheet offers a new permission request or the
 * app's system settings page. Two view-model flags show or hide the reset-permission and
 * permission-alert views.
 */
package app.sort

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import ui.media.AllVideosFragment
import app.base.BaseMusicFragment
import app.media.bindClick
import app.media.combine
import app.media.hide
import app.media.openPrivacyPolicy
import app.media.show
import app.recent.RecentVideosFragment
import app.videofolder.VideoFolderFragment as FolderVideosFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.MainPagerBaseBinding
import databinding.ManageAccessDialogAndroid14Binding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity

class VideosFragment : BaseMusicFragment(R.layout.fr_videos) {


    /**
     * Assigned in onViewCreated, so selectTab and the permission handlers throw if called before
     * the view exists.
     */
    lateinit var binding: MainPagerBaseBinding
    private var pagerAdapter: SortPagerAdapter? = null
    /**
     * Changed only by selectTab and read by allowsBack.
     */
    private var tabIndex = DEFAULT_TAB
    /**
     * Cleared on the first onResume, and only on API 34 and above, so the automatic permission
     * request there runs at most once per fragment instance.
     */
    private var firstResume = true

    companion object {
        const val DEFAULT_TAB = 0
    }


    /**
     * Back is allowed only on the first tab; for example, after selectTab(2) this returns false.
     */
    override val allowsBack get() = tabIndex == DEFAULT_TAB

    /**
     * The full READ_MEDIA_VIDEO grant is checked first, so it wins when both grants are held. The
     * user-selected grant alone gives "limited", and neither gives an empty string. The when
     * blocks in onViewCreated and onResume match these exact literals.
     */
    fun permissionState(): String {
        if (ContextCompat.checkSelfPermission(
                requireAppContext(),
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return "all"
        }

        if (ContextCompat.checkSelfPermission(
                requireAppContext(),
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return "limited"

        }
        return ""

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainPagerBaseBinding.bind(view)
        pagerAdapter = SortPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter
        // Keeps pages up to two positions from the current one alive, which covers all three tab
        // indexes from any tab.
        binding.pager.offscreenPageLimit = 2
        // Swiping is disabled, so pages change only through selectTab.
        binding.pager.isUserInputEnabled = false

        binding.btnVideosAll.bindClick { selectTab(0) }
        binding.btnVideosFolder.bindClick { selectTab(1) }
        binding.btnVideosHistory.bindClick { selectTab(2) }
        binding.tvPrivacyPolicy.bindClick { requireAppContext().openPrivacyPolicy() }
        // Tapping it asks HomeActivity to request its mediaPermissions with its request code. On
        // API levels below 34, or when the context is not a HomeActivity, the tap does nothing.
        binding.labelThree.setOnClickListener {
            if (requireAppContext() !is HomeActivity) return@setOnClickListener
            (requireAppContext() as HomeActivity).run {
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    ActivityCompat.requestPermissions(
                        this,
                        this.mediaPermissions,
                        this.permissionRequestCode
                    )
                }
            }

        }
        // Builds a new bottom sheet on each tap, and only on API 34 and above; on lower levels the
        // tap does nothing.
        binding.managePermissionTxt.bindClick {
            requireAppContext().let {
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    val dialogViewBinding: ManageAccessDialogAndroid14Binding =
                        ManageAccessDialogAndroid14Binding.inflate(LayoutInflater.from(it))
                    val dialog: BottomSheetDialog =
                        BottomSheetDialog(it, R.style.customBottomSheetDialogSize)

                    // Clears the window background first; on API 23 and above it is replaced below
                    // by the layered drawable when the window exists.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)

                    dialog.setContentView(dialogViewBinding.root)
                    dialog.dismissWithAnimation = true
                    // Opens the sheet fully expanded, with no partially collapsed step.
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Window background: white layer inset from the top by almost the screen height
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        val window = dialog.window
                        if (window != null) {
                            val metrics = DisplayMetrics()
                            window.windowManager.defaultDisplay.getMetrics(metrics)
                            val rect = GradientDrawable()
                            rect.shape = GradientDrawable.RECTANGLE
                            rect.setColor(Color.WHITE)
                            val windowBackground = arrayOf<Drawable>(GradientDrawable(), rect) // this rectangle is main bgColor
                            val windowBackgroundDrawable = LayerDrawable(windowBackground)
                            // Layer 1 starts heightPixels - 8 from the top. For a 2400-pixel-high
                            // display, the white layer begins at 2392, leaving an 8-pixel white
                            // strip at the bottom.
                            windowBackgroundDrawable.setLayerInset(1, 0, metrics.heightPixels - 8, 0, 0)
                            window.setBackgroundDrawable(windowBackgroundDrawable)
                        }
                    }

                    // Each of the three texts joins a head string and a tail string through
                    // combine.
                    val setting_head: String = it.getString(R.string.settings_head)
                    val setting_tail: String = it.getString(R.string.settings_tail)
                    dialogViewBinding.settingTxt.text = setting_head.combine(setting_tail)
                    val pick_head: String = it.getString(R.string.pick_head)
                    val pick_tail: String = it.getString(R.string.pick_tail)
                    dialogViewBinding.pickMoreTxt.text = pick_head.combine(pick_tail)
                    val note_head: String = it.getString(R.string.note_head)
                    val note_tail: String = it.getString(R.string.note_tail)
                    dialogViewBinding.noteTxt.text = note_head.combine(note_tail);

                    // Sends the same permission request as the labels and leaves the dialog open.
                    dialogViewBinding.pickMoreBtnTxt.setOnClickListener {
                        if (requireAppContext() !is HomeActivity) return@setOnClickListener
                        (requireAppContext() as HomeActivity).run {
                            if (android.os.Build.VERSION.SDK_INT >= 34) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    this.mediaPermissions,
                                    this.permissionRequestCode
                                )
                            }
                        }
                    }
                    // Opens the system details page for this package via a "package" Uri, using
                    // HomeActivity's permissionRequestCode as the result request code.
                    dialogViewBinding.settingBtnTxt.setOnClickListener {
                        if (requireAppContext() !is HomeActivity) return@setOnClickListener
                        (requireAppContext() as HomeActivity).apply {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri =
                                Uri.fromParts("package", this.packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, permissionRequestCode)

                        }
                    }

                    dialog.show()

                }

            }
        }
        binding.labelTwo.setOnClickListener {

            if (requireAppContext() !is HomeActivity) return@setOnClickListener
            (requireAppContext() as HomeActivity).run {
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    ActivityCompat.requestPermissions(
                        this,
                        this.mediaPermissions,
                        this.permissionRequestCode
                    )

                }
            }
        }


        // Shows the first tab before permission views are set, which also sets the buttons'
        // activated state.
        selectTab(DEFAULT_TAB)

        // Maps the permission state to the two layouts: "all" hides both, "limited" shows the
        // manage layout, and no access shows the no-access layout.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            var permissionState = permissionState()
            when (permissionState) {
                "all" -> {
                    binding.managePermissionLayout.hide()
                    binding.noAccessAndroid14.hide()

                }

                "limited" -> {
                    binding.managePermissionLayout.show()
                    binding.noAccessAndroid14.hide()

                }

                "" -> {
                    binding.noAccessAndroid14.show()
                    binding.managePermissionLayout.hide()

                }
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // not when the fragment is.
        viewModel.permissionSettingsVisible.observe(
            viewLifecycleOwner,
            Observer { if (it) binding.resetPermission.show() else binding.resetPermission.hide() })
        viewModel.permissionVisible.observe(
            viewLifecycleOwner,
            Observer { if (it) binding.permissionAlert.show() else binding.permissionAlert.hide() })
    }

    /**
     * Assumes the adapter's fragments list holds AllVideosFragment, FolderVideosFragment and
     * RecentVideosFragment at indexes 0, 1 and 2. A page that is not created yet, or a different
     * order, makes the matching call be skipped.
     */
    override fun onSetup() {
        (pagerAdapter?.fragments?.get(0) as? AllVideosFragment)?.refresh()
        (pagerAdapter?.fragments?.get(1) as? FolderVideosFragment)?.initFragment()
        (pagerAdapter?.fragments?.get(2) as? RecentVideosFragment)?.initFragment()
    }

    /**
     * Exactly one of the three buttons ends up activated for indexes 0 to 2; any other index
     * activates none. The options menu is rebuilt because the host's menu may depend on the stored
     * tab.
     */
    fun selectTab(tabIndex: Int) {
        this.tabIndex = tabIndex
        binding.btnVideosFolder.isActivated = tabIndex == 1
        binding.btnVideosAll.isActivated = tabIndex == 0
        binding.btnVideosHistory.isActivated = tabIndex == 2
        (activity as? HomeActivity?)?.invalidateOptionsMenu()
        // Passing false jumps straight to the page without a scroll animation.
        binding.pager.setCurrentItem(tabIndex, false)
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on every resume because the user can change access in the system picker or
        // settings while this screen is paused.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            var permissionState = permissionState()
            when (permissionState) {
                "all" -> {
                    binding.managePermissionLayout.hide()
                    binding.noAccessAndroid14.hide()

                }

                "limited" -> {
                    binding.managePermissionLayout.show()
                    binding.noAccessAndroid14.hide()

                }

                "" -> {
                    binding.managePermissionLayout.hide()
                    binding.noAccessAndroid14.show()

                }
            }
            // A permission request is sent only on the first resume and only when neither grant is
            // held.
            if (firstResume) {
                firstResume = false
                if (permissionState == "") {
                    // Returning here leaves firstResume false, so a context that is not a
                    // HomeActivity skips the request for good.
                    if (requireAppContext() !is HomeActivity) return
                    val act = requireAppContext() as HomeActivity
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        ActivityCompat.requestPermissions(
                            act,
                            act.mediaPermissions,
                            act.permissionRequestCode
                        )
                    }
                }


            }

        }

    }
}
