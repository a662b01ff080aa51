/*
 * Holds the app-wide bindings. Each field is a Provider built by single, which makes its object on
 * the first get() and returns that same object afterwards. Dependencies are fetched through other
 * providers' get() inside the creation lambdas, so an object and what it needs are made on first
 * use, in the order the calls reach them. consentStateProvider and the alias fields read other
 * fields while the component is built, so each must stay below the field it reads. The companion's
 * functions make or look up their object on every call instead of keeping it.
 */
package di

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.analytics.EventTrackingManager
import api.BackendApi as ApiService
import app.common.ImpressionHelper
import app.data.ApiClient
import app.db.order.InvitationRepository
import app.db.order.InvitationRepositoryImpl
import app.order.redeem.ConfigRepository
import app.order.redeem.DataStore
import app.order.redeem.DatabaseHelper
import app.order.redeem.ItemRepository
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
import flags.Flags
import identity.Identity
import core.LocalStore
import data.AuthRepository
import filters.FilterState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import location.LocationManager
import tasks.TaskExecutor
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import logging.Logger
import payment.ContextHolder
import network.ApiFactory
import scheduling.ScheduleHelper
import refresh.RefreshItemCoroutine
import settings.AppSettings2
import widget.FavouriteWidgetRepository

/**
 * The app-wide component, written as generated DI code would have it: one provider per binding,
 * each made once and kept for the life of the process. The Application makes it; activities reach
 * it through their activity component.
 */
