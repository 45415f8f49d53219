/*
 * Hosts the lock screen in its own activity. It builds a bare FrameLayout container, applies the
 * stored theme and the window inset colours, and adds a PasscodeFragment in "Login" state. Back
 * presses do nothing, and the activity finishes whenever it stops, so it does not stay in the task
 * after the user leaves it.
 */
package com.fenbevik.my.calendar.views.setting.general.passcode

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.calendar.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.ThemeRegistry
import app.cache.sync.AppUtils

@AndroidEntryPoint
class PassCodeActivity : BaseActivity() {

    /**
     * A generated id, so the container can be found when the fragment is added into it.
     */
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val container = FrameLayout(this).apply {
            id = containerId
        }
        setContentView(container)

        val theme = ThemeRegistry.fromIndex(preferences().getIndexTheme()).styleRes
        setTheme(theme)
        AppUtils.applyWindowInsetsColors(this, window, theme, false)

        // The fragment is added only when the manager has none, so a recreated activity does not
        // get a second copy on top of the restored one.
        if (supportFragmentManager.fragments.size == 0) {
            supportFragmentManager.commit {
                add(
                    container.id,
                    PasscodeFragment().apply {
                        arguments = d_2.T(Pair("EXTRA_KEY_PASSCODE_STATE", "Login"))
                    }
                )
            }
        }
        // Back presses are swallowed while the lock screen is shown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen in any way that stops it ends the activity.
        finish()
    }
}
