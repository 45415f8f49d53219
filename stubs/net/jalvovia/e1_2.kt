// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served), for the
// members the merged playlist event forwarding in i8.g_2 calls:
// one playlist entry: its uid (b), the active period ids (c) and the first window index in the playlist (d).
package net.jalvovia

class e1_2(@JvmField val b: Any?) {
    @JvmField val c: MutableList<Any?> = ArrayList()
    @JvmField var d: Int = 0
}
