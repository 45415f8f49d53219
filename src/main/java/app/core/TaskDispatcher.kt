/*
 * Packs many small callbacks into one Callback type: an integer kind picks the branch that invoke
 * runs, and three stored slots plus the invoke argument supply its operands. Each branch casts the
 * slots and input to the types it expects, so the kind and slot contents must match, or a
 * ClassCastException is thrown. The branches cover a capped recently-used key store in a
 * PropertyStore, request headers, event and theme updates in the UI, a number-picker dialog, JSON
 * export of events, and turning an HttpURLConnection into ResponseData. Any kind outside 0 to 7,
 * including the 8 set by the request constructor, takes the HTTP branch.
 */
package app.core

import app.calendar.input.EventUpdater
import aq.CalendarHelper
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd
import com.inmobi.media.cf_2
import com.inmobi.media.xb_2
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.internal.services.t_2
import com.moloco.sdk.publisher.MediationInfo
import cq.EngineConfig
import repeat.ui.NumberCallback
import et.DateSelectionUtils
import app.analytics.ThemeItem
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.s_2
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject
import ks.StreamSource
import app.theme.settings.ThemeAdapter
import app.theme.settings.ThemeViewHolder
import lq.InputStreamChannel
import app.importer.EventExporter
import app.importer.EventJsonFiller
import nr.Action
import nr.Callback
import app.binding.NumberPickerBinding
import net.rentarex.AdapterAttribute
import net.rentarex.RequestData
import net.rentarex.ResponseData
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import app.util6.GeneralUtils
import app.util6.NamedValue
import app.util6.PropertyStore
import zp.HeaderCollector
import zp.ProtocolVersion
import zp.ResponseHeaders
import zp.StatusCode
import android.app.Dialog
import android.widget.NumberPicker
import kotlin.coroutines.CoroutineContext

