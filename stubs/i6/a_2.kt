// Stands in for Media3's PgsParser.CueBuilder (private inside media3-extractor, so not reachable
// from the R8-merged parser in i8.g_2): the state of one PGS display set.
package i6

import androidx.media3.common.util.ParsableByteArray

class a_2(kind: Int) {
    @JvmField val a = IntArray(256) // palette
    @JvmField var b = false // palette set
    @JvmField var c = 0 // plane width
    @JvmField var d = 0 // plane height
    @JvmField var e = 0 // bitmap x
    @JvmField var f = 0 // bitmap y
    @JvmField var g = 0 // bitmap width
    @JvmField var h = 0 // bitmap height
    @JvmField val i = ParsableByteArray() // bitmap data
}
