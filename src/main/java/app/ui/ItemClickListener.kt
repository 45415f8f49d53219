package app.ui

import android.view.View
import androidx.media3.ui.PlayerControlView

/** Tap on a playback-speed row (SelectableListAdapter mode 0): a new choice sets that speed on the owner's player. */
class ItemClickListener(private val adapter: SelectableListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (position != adapter.selectedPosition) {
            (adapter.owner as PlayerControlView).player?.setPlaybackSpeed((adapter.sizes as FloatArray)[position])
        }
    }
}
