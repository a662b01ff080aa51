/*
 * Builds dependency-wired objects on demand, choosing which one by an integer id fixed when the
 * provider is created. Each call to get() switches on that id, pulls every collaborator from the
 * app-wide component's providers (casting each result to the expected type), and passes them to a
 * constructor. A few branches also take values from the view-model holder, such as its owner,
 * context holder and app component. The provider keeps no state beyond its three constructor
 * fields and caches nothing, so every get() runs a constructor again. An id outside 0 to 74 ends
 * in an AssertionError.
 */
package app.di

import app.common.ContextUtils
import di.SingletonComponentImpl as AppComponent
import di.ViewModelComponentImpl as BaseActivity
import demographics.DemographicsQuestionsViewModel as AccountInfoViewModel
import profile.EditDataViewModel as AccountStateViewModel
import accountstatus.AccountStatusViewModel
import ads.AdLoader
import app.analytics.EventTrackingManager
import api.ApiService as BackendApi
import apiaccess.ApiAccessViewModel
import payments.PaymentMethodUiViewModel as ApiContextViewModel
import app.ordersummary.ManufacturerOrderViewModel as ApiDispatchViewModel
import orderlist.OrderListViewModel as ApiTrackingViewModel
import auth.AuthScopeViewModel
import auth.AuthViewModel
import browse.BrowseViewModel
import campaigns.CampaignDetailsViewModel
import app.store.preview.StoreViewModel as CampaignViewModel
import helpcenter.HelpCenterViewModel as CategoryHandler
import app.charity.CharityRepository
import app.charity.CharityDocumentsViewModel as CharityViewModel
import checks.NullChecks
import comments.CommentSyncHandler
import app.common.ImpressionHelper
import logging.Logger
import app.common.Timer
import config.ConfigItemsViewModel
import consent.IdentityHandler
import settings.AppSettings2
import filters.FilterState
import core.LocalStore
import location.LocationManager
import kotlinx.coroutines.CoroutineScope
import data.AuthRepository
import app.order.redeem.ConfigRepository
import app.order.redeem.DataStore
import app.order.redeem.DatabaseHelper
import app.order.redeem.ItemRepository
import app.order.redeem.LocationRepository
import app.order.redeem.LocationRepository2
import app.order.redeem.NotificationSettingsRepository
import app.order.redeem.OrderRepository
import app.order.redeem.PurchaseRepository
import app.order.redeem.RemoteConfig
import app.order.redeem.RewardRepository
import app.order.redeem.Session
import app.order.redeem.SpecialRewardsRepository
import app.order.redeem.SupportRepository
import app.order.redeem.SyncRepository
import app.order.redeem.UserRepository
import app.order.redeem.VoucherService
import diagnostics.DiagnosticsViewModel
import referral.MediaUploader as DigestHandler
import app.itemlist.BillingRepository as DiscoverItemsViewModel
import app.discover.DiscoverViewModel
import events.EventsViewModel
import app.ui.profile.ProfileViewModel as FavouritesViewModel
import feed.FeedHandler
import app.filter.ui.FilterViewModel
import flags.Flags
import app.order.flow.OrderViewModel as HomeApiViewModel
import home.HomeViewModel
import app.hiddenstores.HiddenStoresViewModel as WidgetHandler
import identity.Identity
import app.donation.viewmodel.DonationItemViewModel as ImpressionsViewModel
import info.InfoViewModel
import flashsaleitem.SearchIndexHandler as ItemDetailsViewModel
import itemlist.ItemListViewModel
import favorites.FavoritesViewModel as ItemsViewModel
import itemstate.ItemStateViewModel
import app.locationpicker.callbacks.MapViewModel as LocationViewModel
import app.helpdesk.CategoryMapper
import messages.NamesDynamicMessage
import move.MoveHandler
import navigation.ActivityNavigator
import navigation.ArticleLoader
import nearby.NearbyItemsViewModel
import app.data.ApiClient
import notificationprefs.NotificationPreferencesViewModel
import notifications.NotificationSettingsViewModel
import autorefund.AutoRefundViewModel as OnboardingHandler
import survey.rewards.RedeemedSurveyViewModel as PreferencesEditViewModel
import survey.rewards.NotRedeemedSurveyViewModel as PreferencesViewModel
import prefs.PreferenceUtils
import profilestats.ProfileStatsViewModel
import progress.ProgressTracker
import provider.ComponentProvider
import charity.CharityScheduleViewModel as PurchaseViewModel
import reader.ReaderHandler
import report.ReportHandler
import app.profile.ProfileViewModel as RewardLogViewModel
import manageaccount.ManageAccountViewModel as RewardsViewModel
import search.SearchHandler
import sessionitems.SessionItemsViewModel
import W6.SpecialRewardsViewModel
import app.itemview.ItemViewModel as StoreItemsViewModel
import app.contactus.ContactUsViewModel as SupportViewModel
import app.onboarding.StoreLoginViewModel as SupportChatViewModel
import supportchat.SupportConfigViewModel
import legal.LegalViewModel as SupportUserViewModel
import survey.SurveyHandler
import tasks.TaskExecutor
import topics.TopicHandler
import tracking.TrackedApiViewModel
import userapi.UserApiViewModel
import usercharity.UserCharityViewModel
import app.phone.verification.PhoneViewModel as UserEventsViewModel
import app.seltaria.HistoryHandler as UserItemsViewModel
import invitefriends.InviteFriendsViewModel as UserProfileViewModel
import app.ui.accountdetails.AccountDetailsViewModel as UserDetailsViewModel
import app.discover.UserViewModel
import usersettings.UserSettingsViewModel
import userstate.AppStateViewModel
import userstate.UserStateViewModel
import purchaseflow.ArchiveHandler as UserStoreViewModel
import app.voucher.VoucherDetailsViewModel as SessionHandler
import widget.FavouriteWidgetRepository
import java.util.UUID

