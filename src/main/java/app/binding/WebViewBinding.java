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
 * Binding of fragment_webview: constructor in app.calendar.sync.WebViewBindingFunction's order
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
    public final View nsAdWrapper, shimmerView;

    public WebViewBinding(LinearLayout root, ConstraintLayout clDirection, ImageView icBackWebView,
            ImageView icForwardWebView, ImageView icRefresh, LinearLayout llDirection, SwipeRefreshLayout swlWebview,
            ToolbarCustom tbWebview, View vDividerWebview, WebView wvContent) {
        this.root = root;
        this.clDirection = clDirection;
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

    public static WebViewBinding bind(View view) {
        View[] v = BindViews.find(view, R.id.cl_direction, R.id.ic_back_web_view, R.id.ic_forward_web_view, R.id.ic_refresh,
                R.id.ll_direction, R.id.swl_webview, R.id.tb_webview, R.id.v_divider_webview, R.id.wv_content);
        return new WebViewBinding((LinearLayout) view, (ConstraintLayout) v[0], (ImageView) v[1], (ImageView) v[2],
                (ImageView) v[3], (LinearLayout) v[4], (SwipeRefreshLayout) v[5], (ToolbarCustom) v[6], v[7], (WebView) v[8]);
    }
}
