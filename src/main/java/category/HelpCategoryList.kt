package category

import androidx.compose.runtime.Composable
import app.ui.item2.BannerContent
import com.app.tgtg.R

/** The help centre's categories, in the order shown; [key] names one in tracking. */
enum class HelpCategory(val key: String, val titleRes: Int) {
    ORDER("order", R.string.help_category_order),
    FAQ("faq", R.string.help_category_faq),
    JOIN_TGTG("join", R.string.help_category_join),
}

/** One row per help category, each with its arrow; a tap hands the category to [onClick]. */
@Composable
fun HelpCategoryList(onClick: (HelpCategory) -> Unit) {
    for (category in HelpCategory.entries) {
        BannerContent.showTextWithIcon(category.titleRes) { onClick(category) }
    }
}
