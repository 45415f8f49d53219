// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served; the same
// ExoPlayer-style text classes Media3 has, in a second copy), for the members the merged TTML
// subtitle (app.util2.ResourceHolder kind 19) uses:
// the TTML node: d collects its event times, g / i / h walk it for images, text and styles (the
// stand-in's node has no children and adds nothing), h its region id.
package wd

import java.util.TreeSet

class d_2 {
    @JvmField var h: String? = null

    fun d(out: TreeSet<Long>, includeChildren: Boolean) {}

    fun g(timeUs: Long, inheritedRegion: String?, out: MutableList<android.util.Pair<String, String>>) {}

    fun i(timeUs: Long, descendsPNode: Boolean, inheritedRegion: String?, out: MutableMap<String, pd.a_2>) {}

    fun h(timeUs: Long, styles: Map<String, Any?>, regions: Map<String, e_2>, inheritedRegion: String?, out: MutableMap<String, pd.a_2>) {}
}
