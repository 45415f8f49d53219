// Stands in for Moloco ad-renderer's ad screen (R8 name a_2; not served) that a touch task is handed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class a_2
