/*
 * Static wrappers around Android calls that take a Class argument, a typed flags object or a back
 * dispatcher, all forms added in API level 33. These methods are absent on older devices, so each
 * call here must sit behind a version check. The helpers hold no state and only forward their
 * arguments, several with a fixed key, package name or priority. The class is abstract with only
 * static members, so it is used without instances.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.SubscriptionManager;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.order.response.PaymentProvider;
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

import app.callbacks.OnBackCallback;

import java.io.Serializable;

public abstract class CompatUtils {

    /**
     * Flags built from 0 request no optional data; the package-info flags below use 1 instead.
     */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(1L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * The returned ActivityInfo is dropped, so for callers the only outcome is whether
     * NameNotFoundException is thrown.
     */
    public static void getActivityInfo(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getActivityInfo(componentName, flags);
    }

    public static void getGsfPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", flags);
    }

    /**
     * The typed lookup returns null when the extra is missing or does not hold an OrderState.
     */
    public static Serializable getOrderState(Intent intent) {
        return intent.getSerializableExtra("orderState", OrderState.class);
    }

    public static Serializable getPaymentProvider(Bundle bundle) {
        return bundle.getSerializable("providerType", PaymentProvider.class);
    }

    /**
     * Each typed Bundle lookup gives null when the key is absent or holds another type. The three
     * keys are fixed and must match the keys used when the state was saved.
     */
    public static Object getLayoutManagerState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static Object getUpdateHandlerState(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static Object getViewBindingHandlerState(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static void getPhoneNumber(SubscriptionManager subscriptionManager, int subscriptionId) {
        subscriptionManager.getPhoneNumber(subscriptionId);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Higher priorities are invoked first. This value is above the default of 0, so this
        // callback runs ahead of any registered at default priority; the overload below uses the
        // same value.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static void registerBackCallbackFor(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackCallback onBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackCallback);
    }
}
