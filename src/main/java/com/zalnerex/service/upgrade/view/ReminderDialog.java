/*
 * Shows a web page in a dialog that cannot be cancelled, can use a blurred screenshot of its
 * owning Activity as its background, and calls CallBack.onSure when closed with no page history
 * left to go back to. setContent must provide the URL before the first show, because onCreate sets
 * up the WebView, attaches the JavaScript bridge and loads that URL. With blur on, show waits for
 * the Activity's decor view, and onCreate then draws that view into a bitmap, blurs it with
 * RenderScript and makes it the window background. The page can read the signed-in user's bearer
 * token through the bridge, but only while the current page has the same scheme, host and port as
 * the content URL.
 */
package com.zalnerex.service.upgrade.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;
import com.zalnerex.service.lib.R;

public class ReminderDialog extends Dialog {

    private CallBack callBack;
    private WebView webView;
    private String url;
    private FrameLayout controlWindowBg;
    private ProgressBar progressBar;
    private ImageView backView;
    /**
     * When true, show is posted to the Activity's decor view and onCreate replaces the window
     * background with the blurred screenshot.
     */
    private boolean isBlur = false;
    /**
     * Written on the UI thread in onPageStarted and read by getToken, which WebView calls on its
     * own background thread, so volatile makes the latest page visible to that thread.
     */
    private volatile String currentPageUrl;

    public ReminderDialog(Context context, boolean isBlur, CallBack callBack) {
        super(context, R.style.XmDialog);
        AppMethodBeat.i(42314);
        this.isBlur = isBlur;
        setControlCallBack(callBack);
        // With cancelable false, Dialog's own back handling and a touch outside the dialog do not
        // close it, so closing goes only through goBackOrDismiss.
        setCancelable(false);
        AppMethodBeat.o(42314);
    }

    public ReminderDialog(Context context, CallBack callBack){
        this(context, false, callBack);
    }

    /**
     * Must be called before the first show; onCreate loads this URL once and does not reload it
     * when it is changed later.
     */
    public ReminderDialog setContent(String url){
        this.url = url;
        return this;
    }

