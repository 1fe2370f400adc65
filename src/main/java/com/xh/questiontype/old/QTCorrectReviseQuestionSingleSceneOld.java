/*
 * Shows the teacher's revise view for a question as a vertical list, with one RecyclerViewExt row
 * per item from QTQuestionUtils.splitQuestion2List, bound by ReviseAdapterOld. Handwriting lives
 * in HandWritingView pads inside the rows, and only on-screen rows have views.
 * saveTchCorrectReviseData therefore copies strokes from the visible pads into the ResultInfo
 * tagged on each pad. getQuestion and copyAndPasteStroke both save first so that handwriting on
 * screen is not lost, and isGeometryEditable polls the same visible rows.
 */
package com.xh.questiontype.old;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.model.ResultInfo;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.widget.RecyclerViewExt;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * 老师批订场景：按学生列表展示
 **/
public class QTCorrectReviseQuestionSingleSceneOld extends QTBaseScene {
    private LinearLayout mViewGroupLl;
    private RecyclerViewExt mRecyclerViewExt;
    private ReviseAdapterOld mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        mViewGroupLl = mSceneRootParent.findViewById(R.id.qt_base_scene_ll);
        //9：听力
        if (mCurrentQuestionEntity.getQuestionContent().getQuestionSystemType() == 9) {
            // Unlike the summary scene, listening questions still get the list built after the
            // listening content is added.
            listeningOperation(mViewGroupLl);
        }
        mRecyclerViewExt = new RecyclerViewExt(mContext);
        mViewGroupLl.addView(mRecyclerViewExt);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerViewExt.setLayoutManager(mLinearLayoutManager);
        // The adapter receives both the split item list and the whole question.
        mAdapter = new ReviseAdapterOld(mContext, QTQuestionUtils.splitQuestion2List(mQTQuestion), mQTQuestion);
        mRecyclerViewExt.setAdapter(mAdapter);
    }

    @Override
    public QTQuestion getQuestion() {
        // Strokes are pulled out of the visible pads before the base class builds its result, so
        // the returned question carries the handwriting currently on screen.
        saveTchCorrectReviseData();
        return super.getQuestion();
    }

    public void refresh() {
    }

    @Override
    public boolean isGeometryEditable() {
        if (mAdapter != null) {
            // Both positions are -1 when nothing is laid out, and the check inside the loop then
            // exits at once; with first 2 and last 4, rows 2, 3 and 4 are checked.
            int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
            for (int index = firstItem; index <= lastItem; index++) {
                if (firstItem < 0) {
                    break;
                }
                ViewGroup viewGroup = (ViewGroup) mLinearLayoutManager.findViewByPosition(index);
                if(viewGroup==null) continue;
                // A row may hold a correct-revise pad or a plain handwriting pad; the
                // correct-revise id is tried first, and rows with neither are skipped.
                HandWritingView handWritingView = viewGroup.findViewById(R.id.qt_correct_revise_hwv);
                if(handWritingView==null){
                    handWritingView = viewGroup.findViewById(R.id.qt_hand_writing_hwv);
                }
                if(handWritingView==null) continue;
                // The first visible pad in geometry-edit mode answers true; otherwise the decision
                // falls to the base class.
                if (handWritingView.isGeometryEditable()) {
                    return true;
                }
            }
        }
        return super.isGeometryEditable();
    }

    private void saveTchCorrectReviseData() {
        if (mAdapter != null) {
            int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
            for (int index = firstItem; index <= lastItem; index++) {
                if (firstItem < 0) {
                    break;
                }
                ViewGroup viewGroup = (ViewGroup) mLinearLayoutManager.findViewByPosition(index);
                if(viewGroup==null) continue;
                HandWritingView handWritingView = viewGroup.findViewById(R.id.qt_correct_revise_hwv);
                if(handWritingView==null){
                    handWritingView = viewGroup.findViewById(R.id.qt_hand_writing_hwv);
                }
                if(handWritingView==null) continue;
                // Each pad's tag is cast to ResultInfo, and its strokes are written into that
                // result entity, which keeps the data once the row view is recycled.
                ResultInfo resultInfo = (ResultInfo) handWritingView.getTag();
                resultInfo.getResultEntity().setTchCorrectReviseData(handWritingView.getStrokes());
            }
        }
    }

    @Override
    public void copyAndPasteStroke() {
        // Saving first makes the stored data match the screen before the first student's marks are
        // used as the source.
        saveTchCorrectReviseData();
        if (mAdapter != null) {
            // The first student's correct-revise data is the source, so the list must hold at
            // least one entry or get(0) throws.
            String tchCorrectReviseData = mCurrentQuestionEntity.getStuAnswerDataList().get(0).getReviseData().getTchCorrectReviseData();
            if (!TextUtils.isEmpty(tchCorrectReviseData)) {
                for (QTStuAnswerEntity stuAnswerEntity : mCurrentQuestionEntity.getStuAnswerDataList()) {
                    // Only students with empty data receive the copy; existing marks are never
                    // overwritten, and nothing is copied when the source itself is empty.
                    if (TextUtils.isEmpty(stuAnswerEntity.getReviseData().getTchCorrectReviseData())) {
                        stuAnswerEntity.getReviseData().setTchCorrectReviseData(tchCorrectReviseData);
                    }
                }
            }
            int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
            // Visible pads are redrawn from the data in their tagged result entities; only the
            // correct-revise id is looked up in this pass.
            for (int index = firstItem; index <= lastItem; index++) {
                if (firstItem < 0) {
                    break;
                }
                ViewGroup viewGroup = (ViewGroup) mLinearLayoutManager.findViewByPosition(index);
                if(viewGroup==null) continue;
                HandWritingView handWritingView = viewGroup.findViewById(R.id.qt_correct_revise_hwv);
                if(handWritingView==null) continue;
                ResultInfo resultInfo = (ResultInfo) handWritingView.getTag();
                handWritingView.restoreToImage(resultInfo.getResultEntity().getTchCorrectReviseData());
            }
            // Rebinds every row, including the ones not currently on screen.
            mAdapter.notifyDataSetChanged();
        }
    }
}
