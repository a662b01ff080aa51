/*
 * Shows a store preview in a bottom sheet. onCreateView inflates the layout and binds its required
 * views, throwing if any is missing. onViewCreated wires the close and about clicks and the item
 * list, observes the view model's store and error LiveData, then asks it to fetch the store. Each
 * store value reaches showStoreInformation, which fills the header and rebuilds the adapter rows:
 * the available flash-sale group first, available regular items next, unavailable regular items
 * last. The binding lives only between onCreateView and onDestroyView.
 */
package app.store.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.binding.LocationPickerBinding
import app.common.ViewExtensions
import app.di.ActivityLauncher
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.J
import com.google.android.material.bottomsheet.L
import com.google.android.material.bottomsheet.M
import app.common.DimensionUtils as UiUtils
import velraTix.formatDistance

class StorePreviewBottomSheet : BaseStorePreviewBottomSheet() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes it runs
     * while the view exists, between those two calls.
     */
    var binding: LocationPickerBinding? = null
    /**
     * Assigned in onViewCreated before the store observer is attached, so showStoreInformation can
     * use it.
     */
    lateinit var adapter: StorePreviewItemListAdapter
    val viewModel: StoreViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewInflate = inflater.inflate(R.layout.location_picker, container, false)
        // i holds the id of the view being looked up, so that when a lookup returns null the
        // exception below names that view.
        var i = R.id.btn_done
        // The lookups are nested in a fixed order and the first null stops the chain, so only the
        // first missing view is reported.
        val contentView = Ia.b_2.t(R.id.btn_done, viewInflate)
        if (contentView != null) {
            i = R.id.cv_store_logo
            val textView = Ia.b_2.t(R.id.cv_store_logo, viewInflate) as TextView?
            if (textView != null) {
                i = R.id.iv_feedback
                val textView2 = Ia.b_2.t(R.id.iv_feedback, viewInflate) as TextView?
                if (textView2 != null) {
                    i = R.id.iv_item_picture
                    val imageView = Ia.b_2.t(R.id.iv_item_picture, viewInflate) as ImageView?
                    if (imageView != null) {
                        i = R.id.ll_location_picker
                        val linearLayout = Ia.b_2.t(R.id.ll_location_picker, viewInflate) as LinearLayout?
                        if (linearLayout != null) {
                            i = R.id.map
                            val imageView2 = Ia.b_2.t(R.id.map, viewInflate) as ImageView?
                            if (imageView2 != null) {
                                i = R.id.rv_list
                                val recyclerView = Ia.b_2.t(R.id.rv_list, viewInflate) as RecyclerView?
                                if (recyclerView != null) {
                                    i = R.id.tv_pick_up_store_info
                                    val textView3 = Ia.b_2.t(R.id.tv_pick_up_store_info, viewInflate) as TextView?
                                    if (textView3 != null) {
                                        i = R.id.tv_replace_store
                                        val textView4 = Ia.b_2.t(R.id.tv_replace_store, viewInflate) as TextView?
                                        if (textView4 != null) {
                                            i = R.id.zoom
                                            val constraintLayout = Ia.b_2.t(R.id.zoom, viewInflate) as ConstraintLayout?
                                            if (constraintLayout != null) {
                                                // Reached only when all ten views were found; the
                                                // root is cast to CoordinatorLayout, which fails
                                                // with a cast error if the layout root is another
                                                // type.
                                                binding = LocationPickerBinding(
                                                    viewInflate as CoordinatorLayout, contentView, textView, textView2,
                                                    imageView, linearLayout, imageView2, recyclerView, textView3,
                                                    textView4, constraintLayout
                                                )
                                                val coordinatorLayout = binding!!.root
                                                return coordinatorLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the views;
        // any binding!! after this point would throw.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // The dialog or the view may be missing, in which case no behavior is obtained and its
        // setting is skipped.
        val viewFindViewById = dialog?.findViewById<View>(R.id.cvStoreLogo)
        val bottomSheetBehaviorFrom = if (viewFindViewById != null) {
            BottomSheetBehavior.from(viewFindViewById)
        } else {
            null
        }
        if (bottomSheetBehaviorFrom != null) {
            bottomSheetBehaviorFrom.L(0)
        }
        val fragmentActivity = requireActivity()
        // The adapter needs the activity and the view model's storePreviewKey, and must exist
        // before showStoreInformation runs.
        this.adapter = StorePreviewItemListAdapter(fragmentActivity, viewModel.storePreviewKey)
        val locationPickerBinding = binding!!
        ViewExtensions.setOnSafeClickListener(locationPickerBinding.imClose) { dismiss() }
        ViewExtensions.setOnSafeClickListener(locationPickerBinding.storePreviewAbout) {
            // The store is read at click time, so clicks made before it has loaded do nothing.
            val information = viewModel.mutableStore.value
            if (information != null) {
                ActivityLauncher.startStoreActivity(
                    activity = requireActivity(),
                    storeInformation = information,
                    origin = viewModel.origin,
                    source = viewModel.source
                )
            }
        }
        val recyclerView = locationPickerBinding.rvItems
        recyclerView.adapter = adapter
        // Orientation 1 is vertical, and false keeps the list in normal, unreversed order.
        recyclerView.layoutManager = LinearLayoutManager(activity, 1, false)
        val storeViewModel = viewModel
        storeViewModel.mutableStore.observe(viewLifecycleOwner) { information ->
            if (information != null) {
                showStoreInformation(information)
            }
        }
        // Any posted error is shown and the sheet is then closed; throwable!! assumes a null value
        // is never posted.
        storeViewModel.mutableError.observe(viewLifecycleOwner) { throwable ->
            val context = requireContext()
            UiUtils.showError(context, throwable!!)
            dismiss()
        }
        // Loading starts only after both observers are attached to the view lifecycle.
        storeViewModel.fetchStoreInfo()
        storeViewModel.eventTrackingManager.trackBrazeEvent(AnalyticsEvent.SCREEN_STORE_PREVIEW)
    }

    private fun showStoreInformation(information: StoreInformation) {
        val currentUrl = information.logoPicture.currentUrl
        val ivStoreLogo = binding!!.ivStoreLogo
        UiUtils.clearImage(ivStoreLogo)
        UiUtils.loadImage(currentUrl, binding!!.ivStoreLogo)
        // Name and branch are each hidden when empty and otherwise filled and shown, so a refill
        // sets both states explicitly.
        if (UiUtils.isEmptyText(information.storeName)) {
            binding!!.tvStoreName.visibility = View.GONE
        } else {
            binding!!.tvStoreName.text = information.storeName
            binding!!.tvStoreName.visibility = View.VISIBLE
        }
        if (UiUtils.isEmptyText(information.branch)) {
            binding!!.tvBranch.visibility = View.GONE
        } else {
            binding!!.tvBranch.text = information.branch
            binding!!.tvBranch.visibility = View.VISIBLE
        }
        binding!!.tvDistance.text = formatDistance(information.distance)
        val itemAdapter = adapter
        val listItems = information.items as ArrayList<BasicItem>
        // Old rows are cleared first so a repeated store emission replaces the list instead of
        // appending to it.
        itemAdapter.items.clear()
        val rows = ArrayList<StorePreviewItem>()
        val regularItems = ArrayList<BasicItem>()
        // The items are split by type, keeping their order: regular items here, flash-sale items
        // in the next loop.
        for (item in listItems) {
            if (item !is FlashSalesItem) {
                regularItems.add(item)
            }
        }
        val seltaRiaItems = ArrayList<FlashSalesItem>()
        for (item in listItems) {
            if (item is FlashSalesItem) {
                seltaRiaItems.add(item)
            }
        }
        val availableSeltaRia = ArrayList<FlashSalesItem>()
        for (item in seltaRiaItems) {
            // Only AVAILABLE and FEW_LEFT flash-sale items are kept; any other flash-sale item is
            // left out of the list entirely.
            if (item.itemState != ItemState.AVAILABLE && item.itemState != ItemState.FEW_LEFT) {
                continue
            }
            availableSeltaRia.add(item)
        }
        // All kept flash-sale items share a single SeltaRia row at the top, added only when at
        // least one remains.
        if (ViewExtensions.isNotNullOrEmpty(availableSeltaRia)) {
            rows.add(SeltaRia(availableSeltaRia))
        }
        for (item in regularItems) {
            rows.add(MagicBag(item))
        }
        // Example: flash item F available, regular A available and B unavailable gives rows
        // SeltaRia([F]), MagicBag(A), MagicBag(B); B is removed from rows, the adapter gets
        // SeltaRia and A, then unavailableStartPosition becomes 2 and B is appended.
        if (ViewExtensions.isNotNullOrEmpty(regularItems)) {
            // Unavailable items are moved behind the available ones
            val unavailableRows = ArrayList<MagicBag>()
            for (i in 0 until regularItems.size) {
                if (!UiUtils.isAvailable(regularItems[i])) {
                    unavailableRows.add(MagicBag(regularItems[i]))
                }
            }
            // removeAll matches by equality, so this relies on the new MagicBag wrappers comparing
            // equal to the ones added to rows above.
            rows.removeAll(unavailableRows.toSet())
            itemAdapter.items.addAll(rows)
            if (ViewExtensions.isNotNullOrEmpty(unavailableRows)) {
                // rows.size is the index of the first unavailable row, since only available rows
                // were added before it; when there are no unavailable rows this value is left
                // unchanged.
                itemAdapter.unavailableStartPosition = rows.size
                itemAdapter.items.addAll(unavailableRows)
            }
        } else {
            // Without regular items the list holds at most the single flash-sale row.
            itemAdapter.items.addAll(rows)
        }
        itemAdapter.notifyDataSetChanged()
        val dialog = dialog
        var bottomSheetBehavior: BottomSheetBehavior<View>? = null
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(R.id.cvStoreLogo)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            }
        }
        // Runs only when the dialog and its view were found; the content view is asked to lay out
        // again between the behavior calls.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.L(-1)
            binding!!.contentView.requestLayout()
            bottomSheetBehavior.J(0.7f)
            bottomSheetBehavior.M(6)
        }
    }
}
