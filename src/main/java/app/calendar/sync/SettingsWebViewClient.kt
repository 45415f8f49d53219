/*
 * Keeps link navigation inside the settings WebView and reacts to page events for its
 * WebViewFragment. A finished page gets a bottom padding injected before the deferred callback
 * runs; a started page may close the sheet and always clears the fragment's first-load flag.
 */
package app.calendar.sync

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ads.banner.DeferredAction
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.WebViewFragment

class SettingsWebViewClient(private val fragment: WebViewFragment, private val pageFinishedCallback: DeferredAction) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The bottom padding is the dp10 dimension truncated to whole pixels, so 27.5 becomes
        // '27px'.
        val wrap = ("document.body.style.paddingBottom = '" + this.fragment.resources.getDimension(R.dimen.dp10).toInt() + "px';").trimIndent()
        if (view != null) {
            view.evaluateJavascript(wrap, null)
        }
        this.pageFinishedCallback.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val webViewFragment = this.fragment
        // Returning to the privacy policy page after the first load closes the screen
        if (url == webViewFragment.getString(R.string.privacy_policy_url) && !webViewFragment.firstLoad) {
            webViewFragment.popSheet()
        }
        webViewFragment.firstLoad = false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request?.url != null && view != null) {
            view.loadUrl(request.url.toString())
        }
        // Always returns true, which cancels the WebView's own handling; the requested URL is then
        // loaded into this same view explicitly.
        return true
    }
}
