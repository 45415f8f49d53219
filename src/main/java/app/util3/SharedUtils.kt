package app.util3

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment as l0_2
import androidx.lifecycle.ViewModelProvider.Factory as h1_2
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.anim.InterpolatorFactory
import app.audio.StreamInfo
import app.billing.ProductEntry
import app.billing.ProductQuery
import app.collect.ImmutableLists
import app.compat.ContextChecks
import app.concurrent.RejectionPropagatingExecutor
import app.concurrent.SameThreadExecutor
import app.concurrent.TaskFuture
import app.crypto.KeyChecks
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.SQLiteStatement as DbStatement
import app.di.ConfigBuilderModule
import app.drawable.DrawableTint
import app.engine.EngineKeys
import app.errors.BillingClientException
import app.extract.FrameSampleNumber
import app.futures.PendingResult
import app.futures.ResultListener
import app.futures.ResultWaiter
import app.graphics.PathNode
import app.http.TimeoutFeature
import app.http.TimeoutSettings
import app.inject.ComponentHolder
import app.io.FilePath
import app.io.FileStore
import kotlinx.serialization.json.JsonDecoder as JsonFormatDecoder
import kotlinx.serialization.json.JsonEncoder as JsonFormatEncoder
import app.keys.ViewModelKeys
import app.media.Checks
import app.media.MediaUtil
import app.metadata.DecodedMetadata
import app.metadata.MetadataBuffer
import app.net.CipherSuiteInfo
import app.net.HandshakeInfo
import app.parser.ParsableBytes
import app.provider.ModuleProvider
import app.provider.ProviderEntryPoint
import app.request.CallBuilder
import app.res.ThemeResources
import app.resources.ColorResources
import app.resources.DrawableResources
import app.schema.ForeignKeyEntry
import androidx.room.util.TableInfo.Index as IndexInfo
import app.shape.OutlineApi29
import app.shape.OutlineApi30
import com.revenuecat.purchases.ProductType as StoreProductType
import app.ui.ClickActionListener
import com.android.billingclient.api.QueryPurchasesParams
import app.util.Helpers
import app.widget.ImageTint
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.internal.ortb.model.n_2
import com.moloco.sdk.internal.ortb.model.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w0_2
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.cert.Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Subclasses fix the type code through the primary constructor; within this class type is read
 * only by hashCode and toString, where code 24 switches both to the class name.
 */
