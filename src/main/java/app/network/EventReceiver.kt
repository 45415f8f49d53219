/*
 * Turns system broadcasts into calls on whatever object it was built for: the integer kind, fixed
 * at construction, picks a branch in onReceive, and that branch casts target to the type it
 * expects. Kinds 0 and 7 turn the active network into a connection type code and pass it to
 * NetworkMonitor.notifyState. On API 31 and up, a 4G result is handed instead to a
 * TelephonyStateCallback, which reports 10 or 5. Other kinds track screen on/off, refresh calendar
 * data and widgets on time or date changes, update WorkManager constraint trackers, finish an
 * activity, post dispatcher work, or forward audio capabilities through the string-named helpers
 * at the end of the file. A target that does not match its kind fails with ClassCastException when
 * a broadcast arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.network

import ads_mobile_sdk.ra3
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.Util as NetworkUtil
import androidx.media3.exoplayer.audio.AudioCapabilities as RangeHolder
import com.fenbevik.my.calendar.views.calendarwidget.CalendarScheduleWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import com.fenbevik.my.calendar.views.main.MainActivity
import com.revenuecat.purchases.amazon.purchasing.ProxyAmazonBillingActivity
import app.network.NetworkMonitor
import app.network.NetworkMonitor as ConnectionStateHandler
import androidx.media3.common.util.Util as SdkLevel
import app.dispatch.DispatchRunnable
import http.HttpDispatcher
import kotlinx.coroutines.launch
import androidx.media3.common.AudioAttributes as StreamAttributes
import observer.ConnectionObserver
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver as ConnectivityCallbacks
import app.ui.internal.ComposeNodeCalls
import app.calendar.sync.HolidayTutorialCollector
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker as PowerTracker
import androidx.work.Logger as Logger2
import java.lang.ref.WeakReference

/**
 * target is untyped and is cast afresh for each kind, so a creator must pair them correctly: for
 * example, a NetworkMonitor for kind 0 or 7, or a WeakReference to an Activity for kind 4.
 */
class EventReceiver(@JvmField val target: Any?, @JvmField val kind: Int) : BroadcastReceiver() {

    companion object {
        /**
         * Kind 0 is the network type branch; NetworkMonitor's Context constructor registers a
         * receiver with this kind.
         */
        const val DEFAULT_KIND = 0
    }

    /**
     * The no-argument form binds kind 1, the screen on/off branch, to the shared ra3.d.
     */
    constructor() : this(ra3.d, 1)

    /**
     * The activity is held only weakly, so a registered receiver does not keep it reachable; kind
     * 4 finishes it if it still exists.
     */
    constructor(activity: ProxyAmazonBillingActivity) : this(WeakReference(activity), 4)

