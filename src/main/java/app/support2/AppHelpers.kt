/*
 * Collects app-wide helpers: a location-client bridge that reads the last location or removes
 * location updates over a binder, static factories that pack checkout and payment arguments into
 * fragment Bundles, HTTP header merging, and small device, navigation and settings utilities. Both
 * location methods scan the client's feature list for a named feature at version 1 or higher and
 * send the matching request parcel. When no such feature is found they fall back to an older
 * request form. Every location outcome reaches the caller through the given LocationCallback
 * rather than a return value. The factories keep no state. The only shared state touched is the
 * CacheHolder map, guarded by its lock, and the client's listener map, guarded by itself.
 */
package app.support2

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.cache.CacheHolder
import app.common.ActivityTransitions
import app.common.AlertBuilder
import app.common.NavigationDestination
import app.common.ui.AppConstants2
import app.common.ui.LifecycleCallback
import payment.PaymentFragment
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.payment.PaymentMethods
import device.DeviceIdStore
import features.Feature
import futures.FutureValue
import headers.ItemViewModelRefreshAction
import headers.LocationPickerView
import lastlocation.LocationRequestParams
import listeners.ListenerKey
import listeners.ListenerOwner
import location.BooleanCallbackStub
import location.DescriptionLayoutListener
import location.ItemActionListener
import location.ListenerRegistration
import location.LocationCallbackStub
import location.LocationClient
import location.ParcelHelper
import location.RequestWrapper
import location.ResultCallbackStub
import location.ServiceCallbacks
import network.HttpSession
import progress.ProgressTask
import settings.AppSettings2
import tasks.LocationCallback
import tasks.ResultProvider
import tasks.ResultSource
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Has no fields, so its behaviour comes entirely from the method bodies. The three companion
 * instances differ only by identity. That matters where one serves as a coroutine-context key,
 * because keys are compared by equality and this class keeps the default identity equality.
 */
class AppHelpers : ProgressTask, CoroutineContext.Key<CoroutineContext.Element>, ResultProvider, ListenerOwner, ServiceCallbacks {

  override fun setProgress(f: Float): Boolean {
    throw IllegalStateException("not implemented")
  }

  override fun getFuture(): FutureValue {
    throw IllegalStateException("not implemented")
  }

  /**
   * Together with the next few overrides, returns fixed answers: scale 1, float 0, no resolved
   * result, never skipped and always empty.
   */
  override fun getDefaultScale(): Float = 1.0f

  override fun resolveResult(source: ResultSource): Any? = null

  override fun getDefaultFloat(): Float = 0.0f

  /**
   * Fetches the last known location by one of three binder requests, tried in order of preference;
   * whichever is sent, the caller learns the result only through callback, which may receive null.
   * Both casts throw ClassCastException if the arguments are of other types.
   */
  override fun getLastLocation(locationClient: Any?, resultCallback: Any?) {
    val callback = resultCallback as LocationCallback
    val client = locationClient as LocationClient
    // One request value is shared by both newer forms; the plain query at the end sends no request
    // fields.
    val request = LocationRequestParams(Long.MAX_VALUE, 0, false, null)
    // Prefer the callback-based call when the service supports it.
    val features = client.getFeatures()
    // Linear scan for the first feature with this exact name; a null feature list skips to the
    // next form, and a match below version 1 counts as unsupported.
    var callbackFeature: Feature? = null
    if (features != null) {
      var index = 0
      val count = features.size
      while (index < count) {
        val feature = features[index]
        if ("location_updates_with_callback" == feature.name) {
          callbackFeature = feature
          break
        }
        ++index
      }
      if (callbackFeature != null && callbackFeature.version() >= 1L) {
        val serviceBinder = client.getBinder() as ItemActionListener
        val cb = LocationCallbackStub(callback)
        // The parcel carries the request followed by this wrapper, which holds the callback stub.
        val flatReq = RequestWrapper(4, null, cb, null, null)
        val data = serviceBinder.obtainRequestParcel()
        ParcelHelper.writeParcelable(data, request)
        ParcelHelper.writeParcelable(data, flatReq)
        // Returns at once; the location is delivered through the stub wrapping callback, not by
        // this call.
        serviceBinder.transact(data, 90)
        return
      }
    }
    // Same scan as above, for the form that takes the request plus a bare callback binder.
    val requestFeatures = client.getFeatures()
    var lastLocationFeature: Feature? = null
    if (requestFeatures != null) {
      var index = 0
      val count = requestFeatures.size
      while (index < count) {
        val feature = requestFeatures[index]
        if ("get_last_location_with_request" == feature.name) {
          lastLocationFeature = feature
          break
        }
        ++index
      }
      if (lastLocationFeature != null && lastLocationFeature.version() >= 1L) {
        val serviceBinder = client.getBinder() as ItemActionListener
        val cb = LocationCallbackStub(callback)
        val data = serviceBinder.obtainRequestParcel()
        ParcelHelper.writeParcelable(data, request)
        // Here the stub goes in as a raw binder after the request rather than inside a wrapper.
        data.writeStrongBinder(cb)
        serviceBinder.transact(data, 82)
        return
      }
    }
    // Plain last-location query that reads the result from the reply parcel.
    val serviceBinder = client.getBinder() as ItemActionListener
    // Oldest form: a synchronous transaction whose reply parcel holds the location itself.
    val data = serviceBinder.obtainRequestParcel()
    val reply = Parcel.obtain()
    try {
      // readException rethrows any exception the service wrote into the reply. The reply is
      // recycled here only on RuntimeException, because on success it is still read below; data is
      // recycled on every exit.
      serviceBinder.binder.transact(7, data, reply, 0)
      reply.readException()
    } catch (re: RuntimeException) {
      reply.recycle()
      throw re
    } finally {
      data.recycle()
    }
    // An absent location yields null, which is delivered as is; the callback runs on the calling
    // thread.
    val result = ParcelHelper.readParcelable(reply, Location.CREATOR) as Location?
    reply.recycle()
    callback.deliver(result)
  }

