/*
 * Runs a filter dialog that edits the pending search filter (collection day, time range, diet,
 * food type) and shows the availability switch. Users' taps change
 * `filtersRepository.pendingFilter` in place, push the same object into the matching LiveData of
 * `FilterViewModel`, and then ask for a fresh item count. That count is loaded only when the
 * device is online and the item-count flag is active. `onCreateView` builds the binding, and
 * `onViewCreated` registers observers and draws the chips from the pending filter. `onDestroyView`
 * detaches those observers. All filter state lives in activity-scoped view models, so it outlasts
 * the dialog itself.
 */
package app.filter.ui

import app.common.dialog.ActionDialog
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.binding.FilterDialogBinding
import app.common.CommonUtils
import app.common.FeatureFlag
import app.common.FeatureState
import app.common.ui.DialogShowListener
import app.map.clusters.ItemCountLoader
import browse.BrowseViewModel as MessageHandler
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterSelectorButtonView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.local.CollectionDayModel
import com.app.tgtg.model.local.CollectionTimeModel
import com.app.tgtg.model.local.DietPreferenceModel
import com.app.tgtg.model.local.FoodTypeModel
import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.util.FlowLayout
import com.google.android.material.slider.RangeSlider
import db.CoroutineLauncher as CoroutineBuilders
import com.google.android.material.slider.m
import com.google.android.material.slider.n
import r2.FunctionObserver
import app.views.ViewLookup

