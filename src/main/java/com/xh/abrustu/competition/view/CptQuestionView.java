/*
 * Shows one of two question subviews, chosen by question type, and collects the student's answer
 * from it. update stamps a start time and stops any audio still playing. For the English view it
 * then shows the Chinese definition and plays the word audio, fetching the word from the network
 * when the bean has no audio URL. getQuestionBean later writes the answer, correctness and elapsed
 * time back into the same bean. update or updateQuestion must run before the other public methods,
 * because they read questionBean.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.PkHomeApiImpl;
import com.xh.abrustu.networkapi.entity.SpellWrongRequest;
import com.xh.abrustu.pk.controller.PkAudioPlayerController;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.abrustu.competition.helper.CptDatabaseHelper;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.Utils;

public class CptQuestionView extends BaseFrameLayout {

    @BindView(R.id.scienceQuestionView)
    CptScienceQuestionView scienceQuestionView;

    @BindView(R.id.englishQuestionView)
    CptEnglishQuestionView englishQuestionView;


    /**
     * 1024 selects the English view and 1025 the science view. Any other value shows neither view,
     * makes checkInputContent return false and stops getQuestionBean from writing an answer.
     */
    private int questionType; //英文， 科学，
    private CompetitionQuestionBean questionBean;

    private PkAudioPlayerController audioPlayerController;


    public CptQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_cpt_question;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both views stay hidden until update picks one. INVISIBLE keeps the layout space, while
        // update sets the unused view to GONE.
        scienceQuestionView.setVisibility(INVISIBLE);
        englishQuestionView.setVisibility(INVISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 英语播放声音按钮点击
        englishQuestionView.setOnChildViewClickListener((view, tag, bean) -> {
            // Only tag 108 from the English view triggers playAudio; other tags are ignored here.
            if (tag == 108) {
                playAudio();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // stopAudio checks this controller for null, so update is safe to call before initData has
        // run.
        audioPlayerController = new PkAudioPlayerController(context);
    }

    /**
     * Mutates the bean it is given. createTime is the reference point that getQuestionBean
     * subtracts from to get timeConsuming.
     */
    public void update(int type, int questionIndex, CompetitionQuestionBean questionBean) {
        this.questionType = type;
        this.questionBean = questionBean;

        // 记录开始时间
        questionBean.setCreateTime(System.currentTimeMillis());

        // Stops the previous question's audio before the new question may start its own.
        stopAudio();


        if (questionType == 1024) {
            englishQuestionView.setVisibility(VISIBLE);
            scienceQuestionView.setVisibility(GONE);

            englishQuestionView.update(questionIndex, questionBean);

            if (questionBean.getTagDescription() != null) {
                englishQuestionView.updateCnText(questionBean.getTagDescription().getCnDefinition());
            }

            // 播放音频
            playAudio();
        } else if (questionType == 1025) {
            englishQuestionView.setVisibility(GONE);
            scienceQuestionView.setVisibility(VISIBLE);
            scienceQuestionView.update(questionIndex, questionBean);
        }
    }


    /**
     * Derives the type from whether questionId is empty, then hands off to update, which assigns
     * questionType again.
     */
    public void updateQuestion(int questionIndex, CompetitionQuestionBean questionBean) {
        int type;
        // 没有题目id的是英语单词题，否则是科学题
        if (TextUtils.isEmpty(questionBean.getQuestionId())) {
            type = 1024;
        } else {
            type = 1025;
        }
        questionType = type;
        update(type, questionIndex, questionBean);
    }

    private void stopAudio() {
        if (audioPlayerController != null) {
            // 结束播放音频
            audioPlayerController.stop();
        }
    }

    /**
     * Reads matchId from the local database by the bean's gId, and serialises the tag description
     * to JSON with Gson. The type sent is 3.
     */
    public SpellWrongRequest newWrongRequest() {
        String matchId = null;

        if (questionBean != null) {
            // gId is the game's pkId (CptDatabaseHelper.insertCompetitionData), not the table's row key
            matchId = CptDatabaseHelper.getInstance().queryStudentGame(questionBean.getGId()).getMatchId();
        }
        SpellWrongRequest request = new SpellWrongRequest();
        request.setId(matchId);
        request.setType(3);
        request.setTagCode(questionBean.getTagCode());
        request.setTagName(questionBean.getTagName());
        request.setTagDescription(new Gson().toJson(questionBean.getTagDescription()));
        return request;
    }


    private void playAudio() {
        // Gets the URL from the current bean's tag description. When no URL is found, a toast is
        // shown and the word is requested remotely.
        String remoteUrl = PkAudioPlayerController.getAudioUrl(questionBean.getTagDescription(), null);

        if (!TextUtils.isEmpty(remoteUrl)) {
            englishQuestionView.playAnimator();
            audioPlayerController.play(remoteUrl);

        } else {
            BrushToastUtil.showToast(context, "音频地址为空,请联系示例老师");

            if (questionBean != null) {
                requestRemoteWord();
            }

        }
    }

    /**
     * 网络请求单词内容，播放音频
     */
    private void requestRemoteWord() {
        // The current question is compared by reference, so calling update again with the same
        // bean object still counts as current.
        final CompetitionQuestionBean requestBean = questionBean;
        PkHomeApiImpl.getPkApi().getRemoteWord(questionBean.getTagCode(), new AbstractOnApiListener<PkQuestionBean>() {
            @Override
            public void onSuccess(PkQuestionBean bean) {
                if (requestBean != questionBean) {
                    return;
                }

                // A reply for a question that has since been replaced is dropped. Without a URL it
                // shows the Chinese definition instead.
                String remoteUrl = audioPlayerController.getAudioUrl(bean.getTagDescription(), newWrongRequest());
                if (!TextUtils.isEmpty(remoteUrl)) {

                    englishQuestionView.playAnimator();
                    audioPlayerController.play(remoteUrl);
                } else {
                    if (questionBean.getTagDescription() != null) {
                        englishQuestionView.updateCnText(questionBean.getTagDescription().getCnDefinition());
                    }
                }
            }

            @Override
            public void onError(RequestFailBean fail) {
                // Unlike onSuccess, this path has no staleness check. It shows the current
                // question's definition and reports the failure through Utils.httpFailed.
                if (questionBean.getTagDescription() != null) {
                    englishQuestionView.updateCnText(questionBean.getTagDescription().getCnDefinition());
                }

                Utils.httpFailed(BrushUtil.findActivity(context), fail);

            }
        });
    }

    /**
     * @return 是否已经输入
     */
    public boolean checkInputContent() throws Exception {
        // For English, any non-empty answer counts as input. For science, the decision is left to
        // the science view.
        if (questionType == 1024) {
            boolean check;

            if (TextUtils.isEmpty(englishQuestionView.getAnswer())) {
                check = false;
            } else {
                check = true;
            }
            return check;
        } else if (questionType == 1025) {
            return scienceQuestionView.checkInputContent();
        }

        return false;
    }

    /**
     * @return 返回提交的结果
     */
    public CompetitionQuestionBean getQuestionBean() throws Exception {
        // Correctness is stored as 1 or 0. The English path also stores the stack of selected
        // letters.
        if (questionType == 1024) {
            questionBean.setStudentAnswer(englishQuestionView.getAnswer());
            questionBean.setSelectedLetters(englishQuestionView.getSelectedLetterStack());
            questionBean.setRight(englishQuestionView.isRight() ? 1 : 0);
        } else if (questionType == 1025) {
            questionBean.setStudentAnswer(scienceQuestionView.getAnswer());
            questionBean.setRight(scienceQuestionView.isRight() ? 1 : 0);
            questionBean.setQuestionId(questionBean.getQuestionId());
        }
        questionBean.setSystemJudge(false);

        long nowTime = System.currentTimeMillis();
        // Elapsed time in milliseconds since update ran. For example, a createTime of 1000 and a
        // nowTime of 6500 give 5500.
        long timeConsuming = nowTime - questionBean.getCreateTime();
        questionBean.setTimeConsuming(timeConsuming); // 答题总耗时
        questionBean.setUpdateTime(System.currentTimeMillis()); // 修改时间
        return questionBean;
    }

}
