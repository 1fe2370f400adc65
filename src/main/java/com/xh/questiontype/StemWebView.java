/*
 * Shows a question stem as HTML in a WebView and carries the page's JavaScript callbacks back into
 * the question data. setQuestion formats the question into HTML and loads it. When loading reaches
 * 100%, a delayed script reads the height of the page's questionData element and returns it
 * through JavaScriptImpl.resize, which sizes a padding view and tells the bridge listener. Clicks
 * and keyboard input from the page are posted to the UI thread, and createAnswer writes them as
 * student replies into the current entity's result sparse array. setQuestion must run before any
 * answer callback, since those callbacks use mCurrentQuestionEntity.
 */
package com.xh.questiontype;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.synevia.format.IQTQuestion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.format.QTStemFormatUtil;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.widget.QTWebView;

/**
 * 题干填空相关WebView
 */
public class StemWebView<Q extends QTQuestion> extends FrameLayout implements IStemView<Q> {

    private static final String TAG = "StemWebView";

    /**
     * Added before the WebView, so it sits beneath it in the frame. It starts at 200 px, is hidden
     * once loading completes, and is shown again at the height the page reports.
     */
    private View mPaddingView;
    private QTWebView mWebView;
    private Q mQTQuestion;
    private QTQuestionEntity mCurrentQuestionEntity;
    private String mHtml;
    private IStemBridgeListener mStemBridgeListener;
    /**
     * Reset by setQuestion and set by the first 100% progress event, so the height script and
     * load-finished callback run once per loaded question.
     */
    private boolean isWebViewLoadFinished = false;

    public StemWebView(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public StemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        mWebView = new QTWebView(context);
        mPaddingView = new View(context);
        addView(mPaddingView);
        addView(mWebView);
        // The params are non-null here because addView attached FrameLayout default params. The
        // 200 px height holds space until the page reports its real height.
        FrameLayout.LayoutParams params = (LayoutParams) mPaddingView.getLayoutParams();
        params.height = 200;
        mPaddingView.setLayoutParams(params);
        initWebView();
    }


