/*
 * Builds a FragmentWallpaperBinding from a root view by passing each child id with that view to
 * m0_2.v and treating a null result as a missing view. The run block is left at the first null,
 * and id still holds that view's id, so the thrown exception names the missing view. Four ids are
 * only checked for presence and have no field in the binding: cl_choose_tick, tv_no_wallpaper,
 * tvOpacity and tv_select_wallpaper. One stateless shared instance is exposed as BINDER.
 */
package app.wallpaper

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentWallpaperBinding
import com.fenbevik.my.calendar.views.widgets.TitleWeekView
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class WallpaperViewBinder : (View) -> FragmentWallpaperBinding {

    override fun invoke(view: View): FragmentWallpaperBinding {
        // Id of the view being looked up, reported if it is missing
        var id = R.id.cl_choose_tick
        // return@run only leaves this block, so every failed lookup falls through to the exception
        // below; success leaves invoke directly through the return inside the block.
        run {
            // A presence-only check: the view must exist, but the binding keeps no field for it.
            if ((m0_2.v(R.id.cl_choose_tick, view) as ConstraintLayout?) == null) return@run
            // id is reassigned before each lookup, so it always names the view whose lookup may
            // fail next.
            id = R.id.cl_content_wallpaper
            val clContentWallpaper = m0_2.v(R.id.cl_content_wallpaper, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_no_wallpaper
            val clNoWallpaper = m0_2.v(R.id.cl_no_wallpaper, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_select_wallpaper
            val clSelectWallpaper = m0_2.v(R.id.cl_select_wallpaper, view) as ConstraintLayout? ?: return@run
            id = R.id.iv_no_wallpaper
            val ivNoWallpaper = m0_2.v(R.id.iv_no_wallpaper, view) as ImageView? ?: return@run
            id = R.id.iv_select_wallpaper
            val ivSelectWallpaper = m0_2.v(R.id.iv_select_wallpaper, view) as ImageView? ?: return@run
            id = R.id.iv_wallpaper
            val ivWallpaper = m0_2.v(R.id.iv_wallpaper, view) as ImageView? ?: return@run
            id = R.id.llContainer
            val llContainer = m0_2.v(R.id.llContainer, view) as LinearLayout? ?: return@run
            id = R.id.llOpacity
            val llOpacity = m0_2.v(R.id.llOpacity, view) as LinearLayout? ?: return@run
            id = R.id.rv_current_month
            val rvCurrentMonth = m0_2.v(R.id.rv_current_month, view) as RecyclerView? ?: return@run
            id = R.id.seekbar
            val seekbar = m0_2.v(R.id.seekbar, view) as SeekBar? ?: return@run
            id = R.id.tb_wallpaper
            val tbWallpaper = m0_2.v(R.id.tb_wallpaper, view) as ToolbarCustom? ?: return@run
            id = R.id.tv_no_wallpaper
            if ((m0_2.v(R.id.tv_no_wallpaper, view) as TextView?) == null) return@run
            id = R.id.tvOpacity
            if ((m0_2.v(R.id.tvOpacity, view) as TextView?) == null) return@run
            id = R.id.tvPercent
            val tvPercent = m0_2.v(R.id.tvPercent, view) as TextView? ?: return@run
            id = R.id.tv_select_wallpaper
            if ((m0_2.v(R.id.tv_select_wallpaper, view) as TextView?) == null) return@run
            id = R.id.twv_wallpaper
            val twvWallpaper = m0_2.v(R.id.twv_wallpaper, view) as TitleWeekView? ?: return@run
            id = R.id.v_bgr_alpha
            val vBgrAlpha = m0_2.v(R.id.v_bgr_alpha, view) as View? ?: return@run
            id = R.id.v_divider_2
            val vDivider2 = m0_2.v(R.id.v_divider_2, view) as View? ?: return@run
            // The root cast throws ClassCastException unless the view is a ConstraintLayout, and
            // the argument order must match the binding constructor's parameter order.
            return FragmentWallpaperBinding(
                view as ConstraintLayout, clContentWallpaper,
                clNoWallpaper, clSelectWallpaper, ivNoWallpaper, ivSelectWallpaper, ivWallpaper,
                llContainer, llOpacity, rvCurrentMonth, seekbar, tbWallpaper,
                tvPercent, twvWallpaper, vBgrAlpha, vDivider2
            )
        }
        // getResourceName throws Resources.NotFoundException for an id with no resource name, and
        // that exception would replace the NullPointerException below.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val BINDER: WallpaperViewBinder = WallpaperViewBinder()
    }
}