/**
 * Serves exactly one registered type, selected by providerId; to offer several types, create
 * several ServiceProvider instances with different ids that share the same component and holder.
 * Whether two results of get() share collaborators depends only on what the component's providers
 * return, since this class creates new objects itself.
 */
class ServiceProvider(
   @JvmField val component: AppComponent,
   @JvmField val holder: BaseActivity,
   @JvmField val providerId: Int
) : ComponentProvider {

   /** Creates the instance registered under [providerId]. */
   override fun get(): Any {
      // Every branch ends in a constructor call, so the when always yields a new object or throws.
      // Each "as" cast is checked at run time: if a provider returns an object of another type,
      // get() fails with a ClassCastException at that argument instead of building a half-wired
      // instance. For example, providerId 75 reaches the else branch and throws
      // AssertionError(75).
      return when (this.providerId) {
         // Kotlin evaluates constructor arguments left to right, so the provider get() calls run
         // in the order written. The numbered markers give each argument's constructor position,
         // which helps when a constructor's parameter list changes.
         0 -> TrackedApiViewModel(
            /* 0 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 1 */ this.component.backendApi.get() as BackendApi
         )
         // The block form fetches the tracking manager before the user repository, but the
         // constructor takes the repository first. The order of provider calls therefore differs
         // from the order of parameters, which matters only if a provider's get() has side
         // effects.
         1 -> {
            val eventTrackingManager = this.component.eventTrackingManager.get() as EventTrackingManager
            val userRepository = this.component.userRepository.get() as UserRepository
            UserEventsViewModel(userRepository, eventTrackingManager)
         }
         2 -> NotificationPreferencesViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.notificationSettingsRepository.get() as NotificationSettingsRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The device information comes from a static-style accessor on the component class that
         // takes the component as its argument. It is therefore computed by that call each time,
         // not read from a provider field.
         3 -> OnboardingHandler(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.component.supportRepository.get() as SupportRepository,
            /* 3 */ this.component.apiClient.get() as ApiClient,
            /* 4 */ AppComponent.deviceInfo(this.component)
         )
         // The owner comes from the holder rather than from the app-wide component. It is the only
         // per-screen value here, and all other arguments are app-level dependencies.
         4 -> SessionItemsViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.session.get() as Session,
            /* 2 */ this.component.locationManager.get() as LocationManager,
            /* 3 */ this.component.itemRepository.get() as ItemRepository,
            /* 4 */ this.component.userRepository.get() as UserRepository,
            /* 5 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 6 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The single-argument branches follow the same rule: one provider call, one cast, one new
         // instance per get().
         5 -> FeedHandler(this.component.databaseHelper.get() as DatabaseHelper)
         6 -> EventsViewModel(this.component.eventTrackingManager.get() as EventTrackingManager)
         7 -> SearchHandler(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.dataStore.get() as DataStore,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository
         )
         // ProgressTracker() is built inline, so every BrowseViewModel gets its own tracker
         // instead of one shared through the component. The dispatcher comes from a static-style
         // accessor, and parameter 9 uses the second location repository provider.
         8 -> BrowseViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.component.locationManager.get() as LocationManager,
            /* 3 */ this.component.dataStore.get() as DataStore,
            /* 4 */ this.component.filterState.get() as FilterState,
            /* 5 */ AppComponent.dispatcher(this.component),
            /* 6 */ this.component.configRepository.get() as ConfigRepository,
            /* 7 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 8 */ ProgressTracker(),
            /* 9 */ this.component.locationRepository2.get() as LocationRepository2
         )
         9 -> UserViewModel(this.component.userRepository.get() as UserRepository)
         // A new CharityRepository is built for each get(). The context is read through the
         // holder's appComponent, not this.component, and also{} runs NullChecks.requireProvided
         // on it. Because also{} returns the same value, the check runs before the constructor
         // without changing the argument.
         10 -> CharityViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ CharityRepository(this.holder.appComponent.contextModule.context.also { NullChecks.requireProvided(it) })
         )
         // Parameter 3 is the context holder obtained from the holder, and parameter 5 is the task
         // executor from the component.
         11 -> UserStateViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ BaseActivity.contextHolder(this.holder),
            /* 4 */ this.component.userRepository.get() as UserRepository,
            /* 5 */ this.component.taskExecutor.get() as TaskExecutor
         )
         12 -> ProfileStatsViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The context is first converted by ContextUtils.asApplication, and the null check then
         // applies to the converted value, not to the raw context. The check and conversion run
         // before any provider below is queried, because arguments are evaluated in order.
         13 -> AdLoader(
            /* 0 */ ContextUtils.asApplication(this.component.contextModule.context).also { NullChecks.requireProvided(it) },
            /* 1 */ this.holder.owner,
            /* 2 */ this.component.apiClient.get() as ApiClient,
            /* 3 */ AppComponent.deviceInfo(this.component),
            /* 4 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 5 */ this.component.supportRepository.get() as SupportRepository,
            /* 6 */ this.component.userRepository.get() as UserRepository,
            /* 7 */ this.component.databaseHelper.get() as DatabaseHelper
         )
         14 -> AccountInfoViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // Item list, user, tracking, data store, filter state and favourites widget dependencies
         // are all app-wide here, so this branch touches nothing from the holder.
         15 -> ItemListViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.dataStore.get() as DataStore,
            /* 4 */ this.component.filterState.get() as FilterState,
            /* 5 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository
         )
         16 -> SupportViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.supportRepository.get() as SupportRepository
         )
         // The owner sits at position 1 here but at position 0 or 2 in other branches. Each
         // constructor has its own parameter order, so a new or edited branch must follow its
         // target's signature rather than a neighbouring branch.
         17 -> ItemDetailsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.holder.owner,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // Takes the impression helper provider, like branches 24, 33 and 40, which also receive
         // the owner, the data store and the item repository.
         18 -> ImpressionsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.holder.owner,
            /* 3 */ this.component.dataStore.get() as DataStore,
            /* 4 */ this.component.impressionHelper.get() as ImpressionHelper
         )
         19 -> PurchaseViewModel(this.component.purchaseRepository.get() as PurchaseRepository)
         // The context holder obtained from the holder is the last argument, after the backend API
         // and the tracking manager.
         20 -> ApiContextViewModel(
            /* 0 */ this.component.backendApi.get() as BackendApi,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ BaseActivity.contextHolder(this.holder)
         )
         // Five dependencies, with the owner first and the database helper and item repository
         // after the user and tracking ones.
         21 -> ReportHandler(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.databaseHelper.get() as DatabaseHelper,
            /* 4 */ this.component.itemRepository.get() as ItemRepository
         )
         22 -> FilterViewModel(
            /* 0 */ this.component.filterState.get() as FilterState,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         23 -> ItemsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository
         )
         // Same dependency set as branch 18 plus the location manager, in a different parameter
         // order, with the owner at position 2.
         24 -> NearbyItemsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.holder.owner,
            /* 3 */ this.component.locationManager.get() as LocationManager,
            /* 4 */ this.component.dataStore.get() as DataStore,
            /* 5 */ this.component.impressionHelper.get() as ImpressionHelper
         )
         25 -> ConfigItemsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.configRepository.get() as ConfigRepository,
            /* 2 */ this.component.dataStore.get() as DataStore,
            /* 3 */ this.component.userRepository.get() as UserRepository,
            /* 4 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 5 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository
         )
         // The backend API and the dispatcher accessor appear together here, and the filter state
         // comes last.
         26 -> DiscoverViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.dataStore.get() as DataStore,
            /* 4 */ this.component.backendApi.get() as BackendApi,
            /* 5 */ AppComponent.dispatcher(this.component),
            /* 6 */ this.component.filterState.get() as FilterState
         )
         27 -> FavouritesViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository
         )
         // Two paths lead to a user repository: parameter 1 reads this.component.userRepository,
         // while the inline CategoryMapper reads holder.appComponent.userRepository. They yield
         // the same object only if both components' providers do.
         28 -> CategoryHandler(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ CategoryMapper(
               /* 0 */ this.holder.appComponent.userRepository.get() as UserRepository
            )
         )
         29 -> SurveyHandler(
            /* 0 */ this.component.itemRepository.get() as ItemRepository
         )
         30 -> ArticleLoader(
            /* 0 */ this.component.purchaseRepository.get() as PurchaseRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The identity provider and the dispatcher accessor appear here. The owner sits at
         // position 2, after the repository and the tracking manager.
         31 -> MoveHandler(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.holder.owner,
            /* 3 */ this.component.identity.get() as Identity,
            /* 4 */ AppComponent.dispatcher(this.component)
         )
         32 -> UserProfileViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // Builds its own CharityRepository inline with the same null-checked holder context as
         // branch 10, so every get() also creates a new repository.
         33 -> StoreItemsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.holder.owner,
            /* 3 */ this.component.locationManager.get() as LocationManager,
            /* 4 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 5 */ CharityRepository(this.holder.appComponent.contextModule.context.also { NullChecks.requireProvided(it) }),
            /* 6 */ BaseActivity.contextHolder(this.holder),
            /* 7 */ this.component.dataStore.get() as DataStore,
            /* 8 */ this.component.impressionHelper.get() as ImpressionHelper
         )
         // The repository is assigned through a property after a no-argument constructor, not
         // passed to the constructor. The assignment must stay before the instance is returned, so
         // that callers of get() never receive the object without it.
         34 -> {
            val userRepository = this.component.userRepository.get() as UserRepository
            val eventTrackingManager = this.component.eventTrackingManager.get() as EventTrackingManager
            val viewModel = AccountStatusViewModel()
            viewModel.userRepository = userRepository
            viewModel
         }
         // LocationRepository is built inline from the holder's appComponent backend API and is
         // new for each get(), while LocationRepository2 comes from the component's provider.
         35 -> LocationViewModel(
            /* 0 */ LocationRepository(
               /* 0 */ this.holder.appComponent.backendApi.get() as BackendApi
            ),
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.locationManager.get() as LocationManager,
            /* 3 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 4 */ this.component.locationRepository2.get() as LocationRepository2
         )
         // Nine dependencies, including the schedule helper and dispatcher accessors. Both are
         // called on the component class with the component as argument, not read from providers.
         36 -> AuthViewModel(
            /* 0 */ this.component.locationManager.get() as LocationManager,
            /* 1 */ this.component.authRepository.get() as AuthRepository,
            /* 2 */ this.component.userRepository.get() as UserRepository,
            /* 3 */ this.component.databaseHelper.get() as DatabaseHelper,
            /* 4 */ this.component.syncRepository.get() as SyncRepository,
            /* 5 */ AppComponent.scheduleHelper(this.component),
            /* 6 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 7 */ this.component.localStore.get() as LocalStore,
            /* 8 */ AppComponent.dispatcher(this.component)
         )
         // The largest constructor here, with fourteen arguments. The notification manager and
         // dispatcher come from static-style accessors, and everything else comes from component
         // providers, in the order shown.
         37 -> ActivityNavigator(
            /* 0 */ this.component.databaseHelper.get() as DatabaseHelper,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.orderRepository.get() as OrderRepository,
            /* 3 */ this.component.locationManager.get() as LocationManager,
            /* 4 */ this.component.apiClient.get() as ApiClient,
            /* 5 */ AppComponent.notificationManager(this.component),
            /* 6 */ AppComponent.dispatcher(this.component),
            /* 7 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 8 */ this.component.filterState.get() as FilterState,
            /* 9 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 10 */ this.component.specialRewardsRepository.get() as SpecialRewardsRepository,
            /* 11 */ this.component.itemRepository.get() as ItemRepository,
            /* 12 */ this.component.locationRepository2.get() as LocationRepository2,
            /* 13 */ this.component.taskExecutor.get() as TaskExecutor
         )
         // The owner comes first, followed by seven component dependencies, including both the
         // special rewards and the reward repositories.
         38 -> RewardsViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.authRepository.get() as AuthRepository,
            /* 4 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 5 */ this.component.itemRepository.get() as ItemRepository,
            /* 6 */ this.component.specialRewardsRepository.get() as SpecialRewardsRepository,
            /* 7 */ this.component.rewardRepository.get() as RewardRepository
         )
         // InfoViewModel receives no constructor arguments.
         39 -> {
            val eventTrackingManager = this.component.eventTrackingManager.get() as EventTrackingManager
            val userRepository = this.component.userRepository.get() as UserRepository
            InfoViewModel()
         }
         40 -> DiscoverItemsViewModel(
            /* 0 */ this.component.itemRepository.get() as ItemRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.holder.owner,
            /* 3 */ this.component.dataStore.get() as DataStore,
            /* 4 */ this.component.impressionHelper.get() as ImpressionHelper,
            /* 5 */ BaseActivity.contextHolder(this.holder)
         )
         // Mixes the holder's owner with the API client, tracking manager, the device information
         // accessor and the backend API.
         41 -> ApiAccessViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.apiClient.get() as ApiClient,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ AppComponent.deviceInfo(this.component),
            /* 4 */ this.component.backendApi.get() as BackendApi
         )
         42 -> DigestHandler(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         43 -> WidgetHandler(this.component.userRepository.get() as UserRepository)
         44 -> UserDetailsViewModel(this.component.userRepository.get() as UserRepository)
         45 -> NotificationSettingsViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.notificationSettingsRepository.get() as NotificationSettingsRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ AppComponent.dispatcher(this.component),
            /* 4 */ this.holder.owner
         )
         // The notification manager comes from the static-style accessor, evaluated after the
         // three provider calls before it.
         46 -> CommentSyncHandler(
            /* 0 */ this.component.locationManager.get() as LocationManager,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ AppComponent.notificationManager(this.component)
         )
         // Written on one line, but argument order and evaluation order are the same as in the
         // numbered branches: API client, user repository, tracking manager.
         47 -> UserApiViewModel(this.component.apiClient.get() as ApiClient, this.component.userRepository.get() as UserRepository, this.component.eventTrackingManager.get() as EventTrackingManager)
         // As in branches 10 and 33, a CharityRepository is created inline from the null-checked
         // holder context.
         48 -> UserCharityViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.apiClient.get() as ApiClient,
            /* 2 */ this.component.userRepository.get() as UserRepository,
            /* 3 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 4 */ CharityRepository(this.holder.appComponent.contextModule.context.also { NullChecks.requireProvided(it) })
         )
         // Receives app information through a static-style accessor instead of a provider.
         49 -> TopicHandler(
            /* 0 */ this.component.backendApi.get() as BackendApi,
            /* 1 */ AppComponent.appInfo(this.component)
         )
         // As in branch 13, the converted application context is null-checked before it is passed.
         // A fresh Timer() is created for each instance.
         50 -> AppStateViewModel(
            /* 0 */ ContextUtils.asApplication(this.component.contextModule.context).also { NullChecks.requireProvided(it) },
            /* 1 */ this.holder.owner,
            /* 2 */ BaseActivity.contextHolder(this.holder),
            /* 3 */ Timer(),
            /* 4 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 5 */ AppComponent.dispatcher(this.component),
            /* 6 */ this.component.notificationSettingsRepository.get() as NotificationSettingsRepository
         )
         51 -> NamesDynamicMessage(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.component.apiClient.get() as ApiClient,
            /* 3 */ this.component.userRepository.get() as UserRepository
         )
         52 -> UserItemsViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 3 */ this.component.itemRepository.get() as ItemRepository
         )
         53 -> RewardLogViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.specialRewardsRepository.get() as SpecialRewardsRepository,
            /* 2 */ this.component.apiClient.get() as ApiClient,
            /* 3 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 4 */ this.component.logger.get() as Logger
         )
         54 -> UserSettingsViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         55 -> ItemStateViewModel(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.holder.owner,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.itemRepository.get() as ItemRepository
         )
         56 -> ApiDispatchViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.apiClient.get() as ApiClient,
            /* 2 */ AppComponent.dispatcher(this.component),
            /* 3 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         57 -> SupportChatViewModel(
            /* 0 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.supportRepository.get() as SupportRepository
         )
         58 -> ApiTrackingViewModel(
            /* 0 */ this.component.apiClient.get() as ApiClient,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // Fetches the tracking manager first but passes the user repository first, like branches
         // 1 and 60.
         59 -> {
            val eventTrackingManager = this.component.eventTrackingManager.get() as EventTrackingManager
            val userRepository = this.component.userRepository.get() as UserRepository
            PreferencesViewModel(userRepository, eventTrackingManager)
         }
         // Same dependency fetch and argument order as branch 59, for a different type.
         60 -> {
            val eventTrackingManager = this.component.eventTrackingManager.get() as EventTrackingManager
            val userRepository = this.component.userRepository.get() as UserRepository
            PreferencesEditViewModel(userRepository, eventTrackingManager)
         }
         61 -> DiagnosticsViewModel(
            /* 0 */ this.component.databaseHelper.get() as DatabaseHelper,
            /* 1 */ this.component.logger.get() as Logger
         )
         62 -> ReaderHandler(
            /* 0 */ this.component.userRepository.get() as UserRepository,
            /* 1 */ this.component.authRepository.get() as AuthRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.favouriteWidgetRepository.get() as FavouriteWidgetRepository,
            /* 4 */ this.component.logger.get() as Logger,
            /* 5 */ this.component.itemRepository.get() as ItemRepository
         )
         // The parentheses make the cast apply before the property access. Only the data store's
         // preferencesStore reaches the constructor, not the data store itself.
         63 -> HomeApiViewModel(
            /* 0 */ this.component.apiClient.get() as ApiClient,
            /* 1 */ this.holder.owner,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 3 */ this.component.orderRepository.get() as OrderRepository,
            /* 4 */ this.component.userRepository.get() as UserRepository,
            /* 5 */ (this.component.dataStore.get() as DataStore).preferencesStore
         )
         64 -> SpecialRewardsViewModel(
            /* 0 */ this.component.rewardRepository.get() as RewardRepository,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The only branch that obtains a CoroutineScope, cast from the component's provider. It
         // also combines the owner, the dispatcher accessor, the context holder and identity.
         65 -> AuthScopeViewModel(
            /* 0 */ this.component.coroutineScope.get() as CoroutineScope,
            /* 1 */ this.component.syncRepository.get() as SyncRepository,
            /* 2 */ this.component.authRepository.get() as AuthRepository,
            /* 3 */ this.component.userRepository.get() as UserRepository,
            /* 4 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 5 */ this.holder.owner,
            /* 6 */ AppComponent.dispatcher(this.component),
            /* 7 */ BaseActivity.contextHolder(this.holder),
            /* 8 */ this.component.identity.get() as Identity
         )
         66 -> SupportUserViewModel(this.component.userRepository.get() as UserRepository)
         67 -> SupportConfigViewModel(
            /* 0 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.remoteConfig.get() as RemoteConfig
         )
         68 -> CampaignViewModel(
            /* 0 */ this.component.remoteConfig.get() as RemoteConfig,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.component.locationManager.get() as LocationManager,
            /* 3 */ this.holder.owner
         )
         69 -> CampaignDetailsViewModel(
            /* 0 */ this.component.remoteConfig.get() as RemoteConfig,
            /* 1 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 2 */ this.component.locationManager.get() as LocationManager,
            /* 3 */ this.holder.owner
         )
         // Thirteen arguments, including the invitation repository and device information
         // accessors and the flags provider.
         70 -> HomeViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.apiClient.get() as ApiClient,
            /* 2 */ this.component.userRepository.get() as UserRepository,
            /* 3 */ this.component.orderRepository.get() as OrderRepository,
            /* 4 */ this.component.rewardRepository.get() as RewardRepository,
            /* 5 */ this.component.notificationSettingsRepository.get() as NotificationSettingsRepository,
            /* 6 */ this.component.eventTrackingManager.get() as EventTrackingManager,
            /* 7 */ AppComponent.dispatcher(this.component),
            /* 8 */ this.component.flags.get() as Flags,
            /* 9 */ AppComponent.invitationRepository(this.component),
            /* 10 */ AppComponent.deviceInfo(this.component),
            /* 11 */ this.component.purchaseRepository.get() as PurchaseRepository,
            /* 12 */ this.component.taskExecutor.get() as TaskExecutor
         )
         // Collects the owner, repositories and local store first, then resolves a consent screen
         // id before building the handler.
         71 -> {
            val owner = this.holder.owner
            val userRepository = this.component.userRepository.get() as UserRepository
            val eventTrackingManager = this.component.eventTrackingManager.get() as EventTrackingManager
            val localStore = this.component.localStore.get() as LocalStore
            val libFile = this.component.appSettings.get() as AppSettings2
            // Reuse the stored consent screen id, or create and store a new one.
            var consentScreenUuid = AppSettings2.appsettings.getString("consentScreenUUID", null)
            if (consentScreenUuid == null) {
               // UUID.randomUUID() produces a random version-4 UUID whose string form has 36
               // characters, including four hyphens.
               consentScreenUuid = UUID.randomUUID().toString()
               // The new id is written under the same key that was just read, so a later get()
               // that reads these settings finds it and skips generation.
               PreferenceUtils.putString(AppSettings2.appsettings, "consentScreenUUID", consentScreenUuid)
            }
            // Both paths reach this point with the id assigned, either from storage or freshly
            // generated.
            NullChecks.requireProvided(consentScreenUuid)
            // The consent source is cast to String. A provider value of another type fails here,
            // before IdentityHandler is constructed.
            val consentSource = this.component.consentSource.get() as String
            // The stored or new id is passed as the fifth argument and the consent source as the
            // sixth.
            IdentityHandler(owner, userRepository, eventTrackingManager, localStore, consentScreenUuid, consentSource)
         }
         72 -> AccountStateViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The voucher service provider appears only in this branch.
         73 -> SessionHandler(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.voucherService.get() as VoucherService,
            /* 2 */ this.component.eventTrackingManager.get() as EventTrackingManager
         )
         // The highest registered id; a new type needs the next free number and its own branch
         // placed before the else branch.
         74 -> UserStoreViewModel(
            /* 0 */ this.holder.owner,
            /* 1 */ this.component.userRepository.get() as UserRepository
         )
         else -> throw java.lang.AssertionError(this.providerId)
      }
   }

}
