/*
 * Routes many unrelated callbacks through one Function1 whose behaviour is fixed by an integer
 * action code given at construction. Each branch casts the stored target, and usually the single
 * argument, to the type that branch expects and then acts on it. The branches open item screens,
 * limit feedback text, dismiss or open discover rows, show dialogs, fill a share link, map request
 * errors, or fill serial descriptor builders. Most branches return Unit, but code 27 and the
 * fallback return a "name: type" string for an element index. If a code is paired with a target or
 * argument of another type, the cast fails with ClassCastException.
 */
package app.store.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.Toast
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.AttributionSource
import app.analytics.ImpressionEvent
import app.binding.EditDataBinding
import app.binding.SoldOutStateModuleBinding as FavoriteItemBinding
import app.common.AlertBuilder as ActionNavigator
import app.common.ActivityTransitions
import app.common.AlertType
import app.common.ContextUtils
import app.common.ContextUtils as ContextWrappers
import app.country.AlertDialogBuilder
import app.country.PaymentMethodDialogFragment
import survey.rewards.RedeemedSurveyViewModel as DescriptionViewModel
import app.di.ActivityLauncher
import app.discover.DiscoverPlaceholderView as ActionCardView
import app.discover.BucketRowView
import app.discover.BucketRowView as CarouselContainerView
import app.discover.CityGuideBucketView
import app.discover.DeliveryBucketView
import app.discover.DescriptionRowView
import app.discover.DiscoverBucketView
import app.discover.DismissibleRowView as DismissableRowView
import app.discover.JobRowView
import app.discover2.DiscoverBucketAdapter
import app.discover2.DiscoverItemView2
import app.discover.DiscoverBucketAdapter as DiscoverRowAdapter
import app.error.ErrorEvent
import app.item.ViewExtensions
import settings.AppSettings2
import app.links.ShortLinkBuilder
import logging.Logger
import app.map.MapAdapter
import app.order.viewmodel.DialogPositiveAction
import referral.MediaUploader as LinkHandler
import app.referral.ScreenHost
import app.requests.RequestViewModel
import app.screens.IconResources
import app.serialization.PolymorphicHolder
import app.serialization.SerializerHolder
import app.serialization.builtins.BuiltinSerializers
import app.serialization.descriptors.DescriptorKind
import app.serialization.descriptors.EnumHolder
import app.serialization.descriptors.SerialBuilder
import app.serialization.factory.SerialDescriptors
import app.serialization.internal.ListHolder
import app.serialization.internal.ObjectHolder
import app.serialization.internal.StringSerializer
import app.storeitems.StoreHeaderView as StoreItemView
import app.storeitems.StoreMapRowView as StoreMapView
import app.itemview.ItemViewSource as ItemNavigator
import app.support.ItemNavigator as NavNotImplemented
import survey.rewards.NotRedeemedSurveyViewModel
import survey.rewards.SurveyActionHandler
import app.tooltip.TooltipTarget
import app.discover.DiscoverRowView
import base.ActivityHolder as BaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.descriptors.SerialDescriptor
import java.net.UnknownHostException
import kotlinx.coroutines.flow.update

/**
 * Shared callback that runs one of several click or builder actions on [target], chosen by [action].
 */
