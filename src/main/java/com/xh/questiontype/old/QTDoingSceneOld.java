/*
 * Builds the answering area for one question and grades the answers when the question is read
 * back. initView picks a builder from the question's system type. The single-choice and
 * multi-choice layouts come from QTDoingFactor, several types only seed one result entity per
 * answer in the question's result SparseArray, and handwritten types inflate HandWritingView items
 * whose strokes are restored from, and saved into, those entities. mCurrentCheckIndex names the
 * answer whose writing view is active, and saveStuWriting copies that view's strokes into its
 * entity, so it must run before the index moves. change moves the selection when the host switches
 * answers, and getQuestion saves the active strokes and runs autoProofread before handing the
 * question to the base scene.
 */
package com.xh.questiontype.old;

import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.StemTextView;
import com.xh.questiontype.StemWebView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QTDoingSceneOld extends QTBaseScene {

    private static final String TAG = "QTDoingSceneOld";
    /**
     * Container that receives every inflated answer item; the science path clears it first, so
     * there it holds one item at a time.
     */
    private LinearLayout mQtDoingLl;
    private QTQuestionContent mQuestionContent;
    /**
     * Answer-number labels keyed by answer index, used as selectable tabs in the handwritten
     * completion type; only initCompletionSubDoing creates this array.
     */
    private SparseArray<TextView> mRadioButtons;
    /**
     * Answer whose writing view is active, or -1 before any selection; saveStuWriting reads it, so
     * it may change only after the old strokes are saved.
     */
    private int mCurrentCheckIndex = -1;
    /**
     * Writing views keyed by answer index; in the science path, entries for answers no longer
     * shown stay here, while the entry for a re-inflated answer is replaced by its new view.
     */
    private SparseArray<HandWritingView> mHandWritingViews;

    /**
     * Section index of each answer, in list order; filled only when initResultSparse runs with
     * needAnswer true (type 10) and read by autoProofreadSubSectionType.
     */
    private List<Integer> mAnswerSectionIndexes;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_doing_scene;
    }

    @Override
    protected void initView() {
        mQtDoingLl = mSceneRootParent.findViewById(R.id.qt_doing_ll);
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if (mQuestionContent != null) {
            // Type 7 reaches an empty builder, type 10 only seeds results prefilled with the key
            // answers, and 8 or any other unlisted type throws.
            switch (mQuestionContent.getQuestionSystemType()) {
                case 1:
                    initChoiceDoing();
                    break;
                case 2:
                    initJudgeDoing();
                    break;
                case 3: {
                    initCompletionSubDoing();
                    break;
                }
                case 4:
                    initCompletionObjDoing();
                    break;
                case 5:
                    initArtsDoing();
                    break;
                case 6:
                    initScienceDoing();
                    break;
                case 7:
                    initReadingDoing();
                    break;
                case 9:
                    initListeningDoing();
                    break;
                case 10:
                    initResultSparse(true);
                    break;
                default:
                    throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }

    /**
     * Only the first answer is passed to the factory; the list size alone picks a single-choice
     * layout for one answer or a multi-choice layout for more.
     */
    private void initChoiceDoing() {
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList))
            return;
        if (answerFileList.size() == 1) {
            QTDoingFactor.initAddSingleChoiceLayout(mContext, mQtDoingLl,
                    answerFileList.get(0), mCurrentQuestionEntity.getResultDataSparse(), true);
        } else {
            QTDoingFactor.initAddMultiChoiceLayout(mContext, mQtDoingLl,
                    answerFileList.get(0), mCurrentQuestionEntity.getResultDataSparse(), true);
        }
    }

    /**
     * Judge questions get no views here; only empty result entities are seeded.
     */
    private void initJudgeDoing() {
        initResultSparse(false);
    }

    /**
     * Seeds results, then, unless the first answer is typed input (input type 2), adds one writing
     * item per handwritten answer, selects the stored answer, and lets a stylus touch on any
     * writing view select that answer.
     */
    private void initCompletionSubDoing() {
        initResultSparse(false);

        List<QTQuestionAnswer> mQTQuestionList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(mQTQuestionList))
            return;
        // The first answer's input type decides for the whole list; returning here leaves
        // mRadioButtons and mHandWritingViews null.
        if (mQTQuestionList.get(0).getInputType() == 2)
            return;
        mRadioButtons = new SparseArray<>();
        mHandWritingViews = new SparseArray<>();
        for (int i = 0; i < mQTQuestionList.size(); i++) {
            QTQuestionAnswer answer = mQTQuestionList.get(i);
            initAddCompletionSubWrite(-1, answer);
        }
        // On the first build the index is still -1, so the entity's stored selection is applied
        // and nothing is saved; if the stored selection is itself -1, the call returns at once and
        // no label is selected.
        if (mCurrentCheckIndex == -1) {
            resetRadioBtnCheckedState(mCurrentQuestionEntity.getSelectedIndex());
        }
        for (int i = 0; i < mHandWritingViews.size(); i++) {
            // The key is copied into a final local so that each listener captures its own answer
            // index.
            final int index = mHandWritingViews.keyAt(i);
            mHandWritingViews.valueAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only stylus contact switches the active answer; finger touches leave it
                    // alone. Returning false lets the writing view still receive the event and
                    // draw.
                    if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                        resetRadioBtnCheckedState(index);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Switches the active answer: it saves the old answer's strokes, stores the new index on the
     * question entity, marks only the matching label selected and informs the stem view. Example:
     * going from 0 to 2 writes view 0's strokes into entity 0, selects label 2, then sets
     * mCurrentCheckIndex to 2.
     */
    private void resetRadioBtnCheckedState(int newIndex) {
        // Selecting the active answer again does nothing, so a stylus touch on the current area
        // neither resaves nor redraws.
        if (mCurrentCheckIndex == newIndex)
            return;
        saveStuWriting(mCurrentQuestionEntity.getResultDataSparse(), mHandWritingViews);
        mCurrentQuestionEntity.setSelectedIndex(newIndex);
        for (int i = 0; i < mRadioButtons.size(); i++) {
            TextView textView = mRadioButtons.valueAt(i);
            if (newIndex == mRadioButtons.keyAt(i)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            // A web stem gets one script call per label, carrying the new index, that label's key,
            // and -1 when the label's answer has no reply yet or 0 when it has one.
            if (mStemView instanceof StemWebView) {
                int key = mRadioButtons.keyAt(i);
                // When no entity exists for the key, a fresh one is read in its place and is not
                // stored.
                QTResultEntity qtResultEntity = mCurrentQuestionEntity.getResultDataSparse().get(key, new QTResultEntity());
                String stuReply = qtResultEntity.getStuReply();
                int state = TextUtils.isEmpty(stuReply) ? -1 : 0;
                String javaScriptUrl = "javascript:updateBackgroundImage(" + newIndex + "," + key + "," + state + ")";
                mStemView.load(javaScriptUrl);
            }
        }
        // A text stem is sent a JSON object that carries only the new index, e.g. {"index":2}.
        if (mStemView instanceof StemTextView) {
            try {
                JSONObject options = new JSONObject();
                options.put("index", newIndex);
                if (mStemView != null) {
                    String strOption = options.toString();
                    mStemView.load(strOption);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Updated last because saveStuWriting above had to see the previous index.
        mCurrentCheckIndex = newIndex;
    }

    /**
     * Copies the active writing view's strokes into that answer's result entity. It does nothing
     * when no answer is active, when the views were never created, or when the view or entity for
     * the active index is missing; calling it again just rewrites the same strokes.
     */
    private void saveStuWriting(SparseArray<QTResultEntity> entities,
                                SparseArray<HandWritingView> handWritingViews) {
        if (mCurrentCheckIndex == -1 || handWritingViews == null)
            return;
        HandWritingView handWritingView = handWritingViews.get(mCurrentCheckIndex);
        QTResultEntity qtResultEntity = entities.get(mCurrentCheckIndex);
        if (handWritingView == null || qtResultEntity == null)
            return;
        String strokes = handWritingView.getStrokes();
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "saveStuWriting() >>> "
                    + mCurrentCheckIndex + "qtResultEntity.getStuReply() : " + qtResultEntity.getStuReply()
                    + ", strokes : " + strokes);
        }
        qtResultEntity.setStuReply(strokes);
    }

    /**
     * Inflates one handwritten completion item for an answer of input type 3 and appends it to the
     * container; other input types add nothing. A displayIndex of -1 numbers the item from the
     * answer's own index and registers its label as a tab; any other value is shown instead, e.g.
     * 4 shows "5".
     */
    private void initAddCompletionSubWrite(int displayIndex, QTQuestionAnswer answer) {
        if (answer.getInputType() == 3) {
            View view = View.inflate(mContext, R.layout.qt_item_completion_sub_write, null);
            TextView answerIndexTv = view.findViewById(R.id.qt_item_question_num_btn);
            ImageButton answerImgIb = view.findViewById(R.id.qt_answer_img_ib);
            LinearLayout addSubtractRootLl = view.findViewById(R.id.add_subtract_root_ll);
            RadioButton addBtn = view.findViewById(R.id.qt_add_btn);
            RadioButton subtractBtn = view.findViewById(R.id.qt_subtract_btn);
            FrameLayout writeRootFl = view.findViewById(R.id.qt_write_root_fl);
            HandWritingView handWritingView = view.findViewById(R.id.qt_hand_writing_hwv);
            // Each new view is reset to its default draw type and to pen mode, then given blue for
            // both ink and geometry shapes.
            QTHandWriteViewFactor.resetHandWriteViewDrawType(handWritingView);
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(handWritingView);
            handWritingView.setPenColor(QTConstants.PenColor.BLUE);
            handWritingView.setGeometryPaintColor(QTConstants.PenColor.BLUE);
            int index = answer.getIndex();
            if (displayIndex == -1) {
                answerIndexTv.setText(String.valueOf((index + 1)));
            } else {
                answerIndexTv.setText(String.valueOf((displayIndex + 1)));
            }
            SparseArray<QTResultEntity> resultDataSparse = mCurrentQuestionEntity.getResultDataSparse();
            // Entities here are keyed by answer.getIndex(), while initResultSparse keys them by
            // list position; a seeded entity is found only when the two agree, otherwise a new one
            // is created and stored.
            QTResultEntity qtResultEntity = resultDataSparse.get(index);
            if (qtResultEntity == null) {
                qtResultEntity = new QTResultEntity();
                qtResultEntity.setIndex(index);
                qtResultEntity.setInputType(answer.getInputType());
                resultDataSparse.put(index, qtResultEntity);
            }
            String fileDrawUrl = mQuestionContent.getFileDrawingUrl();
            // The answer-image button appears only when the content has a drawing file URL; the
            // factory then ties the button, writing view and frame to the entity.
            if (!TextUtils.isEmpty(fileDrawUrl)) {
                answerImgIb.setVisibility(View.VISIBLE);
                QTDoingFactor.initAnswerImg(handWritingView, answerImgIb, writeRootFl, qtResultEntity,
                        fileDrawUrl, mQuestionContent.getAnswerImgWidth(), mQuestionContent.getAnswerImgHeight(),
                        2);
            } else {
                answerImgIb.setVisibility(View.GONE);
            }
            String stuReply = qtResultEntity.getStuReply();
            // Strokes saved earlier are replayed into the fresh view, so rebuilding the scene
            // keeps the student's writing.
            if (!TextUtils.isEmpty(stuReply)) {
                HandWritingViewHelper.getHandWriteViewByStroke(handWritingView, stuReply, false);
            }
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView,
                    qtResultEntity, 258);
            addSubtractRootLl.setVisibility(View.VISIBLE);
            // Add and subtract grow or shrink the writing area by sDefSubHeight, while science
            // items use sDefScienceHeight.
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTHandWriteViewFactor.addWriteArea(handWritingView,
                            QTHandWriteViewFactor.sDefSubHeight);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            subtractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTHandWriteViewFactor.subtractWriteArea(handWritingView,
                            QTHandWriteViewFactor.sDefSubHeight);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Without a container the item is built but neither registered nor shown, so it can't
            // be selected or saved.
            if (mQtDoingLl != null) {
                mHandWritingViews.put(index, handWritingView);
                mQtDoingLl.addView(view);
                if (displayIndex == -1)
                    mRadioButtons.put(index, answerIndexTv);
            }
        }
    }

    /**
     * Objective completion gets no views here; only empty results are seeded, which
     * autoProofreadJudgeAndCOBJType later grades.
     */
    private void initCompletionObjDoing() {
        initResultSparse(false);
    }

    /**
     * An arts question with any typed-input answer (input type 2) only gets empty results;
     * otherwise, including when its list is empty, it is built like a science question.
     */
    private void initArtsDoing() {
        List<QTQuestionAnswer> mQTQuestionList = mQuestionContent.getAnswerFileList();
        if (!QTUtils.isListEmpty(mQTQuestionList)) {
            for (QTQuestionAnswer answer : mQTQuestionList) {
                if (answer.getInputType() == 2) {
                    initResultSparse(false);
                    return;
                }
            }
        }
        initScienceDoing();
    }

    /**
     * Seeds results, then shows the writing area for the entity's stored selection. On the first
     * call mHandWritingViews is still null, so initAddScienceStuWrite creates the array and stores
     * it in the field.
     */
    private void initScienceDoing() {
        initResultSparse(false);
        initAddScienceStuWrite(-1, mCurrentQuestionEntity.getSelectedIndex(),
                mQuestionContent, mCurrentQuestionEntity.getResultDataSparse(), mHandWritingViews);
    }

    private void initAddScienceStuWrite(int displayIndex, int clickIndex,
                                        QTQuestionContent mQuestionContent,
                                        SparseArray<QTResultEntity> resultEntities,
                                        SparseArray<HandWritingView> mScienceHandWritingViews) {
        // Showing the active answer again returns at once; a displayIndex other than -1 skips that
        // check and always rebuilds.
        if (mQtDoingLl == null || (displayIndex == -1 && mCurrentCheckIndex == clickIndex)) {
            return;
        }
        // The outgoing answer's strokes are saved before its view is removed below.
        saveStuWriting(resultEntities, mScienceHandWritingViews);
        // clickIndex is a list position; it also keys the result entity and the view array.
        QTQuestionAnswer qtQuestionAnswer = mQuestionContent.getAnswerFileList().get(clickIndex);
        // For an answer of another input type nothing is shown, and mCurrentCheckIndex keeps the
        // previous answer.
        if (qtQuestionAnswer.getInputType() == 3) {
            View view = View.inflate(mContext, R.layout.qt_item_science_write, null);
            TextView answerIndexTv = view.findViewById(R.id.qt_item_question_num_btn);
            LinearLayout addSubtractBtnLl = view.findViewById(R.id.add_subtract_root_ll);
            RadioButton addBtn = view.findViewById(R.id.qt_add_btn);
            RadioButton subtractBtn = view.findViewById(R.id.qt_subtract_btn);
            ImageButton answerImgIb = view.findViewById(R.id.qt_answer_img_ib);
            HandWritingView handWritingView = view.findViewById(R.id.qt_hand_writing_hwv);
            FrameLayout writeRootFl = view.findViewById(R.id.qt_write_root_fl);
            QTHandWriteViewFactor.resetHandWriteViewDrawType(handWritingView);
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(handWritingView);
            handWritingView.setPenColor(QTConstants.PenColor.BLUE);
            handWritingView.setGeometryPaintColor(QTConstants.PenColor.BLUE);
            if (displayIndex == -1) {
                answerIndexTv.setText(String.valueOf((clickIndex + 1)));
            } else {
                answerIndexTv.setText(String.valueOf((displayIndex + 1)));
            }
            answerIndexTv.setSelected(true);
            // The entity comes from results seeded by position, so initResultSparse must have run
            // first.
            QTResultEntity qtResultEntity = resultEntities.get(clickIndex);
            String fileDrawUrl = mQuestionContent.getFileDrawingUrl();
            if (!TextUtils.isEmpty(fileDrawUrl)) {
                answerImgIb.setVisibility(View.VISIBLE);
                QTDoingFactor.initAnswerImg(handWritingView, answerImgIb, writeRootFl, qtResultEntity,
                        fileDrawUrl, mQuestionContent.getAnswerImgWidth(), mQuestionContent.getAnswerImgHeight(),
                        2);
            } else {
                answerImgIb.setVisibility(View.GONE);
            }
            String stuReply = qtResultEntity.getStuReply();
            if (!TextUtils.isEmpty(stuReply)) {
                HandWritingViewHelper.getHandWriteViewByStroke(handWritingView, stuReply, false);
            }
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView, qtResultEntity,
                    258);
            // The field is assigned as well because the parameter is only a local copy of the
            // reference; an array created only in the parameter would be lost on return.
            if (mScienceHandWritingViews == null) {
                mScienceHandWritingViews = new SparseArray<>();
                this.mHandWritingViews = mScienceHandWritingViews;
            }
            mScienceHandWritingViews.put(clickIndex, handWritingView);
            addSubtractBtnLl.setVisibility(View.VISIBLE);
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTHandWriteViewFactor.addWriteArea(handWritingView,
                            QTHandWriteViewFactor.sDefScienceHeight);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            subtractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTHandWriteViewFactor.subtractWriteArea(handWritingView,
                            QTHandWriteViewFactor.sDefScienceHeight);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Only one writing item is visible at a time: the container is cleared before the new
            // one is added.
            mQtDoingLl.removeAllViews();
            mQtDoingLl.addView(view);
            // Set only after the new view is registered, so the next save targets it.
            mCurrentCheckIndex = clickIndex;
        }
    }

    /**
     * Reading questions get no answering views in this scene.
     */
    private void initReadingDoing() {
    }

    /**
     * Makes sure a non-choice question has a result array holding one entity per answer, keyed by
     * list position, with an empty reply and the answer's index and input type. Existing entities
     * are kept; choice questions (type 1) and questions without content are skipped.
     */
    private void initMixtureSubResult(QTQuestionEntity question) {
        QTQuestionContent mQuestionContent = question.getQuestionContent();
        if (mQuestionContent == null || mQuestionContent.getQuestionSystemType() == 1) {
            return;
        }
        SparseArray<QTResultEntity> resultDataSparse = question.getResultDataSparse();
        if (resultDataSparse == null) {
            resultDataSparse = new SparseArray<>();
            question.setResultDataSparse(resultDataSparse);
        }
        List<QTQuestionAnswer> mQTQuestionList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(mQTQuestionList)) {
            return;
        }
        for (int i = 0; i < mQTQuestionList.size(); i++) {
            QTQuestionAnswer answer = mQTQuestionList.get(i);
            int index = answer.getIndex();
            QTResultEntity qtResultEntity = resultDataSparse.get(i);
            if (qtResultEntity == null) {
                qtResultEntity = new QTResultEntity();
                qtResultEntity.setInputType(answer.getInputType());
                qtResultEntity.setIndex(index);
                qtResultEntity.setStuReply("");
                resultDataSparse.put(i, qtResultEntity);
            }
        }
    }

    private void initListeningDoing() {
        // Listening questions pass the container to the base scene's listeningOperation.
        listeningOperation(mQtDoingLl);
    }

    /**
     * Creates a result entity for each answer position that has none, keyed by position i rather
     * than answer index. With needAnswer true, the reply is prefilled with the key answer and each
     * answer's section index is collected for type 10 grading. Example: three answers with key 1
     * already filled creates keys 0 and 2 and keeps entity 1's reply.
     */
    private void initResultSparse(boolean needAnswer) {
        List<QTQuestionAnswer> mQTQuestionList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(mQTQuestionList)) return;

        QTResultEntity qtResultEntity;
        int answerCount = mQTQuestionList.size();

        if (needAnswer) {
            // A new list on each such call, so calling again with true replaces the earlier
            // section indexes.
            mAnswerSectionIndexes = new ArrayList<>(answerCount);
        }

        SparseArray<QTResultEntity> resultDataSparse = mCurrentQuestionEntity.getResultDataSparse();
        for (int i = 0; i < answerCount; i++) {
            QTQuestionAnswer answer = mQTQuestionList.get(i);
            if (needAnswer) {
                mAnswerSectionIndexes.add(answer.getSectionIndex());
            }
            int index = answer.getIndex();
            qtResultEntity = resultDataSparse.get(i);
            if (qtResultEntity == null) {
                qtResultEntity = new QTResultEntity();
                qtResultEntity.setIndex(index);
                qtResultEntity.setInputType(answer.getInputType());

                if (needAnswer) {
                    qtResultEntity.setStuReply(answer.getAnswerContent());
                } else {
                    qtResultEntity.setStuReply("");
                }
                resultDataSparse.put(i, qtResultEntity);
            }
        }
    }

    @Override
    public boolean isGeometryEditable() {
        if (mHandWritingViews != null && mHandWritingViews.size() > 0) {
            for (int i = 0; i < mHandWritingViews.size(); i++) {
                int key = mHandWritingViews.keyAt(i);
                HandWritingView handWritingView = mHandWritingViews.get(key);
                if (handWritingView.isGeometryEditable()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public QTQuestion getQuestion() {
        saveStuWriting(mCurrentQuestionEntity.getResultDataSparse(), mHandWritingViews);
        autoProofread(mQuestionContent, mCurrentQuestionEntity.getResultDataSparse());
        hideKeyboard();
        return super.getQuestion();
    }

    // Proofread results: 1 = correct, 2 = incorrect, 3 = partly correct, 0 = not proofread
    private void autoProofread(QTQuestionContent content,
                               SparseArray<QTResultEntity> resultDataSparse) {
        List<QTQuestionAnswer> qtQuestionAnswerList = content.getAnswerFileList();
        // An empty answer list leaves every entity's result untouched.
        if (QTUtils.isListEmpty(qtQuestionAnswerList))
            return;
        int questionType = content.getQuestionSystemType();
        // Choice questions are graded by list size, judge (2) and objective completion (4) compare
        // text, and type 10 checks sections. Every other type, handwritten ones included, is only
        // checked for a non-blank reply.
        switch (questionType) {
            case 1:
                if (qtQuestionAnswerList.size() == 1)
                    autoProofreadSingleChoiceType(resultDataSparse, qtQuestionAnswerList);
                else
                    autoProofreadMultiChoiceType(resultDataSparse, qtQuestionAnswerList);
                break;
            case 2:
            case 4:
                autoProofreadJudgeAndCOBJType(resultDataSparse, qtQuestionAnswerList, questionType);
                break;
            case 10: {
                autoProofreadSubSectionType(resultDataSparse);
                break;
            }
            default:
                for (int i = 0; i < resultDataSparse.size(); i++) {
                    QTResultEntity qtResultEntity = resultDataSparse.get(resultDataSparse.keyAt(i));
                    String studentAnswer = qtResultEntity.getStuReply();
                    // A blank reply (null or only whitespace) is marked incorrect with the red
                    // flag; any other reply is left not proofread, with the flag off.
                    if (studentAnswer == null || studentAnswer.trim().length() == 0) {
                        qtResultEntity.setProofreadResult((byte) 2);
                        qtResultEntity.setShowProofreadRed(true);
                    } else {
                        qtResultEntity.setProofreadResult((byte) 0);
                        qtResultEntity.setShowProofreadRed(false);
                    }
                }
        }
    }

    /**
     * Grades text answers by position, entity i against answer i, after normalizing both sides the
     * same way: quote variants unified, HTML decoded to plain text, blanks removed. Case matters
     * only when the question asks for it.
     */
    private void autoProofreadJudgeAndCOBJType(SparseArray<QTResultEntity> resultSparse,
                                               List<QTQuestionAnswer> answerFileList,
                                               int type) {
        boolean matchCase = mQTQuestion.isAutoProofreadMatchCase();
        for (int i = 0; i < answerFileList.size(); i++) {
            boolean isCorrectSingle = false;
            QTQuestionAnswer questionAnswer = answerFileList.get(i);
            QTResultEntity qtResultEntity = resultSparse.get(i);
            String questionAnswerContent = questionAnswer.getAnswerContent();
            String stuResult = qtResultEntity.getStuReply();
            // Handwritten answers (input type 3) are skipped and keep their earlier result.
            if (questionAnswer.getInputType() == 3) {
                continue;
            }
            stuResult = removeIllegalCharacter(stuResult);
            stuResult = Html.fromHtml(stuResult.trim()).toString();
            stuResult = QTStringUtils.removeBlank(stuResult);
            // Several accepted answers separated by "/"
            if (questionAnswerContent.contains("/") && questionAnswerContent.length() > 1) {
                // Only objective completion grades the alternatives; a judge question with such a
                // key gets the red flag but keeps its earlier result.
                if (type == 4) {
                    String[] answers = questionAnswerContent.split("/");
                    for (String answer : answers) {
                        answer = answer.trim();
                        answer = removeIllegalCharacter(answer);
                        answer = Html.fromHtml(answer).toString();
                        answer = QTStringUtils.removeBlank(answer);
                        // Example: key "cat/dog" and reply " Dog " with case ignored: the reply
                        // becomes "Dog", matches "dog" and is marked correct at the first hit.
                        if (matchCase ? answer.equals(stuResult)
                                : answer.equalsIgnoreCase(stuResult)) {
                            isCorrectSingle = true;
                            qtResultEntity.setProofreadResult((byte) 1);
                            break;
                        }
                    }
                    if (!isCorrectSingle)
                        qtResultEntity.setProofreadResult((byte) 2);
                }
                qtResultEntity.setShowProofreadRed(true);
                continue;
            }
            // A single key is normalized like the reply, then the entity is marked 1 on a match
            // and 2 otherwise.
            questionAnswerContent = questionAnswerContent.trim();
            questionAnswerContent = removeIllegalCharacter(questionAnswerContent);
            questionAnswerContent = Html.fromHtml(questionAnswerContent.trim()).toString();
            questionAnswerContent = QTStringUtils.removeBlank(questionAnswerContent);
            if (matchCase ? questionAnswerContent.equals(stuResult) :
                    questionAnswerContent.equalsIgnoreCase(stuResult)) {
                qtResultEntity.setProofreadResult((byte) 1);
            } else {
                qtResultEntity.setProofreadResult((byte) 2);
            }
            qtResultEntity.setShowProofreadRed(true);
        }
    }

    /**
     * Grades section answers: an entity is correct when its section index is among those collected
     * by initResultSparse(true), and wrong otherwise. It then stores an overall section result on
     * entity 0. Without collected sections nothing is graded.
     */
    private void autoProofreadSubSectionType(SparseArray<QTResultEntity> resultSparse) {
        if (QTUtils.isListEmpty(mAnswerSectionIndexes)) return;
        int mDetectionSectionErrorCount = 0;
        int resultSparseSize = resultSparse.size();
        for (int i = 0; i < resultSparseSize; i++) {
            QTResultEntity qtResultEntity = resultSparse.get(resultSparse.keyAt(i));
            boolean isCorrectSingle = mAnswerSectionIndexes.contains(qtResultEntity.getSectionIndex());
            if (isCorrectSingle) {
                qtResultEntity.setProofreadResult((byte) 1);
            } else {
                qtResultEntity.setProofreadResult((byte) 2);
                mDetectionSectionErrorCount++;
            }
            qtResultEntity.setShowProofreadRed(true);
        }
        QTResultEntity qtResultEntity = resultSparse.get(0);
        // Example: 4 entities with 1 wrong gives 3 (partly correct); 4 wrong gives 2, and none
        // wrong gives 1.
        if (mDetectionSectionErrorCount >= resultSparseSize) {
            qtResultEntity.setSectionProofreadResult((byte) 2);
        } else if (mDetectionSectionErrorCount == 0) {
            qtResultEntity.setSectionProofreadResult((byte) 1);
        } else {
            qtResultEntity.setSectionProofreadResult((byte) 3);
        }
    }

    /**
     * Each listed quote variant becomes the entity &#39;, which the Html.fromHtml step that
     * callers run next turns back into a plain apostrophe. Typographic and typed quotes then
     * compare equal, so this must run before Html.fromHtml, never after.
     */
    private String removeIllegalCharacter(String s) {
        String[] illegalStr = new String[]{"'", "’", "’", "'", "＇"};
        // Null or empty input is returned unchanged; each entry is passed to replaceAll as a
        // regular expression.
        if (!TextUtils.isEmpty(s)) {
            for (String illegal : illegalStr) {
                if (s.contains(illegal)) {
                    s = s.replaceAll(illegal, "&#39;");
                }
            }
        }
        return s;
    }

    /**
     * Joins every non-empty key answer in list order and compares the result, ignoring case, with
     * entity 0's reply after sorting its characters. Example: keys "A","C" give "AC", and reply
     * "CA" sorts to "AC" and is correct. The joined key is not sorted, so keys "C","A" give "CA"
     * and do not match a reply "AC".
     */
    private void autoProofreadMultiChoiceType(SparseArray<QTResultEntity> qtResultEntity,
                                              List<QTQuestionAnswer> qtQuestionAnswersList) {
        StringBuilder questionAnswers = new StringBuilder();
        for (int i = 0; i < qtQuestionAnswersList.size(); i++) {
            QTQuestionAnswer questionAnswer = qtQuestionAnswersList.get(i);
            String answerContent = questionAnswer.getAnswerContent();
            if (!TextUtils.isEmpty(answerContent))
                questionAnswers.append(answerContent);
        }
        QTResultEntity qtResultEntity_0 = qtResultEntity.get(0);
        String stuResult = qtResultEntity_0.getStuReply().trim();
        boolean isCorrect = false;
        // An empty reply skips the comparison and is marked 2.
        if (!TextUtils.isEmpty(stuResult)) {
            char[] tempChar = stuResult.toCharArray();
            Arrays.sort(tempChar);
            stuResult = String.valueOf(tempChar);
            // The sorted reply is written back, so a stored "CA" becomes "AC".
            qtResultEntity_0.setStuReply(stuResult);
            isCorrect = stuResult.equalsIgnoreCase(questionAnswers.toString());
        }
        if (isCorrect) {
            qtResultEntity_0.setProofreadResult((byte) 1);
        } else {
            qtResultEntity_0.setProofreadResult((byte) 2);
        }
        qtResultEntity_0.setShowProofreadRed(true);
    }

    /**
     * Compares the trimmed first key answer with the reply exactly, case included, after a null
     * reply is turned into "". If entity 0 is missing, a new entity is graded but never stored.
     */
    private void autoProofreadSingleChoiceType(SparseArray<QTResultEntity> qtResultEntity,
                                               List<QTQuestionAnswer> qtQuestionAnswersList) {
        QTQuestionAnswer qtQuestionAnswer = qtQuestionAnswersList.get(0);
        QTResultEntity qtResultEntity_0 = qtResultEntity.get(0, new QTResultEntity());
        if (qtResultEntity_0.getStuReply() == null)
            qtResultEntity_0.setStuReply("");
        if (qtQuestionAnswer.getAnswerContent().trim().equals(qtResultEntity_0.getStuReply())) {
            qtResultEntity_0.setProofreadResult((byte) 1);
        } else {
            qtResultEntity_0.setProofreadResult((byte) 2);
        }
        qtResultEntity_0.setShowProofreadRed(true);
    }

    @Override
    public void change(int lastIndex, int currentIndex) {
        super.change(lastIndex, currentIndex);
        if (mQuestionContent == null)
            return;
        if (QTUtils.IS_DEBUG)
            QTLogUtils.i(TAG, "change() >>> qIndex = [" + lastIndex + "], index = [" + currentIndex + "]");
        switch (mQuestionContent.getQuestionSystemType()) {
            case 3:
                // currentIndex is read here as a list position, and inside
                // resetRadioBtnCheckedState as a label key.
                if (mQuestionContent.getAnswerFileList().get(currentIndex).getInputType() == 3)
                    resetRadioBtnCheckedState(currentIndex);
                break;
            case 5:
            case 6:
                initAddScienceStuWrite(-1, currentIndex, mQuestionContent,
                        mCurrentQuestionEntity.getResultDataSparse(), mHandWritingViews);
                break;

        }
    }

}
