// Stand-in for a Moloco ad renderer type (Moloco SDK, not served); calendar.color.ColorSelectionAction's
// merged branch calls only b(content, composer, changed), its composable render. Renders nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public class a_2 {
    public void b(ComposableLambda content, Composer composer, int changed) {
    }
}
