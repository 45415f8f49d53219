/*
 * Maps an integer index to one SDK component and evaluates that branch each time invoke runs,
 * keeping no instance of its own. Most branches construct a new object from the application
 * context and from dependencies fetched through the locator objects, so invoking one index can
 * cause other components to be built through those holders. A few branches return an existing
 * value, and ServiceFactory(9) and ServiceFactory(18) are passed to constructors as providers, so
 * those values are read only when the provider is called. Any index outside 0 to 28 falls through
 * to the media renderer lookup.
 */
package com.moloco.sdk.publisher

import androidx.lifecycle.o0_2
import app.util.Helpers
import com.google.android.gms.internal.auth.g_2
import com.moloco.sdk.acm.recorder.AcmRecorders
import com.moloco.sdk.internal.error.ErrorHandler
import com.moloco.sdk.internal.error.api.ErrorApi
import com.moloco.sdk.internal.error.crash.CrashConfig
import com.moloco.sdk.internal.error.crash.CrashDetectorService
import com.moloco.sdk.internal.error.crash.CrashMetricsReporter
import com.moloco.sdk.internal.error.crash.CrashReportBuilder
import com.moloco.sdk.internal.error.crash.CrashSettings
import com.moloco.sdk.internal.error.crash.anr.AnrReporter
import com.moloco.sdk.internal.error.crash.anr.AnrTraceParser
import com.moloco.sdk.internal.error.crash.data.CrashReportStore
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb
import com.moloco.sdk.internal.error.crash.delivery.CrashDelivery
import com.moloco.sdk.internal.error.crash.delivery.CrashReportSender
import com.moloco.sdk.internal.error.crash.filters.CrashFilter
import com.moloco.sdk.internal.ilrd.IlrdHandler
import com.moloco.sdk.internal.publisher.ViewBindings
import com.moloco.sdk.internal.services.BatteryInfo
import com.moloco.sdk.internal.services.BindingInflater
import com.moloco.sdk.internal.services.DeviceClock
import com.moloco.sdk.internal.services.DeviceInfo
import com.moloco.sdk.internal.services.LifecycleBinder
import com.moloco.sdk.internal.services.LifecycleObserverHandler
import com.moloco.sdk.internal.services.PermissionChecker
import com.moloco.sdk.internal.services.SaveEventRoutine
import com.moloco.sdk.internal.services.ServiceRegistry
import com.moloco.sdk.internal.services.SystemInfo
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.config.AppConfig
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitRepository
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.TimePickerCallback
import com.moloco.sdk.service_locator.AppLocator
import com.moloco.sdk.service_locator.ClientLocator
import com.moloco.sdk.service_locator.ColorPickerViewModel
import com.moloco.sdk.service_locator.ConfigLocator
import com.moloco.sdk.service_locator.CrashLocator
import com.moloco.sdk.service_locator.InitLocator
import com.moloco.sdk.service_locator.ServiceHolders
import com.moloco.sdk.service_locator.ServiceLocatorI
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRendererKey
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.EventListener
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportStorage
import app.dispatch.FileHelper
import gs.d_2
import app.media2.MultiRoleWrapper
import app.client.ReminderScheduler
import app.cache.sync.ChunkedMediaHelper
import app.cache.sync.Dispatcher
import wo.a_2
import zr.d0_2

