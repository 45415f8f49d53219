// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served; the same
// ExoPlayer-style text classes Media3 has, in a second copy), for the members the merged TTML
// subtitle (app.util2.ResourceHolder kind 19) uses:
// the cue builder: a its text, e / f line and line type, g line anchor, h position, l size, k / j
// text size and its type, p vertical type; a() builds the cue.
package pd

class a_2 {
    @JvmField var a: CharSequence? = null
    @JvmField var e: Float = -3.4028235E38f
    @JvmField var f: Int = Int.MIN_VALUE
    @JvmField var g: Int = Int.MIN_VALUE
    @JvmField var h: Float = -3.4028235E38f
    @JvmField var l: Float = -3.4028235E38f
    @JvmField var k: Float = -3.4028235E38f
    @JvmField var j: Int = Int.MIN_VALUE
    @JvmField var p: Int = Int.MIN_VALUE

    fun a(): b_2 = b_2(a, null, null, null, e, f, g, h, Int.MIN_VALUE, j, k, l, -3.4028235E38f, false, -16777216, p, 0f)
}
