// Stands in for Moloco ad-renderer's button style base (R8 name ui.b0_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

open class b0_2
