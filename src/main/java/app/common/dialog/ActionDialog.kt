package app.common.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The bottom-sheet dialog of the app's sheets (filters, actions). */
class ActionDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
