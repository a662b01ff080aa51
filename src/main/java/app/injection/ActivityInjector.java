/*
 * Shared base for a set of activities. It fills each activity's dependency fields from the
 * generated component and picks the target class by an int index. The constructor registers a
 * context-available listener built from CheckoutCallbacks with a code derived from that index.
 * injectMembers then casts this to the activity class that matches the index and copies provider
 * values from the component's singletonComponent. Each index must be paired with the matching
 * activity subclass, or the cast throws ClassCastException. The injected flag limits each instance
 * to one injection.
 */
package app.injection;

import refresh.RefreshItemCoroutine;

import base.ActivityHolder;

import notificationsettings.NotificationSettingsInjector;

import app.di.CheckoutCallbacks;

import di.ActivityComponentImpl;
import app.analytics.EventTrackingManager;

import trackingconsent.DisplayType;

import com.app.tgtg.activities.tabmepage.settings.claimedvouchers.VoucherClaimedActivity;
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity;
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity;
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity;
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity;
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity;
import com.app.tgtg.activities.tabprofile.impact.co2esaved.Co2eSavedActivity;
import com.app.tgtg.activities.tabprofile.impact.moneysaved.MoneySavedActivity;
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity;
import com.app.tgtg.activities.tabprofile.legal.LegalActivity;
import com.app.tgtg.activities.tabprofile.legal.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentDetailActivity;
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity;

public abstract class ActivityInjector extends ActivityHolder {
    /**
     * Set to true before any provider is read, so an instance whose provider throws is still
     * marked injected and is not retried.
     */
    public boolean injected;
    /**
     * Chooses both the listener code in the constructor and the branch in injectMembers. Values 0
     * to 15 have their own injectMembers branch, and every other value takes the
     * ManageAccountActivity branch.
     */
    public final int index;


    /**
     * Every branch resets injected and adds exactly one listener; only the code passed to
     * CheckoutCallbacks differs. For 1 to 16 the code is index plus 9, so injectionType 7
     * registers 16. Index 0 and any value outside 0 to 16 register 9.
     */
    public ActivityInjector(final int injectionType) {
        this.index = injectionType;
        switch (this.index) {
            default -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 9));
            }
            case 1 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 10));
            }
            case 2 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 11));
            }
            case 3 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 12));
            }
            case 4 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 13));
            }
            case 5 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 14));
            }
            case 6 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 15));
            }
            case 7 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 16));
            }
            case 8 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 17));
            }
            case 9 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 18));
            }
            case 10 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 19));
            }
            case 11 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 20));
            }
            case 12 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 21));
            }
            case 13 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 22));
            }
            case 14 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 23));
            }
            case 15 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 24));
            }
            case 16 -> {
                injected = false;
                addOnContextAvailableListener(new CheckoutCallbacks(this, 25));
            }
        }
    }

    @Override
    public final void injectMembers() {
        // Every branch casts generatedComponent() to an injector type and then to
        // ActivityComponentImpl, and reads refreshItemCoroutineProvider from its
        // singletonComponent. Indexes 7, 8 and 14 also set a second field.
        switch (this.index) {
            case 0 -> {
                if (!injected) {
                    // Index 0 pairs with constructor code 9, the default branch there.
                    injected = true;
                    ((VoucherClaimedActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((PaymentFragmentHelper) generatedComponent()))
                            .singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            // Branches 1 to 6, 9 to 13 and 15 follow the same one-field pattern as index 0 and
            // differ only in the activity and injector types.
            case 1 -> {
                if (!injected) {
                    injected = true;
                    ((HiddenStoresActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((hiddenstores.AdyenHelper) generatedComponent()))
                            .singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 2 -> {
                if (!injected) {
                    injected = true;
                    ((NotificationSettingsActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((NotificationSettingsInjector) generatedComponent()))
                            .singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 3 -> {
                if (!injected) {
                    injected = true;
                    ((PaymentOptionsActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((paymentoptions.PaymentOptionsInjector) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 4 -> {
                if (!injected) {
                    injected = true;
                    ((SpecialRewardsActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((specialrewards.PaymentFragmentHelper) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 5 -> {
                if (!injected) {
                    injected = true;
                    ((VoucherActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((app.voucher.AppComponent) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 6 -> {
                if (!injected) {
                    injected = true;
                    ((StoreLoginActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((app.onboarding.StoreLoginInjector) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 7 -> {
                if (!injected) {
                    injected = true;
                    // Index 7 keeps one component reference and reads both refreshItemCoroutine
                    // and sharingService from it, the latter from navigationHelper().
                    final c2creferral.AdyenHelper injector = (c2creferral.AdyenHelper) generatedComponent();
                    ((InviteFriendsActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) injector).singletonComponent.refreshItemCoroutineProvider.get();
                    ((InviteFriendsActivity) this).sharingService = ((ActivityComponentImpl) injector).navigationHelper();
                }
            }
            case 8-> {
                if (!injected) {
                    injected = true;
                    // Index 8 targets the v25 InviteFriendsActivity, which stores
                    // navigationHelper() as sharePanelBuilder. Its constructor code is 17.
                    final c2creferralv25.PaymentFragmentHelper injector = (c2creferralv25.PaymentFragmentHelper) generatedComponent();
                    ((com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) injector).singletonComponent.refreshItemCoroutineProvider.get();
                    ((com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity) this).sharePanelBuilder = ((ActivityComponentImpl) injector).navigationHelper();
                }
            }
            case 9-> {
                if (!injected) {
                    injected = true;
                    ((Co2eSavedActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((co2esaved.AdyenHelper) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 10-> {
                if (!injected) {
                    injected = true;
                    ((MoneySavedActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((moneysaved.AdyenHelper) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 11-> {
                if (!injected) {
                    injected = true;
                    ((OrderListActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((orderlist.AdyenHelper) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 12-> {
                if (!injected) {
                    injected = true;
                    ((LegalActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((legal.AdyenHelper) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 13-> {
                if (!injected) {
                    injected = true;
                    ((PrivacyActionActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((privacyaction.PrivacyActionInjector) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            case 14-> {
                if (!injected) {
                    injected = true;
                    // Index 14 also reads consentStateProvider from the same singletonComponent
                    // into consentState.
                    final DisplayType injector = (DisplayType) generatedComponent();
                    ((TrackingConsentActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) injector).singletonComponent.refreshItemCoroutineProvider.get();
                    ((TrackingConsentActivity) this).consentState = (EventTrackingManager) ((ActivityComponentImpl) injector).singletonComponent.consentStateProvider.get();
                }
            }
            case 15-> {
                if (!injected) {
                    injected = true;
                    ((TrackingConsentDetailActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((trackingconsent.TrackingConsentDetailInjector) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
            // Reached by index 16 and by any value outside 0 to 15, so such an instance must be a
            // ManageAccountActivity.
            default-> {
                if (!injected) {
                    injected = true;
                    ((ManageAccountActivity) this).refreshItemCoroutine = (RefreshItemCoroutine) ((ActivityComponentImpl) ((manageaccount.AdyenHelper) generatedComponent())).singletonComponent.refreshItemCoroutineProvider.get();
                }
            }
        }
    }

}
