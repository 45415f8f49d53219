/*
 * Reacts to layout changes and acts only when the view's height differs from the last height
 * recorded. The height lives in a shared Ref.IntRef, so every call compares against the same
 * value. A new height is posted to clContentWallpaper as a DispatchRunnable, so it runs after the
 * current layout pass.
 */
package app.wallpaper

import android.view.View
import app.network.DispatchRunnable
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import kotlin.jvm.internal.Ref

class WallpaperLayoutListener(
    private val lastHeight: Ref.IntRef,
    private val fragment: WallPaperFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newHeight = bottom - top
        if (newHeight != lastHeight.element) {
            lastHeight.element = newHeight
            val binding = fragment.binding
            binding.clContentWallpaper.post(DispatchRunnable(fragment, newHeight, binding, 9))
        }
    }
}
