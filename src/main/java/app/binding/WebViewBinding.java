/*
 * Gives the web view screen typed access to its toolbar, swipe-to-refresh wrapper, web view and
 * back, forward and refresh icons. The constructor copies each argument into its field, setting
 * both fields of a pair to the same view. It then finds the ad wrapper and shimmer under root by
 * id. bind hands the view to the shared binding function and returns the binding it builds.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;

/**
 * Binding of fragment_webview, built by app.calendar.sync.WebViewBindingFunction
 * (databinding.FragmentWebviewBinding names this class), WebViewFragment's names as second fields;
 * the ad wrapper and shimmer are looked up from the root.
 */
public final class WebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout clDirection;
    public final ImageView icBackWebView, itBack;
    public final ImageView icForwardWebView, itForward;
    public final ImageView icRefresh, itRefresh;
    public final LinearLayout llDirection;
    public final SwipeRefreshLayout swlWebview, layoutSwipe;
    public final ToolbarCustom tbWebview, toolbar;
    public final View vDividerWebview;
    public final WebView wvContent, webView;
    /**
     * Typed as plain View and looked up by id inside the constructor rather than passed in, so
     * each field is null when the inflated fragment_webview has no view with that id.
     */
    public final View nsAdWrapper, shimmerView;

    public WebViewBinding(LinearLayout root, ConstraintLayout clDirection, ImageView icBackWebView,
            ImageView icForwardWebView, ImageView icRefresh, LinearLayout llDirection, SwipeRefreshLayout swlWebview,
            ToolbarCustom tbWebview, View vDividerWebview, WebView wvContent) {
        this.root = root;
        this.clDirection = clDirection;
        // Both back-icon fields get the same ImageView. The forward, refresh, swipe, toolbar and
        // web view pairs below work the same way, so either name reaches the one view.
        this.icBackWebView = this.itBack = icBackWebView;
        this.icForwardWebView = this.itForward = icForwardWebView;
        this.icRefresh = this.itRefresh = icRefresh;
        this.llDirection = llDirection;
        this.swlWebview = this.layoutSwipe = swlWebview;
        this.tbWebview = this.toolbar = tbWebview;
        this.vDividerWebview = vDividerWebview;
        this.wvContent = this.webView = wvContent;
        this.nsAdWrapper = root.findViewById(R.id.ns_ad_wrapper);
        this.shimmerView = root.findViewById(R.id.shimmer_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** app.calendar.sync.WebViewBindingFunction looks the views up. */
    public static WebViewBinding bind(View view) {
        return app.calendar.sync.WebViewBindingFunction.INSTANCE.invoke(view);
    }
}
