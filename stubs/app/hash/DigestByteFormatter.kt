// Stand-in for a newer RevenueCat's byte-to-hex lambda (not served): each byte as two lower-case
// hex digits, as RevenueCat's own toHexString writes them.
package app.hash

object DigestByteFormatter {
    val instance: (Byte) -> CharSequence = { "%02x".format(it) }
}
