/*
 * Builds the correction screen for one question and saves the student's corrections back into the
 * question's result entities. initView reads the question's system type and calls a builder that
 * adds answer rows or stylus writing panels into the revise container. For every handled type
 * except 7 and 9, it then adds a shared correction panel whose writing view is stored into the
 * entity's revise data. Step-based science answers get one writing panel per step, kept in a
 * sparse array keyed by step position, and mCurrentIndex names the step whose strokes are live.
 * Before another step is drawn, and when getQuestion runs, the live step's strokes are copied into
 * that step's result entity. change redraws the chosen step and, in the multi-panel layout,
 * rebuilds the shared panel as well.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;
import com.xh.richtext.XHRichText;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;
import java.util.Map;

public class QTReviseSceneOld extends QTBaseScene {

    /**
     * Container looked up under the scene root parent. It receives answer rows and the shared
     * correction panel, and it is cleared when a science step is redrawn in the multi-panel
     * layout.
     */
    private LinearLayout mQtReviseLl;
    private QTQuestionContent mQuestionContent;
    /**
     * Revise result of the question entity. initAddReviseLayout reads it and may rewrite its input
     * type, and saveReviseStrokes stores the student's correction into it.
     */
    private QTResultEntity mReviseData;

    /**
     * Student writing view of the shared correction panel. It is replaced each time
     * initAddReviseLayout inflates a new panel.
     */
    private HandWritingView mHandWritingView;
    /**
     * Step writing views, keyed by answer position in initAddReviseWrite and by 0 in
     * initSubSectionRevise. saveStuReviseStroke looks up mCurrentIndex here.
     */
    private SparseArray<HandWritingView> mHandWritingViewsSparse;
    /**
     * index 为 -1 代表未曾进入任何一个题
     */
    private int mCurrentIndex = -1;

    /**
     * Separate root used for science steps in the single layout. When it is null, steps go into
     * mQtReviseLl instead.
     */
    private LinearLayout mQTSceneRoot;
    /**
     * True exactly when a non-null scene root was given to init. It chooses between
     * initDefaultScience and initOtherScience.
     */
    private boolean mIsSingle;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_revise_scene;
    }

    /**
     * Stores the single-layout root and flag first, then runs the base initialization with the
     * parent and question.
     */
    public void init(LinearLayout qtSceneRoot, FrameLayout sceneRootParent, QTQuestion questionType) {
        mQTSceneRoot = qtSceneRoot;
        mIsSingle = mQTSceneRoot != null;
        super.init(sceneRootParent, questionType);
    }

    @Override
    protected void initView() {
        mQtReviseLl = mSceneRootParent.findViewById(R.id.qt_revise_ll);
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        // With null content nothing is built and mReviseData stays null, so saveReviseStrokes does
        // nothing later.
        if (mQuestionContent != null) {
            mReviseData = mQTQuestion.getQTQuestionEntity().getReviseData();
            switch (mQuestionContent.getQuestionSystemType()) {
                case 1:
                    initChoiceRevise();
                    break;
                case 2:
                    initJudgeRevise();
                    break;
                case 3:
                    initCompletionSubRevise();
                    break;
                case 4:
                    initCompletionObjRevise();
                    break;
                case 7:
                    initReadingRevise();
                    break;
                case 10:
                    break;
                case 9:
                    initListeningRevise();
                    break;
                case 5:
                    initArtsRevise();
                    break;
                case 6:
                    // Only the currently selected step is drawn. A selected index of -1 draws
                    // nothing (see initScienceRevise).
                    initScienceRevise(mCurrentQuestionEntity.getSelectedIndex());
                    break;
                default:
                    // Any type without a case throws, so only the listed types can reach this
                    // scene.
                    throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
            // Reading (7) and listening (9) get no shared correction panel. Every other handled
            // type, including 10, gets one.
            if (mQuestionContent.getQuestionSystemType() != 7 && mQuestionContent.getQuestionSystemType() != 9) {
                initAddReviseLayout();
            }
        }
    }

    /**
     * 初始化 "选择题" 订正
     */
    private void initChoiceRevise() {
        // Choice correction uses only the result stored at key 0.
        QTReviseFactorOld.initAddResultChoiceBtn(mContext, mQtReviseLl, mQuestionContent.getAnswerFileList(), mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
    }

    /**
     * 初始化 "判断题" 订正
     */
    private void initJudgeRevise() {
        QTReviseFactorOld.initAddResultAnswerList(mContext, mQtReviseLl, mQuestionContent.getAnswerFileList(),
                mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    /**
     * 初始化 "分部式填空题" 订正
     */
    private void initCompletionSubRevise() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            return;
        }
        // 循环动态添加答案代码
        for (QTQuestionAnswer answs : answerFileList) {
            switch (answs.getInputType()) {
                case 2:
                    // 文本
                    QTReviseFactorOld.initAddResultAnswer(mContext, mQtReviseLl, mQuestionContent.getQuestionSystemType(),
                            answs, mQTQuestion.isShowAnswer(), -1);
                    break;
                case 3:
                    // 作图
                    initAddReviseWrite(mContext, mQtReviseLl, -1, answs.getIndex(), mCurrentQuestionEntity, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化 "客观题" 订正
     */
    private void initCompletionObjRevise() {
        QTReviseFactorOld.initAddResultAnswerList(mContext, mQtReviseLl, mQuestionContent.getAnswerFileList(),
                mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    /**
     * 初始化 "阅读理解" 订正
     */
    private void initReadingRevise() {
    }

    /**
     * 初始化 "听听算" 订正
     */
    private void initListeningRevise() {
        listeningOperation(mQtReviseLl);
    }

    /**
     * 初始化 "文科题" 订正
     */
    private void initArtsRevise() {
        List<QTQuestionAnswer> answ = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answ)) {
            return;
        }
        // The first answer's input type decides for the whole list: 2 builds the text answer list,
        // 3 draws the selected step's writing panel, and anything else builds nothing.
        int type = answ.get(0).getInputType();
        if (type == 2) {
            QTReviseFactorOld.initAddResultAnswerList(mContext, mQtReviseLl, answ, mQuestionContent.getQuestionSystemType(),
                    mQTQuestion.isShowAnswer());
        } else if (type == 3) {
            initScienceRevise(mCurrentQuestionEntity.getSelectedIndex());
        }
    }

    /**
     * 初始化 "理科题" 订正
     *
     * @param position 步骤答案
     */
    private void initScienceRevise(int position) {
        // Returns when no step is selected, or when the selected step is already current, so a
        // repeat call neither rebuilds the panel nor drops unsaved strokes.
        if (position == -1 || mCurrentIndex == position) {
            return;
        }
        if (mIsSingle) {
            initDefaultScience(position);
        } else {
            initOtherScience(position);
        }
    }

    /**
     * 初始化默认的 "理科题" 订正
     */
    private void initDefaultScience(int position) {
        if (mQTSceneRoot != null) {
            mQTSceneRoot.removeAllViews();
            // 保存一下当前笔迹, 当前索引的学生回复
            saveStuReviseStroke(mCurrentQuestionEntity.getResultDataSparse());
            initAddReviseWrite(mContext, mQTSceneRoot, -1, position, mCurrentQuestionEntity, true);
            mCurrentIndex = position;
        }
    }

    /**
     * 初始化其它 "理科题" 订正
     */
    private void initOtherScience(int position) {
        if (mQtReviseLl != null) {
            // Clearing this container also removes the shared correction panel, which is why
            // change calls initAddReviseLayout after this method.
            mQtReviseLl.removeAllViews();
            // 保存一下当前笔迹, 当前索引的学生回复
            saveStuReviseStroke(mCurrentQuestionEntity.getResultDataSparse());
            initAddReviseWrite(mContext, mQtReviseLl, -1, position, mCurrentQuestionEntity, true);
            mCurrentIndex = position;
        }
    }

    /**
     * 初始化 "分部试题" 订正
     */
    private void initSubSectionRevise() {
        if (mCurrentQuestionEntity == null) {
            return;
        }
        QTQuestionContent questionContent = mCurrentQuestionEntity.getQuestionContent();
        if (questionContent == null) {
            return;
        }
        SparseArray<QTResultEntity> resultDataSparse = mCurrentQuestionEntity.getResultDataSparse();
        if (resultDataSparse == null || resultDataSparse.size() == 0) {
            return;
        }
        // All sections share one panel, so index 0 is made current and the view is registered at
        // key 0. saveStuReviseStroke therefore writes into result 0.
        mCurrentIndex = 0;
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_item_section_stu_reply_layout, null);
        FrameLayout scienceRootFl = linearLayout.findViewById(R.id.qt_write_root_fl);
        ImageView strokesIv = scienceRootFl.findViewById(R.id.qt_revise_strokes_iv);
        ImageView proofreadIv = scienceRootFl.findViewById(R.id.qt_proofread_iv);
        XHRichText stuReplyRt = scienceRootFl.findViewById(R.id.qt_section_stu_reply_rt);
        HandWritingView handWritingView = scienceRootFl.findViewById(R.id.qt_hand_writing_hwv);
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(handWritingView);
        handWritingView.setPenColor(QTConstants.PenColor.VIOLET);

        // 解析
        QTResultEntity resultEntity = resultDataSparse.get(0);
        // The read-only background merges the teacher's correction with the teacher's correction
        // of the revision. Type 3 renders it at the fixed sDefSubHeight, and other types use the
        // helper's own sizing.
        String strokes = HandWritingViewHelper.mergeStrokes(resultEntity.getTchCorrect(), resultEntity.getTchCorrectReviseData());
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(strokes)) {
            if (questionContent.getQuestionSystemType() == 3) {
                bitmap = HandWritingViewHelper.getHandWriteViewByStroke(mContext, strokes, QTHandWriteViewFactor.sDefSubHeight, true).getBitmap();
            } else {
                bitmap = HandWritingViewHelper.getHandWriteViewByStroke(mContext, strokes, true).getBitmap();
            }
            strokesIv.setImageBitmap(bitmap);
        }

        String stuReviseData = resultEntity.getStuReviseData();
        if (!TextUtils.isEmpty(stuReviseData)) {
            // Earlier revise strokes are restored into the editable view so the student continues
            // from them.
            handWritingView.restoreToImage(stuReviseData);
        }

        // 初始化反馈 √/× 状态
        QTProofreadFactorOld.initShowProofreadResult(proofreadIv, resultEntity);
        stuReplyRt.text(TextViewHtmlFormatOld.formatSectionSceneHtml(resultDataSparse, mQuestionContent.getSectionOriginContent()));

        if (mHandWritingViewsSparse == null) {
            mHandWritingViewsSparse = new SparseArray<>();
        }
        // Any view already registered at key 0 is replaced.
        mHandWritingViewsSparse.put(mCurrentIndex, handWritingView);

        if (mQtReviseLl != null) {
            mQtReviseLl.addView(linearLayout);
        }
    }

    /**
     * 初始化添加学生作图页面 (理科题订正)
     */
    private LinearLayout initAddReviseWrite(Context context, ViewGroup parent, int index, final int position, QTQuestionEntity questionEntity, boolean isCheck) {
        // Returns null without adding a view when the entity, content or answer list is missing.
        // The position indexes both the answer list and the result sparse array.
        if (questionEntity == null) {
            return null;
        }
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            return null;
        }
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            return null;
        }
        QTQuestionAnswer answers = answerFileList.get(position);
        if (answers == null) {
            return null;
        }
        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.qt_layout_revise_write_old, null);
        ImageView proofreadIv = linearLayout.findViewById(R.id.qt_proofread_iv);
        RadioButton numRb = linearLayout.findViewById(R.id.qt_num_rb);
        ImageView strokesIv = linearLayout.findViewById(R.id.qt_revise_strokes_iv);
        HandWritingView handWritingView = linearLayout.findViewById(R.id.qt_hand_writing_hwv);
        FrameLayout scienceRootFl = linearLayout.findViewById(R.id.qt_write_root_fl);
        // isCheck marks this step's number button as selected. Science steps pass true, and
        // per-answer panels of type 3 pass false.
        numRb.setChecked(isCheck);


        // An index of -1 labels the panel from its position, so position 0 shows "1". Any other
        // index shows index + 1.
        if (index == -1) {
            numRb.setText(String.valueOf(position + 1));
        } else {
            numRb.setText(String.valueOf(index + 1));
        }

        QTHandWriteViewFactor.resetHandWriteViewDrawType(handWritingView);
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(handWritingView);
        handWritingView.setPenColor(QTConstants.PenColor.VIOLET);
        handWritingView.setGeometryPaintColor(QTConstants.PenColor.VIOLET);

        // Without a result for this position, the panel is returned before it is added to the
        // parent, gets a touch listener or is registered in the sparse array.
        QTResultEntity result = questionEntity.getResultDataSparse().get(position);
        if (result == null) {
            return linearLayout;
        }

        String answerImg = questionContent.getFileDrawingUrl();
        //显示答案图片
        if (!TextUtils.isEmpty(answerImg) && result.isShowAnswerImg()) {
            QTDoingFactor.initAddAnswerImg(context, scienceRootFl, answerImg, questionContent.getAnswerImgWidth(), questionContent.getAnswerImgHeight());
        }

        // The background image combines the student's first reply with both teacher layers. The
        // editable view holds only the revise strokes, so getStrokes later returns only the
        // correction.
        String strokes = HandWritingViewHelper.mergeStrokes(result.getStuReply(), result.getTchCorrect(), result.getTchCorrectReviseData());
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(strokes)) {
            if (questionContent.getQuestionSystemType() == 3) {
                bitmap = HandWritingViewHelper.getHandWriteViewByStroke(context, strokes, QTHandWriteViewFactor.sDefSubHeight, true).getBitmap();
            } else {
                bitmap = HandWritingViewHelper.getHandWriteViewByStroke(context, strokes, true).getBitmap();
            }
            strokesIv.setImageBitmap(bitmap);
        }
        String stuReviseData = result.getStuReviseData();
        if (!TextUtils.isEmpty(stuReviseData)) {
            handWritingView.restoreToImage(stuReviseData);
        }
        //给画板添加书写监听器和几何图形监听器
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView, result, 514);

        //初始化反馈 √/× 状态
        QTProofreadFactorOld.initShowProofreadResult(proofreadIv, result);

        if (parent != null) {
            parent.addView(linearLayout);
        }
        // The first stylus touch on another step's panel saves the old step's strokes and makes
        // this position current. Finger touches never switch steps. Returning false leaves the
        // writing view to handle the touch itself.
        handWritingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mCurrentIndex != position && motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                    saveStuReviseStroke(mCurrentQuestionEntity.getResultDataSparse());
                    mCurrentIndex = position;
                }
                return false;
            }
        });
        // 保存
        if (mHandWritingViewsSparse == null) {
            mHandWritingViewsSparse = new SparseArray<>();
        }
        // Registering replaces any earlier view at the same position, so saveStuReviseStroke
        // always reads the newest panel.
        mHandWritingViewsSparse.put(position, handWritingView);
        return linearLayout;
    }

    /**
     * 保存当前笔迹, 和当前索引的学生回复结果
     */
    private void saveStuReviseStroke(SparseArray<QTResultEntity> resultDataSparse) {
        // Does nothing until some step is current and some view is registered. A missing view or
        // result at that key also skips the save, leaving the result's revise data as it was.
        if (mCurrentIndex == -1 || mHandWritingViewsSparse == null) {
            return;
        }
        HandWritingView handWritingView = mHandWritingViewsSparse.get(mCurrentIndex);
        QTResultEntity resultEntity = resultDataSparse.get(mCurrentIndex);
        if (handWritingView == null || resultEntity == null) {
            return;
        }
        // Replaces the result's revise data with the view's full stroke data.
        resultEntity.setStuReviseData(handWritingView.getStrokes());
    }

    /**
     * 初始化添加 "订正" 布局
     */
    private void initAddReviseLayout() {
        // Ends either as the height read from the teacher's revise-correction strokes or as
        // sDefScienceHeight, and it sets the minimum for the student layer.
        int tchCorrectHeight = 0;
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_item_revise_layout, null);
        FrameLayout handWritingRootFl = linearLayout.findViewById(R.id.qt_revise_hand_writing_root_fl);
        LinearLayout addSubtractRootLl = linearLayout.findViewById(R.id.add_subtract_root_ll);
        RadioButton subtractBtn = linearLayout.findViewById(R.id.qt_subtract_btn);
        RadioButton addBtn = linearLayout.findViewById(R.id.qt_add_btn);
        ImageButton answerImgIb = linearLayout.findViewById(R.id.qt_answer_img_ib);
        HandWritingView qTCorrectHw = linearLayout.findViewById(R.id.qt_tch_correct_revise_bg_hw);         //老师批注
        mHandWritingView = linearLayout.findViewById(R.id.qt_stu_revise_hw);       //学生作答

        linearLayout.findViewById(R.id.qt_item_question_num_btn).setVisibility(View.GONE);

        QTHandWriteViewFactor.resetHandWriteViewDrawType(mHandWritingView);
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mHandWritingView);
        mHandWritingView.setPenColor(QTConstants.PenColor.VIOLET);
        mHandWritingView.setGeometryPaintColor(QTConstants.PenColor.VIOLET);

        String answerImg = mQuestionContent.getFileDrawingUrl();
        int inputType = mReviseData.getInputType();
        // A repeat revision draws the teacher's revise-correction strokes on the background view
        // and reads their height. A first revision with input type 0 is switched to drawing (3)
        // and written back, so the student layer below and saveReviseStrokes both treat it as
        // drawing.
        if (mReviseData.isRepeatRevise()) {
            //复订
            String tchCorrectReviseData = mReviseData.getTchCorrectReviseData();
            if (!TextUtils.isEmpty(tchCorrectReviseData)) {
                HandWritingViewHelper.getHandWriteViewByStroke(qTCorrectHw, tchCorrectReviseData, QTHandWriteViewFactor.sDefScienceHeight, true);
                Map<String, Integer> map = HandWritingViewHelper.getWidthAndHeight(tchCorrectReviseData);
                if (map != null) {
                    tchCorrectHeight = map.get("height");
                }
            }
        } else {
            //初订
            if (inputType == 0) {
                inputType = 3;
                //强制设置为作图,便于做下边的,显示批注高度处理
                mReviseData.setInputType(inputType);
            }
        }

        //批注图层的高度
        if (tchCorrectHeight == 0) {
            tchCorrectHeight = QTHandWriteViewFactor.sDefScienceHeight;
        }
        //答案图片
        if (!TextUtils.isEmpty(answerImg)) {
            answerImgIb.setVisibility(View.VISIBLE);
            QTDoingFactor.initAnswerImg(mHandWritingView, answerImgIb, handWritingRootFl, mReviseData, answerImg, mQuestionContent.getAnswerImgWidth(),
                    mQuestionContent.getAnswerImgHeight(), 4);
        } else {
            answerImgIb.setVisibility(View.GONE);
        }
        //学生回复图层
        String stuReviseData = mReviseData.getStuReviseData();
        // The student layer and the grow/shrink buttons are revealed only for drawing input that
        // already has strokes. The button row below is made visible in every case.
        if (inputType == 3) {
            if (!TextUtils.isEmpty(stuReviseData)) {
                //不为空才进入这里
                subtractBtn.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.VISIBLE);

                mHandWritingView.setVisibility(View.VISIBLE);
                HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, stuReviseData, tchCorrectHeight, true);
            }
        }
        //给画板添加书写监听器和几何图形监听器
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(mHandWritingView, mReviseData, 516);

        addSubtractRootLl.setVisibility(View.VISIBLE);

        // A final copy is needed so the click listener can capture the value computed above.
        final int finalTchCorrectHeight = tchCorrectHeight;
        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shrinking also passes the teacher-layer height, while growing uses only the
                // default science height.
                QTHandWriteViewFactor.subtractWriteAreaByMinHeight(mHandWritingView, QTHandWriteViewFactor.sDefScienceHeight, finalTchCorrectHeight);
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QTHandWriteViewFactor.addWriteArea(mHandWritingView, QTHandWriteViewFactor.sDefScienceHeight);
            }
        });
        // The panel is always appended last, after whatever the type builder added.
        if (mQtReviseLl != null) {
            mQtReviseLl.addView(linearLayout);
        }
    }

    @Override
    public boolean isGeometryEditable() {
        // Returns true if the shared view or any registered step view is editing a geometry shape.
        if (mHandWritingView != null && mHandWritingView.isGeometryEditable()) {
            return true;
        }
        if (mHandWritingViewsSparse != null && mHandWritingViewsSparse.size() > 0) {
            // Iterates by dense index and keyAt, because keys are step positions that can have
            // gaps.
            for (int i = 0; i < mHandWritingViewsSparse.size(); i++) {
                int key = mHandWritingViewsSparse.keyAt(i);
                HandWritingView handWriting = mHandWritingViewsSparse.get(key);
                if (handWriting.isGeometryEditable()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public QTQuestion getQuestion() {
        //保存笔迹数据
        saveReviseStrokes();
        if (mHandWritingViewsSparse != null && mCurrentIndex != -1) {
            // 保存 "理科题" 笔迹, 和当前索引的学生回复
            saveStuReviseStroke(mCurrentQuestionEntity.getResultDataSparse());
        }
        hideKeyboard();
        return super.getQuestion();
    }

    /**
     * 保存笔迹数据
     */
    private void saveReviseStrokes() {
        if (mReviseData != null) {
            // Input type 3 takes the writing view's strokes, and type 2 takes the trimmed keyboard
            // text. Any other type leaves the revise data unchanged.
            int inputType = mReviseData.getInputType();
            if (inputType == 3) {
                if (mHandWritingView != null) {
                    mReviseData.setStuReviseData(mHandWritingView.getStrokes());
                }
            } else if (inputType == 2) {
                if (mKeyboardEt != null) {
                    String result = mKeyboardEt.getText().toString().trim();
                    mReviseData.setStuReviseData(result);
                }
            }
        }
    }

    /**
     * 切换题目
     */
    @Override
    public void change(int currentNum, int lastIndex) {
        // The base change runs first. This method then returns when there is no content, when
        // lastIndex is -1, or when that step is already current. Otherwise lastIndex is the step
        // drawn next.
        super.change(currentNum, lastIndex);
        if (mQuestionContent == null || lastIndex == -1 || mCurrentIndex == lastIndex) {
            return;
        }
        //保存几何图形
        savedGeometryView();

        int type = mQuestionContent.getQuestionSystemType();
        // For type 5, the step is redrawn only when its result uses drawing input (3), and for
        // type 6 it is always redrawn. In the multi-panel layout, the shared panel's strokes are
        // saved first because initOtherScience clears the container, and initAddReviseLayout then
        // rebuilds that panel from mReviseData.
        if (type == 5) {
            QTResultEntity resultEntity = mCurrentQuestionEntity.getResultDataSparse().get(lastIndex);
            int lastInputType = resultEntity.getInputType();
            if (lastInputType == 3) {
                if (mIsSingle) {
                    initDefaultScience(lastIndex);
                } else {
                    // 保存当前笔迹数据
                    saveReviseStrokes();
                    initOtherScience(lastIndex);
                    initAddReviseLayout();
                }
            }
        } else if (type == 6) {
            if (mIsSingle) {
                initDefaultScience(lastIndex);
            } else {
                // 保存当前笔迹数据
                saveReviseStrokes();
                initOtherScience(lastIndex);
                initAddReviseLayout();
            }
        }

    }

    /**
     * 保存几何图形
     */
    private void savedGeometryView() {
        if (mHandWritingView != null && mHandWritingView.isGeometryEditable()) {
            mHandWritingView.saveGeometryView();
        }
        if (mHandWritingViewsSparse != null && mHandWritingViewsSparse.size() > 0) {
            for (int i = 0; i < mHandWritingViewsSparse.size(); i++) {
                int key = mHandWritingViewsSparse.keyAt(i);
                HandWritingView handWriting = mHandWritingViewsSparse.get(key);
                if (handWriting.isGeometryEditable()) {
                    handWriting.saveGeometryView();
                }
            }
        }
    }


    /**
     * Records the range of the last change that contained an emoji, so afterTextChanged can remove
     * it. Example: a change of count 2 at start 5 leads to delete(5, 7).
     */
    private int mEmoJiStartIndex;
    private int mEmoJiLength;
    private boolean mIsEmoJi;
    private EditText mKeyboardEt;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The check covers the whole current text, and the stored range is whatever this
            // change inserted.
            if (QTUtils.containsEmoJi(charSequence.toString())) {
                Toast.makeText(mContext, "暂不支持输入EmoJi表情!", Toast.LENGTH_SHORT).show();
                mIsEmoJi = true;
                mEmoJiStartIndex = start;
                mEmoJiLength = count;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mIsEmoJi && mKeyboardEt != null) {
                // The flag is cleared before the delete, so the change events caused by the
                // deletion itself do not delete again.
                mIsEmoJi = false;
                editable.delete(mEmoJiStartIndex, mEmoJiStartIndex + mEmoJiLength);
            }
        }
    };
}
