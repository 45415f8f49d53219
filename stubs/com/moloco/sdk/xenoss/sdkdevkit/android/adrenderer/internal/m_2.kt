// Stands in for the Moloco SDK's (not served) ad renderer controller, R8 name internal.m_2: only
// destroy(), which app.dispatch.DispatchRunnable posts. Holds nothing, does nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

open class m_2 {
    fun destroy() {}
}
