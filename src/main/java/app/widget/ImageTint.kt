package app.widget

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

// Part of the library code merged into app.util3.SharedUtils: ImageViewCompat.setImageTintList.
object ImageTint {
    fun setImageTintList(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)
}
