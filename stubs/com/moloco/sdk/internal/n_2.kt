// Stand-in for the Moloco SDK's R8-renamed composable lambda n_2 (not served): the ad button's content,
// built from the ad view model, the button composable and a flag. Draws nothing, no network.
package com.moloco.sdk.internal

import androidx.compose.runtime.Composer

class n_2(val viewModel: Any?, val button: Any?, val flag: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