  override fun isSkipped(f: Float): Boolean = false

  override fun isEmpty(): Boolean = true

  companion object {
    /**
     * Each JvmField is exposed to Java as a static field of AppHelpers rather than through a
     * Companion getter.
     */
    @JvmField
    val primary: AppHelpers = AppHelpers()

    @JvmField
    val secondary: AppHelpers = AppHelpers()

    @JvmField
    val tertiary: AppHelpers = AppHelpers()

    /** [dp] in pixels of this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)

    /** Hides the soft keyboard from [activity]'s focused view, if any. */
    @JvmStatic
    fun hideKeyboard(activity: android.app.Activity) {
      // Returns without doing anything when no view has focus, since the window token comes from
      // that view.
      val view = activity.currentFocus ?: return
      val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether the device has a connection that can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: android.content.Context): Boolean {
      val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
      // No active network, or no capabilities for it, counts as offline. The INTERNET capability
      // says the network claims internet access, not that access was verified.
      val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
      return caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether the item screen shows [item] with its bottom bar: an item that can't be bought now. */
    @JvmStatic
    fun usesBottomNavLayout(item: BasicItem): Boolean = !app.common.DimensionUtils.isAvailable(item)

    /** Whether a feature flag's [value] selects [key] (case is ignored). */
    @JvmStatic
    fun matchesValue(value: String, key: String): Boolean = value.equals(key, ignoreCase = true)

    /**
     * Builds the non-cancelable checkout sheet for a checkout the user left; the return URL is
     * fixed here rather than passed in, and user_aborted marks the case. The close callback is set
     * on the instance, while everything else travels in the argument Bundle.
     */
    @JvmStatic
    fun createAbortedCheckoutDialog(item: BasicItem, enterFrom: String?, onCloseCheckout: LifecycleCallback): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(false)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("enter_from", enterFrom)
      args.putString("return_url", "adyencheckout://itemview.example")
      args.putBoolean("user_aborted", true)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /**
     * Sheet that always stores should_cancel as true and lets showDialog set show_dialog.
     * setCancelable(false) means back presses and outside touches don't dismiss it.
     */
    @JvmStatic
    fun createPaymentDialog(
      item: BasicItem,
      enterFrom: String?,
      returnUrl: String,
      showDialog: Boolean,
      onCloseCheckout: LifecycleCallback,
    ): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(false)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("enter_from", enterFrom)
      args.putString("return_url", returnUrl)
      args.putBoolean("should_cancel", true)
      args.putBoolean("show_dialog", showDialog)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /**
     * Unlike the other sheets, cancelability follows showDialog, so with the defaults it is
     * non-cancelable. A null fillerType is stored as a null string under its key.
     */
    @JvmStatic
    fun createDialogWithFillerType(
      item: BasicItem,
      enterFrom: String?,
      returnUrl: String,
      fillerType: String? = null,
      showDialog: Boolean = false,
      onCloseCheckout: LifecycleCallback,
    ): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(showDialog)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("enter_from", enterFrom)
      args.putString("return_url", returnUrl)
      args.putString("fillerType", fillerType)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /**
     * Variant flagged no_provider_installed, otherwise built like the other sheets with a
     * caller-supplied return URL.
     */
    @JvmStatic
    fun createNoProviderDialog(item: BasicItem, enterFrom: String?, returnUrl: String, onCloseCheckout: LifecycleCallback): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(false)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("enter_from", enterFrom)
      args.putString("return_url", returnUrl)
      args.putBoolean("no_provider_installed", true)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /**
     * Always resumes a flow (resumePaymentFlow true). These keys are camelCase, unlike the sheet
     * keys, and the raw item id string is wrapped in ItemId so it is stored as a Parcelable.
     */
    @JvmStatic
    fun createPaymentFlowFragment(
      selectedPaymentMethod: PaymentMethods,
      returnUrl: String,
      isDonation: Boolean,
      itemId: String,
      closeListener: LifecycleCallback?,
    ): PaymentFragment {
      val paymentFragment = PaymentFragment()
      paymentFragment.onCloseCheckout = closeListener
      val args = Bundle()
      args.putParcelable("selectedPaymentMethod", selectedPaymentMethod)
      args.putBoolean("resumePaymentFlow", true)
      args.putBoolean("isDonation", isDonation)
      args.putString("returnUrl", returnUrl)
      args.putParcelable("itemId", ItemId(itemId))
      paymentFragment.setArguments(args)
      return paymentFragment
    }

    /** The checkout sheet of [item] opened at the provider's [url]; [returnUrl] brings the payment back. */
    @JvmStatic
    fun checkoutDialog(
      item: BasicItem,
      url: String?,
      returnUrl: String,
      isDonationDashboard: Boolean,
      onCloseCheckout: LifecycleCallback,
    ): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(false)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("url", url)
      args.putString("return_url", returnUrl)
      // url may be null and is then stored as a null string; the dashboard flag is stored as
      // given.
      args.putBoolean("is_donation_dashboard", isDonationDashboard)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /** The checkout sheet of [item] that only shows the page at [url], with no return scheme. */
    @JvmStatic
    fun simpleCheckoutDialog(item: BasicItem, url: String?, onCloseCheckout: LifecycleCallback): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(false)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("url", url)
      // No return_url key is written, so a reader of this Bundle finds no value for it.
      args.putBoolean("simple_checkout", true)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /** The checkout sheet of [item] that redirects to the provider at [url] and back to [returnUrl]. */
    @JvmStatic
    fun redirectCheckoutDialog(item: BasicItem, url: String?, returnUrl: String, onCloseCheckout: LifecycleCallback): AppConstants2 {
      val dialogFragment = AppConstants2()
      dialogFragment.onCloseCheckout = onCloseCheckout
      dialogFragment.setCancelable(false)
      val args = Bundle()
      args.putParcelable("item", item)
      args.putString("url", url)
      args.putString("return_url", returnUrl)
      args.putBoolean("redirect_checkout", true)
      dialogFragment.setArguments(args)
      return dialogFragment
    }

    /** The payment flow of a payment left open, resumed with the method chosen before. */
    @JvmStatic
    fun resumedPaymentDialog(
      selectedPaymentMethod: PaymentMethods?,
      returnUrl: String?,
      isDonation: Boolean,
      itemId: String,
      closeListener: LifecycleCallback?,
    ): PaymentFragment {
      // Stores the same keys as createPaymentFlowFragment, but the method and return URL may be
      // null and are then stored as null.
      val paymentFragment = PaymentFragment()
      paymentFragment.onCloseCheckout = closeListener
      val args = Bundle()
      args.putParcelable("selectedPaymentMethod", selectedPaymentMethod)
      args.putBoolean("resumePaymentFlow", true)
      args.putBoolean("isDonation", isDonation)
      args.putString("returnUrl", returnUrl)
      args.putParcelable("itemId", ItemId(itemId))
      paymentFragment.setArguments(args)
      return paymentFragment
    }

    /** Merges two header sets; end-to-end headers of the second set replace those of the first. */
    @JvmStatic
    fun mergeHeaders(connectResponseHeaders: ItemViewModelRefreshAction, responseHeaders: ItemViewModelRefreshAction): ItemViewModelRefreshAction {
      // Worked case: the first set is {Warning: 110 x, ETag: a, Connection: close, Content-Type:
      // t1} and the second is {ETag: b, Content-Type: t2}. The 110 warning is dropped, and ETag a
      // is skipped because the second set has ETag. Connection and t1 are kept. Then ETag b is
      // added and t2 is skipped, giving Connection, Content-Type t1, ETag b.
      val headers = LocationPickerView()
      for (i in 0 until connectResponseHeaders.size()) {
        val fieldName = connectResponseHeaders.nameAt(i)
        val value = connectResponseHeaders.valueAt(i)
        // Only Warning values starting with 1 are dropped; other Warning values follow the rule
        // below like any header.
        if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
          continue // Drop 1xx warnings.
        } else if ("Content-Length".equals(fieldName, ignoreCase = true) || "Content-Encoding".equals(fieldName, ignoreCase = true) ||
          "Content-Type".equals(fieldName, ignoreCase = true) || !isEndToEndHeader(fieldName) || responseHeaders[fieldName] == null
        ) {
          // Kept from the first set: the three content headers, hop-by-hop headers, and any header
          // the second set lacks by name.
          headers.add(fieldName, value)
        }
      }
      for (i in 0 until responseHeaders.size()) {
        val fieldName = responseHeaders.nameAt(i)
        // Only end-to-end headers other than the content headers come from the second set, so
        // content headers always come from the first and hop-by-hop headers never from the second.
        if (!"Content-Length".equals(fieldName, ignoreCase = true) && !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
          !"Content-Type".equals(fieldName, ignoreCase = true) && isEndToEndHeader(fieldName)
        ) {
          headers.add(fieldName, responseHeaders.valueAt(i))
        }
      }
      return headers.build()
    }

    /** Returns true if `name` is not a hop-by-hop header. */
    @JvmStatic
    fun isEndToEndHeader(name: String): Boolean {
      // Case-insensitive comparison against eight fixed names; anything else, an empty name
      // included, counts as end-to-end.
      return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
        !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
        !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
    }

    @JvmStatic
    fun openConnection2(urlString: String): HttpSession {
      // URL throws MalformedURLException on a bad string and connect throws IOException on
      // failure; both propagate. This is blocking network work, which Android forbids on the main
      // thread.
      val url = URL(urlString)
      val con = url.openConnection() as HttpURLConnection
      con.setRequestMethod("GET")
      con.connect()
      // The connected connection is handed to HttpSession without being read or closed here.
      return HttpSession(con)
    }

    @JvmStatic
    fun newRandomUuid(): String = UUID.randomUUID().toString()

    /**
     * Rejects an empty id and any id already listed in DeviceIdStore.knownIds.
     */
    @JvmStatic
    fun isValidDeviceId(deviceId: String): Boolean = deviceId.isNotEmpty() && !DeviceIdStore.knownIds.contains(deviceId)

    @JvmStatic
    fun getInstance(instanceName: String): CacheHolder {
      // Lookup and insertion happen under one lock, so concurrent calls with the same name get the
      // same holder. Nothing here removes holders, so a name keeps its holder for as long as the
      // map does.
      synchronized(CacheHolder.lock) {
        var holder = CacheHolder.cache[instanceName]
        if (holder == null) {
          holder = CacheHolder()
          CacheHolder.cache[instanceName] = holder
        }
        return holder
      }
    }

    /**
     * The millisecond clock is scaled by 1000, so the last three digits are always zero; for
     * example 1,500 ms gives 1,500,000 µs.
     */
    @JvmStatic
    fun currentTimeMicros(): Long = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())

