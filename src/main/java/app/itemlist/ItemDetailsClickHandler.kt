/*
 * Acts as one function object that the details screen registers for several events, with the
 * integer given at construction choosing which branch of invoke runs: close, share, render a
 * loaded item, toggle the loading view, or react to a final boolean result. The render branch
 * reads the loaded item and writes straight into the activity's binding, view model and
 * itemHolders list, and it attaches layout, scroll, transition and click listeners built from
 * other classes. The other branches touch only the view model's active flag, the loading view or
 * the activity's lifecycle. All shared state lives on the activity: viewModel, binding,
 * itemHolders and postCollapseListener are read or replaced here.
 */
package app.itemlist

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.itemview.createShareIntent
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.ImpressionSource
import app.binding.FaqItemBinding
import app.common.AlertBuilder
import app.common.DimensionUtils
import app.country.CountryCode
import app.deeplink2.DeepLinkNavigator
import app.itemview.ItemViewLayoutListener
import app.layout.GlobalLayoutAction
import app.ui.compose.UiActionHandler
import app.common.ContextUtils
import app.common.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.ManufacturerItemInformation
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import velraTix.formatPrice
import java.util.Locale

/**
 * Handles the clicks and observed values of [ManufacturerItemDetailsActivity]; [actionId] selects which one.
 */
