// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served), for the
// members the merged playlist event forwarding in i8.g_2 calls:
// the playlist, with its media source (h) and DRM (i) event dispatchers.
package ah

class l {
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}
