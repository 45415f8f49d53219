/*
 * Collects stateless helpers that other code calls one at a time. They cover packing Compose
 * layout constraints into a Long, walking focus nodes, shifting pointer events, parsing custom ad
 * layouts from JSON, caching subscriber attributes in SharedPreferences, reading an events table
 * in batches, composing ad buttons and companion views, and checking runtime and app-op
 * permissions. Most helpers stand alone. The chained ones are createFixedConstraints, which
 * validates and forwards to createConstraints, which sizes its fields through bitsForSize, and
 * parseCustomLayout, which hands each optional "cn" object to parseCondition. saveAttributes and
 * loadAttributes share the key scheme built by prefixedKey and run under one monitor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.context

import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Binder
import android.os.Build
import android.os.Process
import android.support.v4.media.session.c_2
import android.util.Log
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.contentColorFor
import customlayout.LayoutPart as b_2
import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute
import callbacks.CallbackLambda
import kotlinx.coroutines.CancellationException as CancellationWithCause
import kotlinx.coroutines.channels.ReceiveChannel as ConsumableChannel
import dagger.hilt.internal.Preconditions as Conditions
import com.revenuecat.purchases.subscriberattributes.caching.SubscriberAttributesCache as g_2
import com.google.android.gms.internal.consent_sdk.zzpm
import com.moloco.sdk.acm.db.DaoCall as h4_2
import com.google.android.gms.internal.measurement.u0_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.m0_2
import common.LayoutValue
import app.di.AppComponent
import conditions.LayoutCondition
import contrast.contrastRatio
import customlayout.CustomLayout
import customlayout.LayoutClickArea
import customlayout.LayoutObject
import customlayout.TextObject
import androidx.room.CoroutinesRoom as CoroutineQueries
import androidx.room.RoomSQLiteQuery as QueryStatement
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint as FragmentContextFixEntryPoint
import enums.IntEnums
import errors.ErrorCode
import etag.CachedResponseEntry
import com.revenuecat.purchases.common.networking.ETagData
import focus.FocusNode
import focus.FocusNodes
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.luminance
import androidx.compose.foundation.LocalIndication as LocalThemeIndication
import java.io.File
import java.util.Date
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import lambdas.SuspendBlock
import lambdas.SuspendBlockWithCallback
import com.revenuecat.purchases.common.Config as LogSettings
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import androidx.navigation.NavOptions as NavigationOptions
import androidx.navigation.NavOptionsBuilder as NavigationOptionsBuilder
import org.json.JSONException
import org.json.JSONObject
import parsing.AdResponseParseException
import parsing.UnknownEnumValueException
import parts.ColorSet
import parts.ImagePair
import androidx.core.app.AppOpsManagerCompat as AppOps
import androidx.compose.ui.input.pointer.PointerEvent as PointerEventData
import pointer.PointerInputs
import com.revenuecat.purchases.LogLevel as LoggingLevel
import com.revenuecat.purchases.VerificationResult as VerificationStatus
import app.ui.internal.ComposeNodeCalls
import androidx.compose.material.ripple.LocalRippleTheme as LocalThemeRippleTheme
import androidx.compose.material.ripple.rememberRipple as rememberThemeRipple
import androidx.compose.foundation.text.selection.LocalTextSelectionColors as LocalSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors as SelectionColors
import com.revenuecat.purchases.subscriberattributes.caching.toJSONObject
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase as WrappedDatabase
import com.revenuecat.purchases.common.caching.DeviceCache
import kotlinx.coroutines.flow.StateFlow as StateStream
import com.moloco.sdk.acm.db.DaoCall as DaoTask
import androidx.compose.material.LocalColors as LocalThemeColors
import androidx.compose.material.LocalContentAlpha as LocalThemeContentAlpha
import androidx.compose.material.LocalContentColor as LocalThemeContentColor
import androidx.compose.material.LocalShapes as LocalThemeShapes
import androidx.compose.material.LocalTypography as LocalThemeTypography
import androidx.compose.material.ProvideTextStyle as ProvideTypographyStyle
import androidx.compose.material.Colors as ThemeColors
import androidx.compose.material.CompatRippleTheme as ThemeRippleTheme
import androidx.compose.material.Shapes as ThemeShapes
import androidx.compose.material.Typography as ThemeTypography
import webview.AdWebView

object Utils {
    const val defaultFlags = 0

    /**
     * Reads the Boolean multibinding set from the Hilt entry point on the application. An empty
     * set returns true, a single element is returned as bound, and a set with two elements fails
     * checkState with IllegalStateException.
     */
    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context): Boolean {
        val flags: Set<Boolean> = EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            FragmentContextFixEntryPoint::class.java
        ).disableFragmentGetContextFix
        Conditions.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        if (flags.isEmpty()) {
            return true
        }
        return flags.iterator().next() as Boolean
    }

    /**
     * matches() needs the whole string to fit: "09:30" and "99:99" pass, while "9:30" and
     * "09:30:00" fail. No hour or minute range is checked, and the pattern is compiled again on
     * every call.
     */
    @JvmStatic
    fun isTimeFormat(str: String): Boolean {
        val pattern = Pattern.compile("\\d{2}:\\d{2}")
        return pattern.matcher(str).matches()
    }

    /**
     * Joins the base key and the ID with a dot, so "K" and "u1" give "K.u1". loadAttributes passes
     * an empty ID to get the bare prefix "K.".
     */
    @JvmStatic
    fun prefixedKey(cache: g_2, appUserID: String): String {
        return cache.subscriberAttributesCacheKey + "." + appUserID
    }

    /**
     * Folds the incoming per-user attributes into the stored ones and writes the whole map as one
     * JSON string under the base key. The editor is neither applied nor committed here, so the
     * caller must do that for anything to be saved.
     */
    @JvmStatic
    @Synchronized
    fun saveAttributes(cache: g_2, attributesByUser: LinkedHashMap<String, Map<String, SubscriberAttribute>>, editor: SharedPreferences.Editor) {
        val stored = cache.getAllStoredSubscriberAttributes()
        // Starting from the stored map means users missing from attributesByUser keep their stored
        // attributes unchanged.
        val merged = stored.toMutableMap()
        for ((key, value) in attributesByUser) {
            // For a user stored with {a:1} and passed {a:2, b:3}, the result is {a:1, b:3},
            // because the right-hand map of + overrides equal keys.
            val current = stored[key] ?: emptyMap()
            // Already stored attributes win over the incoming ones.
            merged[key] = value + current
            // Queues removal of the "base.appUserID" key for each incoming user on the same
            // editor, so the removals and the merged JSON land together when the caller applies
            // it.
            editor.remove(prefixedKey(cache, key))
        }
        // The single string replaces whatever the base key held before.
        editor.putString(cache.subscriberAttributesCacheKey, merged.toJSONObject().toString())
    }

    /**
     * block always receives a fresh builder, so options set by one call never carry over into
     * another.
     */
    @JvmStatic
    fun createConfig(block: (NavigationOptionsBuilder) -> Unit): NavigationOptions {
        val builder = NavigationOptionsBuilder()
        block.invoke(builder)
        // NavOptionsBuilder.build(): single top, restore state, pop-up-to (inclusive, save state)
        // and the anim builder's transitions, as the served navigation keeps them.
        return builder.build()
    }

    /** Reads the config once more if it changed during the first read; gives up after the second attempt. */
    @JvmStatic
    suspend fun <T> readConfigConsistently(
        config: com.revenuecat.purchases.common.remoteconfig.e_2,
        describe: () -> String,
        read: suspend (Int) -> T
    ): T? {
        // Takes a snapshot of config.u.get(), passes it to read, and compares it again afterwards.
        // Only an unchanged value lets the first result be returned.
        var version = config.u.get()
        var result = read(version)
        if (config.u.get() == version) {
            return result
        }
        val level = LoggingLevel.VERBOSE
        // Logs only when the configured level compares at or below VERBOSE. The tag is produced by
        // u0_2.p from a builder seeded with "[Purchases] - ".
        if (LogSettings.logLevel.compareTo(level) <= 0) {
            val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
            val message = "Remote config changed while reading " + describe() + "; reading it again."
            Log.v(tag, message)
        }
        // The second attempt takes a fresh snapshot. If the value moves again, null is returned
        // instead of the second result, so callers must handle null.
        version = config.u.get()
        result = read(version)
        if (config.u.get() == version) {
            return result
        }
        return null
    }

    @Composable
    @JvmStatic
    fun getStringResource(id: Int): String {
        // The value is unused, but reading the local ties this composable to configuration
        // changes. A locale switch then recomposes it, and the string is fetched again.
        LocalConfiguration.current
        val resources = LocalContext.current.resources
        return resources.getString(id)
    }

    /**
     * "16:9" gives (16, 9). A string without a colon throws IndexOutOfBoundsException, a
     * non-number throws NumberFormatException, and parts past the second are ignored.
     */
    @JvmStatic
    fun parseSizePair(str: String): Pair<Int, Int> {
        val parts = str.split(":").map { it.toInt() }
        return Pair(parts[0], parts[1])
    }

    /**
     * Hands block the MotionEvent behind a Compose pointer event, shifted by the packed offset.
     * When cancel is set, its action is replaced by 3 for the duration of block. Both location and
     * action are edited in place on that object, which is why both are put back after block
     * returns.
     */
    @JvmStatic
    fun dispatchPointerEvent(event: PointerEventData, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
        val internalEvent = event.internalPointerEvent
        val motionEvent: MotionEvent? = if (internalEvent != null) {
            internalEvent.motionEvent
        } else {
            null
        }
        // An event with no internal event, or one whose internal event has no MotionEvent, is
        // rejected with IllegalArgumentException.
        if (motionEvent == null) {
            throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
        }
        val action = motionEvent.action
        if (cancel) {
            motionEvent.action = 3
        }
        // Offset(offset) unpacks the Long into x and y. Offset (10, 20) turns a touch at (15, 25)
        // into (5, 5) while block runs.
        motionEvent.offsetLocation(-Offset(offset).x, -Offset(offset).y)
        block(motionEvent)
        // Undoes the shift, then restores the action saved before the cancel override.
        motionEvent.offsetLocation(Offset(offset).x, Offset(offset).y)
        motionEvent.action = action
    }

    /**
     * Walks the tree depth-first in pre-order: a node goes to FocusNodes.detach before any of its
     * children. Children are visited in their stored order, and recursion depth equals tree depth.
     */
    @JvmStatic
    fun detachRecursively(node: FocusNode) {
        FocusNodes.detach(node)
        val children = node.children
        val size = children.size
        // Only the first size entries of content are visited. The size check is needed because a
        // do-while body runs before its condition is tested.
        if (size > 0) {
            val content = children.content
            var i = 0
            do {
                detachRecursively(content[i] as FocusNode)
            } while (++i < size)
        }
    }

    /**
     * Renders the values as escaped text. Quote, apostrophe and backslash get a backslash, 7 to 13
     * get their letter escapes, printable 32 to 126 are copied as characters, and anything else
     * becomes a backslash plus three octal digits. Both the loop bound and the builder's initial
     * capacity come from bytes.d(), and each value comes from bytes.b(i).
     */
    @JvmStatic
    fun escapeBytes(bytes: zzpm): String {
        val builder = StringBuilder(bytes.d())
        var i = 0
        while (i < bytes.d()) {
            val b = bytes.b(i).toInt()
            when (b) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    if (b >= 32 && b <= 126) {
                        builder.append(b.toChar())
                    } else {
                        // Octal escape of the byte.
                        builder.append('\\')
                        // Only the low eight bits feed the three digits, split as two, three and
                        // three bits. So 1 prints \001 and -1 prints \377, and adding 48 turns
                        // each digit value into the matching character from '0'.
                        builder.append((((b ushr 6) and 3) + 48).toChar())
                        builder.append((((b ushr 3) and 7) + 48).toChar())
                        builder.append(((b and 7) + 48).toChar())
                    }
                }
            }
            i++
        }
        return builder.toString()
    }

    /**
     * Supplies Material theme locals to content: the colors instance, content alpha, ripple
     * indication and ripple theme, shapes, text selection colors and typography, with body1 as the
     * current text style. The defaults read the enclosing locals, so a bare call passes the
     * surrounding palette, shapes and typography on again.
     */
    @Composable
    @JvmStatic
    fun provideContentColors(
        colors: ThemeColors = LocalThemeColors.current,
        typography: ThemeTypography = LocalThemeTypography.current,
        shapes: ThemeShapes = LocalThemeShapes.current,
        content: @Composable () -> Unit
    ) {
        // Built once per call site. Later recompositions do not rebuild it but overwrite its
        // fields below, so the object handed to LocalThemeColors stays the same while its values
        // follow the colors argument.
        val rememberedColors = remember {
            ThemeColors(
                colors.primary,
                colors.primaryVariant,
                colors.secondary,
                colors.secondaryVariant,
                colors.background,
                colors.surface,
                colors.error,
                colors.onPrimary,
                colors.onSecondary,
                colors.onBackground,
                colors.onSurface,
                colors.onError,
                colors.isLight
            )
        }
        rememberedColors.primary = colors.primary
        rememberedColors.primaryVariant = colors.primaryVariant
        rememberedColors.secondary = colors.secondary
        rememberedColors.secondaryVariant = colors.secondaryVariant
        rememberedColors.background = colors.background
        rememberedColors.surface = colors.surface
        rememberedColors.error = colors.error
        rememberedColors.onPrimary = colors.onPrimary
        rememberedColors.onSecondary = colors.onSecondary
        rememberedColors.onBackground = colors.onBackground
        rememberedColors.onSurface = colors.onSurface
        rememberedColors.onError = colors.onError
        rememberedColors.isLight = colors.isLight
        val rippleIndication = rememberThemeRipple()
        val primary = rememberedColors.primary
        val background = rememberedColors.background
        // contentColorFor returns the on-color paired with background when background matches one
        // of the palette slots. Unspecified means no match, and the current content color is used
        // instead.
        var textColor = rememberedColors.contentColorFor(background)
        if (textColor == ColorValue.Unspecified) {
            textColor = LocalThemeContentColor.current
        }
        val mediumContentColor = LocalThemeContentColor.current
        // Picks 0.74 when the content color's luminance is above 0.5 on a light palette, or below
        // 0.5 on a dark one; otherwise 0.6. isLight comes from the enclosing LocalThemeColors, not
        // rememberedColors, because the provider below has not taken effect at this point.
        val mediumAlpha = if (if (LocalThemeColors.current.isLight) mediumContentColor.luminance() > 0.5 else mediumContentColor.luminance() < 0.5) 0.74f else 0.6f
        val selectionTextColor = textColor.copy(alpha = mediumAlpha)
        // Recomputed only when primary, background or the selection text color change. The
        // highlight is primary at an alpha chosen with contrastRatio against the text color and
        // background, aiming at 4.5 or more. Passing at 0.4 keeps 0.4, failing even at 0.2 takes
        // 0.2, and anything in between is searched.
        val selectionColors = remember(primary, background, selectionTextColor) {
            val handleColor = rememberedColors.primary
            val highContrast = contrastRatio(primary, 0.4f, selectionTextColor, background)
            val lowContrast = contrastRatio(primary, 0.2f, selectionTextColor, background)
            var alpha = 0.4f
            if (!(highContrast >= 4.5f)) {
                var bound = 0.2f
                if (!(lowContrast < 4.5f)) {
                    // Binary search for the alpha whose contrast ratio is just above 4.5.
                    var candidate = 0.4f
                    // alpha holds the last candidate below 4.5 and bound the last one at or above
                    // it, and every step halves the gap between them. The first step re-tests 0.4,
                    // which fails, so the next candidate is 0.3. The loop stops early once the
                    // ratio lands in 4.5 to 4.545 (offset 0 to 0.01); otherwise the last computed
                    // candidate is used after seven steps.
                    for (step in 0 until 7) {
                        val offset = contrastRatio(primary, candidate, selectionTextColor, background) / 4.5f - 1.0f
                        if (0.0f <= offset && offset <= 0.01f) {
                            break
                        }
                        if (offset < 0.0f) {
                            alpha = candidate
                        } else {
                            bound = candidate
                        }
                        candidate = (alpha + bound) / 2.0f
                    }
                    alpha = candidate
                } else {
                    alpha = 0.2f
                }
            }
            SelectionColors(handleColor, primary.copy(alpha = alpha))
        }
        val highContentColor = LocalThemeContentColor.current
        // Uses the same luminance test against the enclosing palette to choose 1.0 or 0.87 as the
        // content alpha provided below.
        val highAlpha = if (if (LocalThemeColors.current.isLight) highContentColor.luminance() > 0.5 else highContentColor.luminance() < 0.5) 1.0f else 0.87f
        CompositionLocalProvider(
            LocalThemeColors provides rememberedColors,
            LocalThemeContentAlpha provides highAlpha,
            LocalThemeIndication provides rippleIndication,
            LocalThemeRippleTheme provides ThemeRippleTheme,
            LocalThemeShapes provides shapes,
            LocalSelectionColors provides selectionColors,
            LocalThemeTypography provides typography
        ) {
            // body1 is merged into the current text style for content, so text without its own
            // style uses it.
            ProvideTypographyStyle(typography.body1, content)
        }
    }

    /**
     * Reads the optional "tr", "sn" and "ps" members. An absent member keeps its default: time
     * range LayoutValue(1, null, null, 9), sound 1, playback 1. A present value that matches no
     * enum entry throws UnknownEnumValueException with that member's error code.
     */
    @JvmStatic
    fun parseCondition(json: JSONObject): LayoutCondition {
        var timeRange = LayoutValue(1, null, null, 9)
        if (json.has("tr")) {
            val range = json.getJSONObject("tr")
            val type = range.getInt("t")
            val types = IntEnums.values(5)
            var index = 0
            while (true) {
                if (index >= types.size) {
                    throw UnknownEnumValueException(ErrorCode.ENUM_UNKNOWN_TIME_RANGE_TYPE, type)
                }
                val candidate = types[index]
                // Time range types match on the code this when gives each candidate, which here
                // equals the candidate itself; a candidate outside 1..5 throws
                // NullPointerException. If 3 is among the values, {"t": 3, "s": 10} gives
                // LayoutValue(3, 10, null, 9), with the missing "e" left null.
                val code = when (candidate) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    else -> throw NullPointerException()
                }
                if (code == type) {
                    val start = if (range.has("s")) range.getInt("s") else null
                    val end = if (range.has("e")) range.getInt("e") else null
                    timeRange = LayoutValue(candidate, start, end, 9)
                    break
                }
                index++
            }
        }
        var sound = 1
        if (json.has("sn")) {
            val soundValue = json.getInt("sn")
            val sounds = IntEnums.values(3)
            var index = 0
            while (true) {
                if (index >= sounds.size) {
                    throw UnknownEnumValueException(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_SOUND_CONDITION, soundValue)
                }
                sound = sounds[index]
                // Sound matches on IntEnums.ordinal of each candidate, not on a code table, so the
                // wire number must equal that ordinal.
                if (IntEnums.ordinal(sound) == soundValue) {
                    break
                }
                index++
            }
        }
        var playback = 1
        if (json.has("ps")) {
            val playbackValue = json.getInt("ps")
            val playbacks = IntEnums.values(3)
            var index = 0
            while (true) {
                if (index >= playbacks.size) {
                    throw UnknownEnumValueException(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_PLAYBACK_CONDITION, playbackValue)
                }
                playback = playbacks[index]
                // Playback uses the same ordinal rule as sound.
                if (IntEnums.ordinal(playback) == playbackValue) {
                    break
                }
                index++
            }
        }
        return LayoutCondition(timeRange, sound, playback)
    }

    /**
     * Reads the events table in batches of at most 900 rows and returns every row read, in read
     * order. After each batch, a DaoCall with the batch's ids runs before the next select. The
     * loop ends only on an empty select, so it relies on that call keeping the same rows out of
     * the next select.
     */
    @JvmStatic
    suspend fun drainEvents(dao: com.moloco.sdk.acm.db.f_2): List<com.moloco.sdk.acm.db.a_2> {
        val drained = ArrayList<com.moloco.sdk.acm.db.a_2>()
        while (true) {
            val db = dao.a
            // A new query object is acquired on every pass. It is released in the finally below
            // together with the cursor, whether mapping succeeds or throws.
            val query = QueryStatement.acquire("SELECT * FROM events LIMIT 900", 0)
            db.assertNotSuspendingTransaction()
            val cursor = m0_2.I(db, query)
            val events = try {
                val idIndex = c_2.B(cursor, "id")
                val nameIndex = c_2.B(cursor, "name")
                val timestampIndex = c_2.B(cursor, "timestamp")
                val eventTypeIndex = c_2.B(cursor, "eventType")
                val dataIndex = c_2.B(cursor, "data")
                val tagsIndex = c_2.B(cursor, "tags")
                val rows = ArrayList<com.moloco.sdk.acm.db.a_2>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val timestamp = cursor.getLong(timestampIndex)
                    val eventTypeName = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                    // eventType must be present and be a valid constant name. A NULL column fails
                    // the !! with NullPointerException, and an unknown name makes valueOf throw
                    // IllegalArgumentException; either ends the whole call after the cursor is
                    // closed.
                    val eventType = com.moloco.sdk.acm.db.b_2.valueOf(eventTypeName!!)
                    val data = if (cursor.isNull(dataIndex)) null else cursor.getLong(dataIndex)
                    val tagsString = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                    // Tags are one comma-joined string: "" maps to an empty list and "a,b" to
                    // ["a", "b"]. A NULL column fails the !!.
                    val tags = if (tagsString!!.length == 0) emptyList() else tagsString.split(",")
                    rows.add(com.moloco.sdk.acm.db.a_2(id, name, timestamp, eventType, data, tags))
                }
                rows
            } finally {
                cursor.close()
                query.release()
            }
            // On the empty select, DaoCall(dao, 1) runs in a Room transaction before the collected
            // rows are returned.
            if (events.isEmpty()) {
                CoroutineQueries.execute(db, true, DaoTask(dao, 1))
                return drained
            }
            val ids = events.map { it.a }
            // Runs in a Room transaction, because the second argument is inTransaction. The rows
            // join the result only after this call returns.
            CoroutineQueries.execute(db, true, h4_2(dao, ids, false, 1))
            drained.addAll(events)
        }
    }

    /**
     * Picks one of three button composables and draws it through n_2 with the view model. When
     * buttonState?.a() is true, activeButton is used. When it is false, a q_2 state takes
     * defaultButton and o_2, p_2 or r_2 take otherButton, which defaults to defaultButton. A null
     * result draws nothing.
     */
    @Composable
    @JvmStatic
    fun BoxScope.adContent(
        adViewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2,
        buttonState: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2?,
        defaultButton: @Composable (Boolean, Boolean, () -> Unit, (Boolean) -> Unit, Boolean, UInt, UInt, () -> Unit) -> Unit,
        activeButton: @Composable (Boolean, Boolean, () -> Unit, (Boolean) -> Unit, Boolean, UInt, UInt, () -> Unit) -> Unit,
        otherButton: @Composable (Boolean, Boolean, () -> Unit, (Boolean) -> Unit, Boolean, UInt, UInt, () -> Unit) -> Unit = defaultButton
    ) {
        val enabled: Boolean? = buttonState?.a()
        val button = when (enabled) {
            true -> activeButton
            false -> when (buttonState) {
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2 -> defaultButton
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2,
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2,
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.r_2,
                null -> otherButton
                else -> throw NoWhenBranchMatchedException()
            }
            null -> null
        }
        // isThirdKind is true only for a q_2 state that is neither o_2 nor p_2. It is passed to
        // n_2 together with the chosen button.
        val isFirstKind = buttonState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2
        val isThirdKind = !isFirstKind &&
            buttonState !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2 &&
            buttonState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2
        if (button != null) {
            val buttonContent: @Composable () -> Unit = {
                com.moloco.sdk.internal.n_2(adViewModel, button, isThirdKind).invoke(currentComposer, 6)
            }
            // Drawing happens only for o_2, p_2 and q_2 states. Any other state, r_2 included,
            // ends here without drawing, even after a button was chosen.
            when (buttonState) {
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2 -> buttonContent()
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2 -> buttonContent()
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2 -> buttonContent()
                else -> {}
            }
        }
    }

    /**
     * Starts the controller's two effects and draws the companion from the value collected from
     * controller.p. A q_2 value goes to z_2.j behind a pointer-input modifier built from a
     * media.stream.b_2 block. An r_2 value goes to vastHtmlContent behind one built from a block
     * that also holds onClick. null draws nothing.
     */
    @Composable
    @JvmStatic
    fun companionContent(
        controller: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // Both effects are keyed on Unit, so they start once when this call enters composition. A
        // later controller change only alters which block remember builds; the running effects are
        // not restarted.
        LaunchedEffect(Unit, remember(controller) { SuspendBlock(controller, null, 22) } as suspend CoroutineScope.() -> Unit)
        DisposableEffect(Unit, remember(controller) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.f_2(controller, 1)
        })
        val value = controller.p.collectAsState().value
        when (value) {
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2 -> {
                val block = remember(controller) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2(controller, null, 18)
                }
                val pointerModifier = PointerInputs.pointerInput(modifier, Unit, block)
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.j(value, pointerModifier)
            }
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2 -> {
                val block = remember(controller, onClick) { SuspendBlockWithCallback(controller, onClick, null, 24) }
                val pointerModifier = PointerInputs.pointerInput(modifier, Unit, block)
                vastHtmlContent(value, pointerModifier)
            }
            null -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    @JvmStatic
    fun vastHtmlContent(
        state: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2,
        modifier: Modifier
    ) {
        // The box takes the given modifier's bounds and centers the web view inside them.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            AdWebView(state)
        }
    }

    /**
     * Turns the render-state flow into the arguments content takes. isFinished is true for a c_2
     * state, isNotIdle for anything but e_2, and the countdown is the number from a d_2 state, or
     * 0 otherwise. The counter lives in state that starts at 0 and is shared with the s_2 effect.
     * The callback is remembered once, so content gets the same object on every recomposition.
     */
    @Composable
    @JvmStatic
    fun BoxScope.stateBoundContent(
        renderStates: StateStream<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.f_2>,
        onClick: () -> Unit,
        onEvent: (Boolean) -> Unit,
        content: @Composable (Boolean, Boolean, () -> Unit, (Boolean) -> Unit, Boolean, UInt, UInt, () -> Unit) -> Unit,
        enabled: Boolean
    ) {
        val renderState = renderStates.collectAsState()
        val counterState = remember { mutableStateOf(0) }
        LaunchedEffect(Unit, remember(renderState, counterState) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2(renderState, counterState, null, 0)
        } as suspend CoroutineScope.() -> Unit)
        val counter = counterState.value
        val current = renderState.value
        val countdown = current as? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2
        val countdownValue = countdown?.a ?: 0
        val isFinished = renderState.value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2
        val isNotIdle = renderState.value !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2
        val callback = remember { CallbackLambda(12) }
        // toUInt keeps the bit pattern, so a negative counter or countdown would reach content as
        // a large unsigned value.
        content(isFinished, isNotIdle, onClick, onEvent, enabled, counter.toUInt(), countdownValue.toUInt(), callback)
    }

    /**
     * Counts the token as expired from two minutes before the time computed from token.a read as
     * seconds. token.a = 1,000 gives 1,000,000 ms; with the 120,000 ms margin, it is expired once
     * currentTimeMillis reaches 880,000. Every call writes a debug-build log line with these
     * numbers.
     */
    @JvmStatic
    fun isBidTokenExpired(token: com.moloco.sdk.internal.bidtoken.a_2, currentTimeMillis: Long): Boolean {
        val expirationTimeMillis = TimeUnit.SECONDS.toMillis(token.a)
        val expiredThresholdMillis = TimeUnit.MINUTES.toMillis(2L)
        val expired = currentTimeMillis >= expirationTimeMillis - expiredThresholdMillis
        MolocoLogger.debugBuildLog(
            "ServerBidTokenCache",
            "[sbt] currentTimeInMillis: $currentTimeMillis, expirationTimeMillis: $expirationTimeMillis, expiredThresholdMillis: $expiredThresholdMillis, expired: $expired"
        )
        return expired
    }

    /**
     * Builds a CustomLayout from "w", "h", "ls" and "cs". Each layer's "o" object names a type by
     * wire code, which decides the payload read. Each layer needs integer x, y, z, w and h and may
     * carry a "cn" condition, and click areas follow the same pattern. Missing required keys throw
     * JSONException and unmatched types throw UnknownEnumValueException, so one bad entry fails
     * the whole parse.
     */
    @JvmStatic
    fun parseCustomLayout(json: JSONObject): CustomLayout {
        val width = json.getInt("w")
        val height = json.getInt("h")
        val layers = json.getJSONArray("ls")
        val objects = ArrayList<LayoutObject>()
        var layerIndex = 0
        layerLoop@ while (layerIndex < layers.length()) {
            val layer = layers.getJSONObject(layerIndex)
            val objectJson = layer.getJSONObject("o")
            val objectType = objectJson.getInt("o")
            // Wire codes skip 5 and 8: wire 6 matches candidate 5 and wire 9 matches candidate 7.
            // A layer with 5 or 8 matches nothing and reaches the throw after the loop.
            for (candidate in IntEnums.values(7)) {
                // Wire codes of the object types.
                val code = when (candidate) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 6
                    6 -> 7
                    7 -> 9
                    else -> throw NullPointerException()
                }
                if (code == objectType) {
                    // The payload branch is picked by IntEnums.ordinal of the matched candidate.
                    // The first argument passed to the part runs from 1 for text to 7 for the last
                    // kind, which has no payload.
                    val layoutPart: b_2 = when (IntEnums.ordinal(candidate)) {
                        0 -> {
                            val text = objectJson.getJSONObject("t")
                            val value = text.getString("t")
                            val color = text.getString("c")
                            val background = text.getString("bg")
                            // Gravity stays 0 when "g" is absent. A present value must equal the
                            // code of candidate 1, 2 or 3, or the parse throws with
                            // ENUM_UNKNOWN_TEXT_GRAVITY. fitText, boldFont and size stay null when
                            // absent.
                            var gravity = 0
                            if (text.has("g")) {
                                val gravityValue = text.getInt("g")
                                val gravities = IntEnums.values(3)
                                var index = 0
                                while (true) {
                                    if (index >= gravities.size) {
                                        throw UnknownEnumValueException(ErrorCode.ENUM_UNKNOWN_TEXT_GRAVITY, gravityValue)
                                    }
                                    gravity = gravities[index]
                                    val gravityCode = when (gravity) {
                                        1 -> 1
                                        2 -> 2
                                        3 -> 3
                                        else -> throw NullPointerException()
                                    }
                                    if (gravityCode == gravityValue) {
                                        break
                                    }
                                    index++
                                }
                            }
                            val fitText = if (text.has("f")) text.getBoolean("f") else null
                            val boldFont = if (text.has("bf")) text.getBoolean("bf") else null
                            val size = if (text.has("s")) text.getInt("s") else null
                            val textObject = TextObject(value, color, background, gravity, fitText, boldFont, size)
                            b_2(1, textObject, null, null, null, null)
                        }
                        1 -> {
                            val image = c_2.f(objectJson.getJSONObject("i"))
                            b_2(2, null, image, null, null, null)
                        }
                        2 -> {
                            // Nothing from "m" is kept, but the fetch still makes a layer of this
                            // kind without it throw JSONException.
                            objectJson.getJSONObject("m")
                            b_2(3, null, null, null, null, null)
                        }
                        3 -> {
                            val html = objectJson.getJSONObject("h")
                            val htmlWidth = html.getInt("w")
                            // "h" is required the same way, even though only the width and the
                            // source are kept.
                            html.getInt("h")
                            val resources = if (html.has("r")) {
                                val resourceArray = html.getJSONArray("r")
                                // Each "r" entry goes through c_2.f, the same call used for image
                                // payloads. Without "r" the list is null, not empty.
                                val list = ArrayList<Any?>()
                                for (index in 0 until resourceArray.length()) {
                                    list.add(c_2.f(resourceArray.getJSONObject(index)))
                                }
                                list
                            } else {
                                null
                            }
                            val source = html.getString("s")
                            val htmlObject = LayoutValue(source, htmlWidth, resources)
                            b_2(4, null, null, htmlObject, null, null)
                        }
                        4 -> {
                            val pair = objectJson.getJSONObject("p")
                            val front = c_2.f(pair.getJSONObject("f"))
                            val back = c_2.f(pair.getJSONObject("b"))
                            val imagePair = ImagePair(front, back)
                            b_2(5, null, null, null, imagePair, null)
                        }
                        5 -> {
                            val colorsJson = objectJson.getJSONObject("c")
                            val cc = colorsJson.getString("cc")
                            val pc = colorsJson.getString("pc")
                            val bc = colorsJson.getString("bc")
                            val fc = colorsJson.getString("fc")
                            val colorSet = ColorSet(cc, bc, pc, fc, 17)
                            b_2(6, null, null, null, null, colorSet)
                        }
                        6 -> b_2(7, null, null, null, null, null)
                        else -> throw AdResponseParseException(ErrorCode.AD_RESPONSE_PARSER_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE, null)
                    }
                    val x = layer.getInt("x")
                    val y = layer.getInt("y")
                    val z = layer.getInt("z")
                    val w = layer.getInt("w")
                    val h = layer.getInt("h")
                    // "cn" is optional and parsed by parseCondition, whose exceptions propagate
                    // out of this parse.
                    val condition = if (layer.has("cn")) parseCondition(layer.getJSONObject("cn")) else null
                    objects.add(LayoutObject(layoutPart, x, y, z, w, h, condition))
                    layerIndex++
                    continue@layerLoop
                }
            }
            // Reached only when no candidate had this wire code, because a match continues
            // straight to the next layer.
            throw UnknownEnumValueException(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE, objectType)
        }
        // "cs" is required even for a layout without click areas; an empty array gives an empty
        // list.
        val clickArray = json.getJSONArray("cs")
        val clickAreas = ArrayList<LayoutClickArea>()
        var clickIndex = 0
        clickLoop@ while (clickIndex < clickArray.length()) {
            val click = clickArray.getJSONObject(clickIndex)
            val clickType = click.getInt("t")
            // A click type matches when IntEnums.ordinal of a candidate equals "t". "url" is
            // optional and stays null when missing.
            for (candidate in IntEnums.values(9)) {
                if (IntEnums.ordinal(candidate) == clickType) {
                    val x = click.getInt("x")
                    val y = click.getInt("y")
                    val z = click.getInt("z")
                    val w = click.getInt("w")
                    val h = click.getInt("h")
                    val condition = if (click.has("cn")) parseCondition(click.getJSONObject("cn")) else null
                    val url = if (click.has("url")) click.getString("url") else null
                    clickAreas.add(LayoutClickArea(candidate, x, y, z, w, h, condition, url))
                    clickIndex++
                    continue@clickLoop
                }
            }
            throw UnknownEnumValueException(ErrorCode.ENUM_UNKNOWN_CUSTOM_LAYOUT_CLICK_TYPE, clickType)
        }
        return CustomLayout(width, height, objects, clickAreas)
    }

    /**
     * Subtracts the epoch milliseconds, so an end 1,500 ms after the start gives 1.5 s and an end
     * before the start gives a negative Duration.
     */
    @JvmStatic
    fun durationMillis(startTime: Date, endTime: Date): Duration {
        return (endTime.time - startTime.time).toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Picks the bit count a constraints field needs. The bounds sit one below each power of two
     * because createConstraints stores maxima as size + 1. So 8,190 is stored as 8,191, which
     * still fits 13 bits, while 8,191 would need 14 and moves to 15. Sizes of 262,143 or more
     * throw.
     */
    @JvmStatic
    fun bitsForSize(size: Int): Int {
        if (size < 8191) {
            return 13
        }
        if (size < 32767) {
            return 15
        }
        if (size < 65535) {
            return 16
        }
        if (size >= 262143) {
            throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }
        return 18
    }

    /**
     * A cause that already is a CancellationException cancels the channel as it is. Any other
     * cause, null included, is wrapped in a new one with the fixed message and the original as its
     * cause.
     */
    @JvmStatic
    fun closeChannelWithCause(channel: ConsumableChannel<*>, cause: Throwable?) {
        val cancellation = cause as? CancellationException
        channel.cancel(cancellation ?: CancellationWithCause("Channel was consumed, consumer had failed", cause))
    }

    /**
     * Does nothing when z is true; when it is false, throws with str as the message.
     */
    @JvmStatic
    fun checkArgument(str: String?, z: Boolean) {
        if (!z) {
            throw IllegalArgumentException(str)
        }
    }

    @JvmStatic
    fun checkNonNegative(i: Int) {
        if (i < 0) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkNotNull(obj: Any?, str: String?) {
        if (obj == null) {
            throw NullPointerException(str)
        }
    }

    /**
     * Returns 0 when the permission is held and its app op, if any, allows it. Returns -1 when
     * checkPermission gives -1 or no package exists for the uid, and -2 when the app-op mode is
     * anything but 0. pid and uid both come from this process, so the check is about this app
     * itself.
     */
    @JvmStatic
    fun checkAppOpPermission(context: Context, permission: String): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName: String? = context.packageName
        // Only -1 from checkPermission counts as a denial; any other result goes on to the app-op
        // check.
        if (context.checkPermission(permission, pid, uid) != -1) {
            val op = AppOps.permissionToOp(permission)
            // A permission with no app op passes on the runtime check alone and returns 0.
            if (op != null) {
                // Without a package name, the first package registered for the uid is used. If
                // there is none, the result is -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(uid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = Process.myUid()
                val currentPackageName = context.packageName
                var mode: Int
                // currentUid always equals uid, because both come from Process.myUid(), so this
                // branch turns on the package names matching. A name taken from getPackagesForUid
                // while context.packageName is null goes to noteProxyOpNoThrow.
                if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                    // From API 29, the op is checked for Binder.getCallingUid(). Only if that
                    // gives 0 is it checked again for this uid with opPackageName, and the second
                    // result decides. Earlier versions use the compat proxy note.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                        if (mode == 0) {
                            mode = manager.checkOpNoThrow(op, uid, context.opPackageName)
                        }
                    } else {
                        mode = AppOps.noteProxyOpNoThrow(context, op, packageName)
                    }
                } else {
                    mode = AppOps.noteProxyOpNoThrow(context, op, packageName)
                }
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }
        return -1
    }

    /** Packs the bounds into one long; the low two bits select how many bits the width part uses. */
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        // Each axis is sized by its max bound, or by its min when the max is Int.MAX_VALUE.
        val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
        val heightBits = bitsForSize(heightValue)
        val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
        val widthBits = bitsForSize(widthValue)
        // Width fields get widthBits bits and height fields the remaining 31 - widthBits, so the
        // two needs must fit in 31 together. Width 70,000 (18 bits) with height 100 (13) fits
        // exactly; width 70,000 with height 40,000 (16) needs 34 and throws.
        if (heightBits + widthBits > 31) {
            throw IllegalArgumentException("Can't represent a width of $widthValue and height of $heightValue in Constraints")
        }
        // The two low bits record the width layout: 3 for 13 bits, 2 for 15, 0 for 16 and 1 for
        // 18.
        val focus: Long = when (widthBits) {
            13 -> 3L
            18 -> 1L
            15 -> 2L
            16 -> 0L
            else -> throw IllegalStateException("Should only have the provided constants.")
        }
        // Maxima are stored plus one so that 0 can stand for Int.MAX_VALUE; a max of 99 stores
        // 100.
        val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
        val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
        // Compose's private MinHeightOffsets table (2 + the width bits of each code).
        val minHeightOffset = intArrayOf(18, 20, 17, 15)[focus.toInt()]
        // From low to high bits: the two-bit code, minWidth from bit 2, minHeight from 2 +
        // widthBits, maxWidth + 1 from bit 33, and maxHeight + 1 from 33 + widthBits. For
        // createFixedConstraints(100, 200), both need 13 bits, giving code 3 and offset 15. The
        // result is (101 shl 33) or 3 or (100 shl 2) or (200 shl 15) or (201 shl 46).
        return (maxWidthValue.toLong() shl 33) or
            (focus or (minWidth.toLong() shl 2)) or
            (minHeight.toLong() shl minHeightOffset) or
            (maxHeightValue.toLong() shl (minHeightOffset + 31))
    }

    /**
     * Resolves datastore/fileName under the application context's files directory, so any context
     * of the app yields the same file.
     */
    @JvmStatic
    fun getDataStoreFile(context: Context, fileName: String): File {
        return File(context.applicationContext.filesDir, "datastore/" + fileName)
    }

    /**
     * Returns null when the text is not JSON, when "eTag", "responseCode" or "payloadChecksum" is
     * missing, or when the verification name is not a VerificationResult constant. Absent dates
     * become null through the -1 default, a missing verification result becomes NOT_REQUESTED, and
     * both flags default to false.
     */
    @JvmStatic
    fun parseCachedResponse(response: String): CachedResponseEntry? {
        try {
            val json = JSONObject(response)
            val lastRefreshTimeMillis = json.optLong("lastRefreshTime", -1L)
            val lastRefreshTime = if (lastRefreshTimeMillis == -1L) null else Date(lastRefreshTimeMillis)
            val requestDateMillis = json.optLong("requestDate", -1L)
            val requestDate = if (requestDateMillis == -1L) null else Date(requestDateMillis)
            val verificationResult = if (json.has("verificationResult")) {
                VerificationStatus.valueOf(json.getString("verificationResult"))
            } else {
                VerificationStatus.NOT_REQUESTED
            }
            val eTagData = ETagData(json.getString("eTag"), lastRefreshTime)
            val responseCode = json.getInt("responseCode")
            val isLoadShedderResponse = json.optBoolean("isLoadShedderResponse", false)
            val isFallbackURL = json.optBoolean("isFallbackURL", false)
            val payloadChecksum = json.getLong("payloadChecksum")
            return CachedResponseEntry(eTagData, responseCode, requestDate, verificationResult, isLoadShedderResponse, isFallbackURL, payloadChecksum)
        } catch (e: JSONException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Reduces width:height by their greatest common divisor, so 1920 and 1080 give "16:9". Either
     * side being 0 gives "1:1", and a negative side throws IllegalArgumentException from require.
     */
    @JvmStatic
    fun aspectRatioString(width: Int, height: Int): String {
        if (width != 0 && height != 0) {
            // Guava's MathPreconditions.checkNonNegative (Guava is not on the class path).
            require(width >= 0) { "a ($width) must be >= 0" }
            require(height >= 0) { "b ($height) must be >= 0" }
            val divisor: Int
            if (width == 0) {
                divisor = height
            } else if (height == 0) {
                divisor = width
            } else {
                // Binary GCD.
                val widthTwos = Integer.numberOfTrailingZeros(width)
                // Both sides drop their trailing zero bits first, and the shared power of two is
                // the smaller of the two counts. The loop then keeps replacing the larger odd
                // value with the difference, stripped of its own trailing zeros.
                var a = width shr widthTwos
                val heightTwos = Integer.numberOfTrailingZeros(height)
                var b = height shr heightTwos
                while (a != b) {
                    val delta = a - b
                    // delta shr 31 is -1 for a negative delta and 0 otherwise, so minDeltaOrZero
                    // is delta or 0, absDelta is |delta|, and b becomes min(a, b). For 1920 and
                    // 1080: a = 15 after 7 zeros and b = 135 after 3. Then delta = -120 sets b =
                    // 15 and a = 120 shr 3 = 15, which ends the loop, and divisor = 15 shl 3 =
                    // 120.
                    val minDeltaOrZero = (delta shr 31) and delta
                    val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                    b += minDeltaOrZero
                    a = absDelta shr Integer.numberOfTrailingZeros(absDelta)
                }
                divisor = a shl Math.min(widthTwos, heightTwos)
            }
            return "${width / divisor}:${height / divisor}"
        }
        return "1:1"
    }

    /**
     * Focus states with ordinal 0 or 2 return the node itself, 3 or 5 return null, and 1 or 4
     * recurse into focusedChild. A node of the recursing kind whose child is missing, or resolves
     * to null, throws IllegalStateException.
     */
    @JvmStatic
    fun resolveFocusTarget(node: FocusNode): FocusNode? {
        when (node.focusState.ordinal) {
            0 -> return node
            1 -> {}
            2 -> return node
            3 -> return null
            4 -> {}
            5 -> return null
            else -> throw NoWhenBranchMatchedException()
        }
        // The remaining states delegate to the focused child.
        val child = node.focusedChild
        if (child != null) {
            val target = resolveFocusTarget(child)
            if (target != null) {
                return target
            }
        }
        throw IllegalStateException("no child")
    }

    /**
     * Sets min equal to max on each axis. Negative sizes are rejected here; sizes too large for
     * bitsForSize still throw inside createConstraints.
     */
    @JvmStatic
    fun createFixedConstraints(width: Int, height: Int): Long {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("width($width) and height($height) must be >= 0")
        }
        return createConstraints(width, width, height, height)
    }

    /**
     * Maps each key starting with "base." to its app user ID and attributes, in the order
     * findKeysThatStartWith returns them. A key without stored JSON maps to an empty map, and JSON
     * without "attributes" throws JSONException.
     */
    @JvmStatic
    @Synchronized
    fun loadAttributes(cache: g_2): LinkedHashMap<String, Map<String, Any?>> {
        val prefix = prefixedKey(cache, "")
        val keys = (cache.deviceCache as DeviceCache).findKeysThatStartWith(prefix)
        // The ID is the text after the prefix: "K.u1" split on "K." gives ["", "u1"], and index 1
        // is kept.
        return keys.associateTo(LinkedHashMap()) { key ->
            val appUserID = key.split(prefix)[1]
            val json = (cache.deviceCache as DeviceCache).getJSONObjectOrNull(key)
            val attributes: Map<String, Any?> = if (json != null) {
                val attributesJson = json.getJSONObject("attributes")
                attributesJson.keys().asSequence().map { it to SubscriberAttribute(attributesJson.getJSONObject(it)) }.toMap()
            } else {
                emptyMap()
            }
            appUserID to attributes
        }
    }

    /**
     * Returns the last value a progression from start by step reaches without passing end: (0, 10,
     * 3) gives 9 and (10, 0, -3) gives 1. When start is already at or past end for the step's
     * direction, end comes back unchanged. A zero step throws.
     */
    @JvmStatic
    fun nearestStepValue(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            if (start < end) {
                // Remainders are forced non-negative because % keeps the dividend's sign, so -1 %
                // 3 is -1 and becomes 2. For (0, 10, 3), end mod 3 is 1 and start mod 3 is 0, so
                // the difference 1 is taken off 10.
                val endMod = end % step
                val endRemainder = if (endMod < 0) endMod + step else endMod
                val startMod = start % step
                val difference = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
                return end - (if (difference < 0) difference + step else difference)
            }
        } else {
            // Reached only for a step of zero, since positive steps took the branch above.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > end) {
                // Mirrors the positive case with -step. For (10, 0, -3), 10 mod 3 is 1 and 0 mod 3
                // is 0, so end + 1 gives 1, the last of 10, 7, 4, 1.
                val negatedStep = -step
                val startMod = start % negatedStep
                val startRemainder = if (startMod < 0) startMod + negatedStep else startMod
                val endMod = end % negatedStep
                val difference = (startRemainder - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                return (if (difference < 0) difference + negatedStep else difference) + end
            }
        }
        // Also the result when the range is empty for the step's direction.
        return end
    }

    /**
     * Keeps one wrapper per underlying database in the holder's db field. The stored wrapper is
     * returned while isDelegate reports that it wraps database.
     */
    @JvmStatic
    fun getCachedDatabase(refHolder: Any, database: SQLiteDatabase): WrappedDatabase {
        // refHolder: FrameworkSQLiteOpenHelper's package-private DBRefHolder, its db read through reflection.
        val cached = ComposeNodeCalls.getField(refHolder, "db") as WrappedDatabase?
        if (cached != null && cached.isDelegate(database)) {
            return cached
        }
        // A new wrapper replaces the stored one, so later calls with the same database reuse it.
        val wrapped = WrappedDatabase(database)
        ComposeNodeCalls.setField(refHolder, "db", wrapped)
        return wrapped
    }

    /**
     * Maps a power of two from 1 to 256 to its exponent, so 32 gives 5.
     */
    @JvmStatic
    fun indexOfPowerOfTwo(i: Int): Int {
        if (i == 1) {
            return 0
        }
        if (i == 2) {
            return 1
        }
        if (i == 4) {
            return 2
        }
        if (i == 8) {
            return 3
        }
        if (i == 16) {
            return 4
        }
        if (i == 32) {
            return 5
        }
        if (i == 64) {
            return 6
        }
        if (i == 128) {
            return 7
        }
        if (i == 256) {
            return 8
        }
        // Any other value, including 0, negatives and 512, throws IllegalArgumentException.
        throw IllegalArgumentException(("type needs to be >= FIRST and <= LAST, type=" + i).toString())
    }
}
