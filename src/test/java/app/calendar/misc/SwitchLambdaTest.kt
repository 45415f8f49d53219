/*
 * Checks event-table queries that run as SwitchLambda codes through Room's performBlocking on an
 * in-memory AppDB. Two events are stored first. The assertions expect code 12 to give the row
 * count, 14 all rows in insertion order, and 15 only the second row, the all-day one with an empty
 * title. Code 16 must empty the table, so the count afterwards is 0.
 */
package app.calendar.misc

import androidx.room.Room
import androidx.room.util.performBlocking
import com.fenbevik.my.calendar.data.database.AppDB
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwitchLambdaTest {
    @Test
    fun eventQueriesReadCountAndClearTheEventsTable() {
        // allowMainThreadQueries lets the blocking calls below run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // The second entity passes only the first six arguments and takes the constructor
            // defaults for the rest.
            db.eventDao().replaceEvents(arrayListOf(
                EventEntity(null, "Dentist", 3, false, 1000L, 2000L, null, "[900]", "Clinic", null, null, null, false),
                EventEntity(null, "", 0, true, 3000L, 4000L)))
        }

        // The two flags are read-only and in-transaction: reads pass true, false, and the clearing
        // call passes false, true.
        assertEquals(2, performBlocking(db, true, false, SwitchLambda(12)))
        @Suppress("UNCHECKED_CAST")
        val all = performBlocking(db, true, false, SwitchLambda(14)) as List<EventEntity>
        assertEquals(listOf("Dentist", ""), all.map { it.title })
        assertEquals("Clinic", all[0].place)
        @Suppress("UNCHECKED_CAST")
        val untitled = performBlocking(db, true, false, SwitchLambda(15)) as List<EventEntity>
        assertEquals(listOf(true), untitled.map { it.isAllDay })

        performBlocking(db, false, true, SwitchLambda(16))
        // After the clearing call the same count code must give 0.
        assertEquals(0, performBlocking(db, true, false, SwitchLambda(12)))
        db.close()
    }
}
