/*
 * Binds one colour-list row: bind finds the dot, the selected mark and the name by id and keeps
 * the row view itself as root.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R

/** item_rv_color_setting: the colour dot, its selected mark and the colour's name. */
class ItemRvColorSettingBinding(
    private val rootView: View,
    val ivColor: ImageView,
    val ivSelected: ImageView,
    val tvName: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The !! operators turn a missing id into a NullPointerException without a resource name,
         * unlike the bind methods that build a "Missing required view" message.
         */
        @JvmStatic
        fun bind(view: View) = ItemRvColorSettingBinding(
            view, view.findViewById<ImageView>(R.id.iv_color)!!, view.findViewById<ImageView>(R.id.iv_selected)!!,
            view.findViewById<TextView>(R.id.tv_name)!!
        )
    }
}
