package app.login.email

import android.util.Patterns
import android.view.View
import android.widget.PopupWindow
import app.common.DimensionUtils
import app.country.HelpPopupView

/** Top and bottom system-bar insets, in pixels, that the email screens pad their header and content with. */
data class ScreenInsets(val headerInsets: Int, val contentInsets: Int)

fun applyTopInset(inset: Int, view: View) = app.common.applyTopInset(inset, view)

/** Keeps the view's content above the navigation bar: its bottom padding grows by the inset. */
fun applyBottomInset(inset: Int, view: View) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + inset)
}

val Int.dp: Int
    get() = DimensionUtils.dpToPx(this)

fun View.onClick(action: (View) -> Any?) = setOnClickListener { action(it) }

fun CharSequence.isInvalidEmail(): Boolean = !Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Sizes a shown popup to its content, but no taller than the help view's [HelpPopupView.popupHeight]. */
fun PopupWindow.fitPopup() {
    val content = contentView as? HelpPopupView ?: return
    content.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    val height = if (content.popupHeight > 0) minOf(content.measuredHeight, content.popupHeight) else content.measuredHeight
    update(width, height)
}