    /**
     * Maps the active network to a connection type code: 0 unknown, 1 offline, 2 wifi,
     * 3 2G, 4 3G, 5 4G, 6 other cellular, 7 ethernet, 8 other, 9 5G.
     */
    private fun connectionType(context: Context, sdkInt: Int): Int {
        // A missing connectivity service gives 0 (unknown), not 1 (offline).
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return 0
        // Reading the active network can throw SecurityException without network-state permission;
        // that also counts as unknown, while a null network counts as offline.
        val info = try {
            cm.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        } ?: return 1
        // A network that exists but is not connected is still reported as offline (1).
        if (!info.isConnected) {
            return 1
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI ->
                2
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI ->
                when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE ->
                        3
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA ->
                        4
                    TelephonyManager.NETWORK_TYPE_LTE ->
                        5
                    // NR gives 9 only when sdkInt is at least 29; on older levels it falls back to
                    // 0 (unknown).
                    TelephonyManager.NETWORK_TYPE_NR ->
                        if (sdkInt >= 29) 9 else 0
                    // IWLAN is cellular over Wi-Fi, so it is reported with the wifi code 2.
                    TelephonyManager.NETWORK_TYPE_IWLAN ->
                        2
                    else ->
                        6
                }
            // WiMAX shares the 4G code 5, so on API 31 and up it also takes the display-info path.
            ConnectivityManager.TYPE_WIMAX ->
                5
            ConnectivityManager.TYPE_ETHERNET ->
                7
            else ->
                8
        }
    }

    /**
     * context and intent may be null, but several branches assert them with !!, so a null there
     * throws instead of being ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            DEFAULT_KIND -> {
                val monitor = target as NetworkMonitor
                // For example, connected Wi-Fi gives 2, so notifyState(monitor, 2) runs unless the
                // monitor already holds 2.
                val c = connectionType(context!!, NetworkUtil.SDK_INT)
                // A 4G code on API 31 and up may really be 5G non-standalone. The registered
                // callback, not this branch, reports 10 or 5, and the callback is unregistered
                // right after it is registered.
                if (NetworkUtil.SDK_INT >= 31 && c == 5) {
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = TelephonyStateCallback(monitor, 0)
                        tm.registerTelephonyCallback(context.mainExecutor, callback)
                        tm.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        NetworkMonitor.notifyState(monitor, 5)
                    }
                } else {
                    NetworkMonitor.notifyState(monitor, c)
                }
            }

            1 -> {
                val monitor = target as ra3
                // Both the intent and its action must be non-null. Actions other than screen on
                // and off leave the monitor untouched.
                when (intent!!.action!!) {
                    Intent.ACTION_SCREEN_OFF -> {
                        // a receives the new screen flag before b is updated, so during that call
                        // b still holds the previous value.
                        monitor.a(true, monitor.c)
                        monitor.b = true
                    }
                    Intent.ACTION_SCREEN_ON -> {
                        monitor.a(false, monitor.c)
                        monitor.b = false
                    }
                }
            }

            2 -> {
                val activity = target as MainActivity
                when (intent?.action) {
                    Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED,
                    Intent.ACTION_DATE_CHANGED,
                    -> {
                        // Time, zone and date changes reschedule the calendar refresh. They then
                        // start HolidayTutorialCollector kind 3 in the theme view model's scope,
                        // so that coroutine ends if the view model is cleared.
                        activity.calendarViewModel.scheduleRefresh()
                        val viewModel = activity.themeViewModel
                        viewModel.viewModelScope.launch {
                            HolidayTutorialCollector(viewModel, 3).run()
                        }
                    }

                    else -> {}
                }
            }

            3 -> {
                val tracker = target as PowerTracker<Any?>
                // The subcase is chosen by the tracker's runtime class; any ConstraintTracker that
                // is neither charging nor battery-not-low falls through to the storage branch.
                when (if (tracker is BatteryChargingTracker) 0 else if (tracker is BatteryNotLowTracker) 1 else 2) {
                    0 -> {
                        // An intent without an action returns before any logging or state change.
                        val action = intent!!.action ?: return
                        Logger2.get().debug(Logger2.tagWithPrefix("BatteryChrgTracker"), "Received $action")
                        when (action) {
                            Intent.ACTION_POWER_CONNECTED -> tracker.state = true
                            Intent.ACTION_POWER_DISCONNECTED -> tracker.state = false
                            "android.os.action.CHARGING" -> tracker.state = true
                            "android.os.action.DISCHARGING" -> tracker.state = false
                            else -> {}
                        }
                    }

                    1 -> {
                        if (intent!!.action == null) {
                            return
                        }
                        Logger2.get().debug(Logger2.tagWithPrefix("BatteryNotLowTracker"), "Received ${intent.action}")
                        when (intent.action) {
                            Intent.ACTION_BATTERY_OKAY -> tracker.state = true
                            Intent.ACTION_BATTERY_LOW -> tracker.state = false
                            else -> {}
                        }
                    }

                    else -> {
                        if (intent!!.action == null) {
                            return
                        }
                        Logger2.get().debug(Logger2.tagWithPrefix("StorageNotLowTracker"), "Received ${intent.action}")
                        when (intent.action) {
                            // The storage branch is inverted compared with the others: a low
                            // signal sets state false and an OK signal sets it true.
                            Intent.ACTION_DEVICE_STORAGE_LOW -> tracker.state = false
                            Intent.ACTION_DEVICE_STORAGE_OK -> tracker.state = true
                            else -> {}
                        }
                    }
                }
            }

            4 -> {
                val ref = target as WeakReference<Activity?>
                // If the activity has already been collected, get() returns null and nothing is
                // finished.
                val activityRef = ref.get()
                activityRef?.finish()
            }

            5 -> {
                val observer = target as ConnectionObserver
                observer.refresh()
            }

            6 -> {
                val dispatcher = target as HttpDispatcher
                // The work is posted to the dispatcher's handler, so DispatchRunnable kind 18 runs
                // on that handler's thread rather than inside onReceive.
                dispatcher.handler.post(DispatchRunnable(dispatcher, 18))
            }

            7 -> {
                val handler = target as ConnectionStateHandler
                // Same steps as kind 0, except the display-info callback is built with kind 1.
                val c = connectionType(context!!, SdkLevel.SDK_INT)
                if (SdkLevel.SDK_INT >= 31 && c == 5) {
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = TelephonyStateCallback(handler, 1)
                        tm.registerTelephonyCallback(context.mainExecutor, callback)
                        tm.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        ConnectionStateHandler.notifyState(handler, 5)
                    }
                } else {
                    ConnectionStateHandler.notifyState(handler, c)
                }
            }

            8 -> {
                // The sticky intent replayed when the receiver registers is skipped, so only later
                // changes produce an update.
                if (isInitialStickyBroadcast) {
                    return
                }
                val callbacks = target as ConnectivityCallbacks
                // Capabilities are rebuilt from this intent plus the receiver's current audio
                // attributes and routed device, then passed to its update method.
                callbacks.onUpdate(
                    fromIntent(context,
                        intent, callbacks.attributes as StreamAttributes?,
                        callbacks.routedDevice)
                )
            }

            9 -> {
                // Widget kinds act only on date changes, and only when a context is present.
                if (context != null) {
                    val widget = target as CalendarScheduleWidget
                    when (intent?.action) {
                        Intent.ACTION_DATE_CHANGED -> {
                            widget.updateAppWidgets(context)
                        }
                    }
                }
            }

            10 -> {
                if (context != null) {
                    val widget = target as MyCalendarTwoWeeksWidget
                    when (intent?.action) {
                        Intent.ACTION_DATE_CHANGED -> {
                            widget.updateAllWidgets(context)
                        }
                    }
                }
            }

            else -> {
                // This else catches kind 11 and any other unlisted value, so every such kind must
                // carry a MyCalendarWidget.
                if (context != null) {
                    val widget = target as MyCalendarWidget
                    when (intent?.action) {
                        Intent.ACTION_DATE_CHANGED -> {
                            widget.shiftMonth(
                                context,
                                0, true,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The Api31 display-info callback of the network type observers (kind 0 and 1 alike): an NR
 * override of a 4G network (5) reports 5G non-standalone (10), anything else reports 4G.
 */
