/*
 * Shows a summary row of how many students answered wrong, have not revised and have revisions
 * still unchecked, taken from the question's revise statistics, and fetches the not-revised
 * student list in the background. initView inflates the row first and then posts a CRA request to
 * the worker handler, with this scene as the callback. onLoadedNoReviseStuInfoList stores the
 * returned list as the tag of the not-revised TextView. The click handler later reads that tag to
 * show the names. If no statistics exist, no row is built and the loaded list is dropped.
 */
package com.xh.questiontype.scene;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.listener.ICRAAsyncCallback;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.worker.QTWorker;
import com.xh.questiontype.worker.QTWorkerHandler;
import com.xh.questiontype.worker.cr.CRAReq;

import java.util.List;

/**
 * <b>老师端批改订正时批量订正区域的Scene</b>
 */
public class QTCorrectReviseAllScene extends QTBaseScene implements ICRAAsyncCallback {

    /**
     * Assigned only in addReviseAllView after statistics are found; while null,
     * onLoadedNoReviseStuInfoList has nowhere to store the student list.
     */
    private TextView mNoReviseTv;

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // Type 9 gets only listening handling, type 7 gets nothing, and every other type gets the
        // summary row plus the background load.
        int questionType = mCurrentQuestionEntity.getQuestionContent().getQuestionSystemType();
        if(questionType == 9){
            listeningOperation(mSceneRoot);
        }else if(questionType != 7){
            addReviseAllView();
            //异步获取批量批改订正统计月班级未订正名单
            loadAsyncNoReviseData();
        }
    }

    private void loadAsyncNoReviseData() {
        QTWorker.getHandler().sendMessage(wrapCRA());
    }

    /**
     * Message.obtain reuses a pooled message; what selects the CRA request kind, arg2 the
     * not-revised sub-action, and obj carries the question, this callback and a load listener
     * looked up from the parent view.
     */
    private android.os.Message wrapCRA(){
        Message msg = Message.obtain();
        msg.what = QTWorkerHandler.CRA;
        msg.arg2 = QTWorkerHandler.CRA_NO_REVISE;
        CRAReq craReq = new CRAReq(mQTQuestion, this);
        craReq.listener = QTHelper.getCorrectReviseAllAsyncLoadListener(mSceneRootParent);
        msg.obj = craReq;
        return msg;
    }

    private void addReviseAllView() {
        QTStatisticsEntity mQTStatisticsEntity = mQTQuestion.getQTQuestionEntity().getReviseStatisticsData();
        if (mQTStatisticsEntity == null) return;
        // Because a parent is passed, the returned view is mSceneRoot itself, so the lookups below
        // search the whole scene.
        View root = View.inflate(mContext, R.layout.qt_item_correct_revise_all_group, mSceneRoot);
        TextView mWrongNumTv = root.findViewById(R.id.qt_wrong_num_tv);
        mNoReviseTv = root.findViewById(R.id.qt_no_revise_num_tv);
        TextView mNoCorrectReviseNumTv = root.findViewById(R.id.qt_no_correct_revise_num_tv);
        TextView mNoReviseStuNameTv = root.findViewById(R.id.qt_no_revise_stu_name_tv);
        ImageView mOptionIv = root.findViewById(R.id.qt_option_arrow_iv);
        //查看未订正名单隐藏选项箭头
        mOptionIv.setVisibility(View.GONE);
        mNoReviseStuNameTv.setVisibility(View.GONE);
        // For example, a wrong count of 3 is shown as "错3人".
        mWrongNumTv.setText("错" + mQTStatisticsEntity.getWrongAnswerCount() + "人");
        mNoReviseTv.setText("未订" + mQTStatisticsEntity.getNoReviseCount() + "人");
        mNoCorrectReviseNumTv.setText("未批订" + mQTStatisticsEntity.getNoCorrectReviseCount() + "人");
        // The tag is null until the background list arrives, so clicks before then, or with an
        // empty list, do nothing; once shown, the names and arrow stay visible.
        mNoReviseTv.setOnClickListener(v -> {
            List<QTStuInfo> stuInfoList = (List<QTStuInfo>) v.getTag();
            if(QTUtils.isListEmpty(stuInfoList)) return;
            String stuInfoStr = QTCorrectUtils.formatStuInfoListBuilder(stuInfoList, false);
            mNoReviseStuNameTv.setText(stuInfoStr);
            mNoReviseStuNameTv.setVisibility(View.VISIBLE);
            mOptionIv.setVisibility(View.VISIBLE);
        });
        // Forwards the click as (-1, -1) to a listener found from the clicked view, and does
        // nothing if none is found.
        mNoCorrectReviseNumTv.setOnClickListener(v -> {
            QTQuestionView.IQTonClickListener qtOnClickListener = QTHelper.getQtOnClickListener(v);
            if(qtOnClickListener != null) qtOnClickListener.onClick(-1, -1);
        });
    }

    @Override
    public void onLoadedNoReviseStuInfoList(List<QTStuInfo> noReviseStuList) {
        if(mNoReviseTv != null){
            mNoReviseTv.setTag(noReviseStuList);
        }
    }
}
