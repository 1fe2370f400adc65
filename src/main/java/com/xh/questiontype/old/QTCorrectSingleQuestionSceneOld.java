/*
 * Builds the teacher's correction screen for one question and picks its layout from the question's
 * system type code. Type 1 gets a view built by QTBaseFactor.choiceOperation, types 10 and 4 and
 * some type 3/5 inputs get a text answer list, and photo answers get a right/wrong/blank filter
 * header over a paged list whose rows hold HandWritingView strokes. Before any filter change,
 * sub-question change, copy or getQuestion, strokes on the visible rows are written back into each
 * student's QTResultEntity, because RecyclerView keeps live views only for rows on screen. mIndex
 * mirrors the entity's selected sub-question and drives every filtered list.
 */
package com.xh.questiontype.old;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;
import com.xh.questiontype.factor.QTBaseFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.widget.RecyclerViewExt;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;

public class QTCorrectSingleQuestionSceneOld extends QTBaseScene {

    /**
     * mHeadLl is the filter header inflated only in the photo branch; the three filter buttons
     * live inside it.
     */
    private LinearLayout mViewGroupLl,mHeadLl;

    private RecyclerViewExt mRecyclerViewExt;
    /**
     * Which adapter is created depends on the initView branch. Later methods test
     * mPhotoAnswerAdapter for null to tell whether the photo layout, and so the filter buttons,
     * exist.
     */
    private TextAnswerAdapterOld mTextAnswerAdapter;
    private PhotoAnswerAdapterOld mPhotoAnswerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private Button mRightBtn,mWrongBtn,mBlankBtn;
    /**
     * true lists right answers and false lists wrong ones. The blank filter is not kept here; it
     * is read from mBlankBtn.isSelected(), so this flag survives a trip through the blank filter.
     */
    private boolean mFilterFlag = true;
    /**
     * Selected sub-question index. It is set from the entity in initView and createData, and
     * replaced in change().
     */
    private int mIndex;
    /**
     * mFilteredList and mBlankList both back mPhotoAnswerAdapter; the one in use is chosen by
     * mBlankBtn.isSelected(), and adapter positions are read as indexes into it.
     */
    private List<QTSortedResult.StuInfo> mFilteredList;
    private List<QTSortedResult.StuInfo> mBlankList;
    /** 是否当前最后部分的数据正在加载中 */
    private boolean isLoading = false;

    private QTQuestionContent mQuestionContent;
    /**
     * Modes for resetHandWriteViewByFlag: 0 only asks whether any visible view is
     * geometry-editable, and 1 and 2 reset draw type or paint/eraser on the visible views.
     */
    private static final int FLAG_IS_GEOMETRY_EDITABLE = 0;
    private static final int FLAG_RESET_DRAW_TYPE = 1;
    private static final int FLAG_RESET_PAINT_OR_ERASER = 2;
    private static final String TAG = "QTCorrectSingleQuestionScene";

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // Old children are removed so that running initView again does not stack a second layout
        // under the first.
        mViewGroupLl = mSceneRootParent.findViewById(R.id.qt_base_scene_ll);
        if (mViewGroupLl != null) {
            mViewGroupLl.removeAllViews();
        }
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if(mQuestionContent == null){
            throw new IllegalArgumentException("题干信息有误!请检查题目类型!");
        }
        int questionTypeCode = mQuestionContent.getQuestionSystemType();

