package torrilin

/** A regional holiday calendar the list offers: the calendar id its events are fetched by, and its name. */
data class HolidayItem(val id: String, val name: String)
