/*
 * Wraps a single string value whose role depends on how the object was built: a log prefix, list
 * separator, thread name, request URL, date pattern, or codec string. The constructors fix kind
 * and value once. Instance methods read the value as their prefix, separator, name, URL or
 * pattern, and toString formats it differently for some kinds. The companion holds stateless
 * helpers for log formatting, request parameters and headers, codec strings that return new
 * instances, and the per-letter field parser that parseGmtDate calls for each run of the pattern.
 */
package app.ui

import ads.overlay.AdRequestHelper
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import android.util.Log
import app.analytics2.MultiHolder
import app.analytics2.RequestFactory
import com.google.android.gms.internal.playcore_hsdp.zzg
import crashlytics.CrashLogger
import dates.DateFactory
import dates.DateParseException
import dates.Month
import db.config.ConfigEvent
import db.config.ConfigListener
import http.HttpResponse
import io.ktor.util.date.GMTDate
import java.io.IOException
import java.util.HashMap
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects
import java.util.logging.Logger
import mediabuffer.BufferReader
import org.json.JSONObject
import playback.PacketReader
import settings.AppInfo
import telemetry.Tracing

class ServiceLogger : zzg, ConfigListener {

    /**
     * toString gives special output only for kinds 6, 8 and 16. The constructors set 4, 16 or 17
     * themselves and otherwise take the kind from the caller.
     */
    @JvmField
    val kind: Int

    @JvmField
    var value: String? = null

    /**
     * The kind is taken directly from appErrorData, and the error string is stored unchanged.
     */
    constructor(error: String?, appErrorData: Int, flag: Boolean) {
        this.kind = appErrorData
        this.value = error
    }

    /**
     * The kind is fixed at 17 and a null URL throws before anything is stored.
     */
    constructor(s: String?, requestFactory: RequestFactory?) {
        kind = 17
        if (s == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        value = s
    }

    /**
     * The copy has kind 4 and refers to the same value string as the source.
     */
    constructor(other: ServiceLogger) {
        this.kind = 4
        this.value = other.value
    }

    constructor() {
        this.kind = 16
        // Reading the logger makes sure Tracing is initialized.
        val logger: Logger = Tracing.logger
        value = "opencensus-trace-span-key"
    }

    /**
     * Kinds 11 and 19 store the string unchanged, and kind 15 adds process identifiers in front of
     * it. Any other kind treats the string as a date pattern and rejects an empty one, because
     * parseGmtDate reads the pattern's first character.
     */
    constructor(date: String, i: Int) {
        this.kind = i
        when (i) {
            11 -> {
                value = date
            }
            15 -> {
                val uid = Process.myUid()
                val pid = Process.myPid()
                // For example, the text "boot" becomes "UID: [u]  PID: [p] boot", with two spaces
                // before PID, where u and p are this process's ids.
                value = "UID: [${uid}]  PID: [${pid}] $date"
            }
            19 -> {
                value = date
            }
            else -> {
                this.value = date
                val length = date.length
                if (length <= 0) {
                    throw IllegalStateException("Date parser pattern shouldn't be empty.")
                }
            }
        }
    }

    fun getText(): String? {
        return value
    }

    /**
     * The copy fails when no value is set, and the copy always gets kind 4 whatever this
     * instance's kind was.
     */
    fun copy(): ServiceLogger {
        if (value == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        return ServiceLogger(
            other = this
        )
    }

    fun toMap(): Map<String, String?> {
        val s = getText()
        return mapOf("product_id" to s)
    }

    override fun onEvent(p0: ConfigEvent) {}

    /**
     * The format work is skipped unless the tag is loggable at level 4, the level Log.i writes;
     * logWarning does the same at level 5 for Log.w.
     */
    fun logInfo(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatLogMessage(value, format, *args))
        }
    }

    /**
     * The value is placed between elements: with ", " and elements a, b, c the builder receives
     * "a, b, c". An empty iterator appends nothing.
     */
    fun appendAll(builder: StringBuilder, iterator: Iterator<Any?>) {
        try {
            if (iterator.hasNext()) {
                // A null element throws NullPointerException, possibly after earlier elements have
                // already been appended.
                builder.append(Objects.requireNonNull<Any>(iterator.next()).toString())
                while (iterator.hasNext()) {
                    builder.append(this.value)
                    builder.append(Objects.requireNonNull<Any>(iterator.next()).toString())
                }
            }
        } catch (e: IOException) {
            throw java.lang.AssertionError(e)
        }
    }

    fun join(collection: Collection<Any?>): String {
        val it = collection.iterator()
        val argStr = StringBuilder()
        appendAll(argStr, it)
        return argStr.toString()
    }

