package app.codec

import app.importer.EventJsonParser
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException
import org.dmfs.rfc5545.recur.RecurrenceRule

/** The two backup file forms: the JSON export, and the older CSV one (checksum line, header, rows). */
enum class BackupFileFormat { JSON, CSV }

/** Reads backup files: JSON through [jsonParser], the form told apart by the content. */
class ImportCodec(val jsonParser: EventJsonParser) {
    companion object {
        /** JSON when the first character after a UTF-8 byte-order mark and white space is '{', CSV otherwise. */
        fun detectFormat(bytes: ByteArray): BackupFileFormat {
            val text = String(bytes, Charsets.UTF_8).removePrefix("\ufeff").trimStart()
            return if (text.startsWith("{")) BackupFileFormat.JSON else BackupFileFormat.CSV
        }
    }
}

/** A backup's repeat rule in the form events store it (the RRULE body, as the repeat expander reads it). */
object RRuleConverter {
    /** The rule without an "RRULE:" prefix, or null when lib-recur (lax RFC 5545) cannot read it. */
    fun convert(rule: String): String? {
        val body = rule.trim().removePrefix("RRULE:")
        return try {
            RecurrenceRule(body, RecurrenceRule.RfcMode.RFC5545_LAX)
            body
        } catch (e: InvalidRecurrenceRuleException) {
            null
        }
    }
}
