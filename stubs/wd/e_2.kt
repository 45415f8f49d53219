// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served; the same
// ExoPlayer-style text classes Media3 has, in a second copy), for the members the merged TTML
// subtitle (app.util2.ResourceHolder kind 19) uses:
// a TTML region: b position, c line, d line type, e line anchor, f width, g height, h text size
// type, i text size, j vertical type.
package wd

class e_2(
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Float,
    @JvmField val g: Float,
    @JvmField val h: Int,
    @JvmField val i: Float,
    @JvmField val j: Int,
)
