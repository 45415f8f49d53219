package uiactions

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.binding.ActivityMainBinding

/**
 * Window-insets handling of MainActivity (kind 3): the status-bar strip takes the status bar's
 * height and the root keeps the navigation bar and cut-outs clear at the sides and bottom.
 */
class InsetsApplier(private val binding: ActivityMainBinding, private val kind: Int) :
    (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars: Insets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        binding.statusBarView.layoutParams = binding.statusBarView.layoutParams.apply { height = bars.top }
        view.setPadding(bars.left, 0, bars.right, bars.bottom)
        return insets
    }
}
