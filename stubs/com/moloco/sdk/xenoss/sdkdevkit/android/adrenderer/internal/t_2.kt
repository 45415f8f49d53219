// Stands in for Moloco SDK's viewability tracker (R8 name t_2; not served); only passed on to the
// visibility collector.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class t_2
