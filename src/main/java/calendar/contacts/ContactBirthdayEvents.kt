/*
 * Turns the birthday entries stored in the device contacts into yearly, all-day calendar events.
 * queryBirthdayEvents checks the READ_CONTACTS permission and queries the contacts Data table for
 * birthday rows, ordered by the stored date string. It skips rows whose contact isthe raw-contacts
 * table flags as deleted, and hands each remaining cursor row to buildBirthdayEvent.
 * buildBirthdayEvent parses the date, picks a color from the settings store and fills an
 * EventEntity. Both context and colorRepository must be assigned before either method runs.
 */
package calendar.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import dates.DateSelectionUtils
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import calendarutil.CalendarHelper
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

public class ContactBirthdayEvents {
    /**
     * Accessing this lateinit property before assignment throws, so callers must set it and
     * colorRepository first.
     */
    public lateinit var context: Context
    public lateinit var colorRepository: SettingsStore

    public fun buildBirthdayEvent(cursor: Cursor): EventEntity {
        // The cursor must contain the display_name and data1 columns, which CONTACT_PROJECTION
        // supplies, or getColumnIndexOrThrow throws; orEmpty turns null values into empty strings.
        val name = cursor.getString(cursor.getColumnIndexOrThrow("display_name")).orEmpty()
        val birthdayStr = cursor.getString(cursor.getColumnIndexOrThrow("data1")).orEmpty()
        // The contact name fills the placeholder of localized format strings; an empty name still
        // yields the template text.
        val title = String.format(context.getString(R.string.nameContactBirthday), name)
        val note = String.format(context.getString(R.string.noteContactBirthday), name)

        val startTimeMillis: Long? =
            if (birthdayStr.isBlank().not()) {
                try {
                    val calendar = Calendar.getInstance()
                    // Reads field 1 (Calendar.YEAR) of the current date; it is used only for dates
                    // stored without a year.
                    val currentYear = calendar.get(1)

                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // Strict parsing makes impossible values such as month 13 throw instead of
                    // rolling over, and the catch below handles that.
                    dateFormat.isLenient = false

                    // Dates without a year ("--MM-dd") are placed in the current year.
                    val processedBirthdayStr =
                        if (birthdayStr.startsWith("--")) {
                            "$currentYear-${
                                birthdayStr.substring(
                                    2,
                                )
                            }"
                        } else {
                            // For example "--03-05" becomes the current year followed by "-03-05",
                            // while a full "yyyy-MM-dd" value passes unchanged and keeps its birth
                            // year.
                            birthdayStr
                        }

                    val date = dateFormat.parse(processedBirthdayStr)
                    date?.let {
                        calendar.time = it
                        // The start time comes from the copy after clearTimeFields has processed
                        // it, and the same value serves as both start and end.
                        val copy = CalendarHelper.normalizedCopy(calendar)
                        CalendarHelper.clearTimeFields(copy)
                        copy.timeInMillis
                    }
                } catch (e: Exception) {
                    // Any parse or helper exception is printed and turned into null, so one
                    // malformed birthday does not abort the whole query.
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

        // Rows with a missing or unparseable date are still returned, starting at epoch millis 0.
        val start = startTimeMillis ?: 0L

        // Uses the eventColor of the first color model whose type is 2; otherwise it takes index
        // 21 of the DateSelectionUtils list, which then needs at least 22 entries.
        val color =
            colorRepository.getCalendarColorModels().firstOrNull { it.type == 2 }?.eventColor
                ?: DateSelectionUtils.getEventColors(
                    colorRepository,
                )[21]

        // Start and end are equal and isAllDay is true, and the rule repeats the event every year
        // with interval 1 up to the UNTIL limit.
        return EventEntity(
            color = color.id,
            title = title,
            startTime = start,
            endTime = start,
            isAllDay = true,
            note = note,
            xDate = "[]",
            alert = "",
            rRuleRepeat = "FREQ=YEARLY;INTERVAL=1;UNTIL=20791231T000000Z",
            place = "",
            id = null,
        )
    }

    /**
     * Returns an empty list when the permission is not granted or when the resolver returns no
     * cursor.
     */
    public fun queryBirthdayEvents(): List<EventEntity> {
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
        if (permission != PackageManager.PERMISSION_GRANTED) return emptyList()

        val eventMimeType = ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
        val birthdayType = ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString()
        // The ? placeholders are bound in order to the event mime type and the birthday type, so
        // only birthday rows match.
        val eventSelection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Event.TYPE} = ?"
        val eventSelectionArgs = arrayOf(eventMimeType, birthdayType)
        val cursor =
            context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                CONTACT_PROJECTION,
                eventSelection,
                eventSelectionArgs,
                ContactsContract.CommonDataKinds.Event.DATA1,
            ) ?: return emptyList()

        // use closes the cursor even if building an event throws.
        return cursor.use {
            buildList {
                while (it.moveToNext()) {
                    val contactId = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.CONTACT_ID))
                    // Each row costs one extra raw-contacts query through isContactDeleted.
                    if (isContactDeleted(contactId).not()) {
                        add(buildBirthdayEvent(it))
                    }
                }
            }
        }
    }

    /**
     * Checks if a contact is in the trash/deleted state.
     */
    @Throws(IOException::class)
    public fun isContactDeleted(contactId: String?): Boolean {
        // A row without a contact id is treated as not deleted and is kept.
        if (contactId == null) return false

        val trashProjection =
            arrayOf(
                ContactsContract.RawContacts.DELETED,
            )
        val rawSelection = "${ContactsContract.RawContacts.CONTACT_ID} = ?"
        val rawSelectionArgs = arrayOf(contactId)

        // A null cursor counts as deleted, so that contact's birthday is dropped.
        val rawCursor =
            context.contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                trashProjection,
                rawSelection,
                rawSelectionArgs,
                null,
            ) ?: return true

        rawCursor.use { cursor ->
            val deletedColumn = cursor.getColumnIndex(ContactsContract.RawContacts.DELETED)
            // Only the first raw-contact row is checked; no rows or a missing DELETED column
            // yields false.
            return cursor.moveToFirst() && deletedColumn >= 0 && cursor.getInt(deletedColumn) == 1
        }
    }

    public companion object {
        /**
         * JvmField exposes the array as a static field to Java callers; it must keep the
         * contact_id, display_name and data1 columns that the query loop and buildBirthdayEvent
         * read.
         */
        @JvmField
        public val CONTACT_PROJECTION: Array<String> =
            arrayOf(
                ContactsContract.CommonDataKinds.Event.CONTACT_ID,
                ContactsContract.CommonDataKinds.Event.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Event.DATA1,
                ContactsContract.CommonDataKinds.Event._ID,
                ContactsContract.CommonDataKinds.Event.LABEL,
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Event._ID,
                ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE,
            )
    }
}
