/*
 * Builds a selector button as a LinearLayout that inflates its own layout, takes an optional icon
 * and title from XML attributes once at construction, and restyles itself on each call to
 * updateSelection. The icon and title are read using the NutritionTagView styleable, so any XML
 * using this view must set attributes from that styleable.
 */
package com.app.tgtg.activities.filter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FilterSelectorButtonBinding
import app.common.ContextColors
import com.app.tgtg.R
import app.common.Dialogs
import viewstyles.ViewStyles

class FilterSelectorButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: FilterSelectorButtonBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.filter_selector_button, this, false)
        // The layout was inflated with attachToRoot false, so it is added here by hand and the
        // binding is made on that child view.
        addView(view)
        binding = FilterSelectorButtonBinding.bind(view)

        // load attributes
        attrs?.let {
            // When the view is created without XML attributes, this block is skipped, leaving the
            // icon visible and the title as the layout defines them.
            val a = context.obtainStyledAttributes(it, R.styleable.NutritionTagView, 0, 0)

            val imageRes = a.getResourceId(R.styleable.NutritionTagView_icon, -1)
            // A resource id of -1 means the icon attribute is absent. The circle is then set to
            // GONE, so it also takes no layout space.
            if (imageRes == -1) binding.topCircleView.visibility = View.GONE
            else binding.topCircleView.setImageResource(imageRes)

            binding.titleTextView.text = a.getString(R.styleable.NutritionTagView_tagText)

            // The TypedArray is recycled only after all reads are done.
            a.recycle()
        }
    }

    /**
     * Selected shows white text and icon on a blackish background with elevation 0. Unselected
     * shows blackish text and icon on a white background raised to elevation 10. Because the
     * colors are swapped, the text always contrasts with the background.
     */
    fun updateSelection(isSelected: Boolean) {
        binding.titleTextView.setTextColor(
            ContextColors.getColor(
                context, if (isSelected) R.color.white else R.color.blackish_darker
            )
        )
        Dialogs.setImageTint(
            binding.topCircleView,
            ColorStateList.valueOf(
                ContextColors.getColor(
                    context, if (isSelected) R.color.white else R.color.blackish_darker
                )
            )
        )
        ViewStyles.setBackgroundTint(
            binding.appCompatImageView,
            ColorStateList.valueOf(
                ContextColors.getColor(
                    context, if (isSelected) R.color.blackish_darker else R.color.white
                )
            )
        )

        ViewStyles.setElevation(binding.appCompatImageView, if (isSelected) 0f else 10f)
    }
}
