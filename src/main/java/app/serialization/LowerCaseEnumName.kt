package app.serialization

/**
 * Maps an enum constant to its name in lower case, e.g. FIRST becomes "first".
 */
internal object LowerCaseEnumName : (Enum<*>) -> String {
    override operator fun invoke(value: Enum<*>): String = value.name.lowercase()
}
