// Stands in for the Five ad SDK's custom-layout parts (not served): an image pair and a colour set.
package parts

class ImagePair(val front: Any?, val back: Any?)

class ColorSet(val cc: String, val bc: String, val pc: String, val fc: String, val kind: Int)
