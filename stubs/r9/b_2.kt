// Stand-in for the Pangle SDK's (not served) cache-folder entry, R8 name r9.b_2, that
// app.util2.ResourceHolder's cache clean-up reads: a the folder's files, b how many files it may
// keep. CacheLimits holds the per-folder limits (R8 merged them into jh.w_2: c reward/full-screen,
// b splash, d brand, e default).
package r9

import java.io.File

class b_2(@JvmField val a: Array<File>?, @JvmField val b: Int)

object CacheLimits {
    @JvmField val b: Int = 10
    @JvmField val c: Int = 10
    @JvmField val d: Int = 10
    @JvmField val e: Int = 10
}
