package app.filter.ui

import android.view.View
import app.binding.FilterDialogBinding
import com.app.tgtg.R
import com.app.tgtg.model.local.CollectionDayModel
import com.app.tgtg.model.local.CollectionTimeModel
import com.app.tgtg.model.local.DietPreferenceModel
import com.app.tgtg.model.local.FoodTypeModel
import com.app.tgtg.model.local.SearchFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.RangeSlider

/** Base of the filter sheet: a bottom-sheet dialog fragment of the host activity. */
abstract class BaseFilterFragment : BottomSheetDialogFragment()

/** The label of a collection time range: "any time" while the range is the whole day. */
internal fun FilterDialogFragment.collectionTimeLabel(collectionTime: CollectionTimeModel): String =
    if (!collectionTime.isActive) {
        getString(R.string.filter_collection_datetime_any_time)
    } else {
        String.format(getString(R.string.filter_collection_time_dialog_summary), collectionTime.toString())
    }

/**
 * The filter sheet's observers, chosen by [kind]: 0 a reset filter (every section redraws),
 * 1 collection days, 2 collection times, 3 food types, 4 diets, 5 the item count of the pending
 * filter, shown on the apply button.
 */
class CheckoutCallbacks(private val fragment: FilterDialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only the open sheet answers; one being dismissed is passed over.
        if (fragment.binding == null || !fragment.isAdded) return
        when (kind) {
            0 -> {
                val filter = value as SearchFilter? ?: return
                fragment.updateCollectionDayChips(filter)
                showCollectionTimes(filter)
                fragment.updateFoodTypeChips(filter)
                fragment.updateDietChips(filter)
                fragment.binding!!.switchAvailability.isChecked = !filter.showOnlyAvailable
            }
            1 -> (value as SearchFilter?)?.let { fragment.updateCollectionDayChips(it) }
            2 -> (value as SearchFilter?)?.let { showCollectionTimes(it) }
            3 -> (value as SearchFilter?)?.let { fragment.updateFoodTypeChips(it) }
            4 -> (value as SearchFilter?)?.let { fragment.updateDietChips(it) }
            else -> fragment.setResultCount(value?.toString().orEmpty())
        }
    }

    private fun showCollectionTimes(filter: SearchFilter) {
        val binding = fragment.binding!!
        binding.tvCollectionTimeSelector.text = fragment.collectionTimeLabel(filter.collectionTimes)
        binding.collectionTimeSlider.values = filter.collectionTimes.rawTimes
    }
}

/**
 * The filter sheet's buttons, chosen by [kind]: 0 resets the filter, 1 and 2 apply it and close
 * the sheet, 3 and 4 toggle the vegetarian and vegan diets, 5 and 6 today and tomorrow, 7 to 10
 * the food types meal, baked goods, groceries and other.
 */
class PaymentFragmentHelper(private val fragment: FilterDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.filterViewModel.resetFilter()
                fragment.refreshItemCount()
            }
            1, 2 -> {
                val state = fragment.filterViewModel.filtersRepository
                val pending = state.pendingFilter
                state.activeFilter = pending.copy(
                    foodTypes = pending.foodTypes.toMutableSet(),
                    dietPrefs = pending.dietPrefs.toMutableSet(),
                    collectionDays = pending.collectionDays.toMutableSet(),
                    collectionTimes = pending.collectionTimes.copy(),
                )
                fragment.filterViewModel.searchResultsState.value.value = state.activeFilter
                fragment.dismiss()
            }
            3 -> fragment.toggleDietPreference(DietPreferenceModel.VEGETARIAN)
            4 -> fragment.toggleDietPreference(DietPreferenceModel.VEGAN)
            5 -> fragment.toggleCollectionDay(CollectionDayModel.TODAY)
            6 -> fragment.toggleCollectionDay(CollectionDayModel.TOMORROW)
            7 -> fragment.toggleFoodType(FoodTypeModel.MEAL)
            8 -> fragment.toggleFoodType(FoodTypeModel.BAKED_GOODS)
            9 -> fragment.toggleFoodType(FoodTypeModel.GROCERIES)
            else -> fragment.toggleFoodType(FoodTypeModel.OTHER)
        }
    }
}

/** Moves of the collection time slider, chosen by [kind]: 0 writes the range into the pending filter and the label. */
class CollectionTimeSliderListener(private val fragment: FilterDialogFragment, private val kind: Int) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val values = slider.values
                if (values.size < 2) return
                val times = fragment.filterViewModel.filtersRepository.pendingFilter.collectionTimes
                times.startHour = values[0]
                times.endHour = values[1]
                fragment.binding?.tvCollectionTimeSelector?.text = fragment.collectionTimeLabel(times)
            }
        }
    }
}

/** Lifting the finger off the collection time slider: the new range is posted and the item count refreshed. */
class AdyenHelper(private val binding: FilterDialogBinding, private val fragment: FilterDialogFragment) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

    override fun onStopTrackingTouch(slider: RangeSlider) {
        val filter = fragment.filterViewModel.filtersRepository.pendingFilter
        fragment.filterViewModel.collectionTimesState.value.value = filter
        fragment.refreshItemCount()
    }
}