abstract class SharedUtils(
    val type: Int
) {
    /**
     * This constructor fixes type to 17 and rejects any key whose length is not 32 with
     * InvalidKeyException before KeyChecks.validate runs, so validate only ever sees 32-byte
     * arrays; the delegation to this(17) completes before the length check.
     */
    @Throws(InvalidKeyException::class)
    constructor(key: ByteArray) : this(17) {
        if (key.size != 32) {
            throw InvalidKeyException("The key length in bytes must be 32.")
        }
        KeyChecks.validate(key)
    }

    companion object {
        /**
         * A fresh SimpleDateFormat is built on every call with the default locale read at call
         * time, so no formatter instance is shared between threads and a locale change applies
         * from the next call.
         */
        @JvmStatic
        fun formatDatePattern(pattern: String, date: Date): String {
            val locale = Locale.getDefault()
            val simpleDateFormat = SimpleDateFormat(pattern, locale)
            return simpleDateFormat.format(date)
        }

        @JvmStatic
        fun formatTime(date: Date, context: Context, is24H: Boolean?): String {
            // The nullable Boolean picks one of three string resources: null selects
            // format_time_24h, true selects format_time_24h_default and false selects
            // format_time_12h_default. The chosen string becomes a SimpleDateFormat pattern, so it
            // must hold valid pattern letters.
            val dateFormat =
                context.getString(
                    when (is24H) {
                        null -> {
                            R.string.format_time_24h
                        }

                        true -> {
                            R.string.format_time_24h_default
                        }

                        false -> {
                            R.string.format_time_12h_default
                        }
                    }
                )
            return formatDatePattern(dateFormat, date)
        }

        /**
         * Turns a live SSL session into a HandshakeInfo and rejects sessions that cannot describe
         * a usable connection: a null cipher suite or protocol raises IllegalStateException, while
         * the two null cipher names and the protocol NONE raise IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(sslSocketSession: SSLSession): HandshakeInfo {
            val cipherSuiteString =
                sslSocketSession.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteString in setOf(
                    "TLS_NULL_WITH_NULL_NULL",
                    "SSL_NULL_WITH_NULL_NULL"
                )
            ) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = CipherSuiteInfo.forJavaName(cipherSuiteString)
            val tlsVersionString =
                sslSocketSession.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) throw IOException("tlsVersion == NONE")
            val tlsVersion = Helpers.tlsVersionOf(tlsVersionString)
            // An unverified peer makes getPeerCertificates throw SSLPeerUnverifiedException. That
            // case and a null array both become an empty list, so neither certificate list passed
            // on is ever null.
            val peerCertificates: List<Certificate> =
                try {
                    val certificates = sslSocketSession.peerCertificates
                    if (certificates != null) {
                        ImmutableLists.immutableListOf(*certificates)
                    } else {
                        emptyList()
                    }
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList()
                }
            val localCertificateArray = sslSocketSession.localCertificates
            val localCertificates: List<Certificate> =
                if (localCertificateArray != null) {
                    ImmutableLists.immutableListOf(*localCertificateArray)
                } else {
                    emptyList()
                }
            // The lambda returns the list computed above, so the peer certificates are read from
            // the session once, here, not whenever the lambda is later invoked.
            return HandshakeInfo(
                tlsVersion,
                cipherSuite,
                localCertificates
            ) { peerCertificates }
        }

        /**
         * A ColorDrawable gives a single-color list. ColorStateListDrawable exists only from API
         * 29 (Q), hence the version check ahead of the type test. Any other drawable, and null,
         * gives null.
         */
        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            return when {
                drawable is ColorDrawable -> {
                    ColorStateList.valueOf(drawable.color)
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        drawable is ColorStateListDrawable -> {
                    drawable.colorStateList
                }

                else -> {
                    null
                }
            }
        }

        /**
         * The entry point is cast to ConfigBuilderModule and the holder's keys and builder to
         * ViewModelKeys and ComponentHolder; any other runtime type fails with ClassCastException.
         * A new feature-flag holder is created on every call.
         */
        @JvmStatic
        fun createProvider(fragment: l0_2, lifecycle: h1_2): ModuleProvider {
            val entryPoint =
                Helpers.getEntryPoint(ProviderEntryPoint::class.java, fragment) as ConfigBuilderModule
            val holder = entryPoint.flagsModule.createFeatureFlags()
            return ModuleProvider(
                holder.keys as ViewModelKeys,
                Objects.requireNonNull(lifecycle),
                holder.builder as ComponentHolder
            )
        }

        /**
         * Parses entry i of the already split control-point strings. Kotlin's toFloat trims
         * surrounding whitespace, so " 0.7" from "cubic-bezier(0.05, 0.7, 0.1, 1)" parses as 0.7.
         * Non-numeric text throws NumberFormatException, and values outside 0..1 inclusive throw
         * IllegalArgumentException: 1.0 passes, 1.01 fails.
         */
        @JvmStatic
        fun parseControlPoint(i: Int, ss: Array<String>): Float {
            val number = ss[i].toFloat()
            if (number < 0F || number > 1F) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $number"
                )
            }
            return number
        }

        /**
         * Half-open check: min is included and max excluded. With min 0 and max 10, the value 9.99
         * passes but 10.0 does not; the Int bounds widen to Double for the comparison.
         */
        @JvmStatic
        fun isInRange(min: Int, max: Int, value: Double): Boolean {
            return value >= min && value < max
        }

        /**
         * True when s begins with the name plus an opening parenthesis and ends with a closing
         * one; "path(M0,0 L1,1)" matches for "path". Only the two ends are checked, not what lies
         * between them.
         */
        @JvmStatic
        fun isFunctionCall(s: String, functionName: String): Boolean {
            return s.startsWith("$functionName(") && s.endsWith(")")
        }

        @JvmStatic
        fun isEnabledFor(context: Context): Boolean {
            return ContextChecks.isEnabled(context)
        }

        /**
         * The four values from d_2.V are obtained once, before stepping, and reused for every row.
         * The id and seq longs are narrowed to Int. The final sorted() applies ForeignKeyEntry's
         * natural ordering, so the result does not follow the order in which the statement yields
         * rows.
         */
        @JvmStatic
        fun readRows(c: DbStatement): List<ForeignKeyEntry> {
            val indexIdIndex =
                d_2.V(c, "id")

            val indexSeqIndex =
                d_2.V(c, "seq")

            val indexFromIndex =
                d_2.V(c, "from")

            val indexToIndex =
                d_2.V(c, "to")

            val ks = buildList {
                while (c.step()) {
                    add(
                        ForeignKeyEntry(
                            c.getLong(indexIdIndex).toInt(),
                            c.getLong(indexSeqIndex).toInt(),
                            c.getText(indexFromIndex),
                            c.getText(indexToIndex)
                        )
                    )
                }
            }
            return ks.sorted()
        }

        /** Block size in samples for the given block size key of a frame header, or -1 if the key is invalid. */
        @JvmStatic
        fun getFrameSizeForCode(frameSizeCode: Int, data: ParsableBytes): Int {
            // Codes 2 to 5 double from 576 (3 gives 1152, 5 gives 4608), and codes 8 to 15 double
            // from 256 (8 gives 256, 15 gives 32768). Codes 6 and 7 instead read an extra 8-bit or
            // 16-bit value from data and add one. They span 1..256 and 1..65536 and advance the
            // read position. Code 0 yields -1 without reading.
            return when (frameSizeCode) {
                1 -> {
                    192
                }

                2, 3, 4, 5 -> {
                    576 shl (frameSizeCode - 2)
                }

                6 -> {
                    data.readUnsignedByte() + 1
                }

                7 -> {
                    data.readUnsignedShort() + 1
                }

                8, 9, 10, 11, 12, 13, 14, 15 -> {
                    256 shl (frameSizeCode - 8)
                }

                else -> {
                    -1
                }
            }
        }

        /* read the columns of the given index, or null if the pragma result lacks an expected column. */
        @JvmStatic
        fun readIndexInfo(
            a: DbConnection,
            /* Index name */
            s: String,
            isUnique: Boolean
        ): IndexInfo? {
            a.prepare("PRAGMA index_xinfo(`$s`)").use { c ->
                val indexSeqcnoIndex =
                    d_2.V(
                        c,
                        "seqno"
                    )

                val indexCidIndex =
                    d_2.V(
                        c,
                        "cid"
                    )
                val indexNameIndex =
                    d_2.V(
                        c,
                        "name"
                    )

                val indexDescIndex =
                    d_2.V(
                        c,
                        "desc"
                    )

                // A -1 from any of the four d_2.V calls returns null before a single row is
                // stepped.
                if (indexSeqcnoIndex == -1 || indexCidIndex == -1 || indexNameIndex == -1 || indexDescIndex == -1
                ) {
                    return null
                }
                // Both maps are keyed by seqno, so the two lists stay aligned position by
                // position. A repeated seqno would overwrite the earlier entry in both maps.
                val columnNames = LinkedHashMap<Int, String>()
                val columnOrders = LinkedHashMap<Int, String>()
                // index_xinfo also reports auxiliary columns. Rows with a negative cid, such as
                // the rowid entry with cid -1, are skipped, so only table columns are kept.
                while (c.step()) {
                    // index column-names and descriptions
                    val cid = c.getLong(indexCidIndex).toInt()
                    if (cid < 0) {
                        continue
                    }
                    val seqno = c.getLong(indexSeqcnoIndex).toInt()
                    val columnName = c.getText(indexNameIndex)
                    val columnOrder =
                        if (c.getLong(indexDescIndex) > 0L) "DESC" else "ASC"
                    columnNames[seqno] = columnName
                    columnOrders[seqno] = columnOrder
                }

                // Sorting by seqno restores key order whatever the row order was. Example: an
                // index on (b DESC, a) yields seqno 0 for b with desc 1, seqno 1 for a with desc
                // 0, and a rowid row with cid -1. That gives names [b, a] and orders [DESC, ASC].
                val valuesN =
                    columnNames.entries.sortedBy { it.key }.map { it.value }.toList()
                val valuesO =
                    columnOrders.entries.sortedBy { it.key }.map { it.value }.toList()
                return IndexInfo(s, isUnique, valuesN, valuesO)
            }
        }

        /**
         * SameThreadExecutor.INSTANCE comes back unchanged. Every other executor is wrapped,
         * together with the possibly null future, in a new RejectionPropagatingExecutor on each
         * call.
         */
        @JvmStatic
        fun wrapWithDispatcher(executor: Executor, future: TaskFuture?): Executor {
            return when (executor) {
                SameThreadExecutor.INSTANCE -> {
                    executor
                }

                else -> {
                    RejectionPropagatingExecutor(
                        executor,
                        future
                    )
                }
            }
        }

        /**
         * Only a plain decimal integer attribute is accepted. An unresolved attribute returns
         * fallbackInt, as does one of any other type, such as a hex integer (TYPE_INT_HEX) or a
         * dimension.
         */
        @JvmStatic
        fun resolveIntAttr(context: Context, attrResId: Int, fallbackInt: Int): Int {
            val tv = ThemeResources.resolve(attrResId, context)
            return if (tv != null && tv.type == TypedValue.TYPE_INT_DEC) {
                tv.data
            } else {
                fallbackInt
            }
        }

        @JvmStatic
        fun resolveInterpolator(
            context: Context,
            attrResId: Int,
            fallback: TimeInterpolator
        ): TimeInterpolator {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attrResId, value, true)) {
                return fallback
            }
            if (value.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }
            val stringValue = value.string.toString()
            if (isFunctionCall(stringValue, "cubic-bezier") ||
                isFunctionCall(stringValue, "path")
            ) {
                return if (isFunctionCall(stringValue, "cubic-bezier")) {
                    // The substring drops the function name and both parentheses. Splitting on
                    // commas and dropping trailing empty pieces turns "cubic-bezier(0.05, 0.7,
                    // 0.1, 1)" into four strings, the last three with a leading space that
                    // parseControlPoint tolerates. Any count other than four fails the require
                    // with IllegalArgumentException.
                    val arr =
                        stringValue.substring("cubic-bezier".length + 1, stringValue.length - 1)
                            .split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    require(arr.size == 4) {
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${arr.size}"
                    }
                    InterpolatorFactory.cubicBezier(
                        parseControlPoint(0, arr),
                        parseControlPoint(1, arr),
                        parseControlPoint(2, arr),
                        parseControlPoint(3, arr)
                    )
                } else if (isFunctionCall(stringValue, "path")) {
                    // The text between "path(" and the closing parenthesis is parsed into nodes
                    // and replayed onto a new Path. A RuntimeException while applying the nodes is
                    // rethrown with the path data in its message and the original as cause. Errors
                    // from parsePathNodes itself happen outside the try and propagate unwrapped.
                    val pathData = stringValue.substring("path".length + 1, stringValue.length - 1)
                    val path = Path()
                    val pathNodes = ThemeResources.parsePathNodes(
                        pathData
                    )
                    try {
                        PathNode.applyToPath(pathNodes, path)
                    } catch (e: RuntimeException) {
                        throw RuntimeException("Error in parsing $pathData", e)
                    }
                    InterpolatorFactory.fromPath(path)
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $stringValue")
                }
            } else {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
        }

        /**
         * API 30 and above accept any path. On API 29 the convex-path setter is tried, and a
         * rejected non-convex path leaves the outline as it was. Below 29 the path is tested with
         * isConvex first, so a non-convex path is ignored without an exception.
         */
        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            val apiVersion = Build.VERSION.SDK_INT
            if (apiVersion >= 30) {
                OutlineApi30.setPath(outline, path)
                return
            }
            if (apiVersion >= 29) {
                try {
                    OutlineApi29.setConvexPath(outline, path)
                } catch (e: IllegalArgumentException) {
                    // a non-convex path is rejected on this API level; the outline stays unchanged
                }
                return
            }
            if (path.isConvex) {
                OutlineApi29.setConvexPath(outline, path)
            }
        }

        /**
         * Writes surrounding text and selection into EditorInfo extras under the EditorInfoCompat
         * keys. The Bundle is created only when absent, so earlier extras are kept. The text is
         * copied into a SpannableStringBuilder. A null text stores null under the text key, while
         * both selection values are still written.
         */
        @JvmStatic
        fun setSurroundingText(
            info: EditorInfo,
            text: CharSequence?,
            selStart: Int,
            selEnd: Int
        ) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            info.extras!!.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                if (text != null) SpannableStringBuilder(text) else null
            )
            info.extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
            info.extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int) {
            DrawableTint.setTint(drawable, color)
        }

        /**
         * Places the IEEE bits of f in the high 32 bits and those of g in the low 32. The mask is
         * needed because Int.toLong sign-extends: for g = -1.0f the bits 0xBF800000 form a
         * negative Int, which would become 0xFFFFFFFFBF800000 and overwrite f's half. With f =
         * 1.0f the result is 0x3F800000BF800000.
         */
        @JvmStatic
        fun packTwoFloats(f: Float, g: Float): Long {
            val ri = f.toBits().toLong()
            val hi = ri shl 32
            val lo = g.toBits().toLong() and 0xffffffff
            return hi or lo
        }

        @JvmStatic
        fun createIconButton(
            context: Context,
            iconResId: Int,
            contentColor: Int,
            buttonSizePx: Int,
            iconSizePx: Int,
            contentDesc: String?,
            containerColor: Int?,
            onClick: () -> Unit,
        ): ImageView {
            // Half the size difference centers the icon: a 48 px button with a 24 px icon gives 12
            // px on each side. An icon larger than the button gives a negative value, which is
            // clamped to 0.
            val padding = ((buttonSizePx - iconSizePx) / 2).takeIf { it >= 0 } ?: 0
            return ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(buttonSizePx, buttonSizePx)

                // With a container color, the background is a ripple over an oval filled with that
                // color, and the opaque white oval mask confines the ripple to the circle. Without
                // one, the drawable resource is used instead.
                background = if (containerColor != null) {
                    val shape = GradientDrawable().apply {
                        this.shape = GradientDrawable.OVAL
                        setColor(containerColor)
                    }
                    val mask = GradientDrawable().apply {
                        this.shape = GradientDrawable.OVAL
                        setColor(android.graphics.Color.WHITE)
                    }

                    val typedValue = TypedValue()
                    val success = context.theme.resolveAttribute(
                        android.R.attr.colorControlHighlight,
                        typedValue,
                        true
                    )

                    // The theme's colorControlHighlight is used only if it resolves to a non-zero
                    // value; otherwise the fallback color resource supplies the ripple color.
                    val resolvedRippleColorInt = if (success && typedValue.data != 0) {
                        typedValue.data
                    } else {
                        ColorResources.getColor(context, R.color.moloco_icon_button_ripple_fallback)
                    }
                    val rippleColorStateList =
                        ColorStateList.valueOf(resolvedRippleColorInt)
                    RippleDrawable(rippleColorStateList, shape, mask)
                } else {
                    DrawableResources.getDrawable(
                        context,
                        R.drawable.moloco_icon_button_background
                    )
                }
                setPadding(padding, padding, padding, padding)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(iconResId)
                // The tint list is built from a single color, so the icon keeps contentColor in
                // every state, pressed and disabled included.
                ImageTint.setImageTintList(this, ColorStateList.valueOf(contentColor))
                isEnabled = true
                isFocusable = true
                contentDescription = contentDesc
                setOnClickListener(ClickActionListener(onClick))
            }
        }

        /**
         * Copies n into an r0_2 field by field. Each optional nested part becomes null when its
         * getter returns null, and toSeatList converts the q_2 values found in two of those parts.
         * n.a() is called twice, once for each field taken from it.
         */
        @JvmStatic
        fun toAdObject(n: n_2): r0_2 {
            return r0_2(
                n.a()?.e(),
                n.g(),
                n.e(),
                n.o(),
                n.q(),
                n.a()?.c(),
                n.k()?.let {
                    u0_2(
                        it.t(),
                        it.n(),
                        it.l(),
                        it.p(),
                        it.j()?.let { q -> toSeatList(q) },
                        it.r(),
                        it.h()
                    )
                },
                n.i()?.let { s0_2(it.h(), it.d(), it.f()?.let { q -> toSeatList(q) }) },
                n.m()?.let {
                    // Absent values in this part fall back to the two string literals and the
                    // numbers 12 and 9; present numbers are narrowed with toInt.
                    w0_2(
                        it.l(),
                        it.j() ?: "#FFFFFF00",
                        it.f() ?: "#FF888888",
                        it.n()?.toInt() ?: 12,
                        it.h()?.toInt() ?: 9
                    )
                }
            )
        }

        /**
         * A null list from f() becomes an empty list, so t0_2 receives a non-null list of the b()
         * values.
         */
        @JvmStatic
        fun toSeatList(q: q_2): t0_2 {
            return t0_2(
                q.d(),
                q.f()?.map { it.b() } ?: emptyList()
            )
        }

        /**
         * Below API 30, the deprecated systemUiVisibility flags hide the navigation and status
         * bars with sticky immersive behavior. From API 30, the window stops fitting system
         * windows so content draws behind the bars. Then the status, navigation and caption bars
         * are hidden with BEHAVIOR_DEFAULT.
         */
        @JvmStatic
        fun hideSystemBars(activity: Activity) {
            val decorView = activity.window.decorView
            val apiVersion = Build.VERSION.SDK_INT
            if (apiVersion < Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
                WindowInsetsControllerCompat(
                    activity.window,
                    activity.window.decorView
                ).apply {
                    hide(
                        WindowInsetsCompat.Type.statusBars() or
                                WindowInsetsCompat.Type.navigationBars() or
                                WindowInsetsCompat.Type.captionBar()
                    )
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
                }
            }
        }

        /**
         * Modifier order matters here. size sets the bounds, and clip comes before background so
         * the fill follows shape. clickable comes last, so its touch area covers the whole sized
         * box. The interaction source is remembered across recompositions, iconSize defaults to
         * the full button size, and onClickLabel reuses contentDescription.
         */
        @Composable
        @JvmStatic
        fun PainterIconButton(
            painter: Painter,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            contentDescription: String?,
            iconTint: Color,
            buttonSize: DpSize = a_2.c,
            iconSize: DpSize = buttonSize,
            shape: Shape = a_2.e,
            backgroundColor: Color = a_2.d,
        ) {
            Box(
                modifier = modifier
                    .size(buttonSize)
                    .clip(shape)
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false),
                        enabled = enabled,
                        onClickLabel = contentDescription,
                        role = Role.Button,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSize),
                    tint = iconTint
                )
            }
        }

        /**
         * Creates a new TimeoutSettings, passes purchaseTime through checkValue, then stores it as
         * requestTimeoutMillis. The settings go into the map under EngineKeys.CAPABILITIES, which
         * computeIfAbsent creates on first use. A second call replaces the earlier entry for
         * TimeoutFeature.KEY.
         */
        @JvmStatic
        fun putPurchaseRecord(c: CallBuilder, purchaseTime: Long) {
            val purchaseRecordDetailEntity = TimeoutSettings()
            val value: Long? = purchaseTime
            TimeoutSettings.checkValue(value)
            purchaseRecordDetailEntity.requestTimeoutMillis = value
            @Suppress("UNCHECKED_CAST")
            (c.attributes.computeIfAbsent(EngineKeys.CAPABILITIES) { mutableMapOf<Any, Any>() } as MutableMap<Any, Any>).put(
                TimeoutFeature.KEY,
                purchaseRecordDetailEntity
            )
        }

        /**
         * The when has no else branch, so a new StoreProductType constant stops this from
         * compiling until it is mapped.
         */
        @JvmStatic
        fun toProductTypeString(productTypeExternal: StoreProductType): String =
            when (productTypeExternal) {
                StoreProductType.SUBS -> "AUTO_RENEWABLE_SUBSCRIPTION"
                StoreProductType.INAPP -> "NON_SUBSCRIPTION"
                StoreProductType.UNKNOWN -> "UNKNOWN"
            }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            // check throws IllegalStateException naming the actual encoder class when it is not a
            // JsonEncoder; on success nothing is returned.
            check(encoder is JsonFormatEncoder) {
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${
                            encoder::class
                        }"
            }
        }

        /**
         * Unlike requireJsonEncoder, this returns the decoder already cast and throws the same
         * kind of IllegalStateException otherwise.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonFormatDecoder =
            decoder as? JsonFormatDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${
                            decoder::class
                        }"
            )

        @JvmStatic
        fun buildQueryProductParams(
            productType: String,
            productIds: Set<String>
        ): ProductQuery {
            // Each id becomes its own built ProductEntry carrying the same productType. An empty
            // set yields an empty list, not null. Failures while building entries happen before
            // the try and are not converted below.
            val productList = productIds.map { id ->
                ProductEntry().apply {
                    productId = id
                    this.productType = productType
                }.build()
            }
            // Only ExceptionInInitializerError is caught. It is logged and rethrown as
            // BillingClientException carrying the error's cause. Other exceptions, including the
            // IllegalArgumentException below, pass through unchanged.
            return try {
                val builder = ProductQuery().apply { setProductList(productList) }
                if (builder.productList == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                ProductQuery(builder)
            } catch (e: ExceptionInInitializerError) {
                val errorMessage =
                    "Error while building QueryProductDetailsParams in Billing client" +
                            ": " + e.message + ". Caused by: " + e.cause?.message
                Log.e("[Purchases] - ERROR", errorMessage, e)

                throw BillingClientException(
                    "Error while building QueryProductDetailsParams in Billing client",
                    e.cause
                )
            }
        }

        @JvmStatic
        fun createProductParams(productType: String): QueryPurchasesParams? {
            // Only the Play Billing product type strings inapp and subs produce params. Any other
            // value, including different casing, returns null.
            val output = when (productType) {
                "inapp", "subs" -> {
                    QueryPurchasesParams.newBuilder().setProductType(productType).build()
                }

                else -> {
                    null
                }
            }
            return output
        }

        /** Checks a FLAC frame header at the current position and stores its first sample number. */
        @JvmStatic
        fun checkFrameHeader(
            data: ParsableBytes,
            streamInfo: StreamInfo,
            frameStartMarker: Int,
            sampleNumber: FrameSampleNumber
        ): Boolean {
            // Reads 32 header bits. The top 16 must equal frameStartMarker, and their lowest bit
            // marks a variable block size. Below them sit four bits each for block size, sample
            // rate and channels, three for bits per sample, and one reserved bit that must be 0.
            // The read position is not restored, whether the check passes or fails.
            var position = data.position
            val header = data.readUnsignedInt()
            val marker = header ushr 16
            if (marker == frameStartMarker.toLong()) {
                val isBlockSizeVariable = (marker and 1L) == 1L
                val blockSizeKey = (header shr 12 and 0xfL).toInt()
                val sampleRateKey = (header shr 8 and 0xfL).toInt()
                val channelKey = (header shr 4 and 0xfL).toInt()
                val bitsPerSampleKey = (header shr 1 and 7L).toInt()
                val reservedBit = (header and 1L) == 1L
                // Channel keys 0 to 7 mean key+1 channels, so a stereo stream matches key 1. Keys
                // 8 to 10 match only two-channel streams, and keys 11 to 15 never match.
                val channelsMatch =
                    if (channelKey <= 7) channelKey == streamInfo.channels - 1
                    else channelKey <= 10 && streamInfo.channels == 2
                if (channelsMatch &&
                    (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) &&
                    !reservedBit
                ) {
                    // The coded frame or sample number follows the header; a malformed encoding
                    // rejects the frame.
                    val codedNumber = try {
                        data.readUtf8EncodedLong()
                    } catch (e: NumberFormatException) {
                        return false
                    }
                    // With a fixed block size the coded value counts frames, so it is scaled by
                    // maxBlockSize: frame 3 at 4096 samples per block starts at sample 12288. With
                    // a variable size it already is a sample number. The value is written before
                    // the remaining checks, so it is set even when false is later returned.
                    sampleNumber.value =
                        if (!isBlockSizeVariable) codedNumber * streamInfo.maxBlockSize else codedNumber
                    // This call must come here: codes 6 and 7 consume their extra size bytes, and
                    // those bytes precede the sample-rate bytes read below.
                    val blockSize = getFrameSizeForCode(blockSizeKey, data)
                    if (blockSize != -1 && blockSize <= streamInfo.maxBlockSize) {
                        val sampleRate = streamInfo.sampleRate
                        // Key 0 skips the rate check, and keys 1 to 11 must equal the stream's own
                        // key. Key 12 reads a byte in kHz (48 gives 48000). Key 13 reads a 16-bit
                        // value in Hz, and key 14 the same value in tens of Hz (4410 gives 44100).
                        // Key 15 is rejected.
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamInfo.sampleRateKey) {
                                    return false
                                }
                            } else if (sampleRateKey == 12) {
                                if (data.readUnsignedByte() * 1000 != sampleRate) {
                                    return false
                                }
                            } else {
                                if (sampleRateKey > 14) {
                                    return false
                                }
                                val rate = data.readUnsignedShort()
                                if ((if (sampleRateKey == 14) rate * 10 else rate) != sampleRate) {
                                    return false
                                }
                            }
                        }
                        // position still holds the header start, so the loop feeds every header
                        // byte into the table-driven CRC-8, up to but not including the CRC byte
                        // just read. The frame passes only if the result equals that stored byte.
                        val crc = data.readUnsignedByte()
                        val end = data.position
                        val bytes = data.data as ByteArray
                        // CRC-8 over the header bytes before the CRC byte
                        var computed = 0
                        while (position < end - 1) {
                            computed = MediaUtil.CRC8_TABLE[computed xor (bytes[position].toInt() and 0xff)]
                            position++
                        }
                        if (crc == computed) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun checkNonNegative(value: Long, message: String) {
            // Zero is accepted; only negative values throw, using the caller's message.
            if (value < 0L) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // With no pending cause, a close failure propagates normally. With one, a close
            // failure is attached to the cause as suppressed, so the original error stays the one
            // reported. A null closeable does nothing.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        fun scrollExtentOf(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            // The result is 0 unless there are children, items and both edge views. Without smooth
            // scrolling, the extent is the count of visible positions: positions 5 and 9 give 5.
            // With it, the extent is the pixel span from the start view's decorated start to the
            // end view's decorated end, capped at the helper's total space.
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                }
                val extent = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
                return Math.min(helper.totalSpace, extent)
            }
            return 0
        }

        @JvmStatic
        fun scrollOffsetOf(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                // Counts the items ahead of the visible range. In forward order that is the
                // smaller position; in a reversed layout it is the items after the larger one.
                // With 100 items showing positions 10 to 14, forward gives 10 and reversed gives
                // 85.
                val itemsBefore = if (reverseLayout) {
                    Math.max(0, state.itemCount - maxPosition - 1)
                } else {
                    Math.max(0, minPosition)
                }
                if (!smoothScrollbarEnabled) {
                    return itemsBefore
                }
                // Smooth mode turns that count into pixels using the average visible item size,
                // then adds how far the start view has moved past the start padding. At 500 px
                // over 5 items, each item is 100 px, so 10 items before and a start view at -30
                // with zero padding give 1030.
                val laidOutArea = Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))
                val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                val avgSizePerRow = laidOutArea.toFloat() / itemRange
                return Math.round(
                    itemsBefore * avgSizePerRow + (helper.startAfterPadding - helper.getDecoratedStart(startChild))
                )
            }
            return 0
        }

        @JvmStatic
        fun scrollRangeOf(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            // Without smooth scrolling, the range is the item count. With it, the average visible
            // item size is projected over all items: 500 px over 5 visible items with 100 items
            // gives 10000. toInt truncates the float result.
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return state.itemCount
                }
                val laidOutArea = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
                val laidOutRange =
                    Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                return (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
            }
            return 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream, closeInput: Boolean) {
            // Copies in 4096-byte chunks until read returns -1, and the output is neither flushed
            // nor closed. With closeInput set, the input is closed in finally even when a read or
            // write throws, and a close failure there replaces that earlier exception.
            try {
                val buffer = ByteArray(4096)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        return
                    }
                    output.write(buffer, 0, read)
                }
            } finally {
                if (closeInput) {
                    input.close()
                }
            }
        }

        /** Deletes everything below [path]; the first failure is thrown after all children were tried. */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileStore, path: FilePath) {
            // A path whose listing throws FileNotFoundException counts as already gone. Each
            // subdirectory is emptied depth first and then deleted; if emptying it fails, deleting
            // that child is skipped. Only the first IOException is kept and later ones are
            // dropped. The path itself is never deleted.
            val children: List<FilePath> = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var exception: IOException? = null
            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun formatDateLabel(date: Calendar, context: Context, alwaysShowYear: Boolean): String {
            // The pattern without the year is chosen only when alwaysShowYear is false and the
            // date falls in the current year. DAY_OF_WEEK runs from 1 (Sunday) to 7, so
            // subtracting 1 indexes arr_day_of_week from 0, which needs seven entries starting
            // from Sunday. The label is the formatted date followed by the weekday in parentheses.
            val pattern = if (!alwaysShowYear && Calendar.getInstance().get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
                context.getString(R.string.format_date_m_d)
            } else {
                context.getString(R.string.format_time_m_d_y)
            }
            val dayOfWeek =
                context.resources.getStringArray(R.array.arr_day_of_week)[date.get(Calendar.DAY_OF_WEEK) - 1]
            return String.format("%s(%s)", formatDatePattern(pattern, date.time), dayOfWeek)
        }
    }

    // type 24 is described by its class name
    override fun hashCode(): Int {
        // Hashing the class name keeps hashCode consistent with the toString override for type 24,
        // so all instances of one such subclass hash alike; other types keep identity-based
        // hashing.
        return when (type) {
            24 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (type) {
            24 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    /**
     * Subclasses supply these update hooks, each taking the object to update as key; nothing in
     * this class calls them.
     */
    abstract fun setNextWaiter(key: ResultWaiter, oldValue: ResultWaiter?)

    abstract fun setWaiterThread(key: ResultWaiter, value: Thread?)

    abstract fun compareAndSetListener(key: PendingResult, a: ResultListener?, b: ResultListener?): Boolean

    abstract fun compareAndSetValue(key: PendingResult, a: Any?, b: Any?): Boolean

    abstract fun compareAndSetWaiter(key: PendingResult, a: ResultWaiter?, b: ResultWaiter?): Boolean

    /**
     * decode calls this only after its buffer checks and flag test succeed, and passes the
     * ByteBuffer taken from inputBuffer.
     */
    abstract fun decodeData(inputBuffer: MetadataBuffer, buffer: ByteBuffer): DecodedMetadata?

    open fun decode(d: MetadataBuffer): DecodedMetadata? {
        // data must be non-null, or the !! throws. It must also start at position 0 and be backed
        // by an array at offset 0, so the backing array's index 0 is the buffer's first byte;
        // Checks.checkArgument reports a failed check. A buffer carrying the Int.MIN_VALUE flag
        // bit yields null without decoding.
        val byteBuffer = d.data!!
        Checks.checkArgument(
            byteBuffer.position() == 0 &&
                    byteBuffer.hasArray() &&
                    byteBuffer.arrayOffset() == 0
        )
        return if (d.hasFlag(Int.MIN_VALUE)) {
            null
        } else {
            decodeData(d, byteBuffer)
        }
    }
}
