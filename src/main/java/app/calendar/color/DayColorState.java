/*
 * Holds a Room database alongside a new EventInsertBinder, built with argument 0 at construction
 * and exposed as colorCache.
 */
package app.calendar.color;

import androidx.room.RoomDatabase;

public final class DayColorState {
    public final RoomDatabase database;
    public final EventInsertBinder colorCache;

    public DayColorState(RoomDatabase suspension) {
        this.database = suspension;
        this.colorCache = new EventInsertBinder(0);
    }
}