class ClickDispatcher(
    val target: Any,
    val action: Int,
) : Function1<Any?, Any?> {
    /**
     * Keeps no state besides the two constructor values, so each call reads the target's current
     * fields at the moment it runs.
     */
    override fun invoke(p0: Any?): Any? {
        // Any code outside 0 to 28, including negative ones, falls to the else branch and is
        // treated as an ObjectHolder element lookup.
        when (this.action) {
            0 -> {
                val obj = this.target as StorePreviewItemListAdapter;
                val item = p0 as BasicItem;
                // Opens the item's detail screen from the adapter's activity. The screen class
                // comes from detailActivityClass for this item, the origin label is "STORE" and
                // the attribution is the store screen value.
                ActivityLauncher.openItem(
                    ViewExtensions.detailActivityClass(item),
                    obj.activity,
                    item.information.itemId,
                    null,
                    "STORE",
                    attributionSource = ItemNavigator.SCREEN_STORE.value
                );
                return Unit;
            }
            1 -> {
                val obj = this.target as StoreMapView;
                val mapAdapter = p0 as MapAdapter;
                // Stores the adapter before the refresh check, so the view holds it whether or not
                // a refresh follows.
                obj.mapAdapter = mapAdapter;
                // Without a store there is nothing to refresh, so only the adapter assignment
                // takes effect.
                if(obj.store != null) {
                    obj.refresh()
                };
                return Unit;
            }
            2 -> {
                val obj = this.target as StoreItemView;
                val item = p0 as BasicItem;
                // The view's context may not be an activity itself. When findActivity returns
                // null, the click is ignored and no screen opens.
                val activity = ContextUtils.findActivity(obj.context)
                if (activity != null) {
                    ActivityLauncher.openItem(ViewExtensions.detailActivityClass(item), activity, item.information.itemId, null, "STORE", attributionSource = ItemNavigator.SCREEN_STORE.value)
                }
                return Unit;
            }
            3 -> {
                val obj = this.target as DescriptionViewModel;
                val str = p0 as String;
                // Text of 1024 characters or more is dropped, not cut, so feedbackText keeps its
                // previous value. For example, a 1023-character string is stored and a
                // 1024-character one is not.
                if (str.length < 1024) obj.feedbackText.update(str);
                return Unit;
            }
            4 -> {
                val obj = this.target as NotRedeemedSurveyViewModel;
                val str = p0 as String;
                // Applies the same 1024-character limit as code 3, but to the other survey view
                // model.
                if (str.length < 1024) obj.feedbackText.update(str);
                return Unit;
            }
            5 -> {
                val obj = this.target as DiscoverBucketView;
                val event = p0 as ImpressionEvent;
                // Reads the listener into a local once, so the null check and the call use the
                // same value even if the field changes.
                val impressionBlock = obj.impressionListener;
                if (impressionBlock != null) {
                    impressionBlock.invoke(event);
                };
                return Unit;
            }
            6 -> {
                val obj = this.target as JobRowView;
                // The dismissal flag is written to usersettings, while the user id is read from
                // settings. These are two separate stores.
                val edit = AppSettings2.usersettings.edit();
                // Load the current user id from settings on first access
                if (AppSettings2.currentUserId == null) {
                    val storedId = AppSettings2.settings.getString("currentUserId", null);
                    AppSettings2.currentUserId = if (storedId != null) UserId(storedId) else null
                };
                val maybeInit = AppSettings2.currentUserId;
                // The key is the string form of the current user id followed by
                // "_careersCardDismissed", which keeps each user's dismissal apart. apply writes
                // the value without blocking the caller.
                edit.putBoolean("${maybeInit}_careersCardDismissed", true).apply();
                // The dismissal is tracked first. Then the row's own bucket item is passed to the
                // parent-removal callback, which is cast to a function taking a nullable
                // BucketItem.
                obj.eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_DISCOVER_CARD_DISMISSED, AnalyticsAttribute.TYPE, "Careers");
                (obj.removeSelfFromParent as (BucketItem?) -> Any?).invoke(obj.row);
                return Unit;
            }
            7 -> {
                val obj = this.target as CityGuideBucketView;
                val cityGuide = p0 as CityGuide;
                // Forwards the clicked guide unchanged to the view's card callback.
                obj.onCardClicked.invoke(cityGuide);
                return Unit;
            }
            8 -> {
                val obj = this.target as DeliveryBucketView;
                // Unwraps the view context and casts it to the base activity type. A context that
                // is not one fails the cast.
                val baseActivity = ContextWrappers.unwrap(obj.context) as BaseActivity;
                val navigator = ActionNavigator(baseActivity);
                // Type and discover-card attribution are both set before show, so the alert is
                // fully configured when it displays.
                navigator.setType(AlertType.MANUFACTURER);
                navigator.attributionSource = AttributionSource.DISCOVER_CARD.attr;
                navigator.show();
                return Unit;
            }
            9 -> {
                val obj = this.target as BucketRowView;
                val baseActivity = ContextWrappers.unwrap(obj.context) as BaseActivity;
                // Passes the bucket's donation under the "donation" extra and starts the donation
                // screen with the shared transition options.
                val intent = Intent(baseActivity, DonationActivity::class.java);
                intent.putExtra("donation", obj.bucket.donation);
                baseActivity.startActivity(intent, ActivityTransitions.transitionOptions(baseActivity));
                return Unit;
            }
            10 -> {
                val obj = this.target as ActionCardView;
                val baseActivity = ContextWrappers.unwrap(obj.context) as BaseActivity;
                // The argument is ignored. The discover card screen is opened from the unwrapped
                // base activity.
                ActivityLauncher.openDiscoverCard(baseActivity);
                return Unit;
            }
            11 -> {
                val obj = this.target as DismissableRowView;
                // When no removal runnable is set, the click does nothing.
                obj.selfRemovalRunnable?.run();
                return Unit;
            }
            12 -> {
                val obj = this.target as DescriptionRowView;
                // The click is tracked before navigation. The row's description is sent to the web
                // view as its URL, with STORE_REFERRAL set to true.
                obj.eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_C2B_REFERRAL_CARD_CLICKED);
                val baseActivity: Activity = ContextWrappers.unwrap(obj.context) as BaseActivity;
                val url = obj.description;
                val intent = Intent(baseActivity, WebViewActivity::class.java);
                intent.putExtra("URL", url);
                intent.putExtra("STORE_REFERRAL", true);
                baseActivity.startActivity(intent, ActivityTransitions.transitionOptions(baseActivity));
                return Unit;
            }
            13 -> {
                val obj = this.target as CarouselContainerView;
                val bucket = obj.bucket;
                // Stores the bucket and its display type in IconResources statics before starting
                // the browse screen. The intent itself carries only the display type and title,
                // not the bucket.
                IconResources.displayType = bucket.displayType;
                IconResources.bucket = bucket;
                val intent = Intent(obj.context, BrowseBucketActivity::class.java);
                intent.putExtra("DISPLAY_TYPE", bucket.displayType);
                intent.putExtra("TITLE", bucket.bucketTitle);
                // Unlike most other branches, this one casts the unwrapped context to Activity
                // rather than to the base activity type.
                val baseActivity = ContextWrappers.unwrap(obj.context) as Activity;
                baseActivity.startActivity(intent, ActivityTransitions.transitionOptions(baseActivity));
                return Unit;
            }
            14 -> {
                val obj = this.target as DiscoverRowAdapter;
                val other = p0 as BucketItem;
                // Rows are matched by runtime class, not by equality, so any row of the argument's
                // class counts. For example, rows [A1, B1, A2] and an argument of class A give
                // index 0, and only A1 is removed.
                val list = obj.rows;
                val iterator = list.iterator();
                var index:Int = 0;
                // Find the first row of the same type as the dismissed one
                while(true) {
                    if (!iterator.hasNext()) 
                        {
                        index = -1;
                        break;
                        }
                    if (iterator.next().javaClass == other.javaClass) 
                        {
                        break;
                        }
                    index++;
                };
                // When no row matches, the list and adapter are left unchanged, but onRowRemoved
                // still receives true.
                if (index != -1) {
                    // Removing from rows before notifyItemRemoved keeps the list size in step with
                    // the notified change.
                    obj.rows.removeAt(index);
                    obj.notifyItemRemoved(index);
                };
                obj.onRowRemoved?.accept(true);
                return Unit;
            }
            15 -> {
                val obj = this.target as DiscoverBucketAdapter;
                // The argument is ignored, and onEmpty is called only when it is set.
                obj.onEmpty?.invoke();
                return Unit;
            }
            16 -> {
                val obj = this.target as DiscoverItemView2;
                // Reads the favorite click block once and calls it when it is set. The argument
                // plays no part.
                val block = obj.favoriteOnClickLister;
                if (block != null) {
                    block.invoke();
                };
                return Unit;
            }
            17 -> {
                val obj = this.target as FavoriteItemBinding;
                // The argument must be a Boolean holding the new favorite state. It is passed with
                // true as setIsFavorite's second argument.
                obj.favoriteIcon.setIsFavorite(p0 as Boolean, true)
                return Unit;
            }
            18 -> {
                val obj = this.target as DiscoverRowView;
                // Closes any open popup, then posts a TooltipTarget for this row to the main
                // looper to run 300 ms later.
                obj.popupWindow?.dismiss();
                Handler(Looper.getMainLooper()).postDelayed(TooltipTarget(obj, 8), 300L);
                return Unit;
            }
            19 -> {
                // The argument is ignored. The code field is reset to a lone plus sign and the
                // number field is cleared.
                val obj = this.target as EditDataBinding;
                (obj.phoneCodeInput as EditText).setText("+");
                (obj.phoneNumberInput as EditText).setText("")
                return Unit;
            }
            20 -> {
                val obj = this.target as HiddenStoresActivity;
                val it = p0 as Boolean;
                // false reloads the hidden stores and tells that no store has the code. true shows
                // the confirmation dialog instead and does not reload.
                if(!it) 
                    {obj.loadHiddenStores(); Toast.makeText(obj, R.string.hidden_stores_code_not_found, Toast.LENGTH_SHORT).show()} else {
                        // Title, message, positive action and dismiss listener are all attached
                        // before show is called, so the dialog opens fully configured.
                        val alertDialogBuilder = AlertDialogBuilder(obj);
                        alertDialogBuilder.setTitle(R.string.dialog_hidden_title);
                        alertDialogBuilder.setMessage(R.string.dialog_hidden_message);
                        val dialogPositiveAction = DialogPositiveAction(17)
                        alertDialogBuilder.positiveBtnAction = dialogPositiveAction
                        val surveyActionHandler = SurveyActionHandler(obj, 5)
                        alertDialogBuilder.dismissListener = surveyActionHandler
                        alertDialogBuilder.show()
                    }
                return Unit;
            }
            21 -> {
                val obj = this.target as InviteFriendsActivity;
                val navGraphBuilder = p0 as NavGraphBuilder;
                // Creates three composable lambdas, each with its own fixed key and a ScreenHost
                // for this activity selected by index 0, 1 or 2. They are registered under the
                // ongoing, completed and always-on routes in that order.
                val composableLambda = composableLambdaInstance(1047093117, true, ScreenHost(obj, 0))
                val composableLambda2 = composableLambdaInstance(337322612, true, ScreenHost(obj, 1))
                val composableLambda3 = composableLambdaInstance(985550069, true, ScreenHost(obj, 2))
                NavNotImplemented.composableScreen(navGraphBuilder, "screen_ongoing", composableLambda);
                NavNotImplemented.composableScreen(navGraphBuilder, "screen_completed", composableLambda2);
                NavNotImplemented.composableScreen(navGraphBuilder, "screen_always_on", composableLambda3);
                return Unit;
            }
            22 -> {
                val obj = this.target as LinkHandler;
                val shortLinkBuilder = p0 as ShortLinkBuilder;
                val url = StringBuilder()
                // Whether a campaign is ongoing decides which of the two referral link prefixes
                // the URL starts with.
                if (obj.isOngoingCampaign()) {
                    url.append("https://links.example/?link=https://share.example/c2c/referralcode/")
                } else {
                    url.append("https://links.example/?link=https://share.example/c2c/referral-code/always-on/")
                };
                // A missing response or missing code gives an empty code, so the query parameters
                // follow the prefix directly.
                val c2cReferralCode = obj.referralResponse()?.c2cReferralCode ?: "";
                url.append(c2cReferralCode);
                url.append("&apn=ANDROID_PACKAGE_NAME&isi=APP_STORE_ID&ibi=IOS_BUNDLE_ID");
                val uriString = url.toString();
                // Stores the parsed link in the builder's parameters under "dynamicLink". The
                // result reaches the caller only through the builder.
                shortLinkBuilder.parameters.putParcelable("dynamicLink", Uri.parse(uriString));
                return Unit;
            }
            23 -> {
                val obj = this.target as RequestViewModel;
                val throwable = p0 as Throwable?;
                // A null throwable means no error, so the loading and error state are left as they
                // are.
                if(throwable == null) 
                    return Unit
                // Loading is cleared in both the plain flag and the flow before the error is
                // published, so observers of either see loading end.
                obj.isLoading = false
                obj.loadingState.update(false)
                // An UnknownHostException maps to the offline error. Any other throwable maps to
                // an unknown error that carries a positive dialog action.
                obj.errorEvents.update(if (throwable is UnknownHostException) {
                        ErrorEvent(GenericErrors.Offline)
                    } else {
                        ErrorEvent(GenericErrors.UnknownError(DialogPositiveAction(23)))
                    }
                );
                // Logs the throwable at debug level once the state updates are done.
                Logger.instance.d(throwable)
                return Unit;
            }
            24 -> {
                val obj = this.target as PaymentMethodDialogFragment;
                // requireParentFragment throws IllegalStateException when there is no parent
                // fragment. A parent that does not implement ApeListener is left alone, and
                // nothing is confirmed.
                if (obj.requireParentFragment() is PaymentMethodDialogFragment.ApeListener) {
                    (obj.requireParentFragment() as PaymentMethodDialogFragment.ApeListener).onConfirm()
                };
                return Unit;
            }
            25 -> {
                val obj = this.target as SerializerHolder;
                val serialBuilder = p0 as SerialBuilder;
                // Copies the fallback serializer descriptor's annotations into the builder. A
                // missing serializer, descriptor or annotation list each yields an empty list, so
                // the builder never receives null.
                val fallback = obj.fallbackSerializer;
                var annotations:List<Annotation>?;
                if(fallback == null) 
                    {annotations = emptyList()} else {
                        val descriptor = fallback.descriptor;
                        if (descriptor == null) 
                            {annotations = emptyList()} else {
                                annotations = descriptor.annotations;
                                if(annotations == null) 
                                    {annotations = emptyList()}
                            }
                    };
                serialBuilder.annotations = annotations;
                return Unit;
            }
            26 -> {
                val obj = this.target as PolymorphicHolder;
                val builder = p0 as SerialBuilder;
                BuiltinSerializers.stringSerializer(String.Companion);
                // Builds two elements: "type" as a string, and "value" as a descriptor named after
                // the base class. For example, a base class whose simple name is Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                SerialBuilder.element(builder, "type", StringSerializer.descriptor);
                val serialDescriptor = SerialDescriptors.build(
                        "kotlinx.serialization.Polymorphic<" + obj.baseClass.simpleName + ">",
                        DescriptorKind,
                        arrayOf<SerialDescriptor>()
                    );
                SerialBuilder.element(builder, "value", serialDescriptor);
                // The holder's annotations are applied last, after both elements have been added.
                builder.annotations = obj.annotations
                return Unit;
            }
            27 -> {
                val obj = this.target as EnumHolder;
                val index = p0 as Int;
                // The index must lie within both element lists, or the lookup throws. For example,
                // index 1 with name "price" and a descriptor whose typeName() is "Int" returns
                // "price: Int".
                val elementName = obj.elementNames[index];
                val typeName = obj.elementDescriptors[index]
                .typeName();
                return "$elementName: $typeName";
            }
            28 -> {
                val obj = this.target as ListHolder;
                val serialBuilder = p0 as SerialBuilder;
                // Replaces the builder's annotations with the holder's list, using an unchecked
                // cast to List<Annotation>.
                serialBuilder.annotations = obj.annotationList as List<Annotation>;
                return Unit;
            }
            else -> {
                // Uses the same "name: type" format as code 27, but takes the element descriptor
                // from elementAt(index) instead of a list lookup.
                val obj = this.target as ObjectHolder;
                val index = p0 as Int;
                val elementName = obj.elementNames[index];
                val typeName = obj.elementAt(index)
                .typeName();
                return "$elementName: $typeName";
            }
        }
    }
}
