// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served; the same
// ExoPlayer-style text classes Media3 has, in a second copy), for the members the merged TTML
// subtitle (app.util2.ResourceHolder kind 19) uses:
// the marker span over text that is dropped.
package wd

class a_2
