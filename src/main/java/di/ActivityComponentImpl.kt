/*
 * One object per activity that answers every screen's injector interface and reaches app-wide
 * objects through singletonComponent. injectHolder fills activities built on ActivityHolder. The
 * view-model and fragment entry points hand out a new factory or builder on each call instead of
 * keeping one. Fragment components built here keep a reference to this component and take their
 * view-model factory from it. The share panel and category mapper functions also make a new object
 * on every call.
 */
package di

import W7.SharePanelBuilder
import android.app.Activity
import app.helpdesk.CategoryMapper
import base.ActivityHolder
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.activities.survey.bringmagic.BringBackMagicActivity
import com.app.tgtg.activities.survey.rewards.RewardsSurveyActivity
import core.LocalStore
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import injection.HolderInjector

/**
 * The component of one activity, written as generated DI code would have it. It implements the
 * injector interface of every activity (the activities cast their component to it), injects the
 * activities built directly on [ActivityHolder], and makes the activity-bound objects.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val retainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activity: Activity,
) : ActivityComponent,
    GeneratedComponent,
    HolderInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    app.compose.screens.BadgesInjector,
    legacy.CharityDocumentsInjector,
    deeplink.DeepLinkInjector,
    donations.DonationInjector,
    flashsalesfavorites.SeltaRiaFavoritesInjector,
    flashsalesitem.SeltaRiaItemInjector,
    flashsaleslist.SeltaRiaListInjector,
    helpdesk.HelpCenterInjector,
    itemview.SearchInputHost,
    locationpicker.LocationPickerInjector,
    login.LoginInjector,
    email.EmailAccessInjector,
    email.EmailCodeAccessInjector,
    onboarding.OnboardingInjector,
    optin.OptInInjector,
    terms.TermsAccessInjector,
    main.MainInjector,
    manufacturers.ManufacturerItemDetailsInjector,
    about.ManufacturerAboutInjector,
    charity.DescriptionLayoutListener,
    manufacture.ManufacturerOrderInjector,
    flow.ComposeUtils,
    postpurchase.PostPurchaseInjector,
    storeview.StoreViewInjector,
    browsebuckets.BrowseBucketInjector,
    contactus.ContactUsInjector,
    autorefund.AutoRefundInjector,
    settings.SettingsInjector,
    profile.AccountDetailsInjector,
    edit.EditDataInjector,
    app.injection.PaymentFragmentHelper,
    hiddenstores.AdyenHelper,
    notificationsettings.NotificationSettingsInjector,
    paymentoptions.PaymentOptionsInjector,
    specialrewards.PaymentFragmentHelper,
    app.voucher.AppComponent,
    app.onboarding.StoreLoginInjector,
    c2creferral.AdyenHelper,
    c2creferralv25.PaymentFragmentHelper,
    co2esaved.AdyenHelper,
    moneysaved.AdyenHelper,
    orderlist.AdyenHelper,
    legal.AdyenHelper,
    privacyaction.PrivacyActionInjector,
    trackingconsent.DisplayType,
    trackingconsent.TrackingConsentDetailInjector,
    manageaccount.AdyenHelper {

    /** The share panel of this activity (checkout and order screens share through it). */
    fun checkoutHost(): SharePanelBuilder = SharePanelBuilder(activity)

    /** The share panel of this activity, as the invite screens name it. */
    fun navigationHelper(): SharePanelBuilder = SharePanelBuilder(activity)

    /** Maps help-desk categories for the order screens, for the signed-in user. */
    fun helpDeskConstant(): CategoryMapper = CategoryMapper(singletonComponent.userRepositoryProvider.get())

    // Every holder gets refreshItemCoroutine; the listed activity types also get tokenManager, and
    // SplashActivity additionally gets trackingSettingsManager.
    override fun injectHolder(holder: ActivityHolder) {
        // The singleton provider returns one shared instance, so refreshItemCoroutine and
        // tokenManager end up as the same object on each activity.
        val tokens = singletonComponent.refreshItemCoroutineProvider.get()
        holder.refreshItemCoroutine = tokens
        // Matches on the holder's runtime type. A holder that is none of these types gets only
        // refreshItemCoroutine, so a new activity that needs tokenManager has to get its own
        // branch.
        when (holder) {
            is SplashActivity -> {
                holder.tokenManager = tokens
                // The app-wide LocalStore serves as the splash screen's tracking settings manager.
                holder.trackingSettingsManager = singletonComponent.localStoreProvider.get()
            }
            is DemographicsActivity -> holder.tokenManager = tokens
            is BringBackMagicActivity -> holder.tokenManager = tokens
            is RewardsSurveyActivity -> holder.tokenManager = tokens
            is RatingActivity -> holder.tokenManager = tokens
        }
    }

    // Builds a new factory on each call from the view-model key set and a fresh view-model
    // component builder; FragmentComponentImpl calls this for its fragments too.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.keySet(),
            ViewModelComponentImpl.Builder(singletonComponent),
        )

    /** What Compose's hiltViewModel() asks the activity for: the same keys and component. */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelComponentImpl.keySet()

    // The builder is tied only to the singleton component, so view models made through it see
    // app-wide bindings but not this activity.
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelComponentImpl.Builder(singletonComponent)

    // Each call gives a new builder bound to this activity component; its fragment must be set
    // before build.
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponentImpl.Builder(this)
}
