package app.calendar.input

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding
import com.fenbevik.minimal.calendar.R

/** A row of item_rv_event_color_order: the selected mark (iconView), the colour dot and the name's first letter. */
class EventColorViewHolder(val adapter: EventColorAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding = ImageTextItemBinding(
        view as ConstraintLayout,
        view.findViewById<ImageView>(R.id.iv_event_color_selected)!!,
        view.findViewById<ImageView>(R.id.iv_event_color)!!,
        view.findViewById<TextView>(R.id.tv_event_color_name)!!,
        0
    )
}
