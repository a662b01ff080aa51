/*
 * Item card module that inflates its layout into itself and builds styled tag chips. Both
 * constructors inflate ItemCardBinding with this view as parent, so the binding is ready as soon
 * as construction ends. Chips come back unattached, and the caller adds them to a container.
 */
package com.app.tgtg.activities.itemview.modules

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import app.common.dp
import databinding.ItemCardBinding
import app.common.ContextUtils
import com.app.tgtg.activities.itemview.modules.ModuleView

class DescriptionModuleView : ModuleView {

    /**
     * Exposed as a plain Java field with no accessors, starting at 0.
     */
    @JvmField
    var state: Int = 0

    lateinit var binding: ItemCardBinding

    constructor(context: Context) : super(context) {
        binding = ItemCardBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemCardBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Optional analytics callback that stays null until a caller assigns it.
     */
    var trackEvent: ((AnalyticsEvent, Map<AnalyticsAttribute, Any?>) -> Unit)? = null

    /**
     * The returned TextView is styled through the ItemTagView theme wrapper. It carries
     * LinearLayout params, so it belongs in a LinearLayout. The 8dp end margin spaces consecutive
     * chips apart.
     */
    fun createTextChip(label: String): TextView {
        val tagChip = TextView(ContextThemeWrapper(context, R.style.ItemTagView)).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                marginEnd = 8.dp
            }
            background = ContextUtils.getDrawableCompat(context, R.drawable.background_chip)
            text = label
        }
        return tagChip
    }
}
