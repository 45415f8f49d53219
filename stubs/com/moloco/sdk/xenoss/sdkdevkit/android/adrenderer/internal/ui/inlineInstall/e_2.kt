// Stand-in for a Moloco SDK internal (not served) of the inline store install that the R8-merged
// com.moloco.sdk.internal.error.crash.data.local.e_2 drives:
// the result callback of the automatic install; the stand-in ignores the result.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class e_2(@JvmField val a: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? = Unit
}
