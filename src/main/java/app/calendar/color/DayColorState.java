package app.calendar.color;

import app.task.h0_2;

public final class DayColorState {
    public final h0_2 database;
    public final EventInsertBinder colorCache;

    /**
     * Each state gets its own new colorCache; the database reference is stored as passed.
     */
    public DayColorState(h0_2 suspension) {
        this.database = suspension;
        this.colorCache = new EventInsertBinder(0);
    }
}
