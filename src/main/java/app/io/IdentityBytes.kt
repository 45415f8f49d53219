/*
 * Byte transform that returns its input array itself, unchanged and uncopied.
 */
package app.io

internal object IdentityBytes : (ByteArray) -> ByteArray {
    override operator fun invoke(bytes: ByteArray): ByteArray = bytes
}
