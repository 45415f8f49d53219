/*
 * Forwards each animation frame's value to one of three view types chosen by kind: kinds 0 and 1
 * store the value and trigger a redraw, and any other kind sets the content view's alpha.
 */
package app.ui

import android.animation.ValueAnimator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f1_2
import effects.FadeView

class AnimatorUpdateDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as ExpandingView
                // The value is cast to a nullable Float, and only the dirtyBounds area is
                // invalidated rather than the whole view.
                view.progress = animation.animatedValue as Float?
                view.invalidate(view.dirtyBounds)
            }
            1 -> {
                val view = target as f1_2
                val value = animation.animatedValue as Float
                view.g = value
                view.h = value
                view.invalidate()
            }
            else -> {
                val view = target as FadeView
                val value = animation.animatedValue as Float
                view.contentView.setAlpha(value)
            }
        }
    }
}
