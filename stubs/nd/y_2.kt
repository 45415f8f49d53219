// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served), for the
// members the merged playlist event forwarding in i8.g_2 calls:
// a media period id (a: period uid, d: window sequence number); b(uid) copies it with another period uid.
package nd

class y_2(@JvmField val a: Any?, @JvmField val d: Long) {
    fun b(periodUid: Any?): y_2 = y_2(periodUid, d)
}
