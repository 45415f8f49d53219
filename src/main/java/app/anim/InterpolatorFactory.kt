package app.anim

import android.graphics.Path
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

// Part of the library code merged into app.util3.SharedUtils (Material's motion-easing helper): interpolators through androidx.core.
object InterpolatorFactory {
    fun cubicBezier(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2)

    fun fromPath(path: Path): Interpolator = PathInterpolatorCompat.create(path)
}
