/*
 * Sets up the calendar app's process: one-time defaults on first install, ad, purchase and remote
 * config SDKs, and reactions to process and activity lifecycle events. onCreate reads and writes
 * the injected SettingsStore's SharedPreferences, and later code reads those stored values back.
 * onStart runs on each return to the foreground: it records session analytics once per process,
 * clears notifications, then either opens the passcode screen or fires firstStartSignal once.
 * onActivityStopped asks for a widget refresh after each activity stops, using an exact alarm or
 * WorkManager on Android 14 and above, and JobScheduler below that.
 */
package com.fenbevik.my.calendar

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.BaseApplication
import colors.isLightColor
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.calendarwidget.CalendarScheduleWidget
import com.fenbevik.my.calendar.views.calendarwidget.JobScheduleWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import com.fenbevik.my.calendar.views.calendarwidget.UpdateWidgetReceiver
import com.fenbevik.my.calendar.views.calendarwidget.UpdateWidgetWorker
import com.fenbevik.my.calendar.views.setting.general.passcode.PassCodeActivity
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import common.AnalyticsUserPropertyManager
import common.AppConstants
import common.AppLanguage
import common.AppTheme
import common.CacheCleaner
import common.ConsentCountries
import common.LiveEvent
import common.PrimarySetting
import app.analytics.RemoteConfigManager
import common.SecondarySetting
import extensions.formatIndex
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.time4j.android.ApplicationStarter
import app.analytics2.f_2
import sf.u_2
import sf.v_2
import sf.y_2
import calendar.settings.SettingsStore
import sync.CloudSyncManager
import utils.canScheduleExactAlarms
import utils.setShareAnalyticsEnabled

/**
 * One instance receives both the process-wide foreground events, as a DefaultLifecycleObserver,
 * and the per-activity callbacks, because init registers it for each.
 */
