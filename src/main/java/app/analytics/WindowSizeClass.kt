package app.analytics

/** Material window width classes: compact below 600 dp, medium below 840 dp, expanded above. */
enum class WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
