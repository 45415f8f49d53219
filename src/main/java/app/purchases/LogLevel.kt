package app.purchases

/**
 * The intents of RevenueCat's log lines, with the emoji each line starts with (as the SDK's own
 * LogIntent, which is internal to it; the Galaxy store intents, which the SDK in use lacks, take
 * the plain warning and error marks).
 */
enum class LogLevel(private val emojiList: List<String>) {
    DEBUG(listOf("ℹ️")),
    GOOGLE_ERROR(listOf("🤖", "‼️")),
    GOOGLE_WARNING(listOf("🤖", "‼️")),
    INFO(listOf("ℹ️")),
    PURCHASE(listOf("💰")),
    RC_ERROR(listOf("😿", "‼️")),
    RC_PURCHASE_SUCCESS(listOf("😻", "💰")),
    RC_SUCCESS(listOf("😻")),
    USER(listOf("👤")),
    WARNING(listOf("⚠️")),
    AMAZON_WARNING(listOf("📦", "‼️")),
    AMAZON_ERROR(listOf("📦", "‼️")),
    GALAXY_WARNING(listOf("⚠️")),
    GALAXY_ERROR(listOf("‼️"));

    fun prefixes(): List<String> = emojiList
}
