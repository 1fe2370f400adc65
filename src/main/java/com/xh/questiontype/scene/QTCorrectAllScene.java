/*
 * Correction scene. It inflates the base scene layout and then, by the question's system type,
 * adds the listening controls or asks a worker for choice or judge correction data. Requests go as
 * Messages to QTWorker's handler with this scene as the callback. Results come back through
 * onInitChoiceData and onInitJudgeData, which draw the correction layout into the scene root.
 * Choice data is requested once in initView() when answers are shown; judge data is requested on
 * every selection change.
 */
package com.xh.questiontype.scene;

import android.os.Message;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.R;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTCorrectFactor;
import com.xh.questiontype.listener.ICSQAsyncCallback;
import com.xh.questiontype.worker.QTWorker;
import com.xh.questiontype.worker.QTWorkerHandler;
import com.xh.questiontype.worker.cs.CSQChoiceRes;
import com.xh.questiontype.worker.cs.CSQJudgeRes;
import com.xh.questiontype.worker.cs.CSQReq;

import java.util.List;

/*
批改场景：
1. 基本渲染
2. 异步加载选择题/判断题的批改数据并显示
 */
public class QTCorrectAllScene extends QTBaseScene implements ICSQAsyncCallback {

    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(123878);
        //构造
        mQuestionContent = mCurrentQuestionEntity.getQuestionContent();
        if (mQuestionContent == null) {
            IllegalArgumentException iae = new IllegalArgumentException("题干信息有误!请检查题目类型!");
            AppMethodBeat.o(123878);
            throw iae;
        }
        switch (mQuestionContent.getQuestionSystemType()) {
            case 9:
                //构造播放
                listeningOperation(mSceneRoot);
                break;
            case 1:
                // Type 1 data is loaded only when the question shows answers. Types other than 9
                // and 1 add nothing here.
                if (mQTQuestion.isShowAnswer())
                    loadAsyncInitData(QTWorkerHandler.CSQ_CHOICE_INIT);
                break;
        }
        AppMethodBeat.o(123878);
    }

    private void loadAsyncInitData(int what) {
        AppMethodBeat.i(123882);
        Message message = Message.obtain();
        // what is always CSQ, arg2 names the sub-request (choice or judge init), and arg1 is -1.
        // obj carries the question, this scene as the callback, and the load listener found from
        // the parent.
        message.what = QTWorkerHandler.CSQ;
        message.arg1 = -1;
        message.arg2 = what;
        CSQReq data = new CSQReq(mQTQuestion, this);
        data.listener = QTHelper.getCorrectAsyncLoadListener(mSceneRootParent);
        message.obj = data;
        QTWorker.getHandler().sendMessage(message);
        AppMethodBeat.o(123882);
    }

    @Override
    public void change(int preSelectIndex, int currentSelectIndex) {
        AppMethodBeat.i(123884);
        // super stores the new selected index first. A type 2 question then requests judge data
        // again on every change.
        super.change(preSelectIndex, currentSelectIndex);
        if (mQuestionContent != null && mQuestionContent.getQuestionSystemType() == 2) {
            loadAsyncInitData(QTWorkerHandler.CSQ_JUDGE_INIT);
        }
        AppMethodBeat.o(123884);
    }

    @Override
    public void onInitChoiceData(CSQChoiceRes res) {
        AppMethodBeat.i(123886);
        // Results are drawn only while a scene root exists.
        if (mSceneRoot != null) {
            QTCorrectFactor.initChoiceCorrectLayout(mSceneRoot, mCurrentQuestionEntity, res.wrongMap, res.halfRightMap, res.rightList
                    , res.blankList
            );
        }
        AppMethodBeat.o(123886);
    }

    @Override
    public void onInitJudgeData(CSQJudgeRes res) {
        AppMethodBeat.i(123888);
        if (mSceneRoot != null) {
            QTCorrectFactor.initJudgeCorrectLayout(mSceneRoot, mCurrentQuestionEntity, res.rightList, res.wrongList, res.blankList
            );
        }
        AppMethodBeat.o(123888);
    }

    /**
     * The list callbacks are left empty in this scene.
     */
    @Override
    public void onRefreshData(int requestCode, List<? extends QTCorrectStuResultEntity> list) {

    }

    @Override
    public void onLoadMoreData(int requestCode, List<? extends QTCorrectStuResultEntity> list) {

    }

    @Override
    public void onLoadStuInfoList(int requestCode, List<QTStuInfo> list) {

    }

    @Override
    public void onInitData(int requestCode, List<? extends QTCorrectStuResultEntity> list) {

    }

}
