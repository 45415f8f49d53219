/*
 * Bundles many small callbacks into one Function1 whose behavior is picked by an integer kind
 * fixed at construction. The callbacks cover Room-style row readers, Ktor client and plugin setup,
 * kotlinx.serialization lookups and string conversions. invoke casts its single argument to the
 * type the chosen branch expects and returns that branch's result, or Unit for the setup branches.
 * Each database branch prepares one statement on the given connection, steps through the rows and
 * closes the statement in finally. The plugin branches register hook handlers on the
 * ClientPluginBuilder they receive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.calendar.misc

import android.util.Log
import android.view.View
import app.binding.ScopeReceiver
import app.calendar.color.DayColorEntity
import app.importer.ReminderOption
import io.ktor.client.HttpClientConfig as ClientConfig
import app.client.ClientHandler
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.plugins.api.ClientPluginBuilder as ClientScope
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpResponsePipeline
import app.client.plugins.BeforeSendHandler
import io.ktor.client.plugins.HttpPlainTextConfig as CharsetConfig
import app.client.plugins.CharsetHeaderHandler
import app.client.plugins.ErrorHandlerBlock
import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import app.client.plugins.PluginSupport
import app.client.plugins.QualityComparator
import app.client.plugins.ResponseCharsetHandler
import app.client.plugins.ResponseInterceptor
import app.client.plugins.ResponseLogging
import io.ktor.client.plugins.HttpCallValidatorConfig as ResponseValidatorConfig
import io.ktor.client.request.HttpRequestPipeline.Phases as PipelinePhase
import kotlin.Pair as ValuePair
import java.io.IOException as ExceptionWrapper
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.SQLiteStatement as DbStatement
import app.interceptors.InterceptorBlock
import kotlinx.serialization.json.JsonBuilder
import java.lang.Math as MathHelpers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.PolymorphicSerializer as ObjectSerializer
import app.sessions.SessionDefaults
import kotlin.Function1 as Callback
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.RetryHook
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StatusCheckHandler
import androidx.room.util.getColumnIndexOrThrow
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.ValidatorCallbackHolder
import java.net.HttpURLConnection
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import kotlin.reflect.KClass

/**
 * Runs one of several small callback bodies, selected by [kind].
 */
