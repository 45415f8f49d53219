/*
 * Handles a WebView ValueCallback result by the kind fixed at construction. Kinds 0 and 2 only
 * cast the target to PrerenderHandler. Kinds 1 and 3 also pass the received Throwable to c3 with a
 * fixed message and cast the handler to z5_2. Any other kind reads a TaggedHolder, records a
 * metrics event and logs the result.
 */
package app.webkit

import ads_mobile_sdk.z5_2
import android.webkit.ValueCallback
import app.cache.sync.TaggedHolder
import app.prerender.PrerenderHandler
import com.google.android.gms.internal.measurement.c3
import com.moloco.sdk.acm.d_2
import com.moloco.sdk.acm.recorder.c_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f_2

/**
 * target must have the type that its kind's branch casts to, or onReceiveValue throws
 * ClassCastException.
 */
class SwitchingValueCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (kind) {
            0 -> {
                // A successful result carries nothing to report.
                target as PrerenderHandler<*>
            }
            1 -> {
                val handler = target as PrerenderHandler<*>
                // A null value passes this cast; any value that is not a Throwable throws
                // ClassCastException.
                val throwable = value as Throwable?
                // The failure is wrapped but not forwarded.
                c3("Prerender operation failed", throwable)
                handler as z5_2
            }
            2 -> {
                // A successful result carries nothing to report.
                target as PrerenderHandler<*>
            }
            3 -> {
                val handler = target as PrerenderHandler<*>
                val throwable = value as Throwable?
                // The failure is wrapped but not forwarded.
                c3("Prerender operation failed", throwable)
                handler as z5_2
            }
            else -> {
                // Reached for every kind outside 0 to 3, including negatives.
                val taggedHolder = target as TaggedHolder<*>
                val result = value as String?
                val recorder = taggedHolder.extra as c_2
                val metricsEvent = d_2("template_bridge_notify_ready_completed")
                // The attached state is recorded as the string true or false.
                metricsEvent.a(
                    "attached",
                    (taggedHolder.target as f_2).isAttachedToWindow.toString()
                )
                recorder.a(metricsEvent)
                MolocoLogger.info(
                    "TemplateBridgeImpl",
                    "notifyReadyEvent call completed, result: $result"
                )
            }
        }
        return
    }
}