    private void initListener() {
        if (mWebView == null) {
            return;
        }
        mWebView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // never runs. Only the one- and three-argument constructors install this listener.
                return true;
            }
        });
    }


    /**
     * The question must be non-null, since it is dereferenced right away. The flag is cleared
     * before loading so the new page's progress events trigger a fresh height measurement.
     */
    public void setQuestion(Q question) {
        this.mQTQuestion = question;
        mCurrentQuestionEntity = question.getQTQuestionEntity();

        isWebViewLoadFinished = false;
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "格式化前: "+question.getQTQuestionEntity().getQuestionContent().getStemContent());
        }
        mHtml = new QTStemFormatUtil(question, mCurrentQuestionEntity).getQuestionHtml();
        WebView view = mWebView;
        String html = mHtml;
        // A null base URL means the page loads with no origin of its own; the HTML comes entirely
        // from QTStemFormatUtil.
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Passes the same arguments to the analytics helper that were just given to the WebView.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, null, html, "text/html", "utf-8", null);

        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "格式化后: "+mHtml);
        }
    }

    @Override
    public void addStemBridge(IStemBridgeListener listener) {
        mStemBridgeListener = listener;
    }

    @Override
    public void load(final String url) {
        // Posting defers the load to the UI thread after the current work. The null check covers a
        // WebView that was never created.
        post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    WebView view = mWebView;
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
            }
        });
    }


    @Override
    public void getQuestion() {

    }

    @Override
    public void switchShowAnswer(boolean isShow) {

    }

    @Override
    public void onHideKeyboard() {

    }

    /**
     * 初始化默认WebView 设置
     */
    private void initWebView() {
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // 设置滚动条的样式
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);
        // The page reaches every JavaScriptImpl method under the name getJavaScriptImpl, and the
        // height script in MyWebChromeClient calls resize through that name.
        mWebView.addJavascriptInterface(new JavaScriptImpl(), "getJavaScriptImpl");
        WebSettings webSettings = mWebView.getSettings();
        // 支持自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript must be on for the interface calls and for the javascript: URL that measures
        // the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixing text zoom at 100 keeps the system font scale out of the page, so the height the
        // page reports matches the layout it was built for.
        webSettings.setTextZoom(100);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * Holds only the latest resize runnable; each resize call replaces it, so detaching can cancel
     * just that one pending update.
     */
    private Runnable mRunnable;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a queued resize from changing the padding view after the view leaves the window.
        removeCallbacks(mRunnable);
    }

    @Override
    public void release() {
        if (mWebView != null) {
            mWebView.release();
        }
    }

    @Override
    public View getStemImplView() {
        return this;
    }

    @Override
    public View getStemView() {
        return this;
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(final WebView view, int newProgress) {
            // Progress can report 100 more than once; the flag keeps the work below to the first
            // report after setQuestion.
            if (newProgress == 100 && !isWebViewLoadFinished) {
                // The padding view is hidden before the page is measured and is shown again by
                // resize at the measured height.
                mPaddingView.setVisibility(GONE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads offsetHeight of the element with id questionData and hands it to
                        // resize. If that element is absent, getElementById returns null, the
                        // script throws, and resize is never called.
                        view.loadUrl("javascript:getJavaScriptImpl.resize(document.getElementById('questionData').offsetHeight)");
                        SensorsDataAutoTrackHelper.loadUrl2(view, "javascript:getJavaScriptImpl.resize(document.getElementById('questionData').offsetHeight)");
                        // The load-finished listener is looked up through QTHelper for this view
                        // and receives the WebView itself.
                        QTQuestionView.IStemViewLoadFinishedListener stemViewLoadFinishedListener = QTHelper.getStemLoadFinishedListener(StemWebView.this);
                        if (stemViewLoadFinishedListener != null) {
                            stemViewLoadFinishedListener.onStemViewLoadFinished(mWebView);
                        }
                    }
                }, 10);
                // This is set at once, before the delayed runnable runs, so later 100% events
                // during the 10 ms wait are ignored.
                isWebViewLoadFinished = true;
            }
        }
    }

    public final class JavaScriptImpl {

        /**
         * 可以填空题的按钮点击
         *
         * @param qIndex 题的索引(多小题)
         * @param index  空的索引(第几个空)
         */
        @JavascriptInterface
        public void buttonClick(final int qIndex, final int index) {
            // WebView calls interface methods off the UI thread, so each callback posts its work
            // to the view's thread before touching listeners or data.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStemBridgeListener != null) {
                        mStemBridgeListener.change(qIndex, index);
                    }
                }
            });
        }

        @JavascriptInterface
        public void imgClick(String s) {
        }

        /**
         * 题界面点击(不能回答的题type在这个方法回调, type=-1)
         */
        @JavascriptInterface
        public void divClick(final int qIndex) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mQTQuestion == null || mCurrentQuestionEntity == null) {
                        return;
                    }
                    // Selection is reset to index 0 and reported as onClick(-1, 0) only when a
                    // click listener is registered.
                    QTQuestionView.IQTonClickListener qtonClickListener = QTHelper.getQtOnClickListener(StemWebView.this);
                    if (qtonClickListener != null) {
                        mCurrentQuestionEntity.setSelectedIndex(0);
                        qtonClickListener.onClick(-1, 0);
                    }
                    if (mStemBridgeListener != null) {
                        // Here the question index is passed as the second argument, and -1 marks a
                        // click on the stem area rather than on a blank.
                        mStemBridgeListener.change(-1, qIndex);
                    }
                }
            });
        }

        @JavascriptInterface
        public void judgeClick(final int qIndex, final int index, final String result) {
            post(new Runnable() {
                @Override
                public void run() {
                    // qIndex is not used; the reply is stored under the blank index alone.
                    createAnswer(result, index);
                }
            });
        }

        @JavascriptInterface
        public void choiceClick(final int qIndex, final int index, final String result) {
            post(new Runnable() {
                @Override
                public void run() {
                    createAnswer(result, index);
                }
            });
        }

        /**
         * 键盘操作
         */
        @JavascriptInterface
        public void keyboardDoing(final int qIndex, final int index, final String result) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (QTUtils.IS_DEBUG) {
                        QTLogUtils.i(TAG, "keyboardDoing() >>> " + result);
                    }
                    createAnswer(result, index);
                }
            });
        }


        @JavascriptInterface
        public void changeProofreadResult(final int index, final byte result) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Each guard returns quietly. Unlike createAnswer, this only updates an
                    // existing result and never creates one for a new index.
                    if (mCurrentQuestionEntity == null) {
                        return;
                    }
                    SparseArray<QTResultEntity> resultDataSparse = mCurrentQuestionEntity.getResultDataSparse();
                    if (QTUtils.isSparseEmpty(resultDataSparse)) {
                        return;
                    }
                    QTResultEntity resultAttempt = resultDataSparse.get(index);
                    if (resultAttempt == null) {
                        return;
                    }
                    resultAttempt.setProofreadResult(result);
                    resultAttempt.setShowProofreadRed(true);
                }
            });
        }

        @JavascriptInterface
        public void resize(final int height) {
            // The height is captured in a runnable kept in mRunnable, so onDetachedFromWindow can
            // remove it if it has not run yet.
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (QTUtils.IS_DEBUG) {
                        QTLogUtils.i(TAG, "webView高度：" + height);
                    }
                    mPaddingView.setVisibility(VISIBLE);
                    LayoutParams params = (LayoutParams) mPaddingView.getLayoutParams();
                    params.height = height;
                    mPaddingView.setLayoutParams(params);
                    // The bridge listener gets the same height that was just applied to the
                    // padding view.
                    if (mStemBridgeListener != null) {
                        mStemBridgeListener.onStemHeightChanged(height);
                    }
                }
            };
            post(mRunnable);
        }
    }

    /**
     * 创建作答到答案实体
     */
    private void createAnswer(String result, int index) {
        // Uses mCurrentQuestionEntity without a null check, so this relies on setQuestion having
        // run first.
        SparseArray<QTResultEntity> resultDataSparse = mCurrentQuestionEntity.getResultDataSparse();
        QTResultEntity resultAttempt = resultDataSparse.get(index);
        // The first reply for a blank creates its result entry; later replies overwrite stuReply
        // on that same entry.
        if (resultAttempt == null) {
            resultAttempt = new QTResultEntity();
            resultDataSparse.put(index, resultAttempt);
        }
        resultAttempt.setIndex(index);
        // The index must also be a valid position in the answer list; that answer's content length
        // bounds what is stored below.
        QTQuestionAnswer questionAnswer = mCurrentQuestionEntity.getQuestionContent().getAnswerFileList().get(index);
        int length = questionAnswer.getAnswerContent().length();
        // Only for system type 4 is a long reply cut to the answer length plus 8. For example,
        // answer "abc" (length 3) with a 12-character reply keeps the first 11 characters, while a
        // 10-character reply is stored whole.
        if (result.length() >= length + 8 && mCurrentQuestionEntity.getQuestionContent().getQuestionSystemType() == 4) {
            resultAttempt.setStuReply(result.substring(0, length + 8));
        } else {
            resultAttempt.setStuReply(result);
        }
    }


}
