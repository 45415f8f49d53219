/*
 * A single mutable holder that plays many unrelated roles, each chosen by its constructor and
 * recorded in kind, with first, second and number reinterpreted per role. The roles include an XOR
 * byte decoder driven by a key stream, a transport-stream timestamp searcher, a key/value pair
 * array that builds a PackedMap, a cursor over a SparseArray, a serial-path formatter, a
 * lifecycle-callback registry, a logging streaming content, and the result of inflating a gradient
 * or color-state list. Most methods cast first or second to the type their role stored, so calling
 * a method on a holder built for another role fails with ClassCastException.
 */
package app.holder

import ads_mobile_sdk.gq_2
import ads_mobile_sdk.ha_2
import ads_mobile_sdk.p34
import ads_mobile_sdk.t1_2
import ads_mobile_sdk.u1

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml

import collection.ArrayBackedMap

import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.common.zzg
import com.google.api.client.util.LoggingOutputStream
import com.google.api.client.util.StreamingContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2

import crypto.KeyStream
import extractor.SearchResult
import extractor.SeekInput
import extractor.TimestampSearcher
import flow.EagerStart
import flow.Flows
import flow.MutableValueFlow
import flow.SharedValue
import flow.ValueFlow
import graphics.ColorStateLists
import graphics.TypedArrays
import graphics.ValuePair
import http.HttpProtocol
import json.PathMarkers
import media.ByteReader
import media.MediaUtil
import media.TimestampShifter
import provider.ValueProvider
import purpose.Purpose
import random.RandomSource
import scope.TaskScope
import selection.RandomPicker
import serial.SerialKinds
import state.ScopedState
import styles.Styleables
import tasks.TaskRunnable
import timing.StateFactories

import java.io.IOException
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.serialization.descriptors.SerialDescriptor

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Shared holder whose behaviour is selected by [kind]; the meaning of [first], [number] and [second]
 * depends on it.
 */
class TaggedHolder : t1_2, StreamingContent, h_2, TimestampSearcher {
    /**
     * Fixed at construction; toString and valueFor branch on it, and the other methods assume the
     * fields were filled by the matching constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Role payload, for example the 8-byte key buffer, the alternating key/value array, a
     * SparseArray, the inflated shader, the callback map or the wrapped content.
     */
    @JvmField
    var first: Any? = null

    /**
     * Role counter or cursor: the number of stored pairs, a SparseArray position (-1 while unset),
     * the last key block, a pid, an HTTP code, the deepest path index or a lifecycle flag.
     */
    @JvmField
    var number: Int = 0

    /**
     * Second role payload, for example the KeyStream, a ByteReader, a recorded DuplicateEntry, a
     * ColorStateList, a Logger or a status message.
     */
    @JvmField
    var second: Any? = null

