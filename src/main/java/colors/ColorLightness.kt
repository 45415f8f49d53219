package colors

import androidx.core.graphics.ColorUtils

/** True when the colour is light enough for dark text on it. */
fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
