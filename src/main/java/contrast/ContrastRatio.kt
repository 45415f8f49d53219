@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Compose Material's selection-colour contrast check (a private overload in MaterialTextSelectionColors),
// as app.context.Utils.provideContentColors calls it: text over the selection colour at [alpha] over
// the background, measured by Material's calculateContrastRatio.
package contrast

import androidx.compose.material.calculateContrastRatio
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

fun contrastRatio(selectionColor: Color, alpha: Float, textColor: Color, background: Color): Float {
    val compositeBackground = selectionColor.copy(alpha = alpha).compositeOver(background)
    return calculateContrastRatio(textColor.compositeOver(compositeBackground), compositeBackground)
}
