/*
 * Shows the success screen after a purchase, in one of two layouts chosen by the "IS_CHARITY" flag
 * in the shared view model's state. Donation mode binds into donationBinding, shows a single
 * action button and posts a delayed task. Purchase mode binds into purchaseBinding, adds the
 * bought quantity to the stored user impact, may load other items from the merchant, and plays an
 * image pop animation. showShareScene later swaps in a share panel whose buttons come from
 * sharingService. showInstagramShareDialog lists Instagram share targets and uses this fragment as
 * the dialog's cancel listener, which makes the share buttons clickable again. callbackManager and
 * sharingService are handed to shareViewModel and are taken back in onDestroy.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Scene
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import javax.inject.Inject
import binding.DonationSuccessBinding
import binding.PurchaseBinding
import binding.PurchaseContentBinding
import bindingutil.BindingRegistry
import com.facebook.internal.CallbackManagerImpl as CallbackManager
import app.resources.DrawableResources
import app.country.CancellableDialog
import app.country.LoadingController
import app.common.ViewExtensions
import factories.LazyFactory
import pricing.PriceFormatter
import app.purchase.success.LibraryHandler
import extensions.observeEvent
import purchasesuccess.PurchaseSuccessBase
import app.purchase.success.PurchaseSuccessCallback
import app.purchase.success.PurchaseSuccessObserver
import app.purchase.success.PurchaseSuccessTask
import app.purchase.success.PurchaseSuccessTransition
import app.purchase.success.ShareButtonClickListener
import purchaseflow.ArchiveHandler
import W7.InstagramButtonInfo
import W7.SharePanelBuilder
import storage.UserImpactStore
import app.common.AdapterCallback
import app.common.DimensionUtils
import bindingutil.ViewBindings

/**
 * Besides being the success screen, the fragment is the cancel listener of the Instagram chooser
 * created in showInstagramShareDialog.
 */