    fun logWarning(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", formatLogMessage(value, format, *args))
        }
    }

    override fun configKey(): String? {
        return value;
    }

    override fun toString(): String {
        return when (this.kind) {
            6 -> "<$value>"
            8 -> "Phase('$value')"
            16 -> "$value"
            else -> super.toString()
        }
    }

    override fun zza(): Any? {
        // Each call starts a new thread named after the value at priority 10 and returns a Handler
        // bound to it.
        val handlerThread = HandlerThread(value, 10)
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive and otherwise waits until the looper exists.
        handlerThread.start()
        return Handler(handlerThread.getLooper())
    }

    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        val url = value
        val statusCode = response.code
        val crashLogger = CrashLogger.instance
        crashLogger.verbose("Settings response code was: $statusCode")
        // Only status codes 200 to 203 count as success; any other code logs the code and the URL
        // held in value, then returns null.
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            val message = "Settings request failed; (status: $statusCode) from $url"
            if (crashLogger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        }
        val body = response.body
        // A body that is not valid JSON is logged with its contents and also yields null, so
        // callers cannot tell a parse failure from a failed status.
        return try {
            JSONObject(body)
        } catch (e: Exception) {
            crashLogger.error("Failed to parse settings JSON from $url", e)
            crashLogger.error("Settings response $body", null)
            null
        }
    }

    /**
     * Each run of equal letters in the pattern consumes as many input characters as the run is
     * long, except the last run, which consumes the rest of the input. For pattern "hh:mm" and
     * input "09:30", the runs are "hh" for "09", ":" for ":" and "mm" for "30", giving hours 9 and
     * minutes 30.
     */
    fun parseGmtDate(string: String): GMTDate {
        val builder = AdRequestHelper(9)
        val pattern = value!!
        // This read is outside the try block, so an empty or null pattern fails here without a
        // DateParseException.
        var current = pattern[0]
        var chunkStart = 0
        var start = 0
        var index = 1
        // Each run of equal pattern letters matches one part of the input.
        try {
            while (index < pattern.length) {
                if (pattern[index] == current) {
                    index++
                    continue
                }
                // index - start is the length of the letter run that just ended, so input and
                // pattern positions advance together.
                val chunkEnd = chunkStart + index - start
                parseField(builder, current, string.substring(chunkStart, chunkEnd))
                chunkStart = chunkEnd
                current = pattern[index]
                start = index
                index++
            }
            // Input beyond the last run's start is passed in full, so a final "YYYY" run also
            // accepts a five-digit year. If the input ends early, the remaining fields are never
            // parsed.
            if (chunkStart < string.length) {
                parseField(builder, current, string.substring(chunkStart))
            }
        } catch (e: Throwable) {
            // Any failure, including a non-numeric field or a too-short input, is reported with
            // the input offset where the failing chunk began.
            throw DateParseException("Failed to parse date string: \"$string\" at index $chunkStart. Pattern: \"$pattern\"")
        }
        return DateFactory.create(
            builder.seconds as Int,
            builder.minutes as Int,
            builder.hours as Int,
            builder.dayOfMonth as Int,
            builder.month as Month,
            builder.year as Int
        )
    }

    companion object {
        @JvmStatic
        fun formatLogMessage(str: String?, format: String, vararg args: Any?): String {
            var message = format
            if (args.isNotEmpty()) {
                try {
                    // Locale.US keeps number formatting the same on every device locale.
                    message = String.format(Locale.US, message, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $message", e)
                    val argString = TextUtils.join(", ", args)
                    // On a bad format, the unformatted message is kept and the arguments are
                    // appended in brackets, for example "x=%d [abc]".
                    val sb = StringBuilder(message.length + 2 + argString.length)
                    sb.append(message)
                    sb.append(" [")
                    sb.append(argString)
                    sb.append("]")
                    message = sb.toString()
                }
            }
            return str + " : " + message
        }

        @JvmStatic
        fun buildQueryParams(appInfo: AppInfo): HashMap<String, String?> {
            val hashMap = HashMap<String, String?>()
            hashMap["build_version"] = appInfo.buildVersion
            hashMap["display_version"] = appInfo.displayVersion
            hashMap["source"] = Integer.toString(appInfo.source)
            val str: String? = appInfo.instanceId
            // The instance entry is added only when the id is neither null nor empty.
            if (!TextUtils.isEmpty(str)) {
                hashMap["instance"] = str
            }
            return hashMap
        }

        @JvmStatic
        fun createHevcFormat(reader: BufferReader): ServiceLogger? {
            val prefix: String
            reader.skipBytes(2)
            val firstByte = reader.readUnsignedByte()
            val profile = firstByte shr 1
            val level = ((reader.readUnsignedByte() shr 3) and 0x1f) or ((firstByte and 1) shl 5)
            // Profiles outside 4, 5, 7, 8 and 9 return null without building a string.
            when (profile) {
                4, 5, 7 -> {
                    prefix = "dvhe"
                }
                8 -> {
                    prefix = "hev1"
                }
                9 -> {
                    prefix = "avc3"
                }
                else -> return null
            }
            val sb = StringBuilder()
            sb.append(prefix)
            sb.append(".0")
            sb.append(profile)
            // Levels below 10 get a leading zero, so level 6 becomes ".06".
            sb.append(if (level >= 10) "." else ".0")
            sb.append(level)
            // Instances built here have kind 9, while createAvcFormat below runs the same steps on
            // a PacketReader and returns kind 5.
            return ServiceLogger(sb.toString(), 9, false);
        }

        @JvmStatic
        fun createAvcFormat(reader: PacketReader): ServiceLogger? {
            val prefix: String
            reader.skipBytes(2)
            val firstByte = reader.readUnsignedByte()
            val profile = firstByte shr 1
            val level = ((reader.readUnsignedByte() shr 3) and 0x1f) or ((firstByte and 1) shl 5)
            when (profile) {
                4, 5, 7 -> {
                    prefix = "dvhe"
                }
                8 -> {
                    prefix = "hev1"
                }
                9 -> {
                    prefix = "avc3"
                }
                else -> return null
            }
            val sb = StringBuilder()
            sb.append(prefix)
            sb.append(".0")
            sb.append(profile)
            sb.append(if (level >= 10) "." else ".0")
            sb.append(level)
            return ServiceLogger(sb.toString(), 5, false);
        }

        @JvmStatic
        fun applyHeaders(multiHolder: MultiHolder, appInfo: AppInfo) {
            // Optional headers are added only when their value is non-null; the client type,
            // client version and Accept headers are always set.
            var s2: String? = appInfo.googleAppId
            if (s2 != null) {
                multiHolder.putParam("X-CRASHLYTICS-GOOGLE-APP-ID", s2);
            }
            multiHolder.putParam("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
            multiHolder.putParam("X-CRASHLYTICS-API-CLIENT-VERSION", "20.1.1")
            multiHolder.putParam("Accept", "application/json")
            s2 = appInfo.deviceModel
            if (s2 != null) {
                multiHolder.putParam("X-CRASHLYTICS-DEVICE-MODEL", s2)
            }
            s2 = appInfo.osBuildVersion
            if (s2 != null) {
                multiHolder.putParam("X-CRASHLYTICS-OS-BUILD-VERSION", s2)
            }
            s2 = appInfo.osDisplayVersion
            if (s2 != null) {
                multiHolder.putParam("X-CRASHLYTICS-OS-DISPLAY-VERSION", s2)
            }
            s2 = appInfo.installIdProvider.current().installationId
            if (s2 != null) {
                multiHolder.putParam("X-CRASHLYTICS-INSTALLATION-ID", s2)
            }
        }

        @JvmStatic
        fun parseField(dateObj: AdRequestHelper, token: Char, str: String) {
            when (token) {
                '*' -> { // Ignore date parts
                }
                'M' -> {
                    var found: Month? = null
                    // A chunk must equal a Month's value exactly, including letter case; otherwise
                    // the month parse throws.
                    for (element in Month.entries) {
                        if (element.value == str) {
                            found = element
                            break
                        }
                    }
                    dateObj.month = found ?: throw IllegalStateException("Invalid month: $str")
                }
                'Y' -> {
                    // toInt throws NumberFormatException for signs-only or non-digit chunks, and
                    // parseGmtDate turns that into a DateParseException.
                    dateObj.year = str.toInt()
                }
                'd' -> {
                    dateObj.dayOfMonth = str.toInt()
                }
                'h' -> {
                    dateObj.hours = str.toInt()
                }
                'm' -> {
                    dateObj.minutes = str.toInt()
                }
                's' -> {
                    dateObj.seconds = str.toInt()
                }
                'z' -> {
                    // Only the literal zone text "GMT" is accepted.
                    if (str != "GMT") {
                        throw IllegalStateException("Check failed.")
                    }
                }
                else -> {
                    // Any other pattern character is a literal: every input character in its chunk
                    // must be that same character, so ':' in the pattern requires ':' in the
                    // input.
                    for (c in str) {
                        if (c != token) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                }
            }
        }
    }
}
