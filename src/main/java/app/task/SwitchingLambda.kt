/*
 * Bundles many unrelated single-argument callbacks into one function type: caseIndex picks the
 * branch in invoke, and target holds the object that branch works on. Each branch casts target and
 * arg to the types it expects, so a mismatched pair throws ClassCastException when invoked. Many
 * branches return Unit; others return a delegated call's result, a new Timestamp or target itself.
 */
package app.task

import adapter.CallbackKt
import android.content.Context
import android.graphics.Bitmap
import app.calendar.month.MultipleMonthFragment
import app.context.Utils
import backoff.BackoffFunction
import com.inmobi.media.B6
import com.inmobi.media.Ej
import com.inmobi.media.Hg
import com.inmobi.media.Kb
import com.inmobi.media.Of
import com.inmobi.media.S5
import com.inmobi.media.U7
import com.inmobi.media.X
import com.inmobi.media.df_2
import com.inmobi.media.f3_2
import com.inmobi.media.hc_2
import com.inmobi.media.hg_2
import com.inmobi.media.ib_2
import com.inmobi.media.ic_2
import com.inmobi.media.r6_2
import com.inmobi.media.rm_2
import com.inmobi.media.t2_2
import com.inmobi.media.ub_2
import com.inmobi.media.uf_2
import com.moloco.sdk.internal.publisher.h1_2
import connection.DbConnection
import database.SqlDatabase
import deferred.DeferredRunnable
import drawing.DrawContext
import drawing.DrawStyle
import functions.IndexedFunction
import geometry.SizeMath
import graphics.BitmapImage
import jobs.CoroutineDelayKt
import org.json.JSONObject
import requests.PrimaryClient
import requests.SecondaryClient
import retry.RetryConfig
import retry.RetryOnExceptionPolicy
import timing.Timestamp
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * Any caseIndex outside 0 through 28, negative values included, falls to the last branch.
 */
