// Stand-in for ProFitX's ad web view (CyberAgent ProFitX SDK, not served): a plain WebView that loads nothing by itself.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

class PFXNativeAdWebView(context: android.content.Context) : android.webkit.WebView(context)