    public void setControlCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void show() {
        AppMethodBeat.i(42316);
        if(!isBlur){
            super.show();
            AppMethodBeat.o(42316);
            return;
        }
        // With no Activity in the context chain there is nothing to blur, so the dialog is shown
        // at once.
        Activity activity = getAssociatedActivity();
        if(activity == null){
            super.show();
            AppMethodBeat.o(42316);
            return;
        }
        // 模糊背景时等所属页面的视图就绪后再显示
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(41833);
                ReminderDialog.super.show();
                AppMethodBeat.o(41833);
            }
        });
        AppMethodBeat.o(42316);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(42323);
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.reminder_dialog_view, null));
        webView = findViewById(R.id.webview);
        backView = findViewById(R.id.back_btn);
        progressBar = findViewById(R.id.web_view_progress_bar);
        controlWindowBg = findViewById(R.id.control_window_bg);
        // The settings, the bridge and both clients are set up before loadUrl so that the first
        // page already runs with them.
        initSettings(webView);
        handleSecure(webView);
        handleProgress(webView);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(41881);
                goBackOrDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(41881);
            }
        });
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Runs after the content view is set, so the window exists when its background and size
        // are replaced.
        if(isBlur){
            refreshBg();
        }
        AppMethodBeat.o(42323);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(42325);
        // Because the dialog is not cancelable, the base call does not close it; the actual
        // handling is done by goBackOrDismiss.
        super.onBackPressed();
        goBackOrDismiss();
        AppMethodBeat.o(42325);
    }

    /**
     * Goes back one page while the WebView has history, and only on the first page closes the
     * dialog and tells the callback.
     */
    private void goBackOrDismiss(){
        AppMethodBeat.i(42328);
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            dismiss();
            if(callBack != null){
                callBack.onSure();
            }
        }
        AppMethodBeat.o(42328);
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(42332);
        super.onStop();
        webView.stopLoading();
        // Clears the history so that, if the dialog is shown again, canGoBack starts false and
        // back closes it from the first page.
        webView.clearHistory();
        AppMethodBeat.o(42332);
    }

    private void initSettings(WebView webView){
        AppMethodBeat.i(42339);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);//禁止保存密码
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，都从网络上加载
        webSettings.setJavaScriptEnabled(true);//开启JavaScript支持
        // setMediaPlaybackRequiresUserGesture only exists from API 17, so this guard keeps older
        // devices from calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Mixed content mode exists from API 21; compatibility mode lets a secure page load some
        // insecure resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Returning true consumes every long press, which blocks WebView's text selection and
        // context menu.
        webView.setOnLongClickListener (new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // A fixed 100 percent keeps the page layout from following the system font size setting.
        webSettings.setTextZoom(100);
        // The page reaches WebJsInterface under the name js, so a script calls js.getToken().
        webView.addJavascriptInterface(new WebJsInterface(),"js");
        AppMethodBeat.o(42339);
    }

    private void handleSecure(WebView webView) {
        AppMethodBeat.i(42341);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load each link inside this dialog instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Stored before the page's scripts run, so getToken checks the origin of the page
                // that is loading right now.
                currentPageUrl = pageUrl;
                super.onPageStarted(view, pageUrl, favicon);
            }
        });
        AppMethodBeat.o(42341);
    }

    /**
     * Compares scheme and host without case and requires the ports to match exactly; a page URL
     * with an explicit 443 does not match a content URL with no port, because getPort gives 443
     * for one and -1 for the other.
     */
    private boolean isContentOrigin(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri content = Uri.parse(url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(content.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(content.getHost())
                && page.getPort() == content.getPort();
    }

    private void handleProgress(WebView webView) {
        AppMethodBeat.i(42344);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                AppMethodBeat.i(42115);
                super.onProgressChanged(view, newProgress);

                // At 100 the bar fades out over 500 ms and is hidden when the fade ends; any lower
                // value shows it again, so a new page brings the bar back.
                if (newProgress == 100) {
                    final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            AppMethodBeat.i(42101);
                            progressBar.setVisibility(View.GONE);
                            AppMethodBeat.o(42101);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    progressBar.startAnimation(alphaAnimation);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                AppMethodBeat.o(42115);
            }
        });
        AppMethodBeat.o(42344);
    }

    public ReminderDialog setIsBlur(boolean isBlur) {
        this.isBlur = isBlur;
        return this;
    }

    /**
     * Uses the blurred screenshot as the window background and sizes the window to the bitmap's
     * width and height. Any exception is printed and leaves the default background.
     */
    private void refreshBg() {
        AppMethodBeat.i(42353);
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Bitmap bitmap = getBlurBitmap();
            // Logs how many milliseconds the screenshot and blur took.
            LogUtils.d("耗时："+(System.currentTimeMillis()-currentTimeMillis));
            if (bitmap == null) {
                AppMethodBeat.o(42353);
                return;
            }
            getWindow().setBackgroundDrawable(new BitmapDrawable(bitmap));

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
            getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(42353);
    }

    /**
     * Draws the Activity's decor view through its drawing cache and copies the bitmap before the
     * cache is destroyed. It then puts the cache flag back as it was and blurs the copy with
     * radius 20. A missing Activity throws inside the try, so the method returns null.
     */
    private Bitmap getBlurBitmap(){
        AppMethodBeat.i(42356);
        try {
            Activity activityContext = getAssociatedActivity();
            View view = activityContext.getWindow().getDecorView();
            boolean wasCacheEnabled = view.isDrawingCacheEnabled();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(view.getDrawingCache());
            } finally {
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(wasCacheEnabled);
            }
            bitmap = blur(getContext(), 20, bitmap);
            AppMethodBeat.o(42356);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(42356);
        return null;
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity; for example, a theme wrapper
     * around an Activity is unwrapped once. A context that is neither gives null.
     */
    private Activity getAssociatedActivity() {
        AppMethodBeat.i(42360);
        Activity mContext = null;
        Context context = getContext();
        while (mContext == null && context != null) {
            if (context instanceof Activity) {
                mContext = (Activity)context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper)context).getBaseContext();
            } else {
                context = null;
            }
        }

        AppMethodBeat.o(42360);
        return mContext;
    }

    /**
     * Returns null below API 17, so refreshBg then keeps the default background. If an exception
     * happens after the copy, the unblurred copy is returned. The finally block destroys every
     * RenderScript object that was created, on every exit path.
     */
    private Bitmap blur(Context context, float radius, Bitmap initBitmap) {
        AppMethodBeat.i(42368);
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Bitmap bitmap = null;
            try {
                //创建RenderScript
                if (rs == null) {
                    rs = RenderScript.create(context);
                }
                bitmap = Bitmap.createBitmap(initBitmap);
                if (input == null) {
                    input = Allocation.createFromBitmap(rs, bitmap);
                }
                //创建输出内存
                if (output == null) {
                    output = Allocation.createTyped(rs, input.getType());
                }

                //创建模糊效果,并传入输入内存,设置模糊半径最大是25f
                if (blur == null) {
                    blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                }
                blur.setRadius(radius);
                blur.setInput(input);

                //开始渲染并填充数据到输出内存
                blur.forEach(output);
                //copy数据到bitmap
                output.copyTo(bitmap);
                AppMethodBeat.o(42368);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(42368);
                return bitmap;
            } finally {
                if (input != null) {
                    input.destroy();
                }
                if (output != null) {
                    output.destroy();
                }
                if (blur != null) {
                    blur.destroy();
                }

                if (rs != null) {
                    rs.destroy();
                }
            }
        }
        AppMethodBeat.o(42368);
        return null;
    }

    /**
     * onSure is called only from goBackOrDismiss, after the dialog has been dismissed.
     */
    public interface CallBack{

        void onSure();

    }

    class WebJsInterface {

        public WebJsInterface () { }

        /**
         * A page from another origin, or a request when no user is stored, gets "Bearer " with
         * nothing after it, so the value always has the same prefix and the token is shared only
         * with the content origin.
         */
        @JavascriptInterface
        public String getToken() {
            AppMethodBeat.i(42292);
            CPVDUser currentUser = CPVDUserData.getUser(getContext());
            if(currentUser != null && isContentOrigin(currentPageUrl)) {
                String token = "Bearer " + currentUser.getAccessToken();
                AppMethodBeat.o(42292);
                return token;
            }
            AppMethodBeat.o(42292);
            return "Bearer ";
        }
    }

}
