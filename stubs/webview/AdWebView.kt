// Stand-in for webview.AdWebView, the Moloco SDK's web view composable for an HTML companion (not
// served), kept only so app.context.Utils.vastHtmlContent compiles. It shows nothing.
package webview

import androidx.compose.runtime.Composable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2

@Composable
fun AdWebView(state: r_2) {}
