/*
 * Hands page-load progress straight to `WebChromeClient` without adding any behaviour.
 */
package com.xh.player.ppt;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PowerPointWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
