/*
 * Shows one spelling question through an embedded PkEnglishQuestionView and plays its
 * pronunciation. update stores the question, stamps its creation time, stops any current audio,
 * refreshes the child view and auto-plays when the screen is on. When the question has no audio
 * URL, playAudio shows a toast and asks the server for the word by tag code. The reply is played
 * only if the same question is still shown; when it has no audio, or the request fails, the
 * current question's Chinese definition is shown instead. The answer accessors at the end delegate
 * to the child view.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.PkHomeApiImpl;
import com.xh.abrustu.networkapi.entity.SpellWrongRequest;
import com.xh.abrustu.pk.controller.PkAudioPlayerController;
import com.xh.abrustu.pk.helper.PkDatabaseHelper;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.LetterBean;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.Utils;

import java.util.List;
import java.util.Stack;

public class PkQuestionView extends BaseFrameLayout {

    /**
     * Created in initData; stopAudio null-checks it, while playAudio and the remote reply use it
     * without a check.
     */
    private PkAudioPlayerController audioPlayerController;
    /**
     * The question currently shown; the remote-word reply compares it by reference to detect that
     * update replaced it.
     */
    private PkQuestionBean questionBean;
    @BindView(R.id.englishQuestionView)
    PkEnglishQuestionView englishQuestionView;

    public PkQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // Stays hidden until the first update supplies a question.
        englishQuestionView.setVisibility(INVISIBLE);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_pk_question;
    }

    @Override
    protected void initListener() {
        super.initListener();
        englishQuestionView.setOnChildViewClickListener((view, event, data) -> {
            // 108: 点击播放按钮
            if (event == 108) {
                playAudio();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        audioPlayerController = new PkAudioPlayerController(context);
    }

    public void update(int index, PkQuestionBean bean) {
        this.questionBean = bean;
        // The bean's creation time is overwritten on every update, so showing the same bean again
        // gives it a new stamp.
        bean.setCreateTime(System.currentTimeMillis());
        // Stopped before refreshing so the previous question's audio does not keep playing over
        // the new one.
        stopAudio();
        englishQuestionView.setVisibility(VISIBLE);
        englishQuestionView.update(index, bean);
        // updateCnText runs only when a tag description exists; otherwise the child view keeps
        // whatever its own update set.
        if (bean.getTagDescription() != null) {
            englishQuestionView.updateCnText(bean.getTagDescription().getCnDefinition());
        }
        // 屏幕亮着时自动开始播放
        if (Utils.isScreenOn(context)) {
            playAudio();
        }
    }

    private void stopAudio() {
        if (audioPlayerController != null) {
            audioPlayerController.stop();
        }
    }

    private void playAudio() {
        // Requires update to have run, since questionBean is dereferenced here. Passes null where
        // the remote retry passes newWrongRequest().
        String audioUrl = PkAudioPlayerController.getAudioUrl(questionBean.getTagDescription(), null);
        if (!TextUtils.isEmpty(audioUrl)) {
            englishQuestionView.playAnimator();
            audioPlayerController.play(audioUrl);
        } else {
            BrushToastUtil.showToast(context, "音频地址为空,请联系星河老师");
            if (questionBean != null) {
                requestRemoteWord();
            }
        }
    }

    /**
     * Builds a type-2 spelling report for the current question: the id is the pkId that
     * PkDatabaseHelper stores under the question's gId, and the tag description is sent as Gson
     * JSON.
     */
    public SpellWrongRequest newWrongRequest() {
        String pkId = null;
        if (questionBean != null) {
            pkId = PkDatabaseHelper.getInstance().query(questionBean.getGId()).getPkId();
        }
        SpellWrongRequest wrongRequest = new SpellWrongRequest();
        wrongRequest.setId(pkId);
        wrongRequest.setType(2);
        wrongRequest.setTagCode(questionBean.getTagCode());
        wrongRequest.setTagName(questionBean.getTagName());
        wrongRequest.setTagDescription(new Gson().toJson(questionBean.getTagDescription()));
        return wrongRequest;
    }

    private void requestRemoteWord() {
        // Captured so the callback can tell whether update replaced the question while the request
        // was in flight.
        final PkQuestionBean requestBean = questionBean;
        PkHomeApiImpl.getPkApi().getRemoteWord(questionBean.getTagCode(), new AbstractOnApiListener<PkQuestionBean>() {
            @Override
            public void onSuccess(PkQuestionBean bean) {
                // A reply for a question that has since been replaced is dropped.
                if (requestBean != questionBean) {
                    return;
                }
                // Reads the URL from the fetched bean's description but attaches a report built
                // from the current question.
                String audioUrl = PkAudioPlayerController.getAudioUrl(bean.getTagDescription(), newWrongRequest());
                if (!TextUtils.isEmpty(audioUrl)) {
                    englishQuestionView.playAnimator();
                    audioPlayerController.play(audioUrl);
                } else {
                    if (questionBean.getTagDescription() != null) {
                        englishQuestionView.updateCnText(questionBean.getTagDescription().getCnDefinition());
                    }
                }
            }

            @Override
            public void onError(RequestFailBean failBean) {
                // Unlike onSuccess, this path has no stale-question check, so the definition comes
                // from whichever question is current when the error arrives.
                if (questionBean.getTagDescription() != null) {
                    englishQuestionView.updateCnText(questionBean.getTagDescription().getCnDefinition());
                }
                // Reports the failure against the Activity found from this view's context.
                Utils.httpFailed(BrushUtil.findActivity(PkQuestionView.this.context), failBean);
            }
        });
    }

    /**
     * The letter list, selection stack, correctness and answer are all owned by the child view.
     */
    public List<LetterBean> getLetterEntityList() {
        return englishQuestionView.getLetterEntityList();
    }

    public Stack<LetterBean> getSelectedLetterStack() {
        return englishQuestionView.getSelectedLetterStack();
    }

    public boolean isRight() {
        return englishQuestionView.isRight();
    }

    public String getAnswer() {
        return englishQuestionView.getAnswer();
    }
}