class FilterDialogFragment : BaseFilterFragment() {
    /**
     * Scoped to the hosting activity, so the pending and active filters and their LiveData are
     * shared with the other screens of that activity rather than owned by this dialog.
     */
    val filterViewModel: FilterViewModel by activityViewModels()
    private val appViewModel: MessageHandler by activityViewModels()
    /**
     * Null until `onCreateView` assigns it; every `binding!!` below assumes the view has been
     * created.
     */
    var binding: FilterDialogBinding? = null
    /**
     * Filled from the "source" argument at the end of `onViewCreated` and read by `onResume`;
     * stays null when the argument is absent.
     */
    private var sourceScreen: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's own theme so the dialog window matches the style the fragment was
        // given.
        val dialog = ActionDialog(requireContext(), theme)
        dialog.setOnShowListener(DialogShowListener(this, 2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `attachToRoot` is false because the returned view is attached by the fragment machinery;
        // attaching here too would add it twice.
        val view = inflater.inflate(R.layout.filter_dialog, container, false)
        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose result is discarded are looked up only to prove they exist, so a layout
        // lacking any listed ID fails here with its resource name instead of later.
        ViewLookup.findChildViewById(R.id.clFilterHome, view) as ConstraintLayout? ?: missingView(R.id.clFilterHome)
        val clSearchResultCount = ViewLookup.findChildViewById(R.id.clSearchResultCount, view) as TextView?
            ?: missingView(R.id.clSearchResultCount)
        ViewLookup.findChildViewById(R.id.llBorderCollectionDate, view) as LinearLayout?
            ?: missingView(R.id.llBorderCollectionDate)
        val btnTodayDate = ViewLookup.findChildViewById(R.id.btnTodayDate, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnTodayDate)
        val btnTomorrowDate = ViewLookup.findChildViewById(R.id.btnTomorrowDate, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnTomorrowDate)
        ViewLookup.findChildViewById(R.id.clDateTimeTitle, view) as TextView? ?: missingView(R.id.clDateTimeTitle)
        ViewLookup.findChildViewById(R.id.llBorderCollectionTime, view) as LinearLayout?
            ?: missingView(R.id.llBorderCollectionTime)
        val tvCollectionTimeSelector = ViewLookup.findChildViewById(R.id.tvCollectionTimeSelector, view) as TextView?
            ?: missingView(R.id.tvCollectionTimeSelector)
        val collectionTimeSlider = ViewLookup.findChildViewById(R.id.collectionTimeSlider, view) as RangeSlider?
            ?: missingView(R.id.collectionTimeSlider)
        ViewLookup.findChildViewById(R.id.clDietTitle, view) as TextView? ?: missingView(R.id.clDietTitle)
        ViewLookup.findChildViewById(R.id.llBorderCollectionDiet, view) as LinearLayout?
            ?: missingView(R.id.llBorderCollectionDiet)
        val btnVeganDiet = ViewLookup.findChildViewById(R.id.btnVeganDiet, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnVeganDiet)
        val btnVegetarianDiet = ViewLookup.findChildViewById(R.id.btnVegetarianDiet, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnVegetarianDiet)
        ViewLookup.findChildViewById(R.id.clTypesTitle, view) as TextView? ?: missingView(R.id.clTypesTitle)
        ViewLookup.findChildViewById(R.id.clChipGroup, view) as ConstraintLayout? ?: missingView(R.id.clChipGroup)
        val btnBakedGoods = ViewLookup.findChildViewById(R.id.btnBakedGoods, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnBakedGoods)
        val btnGroceries = ViewLookup.findChildViewById(R.id.btnGroceries, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnGroceries)
        val btnMeal = ViewLookup.findChildViewById(R.id.btnMeal, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnMeal)
        val btnOther = ViewLookup.findChildViewById(R.id.btnOther, view) as FilterSelectorButtonView?
            ?: missingView(R.id.btnOther)
        ViewLookup.findChildViewById(R.id.fbSecretSurpriseLabel, view) as FlowLayout?
            ?: missingView(R.id.fbSecretSurpriseLabel)
        ViewLookup.findChildViewById(R.id.clSecretSurpriseValue, view) as TextView?
            ?: missingView(R.id.clSecretSurpriseValue)
        val horizontalDivider = ViewLookup.findChildViewById(R.id.horizontalDivider, view) as ImageView?
            ?: missingView(R.id.horizontalDivider)
        ViewLookup.findChildViewById(R.id.clAvailability, view) as TextView? ?: missingView(R.id.clAvailability)
        val btnFilterResult = ViewLookup.findChildViewById(R.id.btnFilterResult, view) as Button?
            ?: missingView(R.id.btnFilterResult)
        val switchAvailability = ViewLookup.findChildViewById(R.id.switchAvailability, view) as SwitchCompat?
            ?: missingView(R.id.switchAvailability)
        ViewLookup.findChildViewById(R.id.tvTitle, view) as TextView? ?: missingView(R.id.tvTitle)
        ViewLookup.findChildViewById(R.id.vFadeLine, view) ?: missingView(R.id.vFadeLine)
        // The root must be a `CoordinatorLayout` or this cast throws; the binding keeps the root
        // plus fourteen children, the ones later code touches.
        binding = FilterDialogBinding(
            view as CoordinatorLayout,
            clSearchResultCount,
            btnTodayDate,
            btnTomorrowDate,
            tvCollectionTimeSelector,
            collectionTimeSlider,
            btnVeganDiet,
            btnVegetarianDiet,
            btnBakedGoods,
            btnGroceries,
            btnMeal,
            btnOther,
            horizontalDivider,
            btnFilterResult,
            switchAvailability
        )
        val root = binding!!.root
        return root
    }

    override fun onResume() {
        super.onResume()
        val filterViewModel = this.filterViewModel
        var fromScreen = sourceScreen
        if (fromScreen == null) {
            fromScreen = ""
        }
        // Sent on every resume, so returning to the dialog logs the screen again; a missing source
        // is reported as an empty string rather than omitted.
        filterViewModel.eventTrackingManager.trackEvent(AnalyticsEvent.SCREEN_FILTER, mapOf(Pair(AnalyticsAttribute.SCREEN, fromScreen)))
    }

    /**
     * Observers use the hosting MainActivity as lifecycle owner, so the dialog must be shown from
     * a MainActivity or the casts throw. The activity is resumed, so each current value is
     * delivered at once, before the pending filter is drawn below; onDestroyView removes them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filterViewModel = this.filterViewModel
        // Kinds 0 to 4 select which callback handles each state; reading `.value` on each lazy
        // creates its LiveData on first use.
        observeWhileShown(filterViewModel.searchResultsState.value, 0)
        observeWhileShown(filterViewModel.collectionDaysState.value, 1)
        observeWhileShown(filterViewModel.collectionTimesState.value, 2)
        observeWhileShown(filterViewModel.foodTypesState.value, 3)
        observeWhileShown(filterViewModel.dietPreferencesState.value, 4)
        val messageHandler = appViewModel
        // Resets the button to its plain label before any count arrives.
        setResultCount("")
        val itemsCountFlag = messageHandler.featureFlagProvider.getFlagValue(FeatureFlag.APP_CM_ITEMSCOUNT)
        // The count observer (kind 5) is registered only when the flag exists and matches the
        // active value; otherwise the button keeps the plain label.
        if (itemsCountFlag != null && CommonUtils.matchesValue(itemsCountFlag, FeatureState.ACTIVE.value)) {
            observeWhileShown(messageHandler.itemsCountState.value, 5)
        }
        binding!!.horizontalDivider.setOnClickListener(PaymentFragmentHelper(this, 0))
        val btnFilterResult = binding!!.btnFilterResult
        btnFilterResult.setText(getString(R.string.all_btn_search_result))
        btnFilterResult.setOnClickListener(PaymentFragmentHelper(this, 1))
        binding!!.clSearchResultCount.setOnClickListener(PaymentFragmentHelper(this, 2))

        // The switch shows the inverse of `showOnlyAvailable` on the active filter, not the
        // pending one: `showOnlyAvailable` true leaves the switch off. The switch is set before
        // its listener is attached, so this initial state is not reported as a user change.
        binding!!.switchAvailability.setChecked(filterViewModel.filtersRepository.activeFilter.showOnlyAvailable.not())
        binding!!.switchAvailability.setOnCheckedChangeListener(com.adyen.checkout.card.internal.ui.view.c_2(this, 2))

        // Chips are drawn from the pending filter before their click listeners exist, so drawing
        // cannot trigger a toggle.
        updateCollectionDayChips(filterViewModel.filtersRepository.pendingFilter)
        binding!!.btnTodayDate.setOnClickListener(PaymentFragmentHelper(this, 5))
        binding!!.btnTomorrowDate.setOnClickListener(PaymentFragmentHelper(this, 6))

        val collectionTime = filterViewModel.filtersRepository.pendingFilter.collectionTimes
        // The slider starts from the pending filter's raw times, and the label reads "any time"
        // when the time model is inactive.
        val defaultValues = collectionTime.rawTimes

        binding!!.tvCollectionTimeSelector.setText(formatCollectionTime(collectionTime))
        binding!!.collectionTimeSlider.setValues(defaultValues)
        binding!!.collectionTimeSlider.n.add(CollectionTimeSliderListener(this, 0))
        binding!!.collectionTimeSlider.m.add(AdyenHelper(binding!!, this))

        updateFoodTypeChips(filterViewModel.filtersRepository.pendingFilter)
        binding!!.btnMeal.setOnClickListener(PaymentFragmentHelper(this, 7))
        binding!!.btnBakedGoods.setOnClickListener(PaymentFragmentHelper(this, 8))
        binding!!.btnGroceries.setOnClickListener(PaymentFragmentHelper(this, 9))
        binding!!.btnOther.setOnClickListener(PaymentFragmentHelper(this, 10))

        updateDietChips(filterViewModel.filtersRepository.pendingFilter)
        binding!!.btnVegetarianDiet.setOnClickListener(PaymentFragmentHelper(this, 3))
        binding!!.btnVeganDiet.setOnClickListener(PaymentFragmentHelper(this, 4))

        val filtersRepository = filterViewModel.filtersRepository
        val filter = filtersRepository.pendingFilter
        val initialFilter = filtersRepository.activeFilter
        // Copies search text and sort option from the active filter, so the pending filter built
        // here keeps the current query and ordering; the dialog has no controls for either.
        filter.searchText = initialFilter.searchText
        filter.sortOption = initialFilter.sortOption

        val arguments = arguments
        if (arguments != null) {
            // Read last; `onResume` runs after this and picks it up.
            sourceScreen = arguments.getString("source")
        }
    }

    /** This sheet's own observers, so a dismissed sheet is no longer kept by the activity. */
    private val shownObservers = ArrayList<() -> Unit>()

    /**
     * Each observer is tied to the activity's lifecycle, so it would outlive this dialog. Storing
     * a removal action lets `onDestroyView` detach it; without that, every reopening would add
     * another live observer.
     */
    private fun <T> observeWhileShown(liveData: LiveData<T>, kind: Int) {
        val observer = FunctionObserver(3, CheckoutCallbacks(this, kind))
        liveData.observe(getActivity() as MainActivity, observer)
        shownObservers.add { liveData.removeObserver(observer) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each stored removal and then clears the list, so a recreated view starts empty and
        // never removes the same observer twice.
        shownObservers.forEach { it() }
        shownObservers.clear()
    }

    fun setResultCount(count: String) {
        val button = binding!!.btnFilterResult
        // An empty count gives the plain label. Otherwise the count string fills the format
        // resource, e.g. "12" goes into the `all_btn_search_result_count` template.
        val text = if (count.isEmpty()) {
            getString(R.string.all_btn_search_result)
        } else {
            String.format(getString(R.string.all_btn_search_result_count), count)
        }
        button.text = text
    }

    private fun formatCollectionTime(collectionTime: CollectionTimeModel): String {
        // An inactive time model shows the "any time" text. An active one is inserted into the
        // summary template through its `toString`.
        return if (!collectionTime.isActive) {
            getString(R.string.filter_collection_datetime_any_time)
        } else {
            String.format(getString(R.string.filter_collection_time_dialog_summary), collectionTime.toString())
        }
    }

    /**
     * Toggles `day` in the pending filter's set: with {TODAY}, tapping TODAY gives {}, and tapping
     * TOMORROW gives {TODAY, TOMORROW}. The mutated filter object itself is then set on the
     * LiveData so observers redraw. `setValue` requires the main thread, which click handlers
     * satisfy.
     */
    fun toggleCollectionDay(day: CollectionDayModel) {
        val filterViewModel = this.filterViewModel
        val filter = filterViewModel.filtersRepository.pendingFilter
        if (filter.collectionDays.contains(day)) {
            filter.collectionDays.remove(day)
        } else {
            filter.collectionDays.add(day)
        }
        filterViewModel.collectionDaysState.value.setValue(filter)
        refreshItemCount()
    }

    fun updateCollectionDayChips(filter: SearchFilter) {
        // Each chip's selection mirrors set membership, so calling this again after any change
        // keeps chips in step with the pending filter.
        binding!!.btnTodayDate.updateSelection(filter.collectionDays.contains(CollectionDayModel.TODAY))
        binding!!.btnTomorrowDate.updateSelection(filter.collectionDays.contains(CollectionDayModel.TOMORROW))
    }

    /**
     * Same add-or-remove toggle as `toggleCollectionDay`, applied to diet preferences and
     * published through `dietPreferencesState`.
     */
    fun toggleDietPreference(preference: DietPreferenceModel) {
        val filterViewModel = this.filterViewModel
        val filter = filterViewModel.filtersRepository.pendingFilter
        if (filter.dietPrefs.contains(preference)) {
            filter.dietPrefs.remove(preference)
        } else {
            filter.dietPrefs.add(preference)
        }
        filterViewModel.dietPreferencesState.value.setValue(filter)
        refreshItemCount()
    }

    fun updateDietChips(filter: SearchFilter) {
        // Only vegetarian and vegan have chips; any other preference in the set stays in the
        // filter but is not shown.
        binding!!.btnVegetarianDiet.updateSelection(filter.dietPrefs.contains(DietPreferenceModel.VEGETARIAN))
        binding!!.btnVeganDiet.updateSelection(filter.dietPrefs.contains(DietPreferenceModel.VEGAN))
    }

    /**
     * Same add-or-remove toggle, applied to food types and published through `foodTypesState`
     * before the count is refreshed.
     */
    fun toggleFoodType(type: FoodTypeModel) {
        val filterViewModel = this.filterViewModel
        val filter = filterViewModel.filtersRepository.pendingFilter
        if (filter.foodTypes.contains(type)) {
            filter.foodTypes.remove(type)
        } else {
            filter.foodTypes.add(type)
        }
        filterViewModel.foodTypesState.value.setValue(filter)
        refreshItemCount()
    }

    fun updateFoodTypeChips(filter: SearchFilter) {
        // One chip per food type the dialog knows; each reflects whether that type is in the
        // pending filter.
        binding!!.btnMeal.updateSelection(filter.foodTypes.contains(FoodTypeModel.MEAL))
        binding!!.btnBakedGoods.updateSelection(filter.foodTypes.contains(FoodTypeModel.BAKED_GOODS))
        binding!!.btnGroceries.updateSelection(filter.foodTypes.contains(FoodTypeModel.GROCERIES))
        binding!!.btnOther.updateSelection(filter.foodTypes.contains(FoodTypeModel.OTHER))
    }

    /**
     * The online check comes before the flag check, so an offline user sees the error toast even
     * when counts are disabled. When the activity is gone, it returns silently. `requireContext`
     * throws if the fragment is detached.
     */
    fun refreshItemCount() {
        val messageHandler = appViewModel
        if (!CommonUtils.isOnline(requireContext())) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.error_generic, Toast.LENGTH_SHORT).show()
                return
            }
            return
        }
        val itemsCountFlag = messageHandler.featureFlagProvider.getFlagValue(FeatureFlag.APP_CM_ITEMSCOUNT)
        // Runs in the app view model's scope rather than the dialog's, so the loading is not tied
        // to this dialog's view.
        if (itemsCountFlag != null && CommonUtils.matchesValue(itemsCountFlag, FeatureState.ACTIVE.value)) {
            // Starts the item count loading in the view model's scope with the default context and start mode
            CoroutineBuilders.launch(messageHandler.viewModelScope, null, null, ItemCountLoader(messageHandler, null), 3)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
