// Stands in for the Five ad SDK's custom-layout model (not served): the parsed layout, its
// objects, text object, click areas and the one-of layout part (R8 merged it into a b_2 name).
package customlayout

import conditions.LayoutCondition

class CustomLayout(val width: Int, val height: Int, val objects: List<LayoutObject>, val clickAreas: List<LayoutClickArea>)

class LayoutObject(val part: LayoutPart, val x: Int, val y: Int, val z: Int, val w: Int, val h: Int, val condition: LayoutCondition?)

class TextObject(val text: String, val color: String, val background: String, val gravity: Int, val fitText: Boolean?, val boldFont: Boolean?, val size: Int?)

class LayoutClickArea(val type: Int, val x: Int, val y: Int, val z: Int, val w: Int, val h: Int, val condition: LayoutCondition?, val url: String?)

/** One layout object's content; kind says which of the fields is set. */
class LayoutPart(val kind: Int, val text: TextObject?, val image: Any?, val html: Any?, val imagePair: Any?, val colorSet: Any?)
