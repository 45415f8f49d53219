/*
 * Click handler for the web screen's direction buttons: action type 0 reloads the fragment's
 * wvContent page, 1 goes back a page, and any other value goes forward.
 */
package app.calendar.sync

import android.view.View
import com.fenbevik.my.calendar.views.setting.WebViewFragment

class WebNavigationClickListener(private val fragment: WebViewFragment, private val actionType: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val actionType = this.actionType
        if (actionType != 0) {
            if (actionType != 1) {
                val webView = this.fragment.binding.wvContent
                webView.goForward()
                return
            }
            val webView2 = this.fragment.binding.wvContent
            webView2.goBack()
            return
        }
        val webView3 = this.fragment.binding.wvContent
        webView3.reload()
    }
}
