/*
 * Builds the teacher-grading view for one question: the question system type picks the layout, and
 * for written types each answer slot's input type picks a handwriting, photo or keyboard proofread
 * block. Handwritten and photo slots get either a score picker or right/wrong buttons (optionally
 * with half-right), and keyboard slots get a proofread layout kept in mKeyboardViewsSparse keyed
 * by answer index. Every grading action writes into the slot's QTResultEntity and notifies the
 * question change listener through doCorrectProofreadChanged or the score callback in
 * onBindCorrectScore, using a bit-combined change type. Keyboard verdicts are pushed to the stem
 * view as JSON, and stem clicks come back through onStemProofreadImgClick. switchScoreStyle
 * empties the root and reruns initView, so initView must reset the sparse array first.
 */
package com.xh.questiontype.scene;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHWStrokeHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTPhotoResultEntity;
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
import com.xh.questiontype.score.CorrectScoreView;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批改状态下单题情景化
 */
public class QTCorrectSingleScene extends QTBaseScene {

    //键盘批改布局的view集合
    private SparseArray<View> mKeyboardViewsSparse;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    /**
     * Called to fill mSceneRoot; it can run more than once (switchScoreStyle calls it again after
     * removing all views), so it empties the sparse array before rebuilding.
     */
    @Override
    protected void initView() {
        // Reuse the map if it exists, but drop old entries: they would point at views that
        // switchScoreStyle already detached, and onStemProofreadImgClick would then update views
        // that are no longer shown.
        if (mKeyboardViewsSparse == null) {
            mKeyboardViewsSparse = new SparseArray<>();
        } else {
            mKeyboardViewsSparse.clear();
        }
        // Only types 5 and 6 pass true, which turns on the half-right buttons for handwritten
        // slots; types 3, 4, 21, 22 and 23 get plain right/wrong buttons.
        switch (mQuestionContent.getQuestionSystemType()) {
            case 1://选择
                initChoice();
                break;
            case 2://判断
                initJudge();
                break;
            case 3:
            case 4:
            case 21:
            case 22:
            case 23:
                initLayout(false);
                break;
            case 5:
            case 6:
                initLayout(true);
                break;
            // Types 7 and 10 add no grading views at all, so the scene stays empty for them.
            case 7:
            case 10:
                break;
            case 9://听力
                initListening();
                break;
            // Any type not listed here makes initView throw, which aborts building the scene.
            default:
                throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
        }
    }

    /**
     * 添加高3的分割线
     */
    private void initAddLine3() {
        // Inflates the divider straight into mSceneRoot, so it lands after whatever was added
        // last.
        View.inflate(mContext, R.layout.qt_item_line_3dp, mSceneRoot);
    }

    /**
     * 初始化选择题
     */
    private void initChoice() {
        // Choice questions only read slot 0 of the result sparse array; they pass the answer list
        // and whether answers are shown to the factory and build no handwriting views.
        QTReviseFactor.initAddResultChoiceBtn(mContext, mSceneRoot, mQuestionContent.getAnswerFileList(), mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
    }

    /**
     * 初始化判断题
     */
    private void initJudge() {
        // Judge questions hand the whole question to the factory, which builds the answer list
        // itself; nothing is stored in mKeyboardViewsSparse.
        QTReviseFactor.initAddResultAnswerList(mContext, mSceneRoot, mQTQuestion);
    }

    /**
     * 动态添加题目布局
     * @param showProofreadRedImg
     */
    private void initLayout(boolean showProofreadRedImg) {
        // A null or empty answer list returns before anything is added, including the closing
        // divider.
        List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            return;
        }
        // Answers are laid out in list order, but each block is keyed by answerFile.getIndex(),
        // not by the loop counter i.
        for (int i = 0; i < answerFileList.size(); i++) {
            QTQuestionAnswer answerFile = answerFileList.get(i);
            // Input types other than 2, 3, 5 and 6 fall through and add nothing for that slot.
            switch (answerFile.getInputType()) {
                case 3: //手写
                    initCorrectHW(answerFile.getIndex(), showProofreadRedImg);
                    break;
                case 2:
                case 5:
                case 6://按键盘校对
                    // The top divider is added only when the very first answer is a keyboard one;
                    // a keyboard slot later in the list gets no divider above it.
                    if (i == 0) {
                        initAddLine3();
                    }
                    initKeyboardView(answerFile.getIndex());
                    break;
            }
        }
        // A divider always closes the list once at least one answer exists.
        initAddLine3();
    }

