package app.analytics

/** The paywall's selected plan, logged as plan_type. */
enum class PlanType(val value: String) {
    YEARLY("yearly"),
    MONTHLY("monthly")
}
