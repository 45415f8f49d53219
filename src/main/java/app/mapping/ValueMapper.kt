package app.mapping

/** Maps an int (an index or id) to a value; UiCallback kind 1 calls it. */
fun interface ValueMapper {
    fun map(value: Int): Any?
}
