/*
 * Builds the revise view of one question inside the scene. initView chooses a path from the
 * listening check, isSpecialQuestionType(7) and the question system type. It places per-answer
 * result or handwriting rows into mStuReplyRootView, then adds a shared revise handwriting panel
 * (mReviseHW) to mSceneRoot. mCurrentIndex records which answer row is shown or active;
 * initScienceRevise, change and the row touch listener move it, and saveStuReviseStroke runs on
 * the old rows before they are replaced. getQuestion writes the panel strokes into mReviseData and
 * saves the row strokes before returning the question.
 */
package com.xh.questiontype.scene;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHWStrokeHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTPhotoFactor;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.factor.QTReviseFactor;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

public class QTReviseScene extends QTBaseScene {

    /**
     * Header root passed to init; when non-null it becomes the container for the answer rows.
     */
    private LinearLayout mQTSceneRoot;
    /**
     * Result entity taken from getReviseData; initAddReviseLayout reads its strokes and
     * saveReviseStrokes writes the student strokes back into it.
     */
    private QTResultEntity mReviseData;
    private ViewGroup mStuReplyRootView;
    /**
     * Student handwriting view of the revise panel; it stays null until initAddReviseLayout runs,
     * which is why the editable checks and saves test it first.
     */
    private HandWritingView mReviseHW;