// Creates SDK services lazily; the index selects which service is built.
class ServiceFactory(@JvmField val caseIndex: Int) : () -> Any? {
    /**
     * Calling invoke twice with the same index gives two separate instances for the constructing
     * branches, so a caller that needs one shared instance must keep the first result.
     */
    override fun invoke(): Any? = when (caseIndex) {
  0 -> Moloco.create()
  1 -> LifecycleObserverHandler(Helpers.initAppContext(null), AcmRecorders.instance())
  2 -> AnalyticsService(ClientLocator.transport(), ColorPickerViewModel.eventsProvider(), ColorPickerViewModel.eventQueue.value)
  3 -> ServiceRegistry(ServiceHolders.analytics.value, ServiceLocatorI.rateLimited())
  4 -> LifecycleBinder(o0_2.i.f, ServiceHolders.serviceRegistry.value)
  // Cases 5 and 10 each construct their own ReminderScheduler from the same rate limiter and
  // transport settings, so the two never share a scheduler instance.
  5 -> ErrorHandler(ConfigLocator.config(), ReminderScheduler(ServiceLocatorI.rateLimited(), TransportLocator.transportSettings.value, ErrorApi))
  6 -> IlrdHandler(Helpers.initAppContext(null))
  7 -> AppConfig()
  8 -> ViewBindings.create()
  9 -> CrashLocator.crashConfig.value
  // The scheduler here gets ServiceFactory(9) rather than the crash config itself, so the config
  // held by CrashLocator is fetched only when that provider is invoked, not while the detector is
  // being assembled.
  10 -> CrashDetectorService(Dispatcher(18, a_2.k(CrashFilter()), ReminderScheduler(ServiceLocatorI.rateLimited(), TransportLocator.transportSettings.value, ServiceFactory(9)), AcmRecorders.instance()))
  // Falls back to the default settings when loading them from the config fails.
  11 -> runCatching { EventListener.create(ConfigLocator.config()) }.getOrDefault(CrashSettings.DEFAULT)
  // Each invocation calls dbConfig.create again to open the crash report database and wraps the
  // DAO it returns.
  12 -> CrashReportStore(MultiRoleWrapper(CrashReportDb.dbConfig.create(Helpers.initAppContext(null)).getDao()), CrashLocator.factory)
  13 -> CrashDelivery(TransportStorage(Helpers.initAppContext(null)), CrashLocator.reportStore.value)
  // The endpoint is null when networkConfig holds null, because of the safe call. Both bound
  // method references capture their receivers once, so this sender keeps using the network monitor
  // and metrics objects that were current when it was built.
  14 -> CrashReportSender(CrashLocator.reportStore.value, ChunkedMediaHelper(ClientLocator.httpClient(), CrashLocator.networkConfig.value?.getEndpoint()), ServiceFactory(18), AppLocator.networkMonitor.value::isNetworkAvailable, CrashLocator.factory, CrashLocator.crashMetrics.value::recordReportOutcome)
  15 -> CrashMetricsReporter(AcmRecorders.instance())
  16 -> AnrReporter(g_2(Helpers.initAppContext(null), 9), FileHelper(Helpers.initAppContext(null), 0.toShort()), AnrTraceParser(), CrashLocator.reportStore.value, CrashLocator.crashMetrics.value, CrashLocator.factory)
  // Each .value read here makes the store, delivery, sender, metrics and ANR reporter holders
  // supply their objects before CrashConfig is constructed, so building it brings up most of the
  // crash pipeline at once.
  17 -> CrashConfig(Helpers.initAppContext(null), CrashReportBuilder(0, CrashLocator.factory), CrashLocator.reportStore.value, CrashLocator.delivery.value, CrashLocator.reportSender.value, ConfigLocator.config(), AppLocator.saveEventRoutine(), AppLocator.clock(), AppLocator.deviceInfo.value, ServiceLocatorI.appState.value, ColorPickerViewModel.userTracker.value, CrashLocator.crashMetrics.value, CrashLocator.anrReporter.value)
  // Session info is read at call time, so the sender in case 14, which holds ServiceFactory(18),
  // sees the session current at each invocation.
  18 -> AppLocator.saveEventRoutine().session().info
  19 -> SaveEventRoutine(Helpers.initAppContext(null))
  20 -> DeviceClock(Helpers.initAppContext(null))
  21 -> SystemInfo(Helpers.initAppContext(null))
  22 -> DeviceInfo(Helpers.initAppContext(null))
  23 -> PermissionChecker(Helpers.initAppContext(null))
  24 -> BindingInflater(Helpers.initAppContext(null))
  25 -> BatteryInfo(Helpers.initAppContext(null))
  26 -> TimePickerCallback(TransportLocator.transportSettings.value)
  27 -> InitService(AppLocator.clock(), AppLocator.saveEventRoutine(), ColorPickerViewModel.userTracker.value, ClientLocator.httpClient(), ServiceLocatorI.appState.value)
  // Mode 0 is Context.MODE_PRIVATE, so the cache's preferences file is private to the app; the
  // third argument is built anew on each call from d_2.c plus the result of d0_2.e().
  28 -> InitRepository(InitLocator.initService.value, InitCache(Helpers.initAppContext(null).getSharedPreferences("moloco_sdk_init_cache", 0), d_2.c), d0_2.c(d_2.c.plus(d0_2.e())))
  else -> ConfigLocator.config().resolve(MediaRenderer::class.java, MediaRendererKey)
}
}
