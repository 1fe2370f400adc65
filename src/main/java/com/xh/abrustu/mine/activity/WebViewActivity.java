/*
 * Shows one web page in a screen with its own title bar and an error overlay. initView sets the
 * title, enables JavaScript, installs a client that reports main-frame load errors, and then loads
 * the address from NetConst if it starts with "http", else shows the overlay at once.
 */
package com.xh.abrustu.mine.activity;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.constants.NetConst;
import com.xh.xhcore.common.base.XhBasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The help centre (mine, growth tasks, point rules, version tips): the page the config names for
 * this user type. Without an address, or when the page fails to load, the error view shows.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.emptyView)
    View emptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public XhBasePresenter initPresenter() {
        // Returns no presenter; the screen loads only the page.
        return null;
    }

    @Override
    public void initView() {
        titleText.setText("帮助中心");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts and other sub-resources are ignored, so only a
                // failed page itself covers the screen.
                if (request.isForMainFrame()) {
                    showError("页面加载失败，请检查网络后重试");
                }
            }
        });
        String url = NetConst.getHelpCenterRootUrl();
        // Only the prefix is checked, so both http and https addresses load.
        if (url.startsWith("http")) {
            emptyView.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            showError("暂无帮助内容");
        }
    }

    /**
     * Shows the overlay above the web view with the message; nothing in this class hides it again.
     */
    private void showError(String message) {
        emptyView.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    @OnClick(R.id.leftImage)
    public void onClick(View view) {
        // Back steps through the page history first and closes the screen only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
