package app.drawable

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

// Part of the library code merged into app.util3.SharedUtils: DrawableCompat.setTint.
object DrawableTint {
    fun setTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)
}
