/*
 * Implements one Function1 whose invoke runs one of many unrelated UI, navigation and data
 * handlers, picked by the caseIndex fixed at construction. The payload holds the object a handler
 * acts on, and invoke's argument supplies the input for each call. Each branch casts payload and
 * argument to the types it expects, so a caller must pair an index with matching payload and
 * argument types, or a ClassCastException follows. Most branches return Unit, cases 2 and 17
 * return a Boolean match, and cases 12 and 24 return a b1.h_2 value. Any index outside 0 to 28
 * falls to the last branch, which animates the logo of a purchase-success binding.
 */
package deeplink

import app.store.preview.ViewAction
import avatar.AvatarStyle
import avatar.AvatarStyleEntity
import avatarpicker.AvatarPickerFragment
import binding.ItemCardBinding
import databinding.ItemViewBinding
import binding.LoginBinding
import binding.DonationSuccessBinding as PurchaseSuccessBinding
import camera.CameraTarget
import app.common.ActivityTransitions
import app.common.AlertBuilder
import app.common.AlertType
import app.common.DimensionUtils
import common.SpringInterpolator
import donation.DonationSuccessViewModel
import itemcards.AlternativeInfoHolder
import itemcards.ItemActionHolder
import itemcards.ItemCardHolder
import itemdetails.AttachmentLoader
import itemmodules.DescriptionModuleListener
import itemmodules.SoldOutFavoriteRunnable
import listitems.IndexedEntryContent
import listitems.IndexedEntryLambda
import lists.ItemEntry
import locationpicker.LocationPickerView
import locationpicker.LocationPickerViewModel
import locationpicker.LocationResultCallback
import manufacturers.ManufacturerAction
import manufacturer.FragmentManufacturer as ManufacturerFragment
import manufacturers.StoryCardHolder
import app.map.MapAdapter
import mapcallbacks.CameraUpdateConsumer
import network.JsonProvider
import payment.PaymentInfoView
import popups.DialogBuilder
import popups.InfoTooltip
import app.profile.ProfileFragment
import app.profile.startLogin
import profilemenu.OpenCareers
import profilemenu.OpenContactUs
import profilemenu.OpenDestination
import profilemenu.OpenLink
import profilemenu.OpenScreen
import profilemenu.OpenSection
import profilemenu.OpenSubPage
import profilemenu.ProfileMenuAction
import profilemenu.ProfileMenuEvent
import profilemenu.ProfileMenuState
import profileui.ProfileUiLambdas
import quickview.QuickViewCard
import quickview.QuickViewClick
import redeem.RedeemListener
import app.navigation.NavigateTo
import app.navigation.NavigationResult as NavigationEvent
import settings.AppSettings2 as AppPreferences
import settings.LocationPreferences
import sheet.SheetOffsetState
import startup.LaunchFragment
import app.ui.AppColors
import app.common.ContextUtils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.lifecycle.viewModelScope
import G.d
import b1.a
import r0.B
import r0.T
import r0.f
import rd.b
import rd.c
import rd.q

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.orderview.OrderRedeemer
import com.app.tgtg.activities.postpurchase.email.AddEmailFragment
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessFragment
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabprofile.legal.LegalActivity
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.DonationsItemInformation
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem

import kotlin.jvm.internal.Ref

