/*
 * A single class implements many callback interfaces, and the Int kind fixed at construction picks
 * which flag zza reads. The secondary constructors only choose a kind and run side work. The
 * companion keeps one ready instance for each of kinds 0 through 5. The remaining overrides behave
 * the same for every kind: stack traces lose repeated runs, a JSON settings object becomes an
 * sj.a_2 with defaults, an empty text preference summary falls back to a string resource, and the
 * extractor-output methods throw. The companion also builds navigation back-stack entries and
 * notification fragments with their argument bundles.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.analytics2

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.os.bundleOf
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.lifecycle.Lifecycle
import com.revenuecat.purchases.common.AppConfig
import kotlinx.serialization.json.JsonPrimitive
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzaht
import com.google.android.gms.internal.measurement.zzahu
import com.google.android.gms.internal.measurement.zzahz
import com.google.android.gms.internal.measurement.zzaia
import com.google.android.gms.internal.measurement.zzaii
import com.google.android.gms.internal.measurement.zzaij
import com.google.android.gms.internal.measurement.zzail
import com.google.android.gms.internal.measurement.zzaim
import com.google.android.gms.internal.measurement.zzaiu
import com.google.android.gms.internal.measurement.zzaiv
import com.google.android.gms.measurement.internal.zzfy
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.notification.NotificationFragment
import com.revenuecat.purchases.Store
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class AppUtils(@JvmField val kind: Int) : Preference.SummaryProvider<Preference>, zas, MenuPresenter.Callback, pn.a_2, BinarySearchSeeker.SeekTimestampConverter, ExtractorOutput, sj.b_2, tj.a_2, u6.a_2, st.a_2, w8.f_2 {

    /**
     * The owner argument is ignored; only kind is kept.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    constructor(config: AppConfig, options: jn.n_2) : this(9) {
        val appVersion = "app_version" to JsonPrimitive(config.versionName)
        val store: Store = config.store
        // Only Store.AMAZON maps to "amazon"; every other store value reports "android".
        val platform: String = when (store) {
            Store.AMAZON -> "amazon"
            else -> "android"
        }
        val entries = arrayOf(
            appVersion,
            "platform" to JsonPrimitive(platform),
            "platform_version" to JsonPrimitive(Build.VERSION.SDK_INT.toString()),
            "sdk_version" to JsonPrimitive("10.24.0")
        )
        mapOf(*entries)
    }

    /**
     * Fixes kind 28, so zza takes its else branch; the body creates a file cache for the
     * application and hands the IO dispatcher combined with NonCancellable to zr.d0_2.c.
     */
    constructor(application: Application) : this(28) {
        com.revenuecat.purchases.storage.DefaultFileCache(application)
        LinkedHashMap<Any?, Any?>()
        val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
        zr.d0_2.c(kotlinx.coroutines.Dispatchers.IO.plus(kotlinx.coroutines.NonCancellable))
    }

    /**
     * Fixes kind 18; the values and animator are not kept.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(18)

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Each extractor-output method throws UnsupportedOperationException, so opening a track,
     * ending tracks or reporting a seek map through this object fails.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun seekMap(value: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun onCloseMenu(menu: MenuBuilder, closing: Boolean) {
    }

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    /**
     * Identity conversion: a timestamp of 5_000 µs is searched for as target 5_000.
     */
    override fun timeUsToTargetTime(time: Long): Long {
        return time
    }

    override fun c(id: String?): st.b_2 {
        return ut.b_2.a
    }

    /**
     * Drops repeated runs of frames, keeping a repeating sequence at most 10 times in a row.
     */
    override fun e(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traced on A,B repeated 15 times: the first A and B are copied singly with repeats at 1,
        // and each later A matches the two-frame window and copies it while repeats climbs to 10,
        // so 10 pairs are kept and the last 5 are skipped.
        val lastIndexes = HashMap<StackTraceElement?, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repeats = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            // lastIndexes keeps only the latest index of each frame, so length is the distance
            // back to its last occurrence and serves as the period of a candidate repeat.
            val previousIndex = lastIndexes[element]
            var next = index
            var repeated = false
            if (previousIndex != null) {
                val length = index - previousIndex
                // A candidate window that would run past the end is not a repeat, so the frame is
                // copied singly.
                if (index + length <= elements.size) {
                    var offset = 0
                    while (offset < length && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    // Past the cap the matching block is skipped rather than copied, but the index
                    // still jumps over it; repeats resets only when a frame is copied singly.
                    if (offset >= length) {
                        if (repeats < 10) {
                            System.arraycopy(elements, index, trimmed, count, length)
                            count += length
                            repeats++
                        }
                        next = length - 1 + index
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                trimmed[count] = elements[index]
                count++
                repeats = 1
            }
            lastIndexes[element] = index
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(trimmed, 0, result, 0, count)
        // When nothing was dropped, the input array itself is returned instead of the copy.
        if (count < elements.size) {
            return result
        }
        return elements
    }

    /**
     * The preference must be an EditTextPreference or the cast throws; null or empty text shows
     * the not_set string.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val text2: EditTextPreference = preference as EditTextPreference
        if (TextUtils.isEmpty(text2.text)) {
            return text2.context.getString(R.string.not_set)
        }
        return text2.text
    }

    override fun zza(): Any? {
        // Kinds 0 through 4 each read their own flag, and kinds 0 to 2 touch zzfy.a first. Every
        // other kind takes the else branch, including 5 from SIXTH_FLAG_READER and the 9, 18 and
        // 28 set by the secondary constructors.
        when (kind) {
            0 -> {
                // Reads the flag list so its class is initialized first.
                zzfy.a
                return (zzaii.b.a.a as zzaij).zza()
            }

            1 -> {
                zzfy.a
                return (zzail.b.a.a as zzaim).zzb()
            }

            2 -> {
                zzfy.a
                return zzags.b.get().h().toInt()
            }

            3 -> {
                val v: Boolean = (zzaht.b.a.a as zzahu).zza()
                return v
            }

            4 -> {
                val v: Boolean = (zzahz.b.a.a as zzaia).zza()
                return v
            }

            else -> {
                val v: Boolean = (zzaiu.b.a.a as zzaiv).zza()
                return v
            }
        }
    }

    override fun shutdown() {
    }

    override fun d(): Boolean {
        return true
    }

    @Throws(JSONException::class)
    override fun f(
        settingsJson4: d2.p_2,
        json: JSONObject
    ): sj.a_2 {
        json.optInt("settings_version", 0)
        // cache_duration is in seconds: the default of 3600 gives an expiry of now plus 3_600_000
        // ms when expires_at is absent.
        val cacheDuration: Int = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute: Double = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase: Double = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds: Int = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: d9.l
        if (json.has("session")) {
            val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionData = d9.l(maxCustomExceptionEvents)
        } else {
            // With no session object, an empty JSONObject yields the default of 8.
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionData = d9.l(maxCustomExceptionEvents)
        }
        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is missing.
        val features: JSONObject = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = sf.b0_2(collectReports, collectAnrs, collectBuildIds, 1)
        // An explicit expires_at is used as given; the expiry is computed from cache_duration only
        // when it is absent.
        val expiresAt: Long = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return sj.a_2(expiresAt, sessionData, featureFlags, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds)
    }

    companion object {
        @JvmField
        var sInstance: AppUtils? = null

        /**
         * One shared reader for each flag kind from 0 to 5, each selecting the matching branch of
         * zza.
         */
        @JvmField
        val FIRST_FLAG_READER = AppUtils(0)

        @JvmField
        val SECOND_FLAG_READER = AppUtils(1)

        @JvmField
        val THIRD_FLAG_READER = AppUtils(2)

        @JvmField
        val FOURTH_FLAG_READER = AppUtils(3)

        @JvmField
        val FIFTH_FLAG_READER = AppUtils(4)

        @JvmField
        val SIXTH_FLAG_READER = AppUtils(5)

        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each entry gets a fresh random UUID string as its id, so two entries for the same
            // destination and arguments stay distinct.
            val id: String = UUID.randomUUID().toString()
            return NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun createNotificationFragment(isGroupItem: Boolean, optionSelected: List<*>, type: Int, saveOption: Boolean): NotificationFragment {
            val notificationFragment = NotificationFragment()
            // The selected options are stored as one string using joinToString's default ", "
            // separator, so [1, 2] becomes "1, 2".
            val p1_2: Array<Pair<String, Any?>> = arrayOf(
                "KEY_TYPE_SETTING_NOTIFICATION" to type,
                "KEY_LIST_OPTION_SELECTED" to optionSelected.joinToString(transform = { it.toString() }),
                "KEY_IS_GROUP_ITEM" to isGroupItem,
                "KEY_SAVE_OPTION_NOTIFICATION" to saveOption
            )
            notificationFragment.arguments = bundleOf(*p1_2)
            return notificationFragment
        }
    }
}
