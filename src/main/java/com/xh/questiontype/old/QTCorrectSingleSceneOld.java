/*
 * Builds the grading page for one question in the older single-page layout. initView reads the
 * question content and picks a builder by its system type; each builder adds views to the scene's
 * LinearLayout. Handwriting sub-questions get a teacher handwriting view from
 * QTFinishFactorOld.createCorrectHandWritingView, kept in mHWVSparse under the sub-question index.
 * isGeometryEditable and getQuestion both walk that map, so initView must run first; getQuestion
 * copies each view's strokes into the matching result entity before handing back the question.
 */
package com.xh.questiontype.old;

import android.util.SparseArray;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.List;

/**
 * 单页 - 批阅(老单页)
 */
public class QTCorrectSingleSceneOld extends QTBaseScene {

    /**
     * 容器
     **/
    private LinearLayout mViewGroupLl;
    /**
     * 以子题序号为键的笔迹批阅视图
     **/
    private SparseArray<HandWritingView> mHWVSparse;
    /** 题型内容 **/
    private QTQuestionContent mQuestionContent;

    public QTCorrectSingleSceneOld() {
        // Starts empty, so for choice, judge, objective fill-in and listening questions, which
        // create no handwriting views, isGeometryEditable and getQuestion fall straight through to
        // super.
        this.mHWVSparse = new SparseArray<>();
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // mSceneRootParent is inherited and must already hold the layout from layoutId(),
        // otherwise the lookup finds nothing.
        mViewGroupLl = mSceneRootParent.findViewById(R.id.qt_base_scene_ll);
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        // With no question content nothing is added and no exception is thrown.
        if (mQuestionContent != null) {
            // Codes follow the builder names: 1 to 7 and 9 each have a builder, 10 adds nothing,
            // and any other value (8 included) throws.
            switch (mQuestionContent.getQuestionSystemType()) {
                case 1:
                    initChoice();
                    break;
                case 2:
                    initJudge();
                    break;
                case 3:
                    initCompletionSub();
                    break;
                case 4:
                    initCompletionObj();
                    break;
                case 5:
                    initArts();
                    break;
                case 6:
                    initScience();
                    break;
                case 7:
                    initReading();
                    break;
                case 9:
                    initListening();
                    break;
                case 10:
                    break;
                default:
                    throw new IllegalArgumentException("题目类型有误!请检查题目类型!");
            }
        }
    }

    /**
     * 选择题
     */
    private void initChoice() {
        // 答案选项
        QTReviseFactorOld.initAddResultChoiceBtn(mContext, mViewGroupLl, mQuestionContent.getAnswerFileList(), mCurrentQuestionEntity.getResultDataSparse().get(0), mQTQuestion.isShowAnswer());
    }

    /**
     * 判断题
     */
    private void initJudge() {
        List<QTQuestionAnswer> list = mQuestionContent.getAnswerFileList();
        // An empty or missing answer list adds nothing to the container.
        if (QTUtils.isListEmpty(list)) {
            return;
        }
        QTReviseFactorOld.initAddResultAnswerList(mContext, mViewGroupLl, list, mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    /**
     * 主观填空题
     */
    private void initCompletionSub() {
        List<QTQuestionAnswer> list = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(list)) {
            return;
        }
        // Each answer item is handled by its own input type: 2 adds a text answer row (with -1 as
        // the last argument), 3 adds a handwriting grading view, and any other type is skipped.
        for (final QTQuestionAnswer item : list) {
            switch (item.getInputType()) {
                // 文本作答
                case 2:
                    QTReviseFactorOld.initAddResultAnswer(mContext, mViewGroupLl, mQuestionContent.getQuestionSystemType(), item, mQTQuestion.isShowAnswer(), -1);
                    break;
                // 手写作答
                case 3:
                    // Only handwriting items get an entry in mHWVSparse, so getQuestion writes
                    // teacher strokes back only for those sub-questions.
                    initHandWritingView(item.getIndex());
                    break;
            }
        }
    }

    /**
     * 客观填空题
     */
    private void initCompletionObj() {
        List<QTQuestionAnswer> list = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(list)) {
            return;
        }
        QTReviseFactorOld.initAddResultAnswerList(mContext, mViewGroupLl, list, mQuestionContent.getQuestionSystemType(), mQTQuestion.isShowAnswer());
    }

    /**
     * 文科探究题
     */
    private void initArts() {
        // Arts questions use exactly the subjective fill-in path, including its split by input
        // type.
        initCompletionSub();
    }

    /**
     * 理科探究题
     */
    private void initScience() {
        List<QTQuestionAnswer> list = mQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(list)) {
            return;
        }
        // Unlike initCompletionSub, every item becomes a handwriting view here, whatever its input
        // type.
        for (final QTQuestionAnswer item : list) {
            initHandWritingView(item.getIndex());
        }
    }

    /**
     * 设置笔迹视图数据
     *
     * @param index 对应的子题index
     */
    private void initHandWritingView(int index) {
        // The result is looked up by the item's own index, not its list position; with no result
        // for that index, no view and no map entry are created.
        QTResultEntity resultEntity = mCurrentQuestionEntity.getResultDataSparse().get(index);
        if (resultEntity != null) {
            // 笔迹批阅布局
            HandWritingView hwv = QTFinishFactorOld.createCorrectHandWritingView(mViewGroupLl, mCurrentQuestionEntity, resultEntity, index, true);
            // Passing true above puts the view in grading mode, so the student reply is shown as
            // the background and teacher strokes go to tchCorrect. A repeated index replaces the
            // earlier map entry.
            mHWVSparse.put(index, hwv);
        }
    }

    /**
     * 听力题
     */
    private void initListening() {
        listeningOperation(mViewGroupLl);
    }

    @Override
    public boolean isGeometryEditable() {
        // Returns true as soon as any handwriting view is in geometry editing; only when none is
        // does the base class decide.
        for (int i = 0; i < mHWVSparse.size(); i++) {
            HandWritingView hwv = mHWVSparse.get(mHWVSparse.keyAt(i));
            if (hwv.isGeometryEditable()) {
                return true;
            }
        }
        return super.isGeometryEditable();
    }

    @Override
    public QTQuestion getQuestion() {
        // Stores each view's current strokes in tchCorrect before super builds the question, so
        // the result is current while the views are still attached and before their detach
        // listeners fire.
        for (int i = 0; i < mHWVSparse.size(); i++) {
            HandWritingView hwv = mHWVSparse.get(mHWVSparse.keyAt(i));
            String stroke = hwv.getStrokes();
            // The map key is the same index used to create the view, so it finds the same result
            // entity.
            QTResultEntity resultEntity = mCurrentQuestionEntity.getResultDataSparse().get(mHWVSparse.keyAt(i));
            resultEntity.setTchCorrect(stroke);
        }
        return super.getQuestion();
    }

    private void initReading() {
    }

}