class SingletonComponentImpl(@JvmField val contextModule: ContextModule) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * Read through contextModule on each use; no separate copy of the context is kept.
     */
    private val context: Context
        get() = contextModule.context

    /** Opens the app's settings files; made when the app starts. */
    @JvmField
    val appSettingsProvider: Provider<AppSettings2> = single { AppSettings2(context) }

    /**
     * A single instance shared by the backend API, Session, AuthRepository and each activity's
     * injectHolder.
     */
    @JvmField
    val refreshItemCoroutineProvider: Provider<RefreshItemCoroutine> = single { RefreshItemCoroutine(context) }

    /**
     * consentStateProvider is this same Provider object, so tracking and consent get one manager.
     */
    @JvmField
    val eventTrackingManagerProvider: Provider<EventTrackingManager> = single { EventTrackingManager() }

    /** Tracking consent is recorded through the tracking manager itself. */
    @JvmField
    val consentStateProvider: Provider<EventTrackingManager> = eventTrackingManagerProvider

    /**
     * Made once, on the first get(), like the other single providers.
     */
    @JvmField
    val impressionHelperProvider: Provider<ImpressionHelper> = single { ImpressionHelper() }

    /**
     * Logger.INSTANCE is already one object; single only defers reading it until the first get().
     */
    @JvmField
    val loggerProvider: Provider<Logger> = single { Logger.INSTANCE }

    /**
     * Takes the application context from contextModule.
     */
    @JvmField
    val flagsProvider: Provider<Flags> = single { Flags(context) }

    /**
     * The bare name ApiService in this file is the import alias for api.BackendApi. This
     * provider's type is the separate api.ApiService, made by ApiFactory with the shared
     * RefreshItemCoroutine.
     */
    @JvmField
    val backendApiProvider: Provider<api.ApiService> =
        single { ApiFactory.create(context, refreshItemCoroutineProvider.get()) }

    /**
     * Wraps the one api.ApiService instance. Repositories that take apiServiceProvider get this
     * wrapper, while UserRepository, AuthRepository, ApiClient and RemoteConfig take the inner
     * service directly.
     */
    @JvmField
    val apiServiceProvider: Provider<ApiService> = single { ApiService(backendApiProvider.get()) }

    /** The order calls of the backend, for the order and home screens. */
    @JvmField
    val apiClientProvider: Provider<ApiClient> = single { ApiClient(backendApiProvider.get()) }

    /** The orders kept on the device. */
    @JvmField
    val invitationRepositoryProvider: Provider<InvitationRepositoryImpl> = single { InvitationRepositoryImpl() }

    /**
     * Receives the same invitation repository instance that the companion's invitationRepository
     * returns, so both read one store.
     */
    @JvmField
    val orderRepositoryProvider: Provider<OrderRepository> =
        single { OrderRepository(context, invitationRepositoryProvider.get(), apiServiceProvider.get()) }

    /** The payment a screen resumes after a payment redirect. */
    @JvmField
    val contextHolderProvider: Provider<ContextHolder> = single { ContextHolder(context) }

    /**
     * Shares the RefreshItemCoroutine instance that activities receive as tokenManager.
     */
    @JvmField
    val sessionProvider: Provider<Session> = single { Session(refreshItemCoroutineProvider.get()) }

    /**
     * Also handed to SplashActivity as its tracking settings manager.
     */
    @JvmField
    val localStoreProvider: Provider<LocalStore> = single { LocalStore(context) }

    /**
     * Its hasBeenSeen value is read when the special rewards repository is made.
     */
    @JvmField
    val dataStoreProvider: Provider<DataStore> = single { DataStore(context) }

    /**
     * Also used by each activity's helpDeskConstant to build a CategoryMapper.
     */
    @JvmField
    val userRepositoryProvider: Provider<UserRepository> =
        single { UserRepository(context, backendApiProvider.get()) }

    /**
     * Gets the wrapped service and the context.
     */
    @JvmField
    val itemRepositoryProvider: Provider<ItemRepository> = single { ItemRepository(apiServiceProvider.get(), context) }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val favouriteWidgetRepositoryProvider: Provider<FavouriteWidgetRepository> =
        single { FavouriteWidgetRepository(apiServiceProvider.get()) }

    /**
     * Gets the context and the wrapped service.
     */
    @JvmField
    val notificationSettingsRepositoryProvider: Provider<NotificationSettingsRepository> =
        single { NotificationSettingsRepository(context, apiServiceProvider.get()) }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val supportRepositoryProvider: Provider<SupportRepository> = single { SupportRepository(apiServiceProvider.get()) }

    /**
     * dataStoreProvider.get() makes the DataStore first if it does not exist yet; hasBeenSeen is
     * read at the moment this repository is made.
     */
    @JvmField
    val specialRewardsRepositoryProvider: Provider<SpecialRewardsRepository> =
        single { SpecialRewardsRepository(apiServiceProvider.get(), dataStoreProvider.get().hasBeenSeen) }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val rewardRepositoryProvider: Provider<RewardRepository> = single { RewardRepository(apiServiceProvider.get()) }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val voucherServiceProvider: Provider<VoucherService> = single { VoucherService(apiServiceProvider.get()) }

    /**
     * Gets the inner API and the shared RefreshItemCoroutine.
     */
    @JvmField
    val authRepositoryProvider: Provider<AuthRepository> =
        single { AuthRepository(backendApiProvider.get(), refreshItemCoroutineProvider.get()) }

    /**
     * The single LocationManager, also passed to LocationRepository2.
     */
    @JvmField
    val locationManagerProvider: Provider<LocationManager> = single { LocationManager(context) }

    /**
     * Gets the wrapped service, the shared LocationManager and the context.
     */
    @JvmField
    val locationRepository2Provider: Provider<LocationRepository2> =
        single { LocationRepository2(apiServiceProvider.get(), locationManagerProvider.get(), context) }

    /**
     * One FilterState for the whole process, so every reader sees the same filters.
     */
    @JvmField
    val filterStateProvider: Provider<FilterState> = single { FilterState() }

    /**
     * One TaskExecutor for the process.
     */
    @JvmField
    val taskExecutorProvider: Provider<TaskExecutor> = single { TaskExecutor() }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val configRepositoryProvider: Provider<ConfigRepository> = single { ConfigRepository(apiServiceProvider.get()) }

    /**
     * Takes the application context.
     */
    @JvmField
    val databaseHelperProvider: Provider<DatabaseHelper> = single { DatabaseHelper(context) }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val purchaseRepositoryProvider: Provider<PurchaseRepository> = single { PurchaseRepository(apiServiceProvider.get()) }

    /**
     * Gets the wrapped service.
     */
    @JvmField
    val syncRepositoryProvider: Provider<SyncRepository> = single { SyncRepository(apiServiceProvider.get()) }

    /**
     * Gets the inner API, like UserRepository does.
     */
    @JvmField
    val remoteConfigProvider: Provider<RemoteConfig> = single { RemoteConfig(backendApiProvider.get()) }

    /**
     * Takes the application context.
     */
    @JvmField
    val identityProvider: Provider<Identity> = single { Identity(context) }

    /** The app-wide scope: work started in it is not cut off when a screen goes away. */
    @JvmField
    val coroutineScopeProvider: Provider<CoroutineScope> = single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /** Where a consent was given, as the consent screen reports it: this app on Android. */
    @JvmField
    val consentSourceProvider: Provider<String> = Provider { "ANDROID" }

    // The same providers under the names the view-model provider (app.di.ServiceProvider) reads.
    @JvmField val appSettings = appSettingsProvider
    /**
     * Each alias from here on is the same Provider object as its field above, read while the
     * component is built, so it must stay below that field.
     */
    @JvmField val eventTrackingManager = eventTrackingManagerProvider
    @JvmField val impressionHelper = impressionHelperProvider
    @JvmField val logger = loggerProvider
    @JvmField val flags = flagsProvider
    @JvmField val backendApi = backendApiProvider
    @JvmField val session = sessionProvider
    @JvmField val apiClient = apiClientProvider
    @JvmField val orderRepository = orderRepositoryProvider
    @JvmField val localStore = localStoreProvider
    @JvmField val dataStore = dataStoreProvider
    @JvmField val userRepository = userRepositoryProvider
    @JvmField val itemRepository = itemRepositoryProvider
    @JvmField val favouriteWidgetRepository = favouriteWidgetRepositoryProvider
    @JvmField val notificationSettingsRepository = notificationSettingsRepositoryProvider
    @JvmField val supportRepository = supportRepositoryProvider
    @JvmField val specialRewardsRepository = specialRewardsRepositoryProvider
    @JvmField val rewardRepository = rewardRepositoryProvider
    @JvmField val voucherService = voucherServiceProvider
    @JvmField val authRepository = authRepositoryProvider
    @JvmField val locationManager = locationManagerProvider
    @JvmField val locationRepository2 = locationRepository2Provider
    @JvmField val filterState = filterStateProvider
    @JvmField val taskExecutor = taskExecutorProvider
    /**
     * The scope made by coroutineScopeProvider; work started in it outlives any single screen.
     */
    @JvmField val coroutineScope = coroutineScopeProvider
    /**
     * Unlike the others, this Provider is not built with single, but it returns the same constant
     * string on every call.
     */
    @JvmField val consentSource = consentSourceProvider
    @JvmField val configRepository = configRepositoryProvider
    @JvmField val databaseHelper = databaseHelperProvider
    @JvmField val purchaseRepository = purchaseRepositoryProvider
    @JvmField val syncRepository = syncRepositoryProvider
    @JvmField val remoteConfig = remoteConfigProvider
    /**
     * The last alias; a new binding needs its field declared above any alias that reads it.
     */
    @JvmField val identity = identityProvider

    /**
     * A new retained-component builder on each call, bound to this singleton component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentImpl.Builder(this)

    /**
     * Wraps create so it runs on the first get() and never again once it has succeeded.
     */
    private fun <T> single(create: () -> T): Provider<T> {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls run create only
        // once. If create throws, the next get() tries again.
        val value = lazy(create)
        // Each get() returns the stored value, so all callers share one instance.
        return Provider { value.value }
    }

    /** The unscoped bindings, made anew on each call, as the view-model provider asks for them. */
    companion object {
        /** The device as the backend is told about it: maker and model. */
        @JvmStatic
        fun deviceInfo(component: SingletonComponentImpl): String = "${Build.MANUFACTURER} ${Build.MODEL}"

        /** The dispatcher that view models run their backend and disk work on. */
        @JvmStatic
        fun dispatcher(component: SingletonComponentImpl): CoroutineDispatcher = Dispatchers.IO

        /** The orders kept on the device, the same store the order repository reads. */
        @JvmStatic
        fun invitationRepository(component: SingletonComponentImpl): InvitationRepository =
            component.invitationRepositoryProvider.get()

        /** The app's background-work scheduler. */
        @JvmStatic
        fun scheduleHelper(component: SingletonComponentImpl): ScheduleHelper = ScheduleHelper.getInstance(component.context)

        /**
         * Wraps the application context in a new NotificationManagerCompat on every call.
         */
        @JvmStatic
        fun notificationManager(component: SingletonComponentImpl): NotificationManagerCompat =
            NotificationManagerCompat.from(component.context)

        /** This app's package information (version name and code). */
        @JvmStatic
        fun appInfo(component: SingletonComponentImpl): PackageInfo =
            component.context.packageManager.getPackageInfo(component.context.packageName, 0)
    }
}
