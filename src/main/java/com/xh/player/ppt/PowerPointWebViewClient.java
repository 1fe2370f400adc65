/*
 * WebView client for the slide page that keeps the default start and finish handling but blocks
 * page navigation.
 */
package com.xh.player.ppt;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PowerPointWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks each URL as handled, so link clicks and redirects never load.
        return true;
    }
}
