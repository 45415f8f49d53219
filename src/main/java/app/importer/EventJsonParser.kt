/*
 * Turns a backup JSON document into calendar event rows, and builds per-event JSON in the same
 * field layout. parseEvents checks the root header, then runs parseEvent on each entry of the
 * events array. The companion helpers throw IllegalArgumentException on any missing or mistyped
 * field, and the first such failure or a repeated id makes the whole import return null. Reminders
 * are type/value alerts in JSON but are stored as a bracketed list of offsets; both directions map
 * through the ReminderOptions list chosen by the all-day flag.
 */
package app.importer

import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import app.codec.RRuleConverter

/**
 * colorList is read only for its index range, which decides whether an imported color index is
 * kept.
 */
class EventJsonParser(val colorList: ArrayList<*>) {
    /**
     * All-or-nothing: any exception from header, event or duplicate checks is caught below, so one
     * bad event discards the whole list.
     */
    fun parseEvents(jsonString: String): ArrayList<EventEntity>? = try {
        val root = Json.parseToJsonElement(jsonString).asJsonObject()
        root.validateHeader()
        val seenIds = HashSet<Long>()
        root.requireElement("events").asJsonArray().mapTo(ArrayList<EventEntity>()) { element ->
            val event = element.asJsonObject().parseEvent()
            if (!seenIds.add(event.id ?: 0L)) fail("duplicate id")
            event
        }
    } catch (e: Exception) {
        null
    }
    fun JsonObject.parseEvent(): EventEntity {
        val id = requireElement("id").asLong()
        // Ids must fit a positive Int, so 0 and 2147483648 are both rejected.
        if (id !in 1L..Int.MAX_VALUE.toLong()) fail("id")
        // Only a bare JSON boolean passes; "true" in quotes or 1 fails.
        val isAllDay = (requireElement("isAllDay") as? JsonPrimitive)?.takeIf { !it.isString }?.content?.toBooleanStrictOrNull() ?: fail("bool expected")
        val colorIdx = requireElement("color").asJsonObject().requireElement("id").asInt()
        val title = requireElement("title").asString()
        // An unknown color falls back to index 0; with five colors, 7 or -1 both become 0.
        val colorId = if (colorIdx in colorList.indices) colorIdx else 0
        val startTime = requireElement("startTime").asLong()
        val endTime = requireElement("endTime").asLong()
        val rrule = optElement("rRuleRepeat")?.let { element ->
            val raw = element.asString()
            // An empty rule string means no repetition, but a non-empty one the converter rejects
            // fails the import.
            if (raw.isEmpty()) null else RRuleConverter.convert(raw) ?: fail("rRuleRepeat")
        }
        // Malformed alert entries are dropped silently instead of failing; a quoted value reads as
        // null.
        val alertObjects = optElement("alert")?.let { element ->
            element.asJsonArray().mapNotNull { alertElement ->
                val obj = alertElement as? JsonObject ?: return@mapNotNull null
                val type = (obj["type"] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return@mapNotNull null
                val value = (obj["value"] as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull
                ReminderAlert(type, value)
            }
        } ?: emptyList()
        val displayOptions = if (isAllDay) ReminderOptions.allDayOptions else ReminderOptions.timedOptions
        val unitSeconds = ReminderOptions.unitMultipliers
        // An alert must use an allowed value; it matches an option exactly, or else by its computed offset
        val selected = alertObjects
            .mapNotNull { alert ->
                val normalized = if (alert.type == "atEventTime") ReminderAlert("atEventTime", null) else alert
                val value = normalized.value
                // A type missing from allowedValues gets an empty set, so the alert is dropped.
                if (normalized.type != "atEventTime" &&
                    value !in (ReminderOptions.allowedValues[normalized.type] ?: emptySet())
                ) return@mapNotNull null
                val exact = displayOptions.firstOrNull { it.alert == normalized }
                exact
                    ?: value?.let { unitSeconds[normalized.type]?.times(it) }?.let { seconds ->
                        displayOptions.firstOrNull { !it.exactOnly && it.offset == seconds }
                    }
            }
            .toSet()
        val notification = if (selected.isEmpty()) "[]" else {
            // Offsets follow displayOptions order, not alert order, e.g. "[0,1800]".
            displayOptions.filter { it in selected }.joinToString(separator = ",", prefix = "[", postfix = "]") { it.offset.toString() }
        }
        val whereIs = optElement("place")?.asString() ?: ""
        val url = optElement("url")?.asString() ?: ""
        val note = optElement("note")?.asString() ?: ""
        // Each excluded date must be a JSON integer; an empty array is stored as null, otherwise
        // as "a,b".
        val xDates = optElement("xDate")?.asJsonArray()?.map { it.asLong() }?.takeIf { it.isNotEmpty() }?.joinToString(",")
        return EventEntity(
            id,
            title,
            colorId,
            isAllDay,
            startTime,
            endTime,
            rrule,
            notification,
            whereIs,
            url,
            note,
            xDates,
            false
        )
    }

    /** The backup JSON of [source] under [identifier]: the fields parseEvent reads back, reminders as their alerts. */
    fun lift(source: EventEntity, identifier: Long): JsonObject = buildJsonObject {
        // The caller's identifier replaces the entity's own id.
        put("id", identifier)
        put("title", source.title.orEmpty())
        putJsonObject("color") { put("id", source.color) }
        put("isAllDay", source.isAllDay)
        put("startTime", source.startTime)
        put("endTime", source.endTime)
        // A null rule is written as "", which parseEvent reads back as null.
        put("rRuleRepeat", source.rRuleRepeat.orEmpty())
        // "[0,1800]" gives [0, 1800]; tokens that are not integers and a null alert give nothing.
        val offsets = source.alert.orEmpty().removeSurrounding("[", "]").split(",").mapNotNull { it.trim().toIntOrNull() }
        val options = if (source.isAllDay) ReminderOptions.allDayOptions else ReminderOptions.timedOptions
        putJsonArray("alert") {
            // Stored offsets with no option in the current list are not written.
            options.filter { it.offset in offsets }.forEach { addJsonObject { put("type", it.alert.type); put("value", it.alert.value) } }
        }
        put("place", source.place.orEmpty())
        put("url", source.url.orEmpty())
        put("note", source.note.orEmpty())
        // Non-numeric tokens are skipped; a null xDate becomes an empty array, which parses back
        // as null.
        putJsonArray("xDate") { source.xDate.orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }.forEach { add(it) } }
    }

    companion object {
        /**
         * Missing keys and explicit JSON nulls both fail here.
         */
        fun JsonObject.requireElement(key: String) = optElement(key) ?: fail("missing $key")
        fun fail(message: String): Nothing = throw IllegalArgumentException(message)
        fun JsonObject.optElement(key: String) = get(key)?.takeIf { it !is JsonNull }
        fun JsonElement.asJsonObject(): JsonObject = this as? JsonObject ?: fail("object expected")
        fun JsonElement.asJsonArray(): JsonArray = this as? JsonArray ?: fail("array expected")
        fun JsonElement.asString(): String =
            (this as? JsonPrimitive)?.takeIf { it.isString }?.content ?: fail("string expected")

        /**
         * Quoted numbers, fractions and values outside Int fail.
         */
        fun JsonElement.asInt(): Int =
            (this as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull ?: fail("int expected")

        fun JsonElement.asLong(): Long =
            (this as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull ?: fail("int64 expected")

        val parserLazy = lazy {
            JsonObject(
                content = mapOf(
                    "app" to JsonPrimitive("MyCalendar"),
                    "app_name" to JsonPrimitive("MyCalendar"),
                    "version" to JsonPrimitive("2.38.0.2026.07.01.00"),
                    "platform" to JsonPrimitive("android"),
                    "format_version" to JsonPrimitive(1),
                    "exported_at" to JsonPrimitive(1)
                )
            )
        }
        /**
         * Only app is compared by value; appVersion, platform and exportedAt are only
         * type-checked, and formatVersion must equal 1.
         */
        fun JsonObject.validateHeader() {
            if (requireElement("app").asString() != "MyCalendar") fail("app")
            requireElement("appVersion").asString()
            requireElement("platform").asString()
            if (requireElement("formatVersion").asInt() !in 1 until 2) fail("formatVersion")
            requireElement("exportedAt").asLong()
        }
    }
}
