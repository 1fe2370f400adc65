/*
 * A FrameLayout that stacks a question's stem content view beneath two handwriting layers: a
 * background layer that only displays earlier strokes, and a top layer that can be written on.
 * setQuestion runs setup in a fixed order. resetStemView builds and inserts the stem view,
 * resetSectionHandWritingParams sets the writing layer's margins, and initStemStrokes uses the
 * scene type to choose which stored stroke sets become background and which become editable. Stem
 * height reports and image load states both lead to resetHwHeight, which sizes the writing layer
 * to the largest of several heights kept as view tags. Edited strokes reach the stem result entity
 * in two ways: the touch callback saves them when a stroke ends, and getQuestion saves them in a
 * field chosen by scene type.
 */
package com.xh.questiontype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.core.IStemImgLoadStateListener;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.listener.QuestionTypeAreaOperationInnerListener;
import com.xh.questiontype.listener.QuestionTypeGeometryInnerListener;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import com.pelnotor.xh_handwriting.MotionEventCallback;

import java.util.Map;

/**
 * <p>
 * 题干视图类。
 * 负责管理题干视图和题干手写相关的逻辑支持。<p>
 */
public class QTStemView extends FrameLayout implements IStemBridgeListener {
    /**
     * Log tag, taken from the simple class name.
     */
    private static final String TAG = QTStemView.class.getSimpleName();
    //题干容器
    ///根容器
    protected FrameLayout mStemRootFl;

    ///背景手写
    protected HandWritingView mStemHwBg;

    ///手写
    protected HandWritingView mStemHandWritingView;

    ///题干视图
    protected IStemView<QTQuestion> mStemView;

    /**
     * 题干手写区域基础高度
     */
    protected int mStemHWBaseHeight;

    protected QTQuestion mQuestion;
    protected QTQuestionEntity mQuestionEntity;

    protected ISceneBridgeListener mSceneBridgeListener;

    /**
     * Records each load state as a tag so onStemHeightChanged can tell whether images are still
     * loading. Only state 1 enables drawing, and only state 1 marks the question's stem images as
     * loaded.
     */
    private IStemImgLoadStateListener mStemImgLoadStateListener = state -> {
        if (mStemHandWritingView != null) {
            mStemHandWritingView.setTag(R.id.qt_tag_img_state, state);
            //图片加载完成后才可书写
            boolean canDraw = (1 == state);
            mStemHandWritingView.setCanDraw(canDraw);
            if (canDraw) {
                int[] expand = HandWritingViewHelper.getHeights(mStemHandWritingView.getStrokes());
                // The layer is regrown only when its height does not exceed the second height from
                // its own strokes. For example, a view 300 px tall with a stroke height of 400
                // calls resetHwHeight with the base height, and that call still takes the maximum
                // of all recorded heights.
                if (mStemHandWritingView.getmHeight() <= expand[1]) {
                    // A base height of 0 means onStemHeightChanged has not yet reported one, so no
                    // resize happens.
                    if (mStemHWBaseHeight > 0) {
                        resetHwHeight(mStemHWBaseHeight);
                    }
                }
                if (mQuestion != null) {
                    mQuestion.markStemUrlImgLoadFinished();
                }
            }
        }
    };

    public QTStemView(Context context) {
        this(context, null);
    }