    @JvmStatic
    fun openDeepLinkOrDiscover(activity: FragmentActivity) {
      // A stored voucher code leads to the voucher screen; an absent or empty one opens discover
      // instead.
      val deeplinkCode =
        AppSettings2.appsettings.getString("deeplink_voucher_code", null)
      if (deeplinkCode == null || deeplinkCode.isEmpty()) {
        val alertBuilder = AlertBuilder(activity)
        alertBuilder.setDestination(NavigationDestination.FORCE_SHOW_DISCOVER)
        alertBuilder.forceOpen = true
        alertBuilder.show()
      } else {
        // Reads the setting a second time; the !! holds only while the value hasn't changed since
        // the check above. The code isn't cleared here, so later calls take the same branch.
        val code =
          AppSettings2.appsettings.getString("deeplink_voucher_code", null)!!
        val voucherActivity = Intent(activity, VoucherActivity::class.java)
        voucherActivity.putExtra("code", code)
        // IS_ONBOARDING is always true on this path.
        voucherActivity.putExtra("IS_ONBOARDING", true)
        activity.startActivity(voucherActivity, ActivityTransitions.makeOptions(activity))
      }
    }

    @JvmStatic
    fun closeActivity(activity: FragmentActivity) {
      // The task root isn't finished; an AlertBuilder with no destination set is shown instead.
      if (activity.isTaskRoot) {
        val alertBuilder = AlertBuilder(activity)
        alertBuilder.show()
      } else {
        // Otherwise the caller receives RESULT_OK with refresh set to true.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("refresh", true))
        activity.finish()
        // overridePendingTransition must follow finish to replace the exit animation of this
        // close.
        activity.overridePendingTransition(R.anim.enter_from_top_without_appearing, R.anim.enter_from_top)
      }
    }

