// Stands in for the Moloco static ad render options (not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model

class a_2
