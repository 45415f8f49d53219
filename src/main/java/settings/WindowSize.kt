package settings

/** Window width classes: under 600 dp, under 840 dp, wider. */
enum class WindowSize { COMPACT, MEDIUM, EXPANDED }
