/*
 * Holds one title-history row's views, looked up once when the holder is made, together with the
 * adapter that owns the row.
 */
package app.calendar.input

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.fenbevik.minimal.calendar.R

/** A row of item_rv_title_history: swipe root, colour icon, pin star, delete text, title and divider. */
class TitleHistoryViewHolder(val adapter: TitleHistoryAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup ends in !!, so a layout without any of these ids fails when the holder is built.
     */
    class Binding(view: View) {
        /**
         * The row's root must itself be the SwipeRevealLayout, or this cast throws.
         */
        val swipeRootLayout: SwipeRevealLayout = view as SwipeRevealLayout
        val iconImage: ImageView = view.findViewById(R.id.iv_title_history_color)!!
        val actionImage: ImageView = view.findViewById(R.id.iv_title_history_pin)!!
        val titleText: TextView = view.findViewById(R.id.tv_title_history_delete)!!
        val subtitleText: TextView = view.findViewById(R.id.tv_title_history)!!
        val dividerView: View = view.findViewById(R.id.v_title_history_divider)!!
    }

    val binding = Binding(view)
}
