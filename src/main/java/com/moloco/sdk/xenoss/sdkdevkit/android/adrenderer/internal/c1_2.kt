package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import app.calendar.eventsheet.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend blocks that R8 merged under this name; [kind] picks one. 4: MainViewModel's start-up
 * work, which works out once whether ads may show and keeps it in [MainViewModel.flag].
 */
class c1_2(private val owner: Any?, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> (owner as MainViewModel).let { it.flag.value = it.shouldShowAds() }
            else -> throw UnsupportedOperationException("c1_2 kind $kind")
        }
    }
}
