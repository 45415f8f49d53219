// Stand-in for the ref check of RevenueCat's remote-config blob store (a newer RevenueCat than the
// served 9.19): a blob ref is a plain file name of letters, digits, '-', '_' and '.', never "." or "..".
package blobs

object BlobRefs {
    val refPattern = Regex("^(?!\\.{1,2}$)[A-Za-z0-9._-]+$")
}
