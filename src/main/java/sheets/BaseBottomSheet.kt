package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's option sheets (album, media, folder, playlist, sort, recent video). */
open class BaseBottomSheet : BottomSheetDialogFragment()
