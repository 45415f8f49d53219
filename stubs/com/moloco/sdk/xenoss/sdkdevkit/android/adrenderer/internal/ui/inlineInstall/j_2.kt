// Stands in for the Moloco inline-install click handler (R8 name inlineInstall.j_2; not served): a opens a url.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

fun interface j_2 {
    fun a(url: String)
}
