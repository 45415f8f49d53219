package app.text

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Letter spacing in em, as Compose's LetterSpacingSpanEm (internal to Compose) applies it. */
class LetterSpacingEmSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) { textPaint.letterSpacing = letterSpacing }
    override fun updateMeasureState(textPaint: TextPaint) { textPaint.letterSpacing = letterSpacing }
}

/** Letter spacing in pixels, converted to em of the paint's text size (Compose's LetterSpacingSpanPx). */
class LetterSpacingPxSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    private fun apply(textPaint: TextPaint) {
        if (textPaint.textSize != 0f) textPaint.letterSpacing = letterSpacing / textPaint.textSize
    }
    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)
    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)
}
