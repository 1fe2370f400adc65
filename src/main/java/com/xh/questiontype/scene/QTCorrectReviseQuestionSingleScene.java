/*
 * Lists per-student results for one question in a RecyclerView inside a refresh layout, with a
 * result row type chosen by the question's system type and registered next to student-info and
 * revise row types. Rows arrive through CRSQ requests posted to the worker handler with init,
 * refresh or load-more actions, and come back through onInitData, onRefreshData and
 * onLoadMoreData. Teacher strokes drawn on on-screen rows are written back into the QTResultEntity
 * tagged on each HandWritingView. That write-back runs before getQuestion returns and before
 * copyAndPasteStroke spreads the first revise entry's strokes to later empty entries. The
 * editability checks likewise inspect only on-screen rows.
 */
package com.xh.questiontype.scene;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCRSQReviseEntity;
import com.xh.questiontype.correct.QTCRSQStuInfoEntity;
import com.xh.questiontype.correct.QTCRSQStuResultEntity;
import com.xh.questiontype.correct.QTCRSQStuSectionResultEntity;
import com.xh.questiontype.correct.crsq.QTCRSQChoiceBinder;
import com.xh.questiontype.correct.crsq.QTCRSQHandwritingBinder;
import com.xh.questiontype.correct.crsq.QTCRSQReviseBinder;
import com.xh.questiontype.correct.crsq.QTCRSQStuInfoBinder;
import com.xh.questiontype.correct.crsq.QTCRSQSubsectionBinder;
import com.xh.questiontype.correct.crsq.QTCRSQTextBinder;
import com.xh.questiontype.listener.ICRSQAsyncCallback;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.multitype.QTMultiTypeAdapter;
import com.xh.questiontype.multitype.QTRecyclerView;
import com.xh.questiontype.smartrefresh.QTSmartRefreshLayout;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.worker.QTWorker;
import com.xh.questiontype.worker.QTWorkerHandler;
import com.xh.questiontype.worker.cr.CRSQReq;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.List;

public class QTCorrectReviseQuestionSingleScene extends QTBaseScene implements ICRSQAsyncCallback {
    private static final String TAG = QTCorrectReviseQuestionSingleScene.class.getSimpleName();

    /**
     * The layout manager, adapter, list and refresh layout are all set together in initLayout; for
     * type 9, unlisted types, or type 3 with no layout chosen they stay null, which is why the
     * public methods guard on them.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private QTMultiTypeAdapter mQTAdapter;
    private QTRecyclerView mQTRv;
    private QTSmartRefreshLayout mRefreshLayout;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // Type 1 uses the choice binder, 2 and 4 the text binder, 3 depends on the first answer
        // file's input type (2 text, 3 handwriting, otherwise no list), 5 and 6 handwriting, and
        // 10 the subsection binder with a section result class.
        switch (mQuestionContent.getQuestionSystemType()) {
            case 1:
                initLayout(QTCRSQStuResultEntity.class, new QTCRSQChoiceBinder());
                break;
            case 2:
            case 4:
                initLayout(QTCRSQStuResultEntity.class, new QTCRSQTextBinder());
                break;
            case 3:
                List<QTQuestionAnswer> answerFileList = mQuestionContent.getAnswerFileList();
                if(QTUtils.isListEmpty(answerFileList)) return;
                int type = answerFileList.get(0).getInputType();
                if(type == 2){
                    initLayout(QTCRSQStuResultEntity.class, new QTCRSQTextBinder());
                }else if(type == 3){
                    initLayout(QTCRSQStuResultEntity.class, new QTCRSQHandwritingBinder());
                }
                break;
            case 5:
            case 6:
                initLayout(QTCRSQStuResultEntity.class, new QTCRSQHandwritingBinder());
                break;
            case 10:
                initLayout(QTCRSQStuSectionResultEntity.class, new QTCRSQSubsectionBinder());
                break;
            case 9:
                listeningOperation(mSceneRoot);
                break;
        }
    }

    /**
     * The shared T ties the entity class to the binder's item type, so the final register call
     * matches class and binder.
     */
    private <T> void initLayout(Class<? extends T> clazzT, QTItemViewBinder<T, ?> binder){
        LinearLayout root = (LinearLayout) View.inflate(mContext, R.layout.qt_layout_correct_revise_single_question, mSceneRoot);
        mRefreshLayout = root.findViewById(R.id.qt_refresh_layout);
        mQTRv = root.findViewById(R.id.qt_rv);
        //禁止下拉刷新，上拉加载
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                QTLogUtils.i(TAG, "onRefresh_" + Thread.currentThread());
                loadAsyncInitData(QTWorkerHandler.CRSQ_REFRESH);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                QTLogUtils.i(TAG, "onLoadMore_" + Thread.currentThread());
                loadAsyncInitData(QTWorkerHandler.CRSQ_LOAD_MORE);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mQTRv.setLayoutManager(mLinearLayoutManager);
        mQTAdapter = new QTMultiTypeAdapter(mQTQuestion);
        mQTRv.setAdapter(mQTAdapter);
        loadAsyncInitData(QTWorkerHandler.CRSQ_INIT);
        // The adapter holds three item types: student info, revise entries, and the
        // question-specific result class passed in.
        mQTAdapter.register(QTCRSQStuInfoEntity.class, new QTCRSQStuInfoBinder());
        mQTAdapter.register(QTCRSQReviseEntity.class, new QTCRSQReviseBinder());
        mQTAdapter.register(clazzT, binder);
    }

