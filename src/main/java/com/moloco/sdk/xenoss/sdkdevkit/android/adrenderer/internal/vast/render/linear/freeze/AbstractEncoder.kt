/*
 * Supplies a kotlinx.serialization encoder base in which every primitive, enum and element write
 * ends in one overridable encodeValue sink, and each structure element first calls the
 * encodeElement hook. Nested structures and inline values all reuse the same instance. The
 * companion object holds stand-alone helpers: Play Store intents, serial descriptor factories,
 * Bundle packing, SQLite column lookup, stream copying, cookie-style date parsing, a checksummed
 * CSV backup parser, fragment result delivery and several dialog builders. The two fragment
 * helpers share the parent FragmentManager's result and listener maps, and the dialog builders
 * check required child views in a fixed order before use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import activity.BaseActivity
import ads_mobile_sdk.RepeatChoiceClickListener
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawBehindElement
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.viewinterop.AndroidView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentManager.LifecycleAwareResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.ParserException
import androidx.sqlite.SQLiteStatement
import click.setSafeOnClickListener
import com.android.billingclient.api.Purchase
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.UtcDates
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.ViewFinder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.OverlayRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.OverlayContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ViewModelCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAd
import databinding.LayoutDialogUpdateEventRepeatBinding
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import model.Node
import okhttp3.Cookie
import okhttp3.internal.UTC
import sizing.SharedHelper
import app.util.getWindowSizeClass
import app.util.scaleWidthPx
import util.DialogActionClickListener
import util.DialogCancelClickListener
import app.analytics.DialogDismissClickListener
import app.analytics.DialogActionClickListener as DialogOptionClickListener
import app.analytics.WindowSizeClass

/** Base encoder that rejects every value unless a subclass overrides the matching encode method. */
@OptIn(ExperimentalSerializationApi::class)
public abstract class AbstractEncoder : Encoder, CompositeEncoder {

    /**
     * Nullable values arrive here through the inherited encodeNullableSerializableValue when the
     * value is null, so a null element fails unless a subclass overrides this.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    /**
     * Every primitive write, and encodeEnum below, lands in encodeValue with the value boxed, so a
     * subclass that overrides only encodeValue accepts all of them; for example encodeInt(5) calls
     * encodeValue with the Int 5.
     */
    override fun encodeByte(value: Byte) = encodeValue(value)
    override fun encodeShort(value: Short) = encodeValue(value)
    override fun encodeInt(value: Int) = encodeValue(value)
    override fun encodeLong(value: Long) = encodeValue(value)
    override fun encodeFloat(value: Float) = encodeValue(value)
    override fun encodeDouble(value: Double) = encodeValue(value)
    override fun encodeBoolean(value: Boolean) = encodeValue(value)
    override fun encodeChar(value: Char) = encodeValue(value)
    override fun encodeString(value: String) = encodeValue(value)

    /**
     * Single sink for primitive values; by default it throws a SerializationException naming both
     * the value's class and the concrete encoder class, so any primitive a subclass does not
     * handle fails at the moment it is written.
     */
    public open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Enums are written as their position in enumDescriptor, not as their serial name: index 2
     * becomes encodeValue(2).
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeValue(index)

