/*
 * Keeps character-level settings in a SpanStyle and paragraph-level settings in a ParagraphStyle,
 * and treats a style as the pair of the two. The convenience constructor maps a few common options
 * onto that pair and leaves every other field null or Unspecified. Default is what that
 * constructor builds with no arguments. merge delegates to each half's own merge, and equality and
 * hashing look only at the two halves.
 */
package app.text

import app.font.FontFamily
import app.font.FontWeight
import app.graphics.Color
import app.style.ColorForegroundStyle
import app.style.TextAlign
import app.style.UnspecifiedForegroundStyle
import app.unit.TextUnit

class TextStyle(
    val spanStyle: SpanStyle,
    val paragraphStyle: ParagraphStyle,
) {

    /**
     * A specified color becomes a ColorForegroundStyle, while Color.Unspecified maps to
     * UnspecifiedForegroundStyle instead of being wrapped.
     */
    constructor(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) : this(
        spanStyle = SpanStyle(
            textForegroundStyle = if (color != Color.Unspecified) ColorForegroundStyle(color) else UnspecifiedForegroundStyle,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = null,
            fontSynthesis = null,
            fontFamily = fontFamily,
            fontFeatureSettings = null,
            letterSpacing = letterSpacing,
            baselineShift = null,
            textGeometricTransform = null,
            localeList = null,
            background = Color.Unspecified,
            textDecoration = null,
            shadow = null
        ),
        paragraphStyle = ParagraphStyle(
            textAlign = textAlign,
            textDirection = null,
            lineHeight = lineHeight,
            textIndent = null,
            platformStyle = null,
        )
    )

    /**
     * A null argument, or one equal to Default, returns this unchanged and skips both inner
     * merges. Otherwise each half runs its own merge with the matching half of other as the
     * argument.
     */
    fun merge(other: TextStyle? = null): TextStyle {
        if (other == null || other == Default) return this

        return TextStyle(
            spanStyle = this.spanStyle.merge(other.spanStyle),
            paragraphStyle = this.paragraphStyle.merge(other.paragraphStyle)
        )
    }

    /**
     * Compares by identity first, then compares both halves. A style built with the main
     * constructor equals one built with the convenience constructor when their halves are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false

        if (this.spanStyle != other.spanStyle) return false
        if (this.paragraphStyle != other.paragraphStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the halves' hashes in the same order that equals compares them.
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result
        return result
    }

    /**
     * Reports each field by reading it back out of the two halves; brush, platformStyle and
     * lineHeightStyle are written as fixed null text and are not read from anywhere.
     */
    override fun toString(): String {
        return "TextStyle(" +
                "color=${spanStyle.textForegroundStyle.color}, " +
                "brush=null, " +
                "fontSize=${spanStyle.fontSize}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${spanStyle.letterSpacing}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${spanStyle.background}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "textAlign=${paragraphStyle.textAlign}, " +
                "textDirection=${paragraphStyle.textDirection}, " +
                "lineHeight=${paragraphStyle.lineHeight}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=null, " +
                "lineHeightStyle=null" +
                ")"
    }

    companion object {
        /**
         * Any TextStyle() built with only default arguments equals this, so merge returns early
         * for it.
         */
        val Default = TextStyle()
    }
}
