/*
 * Value object pairing a date held as a long with a color id. Two instances are equal exactly when
 * both fields match, and hashCode is built from the same two fields, so equal entities hash alike.
 */
package app.calendar.color;

public final class DayColorEntity {
    public final long date;
    public final int idColor;

    public DayColorEntity(long date, int idColor) {
        this.date = date;
        this.idColor = idColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DayColorEntity)) {
            return false;
        }
        DayColorEntity dayColorEntity = (DayColorEntity)object;
        if (this.date != dayColorEntity.date) {
            return false;
        }
        return this.idColor == dayColorEntity.idColor;
    }

    public final int hashCode() {
        // Combines the date hash times 31 with the color hash: date 2 and idColor 5 give 2*31+5 =
        // 67.
        return Integer.hashCode(this.idColor) + Long.hashCode(this.date) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DayColorEntity(date=");
        builder.append(this.date);
        builder.append(", idColor=");
        return builder.append(this.idColor).append(')').toString();
    }
}
