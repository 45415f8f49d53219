package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R

/** A row of media3's exo_styled_sub_settings_list_item (the player's sub-setting list): its text and check mark. */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById<TextView>(R.id.exo_text)!!
    val checkView: ImageView = view.findViewById<ImageView>(R.id.exo_check)!!
}
