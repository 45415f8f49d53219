package app.url

/** Byte sets and the percent form used by UiCallback kind 7 to encode a URL component. */
object UrlEncoder {
    /** Letters and digits. */
    val UNRESERVED: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    /** The RFC 3986 unreserved marks, kept as they are. */
    val SAFE: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

    /** "%XX" in upper-case hex. */
    fun percentEncode(b: Byte): String = "%%%02X".format(b.toInt() and 0xFF)
}