    private void loadAsyncInitData(int action){
        QTWorker.getHandler().sendMessage(wrapCRSQ(action));
    }

    /**
     * what selects the CRSQ request kind and arg2 carries the init, refresh or load-more action;
     * the request holds the question, this callback and a load listener looked up from the parent
     * view.
     */
    private Message wrapCRSQ(int action) {
        Message msg = Message.obtain();
        msg.what = QTWorkerHandler.CRSQ;
        msg.arg2 = action;
        CRSQReq crsqReq = new CRSQReq(mQTQuestion, this);
        crsqReq.listener = QTHelper.getCorrectReviseAsyncLoadListener(mSceneRootParent);
        msg.obj = crsqReq;
        return msg;
    }

    /*最后获取老师订正数据*/
    @Override
    public QTQuestion getQuestion() {
        // Saving first makes the returned question include strokes the teacher drew on rows
        // currently on screen.
        saveTchCorrectReviseData();
        return super.getQuestion();
    }

    @Override
    public boolean isGeometryEditable() {
        if(mQTAdapter != null){
            // findFirstVisibleItemPosition gives -1 when nothing is laid out, which ends the loop
            // at once; with rows 2 to 4 visible, rows 2, 3 and 4 are checked. Each row tries the
            // correct-revise view first, then the handwriting view, and any editable one returns
            // true.
            int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            for(int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && firstVisibleItemPosition >= 0; i++){
                ViewGroup qtHwItemView = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if(qtHwItemView != null){
                    HandWritingView qtHwv = qtHwItemView.findViewById(R.id.qt_correct_revise_hwv);
                    if(qtHwv == null) qtHwv = qtHwItemView.findViewById(R.id.qt_hand_writing_hwv);
                    if(qtHwv != null && qtHwv.isGeometryEditable()) return true;
                }
            }
        }
        return super.isGeometryEditable();
    }

    @Override
    public boolean isEditable() {
        if(mQTAdapter != null){
            // Same on-screen scan as isGeometryEditable, but it checks general editability and
            // falls back to the base scene when no view qualifies.
            int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            for(int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && firstVisibleItemPosition >= 0; i++){
                ViewGroup qtHwItemView = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if(qtHwItemView != null){
                    HandWritingView qtHwv = qtHwItemView.findViewById(R.id.qt_correct_revise_hwv);
                    if(qtHwv == null) qtHwv = qtHwItemView.findViewById(R.id.qt_hand_writing_hwv);
                    if(qtHwv != null && qtHwv.isEditable()) return true;
                }
            }
        }
        return super.isEditable();
    }

    /**
     * Only rows with a view on screen are written back; rows scrolled away keep whatever their
     * entity already holds. Each row is checked for both handwriting view ids.
     */
    private void saveTchCorrectReviseData() {
        if(mQTAdapter != null){
            int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            for(int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && firstVisibleItemPosition >= 0; i++){
                ViewGroup qtHwItemView = (ViewGroup) mLinearLayoutManager.findViewByPosition(i);
                if(qtHwItemView != null){
                    setTchCorrectReviseData(qtHwItemView, R.id.qt_correct_revise_hwv);
                    setTchCorrectReviseData(qtHwItemView, R.id.qt_correct_revise_hw);
                }
            }
        }
    }

