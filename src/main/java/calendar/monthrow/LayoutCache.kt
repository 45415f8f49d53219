package calendar.monthrow

import android.text.TextPaint

/** Geometry and paints shared by the event labels of one month row. */
class LayoutCache {
    lateinit var titlePaint: TextPaint
    lateinit var timePaint: TextPaint
    var cellWidth = 0
    var leftOffset = 0
    var headerHeight = 0
    var rowHeight = 0f
    var labelPadding = 0f
    var alignLeft = false
    var showTime = false
}