// Shared callback whose behaviour is chosen by caseIndex; payload holds the captured state.
class PopupTypeCompanion(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // caseIndex never changes after construction, so one instance runs the same branch on
        // every call; only the argument varies between calls.
        when (caseIndex) {
            0 -> {
                val popupType = payload as PopupType; val activity = argument as Activity
                val filter = popupType.searchFilter
                // The comparison is written with the literal first, so a null viewType is safe:
                // exactly "map" selects AlertType.MAP, and any other value, null included, selects
                // AlertType.LIST.
                val alert =
                    if ("map" == popupType.viewType) AlertType.MAP else AlertType.LIST
                AlertBuilder(
                    activity = activity, type = alert, filter = filter,
                ).show()
                return Unit
            }
            1 -> {
                val link = payload as HiddenStoresLink; val activity = argument as Activity
                val code = link.code
                val intent = Intent(
                    activity, HiddenStoresActivity::class.java,
                )
                // The "code" extra is added only when the link carries a code, so
                // HiddenStoresActivity sees no such key at all when the code is null.
                code?.let { intent.putExtra("code", code) }
                activity.startActivity(intent, ActivityTransitions.defaultOptions(activity))
                return Unit
            }
            2 -> {
                val item = payload as FlashSalesItem
                val other = argument as FlashSalesItem
                // Case 2 matches flash-sale items by itemId alone, ignoring every other field, so
                // two differently priced copies of the same item still count as equal.
                return other.information.itemId == item.information.itemId
            }
            3 -> {
                val fragment = payload as ProfileFragment; val event = argument as ProfileMenuEvent
                // Each event type is matched by its class, and the four destination events all
                // share one navigation call: the event's destinationId with a null second
                // argument.
                when (event) {
                    is OpenDestination -> {
                        val destinationId = event.destinationId
                        V2.K_2.b0(fragment).n(destinationId, null)
                    }
                    is OpenSubPage -> {
                        val destinationId = event.destinationId
                        V2.K_2.b0(fragment).n(destinationId, null)
                    }
                    is OpenSection -> {
                        val destinationId = event.destinationId
                        V2.K_2.b0(fragment).n(destinationId, null)
                    }
                    is OpenScreen -> {
                        val destinationId = event.destinationId
                        V2.K_2.b0(fragment).n(destinationId, null)
                    }
                    is OpenContactUs -> {
                        val entryData = event.entryData
                        val activity = fragment.requireActivity()
                        val intent = Intent(
                            activity,
                            ContactUsActivity::class.java,
                        )
                        intent.putExtra("entryData", entryData)
                        // Request code 1000 routes the ContactUsActivity result back to the
                        // activity's onActivityResult, and the entryData extra carries the event's
                        // payload into that screen.
                        activity.startActivityForResult(intent, 1000, ActivityTransitions.defaultOptions(activity))
                    }
                    is OpenCareers -> {
                        val url = event.url
                        ContextUtils.openWebPage(
                            fragment.requireActivity(),
                            "career",
                            url,
                            com.app.tgtg.R.string.careers_url,
                        )
                    }
                    is OpenLink -> {
                        val url = event.url
                        val activity = fragment.requireActivity()
                        // Unlike the other branches, this link is opened with ACTION_VIEW and no
                        // transition options; if no installed app can handle the parsed URI,
                        // startActivity throws ActivityNotFoundException.
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url),
                            ),
                        )
                    }
                    // ORDERS and LEGAL start activities for a result with different request codes,
                    // 1000 and 2, so a result handler can tell the two returning screens apart by
                    // requestCode.
                    ProfileMenuAction.ORDERS -> {
                        val activity = fragment.requireActivity()
                        activity.startActivityForResult(
                            Intent(
                                activity,
                                OrderListActivity::class.java,
                            ), 1000, ActivityTransitions.defaultOptions(activity),
                        )
                    }
                    ProfileMenuAction.LEGAL -> {
                        val activity = fragment.requireActivity()
                        activity.startActivityForResult(
                            Intent(
                                activity,
                                LegalActivity::class.java,
                            ), 2, ActivityTransitions.defaultOptions(activity),
                        )
                    }
                    // The three login actions share startLogin and differ only in the flag they
                    // set: none, isFacebookClick or isEmailClick.
                    ProfileMenuAction.LOGIN -> {
                        fragment.startLogin()
                    }
                    ProfileMenuAction.FACEBOOK_LOGIN -> {
                        fragment.startLogin(isFacebookClick = true)
                    }
                    ProfileMenuAction.EMAIL_LOGIN -> {
                        fragment.startLogin(isEmailClick = true)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            4 -> {
                val state = payload as ProfileMenuState; val scope = argument as G.x_2
                val entries = state.entries
                // The entry count is read once, so the call below is built from the entries as
                // they were at this invoke; later changes to state need a new invoke.
                val size = entries.size
                val contentType = IndexedEntryLambda(7, entries, ProfileUiLambdas.entryType)
                val content = IndexedEntryContent(entries, 2, state)
                (scope as G.i_2).d(
                    size,
                    null,
                    contentType,
                    e0.b_2(true, -632812321, content),
                )
                return Unit
            }
            5 -> {
                val binding = payload as ItemViewBinding; val isFavorite = argument as Boolean
                // The sold-out overlay is updated only while it is visible. Its favourite icon
                // changes at once, and SoldOutFavoriteRunnable is posted to the main looper after
                // 2000 ms when marking a favourite, or with no delay when unmarking it.
                if (binding.soldOutView.visibility == View.VISIBLE) {
                    val soldOut = binding.soldOutView
                    soldOut.binding.favoriteIcon.setIsFavorite(isFavorite, true)
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            SoldOutFavoriteRunnable(
                                soldOut, isFavorite, 0,
                            ), if (isFavorite) 2000L else 0L,
                        )
                }
                // The main favourite icon is updated on every call, whether or not the sold-out
                // overlay is showing.
                binding.favoriteIcon.setIsFavorite(isFavorite, true, true)
                return Unit
            }
            6 -> {
                // Case 6 acts only when the current item's information is a
                // DonationsItemInformation with a non-null attachmentUrl; a null item, another
                // information type or a missing URL makes it a no-op.
                val listener = payload as DescriptionModuleListener; val view = argument as View
                val itemViewViewModel =
                    (listener as ItemViewActivity).viewModel
                (itemViewViewModel.item.value as BasicItem?)?.information
                    ?.let { it as? DonationsItemInformation }
                    ?.additionalItemProperties?.attachmentUrl?.let { attachmentUrl ->
                        itemViewViewModel.isLoading.setValue(true)
                        db.g_2.G(
                            itemViewViewModel.viewModelScope, gd.e_2.b,
                            null, AttachmentLoader(
                                itemViewViewModel, attachmentUrl, null,
                            ), 2,
                        )
                    }
                return Unit
            }
            7 -> {
                val moduleView = payload as ItemAddressModuleView; val view = argument as View
                // The cast fails if the view was built with a non-Activity context, and item!!
                // throws if no item has been bound to the module yet.
                val activity = moduleView.context as Activity
                val basicItem = moduleView.item!!
                ContextUtils.openStore(
                    activity, storesItem = basicItem.store,
                )
                return Unit
            }
            8 -> {
                val pickerView = payload as LocationPickerView; val adapter = argument as MapAdapter
                // The adapter is stored and set up before anything below reads
                // pickerView.mapAdapter; the camera steps and start() depend on that order.
                pickerView.mapAdapter = adapter
                pickerView.mapAdapter.setup(pickerView.context)
                val controller = pickerView.viewFragment
                val locationViewModel = controller.viewModel
                val cameraUpdateConsumer = CameraUpdateConsumer(controller, 2)
                val userRepository = locationViewModel.userRepository
                // The saved location name picks one of three paths. "Your location" centres on the
                // saved point or on the user's bounds, then requests a fresh device location.
                // "Selected location" centres on the saved point. Any other name centres the same
                // way as the first path but never requests a location.
                if (LocationPreferences.getLocationName() == "Your location") {
                    // A zero in either coordinate counts as no saved point. For example, latitude
                    // 55.6 with longitude 0.0 falls back to the bounds from the user settings,
                    // framed with the view model's min and max marker sizes.
                    if (LocationPreferences.getLatitude() == 0.0 || LocationPreferences.getLongitude() == 0.0) {
                        val bounds =
                            userRepository.getSettings().parseUserBounds()
                        val i = locationViewModel.minMarkerSize
                        val i0 = locationViewModel.maxMarkerSize
                        cameraUpdateConsumer.accept(
                            CameraTarget(
                                bounds = bounds,
                                minMarkerSize = i,
                                maxMarkerSize = i0,
                            ),
                        )
                    } else {
                        val target = CameraTarget(
                            locationDefaultLatLng =
                                LatLngInfo(
                                    LocationPreferences.getLatitude(),
                                    LocationPreferences.getLongitude(),
                                ),
                        )
                        cameraUpdateConsumer.accept(target)
                    }
                    // The fresh location request runs after the initial camera move, so its
                    // LocationResultCallback can move the camera again through the same
                    // cameraUpdateConsumer.
                    locationViewModel.locationProvider.requestLocation(
                        true,
                        LocationResultCallback(1, locationViewModel, cameraUpdateConsumer),
                    )
                } else if (LocationPreferences.getLocationName() == "Selected location") {
                    // This path uses the saved coordinates without checking them for zero, unlike
                    // the other two paths.
                    cameraUpdateConsumer.accept(
                        CameraTarget(
                            locationDefaultLatLng =
                                LatLngInfo(LocationPreferences.getLatitude(), LocationPreferences.getLongitude()),
                        ),
                    )
                } else {
                    if (LocationPreferences.getLatitude() == 0.0 || LocationPreferences.getLongitude() == 0.0) {
                        val bounds =
                            userRepository.getSettings().parseUserBounds()
                        val i = locationViewModel.minMarkerSize
                        val i0 = locationViewModel.maxMarkerSize
                        cameraUpdateConsumer.accept(
                            CameraTarget(
                                bounds = bounds,
                                minMarkerSize = i,
                                maxMarkerSize = i0,
                            ),
                        )
                    } else {
                        val target = CameraTarget(
                            locationDefaultLatLng =
                                LatLngInfo(LocationPreferences.getLatitude(), LocationPreferences.getLongitude()),
                        )
                        cameraUpdateConsumer.accept(target)
                    }
                }
                // Without location permission both location controls become INVISIBLE, which hides
                // them but keeps their layout space.
                if (!LocationPickerViewModel.hasLocationPermission()) {
                    controller.view.binding.apply {
                        locationButton.visibility = View.INVISIBLE
                        locationButtonIcon.visibility = View.INVISIBLE
                    }
                }
                // The use-marked-location control shows only in an editable picker that has
                // permission; a read-only picker hides it even when permission is granted.
                if (controller.isReadOnly || !LocationPickerViewModel.hasLocationPermission()) {
                    controller.view.setUseMarkedLocationVisible(false)
                } else {
                    controller.view.setupLocationButton()
                    controller.view.setTextOnBtnUseMarkedLocation(com.app.tgtg.R.string.use_selected_location)
                }
                // The adapter is started and isMapReady is set only after the camera target has
                // been sent, and a follow-up with the picker view and adapter is posted 500 ms
                // later on the looper of the calling thread.
                pickerView.mapAdapter.start()
                pickerView.isMapReady = true
                Handler().postDelayed(
                    androidx.activity.s_2(21, pickerView, adapter),
                    500L,
                )
                return Unit
            }
            9 -> {
                val binding = payload as LoginBinding; val animation = argument as Animation
                val ivLogoImage = binding.logoImage
                // The logo scales from 90% to 100% of its width and from 120% to 100% of its
                // height, pivoting at half its width and 80% of its height, so it settles with a
                // springy squash over 1000 ms.
                val scaleAnimation = ScaleAnimation(
                    0.9f,
                    1.0f,
                    1.2f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.8f,
                )
                scaleAnimation.duration = 1000
                scaleAnimation.interpolator = SpringInterpolator()
                // fillAfter keeps the final 100% scale once the animation ends, instead of
                // snapping back to the view's state from before the animation.
                scaleAnimation.fillAfter = true
                ivLogoImage.startAnimation(scaleAnimation)
                return Unit
            }
            10 -> {
                val fragment = payload as LaunchFragment; val event = argument as NavigationEvent
                // Only NavigateTo events act here; any other navigation event is ignored and still
                // returns Unit.
                if (event is NavigateTo) {
                    val navigationStrategy = event
                    val activity = fragment.requireActivity()
                    val intent = navigationStrategy.createIntent(activity)
                    fragment.startActivity(
                        intent,
                        ActivityTransitions.defaultOptions(fragment.requireActivity()),
                    )
                    // finishAffinity runs after the new activity is started and closes this task's
                    // activities, so Back cannot return to the launch screen.
                    if (navigationStrategy.clearBackStack) {
                        fragment.requireActivity().finishAffinity()
                    }
                }
                return Unit
            }
            11 -> {
                val provider = payload as JsonProvider; val builder = argument as rd.h_2
                builder.b = false
                builder.c = true
                val module = provider.serializersModule
                builder.q = module
                return Unit
            }
            12 -> {
                val state = payload as SheetOffsetState
                val result = Sa.b_2.f(0, Rc.c_2.b(state.offset.e()))
                return b1.h_2(result)
            }
            13 -> {
                // Case 13 ignores its argument and invokes the stored onClick with the stored
                // item, so every call reports the same item.
                val click = payload as QuickViewClick
                val lambda = click.onClick
                val item = click.item
                lambda.invoke(item)
                return Unit
            }
            14 -> {
                val card = payload as QuickViewCard; val isFavorite = argument as Boolean
                card.favoriteIcon.setIsFavorite(isFavorite, true)
                return Unit
            }
            15 -> {
                // Writing the argument into a shared BooleanRef lets the code that holds the same
                // ref read the latest flag after the callback returns.
                val ref = payload as Ref.BooleanRef; val flag = argument as Boolean
                ref.element = flag
                return Unit
            }
            16 -> {
                val holder = payload as ItemCardHolder
                // The model's favourite flag is toggled first, so both the icon and the listener
                // receive the new value rather than the old one; the argument is ignored.
                holder.item.favorite = !holder.item.favorite
                holder.binding.favoriteIcon.setIsFavorite(
                    holder.item.favorite, true,
                )
                holder.listener.onFavoriteClicked(holder.item)
                return Unit
            }
            17 -> {
                val item = payload as BasicItem
                val entry = argument as ItemEntry
                val other = entry.value as
                        BasicItem?
                val value =
                    other?.information?.itemId
                val itemId = item.information.itemId
                // A null entry value or a null itemId gives false. An entry holding a BasicItem
                // with the same itemId as the payload item gives true.
                return value?.let { it == itemId } ?: false
            }
            18 -> {
                val holder = payload as AlternativeInfoHolder; val view = argument as View
                val inflater = holder.inflater
                val binding = holder.binding as ItemCardBinding
                val titleString =
                    binding.container.resources.getString(com.app.tgtg.R.string.alternative_title)
                val messageString =
                    binding.container.resources.getString(com.app.tgtg.R.string.alternative_msg)
                // The tooltip reads both strings from the container's resources and is anchored at
                // the card's info view; the clicked view in the argument is not used.
                InfoTooltip(
                    inflater,
                    titleString,
                    messageString,
                    0,
                ).showAt(binding.info)
                return Unit
            }
            19 -> {
                val holder = payload as ItemActionHolder; val view = argument as View
                holder.onClick.invoke()
                return Unit
            }
            20 -> {
                val holder = payload as StoryCardHolder; val view = argument as View
                // The listener must be a ManufacturerFragment or the cast throws. The when has
                // only one branch, so every click clears loading and opens the manufacturer about
                // screen.
                val fragment = holder.listener as ManufacturerFragment
                when (ManufacturerAction.MANUFACTURER_STORY_CARD_CLICK) {
                    ManufacturerAction.MANUFACTURER_STORY_CARD_CLICK -> {
                        fragment.setLoading(false)
                        val activity = fragment.requireActivity()
                        activity.startActivity(
                            Intent(
                                activity,
                                ManufacturerAboutActivity::class.java,
                            ),
                            ActivityTransitions.defaultOptions(activity),
                        )
                    }
                }
                return Unit
            }
            21 -> {
                val fragment = payload as AvatarPickerFragment; val avatarStyle = argument as AvatarStyle
                val color1 = androidx.compose.ui.graphics.a_2.y(avatarStyle.backgroundColor)
                val color2 = androidx.compose.ui.graphics.a_2.y(avatarStyle.foregroundColor)
                // The AvatarStyleEntity takes the style's symbol unchanged, while both colours
                // pass through the same conversion before being serialized to a string.
                val style = AvatarStyleEntity().apply {
                    backgroundColor = color1; symbol = avatarStyle.symbol; foregroundColor = color2
                }
                val string = rd.c_2.d.c(AvatarStyleEntity.serializer(), style)
                val editor = AppPreferences.appsettings.edit()
                // The current user id is loaded lazily from the "currentUserId" setting and cached
                // in AppPreferences, so later calls skip this read.
                if (AppPreferences.currentUserId == null) {
                    AppPreferences.currentUserId =
                        AppPreferences.settings.getString("currentUserId", null)?.let { UserId(it) }
                }
                val userId = AppPreferences.currentUserId
                // The key is the user id's string form followed by _profileAvatarStyle; with no
                // stored id it is literally null_profileAvatarStyle. apply() writes the preference
                // asynchronously and does not report failure.
                editor.putString(
                    "${userId ?: "null"}_profileAvatarStyle",
                    string,
                ).apply()
                return Unit
            }
            22 -> {
                val redeemer = payload as OrderRedeemer; val view = argument as View
                // A null listener makes the click a silent no-op.
                redeemer.listener?.onRedeemClicked()
                return Unit
            }
            23 -> {
                val infoView = payload as PaymentInfoView; val view = argument as View
                val activity = infoView.context as Activity
                // The dialog cannot be dismissed by back or outside taps, so it closes through its
                // buttons; the positive action is a ViewAction built from this view with index 23.
                val builder = DialogBuilder(activity)
                builder.setTitleRes(com.app.tgtg.R.string.dialog_stripe_title)
                builder.setMessageRes(com.app.tgtg.R.string.dialog_stripe_content)
                builder.setNeutralText(com.app.tgtg.R.string.dialog_stripe_neutral)
                builder.positiveBtnAction = ViewAction(infoView, 23)
                builder.setPositiveText(com.app.tgtg.R.string.dialog_stripe_positive)
                builder.cancelable = false
                builder.show()
                return Unit
            }
            24 -> {
                val offsetState = payload as W.v1_2<*>
                val offset = (offsetState.value as b1.h_2).a
                return b1.h_2(offset)
            }
            25 -> {
                // Case 25 ignores its argument and always calls onRedeemClicked on the stored
                // listener, which is non-null here, unlike case 22.
                val listener = payload as RedeemListener
                listener.onRedeemClicked()
                return Unit
            }
            26 -> {
                val stroke = payload as r0.l_2; val scope = argument as r0.h_2
                val color = AppColors.border
                val cornerRadiusPx = scope.T(14)
                // The same corner value is used for both radii, so the border corners are circular
                // rather than elliptical.
                val cornerRadius = W.U_2.a(cornerRadiusPx, cornerRadiusPx)
                val rectangleSize = r0.g_2.a(
                    scope.f(),
                    0L,
                )
                // The rectangle is drawn at offset 0 in the border colour with the payload stroke
                // at full alpha, outlining the drawing area.
                scope.B(color, 0L, rectangleSize, cornerRadius, stroke, 1.0f, null, 3)
                return Unit
            }
            27 -> {
                val fragment = payload as AddEmailFragment; val throwable = argument as Throwable
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                val context = fragment.requireContext()
                DimensionUtils.showError(context, throwable)
                return Unit
            }
            28 -> {
                val fragment = payload as DonationSuccessFragment; val view = argument as View
                val layoutState = fragment.viewModel
                // The continue click is delegated to the view model, and the clicked view is not
                // used.
                DonationSuccessViewModel.onContinueClicked(layoutState)
                return Unit
            }
            else -> {
                // Any index outside 0 to 28 lands here. The animation is the same as in case 9,
                // applied to the purchase-success logo.
                val binding = payload as PurchaseSuccessBinding; val animation = argument as Animation
                val ivLogoImage = binding.logoImage
                val scaleAnimation = ScaleAnimation(
                    0.9f,
                    1.0f,
                    1.2f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.8f,
                )
                scaleAnimation.duration = 1000
                scaleAnimation.interpolator = SpringInterpolator()
                scaleAnimation.fillAfter = true
                ivLogoImage.startAnimation(scaleAnimation)
                return Unit
            }
        }
    }
}
