/*
 * Builds a FragmentWebviewBinding from an inflated root view by looking up each child view by id
 * in a fixed order. The lookups are nested, so the first absent view stops the chain, and its id,
 * recorded as the lookup proceeds, names the failure. The shared INSTANCE is a function reference
 * to FragmentWebviewBinding's bind with the given signature, usable wherever a (View) -> binding
 * function is expected.
 */
package app.calendar.sync

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentWebviewBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2
import kotlin.jvm.internal.FunctionReferenceImpl

class WebViewBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {

    /**
     * Every id must resolve. Ten views in all, the root included, go into the binding, which is
     * returned only when the last lookup, wv_content, succeeds.
     */
    override fun invoke(p0: View): FragmentWebviewBinding {
        // Id of the view that is looked up, reported if it is missing
        var missingId = R.id.cl_direction
        // Each cast is nullable, so a null result falls through to the error below, while a view
        // of the wrong type throws a cast exception instead.
        val clDirection = m0_2.v(R.id.cl_direction, p0) as ConstraintLayout?
        if (clDirection != null) {
            missingId = R.id.ic_back_web_view
            val icBackWebView = m0_2.v(R.id.ic_back_web_view, p0) as ImageView?
            if (icBackWebView != null) {
                missingId = R.id.ic_forward_web_view
                val icForwardWebView = m0_2.v(R.id.ic_forward_web_view, p0) as ImageView?
                if (icForwardWebView != null) {
                    missingId = R.id.ic_refresh
                    val icRefresh = m0_2.v(R.id.ic_refresh, p0) as ImageView?
                    if (icRefresh != null) {
                        missingId = R.id.ll_direction
                        val llDirection = m0_2.v(R.id.ll_direction, p0) as LinearLayout?
                        if (llDirection != null) {
                            missingId = R.id.swl_webview
                            val swlWebview = m0_2.v(R.id.swl_webview, p0) as SwipeRefreshLayout?
                            if (swlWebview != null) {
                                missingId = R.id.tb_webview
                                val tbWebview = m0_2.v(R.id.tb_webview, p0) as ToolbarCustom?
                                if (tbWebview != null) {
                                    missingId = R.id.v_divider_webview
                                    // The divider lookup is not cast, so any view type satisfies
                                    // it and only null fails.
                                    val vDividerWebview = m0_2.v(R.id.v_divider_webview, p0)
                                    if (vDividerWebview != null) {
                                        missingId = R.id.wv_content
                                        val wvContent = m0_2.v(R.id.wv_content, p0) as WebView?
                                        if (wvContent != null) {
                                            // The root itself is cast to LinearLayout, so a root
                                            // of another type fails here with a cast error rather
                                            // than the missing-view message.
                                            return FragmentWebviewBinding(p0 as LinearLayout, clDirection, icBackWebView,
                                                icForwardWebView, icRefresh, llDirection, swlWebview, tbWebview,
                                                vDividerWebview, wvContent)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returns null. If swl_webview is absent, for example,
        // missingId still holds that id and the message carries its full resource name.
        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = WebViewBindingFunction(1, FragmentWebviewBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentWebviewBinding;", 0)
    }
}