        // Only codes 1 (choice) and 9 (listening) are marked. 10 and 4 always use the text list.
        // Other codes take the default branch, where the first answer file's inputType refines the
        // choice.
        switch (questionTypeCode){
            case 1://选择
                QTBaseFactor.choiceOperation(mViewGroupLl, mCurrentQuestionEntity);
                break;
            case 10:
            case 4:
                mRecyclerViewExt = new RecyclerViewExt(mContext);
                mViewGroupLl.addView(mRecyclerViewExt);
                mTextAnswerAdapter = new TextAnswerAdapterOld(mContext, mCurrentQuestionEntity, createData());
                mLinearLayoutManager = new LinearLayoutManager(mContext);
                mRecyclerViewExt.setAdapter(mTextAnswerAdapter);
                mRecyclerViewExt.setLayoutManager(mLinearLayoutManager);
                break;
            default:
                // The first answer file decides the layout, so the default branch needs a
                // non-empty answer file list.
                QTQuestionAnswer answerEntity = mQuestionContent.getAnswerFileList().get(0);
                int inputType = answerEntity.getInputType();
                // For types 5 and 3, inputType 2 shows the text list, and the adapter gets the
                // extra true argument.
                if((questionTypeCode == 5 && inputType == 2)
                        || (questionTypeCode == 3 && inputType == 2)){
                    mRecyclerViewExt = new RecyclerViewExt(mContext);
                    mViewGroupLl.addView(mRecyclerViewExt);
                    mTextAnswerAdapter = new TextAnswerAdapterOld(mContext, mCurrentQuestionEntity, createData(),true);
                    mLinearLayoutManager = new LinearLayoutManager(mContext);
                    mRecyclerViewExt.setAdapter(mTextAnswerAdapter);
                    mRecyclerViewExt.setLayoutManager(mLinearLayoutManager);
                }else if((questionTypeCode == 5 && inputType == 3)
                        || questionTypeCode == 6
                        || (questionTypeCode == 3 && inputType == 3)){
                    // View.inflate with a non-null root attaches the layout to mViewGroupLl and
                    // returns that root, so the cast holds and the lookups below search the
                    // inflated header.
                    mHeadLl = (LinearLayout) View.inflate(mContext, R.layout.qt_item_correct_single_question_head_old, mViewGroupLl);
                    mRightBtn = mHeadLl.findViewById(R.id.qt_right_btn);
                    mWrongBtn = mHeadLl.findViewById(R.id.qt_wrong_btn);
                    mBlankBtn = mHeadLl.findViewById(R.id.qt_blank_btn);
                    mRecyclerViewExt = mHeadLl.findViewById(R.id.recyclerViewExt);
                    mRightBtn.setOnClickListener(onClickListener);
                    mWrongBtn.setOnClickListener(onClickListener);
                    mBlankBtn.setOnClickListener(onClickListener);
                    // Right is preselected to match the initial mFilterFlag of true.
                    mRightBtn.setSelected(true);
                    mIndex = mCurrentQuestionEntity.getSelectedIndex();
                    mHeadLl.findViewById(R.id.filter_result_ll).setVisibility(View.VISIBLE);
                    mBlankList = QTQuestionUtils.getBlankResultList(mCurrentQuestionEntity,mIndex);
                    // Each button label carries its own list size, computed here once. Later only
                    // the blank label is recomputed.
                    mBlankBtn.setText(mContext.getString(R.string.qt_blank, mBlankList.size()));
                    mRightBtn.setText(mContext.getString(R.string.qt_right, QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,true).size()));
                    mWrongBtn.setText(mContext.getString(R.string.qt_wrong, QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,false).size()));