/**
 * The meaning of first, second and third depends entirely on kind.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Callback {

    /**
     * The name goes into first and xb into second, the reverse of the parameter order; branch 3
     * reads them back that way.
     */
    constructor(
        xb: xb_2, name: String, job: Job
    ) : this(3, name, xb, job)

    /**
     * config is dropped; only the call context, request and request time are kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        callContext: CoroutineContext, requestData: RequestData, config: EngineConfig, requestTime: GMTDate
    ) : this(8, callContext, requestData, requestTime)

    /**
     * owner is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        owner: Any?, first: Any?, second: Any?, third: Any?, kind: Int
    ) : this(kind, first, second, third)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val key = first as String
                val setName = second as String
                val setKey = third as NamedValue
                val prefs = input as PropertyStore
                val zero = 0L
                val countKey = RecentKeys.countKey
                val lastKey = RecentKeys.lastKey
                // When key is already the last recorded one, the count and last key stay the same
                // and key may only move between sets.
                if ((DateSelectionUtils.valueOrDefault(prefs, lastKey, "") as String) == key) {
                    val currentKey = RecentKeys.findKey(prefs, key)
                    // currentKey and oldKey come from the same call, so key is taken out of that
                    // set (the entry is removed once the set is empty) and added to the set under
                    // setKey.
                    if (currentKey != null && currentKey.name != setName) {
                        val oldKey = RecentKeys.findKey(prefs, key)
                        if (oldKey != null) {
                            val oldSet = HashSet(DateSelectionUtils.valueOrDefault(
                                prefs, oldKey, HashSet<Any?>()
                            ) as Collection<*>)
                            oldSet.remove(key)
                            if (oldSet.isEmpty()) {
                                prefs.remove(oldKey)
                            } else {
                                prefs.put(oldKey, oldSet)
                            }
                        }
                        val set = HashSet(DateSelectionUtils.valueOrDefault(
                            prefs, setKey, HashSet<Any?>()
                        ) as Collection<*>)
                        set.add(key)
                        prefs.put(setKey, set)
                    }
                } else {
                    // A new key adds to the count, is added to the set under setKey, and becomes
                    // the last key.
                    var count = DateSelectionUtils.valueOrDefault(
                        prefs, countKey, zero
                    ) as Long
                    // At 30 entries, drop the lexicographically lowest stored value.
                    if (count + 1L == 30L) {
                        val storedCount = DateSelectionUtils.valueOrDefault(
                            prefs, countKey, zero
                        ) as Long
                        var setWithLowestElement: Set<*> = HashSet<Any?>()
                        var lowestKeyName = ""
                        var lexicographicLowestElement: String? = null
                        // Every Set value in the store is scanned; because of the <= test, ties
                        // keep the element found first. The elements are assumed to be Strings.
                        for (entry in prefs.asMap().entries) {
                            val value = entry.value
                            if (value is Set<*>) {
                                @Suppress("UNCHECKED_CAST")
                                for (element in value as Set<String>) {
                                    if (lexicographicLowestElement != null && lexicographicLowestElement <= element) {
                                        continue
                                    }
                                    lowestKeyName = (entry.key as NamedValue).name
                                    setWithLowestElement = value
                                    lexicographicLowestElement = element
                                }
                            }
                        }
                        val newSet = HashSet(setWithLowestElement)
                        newSet.remove(lexicographicLowestElement)
                        // The reduced set is written under a key rebuilt from the stored key's
                        // name with GeneralUtils.ofName.
                        prefs.put(GeneralUtils.ofName(lowestKeyName), newSet)
                        count = storedCount - 1L
                        prefs.put(countKey, count)
                    }
                    val set = HashSet(DateSelectionUtils.valueOrDefault(
                        prefs, setKey, HashSet<Any?>()
                    ) as Collection<*>)
                    set.add(key)
                    prefs.put(setKey, set)
                    prefs.put(countKey, count + 1L)
                    prefs.put(lastKey, key)
                }
                // Branch 0 returns null; most other branches return Unit or the result of the call
                // they forward to.
                null
            }

            1 -> {
                // The first slot is not used in this branch.
                val info = second as MediationInfo
                val appInfo = third as t_2
                val headers = input as HeaderCollector
                CalendarHelper.appendMediationInfo(headers, info)
                val appBundle = appInfo.b
                headers.append(
                    "X-Moloco-App-Bundle",
                    // The demo app reports the bundle of another application instead of its own.
                    if (appBundle == "com.example.demo2") "com.example.publisherapp" else appBundle
                )
                Unit
            }

            2 -> {
                Hd.a(first as Hd, second as cf_2, third as AdMetaInfo, input as InMobiNative)
            }

            3 -> {
                // The slots are read back in the order the kind-3 constructor stored them, so
                // second is the xb_2 and first is the name.
                xb_2.a(second as xb_2, first as String, third as Job, input as Throwable)
            }

            4 -> {
                val activity = first as MainActivity
                val entity = second as EventEntity
                val onDone = third as Action
                val checked = input as Boolean
                (activity.eventUpdaterLazy.value as EventUpdater).update(checked, entity)
                onDone.invoke()
                Unit
            }

            5 -> {
                val onNumberSelected = first as NumberCallback
                val binding = second as NumberPickerBinding
                val alertDialog = third as Dialog
                // The picker's current value is reported before the dialog closes.
                onNumberSelected.invoke((binding.numberPicker as NumberPicker).value)
                alertDialog.dismiss()
                Unit
            }

            6 -> {
                val theme = first as ThemeItem
                val adapter = second as ThemeAdapter
                val holder = third as ThemeViewHolder
                val selectedPosition = theme.index
                // Clicking the theme that is already current does nothing; otherwise the callback
                // runs before currentTheme changes, and the whole list is rebound so that the old
                // and new rows both redraw.
                if (selectedPosition != adapter.currentTheme) {
                    holder.onItemClicked.invoke(selectedPosition)
                    adapter.currentTheme = selectedPosition
                    adapter.notifyDataSetChanged()
                }
                Unit
            }

            7 -> {
                val eventList = first as ArrayList<*>
                val exporter = second as EventExporter
                val singleExportedEvents = third as ArrayList<*>
                val builder = input as JsonArrayBuilder
                // Each event becomes one JSON object, in list order, filled by EventJsonFiller
                // with its index.
                eventList.forEachIndexed { i, item ->
                    val filler = EventJsonFiller(
                        exporter, singleExportedEvents, i, item as EventEntity
                    )
                    builder.add(buildJsonObject { filler.invoke(this) })
                }
                Unit
            }

            else -> {
                val callContext = first as CoroutineContext
                val requestData = second as RequestData
                val requestTime = third as GMTDate
                val connection = input as HttpURLConnection
                val statusCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // A server reason phrase is used when present; otherwise the standard phrase for
                // the code, then "Unknown Status Code". Example: 204 with no message uses
                // byValue[204].
                val status = if (responseMessage != null) {
                    StatusCode(statusCode, responseMessage)
                } else {
                    StatusCode.byValue[statusCode] as StatusCode?
                        ?: StatusCode(statusCode, "Unknown Status Code")
                }
                val content: io.ktor.utils.io.t_2 =
                    if (listOf(StatusCode.NotModified.value, StatusCode.NoContent.value).contains(statusCode)) {
                        s_2.b
                    } else {
                        val stream: BufferedInputStream? = try {
                            // getInputStream throws for error statuses such as 404, and the catch
                            // then reads errorStream; a stream is wrapped in an 8192-byte buffer
                            // only if it is not already buffered.
                            connection.inputStream?.let {
                                if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                            }
                        } catch (e: IOException) {
                            connection.errorStream?.let {
                                if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                            }
                        }
                        // A missing stream falls back to s_2.b as well.
                        if (stream != null) {
                            InputStreamChannel(StreamSource(stream), callContext)
                        } else {
                            s_2.b
                        }
                    }
                val headerFields = connection.headerFields
                // HttpURLConnection reports the status line under a null key. It maps to the empty
                // string and is dropped by the blank filter below. Keys are lowercased with the
                // root locale.
                val lowercased = headerFields.mapKeys { entry ->
                    entry.key?.lowercase(Locale.ROOT) ?: ""
                }
                val filtered = lowercased.filter { entry -> !entry.key.isBlank() }
                val headers = ResponseHeaders(filtered, 0)
                if (requestData.attributes.getOrNull(AdapterAttribute.key) != null) {
                    throw ClassCastException()
                }
                // The protocol is always reported as HTTP/1.1, whatever the connection used.
                ResponseData(status, requestTime, headers, ProtocolVersion.HTTP_1_1, content, callContext)
            }
        }
    }
}
