/*
 * Runs one of 30 small actions chosen by the integer kind, as a zero-argument function whose
 * invoke casts payload to whatever type the chosen branch expects. A payload that does not match
 * its kind fails with ClassCastException, or with NullPointerException in the branches that use a
 * non-null cast. The object keeps only the two constructor values, and each call evaluates its
 * branch again with no caching. Branches return different things: a computed value, Unit for
 * side-effect-only actions, or a StateFlow for the flow-combining ones.
 */
package app.task

import ads.overlay.AdRequestHelper
import android.content.Context
import android.os.PowerManager
import android.text.TextUtils
import app.cache.sync.TaggedHolder
import app.client.ReminderScheduler
import app.navigation.FragmentNavigator
import app.network.LoggingConfig
import app.state.ObservableValue
import com.inmobi.media.C0
import com.inmobi.media.Ee
import com.inmobi.media.Ej
import com.inmobi.media.H1
import com.inmobi.media.Id
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment
import com.moloco.sdk.internal.MolocoLogger
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

// Runs one of several small tasks on [payload], chosen by [kind].
class TaskDispatcher(
    val payload: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * The vast argument is ignored, and the response is stored as the payload with kind fixed to
     * 18, so invoke later builds the tracking lists from that response.
     */
    constructor(
        vast: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u_2,
        response: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2?
    ) : this(response, 18)

    /**
     * Needed for the casts to generic types such as Ref.ObjectRef<Job?>, ObservableValue<Boolean>,
     * Set<...> and the (String) -> Unit function type, whose type arguments cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (payload as Callable<*>).call()
            1 -> {
                val binding = payload as ColorItemBinding
                val label = binding.label()
                val editor = binding.editor as ToneEditor
                // Both checks run before the database is touched, so a failing check stops the
                // call before any statement is compiled from the label.
                editor.checkAccess()
                editor.checkState()
                editor.database().writableDatabase.compileStatement(label)
            }
            2 -> {
                val context = (payload as TaggedHolder).target as Context
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            }
            3 -> {
                val loggingConfig = payload as LoggingConfig
                // The property is read through reflection on android.os.SystemProperties; any
                // reflection failure gives null.
                val value: String? = try {
                    val clazz = Class.forName("android.os.SystemProperties")
                    val method = clazz.getMethod("get", String::class.java)
                    val result = method.invoke(null, "debug.moloco.internal_logging") as String
                    try {
                        if (!TextUtils.isEmpty(result)) result else null
                    } catch (e: Exception) {
                        result
                    }
                } catch (e: Exception) {
                    null
                }
                // parseBoolean is true only for "true" in any letter case, so a missing, empty or
                // other value leaves debug logging false.
                loggingConfig.debugLogging = java.lang.Boolean.parseBoolean(value)
                Unit
            }
            4 -> (payload as com.moloco.sdk.internal.g_2).a.A()
            // The elvis applies when b_4 is null or f() returns null, and then a fresh random UUID
            // string is returned instead.
            5 -> (payload as com.moloco.sdk.internal.ilrd.i_2).b_4?.f() ?: UUID.randomUUID().toString()
            6 -> (payload as com.moloco.sdk.internal.ortb.model.e_2).i().i()
            7 -> {
                val model = (payload as AdRequestHelper).secondary as com.moloco.sdk.internal.ortb.model.e_2
                // Returns null when e() gives no markup; otherwise m() is called first and the
                // markup is then wrapped.
                model.e()?.let { markup ->
                    model.m()
                    com.moloco.sdk.internal.publisher.h0_2(markup)
                }
            }
            8 -> {
                val model = payload as com.moloco.sdk.internal.publisher.nativead.model.m_2
                model.a + model.b + model.c + model.d
            }
            9 -> {
                val config = (payload as com.moloco.sdk.internal.services.s_2).a.resources.configuration
                // The screen's smallest width in dp is compared with 600, for example 600 gives
                // true and 411 gives false.
                config.smallestScreenWidthDp >= 600
            }
            10 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h_2.c(
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h_2
            )
            11 -> {
                val action = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2
                // With two flows and a third argument, combine uses that argument as the combining
                // function and emits only after both flows have emitted once; Eagerly starts
                // collecting in the given scope at once, and false is the value until then.
                combine(action.h, action.f.g, com.moloco.sdk.internal.publisher.p0_2(3, null, 3))
                    .stateIn(action.e, SharingStarted.Eagerly, false)
            }
            12 -> {
                val action = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m_2
                combine(action.l_2, action.j.l(), com.moloco.sdk.internal.publisher.p0_2(3, null, 4))
                    .stateIn(action.d, SharingStarted.Eagerly, false)
            }
            13 -> {
                val holder = payload as Ref.ObjectRef<Job?>
                // The job is cancelled and the reference is cleared, so a later call finds null
                // and does nothing.
                holder.element?.cancel(null)
                holder.element = null
                Unit
            }
            14 -> {
                with(payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2) {
                    // All three references are dropped in one call, which returns Unit.
                    c = null
                    d = null
                    e = null
                }
                Unit
            }
            15 -> {
                val action = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                combine(action.g, action.d.g, com.moloco.sdk.internal.publisher.p0_2(3, null, 5))
                    .stateIn(action.b, SharingStarted.Eagerly, false)
            }
            16 -> {
                val events = (payload as ReminderScheduler).target as
                    Set<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.a_2>
                // Groups the events by every tag they carry
                events
                    .flatMap { it.a() }
                    .associateWith { tag ->
                        events.filter { tag in it.a() }
                    }
            }
            17 -> {
                val result = payload as (String) -> Unit
                // The fixed address is handed to the callback, which decides what to do with it.
                result.invoke("https://cdn-f.adsmoloco.com/moloco-cdn/advertising-policy.html")
                Unit
            }
            18 -> {
                val response = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2?
                val urls = mutableListOf<String>()
                val dynamicValues = mutableListOf<String>()
                val icons = mutableListOf<String>()
                val impressions = mutableListOf<List<String>>()
                val events = mutableListOf<List<String>>()
                // With a null response, the result holds five empty lists.
                if (response != null) {
                    for (entries in response.c) {
                        val eventUrls = mutableListOf<String>()
                        val eventTrackers = mutableListOf<String>()
                        // Only entries whose d is null or blank are read; the others add nothing.
                        entries.filter {
                            it.d.isNullOrBlank()
                        }.forEach { entry ->
                            when (val content = entry.e) {
                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l -> {
                                    val inline = content.a
                                    urls += inline.d
                                    inline.e?.let { extension ->
                                        dynamicValues += extension.b
                                        icons += extension.c
                                    }
                                    eventUrls += inline.f
                                }
                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k -> {
                                    eventTrackers += content.a
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        // Both per-group lists are added even when empty, so impressions and
                        // events each get one entry per group of response.c, in the same order.
                        // For example, a second group whose entries all have a non-blank d adds an
                        // empty list at index 1 of both.
                        impressions.add(eventUrls)
                        events.add(eventTrackers)
                    }
                }

                // The first argument takes the urls from every group, the second takes the
                // extension values, and the third and fourth take the per-group lists.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f_2(
                    urls,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(
                        null,
                        dynamicValues,
                        icons
                    ),
                    impressions,
                    events
                )
            }
            19 -> {
                val ad = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                ad.j.c(ad.i)
                // The call on j with i happens before a is called with the fixed a_2.a value.
                ad.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2.a)
                Unit
            }
            20 -> {
                val current = payload as ObservableValue<Boolean>
                current.value
            }
            21 -> {
                val callback = (payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e1_2).adShowListener
                // Nothing happens when no listener is set.
                callback?.c()
                Unit
            }
            22 -> {
                payload as com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2
                try {
                    // A missing or blank http.agent property yields an empty string, as does any
                    // exception, which is logged first.
                    System.getProperty("http.agent")?.takeIf { it.isNotBlank() } ?: ""
                } catch (e: Exception) {
                    MolocoLogger.error(
                        "WebBrowserUserAgentService",
                        e.toString()
                    )
                    ""
                }
            }
            23 -> (payload as TaggedHolder).open(":memory:")
            24 -> {
                val fragment = (payload as MultipleDaysFragment)
                FragmentNavigator.navigate(fragment)
                Unit
            }
            25 -> C0.b(payload as C0)
            26 -> Ee.a(payload as Ee)
            27 -> Ej.m(payload as String)
            28 -> H1.a(payload as H1)
            else -> Id.a(payload as Id)
        }
    }
}