class SwitchLambda(val kind: Int) : Callback<Any?, Any?> {
    /**
     * The secondary constructor ignores the client configuration it receives and selects kind 24,
     * the response-validation setup.
     */
    constructor(config: ClientConfig<*>) : this(24)
    /**
     * Each branch casts p1 to the one type it needs, so passing another type, or null, throws at
     * the cast; kind 3 ignores p1 entirely. Any kind not listed, including a negative value, falls
     * to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1, 4, 17 and 18 cast and then do nothing, returning Unit; the cast still fails
        // fast on a wrong argument.
        0 -> (p1 as View).run {}
        1 -> (p1 as ScopeReceiver).run {}
        // Installs three interceptors directly on the client's own pipelines and returns Unit.
        2 -> (p1 as HttpClient).run {
            val logger = ResponseLogging.logger
            requestPipeline.intercept(PipelinePhase.Render, ClientHandler(3, null, 2))
            val phase = HttpResponsePipeline.Parse
            // Both response interceptors share the Parse phase, and Ktor runs the interceptors of
            // one phase in the order they were added. ResponseInterceptor therefore sees the
            // response before the ClientHandler added on the next line.
            responsePipeline.intercept(phase, ResponseInterceptor(this, null))
            responsePipeline.intercept(phase, ClientHandler(3, null, 3))
        }
        3 -> { }
        4 -> (p1 as HttpRequestBuilder).run {}
        // Returns the option's value as text through its toString.
        5 -> (p1 as ReminderOption).value.toString()
        // Turns on lenient parsing in a kotlinx.serialization Json builder; the builder is changed
        // in place and the branch returns Unit.
        6 -> (p1 as JsonBuilder).run { isLenient = true }
        // Looks up the class's serializer. When none exists, an interface gets a
        // PolymorphicSerializer and any other class yields null, so callers must handle a null
        // result.
        7 -> (p1 as KClass<*>).let { it.serializerOrNull() ?: if (it.java.isInterface) ObjectSerializer(it) else null }
        // Does the same lookup as kind 7, but a found serializer is wrapped with nullable so it
        // also accepts null values; a missing one stays null.
        8 -> (p1 as KClass<*>).let {
            (it.serializerOrNull() ?: if (it.java.isInterface) ObjectSerializer(it) else null)
                ?.nullable
        }
        // Handles an IOException from a session configuration store: it logs a warning with the
        // exception attached and returns SessionDefaults.EMPTY as the replacement value.
        9 -> (p1 as ExceptionWrapper).let { Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it); SessionDefaults.EMPTY }
        // Reads every row of DAY_COLOR_DATA into DayColorEntity objects; an empty table yields an
        // empty list.
        10 -> (p1 as DbConnection).run {
            val statement: DbStatement = prepare("SELECT * FROM DAY_COLOR_DATA")
            try {
                // Column positions are resolved once by name before stepping, so the column order
                // of SELECT * doesn't matter. A missing column throws before any row is read.
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(statement, "date")
                val _cursorIndexOfIdColor: Int = getColumnIndexOrThrow(statement, "idColor")
                val _result: MutableList<DayColorEntity> = ArrayList<DayColorEntity>()
                while (statement.step()) {
                    val _item: DayColorEntity
                    // idColor is read as a Long and narrowed with toInt, which keeps only the low
                    // 32 bits.
                    _item = DayColorEntity(statement.getLong(_cursorIndexOfDate), statement.getLong(_cursorIndexOfIdColor).toInt())
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even if a column lookup or a row read
                // throws.
                statement.close()
            }
        }
        // Maps every row of events_data to an EventEntity, reading thirteen columns per row.
        11 -> (p1 as DbConnection).run {
            val statement: DbStatement = prepare("SELECT * FROM events_data")
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(statement, "color")
                val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(statement, "isAllDay")
                val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(statement, "startTime")
                val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(statement, "endTime")
                val _cursorIndexOfRRuleRepeat: Int = getColumnIndexOrThrow(statement, "rRuleRepeat")
                val _cursorIndexOfAlert: Int = getColumnIndexOrThrow(statement, "alert")
                val _cursorIndexOfPlace: Int = getColumnIndexOrThrow(statement, "place")
                val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(statement, "url")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(statement, "note")
                val _cursorIndexOfXDate: Int = getColumnIndexOrThrow(statement, "xDate")
                val _cursorIndexOfIsTorriLin: Int = getColumnIndexOrThrow(statement, "isTorriLin")
                val _result: MutableList<EventEntity> = ArrayList<EventEntity>()
                while (statement.step()) {
                    val _item: EventEntity
                    // Nullable columns are checked with isNull first, so a SQL NULL becomes a
                    // Kotlin null.
                    val _tmpId: Long?
                    if (statement.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getLong(_cursorIndexOfId)
                    }
                    val _tmpTitle: String?
                    if (statement.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = statement.getText(_cursorIndexOfTitle)
                    }
                    val _tmpColor: Int
                    // color is narrowed from Long to Int, keeping the low 32 bits.
                    _tmpColor = statement.getLong(_cursorIndexOfColor).toInt()
                    val _tmpIsAllDay: Boolean
                    // Booleans are stored as integers, and any nonzero value after toInt reads as
                    // true. For example, 1 gives true and 0 gives false, while a stored 4294967296
                    // narrows to 0 and reads as false.
                    _tmpIsAllDay = statement.getLong(_cursorIndexOfIsAllDay).toInt() != 0
                    val _tmpStartTime: Long
                    _tmpStartTime = statement.getLong(_cursorIndexOfStartTime)
                    val _tmpEndTime: Long
                    _tmpEndTime = statement.getLong(_cursorIndexOfEndTime)
                    val _tmpRRuleRepeat: String?
                    if (statement.isNull(_cursorIndexOfRRuleRepeat)) {
                        _tmpRRuleRepeat = null
                    } else {
                        _tmpRRuleRepeat = statement.getText(_cursorIndexOfRRuleRepeat)
                    }
                    val _tmpAlert: String?
                    if (statement.isNull(_cursorIndexOfAlert)) {
                        _tmpAlert = null
                    } else {
                        _tmpAlert = statement.getText(_cursorIndexOfAlert)
                    }
                    val _tmpPlace: String?
                    if (statement.isNull(_cursorIndexOfPlace)) {
                        _tmpPlace = null
                    } else {
                        _tmpPlace = statement.getText(_cursorIndexOfPlace)
                    }
                    val _tmpUrl: String?
                    if (statement.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = statement.getText(_cursorIndexOfUrl)
                    }
                    val _tmpNote: String?
                    if (statement.isNull(_cursorIndexOfNote)) {
                        _tmpNote = null
                    } else {
                        _tmpNote = statement.getText(_cursorIndexOfNote)
                    }
                    val _tmpXDate: String?
                    if (statement.isNull(_cursorIndexOfXDate)) {
                        _tmpXDate = null
                    } else {
                        _tmpXDate = statement.getText(_cursorIndexOfXDate)
                    }
                    val _tmpIsTorriLin: Boolean
                    _tmpIsTorriLin = statement.getLong(_cursorIndexOfIsTorriLin).toInt() != 0
                    // Arguments are passed by position, so they must follow the EventEntity
                    // constructor order. Swapping two of the String arguments would still compile
                    // but would put data in the wrong fields.
                    _item = EventEntity(_tmpId, _tmpTitle, _tmpColor, _tmpIsAllDay, _tmpStartTime,
                        _tmpEndTime, _tmpRRuleRepeat, _tmpAlert, _tmpPlace, _tmpUrl, _tmpNote, _tmpXDate,
                        _tmpIsTorriLin)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
        // Returns the row count of events_data as an Int; if the statement yields no row, the
        // result is 0.
        12 -> (p1 as DbConnection).run {
            val statement: DbStatement = prepare("SELECT COUNT(*) FROM events_data")
            try {
                (if (statement.step()) statement.getLong(0) else 0L).toInt()
            } finally {
                statement.close()
            }
        }
        // Collects only the id column. It is read from index 0 because the query selects a single
        // column.
        13 -> (p1 as DbConnection).run {
            val statement: DbStatement = prepare("SELECT id FROM events_data")
            try {
                val _result: MutableList<Long> = ArrayList<Long>()
                while (statement.step()) {
                    val _item: Long
                    _item = statement.getLong(0)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
        // Runs the same query and row mapping as kind 11 and returns the full list of EventEntity.
        14 -> (p1 as DbConnection).run {
            val statement: DbStatement = prepare("SELECT * FROM events_data")
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(statement, "color")
                val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(statement, "isAllDay")
                val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(statement, "startTime")
                val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(statement, "endTime")
                val _cursorIndexOfRRuleRepeat: Int = getColumnIndexOrThrow(statement, "rRuleRepeat")
                val _cursorIndexOfAlert: Int = getColumnIndexOrThrow(statement, "alert")
                val _cursorIndexOfPlace: Int = getColumnIndexOrThrow(statement, "place")
                val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(statement, "url")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(statement, "note")
                val _cursorIndexOfXDate: Int = getColumnIndexOrThrow(statement, "xDate")
                val _cursorIndexOfIsTorriLin: Int = getColumnIndexOrThrow(statement, "isTorriLin")
                val _result: MutableList<EventEntity> = ArrayList<EventEntity>()
                while (statement.step()) {
                    val _item: EventEntity
                    val _tmpId: Long?
                    if (statement.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getLong(_cursorIndexOfId)
                    }
                    val _tmpTitle: String?
                    if (statement.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = statement.getText(_cursorIndexOfTitle)
                    }
                    val _tmpColor: Int
                    _tmpColor = statement.getLong(_cursorIndexOfColor).toInt()
                    val _tmpIsAllDay: Boolean
                    _tmpIsAllDay = statement.getLong(_cursorIndexOfIsAllDay).toInt() != 0
                    val _tmpStartTime: Long
                    _tmpStartTime = statement.getLong(_cursorIndexOfStartTime)
                    val _tmpEndTime: Long
                    _tmpEndTime = statement.getLong(_cursorIndexOfEndTime)
                    val _tmpRRuleRepeat: String?
                    if (statement.isNull(_cursorIndexOfRRuleRepeat)) {
                        _tmpRRuleRepeat = null
                    } else {
                        _tmpRRuleRepeat = statement.getText(_cursorIndexOfRRuleRepeat)
                    }
                    val _tmpAlert: String?
                    if (statement.isNull(_cursorIndexOfAlert)) {
                        _tmpAlert = null
                    } else {
                        _tmpAlert = statement.getText(_cursorIndexOfAlert)
                    }
                    val _tmpPlace: String?
                    if (statement.isNull(_cursorIndexOfPlace)) {
                        _tmpPlace = null
                    } else {
                        _tmpPlace = statement.getText(_cursorIndexOfPlace)
                    }
                    val _tmpUrl: String?
                    if (statement.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = statement.getText(_cursorIndexOfUrl)
                    }
                    val _tmpNote: String?
                    if (statement.isNull(_cursorIndexOfNote)) {
                        _tmpNote = null
                    } else {
                        _tmpNote = statement.getText(_cursorIndexOfNote)
                    }
                    val _tmpXDate: String?
                    if (statement.isNull(_cursorIndexOfXDate)) {
                        _tmpXDate = null
                    } else {
                        _tmpXDate = statement.getText(_cursorIndexOfXDate)
                    }
                    val _tmpIsTorriLin: Boolean
                    _tmpIsTorriLin = statement.getLong(_cursorIndexOfIsTorriLin).toInt() != 0
                    _item = EventEntity(_tmpId, _tmpTitle, _tmpColor, _tmpIsAllDay, _tmpStartTime,
                        _tmpEndTime, _tmpRRuleRepeat, _tmpAlert, _tmpPlace, _tmpUrl, _tmpNote, _tmpXDate,
                        _tmpIsTorriLin)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
        15 -> (p1 as DbConnection).run {
            // Matches only rows whose title equals an empty string. Rows with a NULL title are not
            // returned, since NULL = '' is not true in SQL.
            val statement: DbStatement = prepare("select * from events_data where title = ''")
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(statement, "color")
                val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(statement, "isAllDay")
                val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(statement, "startTime")
                val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(statement, "endTime")
                val _cursorIndexOfRRuleRepeat: Int = getColumnIndexOrThrow(statement, "rRuleRepeat")
                val _cursorIndexOfAlert: Int = getColumnIndexOrThrow(statement, "alert")
                val _cursorIndexOfPlace: Int = getColumnIndexOrThrow(statement, "place")
                val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(statement, "url")
                val _cursorIndexOfNote: Int = getColumnIndexOrThrow(statement, "note")
                val _cursorIndexOfXDate: Int = getColumnIndexOrThrow(statement, "xDate")
                val _cursorIndexOfIsTorriLin: Int = getColumnIndexOrThrow(statement, "isTorriLin")
                val _result: MutableList<EventEntity> = ArrayList<EventEntity>()
                while (statement.step()) {
                    val _item: EventEntity
                    val _tmpId: Long?
                    if (statement.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getLong(_cursorIndexOfId)
                    }
                    val _tmpTitle: String?
                    if (statement.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = statement.getText(_cursorIndexOfTitle)
                    }
                    val _tmpColor: Int
                    _tmpColor = statement.getLong(_cursorIndexOfColor).toInt()
                    val _tmpIsAllDay: Boolean
                    _tmpIsAllDay = statement.getLong(_cursorIndexOfIsAllDay).toInt() != 0
                    val _tmpStartTime: Long
                    _tmpStartTime = statement.getLong(_cursorIndexOfStartTime)
                    val _tmpEndTime: Long
                    _tmpEndTime = statement.getLong(_cursorIndexOfEndTime)
                    val _tmpRRuleRepeat: String?
                    if (statement.isNull(_cursorIndexOfRRuleRepeat)) {
                        _tmpRRuleRepeat = null
                    } else {
                        _tmpRRuleRepeat = statement.getText(_cursorIndexOfRRuleRepeat)
                    }
                    val _tmpAlert: String?
                    if (statement.isNull(_cursorIndexOfAlert)) {
                        _tmpAlert = null
                    } else {
                        _tmpAlert = statement.getText(_cursorIndexOfAlert)
                    }
                    val _tmpPlace: String?
                    if (statement.isNull(_cursorIndexOfPlace)) {
                        _tmpPlace = null
                    } else {
                        _tmpPlace = statement.getText(_cursorIndexOfPlace)
                    }
                    val _tmpUrl: String?
                    if (statement.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = statement.getText(_cursorIndexOfUrl)
                    }
                    val _tmpNote: String?
                    if (statement.isNull(_cursorIndexOfNote)) {
                        _tmpNote = null
                    } else {
                        _tmpNote = statement.getText(_cursorIndexOfNote)
                    }
                    val _tmpXDate: String?
                    if (statement.isNull(_cursorIndexOfXDate)) {
                        _tmpXDate = null
                    } else {
                        _tmpXDate = statement.getText(_cursorIndexOfXDate)
                    }
                    val _tmpIsTorriLin: Boolean
                    _tmpIsTorriLin = statement.getLong(_cursorIndexOfIsTorriLin).toInt() != 0
                    _item = EventEntity(_tmpId, _tmpTitle, _tmpColor, _tmpIsAllDay, _tmpStartTime,
                        _tmpEndTime, _tmpRRuleRepeat, _tmpAlert, _tmpPlace, _tmpUrl, _tmpNote, _tmpXDate,
                        _tmpIsTorriLin)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
        // Deletes every row of events_data; the branch returns Unit instead of the result of step.
        16 -> (p1 as DbConnection).run {
            val statement: DbStatement = prepare("DELETE FROM events_data")
            try {
                // A DELETE produces no result rows, so a single step executes it.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        17 -> (p1 as HttpsURLConnection).run {}
        18 -> (p1 as HttpURLConnection).run {}
        // Kinds 19 to 22 each return the decimal text of an Int; for example, 42 becomes "42".
        19 -> (p1 as Int).toString()
        20 -> (p1 as Int).toString()
        21 -> (p1 as Int).let {
            it.toString()
        }
        22 -> (p1 as Int).toString()
        // Registers two handlers on the plugin builder: one after the request body is rendered and
        // one after the response is received.
        23 -> (p1 as ClientScope<*>).run {
            on(AfterRenderHook, BeforeSendHandler(3, null))
            on(AfterReceiveHook, RetryHook(2, null, 14))
        }
        // Configures response validation. Setting expectSuccess to false turns off Ktor's default
        // failure on non-2xx statuses, and the added validator runs on each response.
        24 -> (p1 as ResponseValidatorConfig).run {
            expectSuccess = false
            validateResponse(ValidatorCallbackHolder(2, null))
            Unit
        }
        // Intercepts the client's send pipeline at the State phase for every request sent through
        // this client.
        25 -> (p1 as ClientScope<*>).run { client.sendPipeline.intercept(HttpSendPipeline.State, InterceptorBlock(3, null)) }
        26 -> (p1 as ClientScope<*>).run {
            PluginSupport.instance().initialize()
            Unit
        }
        27 -> (p1 as ClientScope<*>).run {
            // The validators and exception handlers are copied with toList, so the registered
            // handlers keep the lists as they were when this block ran.
            val config = pluginConfig as ResponseValidatorConfig
            val validators = config.responseValidators.toList()
            val exceptionHandlers = config.responseExceptionHandlers.toList()
            val expectSuccess = config.expectSuccess
            // SetupRequest gets the expectSuccess flag, and Send gets the validator list. The two
            // error hooks pass request-side and receive-side failures to the same exception
            // handlers, told apart by the last argument.
            on(SetupRequest, StatusCheckHandler(expectSuccess, null))
            on(Send, InterceptorBlock(validators, null, 7))
            on(RequestError, ErrorHandlerBlock(exceptionHandlers, null, 0))
            on(ReceiveError, ErrorHandlerBlock(exceptionHandlers, null, 1))
        }
        // Builds a header value that lists the configured charsets, and picks the charset used for
        // request bodies.
        28 -> (p1 as ClientScope<*>).run {
            val config = pluginConfig as CharsetConfig
            // Charsets that were given an explicit quality, ordered by the comparator.
            val withQuality = (config.charsetQuality.toList() as Iterable<*>).sortedWith(QualityComparator(1))
            val fallbackCharset = config.responseCharsetFallback
            val withoutQuality = ArrayList<Any?>()
            // Charsets without an explicit quality are collected here; they go first in the
            // header, without a q parameter.
            for (item in config.charsets) {
                val charset = item as Charset
                if (!config.charsetQuality.containsKey(charset)) {
                    withoutQuality.add(item)
                }
            }
            val sortedCharsets = withoutQuality.sortedWith(QualityComparator(0))
            val builder = StringBuilder()
            // A comma is added only between entries. For example, charsets {UTF-8} with
            // charsetQuality {ISO-8859-1 to 0.5} give "UTF-8,ISO-8859-1;q=0.5".
            for (charset in sortedCharsets as List<Charset>) {
                if (builder.length > 0) {
                    builder.append(",")
                }
                builder.append(charset.name())
            }
            for (pair in withQuality as List<ValuePair<*, *>>) {
                val charset = pair.first as Charset
                // The quality may be any Number; it is converted to Float before the range check.
                val quality = (pair.second as Number).toFloat()
                if (builder.length > 0) {
                    builder.append(",")
                }
                val q = quality.toDouble()
                // The quality must lie in 0..1 inclusive. A value such as 1.5 makes check throw
                // IllegalStateException, and this setup fails.
                check(0.0 <= q && q <= 1.0)
                // Rounds to two decimals: a quality of 0.857 gives round(85.7) = 86, then 0.86.
                val rounded = MathHelpers.round(100 * quality) / 100.0
                builder.append(charset.name() + ";q=" + rounded)
            }
            // With no charsets in either list, the header holds only the response fallback
            // charset.
            if (builder.length == 0) {
                builder.append(fallbackCharset.name())
            }
            val header = builder.toString()
            // Request charset is config.sendCharset if set, else the first unqualified charset, else
            // the first qualified one, else Charsets.UTF_8, not config.responseCharsetFallback.
            val requestCharset = config.sendCharset ?: sortedCharsets.firstOrNull() as Charset?
                ?: (withQuality.firstOrNull() as ValuePair<*, *>?)?.first as Charset?
                ?: Charsets.UTF_8
            // The header text and the chosen request charset go to the render hook, and the
            // fallback charset goes to the response body hook.
            on(RenderRequestHook, CharsetHeaderHandler(header, requestCharset, null))
            on(TransformResponseBodyHook, ResponseCharsetHandler(fallbackCharset, null))
        }
        else -> (p1 as ClientScope<*>).run {
            // Any other kind registers one Send hook handler and passes this builder to it.
            on(Send, InterceptorBlock(this, null, 8))
        }
    }
}
