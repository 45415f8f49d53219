// Stands in for the Moloco SDK's (not served) ad click tracker, R8 name ui.t_2, as
// app.util2.ResourceHolder (kind 7) reads it: c() the position of the last click (none here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class t_2 {
    fun c(): Any? = null
}