    /**
     * 初始化按键盘校对布局
     * @param index
     */
    private void initKeyboardView(int index) {
        // Keyboard proofread callback: it first updates the result entity and notifies listeners,
        // then tells the stem view so the tick or cross shown on the stem matches the new verdict.
        QTProofreadFactor.IQTProofreadListener iqtProofreadListener = (proofreadResult, resultEntity) -> {
            doCorrectProofreadChanged(proofreadResult, resultEntity);
            try {
                // The stem view receives a JSON string such as
                // {"index":0,"imgType":1,"proofreadResult":2} for answer 0 marked wrong; a
                // JSONException is only printed, so the stem just stays unchanged.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("index", resultEntity.getIndex());
                jsonObject.put("imgType", 1);
                jsonObject.put("proofreadResult", proofreadResult);
                //更新题干的批改对钩叉
                if (mStemView != null) {
                    mStemView.load(jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
        // The final true argument and the listener are handed to the factory, which builds the
        // keyboard proofread layout inside mSceneRoot and returns its root view.
        View proofreadLayoutRoot = QTProofreadFactor.initAddKeyboardProofreadLayout(mContext, mSceneRoot, index, mQTQuestion, true, iqtProofreadListener);
        // Stored under the answer index so onStemProofreadImgClick can find this layout when the
        // stem image for that answer is clicked.
        mKeyboardViewsSparse.put(index, proofreadLayoutRoot);
    }

    /**
     * 批改（批改给分、半对题和不给半对题）
     * @param index
     */
    private void initCorrectHW(int index, boolean halfRight) {
        // No result entity for this index means nothing is drawn for the slot.
        QTResultEntity resultEntity = QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, index);
        if (resultEntity == null) {
            return;
        }
        // Whether the student answered by photo decides between the photo layouts and the
        // handwriting layouts.
        boolean needPhotoLayout = QTQuestionUtils.isNeedPhotoLayout(mQTQuestion, resultEntity);
        // Score style overrides the right/wrong buttons; in score style halfRight only decides the
        // height of the student's handwriting area.
        if (mQTQuestion.isScoreStyle()) {
            if (needPhotoLayout) {
                //拍照类型横排给分
                initAddCorrectPhotoHWScore(mSceneRoot, index);
            } else {
                //给分
                initAddCorrectHWScore(mSceneRoot, mCurrentQuestionEntity, halfRight, index);
            }
        } else {
            // Without half-right the handwriting layout is used even when needPhotoLayout is true,
            // because this branch never checks it.
            if (halfRight) {
                if (needPhotoLayout) {
                    //拍照类型半对题
                    initAddCorrectPhotoHWWithHalfRight(mSceneRoot, index);
                } else {
                    //半对题
                    initAddCorrectHWWithHalfRight(mSceneRoot, mCurrentQuestionEntity, index);
                }
            } else {
                //不给半对题
                initAddCorrectHWWithoutHalfRight(mSceneRoot, mCurrentQuestionEntity, index);
            }
        }
    }

    /**
     * 添加拍照题型的批改给分布局（横排）
     * @param sceneRootParent
     * @param index
     */
    private void initAddCorrectPhotoHWScore(ViewGroup sceneRootParent, int index) {
        // Both the answer definition and the result are looked up by index; if either is missing,
        // nothing is added.
        QTQuestionAnswer answerFile = QTQuestionUtils.getQuestionAnswer(mCurrentQuestionEntity, index);
        QTResultEntity resultEntity = QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, index);
        if (answerFile == null || resultEntity == null) {
            return;
        }
        // Inflated without a parent so it can be filled in fully before being attached at the end.
        View scoreParentView = View.inflate(mContext, R.layout.qt_item_single_correct_photo_score, null);
        LinearLayout photoRootLl = scoreParentView.findViewById(R.id.qt_photo_root_ll);
        CorrectScoreView correctScoreView = scoreParentView.findViewById(R.id.qt_csv);
        TextView numRb = scoreParentView.findViewById(R.id.qt_num_rb);
        // The slot label is 1-based: index 0 is shown as "1".
        numRb.setText(String.valueOf(index + 1));
        QTCorrectUtils.updateCorrectLayoutGravity(correctScoreView);
        onBindCorrectScore(correctScoreView, mQuestionContent.getQuestionSystemType(), answerFile, resultEntity);
        // One photo view is added per stored photo, in order; the mode value 7 and the null last
        // argument are passed through unchanged to the photo factory.
        List<QTPhotoResultEntity> photoStuReply = resultEntity.getPhotoStuReply();
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (int i = 0; i < photoStuReply.size(); i++) {
                QTPhotoFactor.initAddPhotoAnswerView(7, resultEntity, i, photoRootLl, null);
            }
        }
        // The block is attached only after the score view and photos are bound, so it shows up in
        // its final state.
        sceneRootParent.addView(scoreParentView);
    }

    /**
     * 添加批改给分默认的布局
     */
    private void initAddCorrectHWScore(ViewGroup sceneRootParent, QTQuestionEntity questionEntity, boolean halfRight, int index) {
        // Student strokes and teacher strokes sit in two separate HandWritingViews in the same
        // layout, with the reference answer image placed in the FrameLayout.
        View scoreParentView = View.inflate(mContext, R.layout.qt_item_single_correct_score, null);
        FrameLayout frameLayout = scoreParentView.findViewById(R.id.answer_fl);
        HandWritingView QT_stu_reply_bg_hw = scoreParentView.findViewById(R.id.qt_stu_reply_bg_hw);
        HandWritingView qt_hand_writing_hwv = scoreParentView.findViewById(R.id.qt_hand_writing_hwv);
        CorrectScoreView correctScoreView = scoreParentView.findViewById(R.id.qt_csv);
        TextView numRb = scoreParentView.findViewById(R.id.qt_num_rb);
        // The student layer is closed to handwriting before its strokes are restored, so that only
        // the teacher layer can take ink.
        QT_stu_reply_bg_hw.closeHandWrite();
        numRb.setText(String.valueOf(index + 1));
        QTCorrectUtils.updateCorrectLayoutGravity(correctScoreView);
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        // Both lookups use index directly as a list or sparse position, unlike
        // initAddCorrectPhotoHWScore which goes through QTQuestionUtils; the answer list must hold
        // an entry at that position.
        QTQuestionAnswer answerFile = questionContent.getAnswerFileList().get(index);//当前对应索引下的题目答案
        QTResultEntity resultEntity = questionEntity.getResultDataSparse().get(index);//当前对应索引下的作答结果
        // The teacher's reference answer image is drawn only when the result entity asks for it
        // and an image exists for this answer.
        if (resultEntity.isShowAnswerImg()) {//老师参考答案
            QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(questionContent, answerFile);
            if (answerImg != null) {
                QTDoingFactor.initAddAnswerImg(frameLayout, answerImg.getAnswerImgUrl(), answerImg.getAnswerImgWidth(), answerImg.getAnswerImgHeight(), resultEntity);
            }
        }
        //学生作答
        int strokeHeight = halfRight ? QTHandWriteViewFactor.sDefScienceHeight : QTHandWriteViewFactor.sDefSubHeight;
        // Student strokes are restored first because the returned asyncType is needed when loading
        // the teacher strokes on the next layer. Example: halfRight true uses sDefScienceHeight,
        // false uses sDefSubHeight.
        int asyncType = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBg(QT_stu_reply_bg_hw, resultEntity, index,strokeHeight);
        //老师批改
        HandWritingViewHelper.getHandWriteViewByStroke(qt_hand_writing_hwv, resultEntity.getTchCorrect(), asyncType,true);
        // Both pen colours of the teacher layer are set to red after the existing teacher strokes
        // are loaded.
        QTHWHelper.resetHW(qt_hand_writing_hwv, QTConstants.PenColor.RED, QTConstants.PenColor.RED);
        QTHWStrokeHelper.setHwQtResultTag(qt_hand_writing_hwv, 1, resultEntity);
        // The tag and the two listeners bind the teacher layer to this result entity, so later
        // drawing by the teacher is tracked against the same slot.
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(qt_hand_writing_hwv,resultEntity, 1026);
        QTHandWriteViewFactor.addHWAttachStateChangeListener(qt_hand_writing_hwv, resultEntity, 1026);
        //批改动态布局
        onBindCorrectScore(correctScoreView, questionContent.getQuestionSystemType(), answerFile, resultEntity);
        // The view is added only when a parent is given; the parent is always mSceneRoot here.
        if (sceneRootParent != null) {
            sceneRootParent.addView(scoreParentView);
        }
    }

    /**
     * 绑定批改给分
     * @param correctScoreView
     * @param questionSystemType
     * @param answerFile
     * @param resultEntity
     */
    private void onBindCorrectScore(CorrectScoreView correctScoreView, int questionSystemType, QTQuestionAnswer answerFile, QTResultEntity resultEntity) {
        // Score callback. changeType starts at 2 and gains a bit for each field that actually
        // changes; if it is still 2 at the end, nothing is reported.
        correctScoreView.onBindData(questionSystemType, answerFile, resultEntity, (correctScore, score, proofreadResult) -> {
            //老师批改给分和老师批改布局的变化
            int changeType = 2;
            // A new score string (compared ignoring case) replaces both the string and the numeric
            // score; the assignment 0x10002 is 2 with the score bit 0x10000 added.
            if (!correctScore.equalsIgnoreCase(resultEntity.getCorrectScore())) {
                resultEntity.setCorrectScore(correctScore);
                resultEntity.setScore(score);
                changeType = 0x10002;
            }
            //显示老师的批改
            if (!resultEntity.isShowProofreadRed()) {
                // The first grading action turns on the red teacher marks and adds 0x20000.
                resultEntity.setShowProofreadRed(true);
                changeType |= 0x20000;
            }
            //老师所中选项
            if (proofreadResult != resultEntity.getProofreadResult()) {
                resultEntity.setProofreadResult(proofreadResult);
                resultEntity.setProofreadResultChanged(true);
                changeType |= 0x1000;
            }
            // The listener is looked up from mSceneRootParent on every call instead of being
            // cached, so it reflects the parent's current state at that moment.
            QTQuestionView.IQtQuestionChangeListener iQtQuestionChangeListener = QTHelper.getQtQuestionChangeListener(mSceneRootParent);
            if (iQtQuestionChangeListener != null && changeType != 2) {
                iQtQuestionChangeListener.onChange(mQTQuestion, changeType, resultEntity);
            }
        });
    }

    /**
     * 不给半对的批改题型
     * @param sceneRootParent
     * @param questionEntity
     * @param index
     */
    private void initAddCorrectHWWithoutHalfRight(ViewGroup sceneRootParent, QTQuestionEntity questionEntity, int index) {
        // Same two-layer handwriting structure as the score layout, but with only wrong and right
        // buttons (null is passed for half-right).
        View correctParentView = View.inflate(mContext, R.layout.qt_item_single_correct_without_half_right, null);
        FrameLayout qt_answer_fl = correctParentView.findViewById(R.id.answer_fl);
        HandWritingView QT_stu_reply_bg_hw = correctParentView.findViewById(R.id.qt_stu_reply_bg_hw);
        HandWritingView qt_hand_writing_hwv = correctParentView.findViewById(R.id.qt_hand_writing_hwv);
        TextView num_rb = correctParentView.findViewById(R.id.qt_num_rb);
        LinearLayout qt_teacher_proofread_root_ll = correctParentView.findViewById(R.id.qt_teacher_proofread_root_ll);
        ImageView qt_proofread_wrong_iv = correctParentView.findViewById(R.id.qt_proofread_wrong_iv);
        ImageView qt_proofread_right_iv = correctParentView.findViewById(R.id.qt_proofread_right_iv);
        QT_stu_reply_bg_hw.closeHandWrite();
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        QTResultEntity resultEntity = questionEntity.getResultDataSparse().get(index);
        num_rb.setText(String.valueOf(index + 1));
        // The buttons are set from the verdict already saved in resultEntity, so previously graded
        // slots show their state when the view is rebuilt.
        QTProofreadFactor.initTeacherProofreadLayout(qt_proofread_wrong_iv, null, qt_proofread_right_iv, resultEntity);
        if (resultEntity.isShowAnswerImg()) {//老师参考答案
            QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(questionContent, index);
            if (answerImg != null) {
                QTDoingFactor.initAddAnswerImg(qt_answer_fl, answerImg.getAnswerImgUrl(), answerImg.getAnswerImgWidth(), answerImg.getAnswerImgHeight(), resultEntity);
            }
        }
        // 不给半对的批改题型使用低答案高度
        int asyncType = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBg(QT_stu_reply_bg_hw, resultEntity, index,QTHandWriteViewFactor.sDefSubHeight);
        // The teacher strokes reuse the asyncType returned by the student restore just above, so
        // the student layer must be restored first.
        HandWritingViewHelper.getHandWriteViewByStroke(qt_hand_writing_hwv, resultEntity.getTchCorrect(), asyncType, true);
        QTHWHelper.resetHW(qt_hand_writing_hwv, QTConstants.PenColor.RED, QTConstants.PenColor.RED);
        QTHWStrokeHelper.setHwQtResultTag(qt_hand_writing_hwv, 1, resultEntity);
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(qt_hand_writing_hwv, resultEntity, 1026);
        QTHandWriteViewFactor.addHWAttachStateChangeListener(qt_hand_writing_hwv, resultEntity, 1026);
        QTCorrectUtils.updateCorrectLayoutGravity(qt_teacher_proofread_root_ll);
        // Verdict 1 turns the right icon red and 2 turns the wrong icon red, greying the other;
        // any other value leaves the icons as they are but still goes to
        // doCorrectProofreadChanged.
        QTProofreadFactor.IQTProofreadListener iqtProofreadListener = (proofreadResult, resultEntity2) -> {
            switch (proofreadResult) {
                case 1: {//对
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_gray);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                    break;
                }
                case 2: {//错
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                    break;
                }
            }
            doCorrectProofreadChanged(proofreadResult, resultEntity2);
        };
        // The factory wires the two buttons to the listener, which receives the entity it is given
        // as resultEntity2.
        QTProofreadFactor.initProofreadListener(resultEntity, iqtProofreadListener, qt_proofread_wrong_iv, qt_proofread_right_iv);
        sceneRootParent.addView(correctParentView);
    }

