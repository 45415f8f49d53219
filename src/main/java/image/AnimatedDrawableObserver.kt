package image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.Target as DrawableTarget

// Observer to start or stop any animation
class AnimatedDrawableObserver(val imageView: ImageView) : DefaultLifecycleObserver, DrawableTarget {

    // Conveniently check current state
    var isStarted: Boolean = false

    // Helper function to start or stop any animation
    fun startOrStopAnimation() {
        (imageView.drawable as? Animatable)?.run {
            // Drawables that are not Animatable are ignored.
            if (isStarted) start() else stop()
        }
    }

    // Helper to stop, set and animate the drawable
    fun setDrawableAndAnimate(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()

        // The outgoing drawable is stopped before it is replaced, so it does not keep animating
        // once detached.
        imageView.setImageDrawable(drawable)

        // The new drawable animates only while the lifecycle is started; before onStart it stays
        // stopped.
        startOrStopAnimation()
    }

    /**
     * Observers on the same ImageView are equal and share a hash, whatever their isStarted state.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is AnimatedDrawableObserver -> imageView == other.imageView
            else -> false
        }
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    // Drawable target callbacks
    override fun onStart(placeholder: Drawable?) {
        setDrawableAndAnimate(placeholder)
    }

    override fun onError(error: Drawable?) {
        setDrawableAndAnimate(error)
    }

    override fun onSuccess(result: Drawable) {
        setDrawableAndAnimate(result)
    }

    // Lifecycle owner callbacks
    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        startOrStopAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        startOrStopAnimation()
    }
}
