// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served), for the
// members the merged playlist event forwarding in i8.g_2 calls:
// the data of one media load.
package nd

class t_2
