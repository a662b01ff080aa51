/*
 * Hands the Hilt view-model factory a map from view model class to a provider bound to this
 * component. The companion builds that table once from two sources. One is a list whose positions
 * are the ids passed to ServiceProvider; the other is a map of lambdas that call constructors
 * directly. The Builder collects the saved state handle and lifecycle, and build() needs the
 * handle. Each provider lambda closes over the component, so a view model's dependencies come from
 * this component's owner and its app component.
 */
package di

import androidx.lifecycle.SavedStateHandle
import app.di.ServiceProvider
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one view model, written as generated DI code would have it: the Hilt runtime
 * asks it for the view model classes the app builds with their dependencies ([keySet]) and for
 * their providers. A class outside the set is made by the default factory.
 */
class ViewModelComponentImpl(
    @JvmField val appComponent: SingletonComponentImpl,
    @JvmField val owner: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle?,
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Wraps each factory lambda in a javax Provider that captures this component. Every get() runs
     * the lambda again with this component's owner and app component. The map is rebuilt on each
     * call of this method, and its keys are the same as those of keySet().
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        providers.mapValues { (_, create) -> Provider { create(this) } }

    /**
     * Returns an empty map, so no class gets an assisted factory from this component.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Setters may be called in any order and each returns the same builder. savedStateHandle must
     * be called before build().
     */
    class Builder(private val appComponent: SingletonComponentImpl) : ViewModelComponentBuilder {
        // Null until savedStateHandle() is called; build() fails while it is still null.
        private var savedStateHandle: SavedStateHandle? = null
        // Stays null if viewModelLifecycle() is never called, and the component is then built with
        // a null lifecycle.
        private var lifecycle: ViewModelLifecycle? = null

        // A second call replaces the earlier handle; only the last one reaches the component.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        // Like the handle setter, a later call overwrites an earlier lifecycle.
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            lifecycle = viewModelLifecycle
            return this
        }

        // checkNotNull throws IllegalStateException when no handle was set. The lifecycle is
        // passed on as it is, possibly null.
        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(appComponent, checkNotNull(savedStateHandle), lifecycle)
    }

    /**
     * Companion properties initialize in declaration order, and providers reads
     * serviceProviderClasses and ownProviders. Moving providers above either of them would make it
     * read an uninitialized value. A class's position in the list is its id: TrackedApiViewModel
     * at index 0 becomes ServiceProvider(appComponent, component, 0), and
     * app.discover.UserViewModel at index 9 becomes id 9.
     */
    companion object {
        /** Keeps the payment a screen resumes after a payment redirect; one for the whole app. */
        @JvmStatic
        fun contextHolder(component: ViewModelComponentImpl): payment.ContextHolder =
            component.appComponent.contextHolderProvider.get()

        /** The view models that app.di.ServiceProvider builds, each at the index of its provider id. */
        private val serviceProviderClasses: List<Class<*>> = listOf(
            tracking.TrackedApiViewModel::class.java,
            app.phone.verification.PhoneViewModel::class.java,
            notificationprefs.NotificationPreferencesViewModel::class.java,
            autorefund.AutoRefundViewModel::class.java,
            sessionitems.SessionItemsViewModel::class.java,
            feed.FeedHandler::class.java,
            events.EventsViewModel::class.java,
            search.SearchHandler::class.java,
            browse.BrowseViewModel::class.java,
            app.discover.UserViewModel::class.java,
            app.charity.CharityDocumentsViewModel::class.java,
            userstate.UserStateViewModel::class.java,
            profilestats.ProfileStatsViewModel::class.java,
            ads.AdLoader::class.java,
            demographics.DemographicsQuestionsViewModel::class.java,
            itemlist.ItemListViewModel::class.java,
            app.contactus.ContactUsViewModel::class.java,
            flashsaleitem.SearchIndexHandler::class.java,
            app.donation.viewmodel.DonationItemViewModel::class.java,
            charity.CharityScheduleViewModel::class.java,
            payments.PaymentMethodUiViewModel::class.java,
            report.ReportHandler::class.java,
            app.filter.ui.FilterViewModel::class.java,
            favorites.FavoritesViewModel::class.java,
            nearby.NearbyItemsViewModel::class.java,
            config.ConfigItemsViewModel::class.java,
            app.discover.DiscoverViewModel::class.java,
            app.ui.profile.ProfileViewModel::class.java,
            helpcenter.HelpCenterViewModel::class.java,
            survey.SurveyHandler::class.java,
            navigation.ArticleLoader::class.java,
            move.MoveHandler::class.java,
            invitefriends.InviteFriendsViewModel::class.java,
            app.itemview.ItemViewModel::class.java,
            accountstatus.AccountStatusViewModel::class.java,
            app.locationpicker.callbacks.MapViewModel::class.java,
            auth.AuthViewModel::class.java,
            navigation.ActivityNavigator::class.java,
            manageaccount.ManageAccountViewModel::class.java,
            info.InfoViewModel::class.java,
            app.itemlist.BillingRepository::class.java,
            apiaccess.ApiAccessViewModel::class.java,
            referral.MediaUploader::class.java,
            app.hiddenstores.HiddenStoresViewModel::class.java,
            app.ui.accountdetails.AccountDetailsViewModel::class.java,
            notifications.NotificationSettingsViewModel::class.java,
            comments.CommentSyncHandler::class.java,
            userapi.UserApiViewModel::class.java,
            usercharity.UserCharityViewModel::class.java,
            topics.TopicHandler::class.java,
            userstate.AppStateViewModel::class.java,
            messages.NamesDynamicMessage::class.java,
            app.seltaria.HistoryHandler::class.java,
            app.profile.ProfileViewModel::class.java,
            usersettings.UserSettingsViewModel::class.java,
            itemstate.ItemStateViewModel::class.java,
            app.ordersummary.ManufacturerOrderViewModel::class.java,
            app.onboarding.StoreLoginViewModel::class.java,
            orderlist.OrderListViewModel::class.java,
            survey.rewards.NotRedeemedSurveyViewModel::class.java,
            survey.rewards.RedeemedSurveyViewModel::class.java,
            diagnostics.DiagnosticsViewModel::class.java,
            reader.ReaderHandler::class.java,
            app.order.flow.OrderViewModel::class.java,
            W6.SpecialRewardsViewModel::class.java,
            auth.AuthScopeViewModel::class.java,
            legal.LegalViewModel::class.java,
            supportchat.SupportConfigViewModel::class.java,
            app.store.preview.StoreViewModel::class.java,
            campaigns.CampaignDetailsViewModel::class.java,
            home.HomeViewModel::class.java,
            consent.IdentityHandler::class.java,
            profile.EditDataViewModel::class.java,
            app.voucher.VoucherDetailsViewModel::class.java,
            purchaseflow.ArchiveHandler::class.java,
        )

        /** The view models built with their dependencies that app.di.ServiceProvider has no id for. */
        private val ownProviders: Map<Class<*>, (ViewModelComponentImpl) -> ViewModel> = mapOf(
            vouchers.VoucherViewModel::class.java to { component ->
                vouchers.VoucherViewModel(component.owner, component.appComponent.apiServiceProvider.get())
            },
            app.login.model.SplashViewModel::class.java to { component ->
                val singleton = component.appComponent
                // Arguments are positional and must follow the constructor's parameter order.
                // contextHolder comes from the app component's provider, and owner is this
                // component's saved state handle.
                app.login.model.SplashViewModel(
                    singleton.coroutineScopeProvider.get(),
                    singleton.sessionProvider.get(),
                    singleton.userRepositoryProvider.get(),
                    singleton.eventTrackingManagerProvider.get(),
                    singleton.flagsProvider.get(),
                    contextHolder(component),
                    component.owner,
                    singleton.backendApiProvider.get(),
                )
            },
            app.order.viewmodel.OrderViewModel::class.java to { component ->
                val singleton = component.appComponent
                // A new CharityRepository is constructed from the app context for each
                // OrderViewModel instead of coming from a provider, so each view model holds its
                // own.
                app.order.viewmodel.OrderViewModel(
                    component.owner,
                    singleton.orderRepositoryProvider.get(),
                    singleton.userRepositoryProvider.get(),
                    singleton.eventTrackingManagerProvider.get(),
                    app.charity.CharityRepository(singleton.contextModule.context),
                )
            },
            privacyaction.PrivacyActionViewModel::class.java to { component ->
                privacyaction.PrivacyActionViewModel(component.appComponent.userRepositoryProvider.get())
            },
            app.account.viewmodel.AuthRepository::class.java to { component ->
                app.account.viewmodel.AuthRepository(component.appComponent.backendApiProvider.get(), component.appComponent.eventTrackingManagerProvider.get())
            },
            app.compose.screens.ArticleHandler::class.java to { component ->
                val singleton = component.appComponent
                // Takes this component's saved state handle first, then the backend API and the
                // user repository from the app component.
                app.compose.screens.ArticleHandler(component.owner, singleton.backendApiProvider.get(), singleton.userRepositoryProvider.get())
            },
            app.ui.postpurchase.OrderConfirmedViewModel::class.java to { component ->
                val singleton = component.appComponent
                // Takes no saved state handle; both of its dependencies come from app component
                // providers.
                app.ui.postpurchase.OrderConfirmedViewModel(singleton.eventTrackingManagerProvider.get(), singleton.apiServiceProvider.get())
            },
            app.purchase.success.LibraryHandler::class.java to { component ->
                val singleton = component.appComponent
                // Gets the saved state handle plus three dependencies from app component
                // providers, in constructor order.
                app.purchase.success.LibraryHandler(
                    component.owner,
                    singleton.userRepositoryProvider.get(),
                    singleton.apiServiceProvider.get(),
                    singleton.eventTrackingManagerProvider.get(),
                )
            },
            specialrewards.SpecialRewardViewModel::class.java to { component ->
                specialrewards.SpecialRewardViewModel(component.appComponent.rewardRepositoryProvider.get())
            },
            app.order.rating.OrderRatingViewModel::class.java to { component ->
                val singleton = component.appComponent
                // ExperimentManager is constructed with no arguments for each new
                // OrderRatingViewModel rather than taken from the app component.
                app.order.rating.OrderRatingViewModel(
                    component.owner,
                    singleton.orderRepositoryProvider.get(),
                    app.experiments.ExperimentManager(),
                    singleton.eventTrackingManagerProvider.get(),
                )
            },
        )

        /** The view models built with their dependencies, by class. */
        private val providers: Map<Class<*>, (ViewModelComponentImpl) -> ViewModel> =
            serviceProviderClasses.withIndex().associate { (id, type) ->
                type to { component: ViewModelComponentImpl -> ServiceProvider(component.appComponent, component, id).get() as ViewModel }
            } + ownProviders

        /**
         * Every value is true; only the keys matter. The + in providers lets an ownProviders entry
         * replace a list entry for the same class, and associate keeps the last index when a class
         * repeats in the list, so each class appears once here.
         */
        @JvmStatic
        fun keySet(): Map<Class<*>, Boolean> = providers.keys.associateWith { true }
    }
}
