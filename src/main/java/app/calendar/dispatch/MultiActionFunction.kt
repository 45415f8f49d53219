/*
 * Runs one of 29 small actions on a fixed target, or the JSON-encoder fallback for any other
 * selector, and passes in a single argument. The selector given at construction picks the branch.
 * That branch casts target and p1 to the types it expects, so a wrong pairing throws
 * ClassCastException. Selectors 0, 1, 2, 9, 17 and 21 return a computed value, and every other
 * branch returns Unit. Branch 12 builds its plugin registry with MultiActionSupplier(21). The
 * private extensions at the end read library-private members through ComposeNodeCalls reflection,
 * and the file-level Suppress lets the code name internal library types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.dispatch

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.sessions.SessionData
import com.inmobi.media.f3_2
import com.inmobi.media.v6_2
import com.inmobi.media.w6
import com.inmobi.media.xd_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.setting.general.DayOffFragment
import com.fenbevik.my.calendar.views.setting.general.TimeIntervalFragment
import com.fenbevik.my.calendar.views.setting.general.language.LanguageFragment
import com.fenbevik.my.calendar.views.setting.general.notification.NotificationFragment
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import java.util.Calendar
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import app.ui.internal.ComposeNodeCalls

/** One-argument function that runs one of several actions on [target], chosen by [selector]. */
class MultiActionFunction(val target: Any?, val selector: Int) : (Any?) -> Any? {
    /**
     * The Mutex form always uses selector 7 and ignores owner, so invoking it unlocks target.
     */
    constructor(target: Mutex, owner: Any?) : this(target as Any?, 7)

