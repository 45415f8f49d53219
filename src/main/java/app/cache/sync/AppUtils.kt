/*
 * Collects stateless helpers in the companion object of AppUtils, each marked @JvmStatic so Java
 * and Kotlin callers use them without an instance; the file-level Suppress lets them reach library
 * members marked internal, such as NodeCoordinator. Most helpers stand alone: theme and locale
 * setup, screen-size classes and ad sizes built from display metrics, store and settings intents,
 * focus-search geometry and byte-range checks. The protobuf wire decoders are the exception: they
 * pass one registers object down the call chain, where decodeVarint32 leaves its value in
 * registers.b, decodeVarint64 leaves its value in registers.a, decoded fields go into registers.d,
 * and registers.c counts nesting depth up to 100. Each decoder returns the next read position, so
 * callers must read registers right after the call that filled them, before the next decode
 * overwrites them. The composable helpers at the end follow the Composer's group calls and take
 * the Composer of the running composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.cache.sync

import androidx.compose.ui.geometry.Rect as GeometryRect
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.internal.ComposeNodeCalls
import app.calendar.util.isBirthday
import androidx.compose.ui.node.NodeCoordinator
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import ads_mobile_sdk.f01
import androidx.media3.common.util.ParsableByteArray
import extensions.setOnDebouncedClick
import com.fenbevik.my.calendar.views.main.MainActivity
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.calendar.base.BaseActivity
import com.google.crypto.tink.shaded.protobuf.a1_2
import com.google.crypto.tink.shaded.protobuf.b0_2
import com.google.crypto.tink.shaded.protobuf.d_2
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.crypto.tink.shaded.protobuf.p0_2
import com.google.crypto.tink.shaded.protobuf.w_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.google.crypto.tink.shaded.protobuf.y_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenbevik.minimal.calendar.R
import com.fenbevik.minimal.calendar.databinding.PopupHandleActionEventBinding
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2
import com.revenuecat.purchases.Purchases
import java.io.IOException
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import calendar.settings.SettingsStore as SharePreferenceStore
import common.AppLanguage
import settings.TextColor
import settings.ThemeColors
import settings.WindowSize
import util.ThemeUtils

abstract class AppUtils(sharedPreferences: SharedPreferences) {

    companion object {

        const val DEFAULT_FLAG = 0
        const val DEFAULT_ZERO = 0

        @JvmField
        var authInstance: com.google.android.gms.internal.auth.g_2? = null

        /**
         * True only when the stored theme color equals, as an exact ARGB int, the colorInt of one
         * of ThemeColors.presets. getDateCellColors picks its dark arrays on true, and a custom
         * color that differs from a preset only in alpha counts as not preset.
         */
        @JvmStatic
        fun isInPresetColorList(pref: SharePreferenceStore): Boolean {
            val colorSelectedInt = pref.getThemeColor()
            return ThemeColors.presets.map { it.colorInt }.contains(colorSelectedInt)
        }

        /**
         * Below S the method answers true without asking; from S on it asks AlarmManager, and a
         * missing alarm service reads as false.
         */
        @JvmStatic
        fun canScheduleExactAlarms(context: Context): Boolean {
            val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (am != null && am.canScheduleExactAlarms())
        }

        // Walks up to the topmost coordinates, then to the outermost wrapper of that root.
        @JvmStatic
        fun getRootLayoutNode(coordinates: LayoutCoordinates): LayoutCoordinates {
            var rootNode = coordinates
            // The cast throws ClassCastException for coordinates that are not a NodeCoordinator.
            // The climb keeps the last non-null parent, so coordinates that are already the root
            // are their own start.
            var currentNode = (coordinates as NodeCoordinator).parentLayoutCoordinates
            while (currentNode != null) {
                rootNode = currentNode
                currentNode = currentNode.parentLayoutCoordinates
            }
            // A root that is not a NodeCoordinator is returned as it is; otherwise wrappedBy is
            // followed to the outermost coordinator, which boundsInRoot then uses as its frame.
            var rootMergedNode = rootNode as? NodeCoordinator ?: return rootNode
            var next = rootMergedNode.wrappedBy
            while (next != null) {
                rootMergedNode = next
                next = next.wrappedBy
            }
            return rootMergedNode
        }

        @JvmStatic fun getCurrentThreadId(): Long = Thread.currentThread().id

        /**
         * Strings go through String.toByteArray with the encoder's charset, which substitutes
         * unmappable characters instead of applying the encoder's own error actions; other
         * CharSequences are encoded by enc itself over fromIndex until toIndex.
         */
        @JvmStatic fun encodeToBytes(enc: CharsetEncoder, src: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
            if (src is String) {
                // The whole-string case skips substring, so no copy of the text is made before
                // encoding.
                return (if (fromIndex == 0 && toIndex == src.length) src else src.substring(fromIndex, toIndex))
                    .toByteArray(enc.charset())
            }
            val buffer = enc.encode(CharBuffer.wrap(src, fromIndex, toIndex))
            // The encoder's backing array is returned directly only when it starts at offset 0 and
            // holds exactly the encoded bytes; otherwise the remaining bytes are copied out,
            // because encode can leave spare capacity at the end of its array.
            val bytes: ByteArray =
                if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.array().size == buffer.remaining()) {
                    buffer.array()
                } else {
                    ByteArray(buffer.remaining()).also { buffer.get(it) }
                }
            return bytes
        }

        @JvmStatic fun getCharsetName(charset: Charset): String = charset.name()

        /**
         * Changes the process default locale and mutates the context's own Configuration object in
         * place before pushing it back with updateConfiguration, whereas getLocalizedContext
         * copies the configuration and leaves the context untouched. The layout direction follows
         * the locale, so a right-to-left language also flips layouts. applyPreferences forwards
         * here.
         */
        @JvmStatic fun applyLocaleFromPrefs(context: Context, sharePreferenceStore: SharePreferenceStore) {
            val languageIndex = sharePreferenceStore.getLanguageIndex()
            val currentLocale = AppLanguage.fromIndex(languageIndex)
            val locale = Locale(currentLocale.languageCode, currentLocale.countryCode)
            Locale.setDefault(locale)
            val config: Configuration = context.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }

        /**
         * Colors the status and navigation bars and picks light or dark bar icons from the theme
         * type; applyStatusBarTheme and applySystemBarColor forward here unchanged.
         */
        @JvmStatic fun applyWindowInsetsColors(context: Context, window: Window, themeColorType: Int, isNightMode: Boolean) {
            val isLightTheme = ThemeUtils.isLightTheme(themeColorType)
            val isDarkStatusBar = ThemeUtils.isDarkStatusBar(themeColorType)
            // In night mode, a theme without a toolbar-colored status bar takes the
            // unselected-date background; every other case takes the toolbar background.
            val statusBackgroundColor = if (isNightMode && !ThemeUtils.hasToolbarStatusBar(themeColorType)) {
                context.resolveThemeColor(R.attr.colorBackgroundUnSelectedDate)
            } else {
                context.resolveThemeColor(R.attr.colorBackgroundToolbar)
            }

            // From API 35 the color is painted on the view with id statusBarView; if the window
            // has no such view, the call does nothing and the status bar keeps its current color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val statusBarView = window.findViewById<FrameLayout?>(R.id.statusBarView)
                statusBarView?.setBackgroundColor(statusBackgroundColor)
            } else {
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBackgroundColor
            }

            @Suppress("DEPRECATION")
            window.navigationBarColor = ContextCompat.getColor(
                context,
                if (!isLightTheme) R.color.navigation_bar_dark else R.color.navigation_bar_light
            )
            // From API R the insets controller sets the icon appearance, and each property is
            // written only when it differs from its current value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val statusController = WindowInsetsControllerCompat(window, window.decorView)
                val isLightStatusBars = !isDarkStatusBar
                if (statusController.isAppearanceLightStatusBars != isLightStatusBars) {
                    statusController.isAppearanceLightStatusBars = isLightStatusBars
                }
                if (statusController.isAppearanceLightNavigationBars != isLightTheme) {
                    statusController.isAppearanceLightNavigationBars = isLightTheme
                }
            } else {
                val decorView = window.decorView
                val isLight = ThemeUtils.isLightTheme(themeColorType)
                val isDark = ThemeUtils.isDarkStatusBar(themeColorType)
                val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Before R the same choice uses systemUiVisibility flags: a dark theme gets only
                // the layout flags, a light theme with a dark status bar adds light navigation
                // icons only, and any other light theme adds both light status and light
                // navigation icons.
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = if (!isLight) {
                    layoutFlags
                } else if (isDark) {
                    layoutFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    layoutFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }

        /**
         * An index outside TextColor's entries gives null and falls back to black, and black,
         * whether stored or fallen back to, is replaced with the theme's colorLabelEventBlack; any
         * other color is returned as stored. Example: index 99 on a shorter enum resolves to the
         * theme attribute.
         */
        @JvmStatic fun getTextColorFromPrefs(context: Context, pref: SharePreferenceStore): Int {
            val textColor = TextColor.values().getOrNull(pref.prefs.getInt("KEY_SETTING_TEXT_COLOR", 0))
            val finalAlertColor: Int = textColor?.color ?: Color.BLACK
            return if (finalAlertColor == Color.BLACK) {
                context.resolveThemeColor(R.attr.colorLabelEventBlack)
            } else {
                finalAlertColor
            }
        }

        /** The (attr, context) form the screens call; same lookup as the extension below. */
        @JvmStatic fun resolveThemeColor(@AttrRes attrRes: Int, context: Context): Int = context.resolveThemeColor(attrRes)
        @JvmStatic fun isBirthdayEvent(context: Context, event: EventEntity) =
            context.isBirthday(event)

        /** Plays the system click when [enabled] (the phone's touch-sound setting). */
        @JvmStatic fun performFeedback(context: Context, enabled: Boolean) {
            if (enabled) (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager).playSoundEffect(android.media.AudioManager.FX_KEY_CLICK)
        }

        /**
         * Resolves the attribute through this context's theme with references followed and returns
         * the raw data field. For an attribute the theme does not define, data keeps TypedValue's
         * initial 0, which reads as fully transparent. The static resolveThemeColor,
         * resolveColorAttr, resolveColor and getAttrColor all land here.
         */
        @JvmStatic fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int {
            val typedValue = TypedValue()
            this.theme.resolveAttribute(attrRes, typedValue, true)
            return typedValue.data
        }

        /**
         * An xlarge screen answers true at once. A large screen below API R answers true with no
         * hinge check, and anything smaller than large is false.
         */
        @JvmStatic fun isTablet(context: Context): Boolean {
            val screenLayout = context.resources.configuration.screenLayout
            val isXLarge = (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_XLARGE

            if (isXLarge) return true

            val isLarge = context.isLargeScreen()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isLarge) {
                // Foldables report a large screen but are not treated as tablets
                return !context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
            }

            return isLarge
        }

        /**
         * Builds a mailto SENDTO intent with a fixed recipient, a subject chosen by
         * isAskForQuestion and a body of blank lines followed by a bracketed device summary, then
         * opens a chooser. When no app resolves the intent, nothing is shown and no error
         * surfaces.
         */
        @JvmStatic fun sendSupportEmail(context: Context, isAskForQuestion: Boolean) {

            // Joins the Android release, the device name, the app version and, only when the
            // purchases SDK is configured, the part of its app user ID after the last colon.
            // Example: the ID prefix:abc gives ", ID: abc", and an ID without a colon is used
            // whole.
            fun getAppInfo(context: Context): String {
                val androidVersion = "Android: ${Build.VERSION.RELEASE}, "
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The startsWith check is case-sensitive. Example: maker "maker" with model "maker
                // x1" gives "Maker X1" from the model alone, while maker "maker" with model "X1"
                // gives "Maker X1" built from both parts.
                val deviceName = if (model.startsWith(manufacturer, false)) {
                    capitalizeWords(model)
                } else {
                    "${capitalizeWords(manufacturer)} $model"
                }
                val deviceModel = "${context.getString(R.string.name_of_device)}: $deviceName, "
                // The version is a literal, so it stays the same whatever version the installed
                // package reports.
                val appVersion = "${context.getString(R.string.version_of_app)}: 3.3.0"
                val userCode = if (Purchases.isConfigured) {
                    val appUserId = Purchases.sharedInstance.appUserID
                    ", ID: " + appUserId.substringAfterLast(":", appUserId)
                } else {
                    ""
                }
                return "$androidVersion$deviceModel$appVersion$userCode"
            }

            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf("support@studio.example")
            )
            if (isAskForQuestion) {
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.subject_for_question))
            } else {
                intent.putExtra(
                    Intent.EXTRA_SUBJECT, context.getString(
                        R.string.subjectFeedBack, context.getString(R.string.app_name)
                    )
                )
            }
            // The leading newlines leave room above the device summary for the user's own text.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "\n\n\n\n[${getAppInfo(context)}]"
            )

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, null))
            }
        }

        /**
         * Looks only in the "id" resource type of this package. getIdentifier already returns 0
         * for an unknown name, and the catch maps any thrown exception to the same 0, so callers
         * treat 0 as not found.
         */
        @JvmStatic fun getResourceIdByName(context: Context, id: String): Int {
            return try {
                context.resources.getIdentifier(id, "id", context.packageName)
            } catch (e: Exception) {
                0
            }
        }

        /**
         * A null at any step of the call chain gives false, as does a false result; only an
         * explicit true passes.
         */
        @JvmStatic fun isAdFlagTrue(e: com.moloco.sdk.internal.ortb.model.e_2): Boolean {
            return e.i().a()?.a()?.g() == true
        }

        /** The app's details screen through [launcher], so the caller hears when the user comes back. */
        @JvmStatic fun openScreen(context: Context, launcher: androidx.activity.result.ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))

        /**
         * Unlike openScreen, this starts the details screen directly and adds
         * FLAG_ACTIVITY_NEW_TASK, so a non-activity context such as the application can launch it.
         * No result comes back.
         */
        @JvmStatic fun openAppSettings(context: Context) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", context.packageName, null)
            }.also(context::startActivity)
        }

        /**
         * Truncates toward zero. Example: widthPixels 1080 with scale 0.7 gives 756.
         * getColumnCount and screenWidthPercent use this.
         */
        @JvmStatic fun scaleWidthPx(context: Context, scale: Double): Int {
            return (context.resources.displayMetrics.widthPixels * scale).toInt()
        }

        /**
         * Example: 12 maps to NetworkError and 7 maps to ProductAlreadyPurchasedError. Any code
         * not listed, such as 99, falls into UnknownError, as 0 does explicitly. The message is
         * passed through unchanged.
         */
        @JvmStatic fun mapBillingErrorCode(errorCode: Int, underlyingErrorMessage: String): com.revenuecat.purchases.PurchasesError {
            // errorCode is a Play Billing response code
            fun convert(errorCode: Int) = when (errorCode) {
                12 -> com.revenuecat.purchases.PurchasesErrorCode.NetworkError
                -3, -1, 2, 6 -> com.revenuecat.purchases.PurchasesErrorCode.StoreProblemError
                -2, 3, 8 -> com.revenuecat.purchases.PurchasesErrorCode.PurchaseNotAllowedError
                0 -> com.revenuecat.purchases.PurchasesErrorCode.UnknownError
                1 -> com.revenuecat.purchases.PurchasesErrorCode.PurchaseCancelledError
                4 -> com.revenuecat.purchases.PurchasesErrorCode.ProductNotAvailableForPurchaseError
                5 -> com.revenuecat.purchases.PurchasesErrorCode.PurchaseInvalidError
                7 -> com.revenuecat.purchases.PurchasesErrorCode.ProductAlreadyPurchasedError
                else -> com.revenuecat.purchases.PurchasesErrorCode.UnknownError
            }

            return com.revenuecat.purchases.PurchasesError(convert(errorCode), underlyingErrorMessage)
        }

        /**
         * Uppercases the first letter after each whitespace run and leaves every other character,
         * including existing capitals, as it is. A non-letter keeps the flag set, so "1st place"
         * becomes "1St Place". An empty string returns at once.
         */
        @JvmStatic fun capitalizeWords(input: String): String {
            if (input.isEmpty()) return input

            val result = StringBuilder()
            var capitalizeNext = true

            for (char in input) {
                if (capitalizeNext && char.isLetter()) {
                    result.append(char.uppercaseChar())
                    capitalizeNext = false
                } else {
                    if (char.isWhitespace()) {
                        capitalizeNext = true
                    }
                    result.append(char)
                }
            }
            return result.toString()
        }

        /**
         * Wraps the intent in a mutable activity PendingIntent and sends it right away. The
         * request code is the current time in milliseconds narrowed to an Int, so two calls in the
         * same millisecond share one PendingIntent, and FLAG_UPDATE_CURRENT makes the second call
         * overwrite the first one's extras.
         */
        @JvmStatic fun Context.startPendingActivity(justOneTime: Intent) {
            val randomId = (System.currentTimeMillis()).toInt()
            val startRecorderIntentSender = PendingIntent.getActivity(
                this, randomId, justOneTime,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            startRecorderIntentSender.send()
        }

        /**
         * Non-null only when the receiver itself is the MyCalendarApplication instance; an
         * activity or a wrapped context yields null. A null runningMainActivity also yields null,
         * while a value of another type throws ClassCastException at the cast.
         */
        @JvmStatic val Context.appComponent: MainActivity?
            get() {
                val application = this@appComponent as? MyCalendarApplication ?: return null
                return application.runningMainActivity as MainActivity?
            }

        /**
         * Returns the height in dp when the requested orientation matches the current one or is
         * undefined, and the width in dp otherwise, reading the application context's metrics.
         * Example: portrait 1080x2400 px at density 2.625 gives 914 for portrait and 411 for
         * landscape.
         */
        @JvmStatic fun getScreenDpForOrientation(orientation: Int, context: Context): Int {
            val resources = context.applicationContext.resources
            val displayMetrics = resources.displayMetrics
            return if (orientation == resources.configuration.orientation || orientation == Configuration.ORIENTATION_UNDEFINED) {
                (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
            } else {
                (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
            }
        }

        /**
         * Returns the background and border color lists as a pair. A preset theme color selects
         * the _dark arrays and a custom color selects the plain ones. The two lists come from
         * separate arrays, so their lengths match only if the resources do.
         */
        @JvmStatic fun getDateCellColors(context: Context, pref: SharePreferenceStore): Pair<List<Int>, List<Int>> {
            if (!isInPresetColorList(pref)) {
                val backgrounds = getResolvedColorList(R.array.list_color_date_cell, context)
                val borders = getResolvedColorList(R.array.list_color_date_cell_border, context)
                return Pair(backgrounds, borders)
            } else {
                val backgrounds = getResolvedColorList(R.array.list_color_date_cell_dark, context)
                val borders = getResolvedColorList(R.array.list_color_date_cell_border_dark, context)
                return Pair(backgrounds, borders)
            }
        }

        /**
         * Each array entry must be a color resource reference: a literal or missing value gives
         * resource id 0, for which ContextCompat.getColor throws Resources.NotFoundException. The
         * typed array is recycled before returning, as obtainTypedArray requires, and the colors
         * are returned as a List copy.
         */
        @JvmStatic fun getResolvedColorList(@ArrayRes typedArrayId: Int, context: Context): List<Int> {
            val typedArray = context.resources.obtainTypedArray(typedArrayId)
            val colors = ArrayList<Int>()
            for (i in 0 until typedArray.length()) {
                colors.add(ContextCompat.getColor(context, typedArray.getResourceId(i, 0)))
            }
            typedArray.recycle()
            return colors.toList()
        }

        /**
         * True for size class LARGE and above, so xlarge screens also count as large.
         * isLargeScreenOf and isLargeDevice forward here.
         */
        @JvmStatic fun Context.isLargeScreen(): Boolean {
            val screenLayout = this.resources.configuration.screenLayout
            return (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * Uses the current window width in dp: under 600 is COMPACT, 600 up to under 840 is
         * MEDIUM, and 840 and above is EXPANDED. Example: 1080 px at density 2.625 is about 411
         * dp, so COMPACT.
         */
        @JvmStatic fun Context.getWindowSizeClass(): WindowSize {
            val widthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
            if (widthDp < 600.0f) {
                return WindowSize.COMPACT
            }
            if (widthDp < 840.0f) {
                return WindowSize.MEDIUM
            }
            return WindowSize.EXPANDED
        }

        /**
         * The height counterpart of scaleWidthPx, truncated the same way; getScreenHeightPercent
         * and screenHeightPercent forward here.
         */
        @JvmStatic fun Context.scaleHeightPx(scale: Double): Int {
            return (this.resources.displayMetrics.heightPixels * scale).toInt()
        }

        /**
         * Returns -1 or a width in pixels, not a column count. A vertical layout on a large screen
         * always gets -1. Otherwise a compact window gets -1, a medium window 70% of the screen
         * width and an expanded window 50%. Example: an expanded screen 1600 px wide gives 800.
         */
        @JvmStatic fun Context.getColumnCount(isVertical: Boolean): Int {
            if (!isVertical || !isLargeScreen()) {
                return when (getWindowSizeClass()) {
                    WindowSize.COMPACT -> -1
                    WindowSize.MEDIUM -> scaleWidthPx(this, 0.7)
                    WindowSize.EXPANDED -> scaleWidthPx(this, 0.5)
                }
            }
            return -1
        }

        /**
         * Returns the pixel size of dimen dp90 on large screens and of dp60 elsewhere, as the
         * Float that getDimension gives.
         */
        @JvmStatic fun getBottomSheetHeight(context: Context): Float {
            return if (context.isLargeScreen()) {
                context.resources.getDimension(R.dimen.dp90)
            } else {
                context.resources.getDimension(R.dimen.dp60)
            }
        }

        /**
         * Example: 16 dp at density 2.625 gives 42.0 px; the result is not rounded.
         */
        @JvmStatic fun dpToPx(context: Context, dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
        }

        /**
         * Puts each element on its own comma-separated line, indents every line by four spaces
         * with prependIndent, then closes with "},". Example: [1, 2] gives a line of four spaces,
         * then "    1,", "    2" and "    },". An empty collection gives " }".
         */
        @JvmStatic fun formatCollectionBlock(collection: Collection<*>): String {
            return if (collection.isNotEmpty()) {
                collection.joinToString(",\n", "\n", "\n").prependIndent() + "},"
            } else {
                " }"
            }
        }

        /**
         * Returns null when the drawable is missing or is not a GradientDrawable, without reading
         * colorAttr. For a GradientDrawable, a null colorAttr throws NullPointerException at the
         * !!.
         */
        @JvmStatic fun createTintedGradientDrawable(context: Context, @AttrRes colorAttr: Int?, @DrawableRes baseDrawableRes: Int): GradientDrawable? {
            val baseDrawable = ContextCompat.getDrawable(context, baseDrawableRes)

            return (baseDrawable as? GradientDrawable)?.apply {
                val colorInt = context.resolveThemeColor(colorAttr!!)
                setColor(colorInt)
            }
        }

        /**
         * Matches the whole string against Patterns.WEB_URL; a failure is logged through
         * MolocoLogger under the HttpRequestClient tag before false is returned.
         */
        @JvmStatic fun isValidUrl(url: String): Boolean {
            val ok = Patterns.WEB_URL.matcher(url).matches()
            if (!ok) {
                MolocoLogger.error("HttpRequestClient", "URL is invalid. $url")
            }
            return ok
        }

        /**
         * The cap is 15% of the dp size from getScreenDpForOrientation, at most 90. The proposed
         * height steps with width, and the result is never below 50, even when the cap is lower.
         * Example: width 360 on a 914 dp screen gives a cap of 90 and a proposal of
         * round(360/320*50)=56, so 360x56.
         */
        @JvmStatic fun createBannerAdSize(context: Context, width: Int, offsetPx: Int): AdSize {
            // offsetPx is passed on as the orientation argument of getScreenDpForOrientation.
            val beforeWidthDp = getScreenDpForOrientation(offsetPx, context)
            val maxHeightCalculated = beforeWidthDp.times(0.15)
            val maxHeightMapping = maxHeightCalculated.roundToInt()

            val maxHeight = Math.min(90, maxHeightMapping)
            // Width bands: above 655 scales 90 per 728, 633 to 655 is a fixed 81, 527 to 632
            // scales 60 per 468, 433 to 526 is a fixed 68, and 432 or less scales 50 per 320.
            // Example: width 600 gives round(76.92)=77.
            val proposedHeight =
                if (width > 655) (width / 728.0F * 90).roundToInt()
                else if (width > 632) 81
                else if (width > 526) (width / 468.0F * 60).roundToInt()
                else if (width > 432) 68
                else (width / 320.0F * 50).roundToInt()

            return AdSize(width, Math.max(Math.min(proposedHeight, maxHeight), 50))
        }

        /**
         * A maxHeight below 50 is passed to f01.c with a message and is still accepted; only a
         * value below 1 fails require with IllegalArgumentException. Example: 40 gives
         * AdSize(width, 40).
         */
        @JvmStatic fun createInlineAdaptiveBannerSize(width: Int, maxHeight: Int): AdSize {
            if (maxHeight < 50) {
                f01.c(
                    "The maximum height set for the inline adaptive ad size was $maxHeight dp, " +
                            "which is below the minimum recommended value of 50 dp.", null
                )
            }

            require(maxHeight >= 1) { "Invalid maxHeight for inline adaptive banner: $maxHeight" }

            return AdSize(width, maxHeight)
        }

        /**
         * Same shape as createBannerAdSize, with a 20% cap of at most 150 and a proposal of at
         * least 100. Example: width 360 on 914 dp gives a cap of 150 and a proposal of
         * round(112.5)=113, so 113; on 411 dp the cap is 82, so 82.
         */
        @JvmStatic fun createSmallBannerSize(context: Context, width: Int, offsetPx: Int): AdSize {
            val beforeWidthDp = getScreenDpForOrientation(offsetPx, context)

            val maxHeightCalculation = beforeWidthDp.times(0.2)
            val maxHeightMapping = maxHeightCalculation.roundToInt()
            val maxHeight = Math.min(150, maxHeightMapping)
            val proposedHeight = Math.max(100, (width / 320.0F * 100).roundToInt())
            return AdSize(width, Math.max(Math.min(proposedHeight, maxHeight), 50))
        }

        /**
         * Locale.US keeps the decimal point as "." in every device locale. Example: 0x80FF0000
         * gives "rgba(255,0,0,0.502)", with alpha 128/255 rounded to three places.
         */
        @JvmStatic fun colorToRgbaString(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val a = Color.alpha(color) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
        }

        /**
         * Both branches try a store intent first and then a plain https view of the same listing,
         * and end silently when no app handles either. The isUseGoState branch targets the store
         * package with overlay and callerId extras through startActivityForResult with request
         * code 0; the other branch uses the market scheme with FLAG_ACTIVITY_NEW_TASK.
         */
        @JvmStatic fun openStoreListing(currentActivity: FragmentActivity, packageName: String, isUseGoState: Boolean) {
            if (isUseGoState) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val goToMarket = Intent(Intent.ACTION_VIEW).apply {
                    setPackage("com.android.vending")
                    data = uri
                    putExtra("overlay", true)
                    putExtra("callerId", currentActivity.packageName)
                }

                try {
                    @Suppress("DEPRECATION")
                    currentActivity.startActivityForResult(goToMarket, 0)
                } catch (e: ActivityNotFoundException) {
                    try {
                        currentActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e2: ActivityNotFoundException) {
                        // no handler available
                    }
                }
            } else {
                val appId = packageName
                val uri = Uri.parse("market://details?id=$appId")
                val likeIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    currentActivity.startActivity(likeIntent)
                } catch (anfe: ActivityNotFoundException) {
                    val browseIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                    )
                    try {
                        currentActivity.startActivity(browseIntent)
                    } catch (e2: ActivityNotFoundException) {
                        // no handler available
                    }
                }
            }
        }

        /**
         * Opens the channel's own settings screen when the channel exists and the app's
         * notification settings otherwise; EXTRA_APP_PACKAGE is added in both cases.
         */
        @JvmStatic fun openNotificationChannelSettings(context: BaseActivity, channelId: String) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent = with(Intent()) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                if (manager.getNotificationChannel(channelId) != null) {
                    action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                    if (putExtra(Settings.EXTRA_CHANNEL_ID, channelId) == null) {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    }
                } else {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                }
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                // with returns its block's last expression, so this line is what makes the
                // configured Intent the result.
                this
            }

            context.startActivity(intent)
        }

        /**
         * Saturates instead of wrapping. Example: 3000000000 gives Int.MAX_VALUE, where toInt
         * would give -1294967296. checkedCast throws instead.
         */
        @JvmStatic fun Long.clampToInt(): Int {
            return when {
                this > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
                this < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
                else -> this.toInt()
            }
        }

        /**
         * Matches exact lowercase protocol identifiers only; "HTTP/1.1" or an empty string throws
         * IOException, which the caller must handle.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseHttpProtocol(protocol: String): okhttp3.Protocol =
            when {
                protocol == "http/1.0" -> okhttp3.Protocol.HTTP_1_0
                protocol == "http/1.1" -> okhttp3.Protocol.HTTP_1_1
                protocol == "h2_prior_knowledge" -> okhttp3.Protocol.H2_PRIOR_KNOWLEDGE
                protocol == "h2" -> okhttp3.Protocol.HTTP_2
                protocol == "spdy/3.1" -> okhttp3.Protocol.SPDY_3
                protocol == "quic" -> okhttp3.Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }

        /**
         * Builds the popup from a binding, wires the four actions and returns the popup. It is
         * shown only when currentActivity is a MainActivity; otherwise the caller gets a popup
         * that has not been shown.
         */
        @JvmStatic fun showEventActionPopup(
            currentActivity: FragmentActivity,
            anchorView: View,
            data: EventEntity,
            hideExtraActions: Boolean = false,
            onClickMove: (View) -> Unit = {},
            onClickCopy: (View) -> Unit = {},
            onClickDuplicate: (View) -> Unit = {},
            onClickDelete: (View) -> Unit,
        ): PopupWindow {
            val inflater = LayoutInflater.from(currentActivity)
            val binding = PopupHandleActionEventBinding.inflate(inflater, null, false)
            val tvMove = binding.tvMove
            val tvCopy = binding.tvCopy
            val tvDelete = binding.tvDelete
            val tvDuplicate = binding.tvDuplicate
            val linearLayout = binding.root

            // hideExtraActions leaves only delete. Otherwise move and copy keep their layout
            // visibility and duplicate follows data.canDuplicate().
            if (hideExtraActions) {
                tvMove.isVisible = false
                tvCopy.isVisible = false
                tvDuplicate.isVisible = false
            } else {
                tvDuplicate.isVisible = data.canDuplicate()
            }
            tvMove.setOnDebouncedClick(400L, onClickMove)
            tvCopy.setOnDebouncedClick(400L, onClickCopy)
            tvDelete.setOnDebouncedClick(400L, onClickDelete)
            tvDuplicate.setOnDebouncedClick(400L, onClickDuplicate)

            // Set popup width
            val width = currentActivity.resources.getDimension(R.dimen.dp200).toInt()

            // Measure popup view
            linearLayout.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // The height measured in the step above sizes the window. The popup is not focusable,
            // and isOutsideTouchable lets taps outside dismiss it.
            val popup =
                PopupWindow(linearLayout, width, linearLayout.measuredHeight, false).apply {
                    isOutsideTouchable = true
                    elevation = 20f
                }

            val activity: Activity? = currentActivity as? MainActivity
            if (activity != null) {
                val metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics
                } else {
                    DisplayMetrics().apply {
                        @Suppress("DEPRECATION")
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                }

                // Screen height comes from the WindowMetrics bounds from R on and from the
                // deprecated display metrics before that.
                val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (metrics as android.view.WindowMetrics).bounds.height()
                } else {
                    (metrics as DisplayMetrics).heightPixels
                }

                val locationAnchorView = IntArray(2)
                anchorView.getLocationOnScreen(locationAnchorView)

                // remainBottom is the space from the anchor's vertical center to the screen
                // bottom; the system bar inset is subtracted before comparing it with the popup
                // height.
                val remainBottom =
                    screenHeight - locationAnchorView[1] - anchorView.height / 2
                val bottomInset = ViewCompat.getRootWindowInsets(anchorView)
                    ?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0

                // Example: screen 2400, anchor top 2000, anchor height 100 and inset 126 leave 224
                // px. A 300 px popup does not fit, so offset is 300 and the popup opens upward
                // with its bottom at the anchor's center.
                val offset = if (remainBottom - bottomInset >= popup.contentView.measuredHeight) {
                    0
                } else {
                    popup.contentView.measuredHeight
                }

                // Show popup from the anchor's center, moved above it when there is no room below
                popup.showAsDropDown(
                    anchorView,
                    anchorView.width / 2,
                    -(anchorView.height / 2 + offset),
                    0
                )
            }

            return popup
        }

        /**
         * One flag drives three switches: the allow_personalized_ads user property as "true" or
         * "false", Analytics collection and Crashlytics collection.
         */
        @JvmStatic fun setAnalyticsAndCrashlyticsConsent(context: ContextWrapper, accept: Boolean) {
            val analytics = FirebaseAnalytics.getInstance(context)
            analytics.setUserProperty("allow_personalized_ads", accept.toString())
            analytics.setAnalyticsCollectionEnabled(accept)

            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(accept)
        }

        /**
         * For a Guava Ints.asList view, the backing range is copied directly using the array,
         * start and end values that ComposeNodeCalls.getField reads. Any other collection is
         * unboxed element by element, with each Number truncated by toInt, so 3.9 becomes 3. A
         * null or non-Number element throws.
         */
        @JvmStatic fun toIntArray(collection: Collection<*>): IntArray {
            if (collection.javaClass.name == "com.google.common.primitives.Ints\$IntArrayAsList") {
                return Arrays.copyOfRange(ComposeNodeCalls.getField(collection, "array") as IntArray, ComposeNodeCalls.getField(collection, "start") as Int, ComposeNodeCalls.getField(collection, "end") as Int)
            }
            val values = collection.toTypedArray()
            return IntArray(values.size).also { array ->
                values.forEachIndexed { index, value ->
                    array[index] = (value as Number).toInt()
                }
            }
        }

        /**
         * An empty vararg returns the shared empty list. Otherwise the list is Guava's fixed-size
         * view over the vararg array, so set writes through to that array and add or remove throws
         * UnsupportedOperationException.
         */
        @JvmStatic fun asIntList(vararg values: Int): List<Int> {
            if (values.size == 0) return Collections.emptyList()
            return com.google.common.primitives.Ints.asList(*values)
        }

        /**
         * Returns where this node's local origin lies in root coordinates, as Offset.packedValue.
         * The cast fails for coordinates that are not a NodeCoordinator.
         */
        @JvmStatic fun getScrollOffset(node: androidx.compose.ui.layout.LayoutCoordinates): Long {
            return (node as androidx.compose.ui.node.NodeCoordinator).localToRoot(androidx.compose.ui.geometry.Offset.Zero).packedValue
        }

        /**
         * Loads the wrapper by name, so this code links without the galaxy module, and maps each
         * reflective failure to its own error. A missing class becomes NoClassDefFoundError, and a
         * missing constructor becomes IllegalStateException with a dependency hint. Anything else,
         * including an exception thrown inside the constructor, becomes a plain
         * IllegalStateException.
         */
        @JvmStatic fun createGalaxyBillingWrapper(
            platformInfo: com.revenuecat.purchases.common.PlatformInfo, context: Context, billingMode: fo.a_2, backendErrorHandler: com.revenuecat.purchases.common.caching.DeviceCache?
        ): com.revenuecat.purchases.common.BillingAbstract {
            try {
                val wrapperClass = Class.forName("com.revenuecat.purchases.galaxy.GalaxyBillingWrapper")
                val wrapperConstructor = wrapperClass.getDeclaredConstructor(
                    com.revenuecat.purchases.common.PlatformInfo::class.java, Context::class.java, fo.a_2::class.java, com.revenuecat.purchases.common.caching.DeviceCache::class.java
                )
                val wrapperInstance = wrapperConstructor.newInstance(
                    platformInfo, context, billingMode, backendErrorHandler
                )
                // A loaded class that does not extend BillingAbstract also ends in
                // IllegalStateException, thrown past the catches below.
                return wrapperInstance as? com.revenuecat.purchases.common.BillingAbstract ?: throw IllegalStateException("GalaxyBillingWrapper does not implement BillingAbstract")
            } catch (e: ClassNotFoundException) {
                throw NoClassDefFoundError(e.message).initCause(e)
            } catch (e: NoSuchMethodException) {
                throw IllegalStateException(
                    "Failed to find GalaxyBillingWrapper constructor. Please ensure that you've " +
                        "declared a dependency on the purchases-galaxy module.",
                    e,
                )
            } catch (e: ReflectiveOperationException) {
                throw IllegalStateException("Failed to create GalaxyBillingWrapper", e)
            }
        }

        /**
         * Prints length elements starting at offset. An element that is the collection itself
         * prints as "(this Collection)", which keeps toString from recursing into itself. Example:
         * [1, self, null] gives "[1, (this Collection), null]". The builder is presized to three
         * chars per element plus the brackets.
         */
        @JvmStatic fun arrayToStringWithSelf(array: Array<Any?>, offset: Int, length: Int, self: zq.g_2<*>): String {
            val b = StringBuilder(2 + length * 3)
            b.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    b.append(", ")
                }
                val element = array[offset + i]
                if (element === self) {
                    b.append("(this Collection)")
                } else {
                    b.append(element)
                }
            }
            return b.append("]").toString()
        }

        /**
         * Formats the date with the pattern from format_time_header_bottom_sheet and appends the
         * weekday name in parentheses. DAY_OF_WEEK runs from 1 for Sunday to 7, so index 0 is
         * Sunday's entry. When the array is too short for that index, no weekday suffix is added.
         */
        @JvmStatic fun formatDateHeader(context: Context, calendar: Calendar, themeColorType: Int): String {
            val format = context.getString(R.string.format_time_header_bottom_sheet)
            val daysOfWeek = context.resources.getStringArray(R.array.arr_day_of_week).asList()
            val dayOfWeekTitle: String? = daysOfWeek.getOrNull(calendar.get(Calendar.DAY_OF_WEEK) - 1)?.let { "($it)" }
            val monthText = SimpleDateFormat(format, ThemeUtils.getLocale(themeColorType))
            val monthTitle = monthText.format(calendar.time)
            val title = "$monthTitle${dayOfWeekTitle.orEmpty()}"
            return title
        }

        /** context in the display language saved in settings (KEY_INDEX_LANGUAGE); null without a context. */
        @JvmStatic fun localizedContext(context: Context?): Context? =
            context?.let { getLocalizedContext(it, dates.DateSelectionUtils.localeFor(SharePreferenceStore(it).getLanguageIndex())) }

        /**
         * Copies the configuration before setting the locale, so the given context's resources
         * stay unchanged and only the returned configuration context uses the new locale.
         */
        @JvmStatic fun getLocalizedContext(context: Context, locale: Locale): Context {
            val config = Configuration(context.resources.configuration)
            @Suppress("DEPRECATION")
            config.locale = locale
            return context.createConfigurationContext(config)
        }

        /**
         * Looks up the subclass serializer for klassName. When none is found, rs.b1_2.l is called
         * with the name and base class, and a NullPointerException follows if that call returns,
         * so a null never escapes.
         */
        @JvmStatic fun <T : Any> getSerializerByName(serializersModule: rs.b_2<T>, decoder: qs.a_2, klassName: String?): KSerializer<T> {
            val serializer = serializersModule.findPolymorphicSerializerOrNull(decoder, klassName)
            if (serializer == null) {
                rs.b1_2.l(klassName, serializersModule.baseClass)
                throw NullPointerException()
            }
            @Suppress("UNCHECKED_CAST") return serializer as KSerializer<T>
        }

        /**
         * The same lookup keyed by the runtime class of value; its simple name, or its toString
         * for a class without one, is what goes to rs.b1_2.l.
         */
        @JvmStatic fun <T : Any> findPolymorphicSerializer(
            serializersModule: rs.b_2<T>,
            encoder: Encoder,
            value: T,
        ): KSerializer<T> {
            val serializer = serializersModule.findPolymorphicSerializerOrNull(encoder, value)
            if (serializer == null) {
                val valueClass = value::class
                rs.b1_2.l(valueClass.simpleName ?: valueClass.toString(), serializersModule.baseClass)
                throw NullPointerException()
            }
            @Suppress("UNCHECKED_CAST") return serializer as KSerializer<T>
        }

        /**
         * Compares byteCount bytes pairwise and stops at the first mismatch. No bounds are checked
         * beyond array indexing, so callers validate ranges first, as checkOffsetAndCount does. A
         * byteCount of 0 or less returns true.
         */
        @JvmStatic fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) return false
            }
            return true
        }

        /**
         * Nulls from fromIndex inclusive to toIndex exclusive; an empty or reversed range does
         * nothing.
         */
        @JvmStatic fun clearArrayRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        // Compares a column default value, also accepting it wrapped in one pair of parentheses.
        @JvmStatic fun defaultValueEquals(current: String, other: String?): Boolean {
            // Example: "(0)" equals "0", and "( 'x' )" equals "'x'" once the inside is trimmed.
            // "(1)+(2)" fails because its parentheses balance before the last character.
            if (current == other) {
                return true
            }
            // Only current is unwrapped, and only when its first character opens a group whose
            // matching close is the last character. other is compared as given, so a null other is
            // never equal.
            if (current.length != 0) {
                var openParentheses = 0
                for (index in current.indices) {
                    val char = current[index]
                    if (index == 0 && char != '(') {
                        return false
                    }
                    if (char == '(') {
                        openParentheses++
                    } else if (char == ')') {
                        openParentheses--
                        if (openParentheses == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                }
                // Unbalanced text such as "((a)" ends with a nonzero count and is rejected.
                if (openParentheses == 0) {
                    return current.substring(1, current.length - 1).trim() == other
                }
                return false
            }
            return false
        }

        /**
         * Measures in the parent's space with clipping applied. A node with no parent gets a
         * rectangle at the origin sized to itself. Example: packed size 0x0000006400000032 gives
         * width 100 and height 50.
         */
        @JvmStatic fun boundsInParent(coordinates: LayoutCoordinates): GeometryRect {
            val parent = coordinates.parentLayoutCoordinates
            if (parent != null) {
                return parent.localBoundingBoxOf(coordinates, true)
            }
            // Packed size: width in the high 32 bits, height in the low 32 bits
            val size = coordinates.size.packedValue
            return GeometryRect(0.0f, 0.0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
        }

        /**
         * Uses the outermost wrapper found by getRootLayoutNode as the frame, with clipping, so
         * the rectangle is in the root's coordinates.
         */
        @JvmStatic fun boundsInRoot(coordinator: NodeCoordinator): GeometryRect {
            return (getRootLayoutNode(coordinator) as NodeCoordinator).localBoundingBoxOf(coordinator, true)
        }

        /**
         * Reads the first four bytes big-endian; bytes[0] needs no mask because shifting left by
         * 24 drops its sign-extended bits. Example: 01 02 03 04 gives 0x01020304. Later bytes are
         * ignored, and fewer than four bytes throw IllegalArgumentException.
         */
        @JvmStatic fun intFromBytes(bytes: ByteArray): Int {
            val length = bytes.size
            if (bytes.size < 4) {
                throw IllegalArgumentException(String.format("array too small: %s < %s", length, 4))
            }
            val b1 = bytes[0].toInt()
            val b2 = bytes[1].toInt()
            val b3 = bytes[2].toInt()
            return (bytes[3].toInt() and 0xff) or ((b1 shl 24) or ((b2 and 0xff) shl 16) or ((b3 and 0xff) shl 8))
        }

        /**
         * OR-ing offset and byteCount gives a negative result whenever either one is negative, so
         * one test catches both. size - offset < byteCount avoids the overflow that offset +
         * byteCount could hit. Example: size 10, offset 4 and byteCount 7 throws, since 6 < 7.
         */
        @JvmStatic fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        // Adds an empty animator lasting as long as the longest one, so the set spans all of them.
        @JvmStatic fun playTogetherWithTotalDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
            // The span is the largest duration plus start delay. Example: 300 ms with a 100 ms
            // delay and 350 ms with none give a 400 ms spacer. The spacer is inserted at index 0
            // of the caller's own list, which therefore grows by one.
            val size = animators.size
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = totalDuration
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        /**
         * Throws IllegalArgumentException through Preconditions when the value does not fit.
         * Example: 2147483648 narrows to -2147483648, the round trip differs, and so it throws;
         * clampToInt saturates instead.
         */
        @JvmStatic fun checkedCast(value: Long): Int {
            val result = value.toInt()
            com.google.common.base.Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
            return result
        }

        /**
         * The upper bound is fixed at 1073741823. Example: value 5 with min 10 gives 10, value
         * 2000000000 gives 1073741823, and a min above the bound throws.
         */
        @JvmStatic fun constrainToRange(value: Int, min: Int): Int {
            if (min > 1073741823) {
                throw IllegalArgumentException(
                    String.format("min (%s) must be less than or equal to max (%s)", min, 1073741823)
                )
            }
            return Math.min(Math.max(value, min), 1073741823)
        }

        // Returns the PCR of a transport stream packet, or the unset time (-9223372036854775807) if it has none.
        @JvmStatic fun readPcrFromPacket(packetBuffer: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            // At least five bytes must remain from startOfPacket: the four-byte header plus the
            // first byte after it.
            packetBuffer.setPosition(startOfPacket)
            if (packetBuffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val packetHeader = packetBuffer.readInt()
            // A header with bit 0x800000 set, or whose bits 0x1fff00 shifted down by 8 differ from
            // pcrPid, yields the unset time.
            if ((0x800000 and packetHeader) != 0) {
                return -9223372036854775807L
            }
            if ((0x1fff00 and packetHeader) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            // The conditions are evaluated in order, and each read advances the buffer. Bit 0x20
            // of the header must be set, the next byte must be at least 7, seven bytes must
            // remain, and the byte after that must have bit 0x10 set before the six PCR bytes are
            // read.
            if ((packetHeader and 0x20) != 0 && packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7 &&
                (packetBuffer.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                packetBuffer.readBytes(pcrBytes, 0, 6)
                // Bytes 0 to 3 fill bits 32 down to 1, and the top bit of byte 4 fills bit 0,
                // giving a 33-bit value. Example: bytes 00 00 00 01 80 give 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                        ((pcrBytes[2].toLong() and 0xffL) shl 9) or ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                        ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Throws NullPointerException carrying message, which may itself be null, and does nothing
         * otherwise.
         */
        @JvmStatic fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Runs the block built by the stream b_2 call on Dispatchers.IO and casts its result to
         * Boolean. Any Exception, including a ClassCastException from a non-Boolean result, gives
         * false.
         */
        @JvmStatic
        suspend fun executeRequest(client: io.ktor.client.HttpClient, url: String): Boolean {
            return try {
                @Suppress("UNCHECKED_CAST")
                val request = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2(
                    client, url, null, 24
                ) as suspend CoroutineScope.() -> Any?
                withContext(Dispatchers.IO, request) as Boolean
            } catch (e: Exception) {
                false
            }
        }

        /**
         * The same pattern for a request carrying body, options and contentType, with the block
         * built by b0.j_2.
         */
        @JvmStatic
        suspend fun executeRequestWithBody(
            client: io.ktor.client.HttpClient,
            url: String,
            body: ByteArray,
            options: zp.e_2,
            contentType: String,
        ): Boolean {
            return try {
                @Suppress("UNCHECKED_CAST")
                val request = b0.j_2(client, url, contentType, body, options, null, 11) as suspend CoroutineScope.() -> Any?
                withContext(Dispatchers.IO, request) as Boolean
            } catch (e: Exception) {
                false
            }
        }

        // Runs the update, then every clean-up task it queued; failures are rethrown after all tasks ran.
        @JvmStatic
        suspend fun runCleanUpTasks(items: List<*>, api: androidx.datastore.core.InitializerApi<Any?>) {
            // The clean-up list is empty when it is handed to ilrd.a_2, and its tasks run only
            // after updateData returns; if updateData throws, no task runs. The first failure is
            // rethrown, with every later one attached through addSuppressed.
            val cleanUps = ArrayList<suspend () -> Any?>()
            api.updateData(com.moloco.sdk.internal.ilrd.a_2(items, cleanUps, null, 6))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * Starts both counters at initialSecondsLeft and hands them, with pauseFlow, to b0.j_2.
         * The result passes through cs.b1_2.j and then cs.b1_2.v together with scope, a fresh
         * cs.j1_2 and the start value as UInt, so a negative start such as -1 arrives there as
         * 4294967295.
         */
        @JvmStatic
        fun countdownStateFlow(initialSecondsLeft: Int, scope: zr.b0_2, pauseFlow: cs.l): cs.v0_2 {
            val startSeconds = Ref.IntRef()
            startSeconds.element = initialSecondsLeft
            val secondsLeft = Ref.IntRef()
            secondsLeft.element = initialSecondsLeft
            return cs.b1_2.v(
                cs.b1_2.j(b0.j_2(secondsLeft, pauseFlow, startSeconds, null, 8)),
                scope,
                cs.j1_2(),
                initialSecondsLeft.toUInt()
            )
        }

        /**
         * Keeps one countdown per initialSecondsLeft and pauseFlow, collects it as state, and
         * calls content with the current seconds and the latest onCountdownFinished.
         */
        @JvmStatic
        fun countdownButton(
            initialSecondsLeft: v_2,
            canClose: Boolean,
            onCountdownFinished: () -> Unit,
            onClick: (() -> Unit)?,
            onButtonRendered: Function1<*, *>,
            content: nr.c_2,
            showProgress: Boolean,
            pauseFlow: cs.l,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val initialValue = initialSecondsLeft.a
            composer.startRestartGroup(1211286303)
            // dirty records, for each parameter, whether it changed since the last composition; a
            // parameter's slot is filled from composer.changed only when changed leaves it
            // undetermined.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(androidx.compose.foundation.layout.BoxScopeInstance)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(initialSecondsLeft)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(true)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(canClose)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(onCountdownFinished)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(onClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(onButtonRendered)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(content)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(showProgress)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(pauseFlow)) 536870912 else 268435456)
            }
            // When no parameter changed and the composer may skip, the whole body is skipped and
            // content is not called.
            if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                // The coroutine scope is remembered once at this position, and the canceller
                // wrapper ties its lifetime to the composition.
                var scopeHolder = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (scopeHolder === empty) {
                    val canceller = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer))
                    composer.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                composer.endReplaceableGroup()
                val scope = (scopeHolder as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1117957914)
                // The countdown flow is rebuilt when initialSecondsLeft or pauseFlow changed, so a
                // new start value starts a new count; otherwise the remembered flow is reused.
                val countdownInvalid = composer.changed(initialSecondsLeft) or composer.changed(pauseFlow)
                var countdown = composer.rememberedValue()
                if (countdownInvalid || countdown === empty) {
                    countdown = countdownStateFlow((initialValue as yq.s_2).toInt(), scope, pauseFlow)
                    composer.updateRememberedValue(countdown)
                }
                composer.endReplaceableGroup()
                val secondsLeft = ComposeNodeCalls.collectAsState(countdown as cs.k1_2, composer, 0)
                // rememberUpdatedState lets the effect reach the newest onCountdownFinished
                // through one stable state object instead of capturing each new lambda.
                val onFinished = ComposeNodeCalls.rememberUpdatedState(onCountdownFinished, composer, 0)
                composer.startReplaceableGroup(1117966956)
                val effectInvalid = composer.changed(secondsLeft) or composer.changed(onFinished)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2(secondsLeft, onFinished, null, 1)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup()
                ComposeNodeCalls.launchedEffect(Unit, effect as nr.g_2, composer, 6)
                val currentSeconds = (secondsLeft.value as yq.s_2)
                @Suppress("UNCHECKED_CAST")
                val onFinishedValue = onFinished.value as () -> Unit
                // contentChanged rearranges dirty's bits into the order of content's own
                // parameters before it is passed on.
                val shifted = dirty shr 6
                val contentChanged = (dirty and 0x380) or ((dirty and 0xe) or (shifted and 0x70)) or
                        (shifted and 0x1c00) or (0xe000 and shifted) or ((dirty shr 9) and 0x70000) or
                        ((dirty shl 6) and 0x70000000)
                content.invoke(
                    canClose, true, onClick, onButtonRendered, showProgress, initialValue,
                    currentSeconds, onFinishedValue, composer, contentChanged
                )
            }
            // When a restart scope exists, i0_2 is registered with the same arguments and changed
            // as the callback for recomposing this function.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.i0_2(
                    initialSecondsLeft, canClose, onCountdownFinished, onClick, onButtonRendered, content,
                    showProgress, pauseFlow, changed
                ))
            }
        }

        /**
         * Emits or reuses one group node in a VectorApplier tree, sets its name, transform and
         * clip path, then composes content as the group's children.
         */
        @JvmStatic
        fun vectorGroup(
            name: String?,
            rotation: Float,
            pivotX: Float,
            pivotY: Float,
            scaleX: Float,
            scaleY: Float,
            translationX: Float,
            translationY: Float,
            clipPathData: List<*>?,
            content: androidx.compose.runtime.internal.ComposableLambda,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-213417674)
            composer.changed(name)
            composer.changed(rotation)
            composer.changed(pivotX)
            composer.changed(pivotY)
            composer.changed(scaleX)
            composer.changed(scaleY)
            composer.changed(translationX)
            composer.changed(translationY)
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val factory = h1.f_2.l
            composer.startReplaceableGroup(-548224868)
            // A composer whose applier is not a VectorApplier goes to invalidApplier, so this runs
            // only inside vector content.
            if (composer.applier !is androidx.compose.ui.graphics.vector.VectorApplier) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startNode()
            // A node is created from factory only while inserting; on recomposition the existing
            // node is reused and its properties are set again below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeNodeCalls.set(name, composer, h1.f0_2.j)
            ComposeNodeCalls.set(rotation, composer, h1.f0_2.k)
            ComposeNodeCalls.set(pivotX, composer, h1.f0_2.l_2)
            ComposeNodeCalls.set(pivotY, composer, h1.f0_2.m)
            ComposeNodeCalls.set(scaleX, composer, h1.f0_2.n)
            ComposeNodeCalls.set(scaleY, composer, h1.f0_2.o)
            ComposeNodeCalls.set(translationX, composer, h1.f0_2.p)
            ComposeNodeCalls.set(translationY, composer, h1.f0_2.q)
            ComposeNodeCalls.set(clipPathData, composer, h1.f0_2.r)
            composer.startReplaceableGroup(-983907633)
            content.invoke(composer, 6)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            // A null restart scope returns early, and no recompose callback is registered.
            val restartScope = composer.endRestartGroup() ?: return
            restartScope.updateScope(h1.g0_2(
                name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData,
                content, changed
            ))
        }

        /**
         * Emits or reuses one path node and sets each drawing property; the Int arguments for fill
         * type, cap and join are wrapped in their value classes before being stored.
         */
        @JvmStatic
        fun vectorPath(
            pathData: List<*>,
            pathFillType: Int,
            name: String?,
            fill: androidx.compose.ui.graphics.Brush?,
            fillAlpha: Float,
            stroke: androidx.compose.ui.graphics.Brush?,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineJoin: Int,
            strokeLineMiter: Float,
            trimPathStart: Float,
            trimPathEnd: Float,
            trimPathOffset: Float,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1478270750)
            composer.startReplaceableGroup(1886828752)
            if (composer.applier !is androidx.compose.ui.graphics.vector.VectorApplier) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(h1.f_2(0, 3))
            } else {
                composer.useNode()
            }
            ComposeNodeCalls.set(name, composer, h1.f0_2.x)
            ComposeNodeCalls.set(pathData, composer, h1.f0_2.y)
            ComposeNodeCalls.set(PathFillType(pathFillType), composer, h1.f0_2.z)
            ComposeNodeCalls.set(fill, composer, h1.f0_2.A)
            ComposeNodeCalls.set(fillAlpha, composer, h1.f0_2.B)
            ComposeNodeCalls.set(stroke, composer, h1.f0_2.C)
            ComposeNodeCalls.set(strokeAlpha, composer, h1.f0_2.D)
            ComposeNodeCalls.set(strokeLineWidth, composer, h1.f0_2.E)
            ComposeNodeCalls.set(StrokeJoin(strokeLineJoin), composer, h1.f0_2.F)
            ComposeNodeCalls.set(StrokeCap(strokeLineCap), composer, h1.f0_2.s)
            ComposeNodeCalls.set(strokeLineMiter, composer, h1.f0_2.t)
            ComposeNodeCalls.set(trimPathStart, composer, h1.f0_2.u)
            ComposeNodeCalls.set(trimPathEnd, composer, h1.f0_2.v)
            ComposeNodeCalls.set(trimPathOffset, composer, h1.f0_2.w)
            composer.endNode()
            composer.endReplaceableGroup()
            val restartScope = composer.endRestartGroup() ?: return
            restartScope.updateScope(h1.h0_2(
                pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
                strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset, changed
            ))
        }

        // Focus search helpers; direction is one of View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT, FOCUS_DOWN.

        @JvmStatic fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            // A destination qualifies when it lies in the direction of travel. Example for
            // FOCUS_LEFT: source 100..200 and dest 0..50 qualifies, since 200 > 50 and 100 > 0,
            // while dest 150..250 does not.
            return when (direction) {
                View.FOCUS_LEFT ->
                    (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
                View.FOCUS_UP ->
                    (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
                View.FOCUS_RIGHT ->
                    (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
                View.FOCUS_DOWN ->
                    (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * True when rect1 lies in the source's beam and rect2 does not, and either rect2 is not
         * fully ahead or, for up and down only, rect1's near gap is shorter than the distance to
         * rect2's far edge, floored at 1. Example for FOCUS_DOWN: source bottom 100, rect1 top 150
         * and rect2 top 110 with bottom 400 give a gap of 50 against 300, so true; a rect2 bottom
         * of 140 gives 40, so false.
         */
        @JvmStatic fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            if (beamsOverlap(direction, source, rect2) || !rect1InBeam) {
                return false
            }
            val rect2NotAhead = when (direction) {
                View.FOCUS_LEFT -> source.left < rect2.right
                View.FOCUS_UP -> source.top < rect2.bottom
                View.FOCUS_RIGHT -> source.right > rect2.left
                View.FOCUS_DOWN -> source.bottom > rect2.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (rect2NotAhead) {
                return true
            }
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                val distance = majorAxisDistance(direction, source, rect1)
                val farEdgeDistance = when (direction) {
                    View.FOCUS_LEFT -> source.left - rect2.left
                    View.FOCUS_UP -> source.top - rect2.top
                    View.FOCUS_RIGHT -> rect2.right - source.right
                    View.FOCUS_DOWN -> rect2.bottom - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (distance >= Math.max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }

        /**
         * Edges are inclusive, so rectangles that only touch still overlap. Example for
         * FOCUS_RIGHT: rect1 spanning 0..100 and rect2 spanning 100..200 on the vertical axis
         * overlap.
         */
        @JvmStatic fun beamsOverlap(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> rect2.bottom >= rect1.top && rect2.top <= rect1.bottom
                View.FOCUS_UP, View.FOCUS_DOWN -> rect2.right >= rect1.left && rect2.left <= rect1.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * The gap between the source's leading edge and dest's near edge, clamped to 0 when they
         * overlap. Example for FOCUS_DOWN: source bottom 100 and dest top 160 give 60, and dest
         * top 80 gives 0.
         */
        @JvmStatic fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            val distance = when (direction) {
                View.FOCUS_LEFT -> source.left - dest.right
                View.FOCUS_UP -> source.top - dest.bottom
                View.FOCUS_RIGHT -> dest.left - source.right
                View.FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return Math.max(0, distance)
        }

        /**
         * The distance between centers across the direction of travel, using integer halves.
         * Example for FOCUS_LEFT: source 0..100 and dest 40..60 on the vertical axis give |50 -
         * 50| = 0.
         */
        @JvmStatic fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT ->
                    Math.abs((source.height() / 2 + source.top) - (dest.height() / 2 + dest.top))
                View.FOCUS_UP, View.FOCUS_DOWN ->
                    Math.abs((source.width() / 2 + source.left) - (dest.width() / 2 + dest.left))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Protobuf wire decoding; results are written to the registers, the new position is returned.

        @JvmStatic
        @Throws(b0_2::class)
        fun decodeBytes(data: ByteArray, position: Int, registers: d_2): Int {
            // Reads a varint length into registers.b, rejects a negative length or one past the
            // end of data, and stores the result of i_2.d over those bytes in registers.d.
            // Example: bytes 03 61 62 63 at position 0 give length 3 and start 1, and the call
            // returns 4.
            val start = decodeVarint32(data, position, registers)
            val length = registers.b
            if (length < 0) {
                throw b0_2.c()
            }
            if (length > data.size - start) {
                throw b0_2.e()
            }
            // An empty field stores i_2.b instead and returns start.
            if (length == 0) {
                registers.d = i_2.b
                return start
            }
            registers.d = i_2.d(start, length, data)
            return start + length
        }

        /**
         * Little-endian, with the byte at position as the lowest. Example: 04 03 02 01 gives
         * 0x01020304. There is no bounds check, so four bytes must remain.
         */
        @JvmStatic fun decodeFixed32(position: Int, data: ByteArray): Int {
            val low = (data[position].toInt() and 0xff) or ((data[position + 1].toInt() and 0xff) shl 8) or
                    ((data[position + 2].toInt() and 0xff) shl 16)
            return ((data[position + 3].toInt() and 0xff) shl 24) or low
        }

        /**
         * Little-endian over eight bytes. Example: 01 followed by seven 00 bytes gives 1.
         */
        @JvmStatic fun decodeFixed64(position: Int, data: ByteArray): Long {
            val low = (data[position].toLong() and 0xffL) or ((data[position + 1].toLong() and 0xffL) shl 8) or
                    ((data[position + 2].toLong() and 0xffL) shl 16) or ((data[position + 3].toLong() and 0xffL) shl 24) or
                    ((data[position + 4].toLong() and 0xffL) shl 32) or ((data[position + 5].toLong() and 0xffL) shl 40) or
                    ((data[position + 6].toLong() and 0xffL) shl 48)
            return ((data[position + 7].toLong() and 0xffL) shl 56) or low
        }

        /**
         * Decodes the first element at position, then keeps decoding while the next varint equals
         * tag. On another tag it stops and returns the position before that tag, so the caller
         * reads the tag again. Each element comes from schema.d, is merged by mergeMessageField
         * and passed to schema.b, then added to list.
         */
        @JvmStatic
        @Throws(b0_2::class)
        fun decodeMessageList(
            schema: x0_2<Any?>,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: y_2<Any?>,
            registers: d_2,
        ): Int {
            val first = schema.d()
            var current = mergeMessageField(first, schema, data, position, limit, registers)
            schema.b(first)
            registers.d = first
            list.add(first)
            while (current < limit) {
                val next = decodeVarint32(data, current, registers)
                // registers.b holds the tag just read here; mergeMessageField later overwrites it
                // with the length.
                if (tag != registers.b) {
                    break
                }
                val message = schema.d()
                current = mergeMessageField(message, schema, data, next, limit, registers)
                schema.b(message)
                registers.d = message
                list.add(message)
            }
            return current
        }

        /**
         * Stores one field of any wire type in unknownFields under its full tag and returns the
         * position after it.
         */
        @JvmStatic
        @Throws(b0_2::class)
        fun decodeUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: a1_2,
            registers: d_2,
        ): Int {
            // The field number in the bits above the low three must not be 0; the low three bits
            // pick the wire type. Example: tag 0x1A has field 3 and wire type 2.
            if (tag ushr 3 == 0) {
                throw b0_2("Protocol message contained an invalid tag (zero).")
            }
            when (tag and 7) {
                // Wire type 0 is a varint, stored from registers.a.
                0 -> {
                    val next = decodeVarint64(data, position, registers)
                    unknownFields.d(tag, registers.a)
                    return next.toInt()
                }
                // Wire type 1 is eight little-endian bytes.
                1 -> {
                    unknownFields.d(tag, decodeFixed64(position, data))
                    return position + 8
                }
                // Wire type 2 is length-prefixed bytes, with the same checks as decodeBytes.
                2 -> {
                    val start = decodeVarint32(data, position, registers)
                    val length = registers.b
                    if (length < 0) {
                        throw b0_2.c()
                    }
                    if (length > data.size - start) {
                        throw b0_2.e()
                    }
                    if (length == 0) {
                        unknownFields.d(tag, i_2.b)
                    } else {
                        unknownFields.d(tag, i_2.d(start, length, data))
                    }
                    return start + length
                }
                // Wire type 3 is a group, collected into a child field set until the matching
                // end-group tag; registers.c counts nesting, and reaching 100 levels throws.
                3 -> {
                    val child = a1_2.c()
                    // The end-group tag keeps the field number and swaps the wire type to 4.
                    // Example: tag 0x0B, field 1 type 3, ends at 0x0C.
                    val endGroup = (tag and 7.inv()) or 4
                    if (++registers.c >= 100) {
                        throw b0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    }
                    var current = position
                    var lastTag = 0
                    while (current < limit) {
                        current = decodeVarint32(data, current, registers)
                        lastTag = registers.b
                        if (lastTag == endGroup) {
                            break
                        }
                        current = decodeUnknownField(lastTag, data, current, limit, child, registers)
                    }
                    // The depth is restored before the end check; a group that ran past limit or
                    // never saw its end tag then throws.
                    registers.c--
                    if (current > limit || lastTag != endGroup) {
                        throw b0_2.d()
                    }
                    unknownFields.d(tag, child)
                    return current
                }
                // Wire type 5 is four little-endian bytes; wire types 4, 6 and 7 reach the else
                // branch and throw.
                5 -> {
                    unknownFields.d(tag, decodeFixed32(position, data))
                    return position + 4
                }
                else -> throw b0_2("Protocol message contained an invalid tag (zero).")
            }
        }

        // Finishes a varint whose first byte was negative.
        @JvmStatic fun continueVarint32(firstByte: Int, data: ByteArray, position: Int, registers: d_2): Int {
            // Adds seven bits per byte above the low bits of firstByte until a byte with its sign
            // bit clear ends the value, which goes to registers.b. Example: AC 02 gives 0x2C | 2
            // << 7 = 300.
            var result = firstByte and 0x7f
            var current = position
            var b = data[current++].toInt()
            if (b >= 0) {
                registers.b = result or (b shl 7)
                return current
            }
            result = result or ((b and 0x7f) shl 7)
            b = data[current++].toInt()
            if (b >= 0) {
                registers.b = result or (b shl 14)
                return current
            }
            result = result or ((b and 0x7f) shl 14)
            b = data[current++].toInt()
            if (b >= 0) {
                registers.b = result or (b shl 21)
                return current
            }
            result = result or ((b and 0x7f) shl 21)
            b = data[current++].toInt()
            if (b >= 0) {
                registers.b = result or (b shl 28)
                return current
            }
            // Bits of a fifth byte that lie beyond the 32nd fall off in the shift, so only the low
            // 32 bits are kept.
            result = result or ((b and 0x7f) shl 28)
            // Skip the remaining bytes of an over-long varint
            while (data[current++] < 0) {
            }
            registers.b = result
            return current
        }

        /**
         * Returns the position after the varint and leaves its value in registers.b. A single byte
         * of 0 to 127 is handled inline, and anything longer goes to continueVarint32.
         */
        @JvmStatic fun decodeVarint32(data: ByteArray, position: Int, registers: d_2): Int {
            var current = position
            val value = data[current++].toInt()
            if (value >= 0) {
                registers.b = value
                return current
            }
            return continueVarint32(value, data, current, registers)
        }

        /**
         * list must be a w_2, or the cast throws. Each value is passed to intList.b, and values
         * are read until the next tag differs from tag; the returned position then points at that
         * tag.
         */
        @JvmStatic fun decodeVarint32List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: y_2<*>,
            registers: d_2,
        ): Int {
            val intList = list as w_2
            var current = decodeVarint32(data, position, registers)
            intList.b(registers.b)
            while (current < limit) {
                val next = decodeVarint32(data, current, registers)
                if (tag != registers.b) {
                    break
                }
                current = decodeVarint32(data, next, registers)
                intList.b(registers.b)
            }
            return current
        }

        /**
         * Like decodeVarint32 but for 64-bit values, left in registers.a. The new position comes
         * back as a Long, which callers narrow. Example: 96 01 gives 0x16 | 1 << 7 = 150.
         */
        @JvmStatic fun decodeVarint64(data: ByteArray, position: Int, registers: d_2): Long {
            var current = position
            val first = data[current++].toLong()
            if (first >= 0L) {
                registers.a = first
                return current.toLong()
            }
            var b = data[current++].toInt()
            var result = (first and 0x7fL) or ((b and 0x7f).toLong() shl 7)
            var shift = 7
            while (b < 0) {
                b = data[current++].toInt()
                shift += 7
                result = result or ((b and 0x7f).toLong() shl shift)
            }
            registers.a = result
            return current.toLong()
        }

        /**
         * Guards the nesting depth in registers.c around the schema's E call, passing endGroup
         * through, and afterwards leaves the message in registers.d.
         */
        @JvmStatic
        @Throws(b0_2::class)
        fun mergeGroupField(
            message: Any?,
            schema: x0_2<Any?>,
            data: ByteArray,
            position: Int,
            limit: Int,
            endGroup: Int,
            registers: d_2,
        ): Int {
            @Suppress("UNCHECKED_CAST")
            val messageSchema = schema as p0_2<Any?>
            if (++registers.c >= 100) {
                throw b0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            val next = messageSchema.E(message, data, position, limit, endGroup, registers)
            registers.c--
            registers.d = message
            return next
        }

        /**
         * Reads a length prefix, then has schema.h merge exactly that many bytes into message
         * under the same depth guard, and returns the position just past them.
         */
        @JvmStatic
        @Throws(b0_2::class)
        fun mergeMessageField(
            message: Any?,
            schema: x0_2<Any?>,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: d_2,
        ): Int {
            // The length is read inline when it fits in one byte; a negative first byte means more
            // length bytes follow. The length must fit before limit. Example: length byte 05 at
            // position 10 merges positions 11 until 16 and returns 16.
            var current = position + 1
            var length = data[position].toInt()
            if (length < 0) {
                current = continueVarint32(length, data, current, registers)
                length = registers.b
            }
            if (length < 0 || length > limit - current) {
                throw b0_2.e()
            }
            if (++registers.c >= 100) {
                throw b0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            val end = current + length
            schema.h(message, data, current, end, registers)
            registers.c--
            registers.d = message
            return end
        }

        // The spellings callers use for the helpers above, one line each.
        @JvmStatic fun resolveColorAttr(@AttrRes attr: Int, context: Context): Int = context.resolveThemeColor(attr)
        @JvmStatic fun resolveColor(@AttrRes attr: Int, context: Context): Int = context.resolveThemeColor(attr)
        @JvmStatic fun getAttrColor(@AttrRes attr: Int, context: Context): Int = context.resolveThemeColor(attr)
        @JvmStatic fun applyStatusBarTheme(context: Context, window: Window, themeColorType: Int, isNightMode: Boolean) = applyWindowInsetsColors(context, window, themeColorType, isNightMode)
        @JvmStatic fun applySystemBarColor(context: Context, window: Window, themeColorType: Int, isNightMode: Boolean) = applyWindowInsetsColors(context, window, themeColorType, isNightMode)
        @JvmStatic fun getScreenHeightPercent(context: Context, scale: Double): Int = context.scaleHeightPx(scale)
        @JvmStatic fun screenHeightPercent(context: Context, scale: Double): Int = context.scaleHeightPx(scale)
        @JvmStatic fun screenWidthPercent(context: Context, scale: Double): Int = scaleWidthPx(context, scale)
        @JvmStatic @JvmName("getColumnCountOf") fun getColumnCount(context: Context, isVertical: Boolean): Int = context.getColumnCount(isVertical)
        @JvmStatic @JvmName("isLargeScreenOf") fun isLargeScreen(context: Context): Boolean = context.isLargeScreen()
        @JvmStatic fun isLargeDevice(context: Context): Boolean = context.isLargeScreen()
        @JvmStatic @JvmName("startPendingActivityOf") fun startPendingActivity(context: Context, intent: Intent) = context.startPendingActivity(intent)
        @JvmStatic fun applyPreferences(context: Context, sharePreferenceStore: SharePreferenceStore) = applyLocaleFromPrefs(context, sharePreferenceStore)
        /**
         * Dark here means exactly "not isLightTheme" for the stored theme color, so night mode
         * plays no part.
         */
        @JvmStatic fun isDarkTheme(pref: SharePreferenceStore): Boolean = !ThemeUtils.isLightTheme(pref.getThemeColor())
    }
}