    /**
     * Any HandWritingView found must carry a QTResultEntity under qt_tag_result_entity; its
     * current strokes replace the entity's teacher revise data.
     */
    public void setTchCorrectReviseData(View mRootView, int qtCorrectReviseHwvResId) {
        HandWritingView qtCorrectReviseHwv = mRootView.findViewById(qtCorrectReviseHwvResId);
        if(qtCorrectReviseHwv != null){
            QTResultEntity qtResultEntity = (QTResultEntity) qtCorrectReviseHwv.getTag(R.id.qt_tag_result_entity);
            qtResultEntity.setTchCorrectReviseData(qtCorrectReviseHwv.getStrokes());
        }
    }

    @Override
    public void copyAndPasteStroke() {
        // Saving first ensures the source entry's freshly drawn strokes are in its entity before
        // they are read.
        saveTchCorrectReviseData();
        if(mQTAdapter == null) return;
        List<?> dataList = mQTAdapter.getDataList();
        if(QTUtils.isListEmpty(dataList)) return;
        String copyAndPasteFrom = null;
        int indexFrom = 0;
        // Only the first revise entry in the list is the source; if its teacher data is empty, the
        // method returns without copying, even if later entries have strokes.
        for(int i = 0; i < dataList.size(); i++){
            Object item = dataList.get(i);
            if(item instanceof QTCRSQReviseEntity){
                QTCRSQReviseEntity qtCrsqReviseEntity = (QTCRSQReviseEntity) item;
                QTResultEntity qtResultEntity = qtCrsqReviseEntity.getReviseData();
                copyAndPasteFrom = qtResultEntity.getTchCorrectReviseData();
                indexFrom = i;
                break;
            }
        }
        if(TextUtils.isEmpty(copyAndPasteFrom)) return;
        QTQuestionView.IQtQuestionChangeListener qtQuestionChangeListener = QTHelper.getQtQuestionChangeListener(mSceneRootParent);
        // Only later revise entries with empty teacher data get the copy, and each one is reported
        // with code 2064 and its student info. For example, with revise entries at 1, 3 and 5,
        // where 1 is the source and 5 already has strokes, only entry 3 is filled.
        for(int j = indexFrom + 1; j < dataList.size(); j++){
            Object item = dataList.get(j);
                if(item instanceof QTCRSQReviseEntity){
                QTCRSQReviseEntity qtCrsqReviseEntity = (QTCRSQReviseEntity) item;
                QTResultEntity qtResultEntity = qtCrsqReviseEntity.getReviseData();
                String copyAndPasteTo = qtResultEntity.getTchCorrectReviseData();
                if(TextUtils.isEmpty(copyAndPasteTo)){
                    qtResultEntity.setTchCorrectReviseData(copyAndPasteFrom);
                    if(qtQuestionChangeListener != null) qtQuestionChangeListener.onChange(mQTQuestion, 2064, qtResultEntity, qtCrsqReviseEntity.getStuInfo());
                }
            }
        }
        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        // With rows 2 to 6 visible, count is 6 − 2 + 1 = 5, so only on-screen rows are rebound to
        // show pasted strokes.
        int count = lastVisibleItemPosition - firstVisibleItemPosition + 1;
        mQTAdapter.notifyItemRangeChanged(firstVisibleItemPosition, count);
        // After the copy, the change listener is sent code 2064 and the copied strokes once more.
        if(qtQuestionChangeListener != null) qtQuestionChangeListener.onCopyAndPasteFirstStroke(mQTQuestion, 2064, copyAndPasteFrom);
    }

    @Override
    public void onInitData(List<?> infoList) {
        // An empty first page disables load-more and leaves the adapter's items unchanged.
        if(mRefreshLayout == null || mQTRv == null) return;
        if(QTUtils.isListEmpty(infoList) || mQTAdapter == null){
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        mRefreshLayout.setEnableLoadMore(true);
        mQTAdapter.setItems(infoList);
        mQTAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshData(List<?> infoList) {
        if(mQTAdapter == null || mRefreshLayout == null) return;
        // Stops the refresh indicator, then hands the new page to refreshItems.
        mRefreshLayout.finishRefresh(true);
        mQTAdapter.refreshItems(infoList);
    }

    @Override
    public void onLoadMoreData(List<?> infoList) {
        if(mQTAdapter == null || mRefreshLayout == null) return;
        // An empty page marks that no more data exists, which stops further load-more;
        // loadMoreItems is still called with that list.
        if(QTUtils.isListEmpty(infoList)) mRefreshLayout.finishLoadMoreWithNoMoreData();
        else mRefreshLayout.finishLoadMore();
        mQTAdapter.loadMoreItems(infoList);
    }

}
