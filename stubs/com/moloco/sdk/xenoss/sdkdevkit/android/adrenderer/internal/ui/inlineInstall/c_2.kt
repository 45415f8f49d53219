// Stand-in for a Moloco SDK internal (not served) of the inline store install that the R8-merged
// com.moloco.sdk.internal.error.crash.data.local.e_2 drives:
// the fallback handler.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class c_2
