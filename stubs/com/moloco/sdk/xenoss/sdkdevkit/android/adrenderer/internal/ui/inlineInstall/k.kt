// Stand-in for a Moloco SDK internal (not served) of the inline store install that the R8-merged
// com.moloco.sdk.internal.error.crash.data.local.e_2 drives:
// the running install: callback and the two watching jobs.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class k(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
