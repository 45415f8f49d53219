/*
 * Collects static helpers for Android views and widget RemoteViews, window insets, Compose
 * surfaces and a countdown timer, binary container and bitstream reading, purchase-error mapping,
 * JSON config parsing, focus-tree walks and coroutine plumbing, all reached through the companion
 * of an otherwise abstract class. Several helpers build on each other: skipLayoutFields reads its
 * count with readEscapedValue, skipButton takes its default style from skipButtonStyle,
 * countdownTimer sizes itself with packSize, and the short wrappers near the end forward to the
 * extension functions under other names. State lives outside: navigatorName caches in q0_2.b and
 * appContext stores into z9.a_2.c, so appContext must get a non-null context before any null call.
 * The composable helpers must close every group they open on the Composer they are given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import app.ui.internal.ComposeNodeCalls
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.wi_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RemoteViews
import android.widget.Switch
import android.widget.TextView
import b1.g_2
import app.network.x_2
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.internal.play_billing.zzcm
import com.moloco.sdk.DimensionsBuilder as u_2
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.Dimensions as b3_2
import com.moloco.sdk.internal.ortb.model.k
import kotlinx.coroutines.flow.StateFlow as k1_2
import androidx.compose.foundation.layout.union
import androidx.compose.ui.graphics.Shape as d0_2
import app.analytics.d_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import com.revenuecat.purchases.common.BackendErrorCode as j_2
import com.revenuecat.purchases.common.Config as m_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.ProvidedValue as d1_2
import androidx.compose.runtime.Composer as o_2
import m0.v1_2
import org.json.JSONException
import org.json.JSONObject
import com.revenuecat.purchases.common.networking.NullPointerReadingErrorStreamException as e0_2
import qn.h0_2
import qn.i0_2
import qn.j0_2
import qn.n0_2
import androidx.navigation.Navigator.Name as o0_2
import r6.q0_2
import androidx.compose.ui.layout.LayoutCoordinates as z_2
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.DpSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.platform.ViewConfiguration as n1_2
import com.revenuecat.purchases.LogLevel as k0
import com.revenuecat.purchases.PurchasesError as q1_2
import com.revenuecat.purchases.PurchasesErrorCode as r1_2
import com.revenuecat.purchases.common.verification.SignatureVerificationException as f_2
import extensions.setOnDebouncedClick
// Compose library extensions used by Helpers' lowered Material Surface code (aliased: Helpers has its own names).
import androidx.compose.foundation.background as composeBackground
import androidx.compose.foundation.border as composeBorder
import androidx.compose.ui.draw.clip as composeClip
import androidx.compose.ui.draw.shadow as composeShadow
import androidx.compose.ui.graphics.compositeOver as composeCompositeOver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

abstract class Helpers {

    /**
     * Only the IOException declaration is fixed here: Java overrides may throw it and Java callers
     * must handle it as a checked exception.
     */
    @Throws(IOException::class)
    abstract fun writeBytes(offset: Int, length: Int, bytes: ByteArray)

    /**
     * Subclasses define these hooks; the signatures fix that the take calls read from a zzcm and
     * return nullable results, while casValue and casWaiters act on x_2 instead.
     */
    abstract fun takeListeners(future: zzcm): com.google.android.gms.internal.play_billing.r_2?

    abstract fun takeWaiters(future: zzcm): com.google.android.gms.internal.play_billing.w_2?

    abstract fun putNext(
        waiter: com.google.android.gms.internal.play_billing.w_2,
        next: com.google.android.gms.internal.play_billing.w_2?
    )

    abstract fun putThread(waiter: com.google.android.gms.internal.play_billing.w_2, thread: Thread?)

    /**
     * Returns a Boolean so callers can branch on whether the update took effect; how expect and
     * update are compared is left to each implementation.
     */
    abstract fun casListeners(
        future: zzcm,
        expect: com.google.android.gms.internal.play_billing.r_2?,
        update: com.google.android.gms.internal.play_billing.r_2?
    ): Boolean

    abstract fun casValue(future: com.google.android.gms.internal.play_billing.x_2, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(
        future: com.google.android.gms.internal.play_billing.x_2,
        expect: com.google.android.gms.internal.play_billing.w_2?,
        update: com.google.android.gms.internal.play_billing.w_2?
    ): Boolean

    companion object {
        /**
         * All three constants are 0, so passing any of them passes the same value; changing one
         * does not change the others.
         */
        const val NONE: Int = 0
        const val ZERO: Int = 0
        const val DEFAULT: Int = 0

        @JvmStatic
        fun navigatorName(navigatorClass: Class<*>): String {
            // Results are cached per class in q0_2.b, so the reflective annotation lookup runs
            // once per navigator class; only names that passed the check below are stored.
            val cache = q0_2.b
            var name = cache.get(navigatorClass) as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(o0_2::class.java)
                name = annotation?.value
                // A missing annotation and an empty value both fail here; nothing is cached, so
                // the next call for the same class looks again and throws again.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                }
                cache.put(navigatorClass, name)
            }
            return name
        }

        @JvmStatic
        fun View.gone() {
            visibility = View.GONE
        }

        @JvmStatic
        fun View.hideKeyboard() {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up when it was shown with SHOW_FORCED; the
            // window token ties the request to this view's window.
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        @JvmStatic
        fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> {
            // Only ContinuationImpl offers intercepted(); any other Continuation, and an impl
            // whose intercepted() gives null, comes back unchanged.
            val impl = this as? kotlin.coroutines.jvm.internal.ContinuationImpl
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return this
        }

        @JvmStatic
        fun androidx.compose.ui.Modifier.Node.isPlaced(): Boolean {
            // True only when all three hold: the node has a coordinator, the coordinator has a
            // layout node, and that node is both attached and placed.
            val coordinator = coordinator
            if (coordinator != null) {
                val layoutNode = coordinator.layoutNode
                if (layoutNode != null && layoutNode.isAttached && layoutNode.isPlaced) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun View.setDebouncedClickListener(interval: Long, action: (View) -> Unit) {
            // Forwards to extensions.setOnDebouncedClick with the interval unchanged; the
            // companion functions setOnDebouncedClick and setSafeClickListener near the end reach
            // the same extension.
            setOnDebouncedClick(interval, action)
        }

        /**
         * Parses an "RC" container: an 8-byte header followed by 8-byte aligned elements,
         * each with a 24-byte digest, a size and a type. The first element is the config.
         */
        @JvmStatic
        fun parseContainer(bytes: ByteArray): i0_2 {
            val readOnly = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
            // The read-only slice starts at the first byte of the array, so the 8-byte alignment
            // below is measured from the container start; little-endian order applies to the size
            // and type ints.
            val source = readOnly.slice().asReadOnlyBuffer().order(ByteOrder.LITTLE_ENDIAN)
            val headerError = h0_2(source, 0)
            // The header needs 8 bytes: two magic bytes, a version byte, a flags byte and 4 more
            // bytes that are stepped over; fewer bytes throw j0_2 with the text from
            // headerError.invoke().
            if (source.remaining() < 8) {
                throw j0_2(headerError.invoke() as String, 0)
            }
            // Each test reads one byte, so a mismatch on the first leaves the second unread;
            // either way the container is rejected.
            if (source.get() != 82.toByte() || source.get() != 67.toByte()) {
                throw j0_2("Invalid magic bytes. Expected ASCII \"RC\".", 0)
            }
            // Masking with 0xff reads the byte as unsigned 0..255, so a stored 0x81 is version
            // 129, not a negative number.
            val version = source.get().toInt() and 0xff
            if (version != 1) {
                throw j0_2("Unsupported version $version. Expected 1.", 0)
            }
            val flags = source.get().toInt() and 0xff
            // Non-zero flags only warn and parsing goes on with them ignored; the warning is
            // written only when the configured log level compares at or below WARN.
            if (flags != 0) {
                val hexFlags = flags.toString(16)
                val level = k0.WARN
                if (m_2.logLevel.compareTo(level) <= 0) {
                    val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    val message = "RC Container header flags non-zero (0x$hexFlags); ignoring unknown flags."
                    Log.w(tag, message)
                }
            }
            (source as Buffer).position(source.position() + 4)
            val elements = ArrayList<n0_2>()
            // Each pass needs a 32-byte element header: 24 digest bytes, a 4-byte size and a
            // 4-byte word whose low byte is the type and whose upper 24 bits are reserved.
            while (source.hasRemaining()) {
                val elementError = h0_2(source, 1)
                if (source.remaining() < 32) {
                    throw j0_2(elementError.invoke() as String, 0)
                }
                val digest = ByteArray(24)
                source.get(digest)
                // The size is read as an unsigned 32-bit value, so a stored 0xFFFFFFFF becomes
                // 4294967295 and fails the bound check below instead of turning negative.
                val size = source.getInt().toLong() and 0xffffffffL
                val typeAndReserved = source.getInt().toLong()
                // Example: a type word of 0x00000103 gives type 3 and reserved 0x100, which logs a
                // warning but keeps the element.
                val type = (0xffL and typeAndReserved).toInt()
                val reserved = typeAndReserved and 0xffffff00L
                if (reserved != 0L) {
                    val level = k0.WARN
                    if (m_2.logLevel.compareTo(level) <= 0) {
                        val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                        val hexReserved = reserved.toString(16)
                        val message = "RC element reserved bits non-zero (0x$hexReserved); ignoring unknown reserved bits."
                        Log.w(tag, message)
                    }
                }
                // The payload must fit in what remains; this bound also keeps size within Int
                // range, so the toInt() below cannot overflow.
                if (size < 0L || size > source.remaining()) {
                    throw j0_2("Declared element size $size exceeds remaining ${source.remaining()} bytes.", 0)
                }
                // The payload view is a read-only slice of a duplicate limited to end, so it
                // shares bytes with the input without moving source; source is then advanced past
                // the payload on its own.
                val end = source.position() + size.toInt()
                val duplicate = source.duplicate()
                (duplicate as Buffer).limit(end)
                val view = duplicate.slice().asReadOnlyBuffer()
                (source as Buffer).position(end)
                // Elements start on 8-byte boundaries. Example: after the 8-byte header, one
                // 32-byte element header and a 5-byte payload the position is 45; 45 % 8 = 5, so 3
                // padding bytes move it to 48. Padding cut short by the end of input just moves to
                // the limit, which ends the loop.
                val misalignment = source.position() % 8
                if (misalignment != 0) {
                    val padding = 8 - misalignment
                    if (padding > source.remaining()) {
                        (source as Buffer).position(source.limit())
                    } else {
                        (source as Buffer).position(source.position() + padding)
                    }
                }
                elements.add(n0_2(type, view, digest))
            }
            // An input holding only the 8-byte header yields no elements and is rejected here.
            if (elements.isEmpty()) {
                throw j0_2("Missing config element (element 0).", 0)
            }
            // The first element's a() result becomes the config argument of i0_2, passed together
            // with a copy of every element, the first one included.
            return i0_2(elements.first().a(), elements.toList())
        }

        /**
         * Reads a value of [bits1] bits; when all of them are set the value is extended by
         * [bits2] more bits and then by [bits3] more. Returns -1 when the data runs out.
         */
        @JvmStatic
        fun readEscapedValue(bits: x_2, bits1: Int, bits2: Int, bits3: Int): Int {
            // Widths above 31 are rejected because 1 shl 32 wraps to 1 for Int; the addExact calls
            // throw ArithmeticException when max1 + max2 + 2^bits3 would overflow, so the largest
            // possible result fits in an Int.
            require(Math.max(Math.max(bits1, bits2), bits3) <= 31)
            val max1 = (1 shl bits1) - 1
            val max2 = (1 shl bits2) - 1
            Math.addExact(Math.addExact(max1, max2), 1 shl bits3)
            // Trace with widths 5, 8, 16 as skipLayoutFields uses them: a first read of 12 returns
            // 12; a read of 31 adds an 8-bit read, say 10, giving 41; if that read is 255 instead,
            // 286 gets a further 16-bit read added.
            if (bits.b() >= bits1) {
                var value = bits.i(bits1)
                if (value == max1) {
                    // When bits.b() is below the next width, -1 is returned and the value read so
                    // far is dropped.
                    if (bits.b() < bits2) {
                        return -1
                    }
                    val extra = bits.i(bits2)
                    value += extra
                    if (extra == max2) {
                        if (bits.b() < bits3) {
                            return -1
                        }
                        return bits.i(bits3) + value
                    }
                }
                return value
            }
            return -1
        }

        @JvmStatic
        fun sendAllowingBackgroundStart(intent: PendingIntent) {
            // From API 34 the send carries ActivityOptions allowing a background activity start;
            // older releases use the plain send. A canceled PendingIntent makes either send throw
            // PendingIntent.CanceledException to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                val options: ActivityOptions = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                intent.send(options.toBundle())
                return
            }
            intent.send()
        }

        @JvmStatic
        fun RemoteViews.setImageTint(viewId: Int, color: Int) {
            // setColorFilter gets the full ARGB color and the alpha is applied again as image
            // alpha; for 0x80FF0000 the image alpha is 128. Both are called by method name, so the
            // view with viewId must have these setters.
            val alpha = Color.alpha(color)
            setInt(viewId, "setColorFilter", color)
            setInt(viewId, "setImageAlpha", alpha)
        }

        @JvmStatic
        fun applySwitchColors(switchView: Switch) {
            // ColorStateList takes the first spec that matches, so the checked state comes first
            // and the empty spec, which matches any state, comes last; swapping them would paint
            // every state with the second color.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), IntArray(0))
            val colors = IntArray(2)
            colors[0] = resolveThemeColor(R.attr.colorSwitch, switchView.context)
            colors[1] = resolveThemeColor(R.attr.colorThumbSwitch, switchView.context)
            val tint = ColorStateList(states, colors)
            // Thumb and track share one tint list, so both show colorSwitch when checked and
            // colorThumbSwitch otherwise.
            switchView.thumbDrawable.setTintList(tint)
            switchView.trackDrawable.setTintList(tint)
        }

        @JvmStatic
        fun setLockIcons(view: TextView, show: Boolean, tint: Int, size: Int, mask: Int) {
            // Mask bits: 4 drops the start icon, 8 drops the end icon, 0x10 replaces size with the
            // dp24 dimension. With show false both sides are cleared whatever the mask. Example:
            // mask 4 with show true puts the lock only at the end.
            var endIcon: Int? = R.drawable.ic_lock
            val startIcon: Int? = if ((mask and 4) != 0) null else endIcon
            if ((mask and 8) != 0) {
                endIcon = null
            }
            var iconSize = size
            if ((mask and 0x10) != 0) {
                iconSize = view.resources.getDimension(R.dimen.dp24).toInt()
            }
            val startDrawable: Drawable?
            if (show && startIcon != null) {
                val drawable = androidx.core.content.ContextCompat.getDrawable(view.context, startIcon)
                if (drawable != null) {
                    // setCompoundDrawablesRelative uses the bounds already set on each drawable,
                    // so every icon gets an iconSize square before it is attached.
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint)
                }
                startDrawable = drawable
            } else {
                startDrawable = null
            }
            val endDrawable: Drawable?
            if (show && endIcon != null) {
                val drawable = androidx.core.content.ContextCompat.getDrawable(view.context, endIcon)
                if (drawable != null) {
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint)
                }
                endDrawable = drawable
            } else {
                endDrawable = null
            }
            // Relative placement puts the start icon on the right in right-to-left layouts; top
            // and bottom drawables are always cleared.
            view.setCompoundDrawablesRelative(startDrawable, null, endDrawable, null)
        }

        @JvmStatic
        fun applyInsets(group: ViewGroup, value: Int?, mask: Int) {
            // Mask bit 2 discards value and hands null to the listener, which replaces any inset
            // listener set earlier on the group.
            val resolved = if ((mask and 2) != 0) null else value
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(group, d_2(resolved, 9))
        }

        @JvmStatic
        fun setMargins(view: View, leftMargin: Int, rightMargin: Int, bottomMargin: Int, mask: Int) {
            // Mask bits 1, 4 and 8 reset left, right and bottom to 0, and top is set to 0 on every
            // call. Example: mask 5 with margins 16, 24, 8 gives left 0, top 0, right 0, bottom 8.
            var left = leftMargin
            var right = rightMargin
            var bottom = bottomMargin
            if ((mask and 1) != 0) {
                left = 0
            }
            if ((mask and 4) != 0) {
                right = 0
            }
            if ((mask and 8) != 0) {
                bottom = 0
            }
            // Views whose layout params are not MarginLayoutParams are left untouched; assigning
            // layoutParams back at the end makes the view pick up the new margins.
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.leftMargin = left
            }
            if (params != null) {
                params.topMargin = 0
            }
            if (params != null) {
                params.rightMargin = right
            }
            if (params != null) {
                params.bottomMargin = bottom
            }
            if (params != null) {
                view.layoutParams = params
            }
        }

        @JvmStatic
        fun View.applyInsetsPadding(left: Int?, top: Int?, right: Int?, bottom: Int?, consume: Boolean, mask: Int) {
            // Mask bits 2, 4 and 0x10 null out left, top and bottom, and 0x40 forces consume to
            // false; right is passed through unchanged whatever the mask. setPaddingInsets calls
            // this with mask 0.
            val resolvedLeft = if ((mask and 2) != 0) null else left
            val resolvedTop = if ((mask and 4) != 0) null else top
            val resolvedBottom = if ((mask and 0x10) != 0) null else bottom
            val resolvedConsume = if ((mask and 0x40) != 0) false else consume
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, wi_2(resolvedLeft, resolvedTop, right, resolvedConsume, resolvedBottom))
        }

        @JvmStatic
        fun setStyledText(views: RemoteViews, viewId: Int, text: String, style: Int) {
            // The StyleSpan runs from 0 to text.length, so the style covers every character of the
            // text.
            val styled = SpannableString(text)
            styled.setSpan(StyleSpan(style), 0, text.length, 33)
            views.setTextViewText(viewId, styled)
        }

        @JvmStatic
        fun setCurrentDateColors(views: RemoteViews, filterColor: Int, textColor: Int) {
            // The ids are fixed, so the RemoteViews must come from a layout that holds both
            // iv_current_date and tv_day_of_month.
            views.setInt(R.id.iv_current_date, "setColorFilter", filterColor)
            views.setTextColor(R.id.tv_day_of_month, textColor)
        }

        @JvmStatic
        fun View.visible() {
            visibility = View.VISIBLE
        }

        @JvmStatic
        fun View.showKeyboard() {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT marks the request as implicit, so a later hide with HIDE_IMPLICIT_ONLY
            // or HIDE_NOT_ALWAYS can close it again.
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun skipOptionalFields(bits: x_2) {
            // The calls run in a fixed order: t(3), t(8), two h() reads, and only then the
            // optional t(5) and t(6). Both flags are taken before either optional call, so
            // reordering would misread the stream.
            bits.t(3)
            bits.t(8)
            val firstFlag = bits.h()
            val secondFlag = bits.h()
            if (firstFlag) {
                bits.t(5)
            }
            if (secondFlag) {
                bits.t(6)
            }
        }

        @JvmStatic
        fun skipLayoutFields(bits: x_2) {
            // The 2-bit mode picks the layout: mode 0 ends after t(6) with no count read, mode 1
            // calls t with 7 per counted entry, mode 2 walks the entries one by one, and mode 3
            // reads the count and nothing more.
            val mode = bits.i(2)
            var wideBits = 6
            if (mode == 0) {
                bits.t(6)
                return
            }
            var narrowBits = 5
            // The count is the escaped value plus one, so a stored 0 means one entry; a -1 from
            // readEscapedValue gives a count of 0 and the loops below do nothing.
            val count = readEscapedValue(bits, 5, 8, 16) + 1
            if (mode == 1) {
                bits.t(count * 7)
                return
            }
            if (mode == 2) {
                val fineGrained = bits.h()
                // The h() flag picks the scale: set means factor 1 with widths 7 and 8, clear
                // means factor 5 with widths 5 and 6. Example with the flag clear: a 6-bit read of
                // 18 gives an angle of 90.
                val factor = if (fineGrained) 1 else 5
                if (fineGrained) {
                    narrowBits = 7
                }
                if (fineGrained) {
                    wideBits = 8
                }
                var index = 0
                while (index < count) {
                    val angle: Int
                    // An entry whose h() is set calls t(7) and counts as angle 0, so it never
                    // takes the pairing branch.
                    if (bits.h()) {
                        bits.t(7)
                        angle = 0
                    } else {
                        // The && short-circuits: the narrowBits read happens only when the 2-bit
                        // read is 3, and s() only when that scaled read is non-zero.
                        if (bits.i(2) == 3 && bits.i(narrowBits) * factor != 0) {
                            bits.s()
                        }
                        angle = bits.i(wideBits) * factor
                        // Angles other than 0 and 180 take one extra s() call here, and only for
                        // them is the pairing flag below read at all.
                        if (angle != 0 && angle != 180) {
                            bits.s()
                        }
                        bits.s()
                    }
                    // A paired entry covers the next index as well.
                    if (angle != 0 && angle != 180 && bits.h()) {
                        // With pairing the index moves by 2, so count limits entries rather than
                        // loop passes; a pair can step past count and end the loop.
                        index++
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun toPurchasesError(e: Exception): q1_2 {
            // JSON and IO failures both map to NetworkError, security failures to
            // InsufficientPermissionsError and signature failures to SignatureVerificationError;
            // any exception not matched below becomes UnknownError with its own message.
            if (e is JSONException || e is IOException) {
                return q1_2(r1_2.NetworkError, e.localizedMessage)
            }
            if (e is SecurityException) {
                return q1_2(r1_2.InsufficientPermissionsError, e.localizedMessage)
            }
            if (e is f_2) {
                return q1_2(r1_2.SignatureVerificationError, e.localizedMessage)
            }
            if (e is e0_2) {
                // The message prefers the cause's localized message and falls back to the
                // exception's own when there is no cause or the cause has none.
                val localizedMessage = e.cause?.localizedMessage ?: e.localizedMessage
                return q1_2(
                    r1_2.UnknownError,
                    "In some devices, there seems to be an error when trying to parse the error response. Original error message: $localizedMessage"
                )
            }
            return q1_2(r1_2.UnknownError, e.localizedMessage)
        }

        @JvmStatic
        internal fun com.revenuecat.purchases.common.networking.HTTPResult.toBackendPurchasesError(): q1_2 {
            val code: Int? = backendErrorCode
            // A null backendErrorMessage becomes an empty string, so the messages built below
            // never show null for it.
            val message = backendErrorMessage ?: ""
            if (code != null) {
                var backendCode: j_2? = null
                // A linear search over all codes; the first whose value equals code wins. A code
                // matching no entry falls through to the generic error below, as does a null code.
                for (candidate in j_2.values()) {
                    if (candidate.value == code) {
                        backendCode = candidate
                        break
                    }
                }
                if (backendCode != null) {
                    // Used as an expression without else, this when must name every constant of
                    // the enum; several codes share one error, such as the three store cases that
                    // map to StoreProblemError.
                    val errorCode = when (backendCode) {
                        j_2.BackendStoreProblem -> r1_2.StoreProblemError
                        j_2.BackendCannotTransferPurchase -> r1_2.ReceiptAlreadyInUseError
                        j_2.BackendInvalidReceiptToken -> r1_2.InvalidReceiptError
                        j_2.BackendInvalidPlayStoreCredentials,
                        j_2.BackendInvalidAuthToken,
                        j_2.BackendInvalidAPIKey -> r1_2.InvalidCredentialsError
                        j_2.BackendInvalidPaymentModeOrIntroPriceNotProvided,
                        j_2.BackendProductIdForGoogleReceiptNotProvided -> r1_2.PurchaseInvalidError
                        j_2.BackendEmptyAppUserId,
                        j_2.BackendInvalidAppUserId -> r1_2.InvalidAppUserIdError
                        j_2.BackendPlayStoreQuotaExceeded -> r1_2.StoreProblemError
                        j_2.BackendPlayStoreInvalidPackageName,
                        j_2.BackendInvalidPlatform -> r1_2.ConfigurationError
                        j_2.BackendPlayStoreGenericError -> r1_2.StoreProblemError
                        j_2.BackendUserIneligibleForPromoOffer -> r1_2.IneligibleError
                        j_2.BackendInvalidSubscriberAttributes,
                        j_2.BackendInvalidSubscriberAttributesBody -> r1_2.InvalidSubscriberAttributesError
                        j_2.BackendInvalidAppStoreSharedSecret,
                        j_2.BackendInvalidAppleSubscriptionKey,
                        j_2.BackendBadRequest,
                        j_2.BackendInternalServerError -> r1_2.UnexpectedBackendResponseError
                        j_2.BackendRequestAlreadyInProgress,
                        j_2.BackendSubscriberAttributesAreBeingUpdated -> r1_2.OperationAlreadyInProgressError
                        j_2.BackendPaymentNotComplete -> r1_2.PaymentPendingError
                        j_2.BackendCouldNotCreateAlias -> r1_2.ConfigurationError
                        j_2.BackendProductIDsMalformed -> r1_2.UnsupportedError
                        j_2.BackendInvalidWebRedemptionToken -> r1_2.PurchaseInvalidError
                        j_2.BackendPurchaseBelongsToOtherUser -> r1_2.ProductAlreadyPurchasedError
                        j_2.BackendExpiredWebRedemptionToken -> r1_2.PurchaseInvalidError
                    }
                    return q1_2(errorCode, message)
                }
            }
            // Example: if code 1 matched no entry and the message were Bad, the text is Backend
            // Code: 1 - Bad; a null code gives Backend Code: N/A - Bad.
            return q1_2(r1_2.UnknownBackendError, "Backend Code: ${code ?: "N/A"} - $message")
        }

        @JvmStatic
        fun combine(first: androidx.compose.foundation.layout.WindowInsets, insets: androidx.compose.foundation.layout.WindowInsets): androidx.compose.foundation.layout.WindowInsets {
            // union keeps the larger inset on each side, so the result covers both; swapping the
            // arguments gives the same sizes.
            return first.union(insets)
        }

        @JvmStatic
        fun ((Any?, Any?) -> Any?).invokeWithContinuation(receiver: Any?, completion: Continuation<Any?>): Any? {
            // RestrictedContinuationImpl accepts only an empty context, so it is picked for
            // EmptyCoroutineContext and ContinuationImpl otherwise; either wrapper's invokeSuspend
            // returns the result value or rethrows its failure, and the base class then resumes
            // completion.
            val context = completion.context
            val wrapped: Continuation<Any?> = if (context === EmptyCoroutineContext) object : kotlin.coroutines.jvm.internal.RestrictedContinuationImpl(completion) { override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow() } else object : kotlin.coroutines.jvm.internal.ContinuationImpl(completion, context) { override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow() }
            // The function is called directly with the wrapper as its continuation, so whatever it
            // returns, a value or the suspension marker, is passed back unchanged.
            return this.invoke(receiver, wrapped)
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            // x's float bits fill the high 32 bits and y's the low 32. The 0xffffffff mask stops a
            // negative y, whose bits form a negative Int, from sign-extending over x. Example:
            // packOffset(1f, 2f) is 0x3F800000_40000000.
            val high = x.toBits().toLong()
            return (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            // Same layout as packOffset with width high and height low; countdownTimer packs one
            // value as both, and DpSize(size).width reads the high half back.
            val high = width.toBits().toLong()
            return (height.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun surface(
            modifier: androidx.compose.ui.Modifier,
            shape: d0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            content: androidx.compose.runtime.internal.ComposableLambda,
            composer: o_2,
            changed: Int
        ) {
            // contentColor and elevation are vars because the defaults branch below may replace
            // them before they are provided to the content.
            var resolvedContentColor = contentColor
            var resolvedElevation = elevation
            composer.startRestartGroup(1412203386)
            // The changed bitmask holds a few state bits per parameter; where the caller leaves
            // shape, color or content open, composer.changed decides the bits written into dirty,
            // while other slots are filled with fixed bits instead of being checked.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(color)) 256 else 128)
            }
            var dirty2 = (if ((changed and 0x1c00) == 0) dirty or 0x400 else dirty) or 0x36000
            if ((0x380000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changed(content)) 1048576 else 524288)
            }
            val resolvedModifier: androidx.compose.ui.Modifier
            // The body is skipped only when the masked dirty bits match the all-unchanged pattern
            // and the composer allows skipping; the restart scope is still updated below.
            if ((0x2db6db and dirty2) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                composer.startDefaults()
                val groupDirty: Int
                // Bit 1 of changed marks a call from the restart scope; with defaults still valid
                // the given values are kept. Otherwise contentColor becomes
                // contentColorFor(color), the modifier becomes the empty Modifier and elevation 0.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    groupDirty = dirty2 and 0x1c00.inv()
                    resolvedModifier = modifier
                } else {
                    resolvedContentColor = ComposeNodeCalls.contentColorFor(color, composer, 0)
                    groupDirty = dirty2 and 0x1c00.inv()
                    resolvedModifier = androidx.compose.ui.Modifier
                    resolvedElevation = 0f
                }
                composer.endDefaults()
                val provided = arrayOfNulls<d1_2<*>>(2)
                val elevationLocal = androidx.compose.material.LocalAbsoluteElevation
                // Elevation adds to the value already provided above, so content sees the summed
                // absolute elevation. Example: 2 dp from an enclosing surface plus 4 here gives 6
                // dp.
                val absoluteElevation = composer.consume(elevationLocal).value + resolvedElevation
                provided[0] = androidx.compose.material.LocalContentColor.provides(androidx.compose.ui.graphics.Color(resolvedContentColor.toULong()))
                provided[1] = elevationLocal.provides(androidx.compose.ui.unit.Dp(absoluteElevation))
                // The content lambda captures groupDirty, so its own skip checks reuse the bits
                // computed here.
                ComposeNodeCalls.compositionLocalProvider(
                    provided,
                    androidx.compose.runtime.internal.composableLambda(
                        composer,
                        -1822160838, true,
                        j0.c0_2(resolvedModifier, shape, color, absoluteElevation, groupDirty, resolvedElevation, content)
                    ),
                    composer,
                    56
                )
            }
            // A null scope means nothing can restart this group, so no update is registered;
            // otherwise the scope re-runs surface with the resolved values and the original
            // changed bits.
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope(j0.d0_2(resolvedModifier, shape, color, resolvedContentColor, resolvedElevation, content, changed))
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun clickableSurface(
            onClick: () -> Unit,
            modifier: androidx.compose.ui.Modifier,
            enabled: Boolean,
            shape: androidx.compose.ui.graphics.Shape,
            color: Long,
            contentColor: Long,
            border: androidx.compose.foundation.BorderStroke?,
            elevation: Float,
            interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
            content: androidx.compose.runtime.internal.ComposableLambda,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            // Unlike surface, each of the ten parameters is checked with composer.changed when the
            // caller's bits leave it open, and none is replaced by a default.
            composer.startRestartGroup(1560876237)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(color)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentColor)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(elevation)) 8388608 else 4194304)
            }
            if ((0xe000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(interactionSource)) 67108864 else 33554432)
            }
            if ((0x70000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(content)) 536870912 else 268435456)
            }
            // Skips only when all ten parameters test unchanged and the composer is skipping.
            if ((0x5b6db6db and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val provided = arrayOfNulls<androidx.compose.runtime.ProvidedValue<*>>(2)
                val elevationLocal = androidx.compose.material.LocalAbsoluteElevation
                // As in surface, the provided elevation is the ambient absolute elevation plus
                // this one.
                val absoluteElevation = composer.consume(elevationLocal).value + elevation
                provided[0] = androidx.compose.material.LocalContentColor provides androidx.compose.ui.graphics.Color(contentColor.toULong())
                provided[1] = elevationLocal provides androidx.compose.ui.unit.Dp(absoluteElevation)
                ComposeNodeCalls.compositionLocalProvider(
                    provided,
                    androidx.compose.runtime.internal.composableLambda(
                        composer,
                        2031491085,
                        true,
                        app.ui.internal.ColumnContentLambda(
                            modifier, shape, color, absoluteElevation, dirty, border, elevation,
                            interactionSource, enabled, onClick, content
                        )
                    ),
                    composer,
                    56
                )
            }
            val scope = composer.endRestartGroup() ?: return
            // The restart scope gets the original arguments and changed, not the dirty bits.
            scope.updateScope(app.ui.internal.SurfaceLambda(
                onClick, modifier, enabled, shape, color, contentColor, border, elevation,
                interactionSource, content, changed
            ))
        }

        /** Maps [value] in 1..[max] (both unsigned) onto 0..1. */
        @JvmStatic
        fun normalizedFraction(value: Int, max: Int): Float {
            // max is compared unsigned, so 0 and 1 take this branch while a negative Int counts as
            // a value above two billion. Here value 0 gives 0 and any other value gives 1.
            if (Integer.compareUnsigned(max, 1) <= 0) {
                if (value == 0) {
                    return 0.0f
                }
                return 1.0f
            }
            // Example: value 3 with max 5 gives (3 - 1) / (5 - 1) = 0.5; value 1 gives 0 and value
            // max gives 1. A value of 0 here gives a negative result, such as -0.25 for max 5.
            return (value.toUInt().toFloat() - 1.0f) / (max.toUInt().toFloat() - 1.0f)
        }

        @JvmStatic
        fun mapCode(code: Int): Int {
            // Inputs 1 to 4 map to themselves, then the outputs jump: 5 maps to 7, 10 to 14 and 19
            // to 28. Any input outside 1 to 21 throws NullPointerException.
            return when (code) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 7
                6 -> 8
                7 -> 9
                8 -> 10
                9 -> 11
                10 -> 14
                11 -> 15
                12 -> 16
                13 -> 17
                14 -> 18
                15 -> 19
                16 -> 20
                17 -> 21
                18 -> 22
                19 -> 28
                20 -> 29
                21 -> 30
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun appContext(context: Context?): Context {
            // Each non-null call stores the application context, not the passed one, in z9.a_2.c,
            // and later calls, even with null, return it. A null call before any non-null one
            // throws UninitializedPropertyAccessException.
            if (context != null) {
                z9.a_2.c = context.applicationContext
            }
            return z9.a_2.c
                ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
        }

        @JvmStatic
        fun com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2.toProto(): b3_2 {
            // The builder copies its instance before each setter, so a message built earlier is
            // not changed; width is taken from a and height from b.
            val builder: u_2 = b3_2.newBuilder()
            val width = a
            builder.copyOnWrite()
            b3_2.setWidth(builder.instance as b3_2, width)
            val height = b
            builder.copyOnWrite()
            b3_2.setHeight(builder.instance as b3_2, height)
            return builder.build() as b3_2
        }

        @JvmStatic
        fun skipButtonStyle(
            icon: androidx.compose.ui.graphics.painter.Painter?,
            color: Long,
            background: Long,
            composer: androidx.compose.runtime.Composer,
            mask: Int
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z_2 {
            composer.startReplaceableGroup(-571269297)
            // Mask bits choose defaults: 1 loads ic_round_skip_next_24, 2 takes the a_2.c color, 8
            // the a_2.d background; the shape is always a_2.e and the label is always Skip.
            val resolvedIcon = if ((mask and 1) != 0) ComposeNodeCalls.painterResource(R.drawable.ic_round_skip_next_24, composer) else icon
            val resolvedColor =
                if ((mask and 2) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c.packedValue else color
            val shape = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.e
            val resolvedBackground =
                if ((mask and 8) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.d.value.toLong() else background
            val style = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z_2(
                resolvedIcon, "Skip", resolvedColor, shape, resolvedBackground
            )
            composer.endReplaceableGroup()
            return style
        }

        @JvmStatic
        @Throws(JSONException::class, ta.a_2::class)
        fun parseConfig(json: JSONObject): eb.a_2 {
            // The ds array is required and each of its objects must hold an i string; a missing
            // key there throws JSONException.
            val items = json.getJSONArray("ds")
            val entries = ArrayList<Any?>()
            var levelIndex = 0
            var index = 0
            outer@ while (index < items.length()) {
                val item = items.getJSONObject(index)
                val id = item.getString("i")
                val chk = item.optBoolean("chk", true)
                val alna = item.optBoolean("alna", false)
                val soundState = item.optInt("dss", 0)
                // dss defaults to 0 and must equal the da.e0_2.a value of one of the candidates
                // from da.e0_2.b(4); the first match becomes the entry's state, and no match
                // throws ta.a_2 with ENUM_UNKNOWN_SOUND_STATE and the raw number.
                for (state in da.e0_2.b(4)) {
                    if (da.e0_2.a(state) == soundState) {
                        // adcv defaults to 0.01; continue@outer moves to the next item once an
                        // entry is added, so the throw below is reached only when no state
                        // matched.
                        val adcv = item.optDouble("adcv", 0.01)
                        item.optBoolean("afov", false)
                        entries.add(eb.c_2(id, chk, alna, state, adcv))
                        index++
                        continue@outer
                    }
                }
                throw ta.a_2(ea.g_2.ENUM_UNKNOWN_SOUND_STATE, soundState)
            }
            // sn is required; dssms defaults to 300000, dovd and rdy to false.
            val sn = json.getBoolean("sn")
            val dssms = if (json.has("dssms")) json.getLong("dssms") else 300000L
            val dovd = if (json.has("dovd")) json.getBoolean("dovd") else false
            val rdy = if (json.has("rdy")) json.getBoolean("rdy") else false
            var settings = eb.b_2()
            // Without sdms the settings come from the no-argument eb.b_2(); with it, each of
            // adchk, bc and errbc is null when absent.
            if (json.has("sdms")) {
                val sdms = json.getJSONObject("sdms")
                val adchk = if (sdms.has("adchk")) sdms.getString("adchk") else null
                val bc = if (sdms.has("bc")) sdms.getString("bc") else null
                val errbc = if (sdms.has("errbc")) sdms.getString("errbc") else null
                settings = eb.b_2(adchk, bc, errbc)
            }
            val hasLogLevel = json.has("rloglv")
            // Without rloglv the level stays 6. With it, the candidates from da.e0_2.b(6) are
            // scanned in order and the first whose da.e0_2.a value equals the number is kept; none
            // throws ta.a_2 with ENUM_UNKNOWN_REMOTE_LOG_LEVEL.
            var logLevel = 6
            if (hasLogLevel) {
                val level = json.getInt("rloglv")
                val levels = da.e0_2.b(6)
                val length = levels.size
                while (true) {
                    if (levelIndex >= length) {
                        throw ta.a_2(ea.g_2.ENUM_UNKNOWN_REMOTE_LOG_LEVEL, level)
                    }
                    logLevel = levels[levelIndex]
                    if (da.e0_2.a(logLevel) == level) {
                        break
                    }
                    levelIndex++
                }
            }
            return eb.a_2(entries, sn, dssms, dovd, rdy, settings, logLevel)
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun skipButton(
            alignment: androidx.compose.ui.Alignment?,
            padding: androidx.compose.foundation.layout.PaddingValues?,
            background: Long,
            color: Long,
            strokeColor: Long,
            style: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b0_2?,
            timer: k?,
            composer: androidx.compose.runtime.Composer,
            mask: Int
        ): androidx.compose.runtime.internal.ComposableLambda {
            composer.startReplaceableGroup(1043664790)
            // Mask bits pick defaults: 1 TopEnd, 2 uniform a_4 padding, 4 the theme's primary
            // color, 8 and 0x10 fixed a_2 colors, 0x20 the style from skipButtonStyle, and 0x80
            // drops the timer. Example: mask 0x21 keeps the given padding and colors but uses
            // TopEnd and the default style.
            val resolvedAlignment = if ((mask and 1) != 0) androidx.compose.ui.Alignment.TopEnd else alignment
            val resolvedPadding: androidx.compose.foundation.layout.PaddingValues?
            if ((mask and 2) != 0) {
                val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.a_4
                resolvedPadding = androidx.compose.foundation.layout.PaddingValues(inset, inset, inset, inset)
            } else {
                resolvedPadding = padding
            }
            // Bit 4 reads LocalColors, so the background follows the theme in effect at this call
            // site.
            val resolvedBackground = if ((mask and 4) != 0) (composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).primary.value.toLong() else background
            val resolvedColor =
                if ((mask and 8) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c.packedValue else color
            val resolvedStrokeColor =
                if ((mask and 0x10) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.b.value.toLong() else strokeColor
            // Mask 15 sets bits 1, 2 and 8 among others, so the nested call replaces its null icon
            // and zero color and background with its own defaults.
            val resolvedStyle = if ((mask and 0x20) != 0) skipButtonStyle(null, 0L, 0L, composer, 15) else style
            val resolvedTimer = if ((mask and 0x80) != 0) null else timer
            // The resolved values and the SKIP constant go to xi.b_2.d, whose ComposableLambda is
            // returned as is.
            val content = xi.b_2.d(
                resolvedAlignment, resolvedPadding, resolvedBackground, resolvedColor, resolvedStrokeColor, resolvedStyle,
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2.SKIP, resolvedTimer, composer
            )
            composer.endReplaceableGroup()
            return content
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun countdownTimer(
            countDownTimer: k,
            progress: Int,
            total: Int,
            onTimerFinish: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            // The restart group must close on every path; both the skip and the full body reach
            // endRestartGroup below.
            composer.startRestartGroup(-1599911995)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(countDownTimer)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(progress)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(total)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(onTimerFinish)) 2048 else 1024)
            }
            // Skips only when all four parameters are known unchanged and the composer is
            // skipping.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // One value from countDownTimer.d() sizes both sides, so the timer area is square;
                // the box alignment is built from j() and n().
                val sizeValue = countDownTimer.d()
                val size = packSize(sizeValue, sizeValue)
                val alignment = com.moloco.sdk.internal.s_2.e(countDownTimer.j(), countDownTimer.n())
                val foregroundColor = countDownTimer.b()
                val backgroundColor = countDownTimer.h()
                val baseModifier = androidx.compose.ui.Modifier
                val boxModifier = baseModifier.wrapContentSize()
                // From here to endNode the code emits a box layout node: a measure policy with the
                // alignment, density, direction and view configuration from composition locals,
                // then the wrapContentSize modifier's content.
                composer.startReplaceableGroup(733328855)
                val measurePolicy = ComposeNodeCalls.rememberBoxMeasurePolicy(alignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                val layoutDirection = composer.consume(LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
                val viewConfiguration = composer.consume(LocalViewConfiguration) as n1_2
                val nodeFactory = ComposeUiNode.Constructor
                val skippableContent = ComposeNodeCalls.materializerOf(boxModifier)
                composer.startReusableNode()
                // A node is created only while inserting; on recomposition the existing node is
                // reused and each Updater set writes only values that differ from the remembered
                // ones.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                skippableContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                val useDefaultTimer = countDownTimer.p()
                val empty = androidx.compose.runtime.Composer.Empty
                // p() picks the built-in timer; otherwise a non-empty f() text picks the custom
                // timer, and a null or empty text emits only an empty group.
                if (useDefaultTimer) {
                    composer.startReplaceableGroup(2067666933)
                    composer.startReplaceableGroup(-210384916)
                    // The semantics lambda is remembered, so a new one is built only on first
                    // composition or when the tag check reports a change.
                    val tagChanged = composer.changed("rewarded_countdown_timer")
                    var semanticsBlock = composer.rememberedValue()
                    if (tagChanged || semanticsBlock === empty) {
                        semanticsBlock = { receiver: SemanticsPropertyReceiver -> receiver.testTag = "rewarded_countdown_timer" }
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semantics = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    composer.endReplaceableGroup()
                    val timerModifier = baseModifier.semantics(false, semantics)
                    val width = DpSize(size).width.value
                    // This call's changed bits are shifted and masked to line up with the callee's
                    // parameter positions; changing the callee's parameter order requires changing
                    // these shifts.
                    val shifted = dirty shl 18
                    com.moloco.sdk.internal.publisher.m0_2.h(
                        foregroundColor, backgroundColor, timerModifier, 0.0f, width, onTimerFinish, null,
                        progress, total, composer,
                        (0xe000000 and shifted) or ((0x70000 and (dirty shl 6)) or (0x1c00000 and shifted))
                    )
                    composer.endReplaceableGroup()
                } else {
                    val text = countDownTimer.f()
                    if (text != null && text.length > 0) {
                        composer.startReplaceableGroup(2068452876)
                        val customText = countDownTimer.f()
                        composer.startReplaceableGroup(-210357300)
                        val tagChanged = composer.changed("rewarded_countdown_timer_custom")
                        var semanticsBlock = composer.rememberedValue()
                        if (tagChanged || semanticsBlock === empty) {
                            semanticsBlock = { receiver: SemanticsPropertyReceiver -> receiver.testTag = "rewarded_countdown_timer_custom" }
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val semantics = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                        composer.endReplaceableGroup()
                        val timerModifier = baseModifier.semantics(false, semantics)
                        val width = DpSize(size).width.value
                        // The custom variant takes customText as an extra argument, so its shifts
                        // and masks differ from the branch above.
                        val shifted = dirty shl 21
                        android.support.v4.media.session.c_2.k(
                            foregroundColor, backgroundColor, timerModifier, 0.0f, width, onTimerFinish, customText, null,
                            progress, total, composer,
                            (0xe000000 and shifted) or (0x70000 and (dirty shl 6)) or (0x70000000 and shifted)
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(2069220715)
                        composer.endReplaceableGroup()
                    }
                }
                // These ends close, in reverse order, the groups and node opened above; an
                // unmatched start or end would corrupt the composition's slot table.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Passing changed or 1 marks the restarted call so it keeps the values it was
                // given.
                scope.updateScope { restartComposer, _ ->
                    countdownTimer(countDownTimer, progress, total, onTimerFinish, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun androidx.compose.ui.Modifier.surfaceModifier(shape: androidx.compose.ui.graphics.Shape, backgroundColor: Long, border: androidx.compose.foundation.BorderStroke?, elevation: Float): androidx.compose.ui.Modifier {
            val shadowColor = androidx.compose.ui.graphics.DefaultShadowColor
            var modifier = this
            var decoration: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
            // Only a positive elevation adds a shadow, placed ahead of the clip so the clip does
            // not cut it off.
            if (elevation.compareTo(0f) > 0) {
                modifier = modifier.composeShadow(androidx.compose.ui.unit.Dp(elevation), shape, false, shadowColor, shadowColor)
            }
            if (border != null) {
                val width = border.width
                val brush = border.brush
                decoration = decoration.composeBorder(width, brush, shape)
            }
            // The border sits in its own chain between the shadow and the background and clip;
            // with a null border that chain is the empty Modifier.
            return modifier.then(decoration).background(backgroundColor, shape).composeClip(shape)
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun surfaceColorAtElevation(color: Long, elevationOverlay: androidx.compose.material.ElevationOverlay?, elevation: Float, composer: androidx.compose.runtime.Composer, changed: Int): Long {
            var result = color
            composer.startReplaceableGroup(1561611256)
            val colorsLocal = androidx.compose.material.LocalColors
            // The overlay applies only when color equals the theme's surface color, an overlay is
            // given, elevation is positive and the theme is dark; every other case returns color
            // unchanged.
            if (color.toULong() == composer.consume(colorsLocal).surface.value && elevationOverlay != null) {
                val colors = composer.consume(colorsLocal)
                if (elevation.compareTo(0f) > 0 && !colors.isLight) {
                    // alpha = (ln(elevation + 1) * 4.5 + 2) / 100. Example: elevation 1 gives ln 2
                    // ≈ 0.693, so (3.12 + 2) / 100 ≈ 0.051; the content color at that alpha is
                    // composited over color.
                    val alpha = (Math.log((elevation + 1).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f
                    result = androidx.compose.ui.graphics.Color(ComposeNodeCalls.contentColorFor(color, composer, 0).toULong()).copy(alpha = alpha)
                        .composeCompositeOver(androidx.compose.ui.graphics.Color(color.toULong())).value.toLong()
                }
            }
            composer.endReplaceableGroup()
            return result
        }

        /** Returns the children, with every child whose state says so replaced by its own flattened children. */
        @JvmStatic
        fun g_2.flattenedChildren(): androidx.compose.runtime.collection.MutableVector<g_2> {
            // If no child in f passes its g.a() check, f itself is returned, not a copy, so
            // callers that change the result change f.
            val children = f
            val count = children.size
            if (count > 0) {
                val items = children.content
                var i = 0
                do {
                    // On the first passing child the whole vector is rebuilt from index 0: failing
                    // children are added as they are and passing ones are replaced by their own
                    // flattened children, recursively.
                    if ((items[i] as g_2).g.a()) {
                        val result = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<g_2>(16), 0)
                        val size = children.size
                        if (size > 0) {
                            val all = children.content
                            var j = 0
                            do {
                                val child = all[j] as g_2
                                if (!child.g.a()) {
                                    result.add(child)
                                } else {
                                    val nested = child.flattenedChildren()
                                    // Inserting at result.size appends, so the nested children
                                    // keep their order in the place their parent had.
                                    result.addAll(result.size, nested)
                                }
                            } while (++j < size)
                        }
                        return result
                    }
                } while (++i < count)
            }
            return children
        }

        @JvmStatic
        fun io.ktor.util.StringValuesBuilder.appendAll(builder: io.ktor.util.StringValuesBuilder) {
            // Each key's full value list from builder is appended to this builder; values already
            // held under the same key stay, with the new ones after them.
            @Suppress("UNCHECKED_CAST")
            for (entry in builder.entries() as Set<Map.Entry<Any?, Any?>>) {
                @Suppress("UNCHECKED_CAST")
                appendAll(entry.key as String, entry.value as List<String> as Iterable<String>)
            }
        }

        @JvmStatic
        fun setHeight(height: Int, view: View) {
            // The height is written into the existing layout params, and requestLayout makes the
            // view measure again with it.
            view.layoutParams.height = height
            view.requestLayout()
        }

        @JvmStatic
        fun ViewGroup.onApplyInsets(action: (Any?) -> Unit) {
            // requestApplyInsets right after installing the listener asks for a fresh dispatch, so
            // the action gets the current insets without waiting for the next change.
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, d_2(action, 8))
            androidx.core.view.ViewCompat.requestApplyInsets(this)
        }

        @JvmStatic
        fun androidx.compose.ui.Modifier.background(color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier {
            // The Long is taken as Compose's packed color bits, so it must come from Color.value
            // rather than an ARGB Int.
            return this.composeBackground(androidx.compose.ui.graphics.Color(color.toULong()), shape)
        }

        /** Sums the absolute moves between consecutive changes; true when the total x move exceeds the y move. */
        @JvmStatic
        fun isMostlyHorizontal(changes: ArrayList<Any?>): Boolean {
            // Fewer than two changes return true with nothing computed. Example: positions (0,0),
            // (3,1), (5,4) give moves (3,1) and (2,3), a total of (5,4); 4 < 5, so true. Equal
            // totals return false.
            if (changes.size >= 2) {
                val deltas: List<Offset>
                if (changes.size != 0 && changes.size != 1) {
                    val list = ArrayList<Offset>()
                    deltas = list
                    var previous = changes[0]
                    val lastIndex = changes.lastIndex
                    var i = 0
                    while (i < lastIndex) {
                        i++
                        val current = changes[i]
                        // Every element must be a PointerInputChange; any other element throws
                        // ClassCastException here.
                        val change = current as PointerInputChange
                        val previousChange = previous as PointerInputChange
                        val delta = Offset(
                            Math.abs(previousChange.position.x - change.position.x),
                            Math.abs(previousChange.position.y - change.position.y)
                        )
                        list.add(delta)
                        previous = current
                    }
                } else {
                    deltas = emptyList()
                }
                val total: Offset
                // With two or more changes there is at least one move, so the reduce below always
                // has a first element.
                if (deltas.size == 1) {
                    total = deltas.first()
                } else {
                    if (deltas.isEmpty()) {
                        throw UnsupportedOperationException("Empty collection can't be reduced.")
                    }
                    var sum = deltas.first()
                    val lastIndex = deltas.lastIndex
                    if (1 <= lastIndex) {
                        var i = 1
                        while (true) {
                            val next = deltas[i]
                            sum = sum + next
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    total = sum
                }
                val x = total.x
                if (!(total.y < x)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun reset(target: kotlinx.coroutines.channels.SendChannel<*>) {
            // A null cause is a normal close: later sends throw ClosedSendChannelException, and
            // receivers still get the elements sent before it.
            target.close(null)
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun collectStateWithLifecycle(flow: k1_2<Any?>, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.runtime.MutableState<Any?> {
            // The four keys, flow, lifecycle, STARTED and the empty context, decide when the
            // remembered producer and effect are rebuilt; a change to any of them restarts
            // collection.
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            val owner = composer.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
            val initialValue = flow.value
            val lifecycle = owner.lifecycle
            keys[1] = lifecycle
            val shifted = changed shl 3
            val dirty = (shifted and 0xe000) or ((changed and 0xe) or (shifted and 0x1c00))
            val minActiveState = androidx.lifecycle.Lifecycle.State.STARTED
            keys[2] = minActiveState
            val context = EmptyCoroutineContext
            keys[3] = context
            val lifecycleChanged = composer.changedInstance(lifecycle)
            val invalid = ((((dirty and 0x1c00) xor 0xc00) > 2048 && composer.changed(minActiveState)) || (dirty and 0xc00) == 2048) or
                lifecycleChanged or composer.changedInstance(context) or composer.changedInstance(flow)
            var producerBlock = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The producer is rebuilt when a key is reported changed or nothing is remembered yet;
            // it is built from lifecycle, STARTED, the context and flow.
            if (invalid || producerBlock === empty) {
                producerBlock = b0.j_2(lifecycle, minActiveState, context, flow, null, 12)
                composer.updateRememberedValue(producerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val producer = producerBlock as (Any?, Any?) -> Any?
            var stateHolder = composer.rememberedValue()
            // The state is created once with flow.value on first composition and never replaced,
            // so a new flow leaves the old value in place until its collection writes to the
            // state.
            if (stateHolder === empty) {
                stateHolder = androidx.compose.runtime.mutableStateOf(initialValue, androidx.compose.runtime.structuralEqualityPolicy())
                composer.updateRememberedValue(stateHolder)
            }
            val state = stateHolder as androidx.compose.runtime.MutableState<Any?>
            val keysCopy = keys.copyOf(4)
            val producerChanged = composer.changedInstance(producer)
            var effectBlock = composer.rememberedValue()
            // The effect block wraps producer and state and is rebuilt only when producer is a new
            // instance.
            if (producerChanged || effectBlock === empty) {
                effectBlock = v1_2(producer, state, null, 1)
                composer.updateRememberedValue(effectBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = effectBlock as (Any?, Any?) -> Any?
            val effectContext = composer.applyCoroutineContext
            val effectKeys = keysCopy.copyOf(keysCopy.size)
            var keysChanged = false
            // Every key goes to composer.changed with no short-circuit, so each call keeps its
            // slot; a new LaunchedEffectImpl is remembered only on first composition or when some
            // key changed, and replacing it cancels the old one.
            for (key in effectKeys) {
                keysChanged = keysChanged or composer.changed(key)
            }
            val current = composer.rememberedValue()
            if (!keysChanged && current !== empty) {
                return state
            }
            composer.updateRememberedValue(androidx.compose.runtime.LaunchedEffectImpl(effectContext, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit))
            return state
        }

        @JvmStatic
        fun createCoroutine(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
            block: (Any?, Continuation<Any?>) -> Any?
        ): Continuation<*> {
            // A block that is a BaseContinuationImpl builds its coroutine through its own create;
            // any other block goes through createCoroutineUnintercepted. Either result is neither
            // started nor intercepted.
            if (block is kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
                return (block as kotlin.coroutines.jvm.internal.BaseContinuationImpl).create(receiver, completion)
            }
            val context = completion.context
            if (context === EmptyCoroutineContext) {
                return (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)
            }
            return (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)
        }

        @JvmStatic
        fun g_2.activeChild(): g_2? {
            // By the ordinal of g: 0 and 2 return this node, 1 and 4 follow h down the chain, 3
            // and 5 return null, and any other ordinal throws i4_2. A null h ends the search with
            // null.
            val ordinal = g.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return this
                    }
                    if (ordinal == 3) {
                        return null
                    }
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            throw i4_2(0, 0)
                        }
                        return null
                    }
                }
                val child = h
                if (child != null) {
                    return child.activeChild()
                }
                return null
            }
            return this
        }

        @JvmStatic
        fun g_2.focusedParent(): g_2? {
            // Walks upward through d: ordinal 1 returns this node, ordinals 0 and 2 to 5 go on to
            // the parent, any other throws i4_2. A node whose d is null returns null, even when
            // its own ordinal is 1.
            val parent = d
            if (parent != null) {
                val ordinal = g.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        return this
                    }
                    if (ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                        throw i4_2(0, 0)
                    }
                }
                return parent.focusedParent()
            }
            return null
        }

        @JvmStatic
        fun g_2.boundsInRoot(): androidx.compose.ui.geometry.Rect {
            // Without a coordinator in n the bounds are Rect.Zero; otherwise the box is taken in
            // root coordinates with clipBounds false, so clipping by ancestors does not shrink it.
            val coordinator = n
            if (coordinator != null) {
                return (coordinator.findRootCoordinates() as z_2).localBoundingBoxOf(coordinator, false)
            }
            return androidx.compose.ui.geometry.Rect.Zero
        }

        // Names the callers use for members above (and for the app's one debounced click,
        // extensions.setOnDebouncedClick).
        @JvmStatic
        fun <R> setOnDebouncedClick(view: View, interval: Long, action: (View) -> R) =
            view.setOnDebouncedClick(interval, action)

        /**
         * Same call as setOnDebouncedClick above, but with the action fixed to return Unit.
         */
        @JvmStatic
        fun setSafeClickListener(view: View, interval: Long, action: (View) -> Unit) =
            view.setOnDebouncedClick(interval, action)

        /**
         * setGone and hide both call gone(), and setVisible and show both call visible(); only the
         * visibility flag changes.
         */
        @JvmStatic
        fun setGone(view: View) = view.gone()

        @JvmStatic
        fun hide(view: View) = view.gone()

        @JvmStatic
        fun setVisible(view: View) = view.visible()

        @JvmStatic
        fun show(view: View) = view.visible()

        @JvmStatic
        @JvmOverloads
        fun setPaddingInsets(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?, consume: Boolean = false) =
            view.applyInsetsPadding(left, top, right, bottom, consume, 0)

        /**
         * Installs the listener as given and replaces any listener set earlier on the view,
         * including ones from applyInsets or applyInsetsPadding.
         */
        @JvmStatic
        fun setWindowInsetsListener(view: View, listener: androidx.core.view.OnApplyWindowInsetsListener) =
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener)

        /** Calls action with the system-bar Insets each time insets are applied. */
        @JvmStatic
        fun setWindowInsetsListener(view: View, action: (Any?) -> Any?) =
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                action(insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())); insets
            }

        /**
         * Same rules as appContext: a non-null context must come at least once before any null
         * call.
         */
        @JvmStatic
        fun initAppContext(context: Context?): Context = appContext(context)

        /**
         * Delegates to resolveThemeColor with the arguments in the same order, attribute first.
         */
        @JvmStatic
        fun getColorFromAttr(attr: Int, context: Context): Int = resolveThemeColor(attr, context)

        /**
         * Same mapping as toPurchasesError, exception type by exception type.
         */
        @JvmStatic
        fun toErrorResult(e: Exception): q1_2 = toPurchasesError(e)

        /**
         * Same as setImageTint, so both the color filter and the image alpha are set.
         */
        @JvmStatic
        fun setTint(views: RemoteViews, viewId: Int, color: Int) = views.setImageTint(viewId, color)

        @JvmStatic
        fun updateDateColors(views: RemoteViews, filterColor: Int, textColor: Int) =
            setCurrentDateColors(views, filterColor, textColor)

        /**
         * Same API 34 split as sendAllowingBackgroundStart, including the exception on a canceled
         * intent.
         */
        @JvmStatic
        fun sendPendingIntent(intent: PendingIntent) = sendAllowingBackgroundStart(intent)

        /**
         * Same tint list as applySwitchColors, applied to both thumb and track.
         */
        @JvmStatic
        fun tintSwitch(switchView: Switch) = applySwitchColors(switchView)

        // The last argument is setLockIcons' mask (4: no start icon), whatever the callers call it.
        @JvmStatic
        fun setCompoundIcons(tv: TextView, premium: Boolean, color: Int, iconSize: Int, drawablePadding: Int) =
            setLockIcons(tv, premium, color, iconSize, drawablePadding)

        /**
         * Maps a Java TLS protocol name to an app.net.TlsVersion through forJavaName.
         */
        @JvmStatic
        fun tlsVersionOf(javaName: String): app.net.TlsVersion = app.net.TlsVersion.forJavaName(javaName)

        // Hilt's EntryPoints.get: a component host gives its component, anything else is the component.
        @JvmStatic
        fun getEntryPoint(entryPoint: Class<*>, component: Any): Any =
            if (component is app.di.ComponentHost) component.component else component
    }
}
