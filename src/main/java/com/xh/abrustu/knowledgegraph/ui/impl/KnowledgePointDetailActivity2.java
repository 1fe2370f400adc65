/*
 * Shows a knowledge-point detail page in a WebView and routes page callbacks back into the
 * activity and its presenter. initView has the presenter read the intent, configures the WebView,
 * installs a client that swaps to the empty view on load errors, and loads a node URL built from
 * the presenter's node id and the current user id. Page script calls into WebJsInterface under the
 * name nodePointDetail; each method moves to the UI thread and forwards to the presenter or to
 * clickOnShowDraft. onDestroy detaches and destroys the WebView before the presenter and
 * superclass tear down.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.BaseDraftBookActivity;
import com.xh.abrustu.knowledgegraph.presenter.impl.KnowledgePointDetailPresenter2;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgePointDetailView2;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.constants.NetConst;
import com.xh.common.helper.WebViewDomainManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.common.widget.MyWebView;
import com.xh.xhcore.common.util.XHNetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgePointDetailActivity2 extends BaseDraftBookActivity<IKnowledgePointDetailView2, KnowledgePointDetailPresenter2> implements IKnowledgePointDetailView2 {

    @BindView(R.id.webView)
    protected MyWebView webView;

    @BindView(R.id.emptyView)
    protected View emptyView;

    @BindView(R.id.btn_do_exercise)
    Button mBtnDoExercise;
    @BindView(R.id.ll_do_exercise)
    LinearLayout mLLDoExercise;
    @BindView(R.id.ll_do_exercise_line)
    View mDoExerciseLine;
    @BindView(R.id.errorText)
    TextView errorText;
    /**
     * Game source read from the KEY_GAME_SOURCE intent extra in initPresenter; it is -1 when the
     * extra is missing, and initView hides the exercise entry only when it equals 2.
     */
    private int mKeyGameSource;

    @Override
    public void initView() {
        AppMethodBeat.i(676);
        // The presenter reads the intent first because presenter.getNodeId is needed further down
        // to build the page URL.
        presenter.init(getIntent());
        // Source 2 hides the exercise entry
        if (mKeyGameSource == 2) {
            mLLDoExercise.setVisibility(View.GONE);
            mDoExerciseLine.setVisibility(View.GONE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.supportMultipleWindows();
        webSettings.setSavePassword(false);
        webSettings.setTextZoom(100);
        webView.requestFocusFromTouch();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // When online, the page follows normal cache rules; when offline, cached copies are
        // preferred over the network, even stale ones, so a page visited before can still appear.
        webSettings.setCacheMode(XHNetworkUtil.isNetworkAvailable(this) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Exposes WebJsInterface to page script as window.nodePointDetail. Its methods are invoked
        // off the UI thread, which is why each one posts its work through runOnUiThread.
        webView.addJavascriptInterface(new WebJsInterface(), "nodePointDetail");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppMethodBeat.i(685);
                // Leaves the navigation decision to WebViewDomainManager, the same manager the
                // page URL is registered with before loading.
                boolean pass = WebViewDomainManager.get().shouldOverrideUrlLoading(view, url);
                AppMethodBeat.o(685);
                return pass;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AppMethodBeat.i(687);
                super.onPageFinished(view, url);
                // Dismisses the progress shown before loadUrl once any page finishes, including
                // pages that ended in an error.
                hideProgress();
                AppMethodBeat.o(687);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppMethodBeat.i(689);
                super.onReceivedError(view, request, error);
                // Only failures of the top-level document switch to the error view; a failing
                // subresource such as an image leaves the page visible.
                if (request.isForMainFrame()) {
                    hideProgress();
                    showErrorView();
                }
                AppMethodBeat.o(689);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AppMethodBeat.i(690);
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideProgress();
                showErrorView();
                AppMethodBeat.o(690);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                AppMethodBeat.i(691);
                // Cancels the load on any certificate error, so a page with a bad certificate does
                // not load and no prompt is shown.
                handler.cancel();
                AppMethodBeat.o(691);
            }
        });
        showProgress();
        String nodeUrl = NetConst.getNodeUrl();
        // Only URLs accepted by Utils.isMicroList are loaded. For example, base URL "base", node
        // id 12 and user 7 give "base?tagCode=12&teacherId=7". A rejected URL instead shows the
        // error view, with the URL appended to the message text.
        if (Utils.isMicroList(nodeUrl)) {
            String url = String.format("%s?tagCode=%s&teacherId=%s", nodeUrl, presenter.getNodeId(), UserManager.getInstance().getUserId());
            // Registered with WebViewDomainManager before loadUrl, so the manager already holds it
            // when shouldOverrideUrlLoading consults it.
            WebViewDomainManager.get().put(url);
            MyWebView webV = this.webView;
            webV.loadUrl(url);
            // Reports the load to the Sensors Data analytics helper in addition to the real
            // loadUrl call.
            SensorsDataAutoTrackHelper.loadUrl2(webV, url);
        } else {
            showErrorView();
            errorText.setText("地址不合法：" + nodeUrl);
        }
        initListener();
        AppMethodBeat.o(676);
    }

    /**
     * Replaces the WebView with the empty view and dismisses progress. It is used by both error
     * callbacks and by the rejected-URL branch.
     */
    private void showErrorView() {
        AppMethodBeat.i(677);
        webView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        hideProgress();
        AppMethodBeat.o(677);
    }

    private void initListener() {
        AppMethodBeat.i(678);
        // A click forwards to presenter.clickOnPlayKnowledgeGraph and is then reported to Sensors
        // Data.
        mBtnDoExercise.setOnClickListener(view -> {
            AppMethodBeat.i(686);
            presenter.clickOnPlayKnowledgeGraph(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(686);
        });
        AppMethodBeat.o(678);
    }

    @Override
    public KnowledgePointDetailPresenter2 initPresenter() {
        AppMethodBeat.i(679);
        mKeyGameSource = getIntent().getIntExtra("KEY_GAME_SOURCE", -1);
        KnowledgePointDetailPresenter2 p = new KnowledgePointDetailPresenter2();
        AppMethodBeat.o(679);
        return p;
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(680);
        // Back first walks the WebView history, and the activity closes only when there is none.
        // The null check covers calls made after onDestroy has cleared the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
        AppMethodBeat.o(680);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(681);
        if (webView != null) {
            // The WebView is removed from its parent, loading is stopped, and JavaScript is
            // disabled before history and child views are cleared and destroy is called. The field
            // is then nulled, so onBackPressed skips it afterwards.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
        AppMethodBeat.o(681);
    }

    public class WebJsInterface {

        @JavascriptInterface
        public void showToast(String text) {
            AppMethodBeat.i(662);
            runOnUiThread(() -> {
                AppMethodBeat.i(669);
                BrushToastUtil.showToast(KnowledgePointDetailActivity2.this, text);
                AppMethodBeat.o(669);
            });
            AppMethodBeat.o(662);
        }

        @JavascriptInterface
        public void getLecture(String lectureId) {
            AppMethodBeat.i(663);
            runOnUiThread(() -> {
                AppMethodBeat.i(668);
                if (presenter != null) {
                    // The book id is fixed to DEFAULT_SCIENCE for lectures opened from the page.
                    final String bookId = "DEFAULT_SCIENCE";
                    presenter.clickOnShowLecture(KnowledgePointDetailActivity2.this, lectureId, bookId);
                }
                AppMethodBeat.o(668);
            });
            AppMethodBeat.o(663);
        }

        @JavascriptInterface
        public void getHeaderLecture(String text) {
            AppMethodBeat.i(664);
            runOnUiThread(() -> {
                AppMethodBeat.i(667);
                if (presenter != null) {
                    try {
                        // Expects a JSON object with lectureId and tagLectureUrl, for example
                        // {"lectureId":"5","tagLectureUrl":"u"}. optString returns an empty string
                        // for a missing key, so nothing opens if either value is absent, and
                        // malformed JSON is only logged.
                        JSONObject object = new JSONObject(text);
                        String lectureId = object.optString("lectureId");
                        String lectureUrl = object.optString("tagLectureUrl");
                        if (!TextUtils.isEmpty(lectureId) && !TextUtils.isEmpty(lectureUrl)) {
                            // Sends the fixed book id DEFAULT_BOOK_ID and status 2 together with
                            // the two parsed values.
                            presenter.clickLecture("DEFAULT_BOOK_ID", lectureUrl, lectureId, 2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                AppMethodBeat.o(667);
            });
            AppMethodBeat.o(664);

        }

        @JavascriptInterface
        public void showDraftBook(String lectureId) {
            AppMethodBeat.i(665);
            runOnUiThread(() -> {
                AppMethodBeat.i(666);
                // Forwards to clickOnShowDraft, which this class does not define and so inherits
                // from BaseDraftBookActivity.
                KnowledgePointDetailActivity2.this.clickOnShowDraft(lectureId);
                AppMethodBeat.o(666);
            });
            AppMethodBeat.o(665);

        }
    }

    @Override
    public void jump2Player(String subjectId, String lectureId, int status) {
        AppMethodBeat.i(682);
        // Implements the view interface by starting the lecture player with the given subject,
        // lecture and status, using this activity as context.
        Utils.startLecturePlayer(subjectId, lectureId, status, this);
        AppMethodBeat.o(682);
    }


    @Override
    protected void onPause() {
        AppMethodBeat.i(683);
        super.onPause();
        if (presenter != null) {
            // The presenter is paused only after the superclass's onPause has run.
            presenter.onPause();
        }
        AppMethodBeat.o(683);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_point_detail2;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes each focus change to Matrix's AppMethodBeat along with the activity.
        AppMethodBeat.at(this, hasFocus);
    }
}
