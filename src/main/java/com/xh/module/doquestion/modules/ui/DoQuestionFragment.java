/*
 * Shows one question page inside DoQuestionAct: a number, a type title, a score, a draft button,
 * and a DoQuestionView that renders and edits the answer. The question object is set on the
 * instance by newInstance, passed with the arguments to the view model in getBundleData, and then
 * loaded back through the loadData callback in initView. Visibility callbacks from the pager drive
 * a timer and saving: onFragmentResume starts the timer and points the activity's pen view at this
 * page, and onFragmentPause stops the timer and saves the proofread result. The listening-audio
 * player is a shared singleton that any page can show or hide.
 */
package com.xh.module.doquestion.modules.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.base.BaseFragment;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.manager.RouterManager;
import com.xh.module.doquestion.modules.paints.PaintsView;
import com.xh.module.doquestion.modules.viewmodels.DoQuestionFragmentViewModel;
import com.xh.module.doquestion.question.api.IQuestionInfo;
import com.xh.module.doquestion.question.api.view.DoQuestionView;
import com.xh.module.doquestion.utils.NumberUtil;
import com.xh.module.doquestion.widget.AccessoryPlayer;
import com.xh.response.libcommon.extension.ViewExtendKt;
import com.xh.xhcore.common.http.strategy.LogUtils;

public class DoQuestionFragment extends BaseFragment<DoQuestionFragmentViewModel> {

    public static final String KEY_STUDENT_WORK_ID = "KEY_STUDENT_WORK_ID";
    public static final String KEY_AUTO_PROOFREAD_MATCH_CASE = "KEY_AUTO_PROOFREAD_MATCH_CASE";

    TextView tvNum;
    TextView tvTitle;
    DoQuestionView qtContent;//主要包含顶部题型，答题主体
    TextView tvDraft;
    TextView tvScore;

    LinearLayout contentLayout;

    /**
     * Kept on the instance rather than in the Bundle, because a ResourceBean is not put into the
     * arguments; it only reaches the view model through getBundleData.
     */
    private ResourceBean tmpResourceBean;

    /**
     * studentWorkId and the match-case flag go into the arguments under the two keys above, while
     * resourceBean is attached directly to the new instance.
     */
    public static DoQuestionFragment newInstance(String studentWorkId,ResourceBean resourceBean,boolean autoProofreadMatchCase) {
        AppMethodBeat.i(93284);
        Bundle args = new Bundle();
        args.putString(KEY_STUDENT_WORK_ID,studentWorkId);
        args.putBoolean(KEY_AUTO_PROOFREAD_MATCH_CASE,autoProofreadMatchCase);
        DoQuestionFragment fragment = new DoQuestionFragment();
        fragment.tmpResourceBean = resourceBean;
        fragment.setArguments(args);
        AppMethodBeat.o(93284);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.dqt_fragment_do_question_layout;
    }

    @Override
    protected void getBundleData() {
        AppMethodBeat.i(93289);
        mViewModel.initData(getArguments(),tmpResourceBean);
        AppMethodBeat.o(93289);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(93300);
        tvNum = mRootView.findViewById(R.id.tv_num);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        qtContent = mRootView.findViewById(R.id.qt_content);
        tvDraft = mRootView.findViewById(R.id.tv_draft);
        contentLayout = mRootView.findViewById(R.id.contentLayout);
        tvScore = mRootView.findViewById(R.id.tv_score);
        //草稿
        ViewExtendKt.shakeClickNoMsg(tvDraft, v -> {
            if(getActivity() instanceof DoQuestionAct){
                ((DoQuestionAct)getActivity()).showDraft();
            }
            return null;
        });
        if (qtContent != null){
            // Tapping a listening item opens the audio player, and tapping an image opens the
            // full-image screen for that URL; both are skipped when the layout has no qt_content
            // view.
            qtContent.getEvent().setOnListeningClickListener((topicId, tempId, tempIndex) -> {
                onShowListeningPlayer();
            }).setOnImageClickListener(imgUrl -> {
                RouterManager.showQuestionImgAct(getContext(),imgUrl);
            });
        }
        // A null question blanks the header and hides the draft button, but leaves the score text
        // as it was; otherwise the header is filled first and the answer view is bound after it.
        mViewModel.loadData(question -> {
            if (question == null){
                //隐藏布局
                hideAllView();
            }else {
                //设置内容
                setCommonTopic(question);
                setData(question);
            }
            return null;
        });
        AppMethodBeat.o(93300);
    }

    private void hideAllView(){
        AppMethodBeat.i(93302);
        setNum("");
        setTitle("");
        setDraftVisibility(View.GONE);
        AppMethodBeat.o(93302);
    }

