package app.binding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.activities.filter.FilterSelectorButtonView
import com.google.android.material.slider.RangeSlider

/**
 * The views of the filter sheet: collection day chips, the collection time range, diet and food
 * type chips, the availability switch, the reset button ([horizontalDivider]) and the button that
 * applies the filter and shows the result count.
 */
class FilterDialogBinding(
    val root: CoordinatorLayout,
    val clSearchResultCount: TextView,
    val btnTodayDate: FilterSelectorButtonView,
    val btnTomorrowDate: FilterSelectorButtonView,
    val tvCollectionTimeSelector: TextView,
    val collectionTimeSlider: RangeSlider,
    val btnVeganDiet: FilterSelectorButtonView,
    val btnVegetarianDiet: FilterSelectorButtonView,
    val btnBakedGoods: FilterSelectorButtonView,
    val btnGroceries: FilterSelectorButtonView,
    val btnMeal: FilterSelectorButtonView,
    val btnOther: FilterSelectorButtonView,
    val horizontalDivider: ImageView,
    val btnFilterResult: Button,
    val switchAvailability: SwitchCompat,
)