    @JvmStatic
    fun openAppSettings(activity: FragmentActivity) {
      // Targets this app's system details page through a package: URI built from the running
      // package name.
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))
      intent.addCategory(Intent.CATEGORY_DEFAULT)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // The result comes back to onActivityResult under request code 123.
      activity.startActivityForResult(intent, 123)
    }
  }

  /**
   * Removes the registration stored under listenerKey and reports through callback. It delivers
   * false when nothing was registered, true at once when removePendingItent is false, and
   * otherwise the service's answer. The whole body, binder call included, runs under the client's
   * listener map lock, so other registrations and removals on that client wait.
   */
  fun removeLocationUpdates(locationClient: LocationClient, listenerKey: ListenerKey, removePendingItent: Boolean, callback: LocationCallback) {
    synchronized(locationClient.listeners) {
      // Because the entry is removed first, a second call with the same key finds nothing and
      // delivers false.
      val registration = locationClient.listeners.remove(listenerKey) as ListenerRegistration?
      if (registration == null) {
        callback.deliver(false)
      } else {
        val notifier = registration.holder.builder()
        // Both targets are cleared before any service call, so even the local-only path leaves the
        // registration with no listener or pending intent.
        notifier.listener = null
        notifier.pendingIntent = null
        if (removePendingItent) {
          // Same feature scan as getLastLocation; a null list or a version below 1 picks the older
          // removal form.
          val features = locationClient.getFeatures()
          var callbackFeature: Feature? = null
          if (features != null) {
            var index = 0
            val count = features.size
            while (index < count) {
              val feature = features[index]
              if ("location_updates_with_callback" == feature.name) {
                callbackFeature = feature
                break
              }
              ++index
            }
          }
          if (callbackFeature != null && callbackFeature.version() >= 1L) {
            val serviceBinder = locationClient.getBinder() as ItemActionListener
            val callbackStub = BooleanCallbackStub(true, callback)
            // Tags the removal with the registration's identity hash; for example, hash 12345
            // gives ILocationCallback@12345. The builder's capacity is the digit count plus 0x12,
            // which is the prefix's length of 18.
            val identityHash = System.identityHashCode(registration)
            val prefix = "ILocationCallback@"
            val tagBuilder = StringBuilder(identityHash.toString().length + 0x12)
            tagBuilder.append(prefix)
            tagBuilder.append(identityHash)
            val tag = tagBuilder.toString()
            val flatReq = RequestWrapper(2, null, registration, null, tag)
            val data = serviceBinder.obtainRequestParcel()
            ParcelHelper.writeParcelable(data, flatReq)
            data.writeStrongBinder(callbackStub)
            serviceBinder.transact(data, 89)
          } else {
            val serviceBinder = locationClient.getBinder() as ItemActionListener
            val resultStub = ResultCallbackStub(callback)
            // Older form: the registration and the result stub are packed into one
            // DescriptionLayoutListener, with the other slots null.
            val removal = DescriptionLayoutListener(2, null, null, registration, null, resultStub, null)
            val data = serviceBinder.obtainRequestParcel()
            ParcelHelper.writeParcelable(data, removal)
            serviceBinder.transact(data, 59)
          }
        } else {
          // Local-only removal reports success without contacting the service.
          callback.deliver(true)
        }
      }
    }
  }
}
