package app.analytics

/** The "premium_plan" user property: which plan the active premium entitlement is (NONE when unpaid). */
enum class EventEditor(val label: String) {
    NONE("none"),
    MONTHLY("monthly"),
    YEARLY_TRIAL("yearly_trial"),
    YEARLY("yearly")
}
