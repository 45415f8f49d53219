package app.analytics

/**
 * Analytics events the screens log through AnalyticsTracker.logEventOnce/logEvent. Callers name
 * them by number only (EVENT_2 .. EVENT_29; 17-21 and 22-26 are the five text sizes chosen in the
 * tutorial and in settings); value, the Firebase event name and the once-flag key, is the
 * lower-case name.
 */
enum class AnalyticsEvent {
    EVENT_1,
    EVENT_2,
    EVENT_3,
    EVENT_4,
    EVENT_5,
    EVENT_6,
    EVENT_7,
    EVENT_8,
    EVENT_9,
    EVENT_10,
    EVENT_11,
    EVENT_12,
    EVENT_13,
    EVENT_14,
    EVENT_15,
    EVENT_16,
    EVENT_17,
    EVENT_18,
    EVENT_19,
    EVENT_20,
    EVENT_21,
    EVENT_22,
    EVENT_23,
    EVENT_24,
    EVENT_25,
    EVENT_26,
    EVENT_27,
    EVENT_28,
    EVENT_29;

    val value: String get() = name.lowercase()
}
