/*
 * Runs one of several single-argument callbacks for ItemViewActivity, chosen by the integer branch
 * fixed at construction. Branch 0 fills the item screen from a BasicItem, and branch 1 fills the
 * nearby-stores section from a list. Branches 2 to 5 react to Boolean flags for loading, error,
 * closing and a missing favorite store. The remaining branches forward clicks and impressions to
 * the activity or its view model. Branches 0 and 1 create further ItemViewHandler instances with
 * other branch numbers and give them to child views as callbacks.
 */
package app.itemview

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Toast
import app.analytics.ImpressionEvent
import app.common.AlertBuilder
import app.common.DimensionUtils
import app.country.AlertDialogBuilder
import app.deeplink2.SwitchAction
import app.layout.GlobalLayoutAction
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType

// Callbacks of ItemViewActivity; the branch picks which one this instance runs.
internal class ItemViewHandler(
    private val activity: ItemViewActivity,
    private val branch: Int
) : (Any?) -> Unit {
    /**
     * Branches 0 to 5 cast to nullable types and do nothing on null. Branches 7 and 8 cast to
     * non-null types, so a null or wrongly typed argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
        0 -> {
            (p1 as BasicItem?)?.let {
                with (activity.binding) {
                    // When isAvailable is false, the bottom navigation and sold-out overlay are
                    // shown, the cover is dimmed to 0.4 and the tag text is made invisible.
                    // Otherwise the cover is set fully opaque.
                    if (DimensionUtils.isAvailable(it))
                        coverImage.alpha = 1.0f
                    else {
                        activity.prepareBottomNav()
                        // A new layout listener is added on every pass through this path, so
                        // bottomNav work runs after layout has given it a size.
                        bottomNav.viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutAction(2, bottomNav, this)
                        )

                        bottomNavShadow.visibility = View.VISIBLE
                        bottomNavLayout.visibility = View.VISIBLE
                        coverImage.alpha = 0.4f
                        tagText.alpha = 0.0f
                        soldOutView.visibility = View.VISIBLE
                        soldOutView.bind(it, activity)
                        // Branch 11 falls through to the else case, which toggles the favourite on
                        // the view model's current item.
                        soldOutView.onFavoriteClick = ItemViewHandler(activity, 11)
                    }

                    DimensionUtils.loadCoverImage(
                        it.information.coverPicture.currentUrl,
                        coverImage
                    )
                    DimensionUtils.loadLogo(it.logoPicture.currentUrl, ivStoreLogo)

                    // A null name shows as an empty string here.
                    storeName.text = it.store.storeNameAndBranch ?: ""
                    storeBranchName.text = it.store.storeNameAndBranch

                    priceTag.bind(it, activity)

                    addressModule.bind(it, activity)

                    descriptionModule.bind(it, activity)
                    descriptionModule.trackEvent = TrackEventAction(activity, 1)

                    ratingView.bind(it, activity)

                    packagingView.bind(it, activity)

                    // The view model's favourite flag is synced before the icon and listener below
                    // are set.
                    activity.viewModel.isFavourite = it.favorite
                    // Only the first tag that is not DYNAMIC_PRICE and has long text styles
                    // tagText. For tags [DYNAMIC_PRICE, A with text, B with text], A is used and
                    // the loop stops.
                    for (tag in it.itemTags ?: emptyList()) {
                        if (tag.id != "DYNAMIC_PRICE" && tag.longText != null) {
                            tagText.text = tag.longText
                            tagText.setBackgroundColor(
                                androidx.compose.ui.graphics.a_2.y(DimensionUtils.getTagColor(tag.id))
                            )
                            tagText.setTextColor(
                                androidx.compose.ui.graphics.a_2.y(DimensionUtils.getTagTextColor(tag.id))
                            )
                            break
                        }
                    }
                    // Unlike the loop above, cvTags receives every tag, DYNAMIC_PRICE included.
                    cvTags.setTags(it.itemTags ?: emptyList())
                    cvTags.visibility =
                        if (!(it.itemTags ?: emptyList()).isNullOrEmpty()) View.VISIBLE else View.GONE
                    itemViewFavIcon.setIsFavorite(it.favorite, false, true)
                    // The !! throws if the view model's item value is still null when this runs.
                    activity.viewModel.item.value!!.onFavoriteChangedListener = SwitchAction(this, 5)

                    // This runs after all the setup above, so for charity items it overrides the
                    // earlier visibility choices, including the sold-out overlay.
                    if (it.itemType == ItemType.CHARITY) {
                        soldOutView.visibility = View.GONE
                        favoriteTooltipContainer.visibility = View.GONE
                        priceTag.binding.priceLayout.visibility = View.GONE
                        itemViewFavIcon.visibility = View.GONE
                        ibShare.visibility = View.GONE
                        priceTag.binding.llRating.visibility = View.GONE
                        priceTag.binding.tvNoRating.visibility = View.GONE
                        ratingView.visibility = View.GONE
                        descriptionModule.binding.allergensBtn.visibility = View.GONE
                        packagingView.visibility = View.GONE
                        // For charity items the tag row is also hidden when exactly one item is
                        // available.
                        if (it.itemsAvailable == 1) cvTags.visibility = View.GONE
                    }
                }
            }
        }
        // A null or empty list leaves the nearby-stores section untouched.
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val list = p1 as List<BasicItem>?
            if (list != null && list.isNotEmpty()) {
                with (activity.binding) {
                    // The !! requires the view model's item to be loaded before recommendations
                    // arrive.
                    nearByStoresView.bind(activity.viewModel.item.value!!, activity)
                    nearByStoresView.setData(list, activity.impressionHelper)
                    // Branch 7 toggles the favourite of the clicked Item, and branch 8 below
                    // tracks impression events.
                    nearByStoresView.onFavoriteClick = ItemViewHandler(activity, 7)
                    nearByStoresView.onCloseButtonClicked = ItemViewAction(activity, 2)
                    nearByStoresView.impressionListener = ItemViewHandler(activity, 8)
                    nearByStoresBottomView.viewTreeObserver.addOnGlobalLayoutListener(
                        GlobalLayoutAction(1, nearByStoresBottomView, activity)
                    )
                }
            }
        }
        // True shows the loading view and false hides it.
        2 -> {
            (p1 as Boolean?)?.let { activity.binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        }
        3 -> {
            // Only true acts here; false does not hide an error view that is already showing.
            val isError = p1 as Boolean?
            if (isError != null && isError) activity.binding.errorView.show()
        }
        // False adds an unpublished toast. Both true and false then close the screen unless it is
        // already finishing. When it is the task root, a non-cancelable alert is shown instead of
        // calling finish.
        4 -> {
            val isFinish = p1 as Boolean?
            if (isFinish != null) {
                if (!isFinish)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.sold_out_error_message_unpublished),
                        Toast.LENGTH_SHORT
                    ).show()
                if (!activity.isFinishing) {
                    if (activity.isTaskRoot) {
                        AlertBuilder(activity).apply {
                            isCancelable = false
                            show()
                        }
                    } else
                        activity.finish()
                }
            }
        }
        // Any non-null Boolean shows the dialog; the value itself is not read.
        5 -> {
            (p1 as Boolean?)?.let {
                AlertDialogBuilder(activity).apply {
                    setMessage(R.string.favorite_store_not_found_message)
                    setPositiveButton(android.R.string.ok)
                    isCancelable = false
                    isCanceledOnTouchOutside = false
                    setPositiveAction(ItemViewAction(this@ItemViewHandler.activity, 1))
                    show()
                }
            }
        }
        // Branch 9 below does the same thing.
        6 -> activity.onRetryClicked()
        7 -> activity.viewModel.toggleFavourite(p1 as Item)
        8 -> activity.viewModel.eventRepository.track(p1 as ImpressionEvent)
        9 -> activity.onRetryClicked()
        // The argument is ignored. The animation slides bottomNav up from 1.5 times its height to
        // its resting place over 1000 ms; a 100 px bar starts 150 px lower. fillAfter keeps the
        // final position.
        10 -> {
            activity.prepareBottomNav()
            activity.viewModel.loadRecommendations()
            activity.binding.bottomNav.startAnimation(
                TranslateAnimation(
                    0.0f,
                    0.0f,
                    (activity.binding.bottomNav.height * 1.5).toFloat(),
                    0.0f
                ).apply {
                    duration = 1000L; fillAfter = true
                })
            activity.viewModel.refresh()
            activity.binding.hintText.text = activity.getText(R.string.recommendations_list_title)
        }
        else -> {
            activity.viewModel.item.value?.let { activity.viewModel.toggleFavourite(it) }
        }
    }
    }
}
