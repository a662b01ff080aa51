package di

import android.content.Context
import app.analytics.EventTrackingManager
import api.BackendApi as ApiService
import app.common.ImpressionHelper
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.NotificationSettingsRepository
import app.order.redeem.RewardRepository
import app.order.redeem.Session
import app.order.redeem.SpecialRewardsRepository
import app.order.redeem.SupportRepository
import app.order.redeem.UserRepository
import app.order.redeem.VoucherService
import flags.Flags
import core.LocalStore
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import logging.Logger
import network.ApiFactory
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

    private val context: Context
        get() = contextModule.context

    /** Opens the app's settings files; made when the app starts. */
    @JvmField
    val appSettingsProvider: Provider<AppSettings2> = single { AppSettings2(context) }

    @JvmField
    val refreshItemCoroutineProvider: Provider<RefreshItemCoroutine> = single { RefreshItemCoroutine(context) }

    @JvmField
    val eventTrackingManagerProvider: Provider<EventTrackingManager> = single { EventTrackingManager() }

    /** Tracking consent is recorded through the tracking manager itself. */
    @JvmField
    val consentStateProvider: Provider<EventTrackingManager> = eventTrackingManagerProvider

    @JvmField
    val impressionHelperProvider: Provider<ImpressionHelper> = single { ImpressionHelper() }

    @JvmField
    val loggerProvider: Provider<Logger> = single { Logger.INSTANCE }

    @JvmField
    val flagsProvider: Provider<Flags> = single { Flags(context) }

    @JvmField
    val backendApiProvider: Provider<api.ApiService> =
        single { ApiFactory.create(context, refreshItemCoroutineProvider.get()) }

    @JvmField
    val apiServiceProvider: Provider<ApiService> = single { ApiService(backendApiProvider.get()) }

    @JvmField
    val sessionProvider: Provider<Session> = single { Session(refreshItemCoroutineProvider.get()) }

    @JvmField
    val localStoreProvider: Provider<LocalStore> = single { LocalStore(context) }

    @JvmField
    val dataStoreProvider: Provider<DataStore> = single { DataStore(context) }

    @JvmField
    val userRepositoryProvider: Provider<UserRepository> =
        single { UserRepository(context, backendApiProvider.get()) }

    @JvmField
    val itemRepositoryProvider: Provider<ItemRepository> = single { ItemRepository(apiServiceProvider.get(), context) }

    @JvmField
    val favouriteWidgetRepositoryProvider: Provider<FavouriteWidgetRepository> =
        single { FavouriteWidgetRepository(apiServiceProvider.get()) }

    @JvmField
    val notificationSettingsRepositoryProvider: Provider<NotificationSettingsRepository> =
        single { NotificationSettingsRepository(context, apiServiceProvider.get()) }

    @JvmField
    val supportRepositoryProvider: Provider<SupportRepository> = single { SupportRepository(apiServiceProvider.get()) }

    @JvmField
    val specialRewardsRepositoryProvider: Provider<SpecialRewardsRepository> =
        single { SpecialRewardsRepository(apiServiceProvider.get(), dataStoreProvider.get().hasBeenSeen) }

    @JvmField
    val rewardRepositoryProvider: Provider<RewardRepository> = single { RewardRepository(apiServiceProvider.get()) }

    @JvmField
    val voucherServiceProvider: Provider<VoucherService> = single { VoucherService(apiServiceProvider.get()) }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentImpl.Builder(this)

    private fun <T> single(create: () -> T): Provider<T> {
        val value = lazy(create)
        return Provider { value.value }
    }
}