    /**
     * Each typed element write first calls the encodeElement hook with the descriptor and index,
     * then the plain value method; that order lets a subclass note the field before its value
     * arrives.
     */
    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    /**
     * The hook runs before the serializer takes over; if the value is itself a structure, its
     * beginStructure call returns this same encoder, so nested fields flow through the same hooks.
     */
    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * No separate encoder is made for nested classes, lists or maps, and endStructure does
     * nothing, so nesting depth is invisible unless a subclass overrides these two methods.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) { /* Do nothing */ }

    // Hook called before each element is encoded.
    public open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    /**
     * Runs the hook, then asks for an inline encoder using the element's own descriptor; with the
     * default encodeInline that is this encoder again, so the inline value's underlying primitive
     * goes through encodeValue.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    /**
     * For a null value the hook has already run when encodeNull is reached and throws by default.
     */
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    public abstract fun collect(
        node: Node,
        target: Set<*>
    )

    public abstract fun countOf(node: Node): Int

    public companion object {
        public const val NO_FLAGS: Int = 0

        public const val NO_OFFSET: Int = 0

        @JvmField
        public var cachedHelper: SharedHelper? = null

        /**
         * Builds and shows a radio-choice dialog for editing a repeating event, sets both radio
         * labels, connects the positive button to onConfirm through RepeatChoiceClickListener and
         * the negative button to DialogCancelClickListener, then returns the dialog already shown.
         */
        @JvmStatic
        public fun createUpdateEventRepeatDialog(
            wrapper: ContextWrapper,
            thisEventText: String?,
            allFutureEventText: String?,
            positiveText: String?,
            onConfirm: (Boolean) -> Unit
        ): AlertDialog {
            val alertDialog = MaterialAlertDialogBuilder(wrapper, 0)
            val rootView = LayoutInflater.from(alertDialog.context)
                .inflate(R.layout.layout_dialog_update_event_repeat, null, false)
            // missingId always holds the ID about to be looked up, so a failed lookup leaves the
            // exception naming that view; the checks run in order: all-future button, this-event
            // button, then radio group.
            var missingId = R.id.rb_all_future_event
            val allFutureEventButton = ViewFinder.findChildViewById(R.id.rb_all_future_event, rootView) as RadioButton?
            if (allFutureEventButton != null) {
                missingId = R.id.rb_this_event
                val thisEventButton = ViewFinder.findChildViewById(R.id.rb_this_event, rootView) as RadioButton?
                if (thisEventButton != null) {
                    missingId = R.id.rg_update_event_repeat
                    val repeatRadioGroup = ViewFinder.findChildViewById(R.id.rg_update_event_repeat, rootView) as RadioGroup?
                    if (repeatRadioGroup != null) {
                        // The layout root must be a ConstraintLayout; any other root fails here
                        // with a ClassCastException instead of the missing-view exception.
                        val layout = rootView as ConstraintLayout
                        val binding = LayoutDialogUpdateEventRepeatBinding(layout, allFutureEventButton, thisEventButton, repeatRadioGroup)
                        alertDialog.setView(layout)

                        thisEventButton.text = thisEventText
                        allFutureEventButton.text = allFutureEventText

                        val clickListener = RepeatChoiceClickListener(2, onConfirm, binding)
                        alertDialog.setPositiveButton(positiveText, clickListener)

                        val text = wrapper.getString(R.string.cancel)
                        val clickListener2 = DialogCancelClickListener()
                        alertDialog.setNegativeButton(text, clickListener2)

                        val dialog = alertDialog.create()
                        // Width is set before show(): on a compact window the dialog spans the
                        // full width, otherwise it uses scaleWidthPx(0.7).
                        dialog.setSeventyPercentWidth()

                        dialog.show()

                        return dialog
                    }
                }
            }
            // Reached only when one of the three views is absent; getResourceName turns missingId
            // into its full resource name for the message.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * Produces a one-line form; for example, products a and b with order X and token T give
         * "productIds: [a, b], orderId: X, purchaseToken: T". A null orderId is appended as the
         * text null.
         */
        @JvmStatic
        public fun describePurchase(purchase: Purchase): String {
            val sb = StringBuilder("productIds: ")
                .append(purchase.products.joinToString(prefix = "[", postfix = "]"))
                .append(", orderId: ")
            val orderId = purchase.orderId
            return sb.append(orderId)
                .append(", purchaseToken: ")
                .append(purchase.purchaseToken)
                .toString()
        }

        /**
         * Returns a read-only snapshot. An empty input gives the shared empty list, one element
         * gives a singleton list, and two or more give an unmodifiable copy, so later changes to
         * the source ArrayList do not show through.
         */
        @JvmStatic
        public fun <T> Internal_ToListJvm(list: ArrayList<T>): List<T> {
            val size = list.size
            return when {
                size == 0 -> emptyList()
                size != 1 -> Collections.unmodifiableList(ArrayList(list))
                else -> Collections.singletonList(list.first())
            }
        }

        /**
         * Same snapshot rules as the list version. Larger maps are first copied into a
         * LinkedHashMap, which keeps the source's iteration order, and Java callers that try to
         * write to the result get UnsupportedOperationException.
         */
        @JvmStatic
        public fun <K, V> Internal_ToMapJvm(map: Map<K, V>): Map<K, V> {
            val size = map.size
            return when {
                size == 0 -> emptyMap()
                size != 1 -> Collections.unmodifiableMap(LinkedHashMap(map))
                else -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
            }
        }

        /**
         * Builds a VIEW intent for the Play Store app-details page. id and referrer are always
         * added first, followed by each extra param in map order; a null params map adds nothing
         * more.
         */
        @JvmStatic
        public fun buildPlayStoreIntent(packageName: String, referrerUrl: String, params: Map<String, String>?): Intent {
            val builder = Uri.Builder()
                .scheme("https")
                .authority("play.google.com")
                .path("store/apps/details")
                .appendQueryParameter("id", packageName)
                .appendQueryParameter("referrer", referrerUrl)

            // The keys id and referrer are skipped so callers cannot add a second copy of them;
            // other keys cannot repeat because params is a map.
            params?.entries?.forEach { (key, value) ->
                if (key != "id" && key != "referrer") {
                    builder.appendQueryParameter(key, value)
                }
            }

            val uri = builder.build()
            // Limiting the intent to the com.android.vending package keeps any other app, such as
            // a browser, from handling it.
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.android.vending")
            }

            return intent
        }

        /**
         * Targets the same app as buildPlayStoreIntent, but uses the URI from buildPlayStoreUri
         * and adds three extras: an overlay flag set to true, the caller ID and a fixed
         * caller-source value. Here params must be non-null.
         */
        @JvmStatic
        public fun buildPlayStoreOverlayIntent(
            packageName: String,
            referrerUrl: String,
            callerId: String,
            params: Map<String, String>
        ): Intent {
            val uri = buildPlayStoreUri(packageName, referrerUrl, params)
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.android.vending")
            intent.putExtra("overlay", true)
            intent.putExtra("callerId", callerId)
            intent.putExtra("hsdp_caller_source", "hpoa")
            return intent
        }

        /**
         * Follows the id, referrer and filtering rules of buildPlayStoreIntent, but with the path
         * d instead of the app-details path.
         */
        @JvmStatic
        public fun buildPlayStoreUri(
            packageName: String,
            referrerUrl: String,
            params: Map<String, String>
        ): Uri {
            val builder = Uri.Builder()
                .scheme("https")
                .authority("play.google.com")
                .path("d")
                .appendQueryParameter("id", packageName)
                .appendQueryParameter("referrer", referrerUrl)

            // Entries appear in the query string in the map's iteration order, and Uri.Builder
            // encodes each key and value.
            for ((key, value) in params) {
                if (key != "id" && key != "referrer") {
                    builder.appendQueryParameter(key, value)
                }
            }

            return builder.build()
        }

        /**
         * Creates a primitive descriptor after two checks: the name must not be blank, and it must
         * not equal the serial name of any built-in serializer. A name such as kotlin.Int is
         * therefore refused.
         */
        @JvmStatic
        internal fun buildCompoundSerialDescriptor(
            serialName: String,
            kind: PrimitiveKind
        ): PrimitiveSerialDescriptor {
            if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")

            // Linear scan over every built-in serializer; the first clash throws, and the message
            // names that serializer's class.
            val serializers = BUILTIN_SERIALIZERS.values.iterator()
            while (serializers.hasNext()) {
                val value = serializers.next()
                if (serialName == value.descriptor.serialName) {
                    throw IllegalArgumentException(
                        "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name $serialName there already exists ${value::class.simpleName}.\n                Please refer to SerialDescriptor documentation for additional information.\n            ".trimIndent()
                    )
                }
            }

            return PrimitiveSerialDescriptor(serialName, kind)
        }

        /**
         * Multiplies by the system display density and truncates with toInt: 10 dp at density
         * 2.625 gives 26.25 and returns 26.
         */
        @JvmStatic
        public fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Looks up mlcColorPrimary in three places, in order: the caller's theme, then the
         * fallback theme style, then a plain color resource. The last step never checks whether a
         * value is present.
         */
        @JvmStatic
        public fun resolvePrimaryColor(context: Context): Int {
            val attr = R.attr.mlcColorPrimary

            // Try using the provided context
            val array = context.obtainStyledAttributes(intArrayOf(attr))
            // hasValue and getColor are read before recycle(), because a recycled TypedArray must
            // not be used again. hasValue, not the color, decides the result, so a theme that sets
            // the attribute to 0 still wins.
            val hasValue = array.hasValue(0)
            val color = array.getColor(0, 0)
            array.recycle()
            if (hasValue) {
                return color
            }

            // Fallback to Theme.Moloco style
            val fallbackArray = ContextThemeWrapper(context, R.style.Theme_Moloco).obtainStyledAttributes(intArrayOf(attr))
            // The fallback wrapper applies the fallback style over the caller's theme, so the
            // attribute is found even when the caller's own theme lacks it.
            val fallbackHasValue = fallbackArray.hasValue(0)
            val fallbackColor = fallbackArray.getColor(0, 0)
            fallbackArray.recycle()
            if (fallbackHasValue) {
                return fallbackColor
            }

            // Further fallback to moloco_primary color resource
            return ContextCompat.getColor(context, R.color.moloco_primary)
        }

        /**
         * Accepts colors with or without the leading #: "ff0000" becomes "#ff0000". Anything
         * Color.parseColor rejects, such as "zz", yields Color.BLACK instead of an exception.
         */
        @JvmStatic
        public fun String.parseColorOrDefault(): Int {
            val color = try {
                if (!this.startsWith("#")) {
                    Color.parseColor("#$this")
                } else {
                    Color.parseColor(this)
                }
            } catch (e: Throwable) {
                Color.BLACK
            }
            return color
        }

        /**
         * Passes the ad's lastFrame and frameState to the view, together with a ViewModelCallback
         * built on the same LinearAd.
         */
        @JvmStatic
        public fun createFreezeView(context: Context, viewModel: LinearAd): FreezeFrameView =
            FreezeFrameView(context, viewModel.lastFrame, ViewModelCallback(viewModel, 3), viewModel.frameState)

        /**
         * Turns any string into a token. Normally this is the Base64 text, with the given flag
         * value, of the SHA-256 digest of its UTF-8 bytes. If the digest cannot be computed, it
         * falls back to the input with its non-alphanumeric characters replaced.
         */
        @JvmStatic
        public fun hashToToken(hash: String): String {
            val digest = try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(hash.toByteArray())
                digest.digest()
            } catch (e: NoSuchAlgorithmException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }

            // The fallback keeps only ASCII letters and digits and keeps the length: "a.b-c"
            // becomes "a_b_c".
            return digest?.let { Base64.encodeToString(it, 11) }
                ?: hash.replace(Regex("[^a-zA-Z0-9]"), "_")
        }

        /**
         * Does nothing for a null view or for a parent that is not a ViewGroup. Otherwise it
         * detaches the view so it can be added to another parent, which Android forbids while the
         * view still has one.
         */
        @JvmStatic
        public fun removeFromParent(view: View?) {
            val parent = view?.parent

            if (parent is ViewGroup)
                parent.removeView(view)
        }

        /**
         * Hosts an existing WebView in Compose: the factory returns the given instance instead of
         * creating one. When overlay is not null, its Render is then called with a composable
         * lambda wrapping OverlayContent.
         */
        @Composable
        @JvmStatic
        public fun ComposeWebView(
            webView: WebView,
            modifier: Modifier,
            overlay: OverlayRenderer?
        ) {
            AndroidView(factory = { webView }, modifier = modifier)
            if (overlay != null) {
                overlay.Render(composableLambda(currentComposer, 1018657295, true, OverlayContent(1)))
            }
            // Keyed on webView: when it leaves the composition, or a different WebView is passed
            // in, the old one is detached from its parent so the same instance can be hosted
            // again.
            DisposableEffect(webView) {
                onDispose { removeFromParent(webView) }
            }
        }

        /**
         * Upstream emissions run on the main dispatcher, because flowOn changes the context of
         * everything before it. The conflated buffer keeps only the newest value when the
         * collector is slower, so collectors see the latest value but may miss intermediate ones.
         */
        @JvmStatic
        public fun <T> conflateOnMain(flow: Flow<T>): Flow<T> =
            flow.buffer(Channel.CONFLATED).conflate().flowOn(Dispatchers.Main)

        /**
         * Runs builderAction on a fresh builder first, so the element count passed on equals the
         * number of elements it declared; descriptors becomes the list of type-parameter
         * descriptors.
         */
        @JvmStatic
        public fun buildClassDescriptor(
            serialName: String,
            descriptors: Array<out SerialDescriptor>,
            builderAction: ClassSerialDescriptorBuilder.() -> Unit
        ): SerialDescriptor {
            if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")

            val builder = ClassSerialDescriptorBuilder(serialName)
            builderAction.invoke(builder)
            return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, descriptors.toList(), builder)
        }

        /**
         * Same as buildClassDescriptor for any kind except StructureKind.CLASS, which is refused
         * after the blank-name check.
         */
        @JvmStatic
        public fun buildDescriptor(
            serialName: String,
            kind: SerialKind,
            descriptors: Array<out SerialDescriptor>,
            builderAction: ClassSerialDescriptorBuilder.() -> Unit
        ): SerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = ClassSerialDescriptorBuilder(serialName).apply(builderAction)
            return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, descriptors.toList(), builder)
        }

        /**
         * No builder action runs, so the fresh builder contributes no element names and the
         * descriptor reports zero elements; the blank-name and CLASS checks still apply.
         */
        @JvmStatic
        public fun buildDescriptorWithoutElements(
            serialName: String,
            kind: SerialKind,
            descriptors: Array<out SerialDescriptor>
        ): SerialDescriptor {
            if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")
            if (kind == StructureKind.CLASS) throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            val builder = ClassSerialDescriptorBuilder(serialName)
            return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, descriptors.toList(), builder)
        }

        /**
         * Packs pairs into a Bundle sized for the pair count, picking the typed put method from
         * each value's runtime type. A later pair with the same key replaces an earlier one, and
         * an unsupported type throws IllegalArgumentException naming the key.
         */
        @JvmStatic
        public fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val (first, second) = pair
                // Branch order matters. Bundle is tested before Parcelable, a String is stored
                // through the CharSequence branch, and object arrays are tested before
                // Serializable, because every JVM array is Serializable and would otherwise skip
                // the typed array puts.
                when (second) {
                    // A null value is stored as a null String, so the key is present with no
                    // value.
                    null -> {
                        bundle.putString(first, null as String?)
                    }
                    is Boolean -> {
                        bundle.putBoolean(first, second)
                    }
                    is Byte -> {
                        bundle.putByte(first, second)
                    }
                    is Char -> {
                        bundle.putChar(first, second)
                    }
                    is Double -> {
                        bundle.putDouble(first, second)
                    }
                    is Float -> {
                        bundle.putFloat(first, second)
                    }
                    is Int -> {
                        bundle.putInt(first, second)
                    }
                    is Long -> {
                        bundle.putLong(first, second)
                    }
                    is Short -> {
                        bundle.putShort(first, second)
                    }
                    is Bundle -> {
                        bundle.putBundle(first, second)
                    }
                    is CharSequence -> {
                        bundle.putCharSequence(first, second)
                    }
                    is Parcelable -> {
                        bundle.putParcelable(first, second)
                    }
                    is BooleanArray -> {
                        bundle.putBooleanArray(first, second)
                    }
                    is ByteArray -> {
                        bundle.putByteArray(first, second)
                    }
                    is CharArray -> {
                        bundle.putCharArray(first, second)
                    }
                    is DoubleArray -> {
                        bundle.putDoubleArray(first, second)
                    }
                    is FloatArray -> {
                        bundle.putFloatArray(first, second)
                    }
                    is IntArray -> {
                        bundle.putIntArray(first, second)
                    }
                    is LongArray -> {
                        bundle.putLongArray(first, second)
                    }
                    is ShortArray -> {
                        bundle.putShortArray(first, second)
                    }
                    is Array<*> -> {
                        // Object arrays are classified by their declared component type, not their
                        // contents: an Array<Any> holding Strings has component type Object,
                        // matches none of the checks and throws.
                        val clazz = second.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putParcelableArray(first, second as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(clazz)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putStringArray(first, second as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(clazz)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putCharSequenceArray(first, second as Array<CharSequence>)
                        } else if (Serializable::class.java.isAssignableFrom(clazz)) {
                            // Arrays of other Serializable element types, such as Array<Int> with
                            // component Integer, are stored whole as one Serializable value.
                            bundle.putSerializable(first, second as Serializable)
                        } else {
                            val elementType = clazz.canonicalName
                            throw IllegalArgumentException("Illegal value array type $elementType for key \"$first\"")
                        }
                    }
                    is Serializable -> {
                        bundle.putSerializable(first, second)
                    }
                    is IBinder -> {
                        bundle.putBinder(first, second)
                    }
                    is Size -> {
                        bundle.putSize(first, second)
                    }
                    is SizeF -> {
                        bundle.putSizeF(first, second)
                    }
                    else -> {
                        // The message uses the canonical class name, which is null for anonymous
                        // or local classes.
                        val canonicalName = second.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$first\"")
                    }
                }
            }
            return bundle
        }

        /**
         * When value is false, throws a media3 ParserException for a malformed container; message
         * may be null and no cause is attached.
         */
        @JvmStatic
        @Throws(ParserException::class)
        public fun checkCondition(message: String?, value: Boolean) {
            if (!value) {
                throw ParserException.createForMalformedContainer(message, null)
            }
        }

        /**
         * Tries the exact name first, then the name wrapped in backticks (for example `id` for
         * id), and returns -1 when neither matches.
         */
        @JvmStatic
        public fun SQLiteStatement.getColumnIndexOrNull(name: String): Int {
            val index = findColumnIndex(name)
            if (index >= 0) return index

            val backtickedName = "`$name`"
            val backtickedIndex = findColumnIndex(backtickedName)
            return if (backtickedIndex >= 0) backtickedIndex else -1
        }

        /**
         * Case-sensitive linear scan over the statement's result columns; with duplicate names the
         * first index wins.
         */
        @JvmStatic
        public fun SQLiteStatement.findColumnIndex(name: String): Int {
            val columnCount = getColumnCount()
            for (i in 0 until columnCount) {
                if (name == getColumnName(i)) return i
            }
            return -1
        }

        /**
         * Copies until read returns -1 and returns the byte count; a read of 0 bytes just loops
         * again. Neither stream is closed or flushed here, so the caller keeps ownership of both.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun InputStream.copyStream(output: OutputStream): Long {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead = read(buffer)
            var totalBytesCopied = 0L
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                totalBytesCopied += bytesRead
                bytesRead = read(buffer)
            }
            return totalBytesCopied
        }

        /**
         * Builds a non-cancelable message dialog without showing it; the caller decides when to
         * show and dismiss it. The tv_message view must exist, and the layout root must be a
         * LinearLayout or the cast throws.
         */
        @JvmStatic
        public fun createProgressDialog(context: BaseActivity, s: String?): Dialog {
            val dialog = Dialog(context, R.style.ThemeOverlay_MyCalendar_Dialog)
            dialog.requestWindowFeature(1)
            val view = dialog.layoutInflater.inflate(R.layout.dialog_progress_message, null, false)
            val tvMessage = ViewFinder.findChildViewById(R.id.tv_message, view) as TextView?
            if (tvMessage == null) {
                val resourceName = view.resources.getResourceName(R.id.tv_message)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val linearLayout = view as LinearLayout
            tvMessage.text = s
            dialog.setContentView(linearLayout)
            dialog.setCancelable(false)
            return dialog
        }

        /**
         * Scans str from startIndex to endIndex and returns the first index whose character-class
         * membership matches the request. The class is control characters other than tab, anything
         * from 0x7F up, ASCII digits and letters, and ':'. With skipLws false it finds the first
         * character inside the class, and with true the first outside it; endIndex means none was
         * found. For example, "12:30 GMT" scanned from 0 with true returns 5, the space.
         */
        @JvmStatic
        public fun findTokenEnd(str: String, startIndex: Int, endIndex: Int, skipLws: Boolean): Int {
            for (i in startIndex until endIndex) {
                val c = str[i]
                val isControl = (c < '\u0020' && c != '\t') || c >= '\u007F'
                val isSeparator = c <= '9' && c >= '0'
                val isLowerCase = c <= 'z' && c >= 'a'
                val isUpperCase = c <= 'Z' && c >= 'A'
                val isSpace = c == ':'

                // Comparing the combined test with !skipLws flips the direction of the search with
                // a single condition.
                if ((isControl || isSeparator || isLowerCase || isUpperCase || isSpace) == !skipLws) {
                    return i
                }
            }
            return endIndex
        }

        /**
         * Adds the draw-behind step at this point in the modifier chain, so its position relative
         * to the other modifiers matters.
         */
        @JvmStatic
        public fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = this.then(DrawBehindElement(onDraw))

        /**
         * Uses the same exact-then-backticked lookup. On failure the message lists every column,
         * for example "Column 'x' does not exist. Available columns: [id, title]".
         */
        @JvmStatic
        public fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
            val index = stmt.getColumnIndexOrNull(name)
            if (index >= 0) return index

            val availableColumns = (0 until stmt.getColumnCount()).map { i -> stmt.getColumnName(i) }
            val columnsList = availableColumns.joinToString()
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$columnsList]")
        }

        /**
         * Wires a completer and a SafeFuture to refer to each other, gives the completer a fresh
         * cancellation future, and sets its tag to the resolver's class before calling
         * attachCompleter.
         */
        @JvmStatic
        private fun <T> CallbackToFutureAdapter.Resolver<T>.safeInvoke(): CallbackToFutureAdapter.SafeFuture<T> {
            val completer = CallbackToFutureAdapter.Completer<T>()
            completer.cancellationFuture = ResolvableFuture.create()
            val future = CallbackToFutureAdapter.SafeFuture(completer)
            completer.future = future
            completer.tag = this.javaClass
            return try {
                // A non-null value from attachCompleter replaces the default tag; either way the
                // same future is returned.
                val tag = this.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                    future
                } else future
            } catch (error: Exception) {
                // An exception from attachCompleter does not escape; it fails the returned future,
                // so callers see it when they read the result.
                future.delegate.setException(error)
                future
            }
        }

        /**
         * Formats epoch milliseconds with a year, abbreviated month and day skeleton, localized by
         * UtcDates.getAndroidFormat for the default locale.
         */
        @JvmStatic
        public fun formatDate(time: Long): String {
            val dateFormat = UtcDates.getAndroidFormat("yMMMd", Locale.getDefault())
            val date = Date(time)
            return dateFormat.format(date)
        }

        /**
         * An even count means balanced. A quoted "a,b" has two quotes and passes, while its first
         * half cut at the comma has one and fails. A doubled quote adds two, so escaped quotes
         * never change the result.
         */
        @JvmStatic
        public fun String.hasBalancedQuotes(): Boolean {
            val count = count { it == '"' }
            return count % 2 == 0
        }

        /**
         * True only when all eight x and y radius components equal the top-left x, using exact
         * float equality. Corners that are all 8 by 8 pass, while a single 8 by 4 corner fails.
         */
        @JvmStatic
        public fun RoundRect.isUniformRect(): Boolean {
            val bottomLeft = bottomLeftCornerRadius
            val bottomRight = bottomRightCornerRadius
            val topRight = topRightCornerRadius
            val topLeft = topLeftCornerRadius
            return topLeft.x == topLeft.y &&
                    topLeft.x == topRight.x &&
                    topLeft.x == topRight.y &&
                    topLeft.x == bottomRight.x &&
                    topLeft.x == bottomRight.y &&
                    topLeft.x == bottomLeft.x &&
                    topLeft.x == bottomLeft.y
        }

        /**
         * Parses a cookie-style date from the first limit characters. Tokens are cut out with
         * findTokenEnd and tried against the time, day, month and year patterns, with the first
         * match for each field kept. Two-digit years are widened, every field is range-checked,
         * and a non-lenient UTC calendar produces epoch milliseconds. Any failure throws
         * IllegalArgumentException.
         */
        @JvmStatic
        public fun parseDateHeader(limit: Int, string: String): Long {
            // Starts at the first character inside the token class, skipping any leading
            // delimiters.
            var position = findTokenEnd(string, 0, limit, false)
            val matcher = Cookie.TIME_PATTERN.matcher(string)
            var year: Int = -1
            var hour: Int = -1
            var dayOfMonth: Int = -1
            var month: Int = -1
            var minute: Int = -1
            var second: Int = -1

            while (position < limit) {
                // The token runs from position to the first character outside the class after it.
                // The matcher region is limited to that span, so matches() requires a pattern to
                // cover the whole token.
                val endIndex = findTokenEnd(string, position + 1, limit, true)
                matcher.region(position, endIndex)
                // Patterns are tried in this fixed order, each only until its field is filled. A
                // token matching several patterns goes to the first unfilled one, and tokens for
                // fields already filled are ignored.
                if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The month number comes from the position of the lowercased name in
                    // MONTH_PATTERN's source text, divided by 4, so it depends on that pattern's
                    // exact layout.
                    month = Cookie.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
                    year = matcher.group(1).toInt()
                }
                // Moves past the delimiters after this token to the start of the next one;
                // endIndex + 1 steps over the first delimiter.
                position = findTokenEnd(string, endIndex + 1, limit, false)
            }
            // Two-digit years are widened: 94 becomes 1994 and 05 becomes 2005. Four-digit years
            // pass through, and a year widened here is already too large for the second range.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // Every field must have been found and be in range, otherwise require throws
            // IllegalArgumentException; the year must be at least 1601.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            // Non-lenient, so a combination that passed the range checks but cannot exist, such as
            // day 31 in a 30-day month, throws when timeInMillis is computed instead of rolling
            // over.
            val calendar = GregorianCalendar(UTC).apply {
                isLenient = false
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, 0)
            }
            return calendar.timeInMillis
        }

        /**
         * Each of these helpers stores one entry through put, which replaces any earlier element
         * under the same key.
         */
        @JvmStatic
        public fun JsonObjectBuilder.putNumberElement(key: String, value: Number) {
            put(key, JsonPrimitive(value))
        }

        @JvmStatic
        public fun JsonObjectBuilder.putStringElement(key: String, value: String?) {
            // A null value becomes JsonNull instead of being skipped, so the key is always
            // written.
            put(key, JsonPrimitive(value))
        }

        @JvmStatic
        public fun JsonObjectBuilder.putArrayElement(key: String, builderAction: JsonArrayBuilder.() -> Unit) {
            // The nested array is fully built by builderAction before it is stored.
            val array = JsonArrayBuilder().apply(builderAction).build()
            put(key, array)
        }

        /**
         * Undoes CSV quoting. Doubled quotes become single ones, then an outer pair of quotes is
         * removed only if the field contains a comma or a line break. For example, "He said
         * ""hi"", ok" becomes He said "hi", ok, while a quoted field containing neither character
         * keeps its quotes.
         */
        @JvmStatic
        public fun String.stripCsvQuotes(): String {
            val cleaned = replace("\"\"", "\"")
            return if ((contains(",") || cleaned.contains("\n")) && (cleaned[0] == '"' && cleaned[cleaned.lastIndex] == '"')) {
                cleaned.substring(1, cleaned.length - 1)
            } else {
                cleaned
            }
        }

        /**
         * Reads a backup made of a checksum line, a header line and CSV event rows, verifies an
         * MD5 over the header and rows, then rebuilds EventEntity objects field by field. Returns
         * null on a read error, a checksum mismatch or any field that fails to parse.
         */
        @JvmStatic
        public fun parseBackupFile(inputStream: ByteArrayInputStream): ArrayList<EventEntity>? {
            val content = StringBuilder()
            var checksum = ""
            var header = ""
            try {
                BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                    var lineNumber = 0
                    reader.lineSequence().forEach { line ->
                        lineNumber++
                        when (lineNumber) {
                            1 -> checksum = line
                            2 -> header = line
                            else -> {
                                content.append(line)
                                content.append('\n')
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading or decoding the stream yields null.
                return null
            }

            // The first line holds the MD5 of everything after it, minus the final line break.
            val checkedText = header + "\n" + content
            if (checkedText.length > 0) {
                // Drops the last character, which is the line break added after the final content
                // line (or the joining line break when there are only two lines), so the digest
                // covers header and rows exactly as they were joined.
                val input = checkedText.removeRange(checkedText.length - 1, checkedText.length)
                val messageDigest = MessageDigest.getInstance("MD5")
                val bytes = input.toByteArray(Charsets.UTF_8)
                val digest: ByteArray = messageDigest.digest(bytes)
                // BigInteger with signum 1 reads the digest as a non-negative number, and its hex
                // text loses leading zeros; padStart puts them back. A digest starting with byte
                // 0x0A gives 31 hex digits and becomes "0a...". The first line must equal this
                // lower-case, 32-character form exactly.
                val str = BigInteger(1, digest).toString(16)
                if (checksum != str.padStart(32, '0')) return null
            }
            // Splitting on every comma also breaks quoted fields apart; the loop below joins
            // pieces back together until their quotes balance.
            val split = content.split(',')

            val entities = ArrayList<EventEntity>()
            // One EventEntity is filled in place for every record, and current.clone() is what
            // gets added to the list.
            val current = EventEntity()
            try {
                var index = -1
                var pending = ""
                for (part in split) {
                    // pending holds the earlier pieces of a quoted field that was cut at commas,
                    // already followed by the comma that split them, so a quoted a,b arriving as
                    // two parts is rebuilt as the original text.
                    val bufferString = pending + part
                    // Only a quote-balanced piece counts as a complete field and advances index.
                    // The fields are, in order: title, color, all-day flag, start, end, repeat
                    // rule, excluded dates, alert, place, url and note.
                    if (bufferString.hasBalancedQuotes()) {
                        index++
                        when (index) {
                            0 -> current.title = bufferString.stripCsvQuotes()
                            // Numeric fields are parsed without trimming, so a stray space makes
                            // toInt or toLong throw and the whole parse return null.
                            1 -> current.color = bufferString.toInt()
                            2 -> current.isAllDay = bufferString.trim() == "true"
                            3 -> current.startTime = bufferString.toLong()
                            4 -> current.endTime = bufferString.toLong()
                            5 -> current.rRuleRepeat = bufferString.stripCsvQuotes()
                            // An empty excluded-dates field becomes null after unquoting, while an
                            // empty alert is checked before unquoting; place and url stay empty
                            // strings.
                            6 -> current.xDate = bufferString.stripCsvQuotes().ifEmpty { null }
                            7 -> current.alert = bufferString.ifEmpty { null }?.stripCsvQuotes()
                            8 -> current.place = bufferString.stripCsvQuotes()
                            9 -> current.url = bufferString.stripCsvQuotes()
                            // The note is rebuilt line by line until its quotes balance, which
                            // lets a quoted note span several lines. The first balanced prefix
                            // ends the note, and the record is added at that point.
                            10 -> {
                                // The note field runs into the next record's title, separated by a line break.
                                var note = ""
                                var noteDone = 0
                                for (line in bufferString.split('\n')) {
                                    if (noteDone == 0) {
                                        note = note + line + "\n"
                                        if (note.hasBalancedQuotes()) {
                                            val noteText = note.substring(0, note.length - 1)
                                            current.note = noteText.stripCsvQuotes()
                                            entities.add(current.clone())
                                            noteDone = 1
                                        }
                                    }
                                }
                                // The text after the note and its line break becomes the new
                                // title; after the final record this is the empty text left behind
                                // by the trailing line break.
                                val remaining = bufferString.substring(note.length, bufferString.length)
                                current.title = remaining.stripCsvQuotes()
                                // Resetting to 0 makes the title just set count as field 0, so the
                                // next complete piece is read as the color of the new record.
                                index = 0
                            }
                        }
                        pending = ""
                        continue
                    }
                    // An unbalanced piece is carried into the next iteration with the comma that
                    // split it put back.
                    pending = "$bufferString,"
                }
                // Only records whose note field was reached are in the list; a trailing title with
                // no further fields is not added.
                return entities
            } catch (e: Exception) {
            }
            // Reached only when a field failed to parse inside the try.
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun InputStream.readAllBytes(): ByteArray {
            // Presizes the output buffer to available() when that is larger than
            // DEFAULT_BUFFER_SIZE, then copies until end of stream. available() is only a hint, so
            // the buffer still grows as needed; the input is not closed here.
            val bufferSize = maxOf(DEFAULT_BUFFER_SIZE, available())
            val buffer = ByteArrayOutputStream(bufferSize)
            copyStream(buffer)
            return buffer.toByteArray()
        }

        /**
         * Delivers the result at once to the parent FragmentManager's listener for requestKey if
         * that listener's lifecycle is at least STARTED. Otherwise it stores the result, replacing
         * any earlier unread one for the key, so a listener can take it on its next ON_START.
         */
        @JvmStatic
        public fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
            val fragmentManager = parentFragmentManager
            val existingListener = fragmentManager.mResultListeners[requestKey]
            if (existingListener != null && existingListener.mLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                existingListener.mListener.onFragmentResult(requestKey, result)
            } else {
                fragmentManager.mResults[requestKey] = result
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Setting fragment result with key $requestKey and result $result")
            }
        }

        /**
         * Registers listener for requestKey on the parent FragmentManager, tied to this fragment's
         * lifecycle; an already destroyed fragment registers nothing.
         */
        @JvmStatic
        public fun Fragment.setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
            val fragmentManager = parentFragmentManager
            val wrappedListener = FragmentResultListener { key, bundle -> listener(key, bundle) }
            val lifecycle = this.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // On each ON_START a stored result is handed over once and then cleared, so it
                    // is never delivered twice.
                    if (event == Lifecycle.Event.ON_START) {
                        val storedResult = fragmentManager.mResults[requestKey]
                        if (storedResult != null) {
                            wrappedListener.onFragmentResult(requestKey, storedResult)
                            fragmentManager.clearFragmentResult(requestKey)
                        }
                    }
                    // On destroy the observer removes itself and the key's listener entry, so
                    // later results are stored instead of delivered.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        fragmentManager.mResultListeners.remove(requestKey)
                    }
                }
            }
            // Registering again for the same key replaces the earlier listener, and the old
            // observer is removed from its lifecycle so it can no longer fire.
            val existingListener = fragmentManager.mResultListeners.put(
                requestKey,
                LifecycleAwareResultListener(lifecycle, wrappedListener, observer)
            )
            if (existingListener != null) {
                existingListener.mLifecycle.removeObserver(existingListener.mObserver)
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Setting FragmentResultListener with key $requestKey lifecycleOwner $lifecycle and listener $wrappedListener")
            }
            // Added last: addObserver replays lifecycle events up to the current state, so a
            // fragment that is already started receives any stored result immediately, with the
            // listener entry already in place.
            lifecycle.addObserver(observer)
        }

        /**
         * On a COMPACT window class the dialog fills the width, and on any other class its width
         * is scaleWidthPx(0.5). The height always wraps the content, and a missing window makes
         * this do nothing.
         */
        @JvmStatic
        public fun Dialog.setHalfWidthLayout() {
            when (context.getWindowSizeClass()) {
                WindowSizeClass.COMPACT -> window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                else -> window?.setLayout(context.scaleWidthPx(0.5), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * Same rule as setHalfWidthLayout, with 0.7 passed to scaleWidthPx.
         */
        @JvmStatic
        public fun Dialog.setSeventyPercentWidth() {
            when (context.getWindowSizeClass()) {
                WindowSizeClass.COMPACT -> window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                else -> window?.setLayout(context.scaleWidthPx(0.7), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * Shows a titled message with one OK button whose listener wraps callback. The dialog
         * stays cancelable, unlike showTwoButtonDialog.
         */
        @JvmStatic
        public fun showOkDialog(
            context: Context,
            message: String?,
            title: String?,
            callback: () -> Unit
        ) {
            val alertDialogBuilder = MaterialAlertDialogBuilder(context, 0)
            alertDialogBuilder.setMessage(message)

            alertDialogBuilder.setTitle(title)
            alertDialogBuilder.setPositiveButton(context.getString(R.string.ok), DialogActionClickListener(1, callback))

            val dialog = alertDialogBuilder.create()
            dialog.show()

            // Looked up after show(), once the dialog has built its layout. Clearing the panel's
            // minimum height lets it shrink to short content, and ?. skips the step if the panel
            // is absent.
            val contentPanel = dialog.findViewById<View>(R.id.contentPanel)
            contentPanel?.minimumHeight = 0
        }

        /**
         * Shows a non-cancelable dialog with only a title, so it closes through one of its two
         * buttons; each button's listener wraps its own callback.
         */
        @JvmStatic
        public fun showTwoButtonDialog(
            context: Context,
            title: String?,
            positiveText: String?,
            negativeText: String?,
            onNegative: () -> Unit,
            onPositive: () -> Unit
        ) {
            val alertDialogBuilder = MaterialAlertDialogBuilder(context, 0)

            alertDialogBuilder.setTitle(title)
            alertDialogBuilder.setPositiveButton(positiveText, DialogActionClickListener(2, onPositive))
            alertDialogBuilder.setNegativeButton(negativeText, DialogActionClickListener(3, onNegative))
            alertDialogBuilder.setCancelable(false)

            val dialog = alertDialogBuilder.create()
            dialog.show()

            val contentPanel = dialog.findViewById<View>(R.id.contentPanel)
            contentPanel?.minimumHeight = 0
            // getButton is called after show(), once the buttons exist; single-line labels keep
            // long button text from wrapping.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSingleLine(true)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSingleLine(true)
        }

        /**
         * Shows a non-cancelable dialog with a title, two option labels and a cancel button. The
         * views are checked in this order: cancel, option 1, option 2, title. missingId names the
         * first missing one in the thrown NullPointerException, and a root other than LinearLayout
         * fails the cast.
         */
        @JvmStatic
        public fun BaseActivity.showBackupOptionsDialog(title: String?, option1: String?, option2: String?, onOption1Selected: () -> Unit, onOption2Selected: () -> Unit): Dialog {
            val dialog = Dialog(this, R.style.ThemeOverlay_MyCalendar_Dialog)
            dialog.requestWindowFeature(1)
            dialog.setCancelable(false)
            val layout = dialog.layoutInflater.inflate(R.layout.dialog_selected_backup_data, null, false)
            var missingId = R.id.tv_cancel
            val cancelButton = ViewFinder.findChildViewById(R.id.tv_cancel, layout) as MaterialButton?
            if (cancelButton != null) {
                missingId = R.id.tv_option_1
                val tvOption1 = ViewFinder.findChildViewById(R.id.tv_option_1, layout) as TextView?
                if (tvOption1 != null) {
                    missingId = R.id.tv_option_2
                    val tvOption2 = ViewFinder.findChildViewById(R.id.tv_option_2, layout) as TextView?
                    if (tvOption2 != null) {
                        missingId = R.id.tv_title_backup_data
                        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title_backup_data, layout) as TextView?
                        if (tvTitle != null) {
                            dialog.setContentView(layout as LinearLayout)
                            tvTitle.text = title
                            tvOption1.text = option1
                            tvOption2.text = option2

                            // DialogOptionClickListener is the import alias for the analytics
                            // DialogActionClickListener, a different class from the util one used
                            // by the other dialogs. It receives the callback, the dialog and an
                            // index, and each listener is attached through setSafeOnClickListener
                            // with 400L.
                            tvOption1.setSafeOnClickListener(400L, DialogOptionClickListener(onOption1Selected, dialog, 0))
                            tvOption2.setSafeOnClickListener(400L, DialogOptionClickListener(onOption2Selected, dialog, 1))
                            cancelButton.setSafeOnClickListener(400L, DialogDismissClickListener(dialog, 1))

                            dialog.setSeventyPercentWidth()
                            dialog.show()
                            return dialog
                        }
                    }
                }
            }
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * Shows a non-cancelable tutorial message with one OK button and a dim amount of 0.3
         * behind it. The width is applied after show() here, whereas createUpdateEventRepeatDialog
         * sizes the dialog before showing it.
         */
        @JvmStatic
        public fun showFirstTutorialDialog(context: Context, message: String?, callback: () -> Unit): AlertDialog {
            val alertDialog = MaterialAlertDialogBuilder(context, 0)
            val inflater = LayoutInflater.from(alertDialog.context)
            val layout = inflater.inflate(R.layout.dialog_first_tutorial, null, false)
            val tvMessage = ViewFinder.findChildViewById(R.id.tv_message, layout) as TextView?
            if (tvMessage == null) {
                val resourceName = layout.resources.getResourceName(R.id.tv_message)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val linearLayout = layout as LinearLayout

            tvMessage.text = message
            alertDialog.setView(linearLayout)
            alertDialog.setPositiveButton(R.string.ok, DialogActionClickListener(0, callback))

            val dialog = alertDialog.create()
            dialog.setCancelable(false)
            dialog.window?.setDimAmount(0.3f)
            dialog.show()
            dialog.setSeventyPercentWidth()
            return dialog
        }

        /**
         * Shows a progress dialog at once and returns it. The window background is transparent so
         * only the layout is visible, and back presses and outside touches cannot cancel it, so
         * the caller must dismiss it. The layout root must be a RelativeLayout.
         */
        @JvmStatic
        public fun createLoadingDialog(context: ContextWrapper): Dialog {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(1)
            val layout = dialog.layoutInflater.inflate(R.layout.layout_progress, null, false)
            val progressBar = ViewFinder.findChildViewById(R.id.progressBar, layout) as ProgressBar?

            if (progressBar == null) throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.progressBar)}")
            dialog.setContentView(layout as RelativeLayout)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }
    }
}