class MyCalendarApplication : BaseApplication(), DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Guards the session block in onStart so it runs once per process, even though
     * ProcessLifecycleOwner calls onStart on every return to the foreground.
     */
    private var sessionStarted: Boolean = false
    /**
     * Emits true at most once per process, on the first foreground with no passcode set.
     */
    val firstStartSignal = LiveEvent()
    /** Observed by MainActivity (premium prompt when it carries true). */
    val queueEventLiveEvent = LiveEvent()
    /** Set by MainActivity.onDestroy. */
    var mainActivityDestroyed = false
    /** The running MainActivity (AppUtils.appComponent), set in its onCreate, cleared in onDestroy. */
    var runningMainActivity: Activity? = null
    /**
     * Cleared only after firstStartSignal fires. It stays true while a passcode is stored, because
     * the passcode branch in onStart is taken instead.
     */
    var firstStart = true

    @Inject
    lateinit var sharePreferenceStore: SettingsStore

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var analyticsUserPropertyManager: AnalyticsUserPropertyManager

    @Inject
    lateinit var cloudSyncManager: CloudSyncManager

    @Inject
    lateinit var cacheCleaner: CacheCleaner

    /**
     * Registering during construction means both the activity callbacks and the process lifecycle
     * events reach this instance without any further setup.
     */
    init {
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        ApplicationStarter.initialize(this, true)
        // The third privacy flag is true only when the default locale's country is in
        // ConsentCountries.codes. The first two flags are passed as they stand.
        MolocoPrivacy.setPrivacy(
            MolocoPrivacy.PrivacySettings(
                true,
                false,
                ConsentCountries.codes.contains(Locale.getDefault().country)
            )
        )
        // Uses the same country check as the privacy flag above, so Pangle consent is set to 1
        // only for those countries.
        if (ConsentCountries.codes.contains(Locale.getDefault().country)) {
            PangleMediationAdapter.setPAConsent(1)
        }
        // Builds the ad initialization config from the ads_app_id string resource. The list and
        // enum values are passed as written.
        val initializationConfig = f_2(
            getString(R.string.ads_app_id),
            y_2(
                u_2.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
                v_2.DEFAULT
            ),
            Bundle()
        )
        // Runs ad SDK startup on an IO coroutine so onCreate does not wait for it. The completion
        // callback does nothing.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MyCalendarApplication, initializationConfig) {}
        }

        // A stored install time of 0 marks the first run. This block writes
        // KEY_TIME_FIRST_INSTALL, so later launches skip it.
        if (sharePreferenceStore.getTimeFirstInstall() == 0L) {
            sharePreferenceStore.sharedPreferences.edit()
                .putLong("KEY_TIME_FIRST_INSTALL", Calendar.getInstance().timeInMillis).apply()
            sharePreferenceStore.sharedPreferences.edit()
                .putLong("KEY_ADS_DISPLAY_DELAY_DAYS", -1L).apply()

            val defaultLocaleLanguage = Locale.getDefault()
            // Collects the supported languages whose language code matches the device's. The first
            // match's country code is the starting choice.
            val languagesOfUser = AppLanguage.supportedLanguages.filter {
                it.languageCode == defaultLocaleLanguage.language
            }
            val languageOfUserSims = languagesOfUser.firstOrNull()?.countryCode
            var languageSetting = languageOfUserSims
            // A Chinese locale whose country is not in simplifiedChineseCountries switches the
            // choice to "TW". The exact-match step below can still override this.
            if (defaultLocaleLanguage.language == "zh" &&
                Locale.getDefault().country !in AppConstants.simplifiedChineseCountries
            ) {
                languageSetting = "TW"
            }
            // A supported entry with the device's own country, or with the same non-blank script,
            // wins. For example, en_US picks the "US" entry if one exists, even when another
            // English entry was listed first.
            languagesOfUser.firstOrNull { item ->
                item.countryCode == defaultLocaleLanguage.country ||
                    !defaultLocaleLanguage.script.isNullOrBlank() && item.script == defaultLocaleLanguage.script
            }?.let {
                languageSetting = it.countryCode
            }
            // Maps the chosen country code back to an index. The index falls back to 0 when no
            // supported language matches.
            val indexLanguage = AppLanguage.supportedLanguages.firstOrNull {
                it.countryCode == languageSetting
            }?.index ?: 0
            sharePreferenceStore.sharedPreferences.edit()
                .putInt("KEY_INDEX_LANGUAGE", indexLanguage).apply()
            sharePreferenceStore.sharedPreferences.edit()
                .putBoolean("KEY_IS_JAPAN_USER", indexLanguage == 3).apply()

            // Reads the night bits of the system UI mode, so the first theme starts as 16 in dark
            // mode and 0 otherwise.
            val isDarkMode =
                resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            sharePreferenceStore.sharedPreferences.edit()
                .putInt("KEY_INDEX_THEME", if (isDarkMode) 16 else 0).apply()
            sharePreferenceStore.setPrimarySetting(formatIndex(PrimarySetting.DEFAULT.index + 1))
            sharePreferenceStore.setSecondarySetting(formatIndex(SecondarySetting.DEFAULT.index + 1))

            //Set default first day of week
            sharePreferenceStore.getIndexLanguage().let {
                sharePreferenceStore.sharedPreferences.edit().putInt(
                    "KEY_INDEX_FIRST_DAY_OF_WEEK",
                    if (AppConstants.sundayFirstLanguageIndexes.contains(it)) 1 else 2
                ).apply()
            }
        }
        // Analytics sharing is on unless the user has stored false.
        setShareAnalyticsEnabled(sharePreferenceStore.sharedPreferences.getBoolean("KEY_SHARE_ANALYTICS", true))
        // init remote config
        val remoteConfig = remoteConfigManager.remoteConfig
        // Allows at most one remote fetch per 3600 seconds, which is one hour. fetchAndActivate is
        // not awaited, so this launch may still see the defaults or values activated earlier.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
        )
        remoteConfig.setDefaultsAsync(mapOf("ads_display_delay_days" to 1L))
        remoteConfig.fetchAndActivate()
        // Set only once, when the key has never been written. The value is true when the localized
        // format_time_24h resource equals "HH:mm".
        if (!sharePreferenceStore.sharedPreferences.contains("KEY_DISPLAY_24H")) {
            sharePreferenceStore.sharedPreferences.edit()
                .putBoolean("KEY_DISPLAY_24H", getString(R.string.format_time_24h) == "HH:mm")
                .apply()
        }
        // Night mode follows the chosen theme's background rather than the system setting: a
        // non-light background forces MODE_NIGHT_YES.
        val themeIndex = sharePreferenceStore.getIndexTheme()
        if (!isLightColor(AppTheme.fromIndex(themeIndex).backgroundColor)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // onStart uses Purchases.sharedInstance, which needs this configure call first. Automatic
        // in-app messages are turned off.
        Purchases.configure(
            PurchasesConfiguration.Builder(
                applicationContext,
                applicationContext.getString(R.string.public_google_sdk_key)
            )
                .showInAppMessagesAutomatically(false)
                .build()
        )
        analyticsUserPropertyManager.logUserProperties()
        analyticsUserPropertyManager.logSettingProperties()
        // clear cache at most once every 7 days
        val lastTimeCacheCleared = cacheCleaner.sharePreferenceStore.sharedPreferences.getLong(
            "KEY_LAST_TIME_CACHE_CLEARED", 0L
        )
        val now = System.currentTimeMillis()
        val clearAfterMills = TimeUnit.DAYS.toMillis(7)
        if (now - lastTimeCacheCleared >= clearAfterMills) {
            // The SupervisorJob is also passed to clearCache along with the current time.
            val job = SupervisorJob()
            val coroutineScope = CoroutineScope(job + Dispatchers.IO)
            coroutineScope.launch {
                cacheCleaner.clearCache(now, job)
            }
        }
    }

    /**
     * Session counting happens here rather than in onCreate, so it is tied to the app actually
     * becoming visible.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!sessionStarted) {
            sessionStarted = true
            val manager = analyticsUserPropertyManager
            val store = manager.sharePreferenceStore
            val preferences = store.sharedPreferences
            // For example, a stored count of 4 becomes 5. The date uses Locale.US so it keeps
            // ASCII digits in every locale.
            val sessionCount = preferences.getInt("KEY_SESSION_COUNT", 0) + 1
            preferences.edit().putInt("KEY_SESSION_COUNT", sessionCount).apply()
            val lastOpenDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            preferences.edit().putString("KEY_LAST_OPEN_DATE", lastOpenDate).apply()
            val userPropertyLogger = manager.userPropertyLogger
            userPropertyLogger.setUserProperty("session_count", sessionCount.toString())
            userPropertyLogger.setUserProperty("last_open_date", lastOpenDate)
            val timeFirstInstall = store.getTimeFirstInstall()
            val currentTimeMillis = System.currentTimeMillis()
            // Install times of 0 or in the future give 0. Otherwise the value uses whole-day
            // integer division, so 90,000,000 ms since install counts as 1 day.
            val daysSinceInstall = if (timeFirstInstall in 1 until currentTimeMillis) {
                ((currentTimeMillis - timeFirstInstall) / 86_400_000L).toInt()
            } else {
                0
            }
            userPropertyLogger.setUserProperty("days_since_install", daysSinceInstall.toString())
            // The upload runs on the manager's own coroutine scope, after the three properties
            // above are set.
            manager.coroutineScope.launch {
                manager.uploadUserProperties()
            }
            // Customer info may come from cache or the network. Only a successful result is passed
            // to the manager.
            Purchases.sharedInstance.getCustomerInfo(
                CacheFetchPolicy.CACHED_OR_FETCHED,
                object : ReceiveCustomerInfoCallback {
                    override fun onReceived(customerInfo: CustomerInfo) {
                        manager.onCustomerInfoReceived(customerInfo)
                    }

                    override fun onError(error: PurchasesError) {
                    }
                }
            )
        }

        // clear all system notification
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()

        // The passcode is checked on every foreground. FLAG_ACTIVITY_NEW_TASK is needed because
        // this starts an activity from the application context, not from an activity.
        if (sharePreferenceStore.sharedPreferences.getString("KEY_PASS_CODE", "").orEmpty().isNotEmpty()) {
            val intent = Intent(this, PassCodeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else if (firstStart) {
            firstStartSignal.emit(true)
            firstStart = false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Application.ActivityLifecycleCallbacks gives these main callbacks no default body, so they
     * are declared empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Runs each time any activity stops. On Android 14 and above it redraws the three widget types
     * directly, then queues a further refresh.
     */
    override fun onActivityStopped(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MyCalendarWidget.updateWidgets(activity)
            MyCalendarTwoWeeksWidget.updateWidgets(activity)
            CalendarScheduleWidget.updateWidgets(activity)
            if (applicationContext.canScheduleExactAlarms()) {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Setting an
                // alarm again therefore replaces the pending one instead of adding another.
                // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
                val alarmIntent =
                    Intent(applicationContext, UpdateWidgetReceiver::class.java).let { intent ->
                        PendingIntent.getBroadcast(
                            applicationContext,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                val alarmManager =
                    applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
                // The alarm fires at the current time, even in idle mode. If setting it throws, a
                // one-time UpdateWidgetWorker is queued instead, so the refresh still happens.
                try {
                    androidx.core.app.AlarmManagerCompat.setExactAndAllowWhileIdle(
                        alarmManager,
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        alarmIntent
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    WorkManager.getInstance(applicationContext).enqueue(
                        OneTimeWorkRequest.Builder(UpdateWidgetWorker::class.java).build()
                    )
                }
            } else {
                WorkManager.getInstance(applicationContext).enqueue(
                    OneTimeWorkRequest.Builder(UpdateWidgetWorker::class.java).build()
                )
            }
        } else {
            // Below Android 14, a JobScheduleWidget job runs between 1 and 2 seconds later. Its
            // fixed id 0 means scheduling again replaces a pending job.
            val serviceName = ComponentName(activity, JobScheduleWidget::class.java)
            val jobInfo: JobInfo =
                JobInfo.Builder(0, serviceName).run {
                    setMinimumLatency(1000) // 1s delay
                    setOverrideDeadline(2000) // 2s delay
                    build()
                }
            val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfo)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * ProcessLifecycleOwner never dispatches ON_DESTROY, so this is not reached from the process
     * observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {

    }

}
