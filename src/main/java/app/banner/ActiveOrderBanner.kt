/*
 * Shows the main screen's alert banner and the tooltip above it for orders ready for pickup.
 * showBanner takes the passed orders or the constructor's list. For a SeltaRia order it fills the
 * banner itself and reveals it after a delay; otherwise it lets showTooltip set the title, first
 * logo and tooltip, then adds the subtitle and any second logo. isPending is state shared by the
 * methods: it gates both tooltip kinds in showTooltip, and only markDismissed clears it.
 */
package app.banner

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import app.binding.MainActivityBinding
import app.common.AnimationEndListener
import app.common.DateUtils2
import app.common.DimensionUtils
import app.flags.FeatureFlags
import app.common.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Banner for displaying currently active order(s).
 */
class ActiveOrderBanner(
  val receiptsReadyForPickup: List<Order>,
  val pickupMode: PickupMode?,
) : BannerController() {

  override val type = BannerType.ActiveOrderBannerAndPopup

  override val isPersistent = true

  /**
   * Starts true when a pickup mode is given or the order tooltip flag is still unset; the private
   * setter leaves markDismissed as the only writer.
   */
  override var isPending: Boolean =
    pickupMode != null || !FeatureFlags.hasShownOrderTooltip()
      private set

  /**
   * Fills and reveals the alert banner for the first order, or for the first two when there are
   * several. The order list must not be empty, and the first order must have a pickup interval
   * with both start and end, or the indexing and !! calls below throw.
   */
  fun showBanner(
    mainViewBinding: MainActivityBinding,
    showTooltip: Boolean,
    bannerAnimationDelay: Int,
    buttonClickListener: Function1<View, Unit>,
    ordersToShow: List<Order>?
  ) {
    val context = mainViewBinding.root.context

    // A null ordersToShow falls back to the constructor's list.
    val _orders = ordersToShow ?: receiptsReadyForPickup
    val firstOrder = _orders[0]
    val oneOrder = _orders.size == 1
    val isManufacturerOrder = firstOrder.orderType === OrderType.MANUFACTURER
    val isCharityOrder = firstOrder.orderType === OrderType.CHARITY
    val isSeltaRia = firstOrder.isSeltaRia

    val intervalStart = firstOrder.pickupInterval?.intervalStart!!
    val intervalEnd = firstOrder.pickupInterval!!.intervalEnd!!

    // Seconds from now until pickup starts; this is negative once the start has passed. For a
    // start 45 minutes away it is 2700, and 2700 - 1800 = 900 > 0 gives true; at 20 minutes it is
    // 1200 - 1800 < 0, which gives false.
    val secToCollection =
      TimeUnit.MILLISECONDS.toSeconds(DateUtils2.toMillis(firstOrder.pickupInterval?.intervalStart!!) - DateUtils2.nowMillis())

    // The collection time subtitle is only shown while the collection is more than 30 mins away
    val showCollectionIn30Mins =
      secToCollection - TimeUnit.MINUTES.toSeconds(30) > 0

    val size = _orders.size

    val alertBanner = mainViewBinding.alertBanner
    alertBanner.setSeltaRiaVisibility(isSeltaRia)
    // This path never calls showTooltip, so it shows no tooltip and posts no CheckoutCallbacks.
    if (isSeltaRia) {
      val order = _orders[0]

      ViewExtensions.setClickListener(mainViewBinding.alertBanner, buttonClickListener)

      // populate alert with orders
      mainViewBinding.alertBanner.binding.apply {
        seltaRiaBadge.visibility = View.GONE
        title.visibility = View.GONE
        seltaRiaTitle.run {
          visibility = View.VISIBLE
          setText(R.string.ottMobSeltaRiaBannerTitle)
        }
        val imageUrl =
          order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl
        standardLogo.visibility = View.GONE
        standardSubtitle.visibility = View.GONE
        storeLogo.root.visibility = View.VISIBLE
        DimensionUtils.loadImage(imageUrl, storeLogo.ivStoreLogo)

        alertBanner.showSecondLogo(false)

        // The count excludes the order whose logo is shown, so 3 orders display 2.
        if (_orders.size > 1) {
          val ordersSize = _orders.size - 1
          countPlaceholder.visibility = View.GONE
          countText.visibility = View.VISIBLE
          countText.text =
            alertBanner.context.resources.getString(R.string.ottOrderInOrder, ordersSize)
        } else {
          countText.visibility = View.GONE
        }
        // After the delay the banner becomes visible, shifted up by one double_margin_inset.
        Handler(Looper.getMainLooper())
          .postDelayed({
            mainViewBinding.alertBanner.run {
              visibility = View.VISIBLE
              translationY = resources.getDimension(R.dimen.double_margin_inset) * -1
            }
          }, bannerAnimationDelay.toLong())
      }
    } else {
      with(mainViewBinding.root) {
        when {
          oneOrder -> {
            val imageUrl = if (isManufacturerOrder) {
              firstOrder.itemCoverImage?.currentUrl
                ?: firstOrder.itemLogo?.currentUrl
                ?: firstOrder.storeLogo?.currentUrl
            } else {
              firstOrder.itemLogo?.currentUrl
                ?: firstOrder.storeLogo?.currentUrl
            }
            // showTooltip sets the banner title, the first logo and the click listener;
            // isCharityOrder is passed in as its isDescription flag.
            showTooltip(
              mainViewBinding,
              showTooltip,
              isManufacturerOrder,
              pickupMode,
              size,
              imageUrl,
              isCharityOrder,
              bannerAnimationDelay,
              buttonClickListener
            )

            alertBanner.showSecondLogo(false)

            // Manufacturer orders get a fixed plural subtitle instead of a time-based one.
            if (isManufacturerOrder) {
              val title = context.resources.getQuantityString(R.plurals.youHaveACollectionBooking, size)
              alertBanner.binding.title.text = title

              val subTitleStr = context.resources.getQuantityString(R.plurals.readyForCollection, size)
              alertBanner.setSubtitle(subTitleStr)
            } else {
              if (showCollectionIn30Mins) {
                val time = DateUtils2.formatDate(context, intervalStart)

                // Tomorrow is checked before today; any other start date gets the date-plus-time
                // text.
                var subTitleStr = when {
                  DateUtils2.isTomorrow(intervalStart) -> {
                    context.getString(
                      R.string.subtitleCollectTomorrow,
                      DateUtils2.formatTime(context, intervalStart),
                    )
                  }
                  DateUtils2.isToday(intervalStart) -> {
                    context.getString(
                      R.string.subtitleCollectSoon,
                      DateUtils2.formatTime(context, intervalStart),
                    )
                  }
                  else -> {
                    context.getString(
                      R.string.subtitleCollectOnDate,
                      time,
                      DateUtils2.formatTime(context, intervalStart)
                    )
                  }
                }

                alertBanner.setSubtitle(subTitleStr)
              } else {
                // Within 30 minutes of the start, or after it, the subtitle names the interval end
                // instead; any end that is not today uses the tomorrow text.
                val subTitleStr = context.getString(
                  if (DateUtils2.isToday(intervalEnd)) R.string.subtitleCollectIntervalToday else R.string.subtitleCollectIntervalTomorrow,
                  DateUtils2.formatTime(context, intervalEnd)
                )
                alertBanner.setSubtitle(subTitleStr)
              }
            }
          }
          else -> {
            // The second logo is read from the second of the orders being shown.
            val secondOrder = _orders[1]

            // With two or more orders, the first logo follows the same fallback as the
            // single-order case: cover image, then item logo, then store logo for manufacturer
            // orders; otherwise item logo, then store logo.
            var imageUrl: String? = null

            if (firstOrder.orderType == OrderType.MANUFACTURER) {
              imageUrl = firstOrder.itemCoverImage?.currentUrl
                ?: firstOrder.itemLogo?.currentUrl
                ?: firstOrder.storeLogo?.currentUrl
            } else {
              imageUrl =
                (if (firstOrder.itemLogo != null) firstOrder.itemLogo!!.currentUrl else null) ?: if (firstOrder.storeLogo != null) firstOrder.storeLogo!!.currentUrl else null
            }
            // false is passed for isManufacturerOrder, so the title always uses the many-stores
            // plural here.
            showTooltip(
              mainViewBinding,
              showTooltip,
              false,
              pickupMode,
              size,
              imageUrl,
              isCharityOrder,
              bannerAnimationDelay,
              buttonClickListener
            )
            val subTitleStr = context.resources.getQuantityString(R.plurals.readyForCollection, size)
            alertBanner.setSubtitle(subTitleStr)

            alertBanner.showSecondLogo(true)

            // The second logo follows the first order's type
            if (isManufacturerOrder) {
              imageUrl = secondOrder.itemCoverImage?.currentUrl
                ?: secondOrder.itemLogo?.currentUrl
                ?: secondOrder.storeLogo?.currentUrl
            } else {
              imageUrl =
                (if (secondOrder.itemLogo != null) secondOrder.itemLogo!!.currentUrl else null) ?: if (secondOrder.storeLogo != null) secondOrder.storeLogo!!.currentUrl else null
            }
            // false puts this image in the second logo slot, while showTooltip put the first
            // order's image in the primary slot.
            alertBanner.setLogo(imageUrl, false)
          }
        }
      }
    }
  }

  /**
   * Hides only the banner; the tooltip is left as it is.
   */
  override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
    mainViewBinding.alertBanner.visibility = View.GONE
  }

  override fun markDismissed() {
    isPending = false
  }

  /**
   * The tooltip container disappears at once, while the hiddenStores tooltip fades to transparent
   * over 300 ms and hideTooltip runs when the fade ends.
   */
  override fun dismissPopup(mainViewBinding: MainActivityBinding) {
    mainViewBinding.tooltipContainer.visibility = View.GONE

    val alpha = 0.0f

    val duration = 300L
    val itemIcon = mainViewBinding.hiddenStores.tooltip
    itemIcon.clearAnimation()
    itemIcon.animate()
      .alpha(alpha)
      .setDuration(duration)
      .setInterpolator(AccelerateInterpolator())
      .setListener(AnimationEndListener(onAnimationEnd = {
        mainViewBinding.hideTooltip()
      }))
      .start()
  }

  /**
   * Sets the banner title, first logo and click listener. It then shows either a pickup tooltip,
   * or a many-stores tooltip that hides the icons and body text. Finally it posts
   * CheckoutCallbacks after the banner delay.
   */
  fun showTooltip(
    mainViewBinding: MainActivityBinding,
    showTooltip: Boolean,
    isManufacturerOrder: Boolean,
    pickupMode: PickupMode?,
    size: Int,
    imageUrl: String?,
    isDescription: Boolean,
    bannerAnimationDelay: Int,
    buttonClickListener: Function1<View, Unit>,
  ) {
    val tooltip = mainViewBinding.hiddenStores

    val showPickupTooltip = showTooltip && pickupMode != null && isPending
    // A mutable box, so CheckoutCallbacks receives the same instance rather than a copied boolean.
    val atLeastOneHidden = Ref.BooleanRef()

    // The many-stores tooltip needs no pickup tooltip, the order tooltip flag unset, isPending,
    // and a first order that is not a manufacturer one. It reads the constructor's list even when
    // showBanner was given other orders.
    atLeastOneHidden.element =
      !showPickupTooltip && !FeatureFlags.hasShownOrderTooltip() && isPending && receiptsReadyForPickup[0].orderType != OrderType.MANUFACTURER

    // With two or more receipts, the second must also not be a manufacturer order.
    if (receiptsReadyForPickup.size > 1) {
      atLeastOneHidden.element =
        atLeastOneHidden.element && (receiptsReadyForPickup[1].orderType != OrderType.MANUFACTURER)
    }

    val title: String = if (isManufacturerOrder) mainViewBinding.root.context.resources.getQuantityString(
      R.plurals.youHaveACollectionBooking,
      size
    )
    else mainViewBinding.root.context.resources.getQuantityString(
      R.plurals.youHaveACollectionTodayManyStores,
      size
    )
    // Parcel
    if (showPickupTooltip && pickupMode == PickupMode.Parcel) {
      // Parcel texts are set here; the non-parcel branch further down leaves them untouched.
      tooltip.tvTopText.setText(R.string.parcelBagQuestion_Heading)
      tooltip.tooltipText.setText(R.string.parcelBagQuestion_Description)
      tooltip.hint.visibility = View.VISIBLE
      tooltip.helpIcon.visibility = View.VISIBLE
    }

    val alertBanner = mainViewBinding.alertBanner
    ViewExtensions.setClickListener(alertBanner, buttonClickListener)
    alertBanner.binding.title.text = title
    alertBanner.setLogo(imageUrl, true)

    // The tooltip stays hidden when tooltips are suppressed for this context, when neither tooltip
    // kind applies, or when the tooltip container is already showing.
    if (DimensionUtils.shouldHideTooltips(mainViewBinding.root.context) || (!(showPickupTooltip || atLeastOneHidden.element)) || (mainViewBinding.tooltipContainer.visibility == View.VISIBLE)) {
      tooltip.tooltip.visibility = View.GONE
    } else {
      tooltip.tooltip.setOnClickListener {
        dismissPopup(mainViewBinding)
      }

      tooltip.closeButton.setOnClickListener {
        dismissPopup(mainViewBinding)
      }

      // Shifts the scroll view and arrow up by 32 dp.
      val translationYOffset = -DimensionUtils.dpToPx(32).toFloat()
      tooltip.scrollView.translationY = translationYOffset
      tooltip.arrow.translationY = translationYOffset

      // The many-stores tooltip shows only its title and top text.
      val visibility = if (atLeastOneHidden.element) View.GONE else View.VISIBLE

      tooltip.tooltipText.visibility = visibility
      tooltip.icon.visibility = visibility
      tooltip.ivTopIcon.visibility = visibility

      if (atLeastOneHidden.element) {
        tooltip.apply {
          this.title.text =
            root.context.resources.getQuantityString(R.plurals.collectXoutOfY, size)
          tvTopText.text =
            root.context.resources.getQuantityString(R.plurals.todayManyStores, size)
        }
      } else {
        // Parcel mode keeps the texts set above; other modes get the standard texts, with the top
        // icon and text hidden for charity orders.
        if (pickupMode != PickupMode.Parcel) {
          tooltip.title.setText(R.string.collectToday)
          tooltip.tvTopText.setText(R.string.bagDescription)
          ViewExtensions.setVisible(tooltip.ivTopIcon, !isDescription)
          ViewExtensions.setVisible(tooltip.tvTopText, !isDescription)
          tooltip.tooltipText.setText(
            if (isDescription) R.string.youMayBeOfferedCharityBag else R.string.youMayBeOfferedSurpriseBag)
        }
      }

      (tooltip.tvTopText as TextView).gravity =
        if (atLeastOneHidden.element) Gravity.CENTER else Gravity.START

      // It is made visible at alpha 0, so it takes up space but shows nothing until its alpha is
      // raised.
      tooltip.tooltip.apply {
        alpha = 0.0f
        this.visibility = View.VISIBLE
      }

      tooltip.scrollView.visibility = View.VISIBLE
      tooltip.arrow.visibility = View.VISIBLE
    }

    // Posted whether or not a tooltip was made visible.
    Handler(Looper.getMainLooper())
      .postDelayed(CheckoutCallbacks(mainViewBinding, showPickupTooltip, atLeastOneHidden, this), bannerAnimationDelay.toLong())
  }
}
