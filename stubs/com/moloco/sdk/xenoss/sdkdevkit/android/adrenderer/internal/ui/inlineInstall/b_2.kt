// Stand-in for a Moloco SDK internal (not served) of the inline store install that the R8-merged
// com.moloco.sdk.internal.error.crash.data.local.e_2 drives:
// the auto inline install state (a: enabled, c: success event, d: store URL).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class b_2(@JvmField val a: Boolean, @JvmField val c: String?, @JvmField val d: String?)
