/*
 * Base dialog fragment that keeps each screen's theme and locale in step with the activity-wide
 * SettingsViewModel and the injected SettingsStore. On attach it applies the stored locale and
 * subscribes to colorOption. Each emission, and the current value once the view exists, goes
 * through applyTheme, which sets the activity theme, recolors the dialog window and then calls
 * onThemeApplied. Screen size and orientation seeded in onCreate decide whether a configuration
 * change re-runs applyPreferences.
 */
package app.calendar.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.fenbevik.minimal.calendar.R
import app.analytics.AnalyticsTracker
import app.analytics.CloseSource
import app.analytics.ThemeRegistry as MediaCodecAdapterFactory
import app.calendar.sync.SettingsViewModel
import app.cache.sync.applyLocaleFromPrefs
import app.cache.sync.applyWindowInsetsColors
import app.cache.sync.canScheduleExactAlarms
import app.cache.sync.openAlarmsSettings
import app.navigation.FragmentNavigator
import calendar.settings.SettingsStore
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import javax.inject.Inject

abstract class ThemedBaseFragment(layoutRes: Int) : DialogFragment(layoutRes) {
    /** Screens that inflate their own view call the no-layout form. */
    constructor() : this(0)

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    @Inject
    lateinit var preferenceStore: SettingsStore

    var orientation = 0
    var screenWidth = 0
    var screenHeight = 0

    /**
     * Scoped to the activity's store, factory and extras, so every fragment of the same activity
     * gets one shared SettingsViewModel instance.
     */
    val sharedViewModel: SettingsViewModel by ViewModelLazy(
        SettingsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    final override fun getTheme(): Int = R.style.Theme_MyCalendar


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // preferenceStore is a lateinit read here, so it has to be injected by the time
        // super.onAttach returns; otherwise this throws.
        requireContext().applyLocaleFromPrefs(preferenceStore)

        FragmentNavigator.observeState(this, sharedViewModel.colorOption) { colorOption ->
            applyTheme(colorOption)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // These are compared with the values seeded in onCreate. For example, rotating a 1080×2340
        // portrait screen gives width 2340 ≠ 1080, so preferences are re-applied, while a change
        // that leaves size and orientation alone skips it.
        val h = resources.displayMetrics.heightPixels
        val w = resources.displayMetrics.widthPixels

        // Only re-apply preferences when the screen size or orientation really changed.
        if (h != screenHeight || w != screenWidth || orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            screenHeight = h
            screenWidth = w
            applyPreferences()
        }
    }

    /**
     * Seeds the screen fields so the first onConfigurationChanged compares against real values
     * rather than zeros; it is final so subclasses cannot skip it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientation = resources.configuration.orientation
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTheme(sharedViewModel.currentColorOption())

        // getScreenName is null by default, so screen_view is logged only for subclasses that
        // override it.
        getScreenName()?.let { name ->
            val params = Bundle().apply { putString("screen_name", name) }
            firebaseAnalytics.firebaseAnalytics.value.logEvent("screen_view", params)
        }
    }

    open fun applyPreferences() {
        requireContext().applyLocaleFromPrefs(preferenceStore)
    }

    fun applyTheme(themeId: Int) {
        val activity = requireActivity()
        activity.setTheme(MediaCodecAdapterFactory.findByValue(themeId).styleRes)
        // dialog is null when the fragment is not shown as a dialog, and then only the activity
        // theme changes.
        dialog?.window?.let { window ->
            requireContext().applyWindowInsetsColors(
                window,
                MediaCodecAdapterFactory.findByValue(themeId).styleRes,
                false
            )
        }
        onThemeApplied()
    }

    abstract fun onThemeApplied()

    fun requestNotificationPermission(onGranted: () -> Unit) {
        // Exact-alarm access is checked first; without it the user is pointed to alarm settings
        // and onGranted is not called.
        if (context == null || !context?.canScheduleExactAlarms()!!) {
            d_2.w0(
                requireContext(),
                getString(R.string.dialog_message_request_permission_alarm_reminder),
                getString(R.string.ok),
                getString(R.string.cancel),
                {},
                {
                    context?.openAlarmsSettings()
                }
            )
            return
        }

        // Below Android 13 notifications need no runtime permission, so onGranted runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            when {
                ContextCompat.checkSelfPermission(requireContext(), permission) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    // onGranted runs only when the permission is already held; after a request
                    // with code 0, the result is not routed back to it here.
                    onGranted()
                }

                shouldShowRequestPermissionRationale(permission) -> {
                    d_2.w0(
                        requireContext(),
                        getString(R.string.notification_permission_alert),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        {},
                        {
                            activity?.requestPermissions(arrayOf(permission), 0)
                        }
                    )
                }

                else -> {
                    activity?.requestPermissions(arrayOf(permission), 0)
                }
            }
        } else {
            onGranted()
        }
    }

    open fun onSettingChanged(settings: Int, state: Boolean) {

    }

    open fun getScreenName(): String? = null

    open fun dismissOnOutsideTap() {
        val sheet = FragmentNavigator.findSheet(this) ?: return
        // With more than one entry on the sheet's back stack, an outside tap closes nothing.
        if (sheet.childFragmentManager.backStackEntryCount > 1) return

        // The close source is set before dismiss() so that it is already recorded when dismissal
        // runs.
        sheet.sheetState = CloseSource.OUTSIDE_TAP
        sheet.dismiss()
    }

    open fun popSheet() {
        FragmentNavigator.popFragment(this)
    }

    // The names subclasses and their helpers use for the injected store, the shared view model
    // and the analytics tracker.
    val preferences: SettingsStore get() = preferenceStore
    fun preferences(): SettingsStore = preferenceStore
    fun sharedViewModel(): SettingsViewModel = sharedViewModel
    fun getMainViewModel(): SettingsViewModel = sharedViewModel
    fun getAnalytics(): AnalyticsTracker = firebaseAnalytics
    fun navigateBack() = FragmentNavigator.navigateBack(this)
    /** The host MainActivity, or null while detached or hosted elsewhere. */
    val requestActivity: com.fenbevik.my.calendar.views.main.MainActivity? get() = activity as? com.fenbevik.my.calendar.views.main.MainActivity
}