    /**
     * p1 is ignored by the branches that never read it (7, 13, 24, 26 and 28), so callers may pass
     * anything there.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return v6_2.a(target as v6_2, p1 as String)
            1 -> return w6.a(target as w6, p1 as JSONObject)
            2 -> return xd_2.a(target as IntArray, p1 as f3_2)
            3 -> {
                val binding = target as app.binding.ActivityMainBinding
                val insets = p1 as androidx.core.graphics.Insets
                val frame = binding.container
                app.util.ViewUtils.applyTopMargin(insets.top, frame)
                // Applies the left and right insets as padding on the same container whose top
                // margin was set from insets.top.
                app.util.ViewUtils.applyHorizontalPadding(frame, insets.left, insets.right, 0, 10)
                return Unit
            }
            4 -> {
                val adapter = target as app.calendar.ui.EventListAdapter
                // The list is cleared before addAll, so the adapter holds exactly p1's entities
                // with nothing left over from the previous list.
                adapter.items.run { clear(); addAll(p1 as Collection<EventEntity>) }
                adapter.notifyDataSetChanged()
                return Unit
            }
            5 -> {
                val viewModel = target as ui.search.SearchViewModel
                val list = p1 as List<*>
                // The call on the list runs only when it has two or more elements; an empty or
                // single-element list goes straight to the scope call with the viewModel.
                if (list.size > 1) {
                    zq.q_2.y(list, androidx.recyclerview.widget.r_2(13))
                }
                val scope = androidx.lifecycle.y0_2.i(viewModel)
                zr.d0_2.A(scope, gs.d_2.c, null, ds.e_2(viewModel, list, null, 8), 2)
                return Unit
            }
            6 -> {
                val alarmScheduler = target as app.client.ReminderScheduler
                // Only the first entity whose nextAlertTime is non-null, checked against the
                // current clock, is scheduled, and the loop then stops; an empty list schedules
                // nothing.
                for (entity in p1 as List<EventEntity>) {
                    val time = app.client.ReminderScheduler.nextAlertTime(entity, System.currentTimeMillis())
                    if (time != null) {
                        alarmScheduler.scheduleReminder(entity)
                        break
                    }
                }
                return Unit
            }
            7 -> {
                (target as Mutex).unlock(null)
                return Unit
            }
            8 -> {
                val onDateSelected = target as (Int, Int, Int) -> Any?
                val calendar = Calendar.getInstance()
                // Subtracts the offset returned for p1 before reading fields; with an offset of
                // 3,600,000 ms, a p1 of 86,400,000 is read as 82,800,000.
                calendar.timeInMillis = (p1 as Long) - dates.DateSelectionUtils.getTimeZoneOffset(p1)
                // Calendar.MONTH is zero-based, so a January date reaches the callback as (day, 0,
                // year), in day, month, year order.
                onDateSelected(
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR)
                )
                return Unit
            }
            9 -> {
                val projection = p1 as KTypeProjection
                // A null variance marks a star projection, which renders as "*" without looking at
                // the type.
                if (projection.variance == null) {
                    return "*"
                }
                // A TypeReference is rendered through its private asString(true), and any other
                // KType through toString().
                val text = (projection.type as? kotlin.jvm.internal.TypeReference)?.typeString(true)
                    ?: projection.type.toString()
                // For example, OUT with type kotlin.String yields "out kotlin.String", while
                // INVARIANT yields just the type text.
                return when (projection.variance) {
                    KVariance.INVARIANT -> text
                    KVariance.IN -> "in " + text
                    KVariance.OUT -> "out " + text
                    // This branch is never reached, because null variance already returned "*"
                    // above.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                (target as app.wallpaper.WallpaperActions).invoke(p1 as Uri)
                return Unit
            }
            // Same action as selector 10: the Uri is handed to the WallpaperActions target.
            11 -> {
                (target as app.wallpaper.WallpaperActions).invoke(p1 as Uri)
                return Unit
            }
            12 -> {
                val plugin = target as HttpClientPlugin<Any?, Any>
                val scope = p1 as HttpClient
                // The registry lives in the client's attributes under "ApplicationPluginRegistry".
                // It is created only on first use, as a concurrent Attributes from
                // MultiActionSupplier(21), and is shared by every later plugin install.
                val attributes = scope.attributes.computeIfAbsent(AttributeKey<Attributes>("ApplicationPluginRegistry"), MultiActionSupplier(21) as () -> Attributes)
                // The !! throws NullPointerException if no configuration block was registered for
                // this plugin's key.
                val config = scope.pluginConfigurations.get(plugin.key)!!
                // The steps run in order: the config is prepared into an instance, the instance is
                // installed on the client, and only then is it recorded in the registry under the
                // plugin key.
                val instance = plugin.prepare(config as (Any?) -> Unit)
                plugin.install(instance, scope)
                attributes.put(plugin.key, instance)
                return Unit
            }
            13 -> {
                val engine: HttpClientEngine = target as HttpClientEngine
                engine.close()
                return Unit
            }
            // Selectors 14 and 15 both move the chooseTickAdapter selection to the Int position in
            // p1, for the day-off and time-interval fragments respectively.
            14 -> {
                (target as DayOffFragment).chooseTickAdapter.replaceSelection(p1 as Int)
                return Unit
            }
            15 -> {
                (target as TimeIntervalFragment).chooseTickAdapter.replaceSelection(p1 as Int)
                return Unit
            }
            16 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                // The "value" element's descriptor uses the name
                // "kotlinx.serialization.Polymorphic<" plus the base class's simple name plus ">",
                // CONTEXTUAL kind and no type-parameter descriptors. A base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>", and a null simpleName gives
                // "Polymorphic<null>".
                builder.element(
                    "value",
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2.S(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        arrayOf<SerialDescriptor>()
                    )
                )
                // The annotations come from the serializer's private _annotations field, read by
                // reflection.
                builder.annotations = ComposeNodeCalls.getField(serializer, "_annotations") as List<Annotation>
                return Unit
            }
            17 -> {
                val serializer = target as pk.h0_2
                val exception = p1 as androidx.datastore.core.CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // Rather than rethrowing, the corruption is logged and a new SessionData is
                // returned, built from the serializer's a.a(null).
                return SessionData(serializer.a.a(null))
            }
            18 -> {
                val fragment = target as LanguageFragment
                val position = p1 as Int
                // Only a valid position that differs from the stored language's is applied. The same
                // language, or a position out of range, does nothing.
                if (position != common.AppLanguage.fromIndex(fragment.sharedViewModel().settings.getLanguageIndex()).ordinal &&
                    position >= 0 && position < fragment.languageOptions.size
                ) {
                    fragment.languageAdapter.replaceSelection(position)
                    val viewModel = fragment.sharedViewModel()
                    // position is an AppLanguage ordinal, but the saved value is that entry's
                    // index field. The guard above maps the stored value back through
                    // fromIndex(...).ordinal, because the two numberings need not match.
                    val languageCode = common.AppLanguage.entries[position].index
                    val pref = viewModel.settings
                    // apply() writes asynchronously, and the view-model states below are updated
                    // without waiting for it. The language state is SettingsViewModel.calendarViewType, and
                    // the two language flags are its lunar-calendar states, refreshed as its initialisers compute them.
                    pref.sharedPreferences.edit().putInt("KEY_INDEX_LANGUAGE", languageCode).apply()
                    viewModel.calendarViewType.value = languageCode
                    viewModel.showLunarCalendar.value = pref.prefs.getBoolean("KEY_DISPLAY_LUNAR_CALENDAR", true) && dates.DateSelectionUtils.isLunarLanguage(pref.getLanguageIndex())
                    viewModel.lunarCalendarAvailable.value = pref.isJapanHolidayDisplayed() && dates.DateSelectionUtils.isJapanese(pref.getLanguageIndex())
                    val context: Context = fragment.requireContext()
                    // Runs after the preference write, so the locale step sees the new language
                    // index. The language list and the toolbar title are refreshed after it.
                    app.cache.sync.AppUtils.applyLocaleFromPrefs(context, fragment.settings)
                    fragment.populateLanguages()
                    val toolbar: ToolbarCustom = fragment.binding.toolbar
                    val title = fragment.requireContext().getString(R.string.language_setting_title)
                    toolbar.setTextTitleToolbar(title)
                }
                return Unit
            }
            19 -> {
                val fragment = target as NotificationFragment
                val context = fragment.context
                // A detached fragment has no context, so nothing is shown. The message is passed
                // along with MultiActionSupplier(12), which only returns Unit.
                if (context != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2.v0(
                        context,
                        "",
                        fragment.getString(R.string.message_err_pick_notification_option),
                        MultiActionSupplier(12)
                    )
                }
                return Unit
            }
            20 -> {
                val serializer = target as kotlinx.serialization.internal.ObjectSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Unlike selector 16, no elements are added here; only the private _annotations
                // are copied onto the descriptor.
                builder.annotations = ComposeNodeCalls.getField(serializer, "_annotations") as List<Annotation>
                return Unit
            }
            21 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                // For an element named "first" whose descriptor's serialName is "kotlin.Int", this
                // returns "first: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            22 -> {
                val serializer = target as kotlinx.serialization.internal.TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Elements are indexed in call order, so first, second and third get indices 0, 1
                // and 2.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            23 -> {
                (target as com.moloco.sdk.internal.http.a_2).invoke(p1 as sp.f_2)
                return Unit
            }
            24 -> {
                (target as CompletableJob).complete()
                return Unit
            }
            25 -> {
                val job: CompletableJob = target as CompletableJob
                val cause = p1 as Throwable?
                val logger = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
                // A failed engine job cancels the request job with "Engine failed" and the cause,
                // while a normally finished engine job completes it.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + cause)
                    job.cancel("Engine failed", cause)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                return Unit
            }
            26 -> {
                (target as DisposableHandle).dispose()
                return Unit
            }
            27 -> {
                val cause = p1 as Throwable?
                val job = (target as vp.c_2).e as CompletableJob
                // A null cause means normal completion; any throwable completes the job
                // exceptionally with that same throwable.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                return Unit
            }
            28 -> {
                val job: Job = target as Job
                job.cancel(null)
                return Unit
            }
            else -> {
                // Any selector not listed, including negative ones, ends here. The element is
                // stored under the top tag of the encoder's private tagStack, and an empty stack
                // makes last() throw NoSuchElementException.
                val encoder = target as kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
                val element = p1 as JsonElement
                encoder.putElement((ComposeNodeCalls.getField(encoder, "tagStack") as List<*>).last() as String, element)
                return Unit
            }
        }
    }
}

// TypeReference.asString(convertPrimitiveToWrapper) and HttpClient.config.pluginConfigurations are
// private to kotlin-stdlib and Ktor; reached by their JVM names.
private fun kotlin.jvm.internal.TypeReference.typeString(convertPrimitiveToWrapper: Boolean) =
    ComposeNodeCalls.invoke(this, "asString", arrayOf(Boolean::class.java), convertPrimitiveToWrapper) as String
/**
 * Keys are plugin keys and values are the configuration blocks that branch 12 passes to prepare.
 */
private val HttpClient.pluginConfigurations
    get() = ComposeNodeCalls.getField(ComposeNodeCalls.getField(this, "config"), "pluginConfigurations") as Map<*, *>
// TripleSerializer's private element serializers.
private val kotlinx.serialization.internal.TripleSerializer<*, *, *>.aSerializer get() = ComposeNodeCalls.getField(this, "aSerializer") as kotlinx.serialization.KSerializer<*>
private val kotlinx.serialization.internal.TripleSerializer<*, *, *>.bSerializer get() = ComposeNodeCalls.getField(this, "bSerializer") as kotlinx.serialization.KSerializer<*>
private val kotlinx.serialization.internal.TripleSerializer<*, *, *>.cSerializer get() = ComposeNodeCalls.getField(this, "cSerializer") as kotlinx.serialization.KSerializer<*>