    /**
     * 拍照类型的半对题
     * @param sceneRootParent
     * @param index
     */
    private void initAddCorrectPhotoHWWithHalfRight(ViewGroup sceneRootParent, int index) {
        // Missing result means no block is added for this slot.
        QTResultEntity resultEntity = QTQuestionUtils.getResultEntity(mCurrentQuestionEntity, index);
        if (resultEntity == null) {
            return;
        }
        View correctParentView = View.inflate(mContext, R.layout.qt_item_single_correct_photo_with_half_right, null);
        TextView num_rb = correctParentView.findViewById(R.id.qt_num_rb);
        LinearLayout qt_photo_root_ll = correctParentView.findViewById(R.id.qt_photo_root_ll);
        LinearLayout teacherProofreadRootLl = correctParentView.findViewById(R.id.qt_teacher_proofread_root_ll);
        ImageView qt_proofread_wrong_iv = correctParentView.findViewById(R.id.qt_proofread_wrong_iv);
        ImageView qt_proofread_half_right_iv = correctParentView.findViewById(R.id.qt_proofread_half_right_iv);
        ImageView qt_proofread_right_iv = correctParentView.findViewById(R.id.qt_proofread_right_iv);
        num_rb.setText(String.valueOf(index + 1));
        // Wrong, half-right and right buttons are all set from the saved verdict before the photos
        // are added.
        QTProofreadFactor.initTeacherProofreadLayout(qt_proofread_wrong_iv, qt_proofread_half_right_iv, qt_proofread_right_iv, resultEntity);
        QTCorrectUtils.updateCorrectLayoutGravity(teacherProofreadRootLl);
        // 拍照答案布局
        List<QTPhotoResultEntity> photoStuReply = resultEntity.getPhotoStuReply();
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (int i = 0; i < photoStuReply.size(); i++) {
                QTPhotoFactor.initAddPhotoAnswerView(7, resultEntity, i, qt_photo_root_ll, null);
            }
        }
        // Verdict 2 turns wrong red, 3 turns half-right red and 1 turns right red, greying the
        // other two; the entity is updated afterwards in doCorrectProofreadChanged.
        QTProofreadFactor.IQTProofreadListener iqtProofreadListener = (proofreadResult, resultEntity2) -> {
            switch (proofreadResult) {
                case 2: {//错
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    qt_proofread_half_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_gray);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                    break;
                }
                case 3: {//半对
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_gray);
                    qt_proofread_half_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                    break;
                }
                case 1: {//对
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_gray);
                    qt_proofread_half_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_gray);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                    break;
                }
            }
            doCorrectProofreadChanged(proofreadResult, resultEntity2);
        };
        // The three buttons are bound in wrong, half-right, right order, matching the icons the
        // listener updates.
        QTProofreadFactor.initProofreadListener(resultEntity, iqtProofreadListener, qt_proofread_wrong_iv, qt_proofread_half_right_iv, qt_proofread_right_iv);
        sceneRootParent.addView(correctParentView);
    }

    /**
     * 半对题
     * @param sceneRootParent
     * @param questionEntity
     * @param index
     */
    private void initAddCorrectHWWithHalfRight(ViewGroup sceneRootParent, QTQuestionEntity questionEntity, int index) {
        // Handwriting counterpart of the photo half-right layout: reference image, the student
        // layer restored at sDefScienceHeight, a red teacher layer and three verdict buttons.
        View correctParentView = View.inflate(mContext, R.layout.qt_item_single_correct_with_half_right, null);
        FrameLayout qt_answer_fl = correctParentView.findViewById(R.id.answer_fl);
        HandWritingView QT_stu_reply_bg_hw = correctParentView.findViewById(R.id.qt_stu_reply_bg_hw);
        HandWritingView qt_hand_writing_hwv = correctParentView.findViewById(R.id.qt_hand_writing_hwv);
        TextView num_rb = correctParentView.findViewById(R.id.qt_num_rb);
        LinearLayout qt_teacher_proofread_root_ll = correctParentView.findViewById(R.id.qt_teacher_proofread_root_ll);
        ImageView qt_proofread_wrong_iv = correctParentView.findViewById(R.id.qt_proofread_wrong_iv);
        ImageView qt_proofread_half_right_iv = correctParentView.findViewById(R.id.qt_proofread_half_right_iv);
        ImageView qt_proofread_right_iv = correctParentView.findViewById(R.id.qt_proofread_right_iv);
        QT_stu_reply_bg_hw.closeHandWrite();
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        QTResultEntity resultEntity = questionEntity.getResultDataSparse().get(index);
        num_rb.setText(String.valueOf(index + 1));
        // Same as in the other layouts, the saved verdict is shown before any listener is
        // attached.
        QTProofreadFactor.initTeacherProofreadLayout(qt_proofread_wrong_iv, qt_proofread_half_right_iv, qt_proofread_right_iv, resultEntity);
        if (resultEntity.isShowAnswerImg()) {//老师参考答案
            QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(questionContent, index);
            if (answerImg != null) {
                QTDoingFactor.initAddAnswerImg(qt_answer_fl, answerImg.getAnswerImgUrl(), answerImg.getAnswerImgWidth(), answerImg.getAnswerImgHeight(), resultEntity);
            }
        }
        // 学生作答
        int asyncType = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBg(QT_stu_reply_bg_hw, resultEntity, index,QTHandWriteViewFactor.sDefScienceHeight);
        // 老师批改
        HandWritingViewHelper.getHandWriteViewByStroke(qt_hand_writing_hwv, resultEntity.getTchCorrect(), asyncType, true);
        // Red pen on the teacher layer, applied after its existing strokes are loaded.
        QTHWHelper.resetHW(qt_hand_writing_hwv, QTConstants.PenColor.RED, QTConstants.PenColor.RED);
        QTHWStrokeHelper.setHwQtResultTag(qt_hand_writing_hwv, 1, resultEntity);
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(qt_hand_writing_hwv, resultEntity, 1026);
        QTHandWriteViewFactor.addHWAttachStateChangeListener(qt_hand_writing_hwv, resultEntity, 1026);
        // 批改动态布局
        QTCorrectUtils.updateCorrectLayoutGravity(qt_teacher_proofread_root_ll);
        // 半对题型需要
        QTProofreadFactor.IQTProofreadListener iqtProofreadListener = (proofreadResult, resultEntity2) -> {
            // Same mapping as the photo half-right listener: 1 right, 2 wrong, 3 half-right.
            switch (proofreadResult) {
                case 2: {//错
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    qt_proofread_half_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_gray);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                    break;
                }
                case 3: {//半对
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_gray);
                    qt_proofread_half_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                    break;
                }
                case 1: {//对
                    qt_proofread_wrong_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_gray);
                    qt_proofread_half_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_gray);
                    qt_proofread_right_iv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                    break;
                }
            }
            doCorrectProofreadChanged(proofreadResult, resultEntity2);
        };
        QTProofreadFactor.initProofreadListener(resultEntity, iqtProofreadListener, qt_proofread_wrong_iv, qt_proofread_half_right_iv, qt_proofread_right_iv);
        sceneRootParent.addView(correctParentView);
    }

    /**
     * Reverse path of the keyboard listener: a tick or cross clicked on the stem updates the
     * matching keyboard proofread block.
     */
    @Override
    public void onStemProofreadImgClick(byte proofreadResult, QTResultEntity resultEntity) {
        // Without keyboard slots there is nothing to sync, and the entity is left unchanged.
        if (QTUtils.isSparseEmpty(mKeyboardViewsSparse)) {
            return;
        }
        // 键为答案索引
        View rootView = mKeyboardViewsSparse.get(resultEntity.getIndex());
        // A click for an answer with no keyboard layout is ignored completely, including the score
        // update.
        if (rootView == null) {
            return;
        }
        // The entity is updated first, so the icon refresh below reads the new verdict from it.
        doCorrectProofreadChanged(proofreadResult, resultEntity);
        //更新老师批改框中的对钩（这种情况只针对按键盘校对）
        ImageView qt_proofread_wrong_iv = rootView.findViewById(R.id.qt_proofread_wrong_iv);
        ImageView qt_proofread_right_iv = rootView.findViewById(R.id.qt_proofread_right_iv);
        // Only wrong and right icons exist in the keyboard layout, so null is passed for
        // half-right.
        QTProofreadFactor.initTeacherProofreadLayout(qt_proofread_wrong_iv, null, qt_proofread_right_iv, resultEntity);
    }

    /**
     * 老师批改结果改变.
     * @param proofreadResult
     */
    protected void doCorrectProofreadChanged(byte proofreadResult, QTResultEntity resultEntity) {
        //老师批改给分和老师批改布局的变化
        int changeType;
        //显示老师的批改
        if (!resultEntity.isShowProofreadRed()) {
            // First grading of this slot turns the red marks on: 0x20002 is the base 2 plus the
            // 0x20000 bit.
            resultEntity.setShowProofreadRed(true);
            changeType = 0x20002;
        } else {
            // Marks already shown leave only the base value 2, which on its own means no change to
            // report.
            changeType = 2;
        }
        //老师所中选项
        if (proofreadResult != resultEntity.getProofreadResult()) {
            // A new verdict is stored and flagged; 0x1000 is added to record it.
            resultEntity.setProofreadResult(proofreadResult);
            resultEntity.setProofreadResultChanged(true);
            changeType = changeType | 0x1000;
            QTQuestionAnswer answerFile = getQuestionAnswer(resultEntity.getIndex());
            if (answerFile != null) {
                // The score is recomputed only when the answer definition is found. A verdict
                // other than 1, 2 or 3 keeps the starting values, so the score becomes -1 and the
                // string empty.
                double score = -1;
                String correctScore = "";
                switch (proofreadResult) {
                    case 1://老师纠错对钩
                        score = answerFile.getScore();
                        correctScore = QTStringUtils.formatToIntStr(score);
                        break;
                    case 3://老师批改半对
                        // Half-right gives half the full score. Example: full score 5 gives 2.5,
                        // and the string is whatever formatToIntStr makes of 2.5.
                        score = answerFile.getScore() / 2.0;
                        correctScore = QTStringUtils.formatToIntStr(score);
                        break;
                    case 2://老师批改叉
                        score = 0;
                        correctScore = "0";
                        break;
                }
                // The score and its string are always written together, adding 0x10000. Example:
                // first verdict 3 on an ungraded slot gives 0x20002 | 0x1000 | 0x10000 = 0x31002.
                resultEntity.setScore(score);
                resultEntity.setCorrectScore(correctScore);
                changeType = changeType | 0x10000;
            }
        }
        QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(mSceneRootParent);
        // Repeating the verdict already stored on a slot whose marks are already shown leaves
        // changeType at 2, so the listener is not called.
        if (listener != null && changeType != 2) {
            listener.onChange(mQTQuestion, changeType, resultEntity);
        }
    }

    /**
     * 听力
     */
    private void initListening() {
        // The listening layout is built by the base class helper directly into mSceneRoot.
        listeningOperation(mSceneRoot);
    }

    @Override
    public boolean isGeometryEditable() {
        // Editable if the base class says so or any handwriting view under mSceneRoot is in
        // geometry-editable state.
        return super.isGeometryEditable() || QTHWHelper.isHwGeometryEditable(mSceneRoot);
    }

    @Override
    public boolean isEditable() {
        // Same rule for plain editing: the base flag or any editable handwriting view under the
        // root.
        return super.isEditable() || QTHWHelper.isHwEditable(mSceneRoot);
    }

    @Override
    public boolean switchScoreStyle(boolean needRedraw) {
        // When the base class refuses the switch, the current views are kept and false is
        // returned.
        if (!super.switchScoreStyle(needRedraw)) {
            return false;
        }
        // Every view is removed before the rebuild, because initCorrectHW picks score or button
        // layouts from isScoreStyle only at build time.
        if (mSceneRoot != null) {
            mSceneRoot.removeAllViews();
        }
        // initView also empties mKeyboardViewsSparse, so stem clicks then reach the rebuilt
        // keyboard views.
        initView();
        return true;
    }

    @Override
    public void release() {
        // The base class releases first; then the keyboard map is emptied so it holds no more
        // views.
        super.release();
        if (mKeyboardViewsSparse != null) {
            mKeyboardViewsSparse.clear();
        }
    }
}