    /**
     * Index of the answer row last built by initScienceRevise or last touched with a stylus; -1
     * means no row yet, so saveStuReviseStroke has nothing to save.
     */
    private int mCurrentIndex = -1;
    /**
     * True when init received a header root; it picks the row container and decides in change
     * whether the revise panel must be rebuilt.
     */
    private boolean mIsNeedScrollHeader;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_revise_scene;
    }

    public void init(LinearLayout qtSceneRoot, FrameLayout sceneRoot, QTQuestion qtQuestion) {
        AppMethodBeat.i(124692);
        // Both fields are set before super.init is called, so they already hold their values for
        // whatever that base setup runs.
        mIsNeedScrollHeader = qtSceneRoot != null;
        mQTSceneRoot = qtSceneRoot;
        super.init(sceneRoot, qtQuestion);
        AppMethodBeat.o(124692);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(124696);
        // Rows go to the header root when one was given, otherwise to the scene root; with
        // init(null, ...) they share mSceneRoot with the revise panel.
        mStuReplyRootView = mIsNeedScrollHeader ? mQTSceneRoot : mSceneRoot;
        // Listening questions take only the listening path and get no revise panel; special type 7
        // gets nothing from this method.
        if (isListeningQuestionType()) {
            initListeningRevise();

        } else if (!isSpecialQuestionType(7)) {
            // Read even when result data is empty, because initAddReviseLayout below calls
            // mReviseData.isRepeatRevise() without a null check.
            mReviseData = mCurrentQuestionEntity.getReviseData();
            if (!isResultDataEmpty()) {
                int questionSystemType = mQuestionContent.getQuestionSystemType();
                // Type 4 shares the objective completion path with 21, 22 and 23; types 7, 9 and
                // 10 add no rows; any other value throws.
                switch (questionSystemType) {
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
                    case 21:
                    case 22:
                    case 23:
                        initCompletionObjRevise();
                        break;
                    case 5:
                        initArtsRevise();
                        break;
                    case 6:
                        initScienceRevise(mCurrentQuestionEntity.getSelectedIndex());
                        break;
                    case 7:
                    case 9:
                    case 10:
                        break;
                    // The trace exit is recorded before throwing so it still pairs with the entry
                    // call.
                    default: {
                        IllegalArgumentException e = new IllegalArgumentException("题目类型有误!请检查题目类型!");
                        AppMethodBeat.o(124696);
                        throw e;
                    }
                }
            }
            // The revise panel is added for every non-listening question that is not type 7, even
            // when result data is empty.
            initAddReviseLayout();
        }
        AppMethodBeat.o(124696);
    }

    private void initChoiceRevise() {
        AppMethodBeat.i(124697);
        // Only the result stored under key 0 of the sparse result data feeds the choice buttons.
        QTReviseFactor.initAddResultChoiceBtn(mContext, mStuReplyRootView, mQuestionContent.getAnswerFileList(),
                mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
        AppMethodBeat.o(124697);
    }

    private void initJudgeRevise() {
        AppMethodBeat.i(124699);
        QTReviseFactor.initAddResultAnswerList(mContext, mStuReplyRootView, mQTQuestion);
        AppMethodBeat.o(124699);
    }

    private void initCompletionSubRevise() {
        AppMethodBeat.i(124702);
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            AppMethodBeat.o(124702);
            return;
        }
        // Routing per answer: input type 2 adds a result row only when answers are shown, type 3
        // adds an unselected handwriting row, and other input types add nothing.
        for (QTQuestionAnswer entity : answerList) {
            switch (entity.getInputType()) {
                case 2:
                    if ( mQTQuestion.isShowAnswer()) {
                        // The result is looked up by the answer's own index, not by its position
                        // in the list.
                        QTResultEntity qtResultEntity = mCurrentQuestionEntity.getResultDataSparse().get(entity.getIndex());
                        QTReviseFactor.initAddResultAnswer(mContext, mStuReplyRootView, entity, qtResultEntity, mQTQuestion);
                    }
                    break;
                case 3:
                    initAddReviseWrite(mContext, mStuReplyRootView, entity.getIndex(), mCurrentQuestionEntity, false);
                    break;
            }
        }
        AppMethodBeat.o(124702);
    }

    private void initCompletionObjRevise() {
        AppMethodBeat.i(124704);
        QTReviseFactor.initAddResultAnswerList(mContext, mStuReplyRootView, mQTQuestion);
        AppMethodBeat.o(124704);
    }

    private void initArtsRevise() {
        AppMethodBeat.i(124706);
        List<QTQuestionAnswer> answerList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            AppMethodBeat.o(124706);
            return;
        }
        // Only the first answer's input type decides the layout of the whole question: 2 gives the
        // answer list, 3 gives the science flow for the selected index.
        switch (answerList.get(0).getInputType()) {
            case 2:
                QTReviseFactor.initAddResultAnswerList(mContext, mStuReplyRootView, mQTQuestion);
                break;
            case 3:
                initScienceRevise(mCurrentQuestionEntity.getSelectedIndex());
                break;
        }
        AppMethodBeat.o(124706);
    }

    /**
     * Rebuilds the container for one answer index. Index -1, or the index already shown, returns
     * before any save or rebuild. With mCurrentIndex 0 and index 2, the rows are saved, the
     * container is cleared, row 2 is built as checked, and mCurrentIndex becomes 2.
     */
    private void initScienceRevise(int index) {
        AppMethodBeat.i(124708);
        if (index == -1 || mCurrentIndex == index) {
            AppMethodBeat.o(124708);
            return;
        }
        if (mStuReplyRootView != null) {
            // The save has to come before removeAllViews, while the old rows that hold the strokes
            // are still attached.
            saveStuReviseStroke();
            mStuReplyRootView.removeAllViews();
            QTResultEntity resultEntity = getResultEntity(index);
            if (QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, resultEntity)) {
                QTPhotoFactor.initAddPhotoReviseLayout(mContext, mStuReplyRootView, index, mQTQuestion, true);
            } else {
                initAddReviseWrite(mContext, mStuReplyRootView, index, mCurrentQuestionEntity, true);
            }
            // Updated only after a row is built; with a null container the index stays unchanged,
            // so a later call with the same index tries again.
            mCurrentIndex = index;
        }
        AppMethodBeat.o(124708);
    }

    //听力题批改
    private void initListeningRevise() {
        AppMethodBeat.i(124710);
        listeningOperation(mSceneRoot);
        AppMethodBeat.o(124710);
    }

    /**
     * Inflates one answer row holding a number button, a closed background handwriting view, the
     * student's revise handwriting view, a proofread icon and an optional exhibition button. It
     * returns without adding anything when the entity, its content, the answer list, the answer at
     * index or its result is missing; isChecked sets the number button state.
     */
    private void initAddReviseWrite(Context context, ViewGroup viewGroup, int index, QTQuestionEntity bean, boolean isChecked) {
        AppMethodBeat.i(124717);
        if (bean == null) {
            AppMethodBeat.o(124717);
            return;
        }
        QTQuestionContent qtQuestionContent = bean.getQuestionContent();
        if (qtQuestionContent == null) {
            AppMethodBeat.o(124717);
            return;
        }
        List<QTQuestionAnswer> answerFileList = qtQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            AppMethodBeat.o(124717);
            return;
        }
        // index serves both as a position in the answer list and as the key into the sparse result
        // data.
        QTQuestionAnswer answer = answerFileList.get(index);
        if (answer == null) {
            AppMethodBeat.o(124717);
            return;
        }
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.qt_layout_revise_write, null);
        ImageView qt_proofread_result_iv = view.findViewById(R.id.qt_proofread_result_iv);
        RadioButton qt_num_rb = view.findViewById(R.id.qt_num_rb);
        HandWritingView qt_stu_revise_bg_hw = view.findViewById(R.id.qt_stu_revise_bg_hw);
        HandWritingView qt_stu_revise_hw = view.findViewById(R.id.qt_stu_revise_hw);
        FrameLayout qt_write_root_fl = view.findViewById(R.id.qt_write_root_fl);
        TextView qt_exhibition_tv = view.findViewById(R.id.qt_exhibition_tv);

        qt_num_rb.setChecked(isChecked);
        // The label is one-based, so index 0 shows "1".
        qt_num_rb.setText(String.valueOf(index + 1));
        qt_stu_revise_bg_hw.closeHandWrite();

        QTResultEntity resultEntity = bean.getResultDataSparse().get(index);
        // A missing result ends the method here, before the row is added to viewGroup.
        if (resultEntity == null) {
            AppMethodBeat.o(124717);
            return;
        }
        if (resultEntity.isShowAnswerImg()) {
            QTAnswerImg qtAnswerImg = QTQuestionUtils.getQTAnswerImg(qtQuestionContent, answer);
            if (qtAnswerImg != null) {
                QTDoingFactor.initAddAnswerImg(qt_write_root_fl, qtAnswerImg.getAnswerImgUrl(), qtAnswerImg.getAnswerImgWidth(), qtAnswerImg.getAnswerImgHeight(), resultEntity);
            }
        }
        // The minimum height from the content goes into the background restore, and the height
        // that restore returns is used as the default height for the student strokes loaded two
        // lines below.
        int h = QTHandWriteViewFactor.initHwMinHeight(qtQuestionContent);
        // The background view receives the student stroke background plus the teacher correction
        // and teacher revise-correction strokes.
        int defaultHeight = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBgAndOtherStrokes(qt_stu_revise_bg_hw, resultEntity, index, h, new String[]{resultEntity.getTchCorrect(), resultEntity.getTchCorrectReviseData()});
        QTHWStrokeHelper.setHwQtResultTag(qt_stu_revise_hw, 4, resultEntity);
        HandWritingViewHelper.getHandWriteViewByStroke(qt_stu_revise_hw, resultEntity.getStuReviseData(), defaultHeight, true);
        QTHWHelper.resetHW(qt_stu_revise_hw, QTConstants.PenColor.VIOLET, QTConstants.PenColor.VIOLET);
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(qt_stu_revise_hw, resultEntity, 514);

        QTProofreadFactor.initShowProofreadResult(qt_proofread_result_iv, resultEntity);
        // The exhibition button is visible only when answers are shown and this answer's result is
        // flagged for exhibition; every other case sets it to GONE.
        if (mQTQuestion.isShowAnswer()){
            if (bean.getResultDataSparse().get(index).isExhibition()){
                qt_exhibition_tv.setVisibility(View.VISIBLE);
                // A click looks up the display board listener from the view and passes it this
                // row's answer index.
                qt_exhibition_tv.setOnClickListener(v -> {
                    AppMethodBeat.i(124757);
                    QTQuestionView.IQTDisplayBoardListener iqtDisplayBoardListener = QTHelper.getQTDisplayBoardListener(v);
                    if (iqtDisplayBoardListener != null){
                        iqtDisplayBoardListener.displayBoard(index);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(124757);
                });
            }else {
                qt_exhibition_tv.setVisibility(View.GONE);
            }
        }else{
            qt_exhibition_tv.setVisibility(View.GONE);
        }
        if (viewGroup != null){
            viewGroup.addView(view);
        }

        // A stylus touch on a row that is not current saves all rows and makes this row current
        // without rebuilding anything; finger touches change nothing. Returning false leaves the
        // event unconsumed, so the handwriting view still handles it.
        qt_stu_revise_hw.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(124755);
            if (mCurrentIndex != index) {
                if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                    saveStuReviseStroke();
                    mCurrentIndex = index;
                }
            }
            AppMethodBeat.o(124755);
            return false;
        });
        AppMethodBeat.o(124717);
    }

    private void saveStuReviseStroke() {
        AppMethodBeat.i(124721);
        // With no current row yet, for example on the first initScienceRevise call, there is
        // nothing to save.
        if (mCurrentIndex == -1) {
            AppMethodBeat.o(124721);
            return;
        }
        // Saves across the whole container, not only the current row.
        QTHWStrokeHelper.recursiveSaveHwStrokes(mStuReplyRootView);
        AppMethodBeat.o(124721);
    }

    /**
     * Builds the shared revise panel in mSceneRoot. It holds a closed teacher correction
     * background, the student view kept in mReviseHW, answer image controls when a drawing URL
     * exists, and add/subtract buttons that resize the writing area.
     */
    private void initAddReviseLayout() {
        AppMethodBeat.i(124727);
        LinearLayout qtItemReviseLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_item_revise_layout2, null);
        FrameLayout reviseRootView = qtItemReviseLayout.findViewById(R.id.qt_revise_hand_writing_root_fl);
        LinearLayout llAddSubtractRoot = qtItemReviseLayout.findViewById(R.id.add_subtract_root_ll);
        RadioButton qtSubtractBtn = qtItemReviseLayout.findViewById(R.id.qt_subtract_btn);
        RadioButton qtAddBtn = qtItemReviseLayout.findViewById(R.id.qt_add_btn);
        TextView qtAnswerImgTv = qtItemReviseLayout.findViewById(R.id.qt_answer_img_tv);
        TextView qt_answer_img_move_tv = qtItemReviseLayout.findViewById(R.id.qt_answer_img_move_tv);
        HandWritingView tchCorrectHw = qtItemReviseLayout.findViewById(R.id.qt_tch_correct_revise_bg_hw);
        mReviseHW = qtItemReviseLayout.findViewById(R.id.qt_stu_revise_hw);
        View qt_item_question_num_btn = qtItemReviseLayout.findViewById(R.id.qt_item_question_num_btn);
        qt_item_question_num_btn.setVisibility(View.GONE);
        tchCorrectHw.closeHandWrite();
        // The student view starts at the default science height.
        int h = QTHandWriteViewFactor.sDefScienceHeight;
        mReviseHW.setMinimumHeight(h);
        QTHWHelper.resetHW(mReviseHW, QTConstants.PenColor.VIOLET, QTConstants.PenColor.VIOLET);
        String fileDrawingUrl = mQuestionContent.getFileDrawingUrl();
        if (!TextUtils.isEmpty(fileDrawingUrl)) {
            qtAnswerImgTv.setVisibility(View.VISIBLE);
            QTDoingFactor.initAnswerImg(mReviseHW, qtAnswerImgTv, qt_answer_img_move_tv, reviseRootView, mReviseData, fileDrawingUrl, mQuestionContent.getAnswerImgWidth(), mQuestionContent.getAnswerImgHeight(), 4);
        } else {
            qtAnswerImgTv.setVisibility(View.GONE);
        }
        // For a repeat revise, the teacher's revise strokes load first, and their recorded height
        // (getHeights index 1) replaces the default when positive. For example, a default of 400
        // and a teacher height of 900 restore the student strokes with 900.
        int heightUp = QTHandWriteViewFactor.sDefScienceHeight;
        if (mReviseData.isRepeatRevise()) {
            String tchCorrectReviseData = mReviseData.getTchCorrectReviseData();
            HandWritingViewHelper.getHandWriteViewByStroke(tchCorrectHw, tchCorrectReviseData, heightUp, true);
            int[] heightsTch = HandWritingViewHelper.getHeights(tchCorrectReviseData);
            if (heightsTch[1] > 0) {
                heightUp = heightsTch[1];
            }
        }
        HandWritingViewHelper.getHandWriteViewByStroke(mReviseHW, mReviseData.getStuReviseData(), heightUp, true);
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(mReviseHW, mReviseData, 516);

        llAddSubtractRoot.setVisibility(View.VISIBLE);
        // Copied to an effectively final local so the subtract lambda can capture it.
        int finalHeightUp = heightUp;
        qtSubtractBtn.setOnClickListener(view -> {
            AppMethodBeat.i(124751);
            // The height passed on is the larger of the current strokes' height and heightUp, with
            // the default science height as the minimum. Strokes at 700 with heightUp 900 pass
            // 900; no strokes give -1, which also passes 900.
            int[] heights = HandWritingViewHelper.getHeights(mReviseHW.getStrokes());
            int maxHeight = -1;
            if (heights[1] > 0) {
                maxHeight = heights[1];
            }
            int minHeight = QTHandWriteViewFactor.sDefScienceHeight;
            final int tmpHeight = Math.max(maxHeight, finalHeightUp);
            QTHandWriteViewFactor.subtractWriteAreaByMinHeight(mReviseHW, minHeight, tmpHeight);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(124751);
        });
        qtAddBtn.setOnClickListener(view -> {
            AppMethodBeat.i(124748);
            // Each click grows the area by the default science height.
            QTHandWriteViewFactor.addWriteArea(mReviseHW, QTHandWriteViewFactor.sDefScienceHeight);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(124748);
        });

        // The panel is attached to mSceneRoot, not to the row container, so it stays out of the
        // header root when one exists.
        if (mSceneRoot != null) {
            mSceneRoot.addView(qtItemReviseLayout);
        }
        AppMethodBeat.o(124727);
    }

    @Override
    public boolean isGeometryEditable() {
        AppMethodBeat.i(124730);
        boolean result;
        if (mReviseHW != null && mReviseHW.isGeometryEditable()) {
            result = true;
        } else {
            result = (super.isGeometryEditable()) || (QTHWHelper.isHwGeometryEditable(mStuReplyRootView));
        }
        AppMethodBeat.o(124730);
        return result;
    }

    @Override
    public boolean isEditable() {
        AppMethodBeat.i(124734);
        boolean result;
        if (mReviseHW != null && mReviseHW.isEditable()) {
            result = true;
        } else {
            result = (super.isEditable()) || (QTHWHelper.isHwEditable(mStuReplyRootView));
        }
        AppMethodBeat.o(124734);
        return result;
    }

    @Override
    public QTQuestion getQuestion() {
        // Saves the panel and row strokes and hides the keyboard before the base call, so the
        // returned question carries the current writing.
        AppMethodBeat.i(124736);
        saveReviseStrokes();
        saveStuReviseStroke();
        hideKeyboard();
        QTQuestion qtQuestion = super.getQuestion();
        AppMethodBeat.o(124736);
        return qtQuestion;
    }

    private void saveReviseStrokes() {
        AppMethodBeat.i(124738);
        // No-op until the panel exists and revise data is set.
        if (mReviseData != null && mReviseHW != null) {
            mReviseData.setStuReviseData(mReviseHW.getStrokes());
        }
        AppMethodBeat.o(124738);
    }

    @Override
    public void change(int oldIndex, int newIndex) {
        AppMethodBeat.i(124742);
        super.change(oldIndex, newIndex);
        if (mQuestionContent != null) {
            if (newIndex != -1){
                if (mCurrentIndex != newIndex) {
                    savedGeometryView();
                    int questionSystemType = mQuestionContent.getQuestionSystemType();
                    // && binds tighter than ||, so the test reads (type 5 and input type 3) or
                    // type 6.
                    if (questionSystemType == 5 && mCurrentQuestionEntity.getResultDataSparse().get(newIndex).getInputType() == 3 ||
                            questionSystemType == 6) {
                        if (mIsNeedScrollHeader) {
                            initScienceRevise(newIndex);
                        } else {
                            saveReviseStrokes();
                            initScienceRevise(newIndex);
                            initAddReviseLayout();
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(124742);
    }

    private void savedGeometryView() {
        AppMethodBeat.i(124745);
        // Panel geometry is saved only while it is geometry-editable; the row strokes are saved on
        // every call.
        if (mReviseHW != null && mReviseHW.isGeometryEditable()) {
            mReviseHW.saveGeometryView();
        }
        QTHWStrokeHelper.recursiveSaveHwStrokes(mStuReplyRootView);
        AppMethodBeat.o(124745);
    }

}