    public QTStemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTStemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns the root passed in, so mStemRootFl is this view
        // itself and the cast holds because this class is a FrameLayout.
        mStemRootFl = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.qt_item_question_content, this, true);
        mStemHwBg = mStemRootFl.findViewById(R.id.qt_stem_bg_hw);
        mStemHandWritingView = mStemRootFl.findViewById(R.id.qt_stem_hw);

        //隐藏底框线画板
        mStemHwBg.closeHandWrite();
        // A tap on the root reports index -1 and 0 to whichever click listener QTHelper finds for
        // the view.
        mStemRootFl.setOnClickListener(v -> {
            QTQuestionView.IQTonClickListener qtOnClickListener = QTHelper.getQtOnClickListener(v);
            if (null != qtOnClickListener)
                qtOnClickListener.onClick(-1, 0);
        });
    }

    /**
     * 重置题干视图
     */
    protected void resetStemView(QTQuestion question) {
        // Removes the previous stem view first so that only one stem view sits in the container
        // when questions are switched.
        if (mStemView != null) {
            mStemRootFl.removeView(mStemView.getStemView());
        }

        mStemView = StemViewCreator.createStemView(getContext(), question);
        // If no stem view exists for this question, the method stops here and the writing layer is
        // not cleared.
        if (mStemView == null) {
            return;
        }

        // Index 0 places the stem content below the two handwriting layers inflated from the
        // layout, so strokes draw over it.
        mStemRootFl.addView(mStemView.getStemView(), 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStemView.addStemBridge(this);

        // The load listener is attached before setQuestion so that load states raised while the
        // question is applied are not missed.
        QTHelper.setStemImgLoadStateListener(mStemView.getStemView(), mStemImgLoadStateListener);
        mStemView.setQuestion(question);
        if (mStemHandWritingView != null) {
            // Strokes from the previous question are dropped; initStemStrokes later restores the
            // ones for this question.
            mStemHandWritingView.clear();
            if (HandWritingViewHelper.isSpecialDevice()) {
                //重置手写板ActionDown跳转的View
                mStemHandWritingView.setActionDownView(mStemView.getStemImplView());
            }
        }
    }

    /**
     * 初始化小题手写板参数
     */
    protected void resetSectionHandWritingParams() {
        // The existing layout params are changed in place.
        LayoutParams params = (FrameLayout.LayoutParams) mStemHandWritingView.getLayoutParams();
        // Only system type 10 in scene 1 pushes the writing layer 40 dp down; every other
        // combination resets the margins to zero.
        if (mQuestionEntity.getQuestionContent().getQuestionSystemType() == 10 && mQuestion.getSceneType() == 1) {
            params.setMargins(0, DensityUtil.dp2px(40), 0, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * 按场景初始化题干笔迹
     */
    protected void initStemStrokes() {
        // Both layers start hidden and not drawable, so a question without stem data shows no
        // handwriting at all.
        mStemHwBg.setVisibility(GONE);
        mStemHandWritingView.setCanDraw(false);
        mStemHandWritingView.setVisibility(GONE);

        QTResultEntity stemResultEntity = mQuestionEntity.getStemData();
        if (stemResultEntity == null) return;
        // The stem entity's input type is set to 3 on every call, before any strokes are shown.
        stemResultEntity.setInputType(3);
        int[] expand;

        // Scenes 0, 2, 4, 5 and 15 only show stored strokes as background. Scenes 1, 8, 11 and 12
        // only open an editable layer. Scenes 3, 7 and 9 do both, passing the background's height
        // range on to the editable layer. Any other value leaves both layers hidden.
        switch (mQuestion.getSceneType()) {
            case 0:
            case 2:
            case 4:
                QTHandWriteViewFactor.showStemStrokesBg(mStemHwBg, stemResultEntity.getStuReply());
                break;
            case 1:
                setStemHandWritingView(QTConstants.PenColor.BLUE, stemResultEntity.getStuReply(), 256);
                break;
            case 3:
                // The returned array is the background stroke height range, which
                // setStemHandWritingView stores as tags for later resizing.
                expand = QTHandWriteViewFactor.showStemStrokesBg(mStemHwBg, stemResultEntity.getStuReply(),
                        stemResultEntity.getTchCorrect(), stemResultEntity.getTchCorrectReviseData(),
                        stemResultEntity.getTchCorrectTempAll());
                setStemHandWritingView(QTConstants.PenColor.VIOLET, expand, stemResultEntity.getStuReviseData(), 512);
                break;
            case 5:
                QTHandWriteViewFactor.showStemStrokesBg(mStemHwBg, stemResultEntity.getStuReply(),
                        stemResultEntity.getTchCorrect(), stemResultEntity.getTchCorrectTempAll());
                break;
            case 7:
                expand = QTHandWriteViewFactor.showStemStrokesBg(mStemHwBg, stemResultEntity.getStuReply(), stemResultEntity.getTchCorrectTempAll());
                // Scene 7 is the only case that passes true, which lets the callback fade the
                // background while the eraser is in use.
                setStemHandWritingView(QTConstants.PenColor.RED, expand, stemResultEntity.getTchCorrect(), 1024, true);
                break;
            case 8:
            case 11:
                setStemHandWritingView(QTConstants.PenColor.RED, stemResultEntity.getTchCorrect(), 1024);
                break;
            case 9:
                expand = QTHandWriteViewFactor.showStemStrokesBg(mStemHwBg, stemResultEntity.getStuReply(),
                        stemResultEntity.getStuReviseData(), stemResultEntity.getTchCorrect(), stemResultEntity.getTchCorrectTempAll());
                setStemHandWritingView(QTConstants.PenColor.RED, expand, stemResultEntity.getTchCorrectReviseData(), 2048);
                break;
            case 12:
                setStemHandWritingView(QTConstants.PenColor.RED, stemResultEntity.getTchCorrectReviseData(), 2048);
                break;
            case 15:
                QTHandWriteViewFactor.showStemStrokesBg(mStemHwBg, stemResultEntity.getStuReply(),
                        stemResultEntity.getStuReviseData(), stemResultEntity.getTchCorrect(),
                        stemResultEntity.getTchCorrectTempAll(), stemResultEntity.getTchCorrectReviseData());
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (mStemView != null) {
            mStemView.onHideKeyboard();
        }
    }

    /**
     * 根据是否处于橡皮擦状态更新背景手写透明度
     */
    public void notifyStemHgAlphaChange() {
        if (mStemHwBg != null && mStemHandWritingView != null) {
            // In eraser mode the background uses the configured alpha; otherwise it returns to the
            // normal constant.
            mStemHwBg.setAlpha(mStemHandWritingView.isRubber() ? QTConfiguration.getStemHwBgAlpha() : QTConstants.STEM_HW_BG_NORMAL_ALPHA);
        }
    }

    /**
     * 当前手写的题干白板几何图形是否可编辑
     */
    public boolean isGeometryEditable() {
        return mStemHandWritingView != null && mStemHandWritingView.isGeometryEditable();
    }

    /**
     * 当前手写的题干白板是否可编辑
     */
    public boolean isEditable() {
        return mStemHandWritingView != null && mStemHandWritingView.isEditable();
    }

    public void setQuestion(QTQuestion question) {
        mQuestion = question;
        // The question must be non-null. The entity is stored before the reset steps because they
        // all read mQuestionEntity.
        mQuestionEntity = question.getQTQuestionEntity();

        // Order matters: the stem view and its load listener must exist before strokes are
        // restored, and the margins are set before the layer is shown.
        resetStemView(question);
        resetSectionHandWritingParams();
        initStemStrokes();
    }

    public QTQuestion getQuestion() {
        if (mQuestion == null) {
            return null;
        }

        if (mStemView != null) {
            mStemView.getQuestion();
        }
        // Strokes are written back on every call, so the returned question holds the current
        // handwriting.
        saveStemStrokes();// 存储笔迹信息到QuestionEntity
        return mQuestion;
    }

    public void bindSceneBridge(ISceneBridgeListener bridgeListener) {
        if (bridgeListener != null) {
            // The bridge receives whatever stem view exists now, which is null if no question has
            // been set yet.
            bridgeListener.bindStem(mStemView);
        }

        mSceneBridgeListener = bridgeListener;
    }

    public void switchShowAnswer(boolean isShowAnswer) {
        if (mStemView != null) {
            mStemView.switchShowAnswer(isShowAnswer);
        }
    }

    /**
     * 存储笔迹信息到QuestionEntity
     */
    protected void saveStemStrokes() {
        if (mQuestionEntity == null) return;

        QTResultEntity stemResultEntity = mQuestionEntity.getStemData();

        if (mStemHandWritingView != null && stemResultEntity != null) {
            // Mirrors initStemStrokes. Each scene with an editable layer writes the layer's
            // strokes back into the field it was loaded from; all other scenes store nothing.
            switch (mQuestion.getSceneType()) {
                case 1:
                    stemResultEntity.setStuReply(mStemHandWritingView.getStrokes());
                    break;
                case 3:
                    stemResultEntity.setStuReviseData(mStemHandWritingView.getStrokes());
                    break;
                case 7:
                case 8:
                    stemResultEntity.setTchCorrect(mStemHandWritingView.getStrokes());
                    break;
                case 9:
                    stemResultEntity.setTchCorrectReviseData(mStemHandWritingView.getStrokes());
                    break;
                case 11:
                    stemResultEntity.setTchCorrect(mStemHandWritingView.getStrokes());
                    break;
                case 12:
                    stemResultEntity.setTchCorrectReviseData(mStemHandWritingView.getStrokes());
                    break;
            }
        }
    }

    /**
     * 设置题干视图
     */
    protected void setStemHandWritingView(int penColor, String backgroundStrokes, int inputType) {
        // Passing no expand range means no background height tags are recorded.
        setStemHandWritingView(penColor, null, backgroundStrokes, inputType);
    }

    /**
     * 设置题干视图
     */
    protected void setStemHandWritingView(int penColor, int[] expandRange, String backgroundStrokes, int inputType) {
        // Passing false keeps the background alpha fixed while the eraser is used.
        setStemHandWritingView(penColor, expandRange, backgroundStrokes, inputType, false);
    }

    /**
     * 设置题干视图
     *
     * @param penColor             画笔颜色
     * @param expandRange          笔迹背景区域高度
     * @param backgroundStrokes    笔迹对象
     * @param inputType            输入类型
     * @param isHWHeightAutoExpand 使用橡皮擦时是否改变背景手写透明度
     */
    protected void setStemHandWritingView(int penColor, int[] expandRange, String backgroundStrokes, int inputType, boolean isHWHeightAutoExpand) {
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "展示笔迹：" + backgroundStrokes);
        }

        // When the configuration marks stems as not writable, the layer stays hidden and no
        // listeners are attached, so nothing is saved from touch.
        if (QTConfiguration.isStemNoWritable()) {
            mStemHandWritingView.setVisibility(GONE);
        } else {
            mStemHandWritingView.setVisibility(VISIBLE);
            //设置题干手写视图背景
            mStemHandWritingView.restoreToImage(backgroundStrokes);

            //重置笔和笔迹颜色
            QTHWHelper.resetHW(mStemHandWritingView, penColor, penColor);

            //记录笔迹矩形区域
            Map<String, Integer> wah = HandWritingViewHelper.getWidthAndHeight(backgroundStrokes);
            // The stroke height is recorded, or -1 when no size map is returned, for use by
            // resetHwHeight.
            mStemHandWritingView.setTag(R.id.qt_tag_stem_handwriting_height_stroke, null == wah ? -1 : wah.get("stroke_height"));

            //记录笔迹背景矩形区域
            if (expandRange != null && 2 == expandRange.length) {
                // The first element is the stroke background height and the second is the view
                // background height. Both are combined later in resetHwHeight.
                mStemHandWritingView.setTag(R.id.qt_tag_stem_handwriting_height_stroke_bg, expandRange[0]);
                mStemHandWritingView.setTag(R.id.qt_tag_stem_handwriting_view_height_stroke_bg, expandRange[1]);
            }

            QTResultEntity stemResultEntity = mQuestionEntity.getStemData();

            //设置手写监听
            inputType |= 1;
            // All three listeners share the same stem result entity, so touch, geometry and area
            // edits land in one object.
            mStemHandWritingView.setMotionEventCallback(new StemHandWritingEventCallback(mStemHandWritingView, mStemHwBg, stemResultEntity, isHWHeightAutoExpand, inputType));
            //初始化几何监听
            mStemHandWritingView.setGeometryViewListener(new QuestionTypeGeometryInnerListener(stemResultEntity, inputType));
            //初始化区域和文本块监听
            mStemHandWritingView.setAreaOperationListener(new QuestionTypeAreaOperationInnerListener(mStemHandWritingView, stemResultEntity, inputType));
        }
    }

    /**
     * 添加题干区域手写高度
     */
    public void addStemAreaHandwriting() {
        // Heights change only in scenes 7, 8, 9, 11 and 12, and the base height is the lower
        // bound.
        if (canModifyStemHWHeight() && mStemHandWritingView != null) {
            QTHandWriteViewFactor.addStemWriteArea(mStemHandWritingView, mStemHWBaseHeight, QTHandWriteViewFactor.sLevelHeight);
        }
    }

    /**
     * 减少题干区域手写高度
     */
    public void subtractStemAreaHandwriting() {
        if (canModifyStemHWHeight() && mStemHandWritingView != null) {
            QTHandWriteViewFactor.subtractStemWriteArea(mStemHandWritingView, mStemHwBg, mStemHWBaseHeight, QTHandWriteViewFactor.sLevelHeight);
        }
    }

    /**
     * 判断当前场景题目题干手写区域是否可被修改高度
     *
     * @return true:可被修改，false不支持修改
     */
    protected boolean canModifyStemHWHeight() {
        // Without a question no scene is known, so resizing is refused.
        if (mQuestion != null) {
            switch (mQuestion.getSceneType()) {
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * 设置题干手写区域期待的高度，若期待高度小于题干原本高度则会被忽略处理
     *
     * @param height 期待高度，单位：px
     */
    public void setStemHwWishHeight(int height) {
        if (mStemHandWritingView != null) {
            // The wish height stays as a tag, so every later resetHwHeight uses it as a floor as
            // well.
            mStemHandWritingView.setTag(R.id.qt_tag_stem_handwriting_view_height_wish, height);
            resetHwHeight(height);
        }
    }

    /**
     * 重置题干手写高度
     */
    protected void resetHwHeight(int height) {
        // Any tag never set is read as 0, so it cannot raise the result.
        Object strokeBgHeightTag = mStemHandWritingView.getTag(R.id.qt_tag_stem_handwriting_height_stroke_bg);
        Object strokeHeightTag = mStemHandWritingView.getTag(R.id.qt_tag_stem_handwriting_height_stroke);
        Object viewBgHeightTag = mStemHandWritingView.getTag(R.id.qt_tag_stem_handwriting_view_height_stroke_bg);
        Object viewWishHeightTag = mStemHandWritingView.getTag(R.id.qt_tag_stem_handwriting_view_height_wish);
        int strokeBgHeight = (strokeBgHeightTag == null ? 0 : (int) strokeBgHeightTag);
        int strokeHeight = (strokeHeightTag == null ? 0 : (int) strokeHeightTag);
        int viewStrokeBgHeight = (viewBgHeightTag == null ? 0 : (int) viewBgHeightTag);
        int viewWishHeight = (viewWishHeightTag == null ? 0 : (int) viewWishHeightTag);

        //笔迹空间视图高度
        int htSpaceHeight = QTHandWriteViewFactor.computeStrokeViewSpaceHeight(strokeHeight, HandWritingViewHelper.getHeights(mStemHandWritingView.getStrokes())[0]);
        //空间视图笔迹背景高度
        int viewBgSpaceHeight = QTHandWriteViewFactor.computeStrokeViewSpaceHeight(strokeBgHeight, viewStrokeBgHeight);

        // Picks the largest candidate. For example, wish 0, stroke space 500, background space 300
        // and height 400 gives 500.
        int maxHeight = Math.max(viewWishHeight, Math.max(htSpaceHeight, Math.max(viewBgSpaceHeight, height)));

        // Posted so that any parent height read inside runs after the pending layout pass.
        mStemHandWritingView.post(() -> {
            int targetMaxHeight = maxHeight;
            if (QTQuestionUtils.isStemHWHeightMatchParent(mQuestion)) {
                QTQuestionView qtQuestionView = QTHelper.getTargetParent(QTStemView.this, QTQuestionView.class);
                if (qtQuestionView != null) {
                    QTLogUtils.i(TAG, "QTQuestionView高度：" + qtQuestionView.getHeight());
                    // The base height is raised too, so later resizes keep at least the question
                    // view's height.
                    mStemHWBaseHeight = Math.max(mStemHWBaseHeight, qtQuestionView.getHeight());
                    targetMaxHeight = Math.max(qtQuestionView.getHeight(), targetMaxHeight);
                }
            }
            // The final height is never below the base height.
            QTHandWriteViewFactor.resetHandWritingHeight(mStemHandWritingView, Math.max(mStemHWBaseHeight, targetMaxHeight));
        });
    }

    public void release() {
        mQuestion = null;
        mQuestionEntity = null;
        // The stem view is released but the field keeps its reference, so a later setQuestion
        // still removes it from the container.
        if (mStemView != null)
            mStemView.release();
    }

    /**
     * 题干手写监听
     */
    protected static class StemHandWritingEventCallback implements MotionEventCallback {

        private HandWritingView mHw;
        private HandWritingView mHwBg;
        private QTResultEntity mStemResultEntity;
        /**
         * True only while this callback has faded the background, so the normal alpha is restored
         * just once.
         */
        private boolean isStemHwBgAlphaChanged;
        /**
         * Despite the constructor parameter's name, this flag only controls the background fading
         * while erasing.
         */
        private boolean mIsChangeHwBgAlpha;
        private int mFlags;

        StemHandWritingEventCallback(HandWritingView handWritingView, HandWritingView hwBg, QTResultEntity stemResultEntity, boolean isHWHeightAutoExpand, int flags) {
            mHw = handWritingView;
            mHwBg = hwBg;
            mStemResultEntity = stemResultEntity;
            mIsChangeHwBgAlpha = isHWHeightAutoExpand;
            mFlags = flags;
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            // Does nothing unless both layers are present.
            if (mHw == null || mHwBg == null) return;

            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                // Action 212 is handled in the same way as up and cancel.
                case 212:
                    if (isStemHwBgAlphaChanged) {
                        mHwBg.setAlpha(QTConstants.STEM_HW_BG_NORMAL_ALPHA);
                        isStemHwBgAlphaChanged = false;
                    }

                    // Strokes are saved and listeners notified only when the layer is not in
                    // editable mode and its strokes have changed.
                    if (!mHw.isEditable()) {
                        //将改变的笔迹保存到题干结果实体类
                        if (mHw.isStrokeChange()) {
                            QTHandWriteViewFactor.saveChangedStrokes(mHw, mStemResultEntity, mFlags);

                            QTQuestionView.IQtQuestionChangeListener qtQuestionChangeListener = QTHelper.getQtQuestionChangeListener(mHw);
                            if (null != qtQuestionChangeListener) {
                                // The question found through the view, the flags and the updated
                                // entity are passed to the change listener.
                                qtQuestionChangeListener.onChange(QTHelper.getQtQuestion(mHw), mFlags, mStemResultEntity);
                            }
                        }
                    }
                    break;
                // Action 211 fades the background only when fading is enabled and the eraser is
                // active.
                case 211:
                    if (mIsChangeHwBgAlpha && mHw.isRubber()) {
                        mHwBg.setAlpha(QTConfiguration.getStemHwBgAlpha());
                        isStemHwBgAlphaChanged = true;
                    }
                    break;
            }
        }
    }

    @Override
    public void onStemHeightChanged(int height) {
        QTLogUtils.i(TAG, "stemHeight : " + height);
        // The base height is stored even when resizing is deferred, so the image listener can use
        // it once loading finishes.
        mStemHWBaseHeight = height;
        if (mQuestion != null) {
            mQuestion.markStemContentLoadFinished();
        }
        if (mStemHandWritingView != null) {
            Object tag = mStemHandWritingView.getTag(R.id.qt_tag_img_state);
            if (tag instanceof Integer) {
                int state = (int) tag;
                //图片未加载完成时暂不重置高度
                if (state == 0 || state == 2) {
                    return;
                }
            }
            resetHwHeight(height);
            mStemHandWritingView.setCanDraw(true);
        }
    }

    @Override
    public void change(int inputType, int index) {
        // Requires mQuestionEntity to be set. The editable geometry is saved only when the
        // selection moves to a different index, before the change is forwarded.
        int oldIndex = mQuestionEntity.getSelectedIndex();

        if (oldIndex != index) {
            if (mStemHandWritingView != null && mStemHandWritingView.isGeometryEditable()) {
                mStemHandWritingView.saveGeometryView();
            }
        }

        if (mSceneBridgeListener != null) {
            mSceneBridgeListener.change(inputType, index);
        }
    }

    @Override
    public void onStemProofreadImgClick(byte areaId, QTResultEntity stemResultEntity) {
        // Forwarded only when a scene bridge has been bound; otherwise the click is dropped.
        if (mSceneBridgeListener != null) {
            mSceneBridgeListener.onStemProofreadImgClick(areaId, stemResultEntity);
        }
    }
}
