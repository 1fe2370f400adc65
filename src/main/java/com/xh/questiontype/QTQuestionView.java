/*
 * Hosts one question on screen. Construction inflates a frame that holds a stem view and a scene
 * root, and adds a second frame below it for scenes that sit under the draggable scroll header.
 * setQuestion resets the question's flags, adjusts margins and sizes, and clears both containers.
 * It then binds the stem, builds a scene through a factory and lays that scene into one of the two
 * containers, chosen by the question's scene type. Most setters store listeners through QTHelper
 * or push handwriting settings through QTHWHelper's shared config. getQuestion collects answers
 * back from the stem and the scene, and a background runnable waits for loading to finish before
 * it notifies the registered listener.
 */
package com.xh.questiontype;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synevia.format.IQTQuestion;
import com.synevia.format.impl.QTQuestionFormatUtils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.scenebean.QTExcellentQuestion;
import com.xh.questiontype.correct.QTCorrectReviseEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.old.QTReviseSceneOld;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.scene.QTReviseScene;
import com.xh.questiontype.utils.JsoupBuilderUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.utils.ThreadPoolUtils;
import com.xh.questiontype.widget.ExhibitionLayout;
import com.xh.questiontype.widget.ScrollHeaderLayout;
import com.xh.questiontype.worker.cr.CorrectReviseConfig;
import com.xh.questiontype.worker.cs.CorrectConfig;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @descripe 题目组件的封装主界面
 */
public class QTQuestionView extends LinearLayout {
    private static final String TAG = "QTQuestionView";
    protected LinearLayout mQTSceneRoot;
    protected ScrollHeaderLayout mQTScrollHeader;
    protected FrameLayout mQTSceneScrollContentRoot;
    protected QTStemView mQTStemView;
    protected QTQuestion mQuestion;
    protected QTBaseScene mBaseScene;
    protected ExhibitionLayout exhibitionLayout;
    /**
     * Set to true at the start of setQuestion and back to false only after the scene is
     * initialised. If any step throws, it stays true, and getQuestion then returns the stored
     * question without collecting answers from the stem or the scene.
     */
    protected boolean mHasCatchException;// 是否有异常
    /**
     * Wall-clock time, in milliseconds, when the latest setQuestion began. getQuestion uses it
     * only to log calls that come less than 500 ms later.
     */
    protected long mStart;
    /**
     * One instance per view, holding the view weakly. Every setQuestion that finds a load-finished
     * listener registered submits it again.
     */
    private Runnable mLoadFinishedAsyncRunnable;

    public QTQuestionView(Context context) {
        this(context, null);
    }