class SwitchingLambda(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The source argument is not stored; only the adapter is kept, as target for branch 11.
     */
    constructor(
        source: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u_2,
        adapter: com.moloco.sdk.common_adapter_internal.a_2
    ) : this(adapter, 11)

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Stores the database on the Logger2 target and returns Unit.
                target as Logger2
                target.db = arg as SqlDatabase
                Unit
            }
            1 -> {
                // Returns whatever openWith returns for the given config.
                target as DatabaseHost
                target.openWith(arg as DatabaseConfig)
            }
            2 -> {
                target as TaskDispatcher
                // The connection is only cast; the result comes from calling the Callable held in
                // the target's payload.
                arg as DbConnection
                val callable = target.payload as Callable<*>
                callable.call()
            }
            3 -> {
                target as com.moloco.sdk.acm.db.f_2
                @Suppress("UNCHECKED_CAST")
                val continuation = arg as Continuation<Any?>
                // Returns the result of Utils.call on the target and the continuation.
                Utils.call(target, continuation)
            }
            4 -> {
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2
                target.b(arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2)
                Unit
            }
            5 -> {
                target as h1_2
                arg as Long
                // The Long argument is only cast; the Timestamp is built from target.k.a().
                Timestamp(target.k.a())
            }
            6 -> {
                target as BitmapImage
                arg as DrawContext

                // Tiles the bitmap over the draw area, with x and y stepping by the bitmap's width
                // and height from 0 while below the area's size. Example: a 100 by 50 bitmap in a
                // 250 by 120 area is drawn at x 0, 100, 200 and y 0, 50, 100, nine times, and the
                // last column and row spill past the edge.
                val bitmap: Bitmap = target.bitmap
                val bitmapWidth = bitmap.width.toFloat()
                val bitmapHeight = bitmap.height.toFloat()

                // Despite their names, startX and startY serve as the loops' upper bounds.
                val startX = SizeMath.width(
                    arg.size()
                )
                val startY = SizeMath.height(
                    arg.size()
                )

                var x = 0F
                while (x < startX) {
                    var y = 0F
                    while (y < startY) {
                        arg.drawImage(
                            target,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.b(x, y),
                            DrawStyle.DEFAULT
                        )
                        y += bitmapHeight
                    }
                    x += bitmapWidth
                }
                Unit
            }
            7 -> {
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2
                arg as String
                // Launches a job in controller.b carrying the ClickThrough value, then passes the
                // string to controller.d if it is set.
                val controller = target.e
                CoroutineDelayKt.launch(
                    controller.b,
                    null,
                    null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2(
                        controller,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2.ClickThrough,
                        null,
                        2
                    ),
                    3
                )
                controller.d?.a(arg)
                Unit
            }
            8 -> {
                target as PrimaryClient
                arg as RetryConfig
                // Configures retries on the given config: maxRetries 10, delays from a
                // BackoffFunction wrapped in IndexedFunction, retry on exceptions, and a request
                // modifier bound to this client.
                val backoff = BackoffFunction(5)
                arg.delayPolicy = IndexedFunction(backoff, 14)
                arg.exceptionPolicy = RetryOnExceptionPolicy(true)
                val retryCondition = com.moloco.sdk.internal.publisher.nativead.ui.k(3)
                arg.maxRetries = 10
                arg.retryPolicy = retryCondition
                arg.requestModifier = IndexedFunction(target, 2)
                Unit
            }
            9 -> {
                target as SecondaryClient
                arg as RetryConfig
                // Same as branch 8 except BackoffFunction receives 6 instead of 5 and the request
                // modifier uses index 3 with a SecondaryClient.
                val backoff = BackoffFunction(6)
                arg.delayPolicy = IndexedFunction(backoff, 14)
                arg.exceptionPolicy = RetryOnExceptionPolicy(true)
                val retryCondition = com.moloco.sdk.internal.publisher.nativead.ui.k(3)
                arg.maxRetries = 10
                arg.retryPolicy = retryCondition
                arg.requestModifier = IndexedFunction(target, 3)
                Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as (Any?) -> Any?
                listener.invoke(arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i_2)
                Unit
            }
            11 -> {
                target as com.moloco.sdk.common_adapter_internal.a_2
                // Nothing is the element type so the list fits any expected element type
                @Suppress("UNCHECKED_CAST")
                val nodes = arg as List<Nothing>
                // Returns the result of the static call on the node list and adapter.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u_2.a(nodes, target)
            }
            12 -> {
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.a_2
                arg as Context
                // The Context is only cast; the target itself is returned, as in branch 14.
                target
            }
            13 -> {
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2
                val isVisible = arg as Boolean
                // true reports tracker.a through b when it is nonzero; false calls target.a()
                // instead.
                if (isVisible) {
                    val tracker = target.E
                    // the stored value is an unsigned int
                    if (Integer.compareUnsigned(tracker.a, 0) > 0) {
                        // Unsigned comparison with 0 passes for every nonzero value; for example,
                        // a stored -1 is widened to 4294967295 rather than -1.
                        tracker.b(tracker.a.toLong() and 0xffffffffL)
                    }
                } else {
                    target.a()
                }
                Unit
            }
            14 -> {
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c_2
                arg as Context
                // Like branch 12, the Context is only cast and target is returned.
                target
            }
            15 -> {
                // The target is viewed through the d_2 type to reach adShowListener; the error is
                // converted by CallbackKt.toApiError and passed to c only when a listener is set.
                val adView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.d_2 =
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e1_2
                val adError = arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                adView.adShowListener?.c(CallbackKt.toApiError(adError))
                Unit
            }
            16 -> {
                target as MultipleMonthFragment
                arg as List<*>
                // Posts a DeferredRunnable to the binding's root, so the list is handled later
                // rather than inside this call.
                target.requireBinding().root.post(DeferredRunnable(2, target, arg))
                Unit
            }
            // Branches 17 through 29 each pass the cast target and argument to a static a method
            // and return its result; in branches 20 and 22 the called class differs from the
            // target's type (U7 with an Hg, df_2 with a uf_2).
            17 -> Ej.a(target as Ej, arg as Boolean)
            18 -> Kb.a(target as Kb, arg as f3_2)
            19 -> S5.a(target as S5, arg as Throwable)
            20 -> U7.a(target as Hg, arg as Ej)
            21 -> com.inmobi.media.a0_2.a(target as com.inmobi.media.a0_2, arg as X)
            22 -> df_2.a(target as uf_2, arg as Short)
            23 -> hc_2.a(target as ic_2, arg as X)
            24 -> hg_2.a(target as hg_2, arg as Throwable)
            25 -> ib_2.a(target as ib_2, arg as B6)
            26 -> r6_2.a(target as r6_2, arg as JSONObject)
            27 -> rm_2.a(target as rm_2, arg as f3_2)
            28 -> t2_2.a(target as t2_2, arg as B6)
            else /*(29)*/ -> ub_2.a(target as ub_2, arg as Of)
        }
    }
}
