package extensions

/** An option index as stored in a settings list string ("1", or "1, 3" for several). */
fun formatIndex(index: Int): String = index.toString()
