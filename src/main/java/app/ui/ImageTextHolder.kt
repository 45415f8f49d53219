/*
 * Holds one settings row's icon, title and subtitle views, found once at construction and kept for
 * every later bind of the holder.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.minimal.calendar.R

/** One row of the player's settings list (exo_styled_settings_list_item): icon, title, subtitle. */
class ImageTextHolder(val controlView: PlayerControlView, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction throw if the inflated row lacks any of these three ids.
     */
    val titleView = itemView.findViewById<TextView>(R.id.exo_main_text)!!
    val subtitleView = itemView.findViewById<TextView>(R.id.exo_sub_text)!!
    val iconView = itemView.findViewById<ImageView>(R.id.exo_icon)!!
}
