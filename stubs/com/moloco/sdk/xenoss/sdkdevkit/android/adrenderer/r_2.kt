// Stands in for the Moloco VAST renderer handed to the show block (not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class r_2