    /**
     * marker is ignored; first and second stay null and number stays 0.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    companion object {
        /** Inflates either a gradient shader or a color state list from the XML resource [id]. */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): TaggedHolder {
            // The parser is shared with the attribute-set view below, so TypedArrays reads the
            // attributes of whatever tag the parser currently sits on.
            val xml: XmlPullParser = resources.getXml(id)
            val set: AttributeSet = Xml.asAttributeSet(xml)
            var next: Int
            // Skips events until the first START_TAG (2) or END_DOCUMENT (1).
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            // Reaching END_DOCUMENT first means the resource has no root element.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val name: String = xml.name
            // Only two roots are accepted: "gradient" builds a shader and "selector" builds a
            // ColorStateList; any other tag is rejected.
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag "
                            + name)
                }
                val list: ColorStateList = ColorStateLists.inflate(resources, xml, set, theme)
                // Stores the list in second and its default color in number, with first left null,
                // which is the state isStateful relies on.
                return TaggedHolder(null, list, list.defaultColor, 20)
            }
            val gradientName: String = xml.name
            if (gradientName != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + gradientName)
            }
            // Each attribute is read only when the raw android-namespace attribute is present on
            // the tag; an absent attribute yields 0 instead of the styled-array lookup.
            val array = TypedArrays.obtain(resources, theme, set, Styleables.GRADIENT_COLOR)
            val startX: Float
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
                startX = array.getFloat(8, 0.0f)
            } else {
                startX = 0.0f
            }
            val startY = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null)
                array.getFloat(9, 0.0f) else 0.0f
            val endX: Float
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
                endX = array.getFloat(10, 0.0f)
            } else {
                endX = 0.0f
            }
            val endY = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null)
                array.getFloat(11, 0.0f) else 0.0f
            val centerX: Float
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
                centerX = array.getFloat(3, 0.0f)
            } else {
                centerX = 0.0f
            }
            val centerY: Float
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                centerY = array.getFloat(4, 0.0f)
            } else {
                centerY = 0.0f
            }
            val type: Int
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
                type = array.getInt(2, 0)
            } else {
                type = 0
            }
            val startColor: Int
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
                startColor = array.getColor(0, 0)
            } else {
                startColor = 0
            }
            // Records whether a center color exists, which decides between a two-stop and a
            // three-stop fallback when no item children are given.
            val hasCenter = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) 1 else 0
            val centerColor = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null)
                array.getColor(7, 0) else 0
            val endColor: Int
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
                endColor = array.getColor(1, 0)
            } else {
                endColor = 0
            }
            val tileMode: Int
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                tileMode = array.getInt(6, 0)
            } else {
                tileMode = 0
            }
            val radius = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null)
                array.getFloat(5, 0.0f) else 0.0f
            // The array is recycled before children are parsed, so it must not be read after this
            // point.
            array.recycle()
            // Items are direct children, one level deeper than the gradient tag.
            val innerDepth = xml.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            // Stops at END_DOCUMENT or at an END_TAG shallower than the item level; for a gradient
            // at depth 1, innerDepth is 2 and the gradient's own end tag at depth 1 ends the loop.
            while (true) {
                val eventType = xml.next()
                if (eventType == 1) {
                    break
                }
                val depth = xml.depth
                if (depth < innerDepth && eventType == 3) {
                    break
                }
                // Only "item" start tags at item depth or shallower are read; elements nested
                // deeper are skipped.
                if (eventType == 2 && depth <= innerDepth && xml.name == "item") {
                    val itemArray = TypedArrays.obtain(resources, theme, set, Styleables.GRADIENT_COLOR_ITEM)
                    val hasColor = itemArray.hasValue(0)
                    val hasOffset = itemArray.hasValue(1)
                    // An item missing either its color or its offset aborts the whole inflation.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(xml.positionDescription
                                + ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    val itemColor = itemArray.getColor(0, 0)
                    val offset = itemArray.getFloat(1, 0.0f)
                    itemArray.recycle()
                    colors.add(itemColor)
                    offsets.add(offset)
                }
            }
            // Explicit items win over start, center and end colors, and their order and offsets
            // are kept exactly as written.
            var stops: ValuePair?
            if (colors.size > 0) {
                stops = ValuePair()
                val size = colors.size
                stops.first = IntArray(size)
                stops.second = FloatArray(size)
                for (index in 0 until size) {
                    (stops.first as IntArray)[index] = colors[index]
                    (stops.second as FloatArray)[index] = offsets[index]
                }
            } else {
                stops = null
            }
            // With no items, stops fall back to start and end colors at 0 and 1, with the center
            // color at 0.5 when present.
            if (stops == null) {
                if (hasCenter != 0) {
                    stops = ValuePair()
                    stops.first = intArrayOf(startColor, centerColor, endColor)
                    stops.second = floatArrayOf(0.0f, 0.5f, 1.0f)
                } else {
                    stops = ValuePair()
                    stops.first = intArrayOf(startColor, endColor)
                    stops.second = floatArrayOf(0.0f, 1.0f)
                }
            }
            val shader: Shader
            // type 1 builds a radial gradient, 2 a sweep gradient, and any other value a linear
            // gradient. tileMode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP. The
            // sweep gradient ignores tileMode.
            if (type != 1) {
                shader = if (type != 2)
                    LinearGradient(startX, startY, endX, endY, stops.first as IntArray, stops.second as FloatArray,
                            if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT)
                else
                    SweepGradient(centerX, centerY, stops.first as IntArray, stops.second as FloatArray)
            } else {
                // A radial gradient needs a positive radius, so a missing gradientRadius, which
                // leaves 0, throws here.
                if (radius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                shader = RadialGradient(centerX, centerY, radius, stops.first as IntArray, stops.second as FloatArray,
                        if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT)
            }
            // Shader in first with second null and number 0; kind 20 matches the selector result.
            return TaggedHolder(shader, null, 0, 20)
        }
    }

    /** Decodes the byte at [i], refilling the key block whenever [i] moves into another block. */
    override fun a(p: p34, i: Int): Byte {
        // An 8-byte key block reused across calls and refilled from the key stream.
        val buffer = first as ByteArray
        // Consecutive indices share a block until the shifted value changes, so a sequential scan
        // refills only at block boundaries.
        val block = i ushr (u1.b((143154913.inv() and 0x3b285280) or 0x1a31be66, (0x8885ee1 and 0x61084082) or 0x4846107f,
                -122082883, 1967905751) xor 2033018190 % 70061690)
        // number caches the block currently held in buffer; the key stream is asked for a block
        // only when the index moves into another one.
        if (block != number) {
            (second as KeyStream).fill(block, buffer)
            number = block
        }
        // Byte i is XORed with key byte i % 8; the shl 24 shr 24 pair sign-extends the low eight
        // bits before narrowing back to a Byte.
        return ((p.a(i).toInt() xor buffer[i % 8].toInt()) shl 24 shr 24).toByte()
    }

    /**
     * Drops the peeked packet data by pointing the reader at an empty array.
     */
    override fun finishSeek() {
        val buffer = second as ByteReader
        val empty = MediaUtil.EMPTY_BYTES
        buffer.reset(empty.size, empty)
    }

    /**
     * second holds a DuplicateEntry once a duplicate key has been recorded, and number counts the
     * pairs stored in first.
     */
    fun build(throwIfDuplicate: Boolean): PackedMap {
        if (throwIfDuplicate) {
            val duplicate = second as DuplicateEntry?
            if (duplicate != null) {
                throw duplicate.toException()
            }
        }
        // create receives this holder, so second is checked again afterwards to catch a duplicate
        // recorded while the map was being packed.
        @Suppress("UNCHECKED_CAST")
        val map = PackedMap.create(number, first as Array<Any?>, this)
        if (throwIfDuplicate) {
            val duplicate = second as DuplicateEntry?
            if (duplicate != null) {
                throw duplicate.toException()
            }
        }
        return map
    }

    /**
     * Same as build(true), so any recorded duplicate becomes an exception.
     */
    fun buildOrThrow(): PackedMap {
        return build(true)
    }

    /**
     * Finds the entry with the greatest key not above key, starting from the last position in
     * number, so nearby successive lookups take few steps. For keys [0, 10, 20] and a cursor at 0,
     * key 15 moves the cursor to index 1 and returns its value. A key below the first key returns
     * index 0.
     */
    fun valueFor(key: Int): Any? {
        when (kind) {
            3 -> {
                val array = first as SparseArray<*>
                // -1 marks a cursor that was never positioned.
                if (number == -1) {
                    number = 0
                }
                while (true) {
                    val current = number
                    if (current <= 0 || key >= array.keyAt(current)) {
                        break
                    }
                    number--
                }
                while (number < array.size() - 1 && key >= array.keyAt(number + 1)) {
                    number++
                }
                return array.valueAt(number)
            }
            else -> {
                val array = first as SparseArray<*>
                if (number == -1) {
                    number = 0
                }
                while (true) {
                    val current = number
                    if (current <= 0 || key >= array.keyAt(current)) {
                        break
                    }
                    number--
                }
                while (number < array.size() - 1 && key >= array.keyAt(number + 1)) {
                    number++
                }
                return array.valueAt(number)
            }
        }
    }

    /**
     * Builds a path starting with "$" from levels 0 through number, where first holds each level's
     * element and second its index.
     */
    fun path(): String {
        val builder = StringBuilder("\$")
        val depth = number + 1
        for (index in 0 until depth) {
            @Suppress("UNCHECKED_CAST")
            val element = (first as Array<Any?>)[index]
            // A list level appends "[i]" unless its index is -1, and other descriptors append
            // ".name" for a non-negative index; for example, a field named items at index 2
            // followed by list index 3 gives "$.items[3]".
            if (element is SerialDescriptor) {
                if (element.kind == SerialKinds.LIST) {
                    if ((second as IntArray)[index] != -1) {
                        builder.append("[")
                        builder.append((second as IntArray)[index])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (second as IntArray)[index]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== PathMarkers.TOMBSTONE) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    /**
     * Maps number 2 to 2048 and 3 to 512; any other value yields 0.
     */
    fun flagValue(): Int {
        val value = number
        if (value != 2) {
            if (value != 3) {
                return 0
            }
            return 512
        }
        return 2048
    }

    /**
     * Only a color-state-list result can be stateful; a holder with a shader always returns false.
     */
    fun isStateful(): Boolean {
        if ((first as Shader?) == null) {
            val colors = second as ColorStateList?
            if (colors != null && colors.isStateful) {
                return true
            }
        }
        return false
    }

    /** Scans 188-byte transport stream packets (sync byte 71) for the timestamp nearest to [targetTimestamp]. */
    override fun searchForTimestamp(input: SeekInput, targetTimestamp: Long): SearchResult {
        // Looks at up to 112800 bytes, which is 600 packets of 188 bytes, from the current input
        // position.
        val position = input.position
        val bytesToSearch = Math.min(112800L, input.length - position).toInt()
        val buffer = second as ByteReader
        buffer.reset(bytesToSearch)
        // Peeks rather than reads, so the input position is unchanged after the search.
        input.peekFully(0, bytesToSearch, buffer.data)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastTimestampPosition = -1L
        // -9223372036854775807 serves here as the "no timestamp" marker, both for values returned
        // by the packet read and for lastTimestamp.
        var lastTimestamp = -9223372036854775807L
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            var start = buffer.position
            // Resynchronizes on the next sync byte 71 before treating 188 bytes as a packet.
            while (start < limit && data[start] != 71.toByte()) {
                start++
            }
            val packetEnd = start + 188
            // A packet that would run past the peeked data ends the scan.
            if (packetEnd > limit) {
                break
            }
            val pcr = android.support.v4.media.session.c_2.J(buffer, start, number)
            if (pcr != -9223372036854775807L) {
                val timestamp = (first as TimestampShifter).adjustTimestamp(pcr)
                // The first timestamp past the target returns code -1 with that timestamp if
                // nothing earlier was seen; otherwise it returns the offset of the previous
                // timestamped packet.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SearchResult(-1, timestamp, position)
                    }
                    return SearchResult(0, -9223372036854775807L, position + lastTimestampPosition)
                }
                // A timestamp within 100000 below the target counts as a hit; with target 1000000,
                // a timestamp of 950000 returns this packet's offset.
                if (100000L + timestamp > targetTimestamp) {
                    return SearchResult(0, -9223372036854775807L, position + start)
                }
                lastTimestamp = timestamp
                lastTimestampPosition = start.toLong()
            }
            buffer.setPosition(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // Every timestamp was below the target, so it reports code -2 with the last timestamp and
        // the offset just past the last full packet; with none found it returns NOT_FOUND.
        if (lastTimestamp != -9223372036854775807L) {
            return SearchResult(-2, lastTimestamp, position + lastPacketEnd)
        }
        return SearchResult.NOT_FOUND
    }

    fun put(key: Any?, value: Any?) {
        // Slots needed after adding one pair; with 3 stored pairs the new pair lands in slots 6
        // and 7 and needs length 8.
        val needed = (number + 1) * 2
        @Suppress("UNCHECKED_CAST")
        val array = first as Array<Any?>
        if (needed > array.size) {
            first = Arrays.copyOf(array, Capacities.expanded(array.size, needed))
        }
        // The check runs after any growth, so a rejected pair leaves a larger array but an
        // unchanged count.
        EntryChecks.checkNotNull(key, value)
        @Suppress("UNCHECKED_CAST")
        val entries = first as Array<Any?>
        val size = number
        val offset = size * 2
        entries[offset] = key
        entries[offset + 1] = value
        number = size + 1
    }

    /**
     * Grows the array once for all incoming pairs, then adds each element, which must be a
     * Map.Entry, through put.
     */
    fun putAll(entries: Set<*>) {
        if (entries is Collection<*>) {
            val size = number
            val needed = (entries.size + size) * 2
            @Suppress("UNCHECKED_CAST")
            val array = first as Array<Any?>
            if (needed > array.size) {
                first = Arrays.copyOf(array, Capacities.expanded(array.size, needed))
            }
        }
        for (entry in entries) {
            val mapEntry = entry as Map.Entry<*, *>
            put(mapEntry.key, mapEntry.value)
        }
    }

    fun addCallback(tag: String, callback: LifecycleCallback) {
        @Suppress("UNCHECKED_CAST")
        val callbacks = first as MutableMap<String, Any?>
        // Each tag may be registered only once; a second registration throws.
        if (callbacks.containsKey(tag)) {
            val capacity = tag.length + 59
            val message = gq_2.c(StringBuilder(capacity), "LifecycleCallback with tag ", tag,
                    " already added to this fragment.")
            throw IllegalArgumentException(message)
        }
        callbacks[tag] = callback
        // A positive number means onCreate has already run, so a task carrying this holder, the
        // callback and the tag is posted to the main looper for the late callback.
        if (number > 0) {
            val mainLooper = Looper.getMainLooper()
            zzg(mainLooper).post(TaskRunnable(3, this, callback, tag, false))
        }
    }

    fun onCreate(state: Bundle?) {
        // Marks creation done for addCallback and keeps the saved state in second.
        number = 1
        second = state
        for (entry in (first as Map<*, *>).entries) {
            (entry.value as LifecycleCallback).onCreate(if (state != null) state.getBundle(entry.key as String) else null)
        }
    }

    fun onSaveInstanceState(bundle: Bundle?) {
        if (bundle != null) {
            // Each callback saves into a fresh bundle stored under its tag; a null bundle skips
            // saving entirely.
            for (entry in (first as Map<*, *>).entries) {
                val callbackState = Bundle()
                (entry.value as LifecycleCallback).onSaveInstanceState(callbackState)
                bundle.putBundle(entry.key as String, callbackState)
            }
        }
    }

    override fun reset() {
        val state = first as ScopedState
        val value = number
        val target = state.mutableState as MutableValueFlow
        // Builds a fresh initial state for the stored value in the state's scope and pushes it
        // into the mutable flow.
        val initial = StateFactories.create(value, state.scope as TaskScope, null)
        target.update(null, initial)
    }

    override fun toString(): String {
        when (kind) {
            2 -> {
                val builder = StringBuilder()
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1, giving for example
                // "HTTP/1.1 404 Not Found".
                if ((first as HttpProtocol) === HttpProtocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                val line = builder.append(' ').append(number).append(' ').append(second as String).toString()
                return line
            }
            18 -> return path()
            else -> return super.toString()
        }
    }

    /**
     * Argument order differs from the constructor taking (first, second, value, kind); here the
     * Int value comes first.
     */
    constructor(value: Int, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        number = value
        this.first = first
        this.second = second
    }

    override fun a(p: p34, i: Int, i1: Int): p34 {
        // Requires 0 <= i <= i1 <= p.a.size; an empty range yields an empty result.
        if (i < 0 || i > i1 || i1 > p.a.size) {
            throw IndexOutOfBoundsException()
        }
        var index = i
        val length = i1 - index
        val bytes = ByteArray(length)
        var out = 0
        while (index < i1) {
            bytes[out] = a(p, index)
            index++
            out++
        }
        val copy: ByteArray
        if (length == 0) {
            copy = ByteArray(0)
        } else {
            copy = ByteArray(length)
            System.arraycopy(bytes, 0, copy, 0, length)
        }
        return p34(copy)
    }

    constructor(first: Any?, second: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        number = value
    }

    /**
     * Kind 6: first holds the scoped state, and second shares its current flow in scope with eager
     * start, using a different sharing option when value is 0.
     */
    constructor(scope: TaskScope, value: Int) {
        kind = 6
        number = value
        val state = ScopedState(scope, value)
        first = state
        val current = state.currentState as ValueFlow
        second = Flows.share(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2(current, 1), scope,
                EagerStart(),
                if (value == 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2.a
                else com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2(value))
    }

    /**
     * Returns a new decoder on the same key stream but with its own key buffer and block cache.
     */
    override fun a(): t1_2 {
        return TaggedHolder(second as KeyStream)
    }

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        val logger = second as Logger
        val level = Level.CONFIG
        val limit = number
        // Output written by the content passes through a logging stream that is limited by number.
        val loggingStream = LoggingOutputStream(stream, logger, limit)
        val logStream = loggingStream.logStream
        try {
            (first as StreamingContent).writeTo(loggingStream)
        } finally {
            // The log stream is closed even when the content fails to write, and the underlying
            // stream is flushed only after a successful write.
            logStream.close()
        }
        stream.flush()
    }

    constructor() {
        kind = 4
        // Kind 4 callback registry; the synchronized map guards single calls, and number 0 means
        // onCreate has not run.
        first = Collections.synchronizedMap(ArrayBackedMap<String, LifecycleCallback>(0))
        number = 0
    }

    /**
     * Kind 8: a null items list is replaced by a new empty list, and second holds the label.
     */
    constructor(label: String?, value: Int, items: ArrayList<*>?) {
        kind = 8
        number = value
        if (items != null) {
            first = items
        } else {
            first = ArrayList<Any?>()
        }
        second = label
    }

    /**
     * Kind 1 decoder: first is an 8-byte key buffer filled on demand from keyStream by a(p, i).
     */
    constructor(keyStream: KeyStream) {
        kind = 1
        val start = u1.b((1539942439.inv() and 0x7b6460e3) or 0x419f187d, (0x5bc9a827 and 0xba78e09a.toInt()) or 0x801c9e39.toInt(),
                164110942, 67728125) xor 1143565421 % 981914693
        number = start
        first = ByteArray(8)
        second = keyStream
    }

    constructor(protocol: HttpProtocol, code: Int, message: String?) {
        kind = 2
        first = protocol
        number = code
        second = message
    }

    constructor(content: StreamingContent, logger: Logger, limit: Int) {
        kind = 5
        val level = Level.CONFIG
        first = content
        second = logger
        number = limit
    }

    /**
     * Kind 3 cursor over an empty SparseArray; -1 tells valueFor to start at index 0.
     */
    constructor(owner: ha_2) {
        kind = 3
        first = SparseArray<Any>()
        second = owner
        number = -1
    }

    constructor(provider: ValueProvider) {
        kind = 12
        first = SparseArray<Any>()
        second = provider
        number = -1
    }

    /**
     * Kind 13 timestamp searcher: number is the pid passed on to each packet read, and second is
     * the reader reused across searches.
     */
    constructor(pid: Int, shifter: TimestampShifter) {
        kind = 13
        number = pid
        first = shifter
        second = ByteReader()
    }

    /**
     * Kind 14: the list is wrapped in an unmodifiable view; name and the first Int are not stored.
     */
    constructor(unused: Int, name: String?, value: Int, list: ArrayList<*>?, data: ByteArray?) {
        kind = 14
        number = value
        first = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        second = data
    }

    constructor(purpose: Purpose, list: List<*>?, random: RandomSource, value: Int) {
        kind = 17
        first = purpose
        second = RandomPicker(list, random)
        number = value
    }

    /**
     * Kind 0 pair builder with room for size key/value pairs before growth.
     */
    constructor(size: Int) {
        kind = 0
        first = arrayOfNulls<Any>(size * 2)
        number = 0
    }

    /**
     * Always throws NullPointerException.
     */
    override fun l(): SharedValue {
        throw NullPointerException()
    }
}