    public QTQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built before init so that it exists for the whole life of the view.
        mLoadFinishedAsyncRunnable = new QTQuestionLoadFinishedAsyncRunnable(this);
        init(context);
    }

    /**
     * Builds the fixed hierarchy. The inflated frame becomes the first child, and its qt_root
     * receives the stem view and then the scene root. The scroll content frame becomes the second
     * direct child of this view. The scroll header comes from the inflated layout and is never
     * created here.
     */
    protected void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        FrameLayout qtQuestionView = (FrameLayout) View.inflate(context, R.layout.qt_layout_question, null);
        addView(qtQuestionView);

        LinearLayout qtRoot = qtQuestionView.findViewById(R.id.qt_root);
        mQTStemView = new QTStemView(context);
        // -1 is MATCH_PARENT, so the stem and the scene root each ask to fill qt_root in both
        // directions.
        qtRoot.addView(mQTStemView, new LayoutParams(-1, -1));

        mQTSceneRoot = new LinearLayout(context);
        mQTSceneRoot.setOrientation(VERTICAL);
        qtRoot.addView(mQTSceneRoot, new LayoutParams(-1, -1));
        mQTScrollHeader = qtQuestionView.findViewById(R.id.qt_scroll_layout);
        mQTSceneScrollContentRoot = new FrameLayout(context);
        // Lives outside qt_root. Only scenes that need the scroll header are placed into this
        // frame.
        addView(mQTSceneScrollContentRoot);

        // QTHWHelper is used statically, so this clears helper state that every question view
        // shares, not only this one.
        QTHWHelper.release();
    }

    public void setQuestion(QTQuestion question) throws Exception {
        // Picks the old or the current scene factory from QTConfiguration by isOldStyle. The
        // question must not be null.
        setQuestion(question, question.isOldStyle() ? QTConfiguration.getOldSceneFactory() : QTConfiguration.getSceneFactory());
    }

    /**
     * The order matters. bindSceneBridge and initSceneQuestion both read mBaseScene, so they must
     * follow initScene. The containers are emptied before the new scene fills them. Any exception
     * propagates to the caller, leaves mHasCatchException true and skips the load-finished
     * notification.
     */
    public void setQuestion(QTQuestion question, AbsSceneFactory absSceneFactory) throws Exception {
        markLoadFinishedStart(question);
        mStart = System.currentTimeMillis();
        mQuestion = question;
        mHasCatchException = true;
        adaptationQuestionView();
        updateAdaptationSizes();
        resetSceneViews();
        QTHelper.setQtQuestion(this, question);
        mQTStemView.setQuestion(question);
        mBaseScene = absSceneFactory.initScene(question);
        mQTStemView.bindSceneBridge(mBaseScene);
        initSceneQuestion(question);
        mHasCatchException = false;

        // 通知异步加载完成监听
        doAsyncLoadFinishedListener();
    }

    /**
     * Applies left and right margins to every direct child and keeps each child's top and bottom
     * margins. Both values are 0 unless isNoteCreatedNewVersion is true, so on older notes this
     * also clears margins set earlier. The cast holds because children of a LinearLayout carry
     * LinearLayout.LayoutParams, which extend MarginLayoutParams.
     */
    protected void adaptationQuestionView() {
        int left = 0;
        int right = 0 ;

        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            left = TextViewAdaptationUtil.getRedundantSpaceLeft();
            right = TextViewAdaptationUtil.getRedundantSpaceRight();
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            //设置margin
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            layoutParams.setMargins(left ,layoutParams.topMargin ,right ,layoutParams.bottomMargin);
            child.setLayoutParams(layoutParams);
        }
    }

    /**
     * 更新混合内容的适配尺寸
     */
    protected void updateAdaptationSizes() {
        // Both utilities are refreshed on every setQuestion, before the stem and the scene are
        // built.
        QTNbspUtils.updateMixedSizes();
        QTHandWriteViewFactor.updateMixedSizes();
    }

    /**
     * Undoes the layout of any previous question: both containers are emptied, the header is
     * hidden and the header's parent is set back to MATCH_PARENT height. The null checks cover the
     * state after initOrRefreshExhibitionLayout has cleared these fields.
     */
    protected void resetSceneViews() {
        if (null != mQTSceneRoot) {
            mQTSceneRoot.removeAllViews();
        }

        if (null != mQTSceneScrollContentRoot) {
            mQTSceneScrollContentRoot.removeAllViews();
        }

        // 隐藏滑块并把它的parent的高度重置
        mQTScrollHeader.setVisibility(GONE);
        // The height is set on the header's parent, not on the header itself, matching
        // setScrollLayoutHeight.
        ViewGroup parent = (ViewGroup) mQTScrollHeader.getParent();
        ViewGroup.LayoutParams vparams = parent.getLayoutParams();
        vparams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.setLayoutParams(vparams);
    }

    protected void initSceneQuestion(QTQuestion question) {
        // Old-style questions take their own path, which sizes the header differently.
        if (question.isOldStyle()) {
            initSceneOldQuestion(question);
            return;
        }

        ViewGroup sceneContentRoot;
        // This single decision chooses both the header's visibility and the container that the
        // scene is placed into.
        final boolean isNeedScrollHeader = QTQuestionUtils.isNeedScrollHeader(question);
        if (isNeedScrollHeader) {
            mQTScrollHeader.setVisibility(VISIBLE);
            // Restores the default bottom limit margin, so a 0 set by a previous case-11 question
            // does not carry over.
            mQTScrollHeader.resetDefLimitMarginBottom();

            // 需要滑块的放到滑块容器里
            sceneContentRoot = mQTSceneScrollContentRoot;
        } else {
            mQTScrollHeader.setVisibility(GONE);
            // 不需要滑块的放mQTSceneRoot里
            sceneContentRoot = mQTSceneRoot;
        }
        // Types 2, 11 and 12 give the header a third of the screen height, and type 1 gives it
        // half. Type 3 with a QTReviseScene initialises itself and returns. Type 3 with any other
        // scene falls into case 11. All other types leave the header's parent at MATCH_PARENT, as
        // resetSceneViews set it.
        switch (question.getSceneType()) {
            case 2:
            case 12:
                if (isNeedScrollHeader) {
                    // Integer division, for example a 1920 px screen gives 1920 / 3 = 640.
                    setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                }
                break;
            case 1:
                if (isNeedScrollHeader) {
                    setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 2);
                }
                break;
            case 3:
                // A revise scene gets both roots when the header is shown, and only the scene root
                // otherwise. The return skips the generic init at the end of the method.
                if (mBaseScene instanceof QTReviseScene) {
                    QTReviseScene reviseScene = (QTReviseScene) mBaseScene;

                    if (isNeedScrollHeader) {
                        setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                        reviseScene.init(mQTSceneRoot, mQTSceneScrollContentRoot, mQuestion);
                    } else {
                        reviseScene.init(mQTSceneRoot, mQuestion);
                    }
                    return;
                }
                // 非QTReviseScene时按场景11处理
            case 11:
                // Only this case removes the bottom limit margin. Cases 1, 2 and 12 keep the
                // default restored above.
                if (isNeedScrollHeader) {
                    setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                    // 去掉滑块底部的限制margin
                    mQTScrollHeader.setLimitMarginBottom(0);
                }
                break;
            default:

        }
        // Reached for every type except a type-3 QTReviseScene, and uses the container chosen by
        // isNeedScrollHeader.
        mBaseScene.init(sceneContentRoot, mQuestion);
    }

    /**
     * Unlike the current path, a visible header always gets half the screen height whatever the
     * scene type, and the bottom limit margin is never reset.
     */
    private void initSceneOldQuestion(QTQuestion question) {
        final boolean isNeedScrollHeader = QTQuestionUtils.isNeedScrollHeader(question);
        ViewGroup sceneContentRoot;
        if (isNeedScrollHeader) {
            mQTScrollHeader.setVisibility(VISIBLE);
            setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 2);
            // 需要滑块的放到滑块容器里
            sceneContentRoot = mQTSceneScrollContentRoot;
        } else {
            mQTScrollHeader.setVisibility(GONE);
            // 不需要滑块的放mQTSceneRoot里
            sceneContentRoot = mQTSceneRoot;
        }

        // Only a type-3 question whose scene is a QTReviseSceneOld gets the two-root init. Any
        // other type-3 scene falls through to the generic init.
        if (question.getSceneType() == 3) {
            if (mBaseScene instanceof QTReviseSceneOld) {
                QTReviseSceneOld reviseScene = (QTReviseSceneOld) mBaseScene;
                if (isNeedScrollHeader) {
                    reviseScene.init(mQTSceneRoot, mQTSceneScrollContentRoot, mQuestion);
                } else {
                    reviseScene.init(mQTSceneRoot, mQuestion);
                }
                return;
            }
        }
        mBaseScene.init(sceneContentRoot, mQuestion);
    }

    /**
     * 设置下滑块的高度
     */
    private void setScrollLayoutHeight(int height) {
        // Requires the header's parent to have layout params already. The new height takes effect
        // through setLayoutParams, which requests a new layout.
        ViewGroup parent = (ViewGroup) mQTScrollHeader.getParent();
        ViewGroup.LayoutParams vparams = parent.getLayoutParams();
        vparams.height = height;
        parent.setLayoutParams(vparams);
    }

    /**
     * 重置下滑块的高度,只改变高度
     */
    public void resetScrollLayoutHeight(int height) {
        // Acts only while the header exists and is visible. Negative heights are only logged, so
        // MATCH_PARENT (-1) is rejected. Heights below getLimitHeight are also only logged. For
        // example, with a limit of 300, a call with 200 logs and leaves the height unchanged,
        // while a call with 400 applies it.
        if (mQTScrollHeader == null || mQTScrollHeader.getVisibility() == GONE) {
            QTLogUtils.e(TAG, "滑块布局不存在或者当前题目不显示滑块！");
            return;
        }
        if (height < 0) {
            QTLogUtils.e(TAG, "无效的滑块布局高度：" + height);
        } else if (height < mQTScrollHeader.getLimitHeight()) {
            QTLogUtils.e(TAG, "滑块布局高度小于最小高度限制值：" + height);
        } else {
            setScrollLayoutHeight(height);
        }
    }

    /**
     * 获得下滑块的高度 if(height==-1)=>没有下滑块或者(当前题目不显示滑块)
     */
    public int getScrollLayoutHeight() {
        // -1 also comes back when the header is visible but its parent was left at MATCH_PARENT,
        // which is -1, for example a current-style scene type outside 1, 2, 3, 11 and 12.
        if (mQTScrollHeader == null || mQTScrollHeader.getVisibility() == GONE) {
            return -1;
        }
        ViewGroup parent = (ViewGroup) mQTScrollHeader.getParent();
        ViewGroup.LayoutParams vparams = parent.getLayoutParams();
        return vparams.height;
    }

    /**
     * Only scene type 14 backed by a QTExcellentQuestion does anything here. Any other input is
     * ignored without a log.
     */
    public void setQuestion(IQTQuestion question) {
        if (question.getSceneType() == 14) {
            if (question instanceof QTExcellentQuestion) {
                QTExcellentQuestion qtExcellentQuestion = (QTExcellentQuestion) question;
                initOrRefreshExhibitionLayout(qtExcellentQuestion);
            }
        }
    }

    /**
     * On the first call this switches the view into exhibition mode: all children are removed, and
     * the stem, roots and header fields are set to null, so the null-checking methods below do
     * nothing afterwards. Later calls only pass the new data to the existing layout. Margins
     * follow the same rule as adaptationQuestionView.
     */
    private void initOrRefreshExhibitionLayout(QTExcellentQuestion question) {
        if (exhibitionLayout == null) {
            this.removeAllViews();
            mQTStemView = null;
            mQTSceneRoot = null;
            mQTSceneScrollContentRoot = null;
            mQTScrollHeader = null;
            exhibitionLayout = new ExhibitionLayout(getContext(), question);

            this.addView(exhibitionLayout);
        } else {
            exhibitionLayout.setData(question);
        }

        int left = 0;
        int right = 0;

        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            left = TextViewAdaptationUtil.getRedundantSpaceLeft();
            right = TextViewAdaptationUtil.getRedundantSpaceRight();
        }

        // 设置 margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exhibitionLayout.getLayoutParams();

        layoutParams.setMargins(left, layoutParams.topMargin, right, layoutParams.bottomMargin);
        exhibitionLayout.setLayoutParams(layoutParams);
    }

    /**
     * @descripe 增加题干区域的手写
     */
    public void addStemAreaHandwriting() {
        // The stem view is null after the switch to exhibition mode, and then the call does
        // nothing.
        if (mQTStemView != null)
            mQTStemView.addStemAreaHandwriting();
    }

    /**
     * @descripe 减少题干区域的手写
     */
    public void subtractStemAreaHandwriting() {
        if (mQTStemView != null)
            mQTStemView.subtractStemAreaHandwriting();
    }

    /**
     * @return 题干区域View
     */
    public QTStemView getQTStemView() {
        // Each call copies the question-change and click listeners currently registered on this
        // view onto the stem view, so the stem carries whatever is registered at the time of the
        // call.
        QTHelper.setQtQuestionChangeListener(mQTStemView, QTHelper.getQtQuestionChangeListener(this));
        QTHelper.setQtOnClickListener(mQTStemView, QTHelper.getQtOnClickListener(this));
        return mQTStemView;
    }

    /**
     * @return 当前场景
     */
    @SuppressWarnings("unchecked")
    public <T extends QTBaseScene> T getQTScene() {
        // Because of type erasure, the cast is unchecked here. A wrong T only fails with
        // ClassCastException where the caller assigns the result.
        return (T) mBaseScene;
    }

    public QTQuestion getQuestion() {
        // After a failed setQuestion, the stored question is returned without asking the stem or
        // the scene.
        if (mHasCatchException) {
            QTLogUtils.e(TAG, "getQuestion() >>> mHasCatchException_true");
            return mQuestion;
        }

        // An interval under 500 ms is only logged. The answers are still collected and returned.
        long diff = System.currentTimeMillis() - mStart;
        if (diff < 500) {
            QTLogUtils.e(TAG, "从setQuestion()到getQuestion()间隔小于500毫秒...>>> " + diff + "ms <<<");
        }

        // 从题干和场景中取回作答
        if (mQTStemView != null)
            mQTStemView.getQuestion();
        if (mBaseScene != null)
            mQuestion = mBaseScene.getQuestion();
        // Applies the question's own seek-help flag again, so its result entities are rewritten
        // when that flag is true.
        if (mQuestion != null)
            setSeekHelp(mQuestion.isSeekHelp());
        return mQuestion;
    }

    /**
     * @descripe 按指定字号生成题干的富文本
     */
    public SpannableStringBuilder getStemBuilder(int textSize, boolean isShowAnswer) {
        // The size and the answer flag are changed only for this build, and the finally block
        // restores them even when the build throws. For example, a question at size 16 with
        // answers hidden, called with (24, true), is built at 24 with answers and then set back to
        // 16 and hidden. Returns null when there is no question or when the build fails.
        if (mQuestion != null) {
            int oldTextSize = mQuestion.getTextSize();
            boolean oldShowAnswer = mQuestion.isShowAnswer();
            mQuestion.setTextSize(textSize);
            mQuestion.setShowAnswer(isShowAnswer);
            SpannableStringBuilder result = null;
            try {
                result = JsoupBuilderUtils.fromQTQuestionBuilder(mQuestion, Color.parseColor("#333333"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mQuestion.setTextSize(oldTextSize);
                mQuestion.setShowAnswer(oldShowAnswer);
            }
            return result;
        }
        return null;
    }

    /**
     * if(return == null)=>当前场景不支持
     */
    public List<Bitmap> getStuReplyListBitmap() {
        // Returns null both when there is no scene and when the scene returns null.
        return null == mBaseScene ? null : mBaseScene.getStuReplyListBitmap();
    }

    /**
     * if(return == null)=>当前场景不支持
     */
    public Bitmap getStuReplyBitmap(int index) {
        return null == mBaseScene ? null : mBaseScene.getStuReplyBitmap(index);
    }

    /**
     * 更新UI样式（符号），（如果已经更新）返回true
     */
    public boolean switchScoreStyle(boolean symbol) {
        // Returns false when there is no scene, without asking anything else.
        return null != mBaseScene && mBaseScene.switchScoreStyle(symbol);
    }

    /**
     * 切换答案显示
     */
    public void switchShowAnswer(boolean show) {
        // Does nothing without a question or when the state already matches, so repeated calls do
        // not rebuild the scene.
        if (null == mQuestion || mQuestion.isShowAnswer() == show) {
            return;
        }
        // The flag is set before the stem and the scene are refreshed, so both read the new value.
        mQuestion.setShowAnswer(show);
        // 先处理题干
        if (mQTStemView != null)
            mQTStemView.switchShowAnswer(show);
        // 再处理场景
        if (mBaseScene != null) {
            // 先移除再重新初始化场景
            resetSceneViews();
            initSceneQuestion(mQuestion);
        }
    }

    /**
     * @descripe 0时动作类型设为0，否则设为1
     */
    @Deprecated
    public void setPaintOrEraser(int actionType) {
        // Any non-zero value maps to 1, for example 5 or -1 both give 1.
        int action = 0 == actionType ? 0 : 1;
        setActionType(action);
    }

    /**
     * @descripe 设置手写的绘制类型
     */
    public void setDrawType(DrawType drawType) {
        // Each handwriting setter follows the same two steps: update the shared static config,
        // then push that value to the handwriting views of this question view. The config change
        // stays in place for views created later.
        QTHWHelper.getHWConfig().setDrawType(drawType);
        QTHWHelper.resetHWDrawType(this);
    }

    /**
     * 设置手写配置
     */
    public void setHWConfig(QTHWHelper.HWConfig hwConfig) {
        // Replaces the whole shared config instead of one field, then applies it to this view.
        QTHWHelper.setHWConfig(hwConfig);
        QTHWHelper.resetHWConfig(this);
    }

    /**
     * 设置当前笔迹动作类型
     */
    public void setActionType(int actionType) {
        QTHWHelper.getHWConfig().setActionType(actionType);
        QTHWHelper.resetHWActionType(this);
    }

    /**
     * 设置当前笔迹颜色
     */
    public void setPenColor(int color) {
        QTHWHelper.getHWConfig().setPenColor(color);
        QTHWHelper.resetHWPenColor(this);
    }

    /**
     * 设置绘制几何图形颜色
     */
    public void setGeometryPaintColor(int color) {
        QTHWHelper.getHWConfig().setGeometryPaintColor(color);
        QTHWHelper.resetHWGeometryPaintColor(this);
    }

    /**
     * 设置笔迹画笔大小
     */
    public void setPaintSizeThreshold(float threshold) {
        QTHWHelper.getHWConfig().setPaintSizeThreshold(threshold);
        QTHWHelper.resetHWPaintSizeThreshold(this);
    }

    /**
     * 设置是否求助，并同步各子项的纠错结果
     */
    public void setSeekHelp(boolean seekHelp) {
        // Does nothing until a question is set.
        if (null != mQuestion) {
            mQuestion.setSeekHelp(seekHelp);
            resetProofreadResultWrong(mQuestion.getQTQuestionEntity(), seekHelp);
        }
    }

    /**
     * Walks the SparseArray by position, where keyAt gives keys in ascending order. Every entity
     * gets the seek-help flag. When the flag is true, each entity's proofread result is set to 2
     * and its red display is turned on. When it is false, only the flag is cleared and earlier
     * proofread values stay.
     */
    private void resetProofreadResultWrong(QTQuestionEntity qtQuestionEntity, boolean seekHelp) {
        if (qtQuestionEntity == null) {
            return;
        }
        // 纠错结果集合
        SparseArray<QTResultEntity> sparseArray = qtQuestionEntity.getResultDataSparse();
        if (null != sparseArray) {
            for (int index = 0; index < sparseArray.size(); index++) {
                QTResultEntity qtResult = sparseArray.get(sparseArray.keyAt(index));
                qtResult.setSeekHelp(seekHelp);
                // 求助时改为错误，同时显示批改红色
                if (seekHelp) {
                    qtResult.setProofreadResult((byte) 2);
                    qtResult.setShowProofreadRed(true);
                    // Only the entity with the smallest key (position 0) gets the section result,
                    // and only when the question's system type is 10.
                    if (index == 0 && qtQuestionEntity.getQuestionContent().getQuestionSystemType() == 10) {
                        qtResult.setSectionProofreadResult((byte) 2);
                    }
                }
            }
        }
    }

    /**
     * @descripe 获取题干的手写View
     */
    @Deprecated
    public HandWritingView getStemHandWritingView() {
        // Returns the first descendant with the qt_stem_hw id, or null when there is none.
        return findViewById(R.id.qt_stem_hw);
    }

    /**
     * 支持手写的复制黏贴功能
     */
    public void copyAndPasteStroke() {
        // Does nothing without a scene.
        if (mBaseScene != null) {
            mBaseScene.copyAndPasteStroke();
        }
    }

    /**
     * 题干或场景中的几何画板是否可编辑
     */
    public boolean isGeometryEditable() {
        // Because && binds tighter than ||, this reads (stem present and editable) or (scene
        // present and editable), and the scene is asked only when the stem check is false.
        final boolean dispose = null != mQTStemView && mQTStemView.isGeometryEditable()
                || null != mBaseScene && mBaseScene.isGeometryEditable();
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "isGeometryEditable >>> " + dispose);
        }
        return dispose;
    }

    /**
     * 题干或场景中的手写是否可编辑
     */
    public boolean isEditable() {
        // Same precedence as isGeometryEditable: the scene is consulted only when the stem is
        // absent or not editable.
        final boolean dispose = null != mQTStemView && mQTStemView.isEditable()
                || null != mBaseScene && mBaseScene.isEditable();
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "isEditable >>> " + dispose);
        }
        return dispose;
    }

    /**
     * 判断题目是否结束异步加载流程，包括场景中手写view的异步笔迹任务。
     */
    public synchronized boolean isLoadFinished() {
        // Returns false when the question, the stem or the scene is missing, or when the question
        // itself is not finished. Only direct children of the scene root are inspected, so
        // handwriting views nested deeper are not checked. The method is synchronized on this
        // view.
        if (null != mQuestion && null != mQTStemView && null != mBaseScene) {
            if (!mQuestion.isLoadFinished()) {
                QTLogUtils.w(TAG, "mQuestion.isLoadFinished() == false");
                return false;
            }

            // 场景view
            ViewGroup sceneRoot = mBaseScene.getSceneRoot();
            if (null == sceneRoot) {
                QTLogUtils.w(TAG, "sceneRoot == null");
                return false;
            }
            int childCount = sceneRoot.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = sceneRoot.getChildAt(i);
                if (childAt instanceof HandWritingView) {
                    HandWritingView handWritingView = (HandWritingView) childAt;
                    // A non-null tag under either id counts as unfinished, whatever the tag holds.
                    Object coroutineJob = handWritingView.getTag(R.id.qt_tag_async_stroke_coroutine_job);
                    Object bitmapJob = handWritingView.getTag(R.id.qt_tag_async_stroke_bitmap_job);
                    if (null != coroutineJob || null != bitmapJob) {
                        QTLogUtils.w(TAG, "coroutineJob != null || bitmapJob != null");
                        return false;
                    }
                }
            }
        } else {
            QTLogUtils.w(TAG, "mQuestion == null || mQTStemView == null || mBaseScene == null");
            return false;
        }

        return true;
    }

    /**
     * @descripe 更新听力音频暂停、继续的选择状态
     */
    public void updateListeningState(boolean isPlaying) {
        // Only questions of system type 9 react, and only when the scene has a play image. The
        // question's playing flag is updated together with the scene's display.
        if (mQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType() == 9) {
            if (mBaseScene.mPlayImg != null) {
                mBaseScene.showPlaying(isPlaying);
                mQuestion.setPlaying(isPlaying);
            }
        }
    }

    /**
     * @descripe 设置组件使用者自定义的计时view的显示隐藏
     */
    public void setTimeViewVisibility(boolean isShow) {
        // Does nothing when the scene has no time view.
        if (mBaseScene.mTimeView != null) {
            mBaseScene.mTimeView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * @descripe 通知题干刷新透明度
     */
    public void notifyStemHgAlphaChange() {
        if (mQTStemView != null) {
            mQTStemView.notifyStemHgAlphaChange();
        }
    }

    /**
     * @descripe 题干加载完成监听
     */
    public void setOnStemViewLoadFinishedListener(IStemViewLoadFinishedListener listener) {
        // Stored against the stem view rather than this view, like the stem image and translate
        // listeners.
        QTHelper.setOnStemViewLoadFinishedListener(mQTStemView, listener);
    }

    /**
     * @deprecated 空实现
     */
    @Deprecated
    public void setAnswerImgClickListener(IAnswerImgClickListener listener) {
    }

    /**
     * @descripe 题目点击监听
     */
    public void setQtOnClickListener(IQTonClickListener listener) {
        // Stored against this view. getQTStemView later copies this listener onto the stem.
        QTHelper.setQtOnClickListener(this, listener);
    }

    /**
     * @descripe 名字点击监听
     */
    public void setQTNameClickListener(IQTNameClickListener listener) {
        QTHelper.setQtNameClickListener(this, listener);
    }

    /**
     * @descripe 隐藏题干与场景中的键盘
     */
    public void hideKeyboard() {
        if (mQTStemView != null) {
            mQTStemView.hideKeyboard();
        }
        if (mBaseScene != null) {
            mBaseScene.hideKeyboard();
        }
    }

    /**
     * @descripe 时间布局的点击事件
     */
    public void setQTTimeClickListener(OnClickListener listener) {
        QTHelper.setQTTimeClickListener(this, listener);
    }

    /**
     * @descripe 添加到修订监听
     */
    public void setQTOnReviseClickListener(IQTOnReviseClickListener listener) {
        QTHelper.setQTOnReviseClickListener(this, listener);
    }

    /**
     * @descripe 设置听力暂停、继续点击事件
     */
    public void setQTListeningClickListener(IQTListeningClickListener listener) {
        QTHelper.setQTListeningClickListener(this, listener);
    }

    /**
     * @descripe 设置优秀标记监听
     */
    public void setQTExcellentListener(IQTExcellentListener listener) {
        QTHelper.setQTExcellentListener(this, listener);
    }

    /**
     * @descripe 显示板书监听
     */
    public void setQTDisplayBoardListener(IQTDisplayBoardListener listener) {
        QTHelper.setQTDisplayBoardListener(this, listener);
    }

    /**
     * @descripe 几何View监听
     */
    public void setGeometryViewListener(HandWritingView.IGeometryViewListener listener) {
        QTHelper.setGeometryListener(this, listener);
    }

    /**
     * @descripe 题干图片点击监听
     */
    public void setStemImgListener(IStemImgListener listener) {
        // Stored against the stem view, so it follows that view and not this one.
        QTHelper.setStemImgListener(mQTStemView, listener);
    }

    /**
     * @descripe 点击翻译监听
     */
    public void setClickTranslateListener(IClickTranslateListener listener) {
        QTHelper.setClickTranslateListener(mQTStemView, listener);
    }

    /**
     * @descripe 题目数据发生改变时的事件监听
     */
    public void setQtQuestionChangeListener(IQtQuestionChangeListener listener) {
        // Stored against this view and copied onto the stem each time getQTStemView is called.
        QTHelper.setQtQuestionChangeListener(this, listener);
    }

    /**
     * @descripe 批改数据的异步加载回调
     * @notice 需要实现对应的 ICorrectAsyncLoadListener 接口
     */
    public void setCorrectAsyncLoadListener(ICorrectAsyncLoadListener listener) {
        QTHelper.setCorrectAsyncLoadListener(this, listener);
    }

    /**
     * @descripe 批量修订的回调
     * @notice 需要实现对应的 ICorrectReviseAllAsyncLoadListener 接口
     */
    public void setCorrectReviseAllAsyncLoadListener(ICorrectReviseAllAsyncLoadListener listener) {
        QTHelper.setCorrectReviseAllAsyncLoadListener(this, listener);
    }

    /**
     * @descripe 修订数据的异步加载回调
     * @notice 需要实现对应的 ICorrectReviseAsyncLoadListener 接口
     */
    public void setCorrectReviseAsyncLoadListener(ICorrectReviseAsyncLoadListener listener) {
        QTHelper.setCorrectReviseAsyncLoadListener(this, listener);
    }

    /**
     * 题目异步加载完成回调
     */
    public void setQuestionAsyncLoadFinishedListener(IQTQuestionAsyncLoadFinishedListener listener) {
        QTHelper.setQuestionAsyncLoadFinishedListener(this, listener);
    }

    private void markLoadFinishedStart(QTQuestion question) {
        // Runs first in setQuestion, so the load-finished wait and isLoadFinished start from the
        // question's reset flags.
        question.resetFlags();
    }

    private void doAsyncLoadFinishedListener() {
        // The listener is checked only at submission time. If it is registered after setQuestion,
        // nothing is scheduled for that load.
        if (QTHelper.getQuestionAsyncLoadFinishedListener(this) == null) {
            return;
        }
        // The same runnable instance is handed to ThreadPoolUtils.execute on every qualifying
        // setQuestion.
        ThreadPoolUtils.execute(mLoadFinishedAsyncRunnable);
    }

    /**
     * 写作答案模式相关回调接口
     */
    public void setInputWriteAnswerModeListener(InputWriteAnswerModeListener listener) {
        QTHelper.setInputWriteAnswerModeListener(this, listener);
    }

    /**
     * @descripe 释放问题View内的持有的资源
     */
    public void release() {
        // Clears the question reference and releases the static format and handwriting helpers,
        // then the stem and the scene. The child views and the stem and scene fields are kept.
        mQuestion = null;
        QTQuestionFormatUtils.release();
        QTHWHelper.release();
        if (null != mQTStemView) {
            mQTStemView.release();
        }
        if (null != mBaseScene) {
            mBaseScene.release();
        }
    }

    /**
     * @descripe 销毁，释放资源并移除子View
     */
    public void destroy() {
        // Releases first, then has QTHWHelper destroy the handwriting views, and only then removes
        // the children, so the helper can still reach them.
        release();

        QTHWHelper.destroyHW(this);

        this.removeAllViews();
    }

    /**
     * Depth-first walk. A HandWritingView passed in directly is destroyed and its children are not
     * visited. Otherwise each child that is a HandWritingView is destroyed, and any other
     * ViewGroup child is searched the same way.
     */
    private void destroyHW(ViewGroup viewGroup) {
        if (null == viewGroup) {
            return;
        }

        if (viewGroup instanceof HandWritingView) {
            ((HandWritingView) viewGroup).destroy();
            return;
        }

        int childCount = viewGroup.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof HandWritingView) {
                    ((HandWritingView) view).destroy();
                } else if (view instanceof ViewGroup) {
                    destroyHW((ViewGroup) view);
                }
            }
        }
    }

    /**
     * QTQuestionView视图的添加数据异步加载完成回调接口
     */
    public interface IQTQuestionAsyncLoadFinishedListener {
        /**
         * Receives the view whose question finished loading or whose wait timed out.
         */
        void onQTQuestionAsyncLoadFinished(QTQuestionView questionView);
    }

    /**
     * @descripe 等待题目加载完成（最多等待TIMEOUT毫秒）后回调监听
     */
    private static class QTQuestionLoadFinishedAsyncRunnable implements Runnable {

        /**
         * Upper bound, in milliseconds, on how long run polls before notifying anyway.
         */
        private static final int TIMEOUT = 10000;

        /**
         * A queued or running task does not keep a discarded view from being collected.
         */
        private WeakReference<QTQuestionView> mWeakReference;

        private QTQuestionLoadFinishedAsyncRunnable(QTQuestionView questionView) {
            mWeakReference = new WeakReference<>(questionView);
        }

        @Override
        public void run() {
            // The question is looked up through QTHelper, where setQuestion registered it. The
            // task ends silently when the view or the question is gone.
            QTQuestionView questionView = mWeakReference.get();
            QTQuestion qtQuestion = QTHelper.getQtQuestion(questionView);
            if (null == questionView || null == qtQuestion) {
                QTLogUtils.e("questionView == null || qtQuestion == null");
                return;
            }
            long start = SystemClock.uptimeMillis();
            // Polls the question's own flag every 20 ms. This is not the view's isLoadFinished,
            // which also checks handwriting jobs. The timeout is tested before each sleep, so the
            // total wait can exceed 10000 ms by up to one sleep.
            while (!qtQuestion.isLoadFinished()) {
                if (SystemClock.uptimeMillis() - start > TIMEOUT) {
                    break;
                }
                SystemClock.sleep(20);
            }
            // The listener is read again after the wait, so a listener replaced in the meantime is
            // the one notified. The callback fires after completion or after the timeout alike, on
            // the thread running this task.
            IQTQuestionAsyncLoadFinishedListener loadFinishedListener = QTHelper.getQuestionAsyncLoadFinishedListener(questionView);
            if (null != loadFinishedListener) {
                loadFinishedListener.onQTQuestionAsyncLoadFinished(questionView);
            }
        }
    }

    /**
     * 修订数据异步加载的回调接口
     */
    public interface ICorrectReviseAsyncLoadListener {
        /**
         * 初始化加载时的回调接口
         *
         * @return 当前页的批改数据集合
         */
        List<QTCorrectReviseEntity> getInitData(CorrectReviseConfig config);

        /**
         * 上拉加载数据的回调接口
         *
         * @return 当前页的批改数据集合
         */
        List<QTCorrectReviseEntity> getLoadMoreData(CorrectReviseConfig config);

        /**
         * 下拉刷新数据的回调接口
         *
         * @return 刷新之后第一页数据的批改数据集合
         */
        List<QTCorrectReviseEntity> getRefreshData(CorrectReviseConfig config);
    }

    /**
     * @descripe 批量修订,需要获取未修订的学生信息
     */
    public interface ICorrectReviseAllAsyncLoadListener {
        /**
         * @return 还未修订的学生信息集合
         */
        List<QTStuInfo> getNoReviseStuInfoList(CorrectReviseConfig config);
    }

    /**
     * 批量批改页面的回调接口
     */
    public interface ICorrectAsyncLoadListener {
        /**
         * @descripe 当前页面的学生信息集合
         */
        List<QTStuInfo> getStuInfoList(CorrectConfig config, int index);

        /**
         * @descripe 初始化加载时的回调接口
         * @return 当前页的批改数据集合
         */
        List<? extends QTCorrectStuResultEntity> getInitData(CorrectConfig config, int index);

        /**
         * @descripe 上拉加载数据的回调接口
         * @return 当前页的批改数据集合
         */
        List<? extends QTCorrectStuResultEntity> getLoadMoreData(CorrectConfig config, int index);

        /**
         * @descripe 下拉刷新数据的回调接口
         * @return 刷新之后第一页数据的批改数据集合
         */
        List<? extends QTCorrectStuResultEntity> getRefreshData(CorrectConfig config, int index);
    }

    /**
     * 题目数据改变的监听接口
     */
    public interface IQtQuestionChangeListener {
        /**
         * 判断flags中是否包含flag
         */
        default boolean isFlag(int flags, int flag) {
            // True when the two values share any set bit. For example, flags 6 (0b110) with flag 4
            // gives true, and with flag 8 gives false.
            return (flags & flag) != 0;
        }

        /**
         *  onChange
         *
         * @param question 当前的题目整合数据
         * @param changeType 更改类型
         * @param qtResultEntity 改变的子项
         * @param qtStus 相关的学生信息
         */
        void onChange(QTQuestion question, int changeType, QTResultEntity qtResultEntity, QTStuInfo... qtStus);

        /**
         * @descripe 复制粘贴功能后第一个笔迹出现的回调
         */
        default void onCopyAndPasteFirstStroke(QTQuestion question, int requestCode, String strokeInfo) {

        }

        /**
         * @descripe 非批改状态下工具的点击事件回调
         */
        default void onUnCorrectToolsClick(QTQuestion question, int requestCode, byte status, String id, double score) {

        }
    }

    /**
     * @descripe 题干中的图片点击事件
     */
    public interface IStemImgListener {

        void onImgClick(String imgUrl);
    }

    /**
     * @Des 点击翻译
     */
    public interface IClickTranslateListener {

        void onClickTranslate(String msg);
    }

    /**
     * @deprecated 已废弃
     */
    @Deprecated
    public interface IAnswerImgClickListener {
        void onClick(String imgUrl);
    }

    public interface IQTNameClickListener {
        void onClick(String name, long uid);
    }

    public interface IQTonClickListener {
        void onClick(int widthRate, int heightRate);
    }

    public interface IQTListeningClickListener {
        void play();

        void pause();
    }

    public interface IQTOnReviseClickListener {
        void onClick(long paperId, boolean isUnreview);
    }

    public interface IQTDisplayBoardListener {
        /**
         * 显示板书
         */
        void displayBoard(int type);
    }

    public interface IQTExcellentListener {
        boolean excellent(int requestCode, long id, byte qStatus, boolean show);
    }

    public interface InputWriteAnswerModeListener {
        void takePhoto(String folderPath, int thumMaxPx, int tagCode, PhotoCallback callback);

        /**
         * Delivers the paths and pixel sizes of both the original image and the thumbnail back to
         * the caller of takePhoto.
         */
        interface PhotoCallback {
            void onResult(String originalImgPath, int originalWidth, int originalHeight, String thumImgPath, int thumWidth, int thumHeight);
        }
    }

    public interface IStemViewLoadFinishedListener {
        void onStemViewLoadFinished(View webView);
    }
}
