package app.shape

import android.graphics.Outline
import android.graphics.Path
import androidx.annotation.RequiresApi

// Part of the library code merged into app.util3.SharedUtils (Material's per-API outline helpers).
@RequiresApi(30)
object OutlineApi30 {
    fun setPath(outline: Outline, path: Path) = outline.setPath(path)
}

object OutlineApi29 {
    @Suppress("DEPRECATION")
    fun setConvexPath(outline: Outline, path: Path) = outline.setConvexPath(path)
}
