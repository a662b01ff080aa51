package app.store.preview

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The store preview's sheet: a Material bottom sheet dialog. */
abstract class BaseStorePreviewBottomSheet : BottomSheetDialogFragment()