class TelephonyStateCallback(private val observer: Any?, private val kind: Int) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        val type = displayInfo.overrideNetworkType
        // Three overrides count as 5G: NR NSA, NR NSA mmWave and NR advanced. For example, an LTE
        // carrier-aggregation override reports 5.
        val is5gNsa = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        // kind is not read; observer must be a NetworkMonitor whichever kind was given.
        NetworkMonitor.notifyState(observer as NetworkMonitor, if (is5gNsa) 10 else 5)
    }
}

// AudioCapabilitiesReceiver's private state, callback and capabilities reader, which R8 made
// reachable from its merged HDMI plug receiver (kind 8).
private val ConnectivityCallbacks.attributes get() = ComposeNodeCalls.getField(this, "audioAttributes")
/**
 * Each helper reaches its member by its string name, so a renamed field or method fails only when
 * it is called.
 */
private val ConnectivityCallbacks.routedDevice get() = ComposeNodeCalls.getField(this, "routedDevice")
private fun ConnectivityCallbacks.onUpdate(capabilities: RangeHolder) {
    ComposeNodeCalls.invoke(this, "onNewAudioCapabilities", arrayOf(RangeHolder::class.java), capabilities)
}
/**
 * AudioDeviceInfoApi23 is looked up by name with Class.forName, which throws
 * ClassNotFoundException if that class is absent.
 */
private fun fromIntent(context: Context?, intent: Intent?, attributes: StreamAttributes?, device: Any?): RangeHolder =
    ComposeNodeCalls.invokeStatic("androidx.media3.exoplayer.audio.AudioCapabilities", "getCapabilitiesInternal",
        arrayOf(Context::class.java, Intent::class.java, StreamAttributes::class.java,
            Class.forName("androidx.media3.exoplayer.audio.AudioDeviceInfoApi23")), context, intent, attributes, device) as RangeHolder