class ItemDetailsClickHandler(
    @JvmField val activity: ManufacturerItemDetailsActivity,
    @JvmField val actionId: Int,
) : (Any?) -> Unit {

    /**
     * Dispatches on actionId, and each branch casts p1 to the type it expects, so an instance may
     * only be registered where the emitted value matches, or the cast throws ClassCastException.
     * Any actionId outside 0 to 3 falls through to the final branch.
     */
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> { // close
                val v = p1 as View
                // Marks the view model inactive before handing off to the back-press dispatcher,
                // so the flag is already false when the back handling runs.
                activity.viewModel.isActive.setValue(false)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> { // share
                val v = p1 as View
                // Returns without sharing when no item has loaded yet; the cast to a nullable type
                // lets a null value reach the elvis return instead of throwing.
                val manufacturerDetailsResponse = activity.viewModel.manufacturerItem.value as ManufacturerItem? ?: return
                val sharingService = activity.sharingService
                // The link is built only from the item id, placed between a fixed prefix and a
                // fixed suffix.
                val deliveryLink =
                    "https://share.foodapp.example/item/" + manufacturerDetailsResponse.information.itemId + "/delivery"
                // Wrapping the share intent in a chooser lets the user pick the receiving app each
                // time, and the empty title means no heading is shown.
                activity.startActivity(Intent.createChooser(sharingService.createShareIntent(deliveryLink, null), ""))
            }
            2 -> { // item loaded
                // A null item ends the branch before any view is touched, so the screen keeps
                // whatever it showed before.
                val manufacturerDetailsResponse = p1 as ManufacturerItem? ?: return
                val denmark = CountryCode.DK
                // Compares the pickup store's country ISO code, not the device locale. This flag
                // decides whether the inspection smiley is shown, while the scale image below
                // follows the device locale. Example: a Danish store viewed on a phone set to
                // France shows the French scale plus the English inspection image and title.
                val isDanish: Boolean = denmark.toString() == manufacturerDetailsResponse.store.storeLocation.address.pickupCountry.isoCode

                // The main content is made visible as soon as an item arrives, before its fields
                // are filled in below.
                activity.binding.detailsContent.mainContentLayout.setVisibility(View.VISIBLE)
                activity.binding.detailsContent.faqTitleTv.setText(activity.getResources().getString(R.string.restaurant_info_error_verif))

                // The chain below maps the device locale's country to a scale drawable. Austria
                // shares the German image, and any country not listed, including an empty one,
                // falls back to the UK image.
                val locale = java.util.Locale.getDefault()
                var smilie: Drawable? = null

                if (locale.getCountry() == CountryCode.BE.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_be)
                } else if (locale.getCountry() == denmark.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_dk)
                } else if (locale.getCountry() == CountryCode.FR.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_fr)
                } else if (locale.getCountry() == CountryCode.IT.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_it)
                } else if (locale.getCountry() == CountryCode.NL.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_nl)
                } else if (locale.getCountry() == CountryCode.DE.toString() || locale.getCountry() == CountryCode.AT.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_de)
                } else if (locale.getCountry() == CountryCode.ES.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_es)
                } else if (locale.getCountry() == CountryCode.PT.toString()) {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_pt)
                } else {
                    smilie = ContextCompat.getDrawable(activity, R.drawable.ic_smilies_uk)
                }

                // ContextCompat.getDrawable may return null, in which case the image view keeps
                // its previous drawable.
                if (smilie != null) {
                    activity.binding.detailsContent.smileyScaleIv.setImageDrawable(smilie)
                }

                // Tied to the store country, so items from stores outside Denmark never show the
                // inspection smiley.
                activity.binding.detailsContent.smileyIv.setVisibility(if (isDanish) View.VISIBLE else View.GONE)

                if (isDanish) {
                    // Both the image and the title check the device locale again, independent of
                    // the store country that opened this block.
                    val inspectionId = if (java.util.Locale.getDefault().country == denmark.toString()) {
                        2131231418
                    } else {
                        R.drawable.ic_inspection_smilie_en
                    }
                    val inspectionTitle = if (java.util.Locale.getDefault().country == denmark.toString()) {
                        "Kontrol rapport"
                    } else {
                        "Inspection Report"
                    }

                    activity.binding.detailsContent.smileyIv.setImageResource(inspectionId)
                    // Clicking the smiley passes the localized title chosen above to
                    // UiActionHandler along with the activity.
                    ViewExtensions.setOnClickAction(activity.binding.detailsContent.smileyIv, UiActionHandler(24, activity, inspectionTitle))
                }

                val motionLayout = activity.binding.motionLayoutMnu
                val bla = motionLayout.getViewTreeObserver()
                // Hands the motion layout, the activity and the loaded item to
                // ItemViewLayoutListener, which the view tree observer calls on global layout
                // passes.
                val layoutListener = ItemViewLayoutListener(motionLayout, activity, manufacturerDetailsResponse, 6)
                bla.addOnGlobalLayoutListener(layoutListener)

                motionLayout.setTransitionListener(PaymentActionListener(
                    activity, manufacturerDetailsResponse
                ))

                // Stored on the activity before it is registered, so the activity holds the very
                // instance that the view tree observer calls on scroll changes.
                activity.postCollapseListener = PaymentFlowState(activity, manufacturerDetailsResponse)

                motionLayout.getViewTreeObserver().addOnScrollChangedListener(activity.postCollapseListener)

                // Purchasability chooses between two setups: the buyable one with a full-opacity
                // cover and a presentation event, and the unavailable one with a disabled buy
                // button and the cover dimmed to 0.4 alpha.
                val isAvailable = DimensionUtils.isPurchasable(manufacturerDetailsResponse)
                val coverImage = activity.binding.coverImageMnu

                if (isAvailable) {
                    val subtitleRes: Int
                    // The three states that mean the item can no longer be bought share one
                    // drawable, while AVAILABLE and FEW_LEFT each get their own; any other state
                    // throws NoWhenBranchMatchedException.
                    when (manufacturerDetailsResponse.itemState) {
                        ItemState.SOLD_OUT, ItemState.SALES_ENDED, ItemState.INACTIVE_TODAY -> {
                            subtitleRes = 2131231438
                        }
                        ItemState.AVAILABLE -> {
                            subtitleRes = 2131231440
                        }
                        ItemState.FEW_LEFT -> {
                            subtitleRes = 2131231445
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                    ContextUtils.getDrawableCompat(activity, subtitleRes)

                    // Records on the view model that an available product was presented, and the
                    // tracking event below carries the item type as its only attribute.
                    activity.viewModel.availableProductPresented = true
                    coverImage.setAlpha(1.0f)

                    val itemType = manufacturerDetailsResponse.itemTypeForTrackingValue()

                    activity.viewModel.trackEvent(
                        AnalyticsEvent.CORE_AVAILABLE_PRODUCT_PRESENTED,
                        mapOf(kotlin.Pair(
                            AnalyticsAttribute.ITEM_TYPE, itemType
                        ))
                    )
                } else {
                    val buyButton = activity.binding.buyButton
                    // Replaces the button label with the no-longer-available text and disables the
                    // button, so the user cannot start a purchase.
                    buyButton.setText(activity.getString(R.string.generic_no_longer_available))
                    buyButton.setEnabled(false)
                    ViewExtensions.setOnClickAction(buyButton, DeepLinkNavigator(21))
                    val bottomNav = activity.binding.bottomNavMnu
                    // The bottom navigation and its shadow are forced visible, and
                    // GlobalLayoutAction receives the nav view and the binding for its next layout
                    // pass.
                    bottomNav.getViewTreeObserver()
                        .addOnGlobalLayoutListener(GlobalLayoutAction(3, bottomNav, activity.binding))
                    activity.binding.bottomNavShadowMnu.setVisibility(View.VISIBLE)
                    activity.binding.bottomNavLayoutMnu.setVisibility(View.VISIBLE)
                    coverImage.setAlpha(0.4f)
                }

                // The cover image is loaded in both the buyable and unavailable cases; only its
                // alpha set above differs.
                DimensionUtils.loadImage(
                    manufacturerDetailsResponse.information.coverPicture.currentUrl, coverImage
                )

                // The same computed item name fills both the toolbar title and the heading inside
                // the content.
                activity.binding.titleTv.setText(DimensionUtils.getItemName(activity, manufacturerDetailsResponse))
                activity.binding.detailsContent.itemNameTv.setText(DimensionUtils.getItemName(activity, manufacturerDetailsResponse))

                val information = manufacturerDetailsResponse.information.manufacturerInformation

                val numberOfItems = information?.productCount

                // productCount is nullable. When present it picks the plural form and also fills
                // the format argument, so 1 and 3 can use different quantity strings. When absent
                // the text is cleared rather than left over from an earlier load.
                if (numberOfItems != null) {
                    val numberOfItemsInt = numberOfItems.toInt()
                    activity.binding.detailsContent.productCountTv.setText(
                        activity.binding.detailsContent.root.getResources().getQuantityString(
                            R.plurals.generic_fora, numberOfItemsInt, numberOfItemsInt
                        )
                    )
                } else {
                    activity.binding.detailsContent.productCountTv.setText("")
                }

                val displayValue = manufacturerDetailsResponse.information.displayValue

                activity.binding.detailsContent.valueTv.setText(formatPrice(displayValue, 1))
                // ORing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and adds
                // the strike-through, so the value shows crossed out.
                activity.binding.detailsContent.valueTv.setPaintFlags(activity.binding.detailsContent.valueTv.getPaintFlags().or(Paint.STRIKE_THRU_TEXT_FLAG))

                val estimatedDelivery = information?.estimatedDelivery

                val format = activity.getResources().getString(R.string.restaurant_info_delivery_estimated)

                // Without an estimated delivery the line becomes empty instead of showing the
                // format string with no argument.
                val formatted = if (estimatedDelivery != null) String.format(format, estimatedDelivery) else ""

                activity.binding.detailsContent.estimatedDeliveryTv.setText(formatted)

                val priceAndValueLayout = activity.binding.detailsContent.thirdLineLayout
                val bujuProLayout = activity.binding.detailsContent.preDiscountLayout
                val freeDeliveryText = activity.binding.detailsContent.freeDeliveryTv
                val parcelImage = activity.binding.detailsContent.parcelIv
                val priceWithoutStrikethroughText = activity.binding.detailsContent.priceTvFreeDelivery
                val priceText = activity.binding.detailsContent.priceTvNormal
                val priceBeforeDiscount = information?.priceBeforeDiscount

                // A pre-discount price switches to the discounted layout: the plain price hides,
                // the free-delivery price text shows the current price, and the pre-discount price
                // appears struck through. Free delivery additionally reveals the parcel icon and
                // its label.
                if (information != null && priceBeforeDiscount != null) {
                    if (information.isFreeDelivery) {
                        parcelImage.setVisibility(View.VISIBLE)
                        freeDeliveryText.setVisibility(View.VISIBLE)
                    }

                    priceText.setVisibility(View.GONE)
                    bujuProLayout.setVisibility(View.VISIBLE)
                    priceAndValueLayout.setVisibility(View.VISIBLE)
                    priceWithoutStrikethroughText.setVisibility(View.VISIBLE)
                    priceWithoutStrikethroughText.setText(formatPrice(manufacturerDetailsResponse.information.displayPrice, 1))
                    val formattedPrice = formatPrice(priceBeforeDiscount, 1)

                    activity.binding.detailsContent.preDiscountPriceTv.setText(formattedPrice)
                    activity.binding.detailsContent.preDiscountPriceTv.setPaintFlags(activity.binding.detailsContent.preDiscountPriceTv.getPaintFlags().or(Paint.STRIKE_THRU_TEXT_FLAG))
                } else {
                    // Without a pre-discount price, free delivery still shows the parcel row with
                    // the price, and otherwise the whole third line hides. In both cases the
                    // normal price text shows the display price and the pre-discount layout hides.
                    if (information != null && information.isFreeDelivery) {
                        parcelImage.setVisibility(View.VISIBLE)
                        freeDeliveryText.setVisibility(View.VISIBLE)
                        priceWithoutStrikethroughText.setText(formatPrice(manufacturerDetailsResponse.information.displayPrice, 1))
                    } else {
                        priceAndValueLayout.setVisibility(View.GONE)
                    }

                    priceText.setText(formatPrice(manufacturerDetailsResponse.information.displayPrice, 1))
                    priceText.setVisibility(View.VISIBLE)
                    bujuProLayout.setVisibility(View.GONE)
                }

                // True only when the information block and its pre-discount price both exist.
                // Together with the diet categories it decides the tag text and the two flags
                // declared below.
                val priceBeforeDifference = information?.priceBeforeDiscount != null
                // whether the tag shows the "no price" text, and whether the whole tag layout is hidden
                var needToDietText = false
                var finalIfDiscountIsHere = false

                // With diet categories, vegan wins over vegetarian; a list with neither shows the
                // no-price text when a pre-discount price exists, and otherwise hides the diet
                // container. With no categories, the container hides without a pre-discount price
                // and shows the no-price text with one.
                if (!manufacturerDetailsResponse.information.dietCategories.isEmpty()) {
                    activity.binding.detailsContent.dietContainer.setVisibility(View.VISIBLE)

                    if (manufacturerDetailsResponse.information.dietCategories
                            .contains(ManufacturerItemInformation.DietCategory.VEGAN.toString())
                    ) {
                        activity.binding.detailsContent.dietTv.setText(
                            activity.binding.detailsContent.root.getContext().getString(
                                R.string.detail_page_food_vegan
                            )
                        )
                        // Only the vegan case reveals the second leaf icon; the vegetarian case
                        // leaves both leaf views as they are.
                        activity.binding.detailsContent.tagLeaf2.setVisibility(View.VISIBLE)
                        needToDietText = false
                    } else if (manufacturerDetailsResponse.information.dietCategories
                            .contains(ManufacturerItemInformation.DietCategory.VEGETARIAN.toString())
                    ) {
                        activity.binding.detailsContent.dietTv.setText(
                            activity.binding.detailsContent.root.getContext().getString(
                                R.string.detail_page_food_vegetarian
                            )
                        )
                        needToDietText = false
                    } else if (priceBeforeDifference) {
                        activity.binding.detailsContent.tagLeaf1.setVisibility(View.GONE)
                        activity.binding.detailsContent.dietTv.setText(activity.binding.detailsContent.root.getContext().getString(R.string.restaurant_info_no_price))
                        needToDietText = true
                    } else {
                        activity.binding.detailsContent.dietContainerMnu.setVisibility(View.GONE)
                        needToDietText = false
                    }

                    // A non-empty diet list always leaves finalIfDiscountIsHere false, so the tag
                    // layout is never hidden further down in that case.
                    finalIfDiscountIsHere = false
                } else if (!priceBeforeDifference) {
                    activity.binding.detailsContent.dietContainerMnu.setVisibility(View.GONE)
                    needToDietText = false
                    // The only path that sets this flag: no diet categories and no pre-discount
                    // price. It lets the tag layout hide later when no sold-today count exists
                    // either.
                    finalIfDiscountIsHere = true
                } else {
                    activity.binding.detailsContent.dietContainer.setVisibility(View.VISIBLE)
                    activity.binding.detailsContent.tagLeaf1.setVisibility(View.GONE)
                    activity.binding.detailsContent.dietTv.setText(activity.binding.detailsContent.root.getContext().getString(R.string.restaurant_info_no_price))
                    needToDietText = true
                    finalIfDiscountIsHere = false
                }

                // The three unavailable states take priority over every diet and price case,
                // always showing the red banner with the no-longer-available text.
                if (manufacturerDetailsResponse.itemState == ItemState.INACTIVE_TODAY ||
                    manufacturerDetailsResponse.itemState == ItemState.SALES_ENDED ||
                    manufacturerDetailsResponse.itemState == ItemState.SOLD_OUT
                ) {
                    activity.binding.detailsContent.tagTv.setBackground(ContextUtils.getDrawableCompat(activity.binding.detailsContent.root.getContext(), R.drawable.ic_red_banner))
                    activity.binding.detailsContent.tagTv.setText(activity.getString(R.string.generic_no_longer_available))
                } else if (needToDietText || !priceBeforeDifference) {
                    val bannerDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_red_banner)

                    if (bannerDrawable != null) {
                        // mutate gives this drawable its own state, so the tint does not spread to
                        // other drawables loaded from the same resource.
                        val mutate = bannerDrawable.mutate()
                        if (mutate != null) {
                            val color = ContextCompat.getColor(activity, R.color.red)
                            mutate.setTint(color)
                        }
                    }

                    activity.binding.detailsContent.tagTv.setBackground(bannerDrawable)

                    val itemsSoldToday = information?.itemsSoldToday

                    if (itemsSoldToday != null) {
                        val itemsSoldTodayText = String.format(
                            activity.binding.detailsContent.root.getContext().getString(R.string.restaurant_info_today_offered),
                            itemsSoldToday.toInt().toString() + "+"
                        )

                        activity.binding.detailsContent.tagTv.setText(itemsSoldTodayText)
                    } else {
                        // With no sold-today count the row hides, and when neither diet categories
                        // nor a pre-discount price exist the whole tag layout hides too.
                        activity.binding.detailsContent.soldTodayLayout.setVisibility(View.GONE)

                        if (finalIfDiscountIsHere) {
                            activity.binding.detailsContent.tagLayout.setVisibility(View.GONE)
                        }
                    }
                } else {
                    // Only reachable for a vegan or vegetarian item that has a pre-discount price,
                    // because every other combination sets needToDietText or lacks that price. Its
                    // banner is tinted deep teal instead of red.
                    val drawable = ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_red_banner
                    )

                    if (drawable != null) {
                        val mutable = drawable.mutate()

                        if (mutable != null) {
                            val color = ContextCompat.getColor(activity, R.color.deep_teal)
                            mutable.setTint(color)
                        }
                    }

                    activity.binding.detailsContent.tagTv.setBackground(drawable)
                    activity.binding.detailsContent.tagTv.setText(activity.getString(R.string.restaurant_info_no_price))
                }

                val manufacturerName = activity.binding.detailsContent.tvBrandName
                val brandImage = activity.binding.ivBrandLogo
                val brand = information?.brand

                // The logo and the taller header padding apply only when brand, logo and URL all
                // exist, while the brand name shows whenever a brand exists. The 52 and 48 go
                // through dpToPx, so they are dp values converted to pixels.
                if (brand != null) {
                    val brandLogo = brand.brandLogo
                    if (brandLogo != null) {
                        val brandImageUrl = brandLogo.currentUrl
                        if (brandImageUrl != null) {
                            brandImage.setVisibility(View.VISIBLE)
                            DimensionUtils.loadImageWithPlaceholder(brandImageUrl, brandImage, R.drawable.ic_brand_placeholder)
                            val paddingTop = DimensionUtils.dpToPx(52)
                            val paddingBottom = DimensionUtils.dpToPx(48)

                            activity.binding.headerLayout.setPadding(0, paddingTop, 0, paddingBottom)
                        }
                    }

                    manufacturerName.setVisibility(View.VISIBLE)
                    manufacturerName.setText(brand.brandName)
                } else {
                    // Without a brand both the logo and the name hide, so no empty header elements
                    // remain.
                    brandImage.setVisibility(View.GONE)
                    manufacturerName.setVisibility(View.GONE)
                }

                val manufacturerStoreDescription = activity.binding.detailsContent.descriptionTv
                var description = manufacturerDetailsResponse.information.description

                // A null description becomes an empty string, so setOriginalText always receives
                // text.
                if (description == null) {
                    description = ""
                }

                manufacturerStoreDescription.setOriginalText(description)

                // The callback gets the activity, the item and the description view, and the view
                // calls it when the text is expanded.
                val lessText = DescriptionExpandCallback(activity, manufacturerDetailsResponse, manufacturerStoreDescription)

                manufacturerStoreDescription.setExpandActivatedCallback(lessText)

                val faqList = information?.faqList

                // Each FAQ entry inflates a fresh binding, appends it to activity.itemHolders and
                // then reads it back by the loop index. This requires itemHolders to be empty when
                // the loop starts, or get(index) returns an older holder instead of the new one.
                if (faqList != null && !faqList.isEmpty()) {
                    faqList.forEachIndexed { index, itemDetailsFaqItem ->
                        val faqHolder = activity.itemHolders
                        val inflater = activity.getLayoutInflater()
                        val binder: FaqItemBinding = DataBindingUtil.inflate(inflater, 2131558735, null, false, null)
                        faqHolder.add(binder)

                        // Only the last entry hides its divider; with three entries just index 2
                        // loses it.
                        if (index == faqList.size - 1) {
                            activity.itemHolders.get(index).divider.setVisibility(View.GONE)
                        }

                        activity.itemHolders.get(index).questionTv.setText(itemDetailsFaqItem.question)
                        // The question row's click action receives the entry's index and data, so
                        // CheckoutHelper can act on that specific holder.
                        ViewExtensions.setOnClickAction(activity.itemHolders.get(index).questionLayout, CheckoutHelper(
                            index, 0, itemDetailsFaqItem, activity
                        ))
                        // Styling by index runs before the root is added, so the holder is already
                        // styled when it is attached to the container.
                        activity.styleItemHolder(index)
                        activity.binding.detailsContent.faqContainer.addView(activity.itemHolders.get(index).root)
                    }
                } else {
                    // A missing or empty FAQ list hides the section title as well, leaving no
                    // heading without entries.
                    activity.binding.detailsContent.faqTitleTv.setVisibility(View.GONE)
                }

                // A second purchasability check adds a bottom navigation layout listener only for
                // items that can be bought.
                if (DimensionUtils.isPurchasable(manufacturerDetailsResponse)) {
                    activity.binding.bottomNavMnu.getViewTreeObserver()
                        .addOnGlobalLayoutListener(ItemViewLayoutListener(activity.binding.bottomNavMnu, activity.binding, activity, 5))
                }

                // The impression carries the deep link id, and one impression is logged each time
                // this branch renders an item.
                val deeplinkId = activity.viewModel.getDeeplinkId()

                val impressionEvent = activity.viewModel.impressionHelper.createImpression(
                    manufacturerDetailsResponse, ImpressionSource.DETAIL, deeplinkId = deeplinkId
                )

                activity.viewModel.eventRepository.logImpression(impressionEvent)
            }
            3 -> { // spinner visibility
                // A null value is ignored, leaving the loading view in its current state.
                val isLoading = p1 as Boolean?
                if (isLoading != null) {
                    if (isLoading) {
                        activity.binding.loadingView.setVisibility(View.VISIBLE)
                    } else {
                        activity.binding.loadingView.setVisibility(View.GONE)
                    }
                }
            }
            else -> { // finish
                // A null result is ignored. False first shows an error toast, yet the screen still
                // closes. An activity already finishing is left alone; as the task root it shows a
                // non-cancelable alert instead of finishing, otherwise it finishes.
                val success = p1 as Boolean?
                if (success != null) {
                    if (!success) {
                        Toast.makeText(activity, activity.getString(R.string.generic_report_error), Toast.LENGTH_SHORT).show()
                    }
                    if (!activity.isFinishing) {
                        if (activity.isTaskRoot) {
                            val alert = AlertBuilder(activity)
                            alert.cancelable = false
                            alert.show()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
