@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cache.sync.AppUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2

// Moloco SDK's countdown-button restart block (R8 name i0_2; Moloco is not served): holds the
// arguments AppUtils.countdownButton re-runs with on recomposition (changed flags marked as forced).
// Knot-only (it calls AppUtils), so it sits in src/main/java and in excluded-sources.txt.
class i0_2(
    @JvmField val initialSecondsLeft: Any?,
    @JvmField val canClose: Boolean,
    @JvmField val onCountdownFinished: Any?,
    @JvmField val onClick: Any?,
    @JvmField val onButtonRendered: Any?,
    @JvmField val content: Any?,
    @JvmField val showProgress: Boolean,
    @JvmField val pauseFlow: Any?,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.countdownButton(
            initialSecondsLeft as v_2, canClose, onCountdownFinished as () -> Unit, onClick as (() -> Unit)?,
            onButtonRendered as Function1<*, *>, content as nr.c_2, showProgress, pauseFlow as cs.l, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