class PurchaseSuccessFragment:
    PurchaseSuccessBase(),
    DialogInterface.OnCancelListener {

    companion object {

        /**
         * Used when the state has no "QUANTITY", so the stored bag count then grows by zero.
         */
        const val DEFAULT_QUANTITY = 0

        const val TAG = "PurchaseSuccessFragment"

        @JvmStatic
        fun showDoneButton(fragment: PurchaseSuccessFragment) {

            val binding = fragment.purchaseBinding!!

            val button = (binding.container as FrameLayout).findViewById<Button>(R.id.closeButton)

            button.animate().alpha(1f).setDuration(300)

            ViewExtensions.onClick(button, PurchaseSuccessCallback(fragment, 5))
        }

    }

    /**
     * Scoped to this fragment, unlike viewModel below, which is shared with the host activity.
     */
    private val shareViewModel: LibraryHandler by viewModels()

    private val viewModel: ArchiveHandler by activityViewModels()

    /**
     * Created on first access through LazyFactory. onResume reads it, so it exists from the first
     * resume onwards.
     */
    private val loadingController = lazy(LazyFactory(this, 26))

    /** The same loading overlay, as the share callbacks show and hide it. */
    val impactLoader: Lazy<LoadingController> = lazy { loadingController.value as LoadingController }

    /**
     * Set only in the purchase branch of onCreateView; showShareScene and showDoneButton
     * dereference it with !!.
     */
    var purchaseBinding: PurchaseBinding? = null

    var donationBinding: DonationSuccessBinding? = null

    @Inject
    lateinit var sharingService: SharePanelBuilder

    /**
     * Must be assigned before onActivityResult forwards to it. Only the purchase branch of
     * onViewCreated assigns it.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * End scale on the X axis of the image pop: 1.8 by default and 1.4 for gifts. The Y axis
     * always ends at 1.8.
     */
    var imageScale: Float = 1.8f

    /**
     * Every share button built in showShareScene is collected here so onCancel can make all of
     * them clickable again.
     */
    val shareButtons: ArrayList<Button> = arrayListOf()

    var isShareReady = false

    /**
     * Read with safe calls in showShareScene and styleCoverImage, so a null item just leaves the
     * name, cover and prices unset.
     */
    var itemInfo: BaseItemMnuV2? = null

    @JvmName("shareHandler")
    fun getShareViewModel(): LibraryHandler = shareViewModel

    fun getPurchaseViewModel(): ArchiveHandler = viewModel

    /** Shows the recommended item's cover in [view]. */
    fun styleCoverImage(view: ImageView) = DimensionUtils.loadCoverImage(itemInfo?.coverPicture?.currentUrl, view)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Forwards activity results so share flows driven through callbackManager get their
        // outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel(dialogInterface: DialogInterface?) {

        shareButtons.forEach { button ->

            button.isClickable = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        DimensionUtils.setStatusBarColor(requireActivity().window, requireActivity(), R.color.light_background, true)

        // The cast to Boolean? compared with true treats a missing flag the same as false, which
        // selects purchase mode.
        if(viewModel.state.get("IS_CHARITY") as Boolean?==true) {

            val view = layoutInflater.inflate(2131558836, null, false)

            // bind the views by hand and report the first one that is missing
            var missingId = 2131361922
            val animationView = ViewBindings.findChildViewById(2131361922, view) as LottieAnimationView?
            if (animationView != null) {
                missingId = 2131362043
                val closeButton = ViewBindings.findChildViewById(2131362043, view) as Button?
                if (closeButton != null) {
                    missingId = 2131362048
                    val actionButton = ViewBindings.findChildViewById(2131362048, view) as Button?
                    if (actionButton != null) {
                        missingId = 2131362398
                        val descriptionText = ViewBindings.findChildViewById(2131362398, view) as TextView?
                        if (descriptionText != null) {
                            missingId = 2131362760
                            val image = ViewBindings.findChildViewById(2131362760, view) as ImageView?
                            if (image != null) {
                                val rootLayout = view as ConstraintLayout
                                missingId = 2131363469
                                val buttonsLayout = ViewBindings.findChildViewById(2131363469, view) as LinearLayout?
                                if (buttonsLayout != null) {
                                    missingId = 2131363732
                                    val titleText = ViewBindings.findChildViewById(2131363732, view) as TextView?
                                    if (titleText != null) {
                                        missingId = 2131363859
                                        val infoText = ViewBindings.findChildViewById(2131363859, view) as TextView?
                                        if (infoText != null) {
                                            // The same ConstraintLayout fills both the root slot
                                            // and a child slot of the binding.
                                            donationBinding = DonationSuccessBinding(rootLayout, animationView, closeButton, actionButton,
                                                descriptionText, image, rootLayout, buttonsLayout, titleText, infoText, 3)
                                            // Returns the root directly; donationBinding is
                                            // already set for onViewCreated.
                                            return rootLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when some lookup returned null; missingId names the first missing view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Purchase mode looks up only one child and binds that whole nested content subtree as a
        // unit.
        val view = layoutInflater.inflate(2131558832, null, false)

        val rootLayout = view as FrameLayout

        val contentView = ViewBindings.findChildViewById(2131363421, view)

        if (contentView == null) {

            val resourceName = view.resources.getResourceName(2131363421)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val content = BindingRegistry.mapper.b(contentView, 2131558833) as PurchaseContentBinding

        // rootLayout is passed twice; showShareScene later uses it as the scene root for the share
        // panel.
        purchaseBinding = PurchaseBinding(rootLayout, rootLayout, content, 5)

        return rootLayout
    }
    override fun onDestroy() {
        super.onDestroy()

        // Drops the references this fragment put into shareViewModel, because a ViewModel can
        // outlive the fragment instance across configuration changes.
        shareViewModel.sharingService = null

        shareViewModel.callbackManager = null
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Only donationBinding is cleared here.
        donationBinding = null
    }

    override fun onResume() {

        super.onResume()

        (loadingController.value as LoadingController).resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Same flag test as in onCreateView, so the binding set there is the one dereferenced
        // here.
        if(viewModel.state.get("IS_CHARITY") as Boolean?==true) {

            (donationBinding!!.infoText as TextView).visibility = View.INVISIBLE

            (donationBinding!!.buttonsLayout as LinearLayout).visibility = View.INVISIBLE

            (donationBinding!!.closeButton as Button).visibility = View.INVISIBLE

            // In donation mode the info text, buttons row and close button are hidden, and this
            // action button is the only control left visible.
            val actionButton = donationBinding!!.actionButton as Button

            actionButton.visibility = View.VISIBLE

            actionButton.text = requireContext().getString(R.string.donation_success_button)

            ViewExtensions.onClick(actionButton, PurchaseSuccessCallback(this, 2))

            (donationBinding!!.titleText as TextView).text = requireContext().getString(R.string.donation_success_title)

            (donationBinding!!.descriptionText as TextView).text = requireContext().getString(R.string.donation_success_description)

            // Runs PurchaseSuccessTask on the main thread 500 ms after the view is created.
            Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessTask(this, 0), 500)

        } else {

            //to show or hide the "Other items from this merchant" section
            if (shareViewModel.repository.getSettings().showManufacturerItems) {

                // Casts the host to PostPurchaseActivity, which throws if the fragment sits in
                // another activity.
                with(requireActivity() as PostPurchaseActivity) {

                    // Loads merchant items only if the email is set, the phone is set or
                    // notifications are enabled, and the activity does not skip recommendations.
                    // For example, an email with no phone and notifications off means no load.
                    if (!DimensionUtils.isMissing(this.userManager.user.email) &&
                        (!DimensionUtils.isMissing(this.userManager.user.phoneNumber) ||
                            NotificationManagerCompat.from(this).areNotificationsEnabled()) && !this.shouldSkipRecommendations()
                    ) {

                        // Observed with viewLifecycleOwner, so delivery stops when this view is
                        // destroyed.
                        ViewExtensions.observe(shareViewModel.manufacturerItems, viewLifecycleOwner, PurchaseSuccessCallback(this@PurchaseSuccessFragment, 1))

                        // ITEM_ID is read as a nullable ItemId and passed through unchecked.
                        shareViewModel.loadManufacturerItems(viewModel.state.get("ITEM_ID") as ItemId?)
                    }
                }
            }

            // A new callback manager is made each time the view is created and replaces the one
            // held by shareViewModel.
            callbackManager = CallbackManager()

            shareViewModel.callbackManager = callbackManager

            // Both event streams are tied to the view lifecycle and are handled by
            // PurchaseSuccessObserver variants on this fragment.
            shareViewModel.shareEvent.observeEvent(viewLifecycleOwner, PurchaseSuccessObserver(this, 0))

            shareViewModel.resultEvent.observeEvent(viewLifecycleOwner, PurchaseSuccessObserver(this, 1))

            // Adds the bought quantity to the stored bag count on every purchase-mode
            // onViewCreated. For example, a stored 3 with QUANTITY 2 saves 5.
            val userImpactResponse = UserImpactStore.getUserImpact().apply {

                magicBagCount += viewModel.state.get("QUANTITY") as Int? ?: DEFAULT_QUANTITY
            }

            UserImpactStore.saveUserImpact(userImpactResponse)

            val binding = purchaseBinding!!

            if (viewModel.isGift()) {

                (binding.content as PurchaseContentBinding).title.text =

                    requireContext().getString(R.string.post_purchase_success_title_gift)

                applyGiftImage((binding.content as PurchaseContentBinding).image)

                // Gift mode uses a wider, shorter image, so the horizontal pop is reduced to keep
                // it in bounds.
                imageScale = 1.4f
            }

            (binding.content as PurchaseContentBinding).image.animate().alpha(1f).setDuration(200)

            // Pivot is the horizontal centre and the top edge, so the image grows downwards and to
            // both sides from its top middle.
            ScaleAnimation(1f, imageScale, 1f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f).apply {

                duration = 300

                // With fillAfter false the image returns to its unscaled size once the animation
                // ends.
                fillAfter = false

                // Animation events go to an AdapterCallback wrapping a PurchaseSuccessCallback on
                // this fragment.
                setAnimationListener(AdapterCallback(null, PurchaseSuccessCallback(this@PurchaseSuccessFragment, 0), 5))

                // Starts after 200 ms, when the alpha fade started above has just finished.
                Handler(Looper.getMainLooper()).postDelayed({ (binding.content as PurchaseContentBinding).image.startAnimation(this) }, 200)

            }
        }
    }

    /**
     * Needs purchaseBinding and sharingService. It builds the share panel, fills it from itemInfo
     * and transitions the purchase root to it as a Scene.
     */
    fun showShareScene() {

        val binding = purchaseBinding!!

        val sceneRoot = binding.rootLayout as FrameLayout

        val share = layoutInflater.inflate(R.layout.post_purchase_share, null)

        // Screens 700 dp tall or shorter get the tighter margins applied further down.
        val hasShortDeviceHeight = requireContext().resources.configuration.screenHeightDp <= 700

        val buttonsLayout = share.findViewById<LinearLayout>(R.id.buttonsLayout)

        sharingService.buttonSize = DimensionUtils.dpToPx(44)

        // Handing the service over here is what lets showInstagramShareDialog dereference it with
        // !!, so that dialog must come after this method.
        shareViewModel.sharingService = sharingService

        // Each option is cast to Button, added to the panel's row, remembered for onCancel and
        // given a share click listener.
        sharingService.buildShareOptions().forEach { button ->

            (button as Button).apply {

                buttonsLayout.addView(this)

                shareButtons.add(this)

                setOnClickListener(ShareButtonClickListener(this@PurchaseSuccessFragment, 0))
            }
        }

        val itemName = share.findViewById<TextView>(R.id.itemName)

        val coverImage = share.findViewById<ImageView>(R.id.coverImage)

        val originalPriceText = share.findViewById<TextView>(R.id.originalPriceText)

        val priceText = share.findViewById<TextView>(R.id.priceText)

        // Despite its name, this is the view with id closeButton; the view actually wired to close
        // is post_purchase_close_button below.
        val shopNowButton = share.findViewById<Button>(R.id.closeButton)

        val closeButton = share.findViewById<ConstraintLayout>(R.id.post_purchase_close_button)

        val shareOwner = share.findViewById<TextView>(R.id.shareTextView)

        val imageOwner = share.findViewById<ImageView>(R.id.imageOwner)

        itemName.text = itemInfo?.itemName

        itemInfo?.coverPicture?.currentUrl?.let {

            DimensionUtils.loadImage(it, coverImage)
        }

        // The struck-through original price shows only for a non-null value with non-zero minor
        // units. A null item or a value of 0 hides it.
        if(this.itemInfo?.itemValue != null && this.itemInfo?.itemValue?.minorUnits != 0) {

            originalPriceText.text = PriceFormatter.format(itemInfo?.itemValue, 1)

            originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        else {

            originalPriceText.visibility = View.GONE
        }

        priceText.text = PriceFormatter.format(itemInfo?.itemPrice, 1)

        if(this.viewModel.isGift()) {

            share.findViewById<TextView>(R.id.shareTextView).text = requireContext().getString(R.string.post_purchase_success_title_gift)

            applyGiftImage(share.findViewById(R.id.imageOwner))
        }

        shopNowButton.text = requireContext().getString(R.string.post_purchase_button_done)

        // The close click is attached to the ConstraintLayout container, not to the Button found
        // above.
        ViewExtensions.onClick(closeButton, PurchaseSuccessCallback(this, 4))

        // On short screens the share text margins shrink to 8 dp and the owner image margins drop
        // to 0.
        if(hasShortDeviceHeight) {

            (shareOwner.layoutParams as ConstraintLayout.LayoutParams).apply {

                bottomMargin = DimensionUtils.dpToPx(8)

                topMargin = DimensionUtils.dpToPx(8)

                shareOwner.layoutParams = this
            }

            (imageOwner.layoutParams as ConstraintLayout.LayoutParams).apply {

                bottomMargin = DimensionUtils.dpToPx(0)

                topMargin = DimensionUtils.dpToPx(0)

                imageOwner.layoutParams = this
            }
        }

        // The Scene pairs the purchase root with the inflated panel. The transition itself is
        // posted to the main looper with no delay, so it runs after the current work.
        Scene(sceneRoot, share as ViewGroup).apply {

            // The store cover is loaded into the current content before the scene changes.
            DimensionUtils.loadCoverImage(itemInfo?.coverPicture?.currentUrl, (purchaseBinding!!.content as PurchaseContentBinding).ivStoreCoverImage)

            Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessTransition(this@PurchaseSuccessFragment, this, 0), 0L)
        }
    }

    /**
     * Queries activities for an image ACTION_SEND limited to the Instagram package. Each match
     * becomes an InstagramButtonInfo holding the icon, label and activity class name as its tag.
     * With no match the list is empty and the dialog is still shown.
     */
    fun showInstagramShareDialog() {

        val activity = (requireContext())

        val service = shareViewModel.sharingService!!

        val intent = Intent(Intent.ACTION_SEND)

        intent.type = "image/*"

        intent.setPackage("com.instagram.android")

        val packageManager = service.context.packageManager

        val selectShareObject = service.context.packageManager.queryIntentActivities(intent, 0)

        val infoList = selectShareObject.map {

                val icon = it.loadIcon(packageManager)

                val label = it.loadLabel(packageManager).toString()

                val activityInfo = it.activityInfo

                val tag = activityInfo.name

                InstagramButtonInfo().apply {

                    this.icon = icon

                    this.label = label

                    this.tag = tag
                }
        }

        // This fragment is passed as the cancel listener, so cancelling the dialog runs onCancel
        // and re-enables the share buttons.
        CancellableDialog(activity, infoList, PurchaseSuccessTask(this, 1),

            PurchaseSuccessTask(this, 2), this).show()

    }

    /**
     * Requires ConstraintLayout params on the view. It sets a fixed 340 by 161 dp size, a 32 dp
     * top margin and 32 dp of bottom padding.
     */
    fun applyGiftImage(view: ImageView) {

        view.setImageDrawable(DrawableResources.get(requireContext(), 2131231339))

        val params = view.layoutParams as ConstraintLayout.LayoutParams

        params.width = DimensionUtils.dpToPx(340)

        params.height = DimensionUtils.dpToPx(161)

        params.topMargin = DimensionUtils.dpToPx(32)

        view.layoutParams = params

        view.setPadding(0, 0, 0, DimensionUtils.dpToPx(32))
    }
}
