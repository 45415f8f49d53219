package app.layout

import android.text.BoringLayout
import android.text.TextPaint

/**
 * A text's intrinsic-width inputs, as Compose's LayoutIntrinsics keeps them (that class is internal
 * to Compose): the BoringLayout metrics, or null when the text is not boring (one line, no spans).
 */
class TextWidthCache(val text: CharSequence, val paint: TextPaint) {
    val boringMetrics: BoringLayout.Metrics? by lazy { BoringLayout.isBoring(text, paint) }
}