                    mFilteredList = QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,mFilterFlag);
                    mPhotoAnswerAdapter = new PhotoAnswerAdapterOld(mContext, mCurrentQuestionEntity, mFilteredList);
                    mLinearLayoutManager = new LinearLayoutManager(mContext);
                    mRecyclerViewExt.setAdapter(mPhotoAnswerAdapter);
                    mRecyclerViewExt.setLayoutManager(mLinearLayoutManager);
                    // Paging: when the last row comes into view the adapter is switched to state 1
                    // if fewer students are loaded than the statistics total, otherwise to state
                    // 2. For example, 30 loaded of 45 total gives state 1. isLoading then stays
                    // true until refresh() clears it, so the check fires once per load.
                    mRecyclerViewExt.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            int itemCount = mLinearLayoutManager.getItemCount();
                            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                            // The last row is visible when its position plus one equals the item
                            // count, e.g. position 19 of 20 items.
                            if (!isLoading && lastVisibleItemPosition + 1 == itemCount) {
                                isLoading = true;
                                int stuCount = mCurrentQuestionEntity.getStuAnswerDataList().size();
                                QTStatisticsEntity statisticsEntity = mCurrentQuestionEntity.getStatisticsDataSparse().get(mIndex);
                                // With no statistics for this sub-question isLoading is still set,
                                // but the adapter state is left unchanged.
                                if(statisticsEntity != null) {
                                    int totalAnswerCount = statisticsEntity.getTotalAnswerCount();
                                    if (stuCount < totalAnswerCount) {
                                        mPhotoAnswerAdapter.changeState(1);
                                    } else {
                                        mPhotoAnswerAdapter.changeState(2);
                                    }
                                }
                            }
                        }
                    });
                }else if(questionTypeCode == 9){//听说
                    listeningOperation(mViewGroupLl);
                }
                break;
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Runs only for the photo layout. It clears isLoading so the scroll listener can ask for
        // more, and reloads whichever list the selected button shows.
        if (mPhotoAnswerAdapter != null) {
            isLoading = false;
            mBlankList = QTQuestionUtils.getBlankResultList(mCurrentQuestionEntity,mIndex);
            mBlankBtn.setText(mContext.getString(R.string.qt_blank, mBlankList.size()));
            if (mBlankBtn.isSelected()){
                mPhotoAnswerAdapter.setData(mBlankList);
            }else{
                mFilteredList = QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,mFilterFlag);
                mPhotoAnswerAdapter.setData(mFilteredList);
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Strokes must be saved before the list changes, because saveVisibleStrokes maps each
            // visible position to the current list; afterwards the same positions would point at
            // other students.
            saveVisibleStrokes();
            mRightBtn.setSelected(false);
            mWrongBtn.setSelected(false);
            mBlankBtn.setSelected(false);
            // All three buttons were deselected above, so only the tapped one ends up selected.
            // The blank branch leaves mFilterFlag as it was.
            if(v == mRightBtn){
                mFilterFlag = true;
                mFilteredList = QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,true);
                mPhotoAnswerAdapter.setData(mFilteredList);
                mRightBtn.setSelected(true);
            }else if (v == mWrongBtn){
                mFilterFlag = false;
                mFilteredList = QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,false);
                mPhotoAnswerAdapter.setData(mFilteredList);
                mWrongBtn.setSelected(true);
            }else{
                mBlankList = QTQuestionUtils.getBlankResultList(mCurrentQuestionEntity,mIndex);
                mPhotoAnswerAdapter.setData(mBlankList);
                mBlankBtn.setSelected(true);
            }
            // The new list is shown from the top.
            if(mLinearLayoutManager != null && mLinearLayoutManager.findFirstVisibleItemPosition() != 0){
                mLinearLayoutManager.scrollToPosition(0);
            }
        }
    };

    /**
     * 一键复制笔迹
     */
    @Override
    public void copyAndPasteStroke() {
        // Copies the first row's strokes onto every entry of the shown list that has no teacher
        // strokes yet, on screen and off screen alike. Entries that already have strokes are left
        // as they are.
        if(mPhotoAnswerAdapter == null){
            return;
        }
        // getQuestion() first writes the visible strokes into the entities, so the emptiness
        // checks below see what is on screen.
        getQuestion();//目的是为了暂存
        List<QTSortedResult.StuInfo> list = mBlankBtn.isSelected() ? mBlankList : mFilteredList;
        if (list.size() > 0) {
            String strokes = "";
            // Row 0's live view is preferred. If it is not laid out, the first student's stored
            // strokes are used instead.
            View handWriteView = mLinearLayoutManager.findViewByPosition(0);
            if (handWriteView != null) {
                HandWritingView handWritingView = handWriteView.findViewById(R.id.qt_hand_writing_hwv);
                strokes = handWritingView.getStrokes();
            }else{
                int index = list.get(0).getIndex();
                QTResultEntity resultEntity = mCurrentQuestionEntity.getStuAnswerDataList().get(index).getStuResultDataSparse().get(mCurrentQuestionEntity.getSelectedIndex());
                strokes = resultEntity.getTchCorrect();
            }
            // With nothing to copy, both the visible rows and the stored entities stay untouched.
            if (TextUtils.isEmpty(strokes)) {
                if (QTUtils.IS_DEBUG) {
                    QTLogUtils.i(TAG, "第一条笔迹为空,无法复制!!!");
                }
                return;
            }

            int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 when no row is laid out, and the second loop
            // condition then skips the loop.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && firstVisibleItemPosition >= 0; i++) {
                ViewGroup view = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if(view == null) continue;
                HandWritingView handWritingView = view.findViewById(R.id.qt_hand_writing_hwv);
                if(handWritingView != null) {
                    String currentStrokes = handWritingView.getStrokes();
                    if(QTUtils.IS_DEBUG) {
                        QTLogUtils.i(TAG, "当前可见条目，已存在stroke:" + currentStrokes);
                    }
                    if (TextUtils.isEmpty(currentStrokes)) {
                        // Only empty visible rows get the strokes drawn in; rows with existing
                        // strokes keep them.
                        handWritingView.restoreToImage(strokes);
                    }
                }
            }
            // Off-screen students have no live view, so their stored entity is filled directly.
            // setData then rebinds the rows from the entities.
            for (QTSortedResult.StuInfo stuInfo : list) {
                int index = stuInfo.getIndex();
                QTResultEntity resultEntity = mCurrentQuestionEntity.getStuAnswerDataList().get(index).getStuResultDataSparse().get(mCurrentQuestionEntity.getSelectedIndex());
                String tchCorrect = resultEntity.getTchCorrect();
                if (TextUtils.isEmpty(tchCorrect)) {
                    resultEntity.setTchCorrect(strokes);
                }
            }
            mPhotoAnswerAdapter.setData(list);
        }
    }

    /**
     * Reads the selected index into mIndex as a side effect, then copies the sorted results for it
     * into a new list.
     */
    private List<QTSortedResult> createData() {
        List<QTSortedResult> list = new ArrayList<>();
        mIndex = mCurrentQuestionEntity.getSelectedIndex();
        list.addAll(QTQuestionUtils.getSortedResultList(mQTQuestion, mIndex));
        return list;
    }

    /**
     * 点击小题
     *
     * @param position
     * @param subPosition
     */
    @Override
    public void change(int position, int subPosition) {
        // The base class is updated before this scene looks at the new sub-question.
        super.change(position, subPosition);
        if(mQuestionContent == null){
            return;
        }
        // Type 2 re-runs judgeOperation on every call, even when subPosition equals the current
        // index.
        if(mQuestionContent.getQuestionSystemType() == 2){
            QTBaseFactor.judgeOperation(mViewGroupLl, mCurrentQuestionEntity, subPosition);
        }
        // Choosing the sub-question already shown changes nothing else.
        if(mIndex == subPosition){
            return;
        }
        QTStatisticsEntity statisticsEntity = mCurrentQuestionEntity.getStatisticsDataSparse().get(subPosition);
        // A sub-question whose statistics report zero wrong answers is skipped. Missing statistics
        // do not block the switch.
        if(statisticsEntity != null && statisticsEntity.getWrongAnswerCount() == 0){
            return;
        }

        // Visible strokes are saved under the old index before anything changes. The selected
        // index is then stored on the entity, because createData() and later stroke saving read it from there.
        saveVisibleStrokes();
        mCurrentQuestionEntity.setSelectedIndex(subPosition);
        mIndex = subPosition;
        if(mTextAnswerAdapter != null){
            mTextAnswerAdapter.setData(createData());
        }
        if(mPhotoAnswerAdapter != null){
            mBlankList = QTQuestionUtils.getBlankResultList(mCurrentQuestionEntity,mIndex);
            // As in refresh(), only the blank count label is updated for the new sub-question.
            mBlankBtn.setText(mContext.getString(R.string.qt_blank, mBlankList.size()));
            if (mBlankBtn.isSelected()){
                mPhotoAnswerAdapter.setData(mBlankList);
            }else{
                mFilteredList = QTQuestionUtils.getFilteredResultList(mCurrentQuestionEntity,mIndex,mFilterFlag);
                mPhotoAnswerAdapter.setData(mFilteredList);
            }
        }
        // The list for the new sub-question is shown from the top.
        if(mLinearLayoutManager != null && mLinearLayoutManager.findFirstVisibleItemPosition() != 0){
            mLinearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * 暂存前先更新笔迹
     */
    private void saveVisibleStrokes() {
        if(mPhotoAnswerAdapter != null){
            List<QTSortedResult.StuInfo> list = mBlankBtn.isSelected() ? mBlankList : mFilteredList;
            if(!QTUtils.isListEmpty(list)){
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && firstVisibleItemPosition >= 0; i++) {
                    ViewGroup view = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                    if(view != null) {
                        HandWritingView handWritingView = view.findViewById(R.id.qt_hand_writing_hwv);
                        if(handWritingView != null && i < list.size()){
                            int index = list.get(i).getIndex();
                            // Binding the row stored a result for this index, so the strokes are
                            // kept in that entity.
                            QTResultEntity entity = mCurrentQuestionEntity.getStuAnswerDataList().get(index).getStuResultDataSparse().get(mCurrentQuestionEntity.getSelectedIndex(),new QTResultEntity());
                            entity.setTchCorrect(handWritingView.getStrokes());
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取 QTQuestion，获取前先保存可见条目的笔迹
     */
    @Override
    public QTQuestion getQuestion() {
        saveVisibleStrokes();
        return super.getQuestion();
    }

    /**
     * 判断批阅界面的记录笔迹控件是否可编辑
     *
     * @return true or false
     */
    @Override
    public boolean isGeometryEditable() {
        // Editable if the base scene says so or any visible row's HandWritingView is in geometry
        // edit mode.
        return super.isGeometryEditable() || resetHandWriteViewByFlag(FLAG_IS_GEOMETRY_EDITABLE);
    }

    /**
     * 按 flag 判断或重置可见 HandWriteView 的属性
     * 如果 某个HandWriteView控件，处于笔迹编辑模式，其他HandWriteView都刷新数据就行
     *
     * @param flag
     */
    private boolean resetHandWriteViewByFlag(int flag) {
        if(mPhotoAnswerAdapter != null){
            int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && firstVisibleItemPosition >= 0; i++) {
                ViewGroup view = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if(view != null) {
                    HandWritingView handWritingView = view.findViewById(R.id.qt_hand_writing_hwv);
                    if(handWritingView != null){
                        boolean geometryEditable = handWritingView.isGeometryEditable();
                        switch (flag){
                            case FLAG_IS_GEOMETRY_EDITABLE:
                                if(geometryEditable){
                                    return true;
                                }
                                break;
                            case FLAG_RESET_DRAW_TYPE:
                                if(geometryEditable){//这里如果某个HandWriteView处于编辑状态,优先通知数据刷新
                                    notifyItemPhotoAdapter();
                                    if(QTUtils.IS_DEBUG){
                                        QTLogUtils.i(TAG, "FLAG_RESET_DRAW_TYPE >>> notifyItemPhotoAdapter()");
                                    }
                                    return false;
                                }else{
                                    QTHandWriteViewFactor.resetHandWriteViewDrawType(handWritingView);
                                }
                                break;
                            case FLAG_RESET_PAINT_OR_ERASER:
                                if(geometryEditable){//这里如果某个HandWriteView处于编辑状态,优先通知数据刷新
                                    notifyItemPhotoAdapter();
                                    if(QTUtils.IS_DEBUG){
                                        QTLogUtils.i(TAG, "FLAG_RESET_PAINT_OR_ERASER >>> notifyItemPhotoAdapter()");
                                    }
                                    return false;
                                }else{
                                    QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(handWritingView);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 刷新 mPhotoAnswerAdapter
     */
    private void notifyItemPhotoAdapter(){
        if (mRecyclerViewExt != null) {
            mRecyclerViewExt.post(new Runnable() {
                @Override
                public void run() {
                    // The adapter is checked again because the Runnable runs later, on the view's
                    // message queue.
                    if(mPhotoAnswerAdapter != null){
                        mPhotoAnswerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
