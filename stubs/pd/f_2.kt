// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served; the same
// ExoPlayer-style text classes Media3 has, in a second copy), for the members the merged TTML
// subtitle (app.util2.ResourceHolder kind 19) uses:
// its subtitle interface, which the merged class implements beside Media3's Subtitle; no member of
// it is called through this type.
package pd

interface f_2