    /**
     * The raw topic score goes through NumberUtil.get1PointDouble and then getDoubleValue, and the
     * unit 分 is appended to the result before it is shown.
     */
    private void setCommonTopic(ResourceBean question){
        AppMethodBeat.i(93305);
        String number = question.getNumber();
        String type = question.getUserType();
        Double value = NumberUtil.get1PointDouble(question.getTopicScore());
        String scoreStr = NumberUtil.getDoubleValue(value);
        setNum(number);
        setTitle(type);
        setDraftVisibility(View.VISIBLE);
        setQuestionScore(scoreStr+"分");
        AppMethodBeat.o(93305);
    }

    public void onHideKeyboard(){
        AppMethodBeat.i(93307);
        if(qtContent!=null){
            qtContent.getQTView().hideKeyboard();
        }
        AppMethodBeat.o(93307);
    }

    /**
     * Must run only after initView has bound tvNum; the same applies to setTitle,
     * setDraftVisibility and setQuestionScore.
     */
    public void setNum(String num) {
        AppMethodBeat.i(93309);
        tvNum.setText(num);
        AppMethodBeat.o(93309);
    }

    public void setTitle(String title) {
        AppMethodBeat.i(93311);
        tvTitle.setText(title);
        AppMethodBeat.o(93311);
    }

    public void setDraftVisibility(int visibility) {
        AppMethodBeat.i(93313);
        tvDraft.setVisibility(visibility);
        AppMethodBeat.o(93313);
    }

    /**
     * 重新加载题目
     */
    public void reloadQuestionView() {
        AppMethodBeat.i(93317);
        if(qtContent!=null){
            qtContent.reloadQuestionView();
        }
        AppMethodBeat.o(93317);
    }

    /**
     * Unlike the other qtContent calls, this one does not check for null, so the layout must
     * contain qt_content; binding errors are only printed.
     */
    public void setData(IQuestionInfo question) {
        AppMethodBeat.i(93319);
        qtContent.bindData(mViewModel.getPagerId(),question, Throwable::printStackTrace);
        AppMethodBeat.o(93319);
    }


    /**
     * 播放听力题的音频
     */
    private void onShowListeningPlayer() {
        AppMethodBeat.i(93322);
        // Returns early while the shared player is visible, so tapping again does not restart a
        // clip that is already playing.
        if (AccessoryPlayer.getInstance().isShowing()) {
            AppMethodBeat.o(93322);
            return;
        }
        //初始化播放器
        AccessoryPlayer.getInstance().reset()
                .initContext(getActivity())
                .initView()
                .setParams(mViewModel.getPagerId(),mViewModel.getTopicId())
                .setProgressSavable()
                .setAccessoryUrl(mViewModel.getListeningUrl())
                .show();
        AppMethodBeat.o(93322);
    }

    /**
     * 关闭听力题的音频
     */
    public void closeListeningPlayer() {
        AppMethodBeat.i(93324);
        // This hides the shared player whichever page opened it.
        AccessoryPlayer.getInstance().hide();
        AppMethodBeat.o(93324);
    }


    public void setQuestionScore(String score) {
        AppMethodBeat.i(93325);
        tvScore.setText(score);
        AppMethodBeat.o(93325);
    }

    public void onSaveData() {
        AppMethodBeat.i(93327);
        // The timer is stopped before saving, so the saved result includes the time spent on this
        // visit.
        if (qtContent != null) {
            LogUtils.i("onSaveData 开始保存数据");
            qtContent.stopTime();
            qtContent.saveProofResult();
        }
        LogUtils.i("onSaveData 离开题目");
        AppMethodBeat.o(93327);
    }


    /*
     * viewpager 切换到当前对应的fragment 时，回调的函数
     */
    @Override
    protected void onFragmentResume() {
        AppMethodBeat.i(93335);
        if (qtContent != null) {
            // Pairs with stopTime in onSaveData, so the timer only runs while this page is the
            // visible one.
            qtContent.startTime();
        }
        //答题界面 初始化画笔
        if (getActivity() instanceof DoQuestionAct){
            DoQuestionAct act = (DoQuestionAct) getActivity();
            if (act.paintsView != null){
                if (qtContent != null){
                    // The activity has a single pen view, so each page that becomes visible points
                    // it at its own question view before the pen is reset to its defaults; a
                    // failing reset is only printed, so the rest of the resume still runs.
                    act.paintsView.setQTView(qtContent.getQTView());
                }
                try {
                    act.paintsView.onResetDefault();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(93335);
    }

    @Override
    protected void onFragmentPause() {
        AppMethodBeat.i(93338);
        onSaveData();
        AppMethodBeat.o(93338);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(93340);
        super.onDestroyView();
        if (qtContent != null) {
            // The question view is released after the base class has torn down the view.
            qtContent.getQTView().release();
        }
        AppMethodBeat.o(93340);
    }
}
