/*
 * Shows one English spelling question. The user taps letter tiles to build a word, can delete the
 * last letter or clear all, and the typed word is checked against one or more accepted answers.
 * PkAnswerHelper holds the letter state. Its text action and list action are pushed, popped and
 * cleared together, the first driving inputText and the second driving answerView. update must run
 * before isRight, since it stores the question data read there. Views and the button clicks are
 * wired by the generated binding class.
 */
package com.xh.abrustu.competition.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.helper.PkAnswerHelper;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.abrustu.pk.view.PkAnswerView;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.pk.LetterBean;
import com.xh.common.util.BrushUtil;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import java.util.List;
import java.util.Stack;

public class CptEnglishQuestionView extends BaseFrameLayout {

    @BindView(R.id.answerView)
    PkAnswerView answerView;
    @BindView(R.id.inputText)
    TextView inputText;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.cnDefinitionText)
    TextView cnDefinitionText;
    @BindView(R.id.answerInfoText)
    TextView answerInfoText;

    /**
     * Current question; null until the first update call.
     */
    private CompetitionQuestionBean data;
    private PkAnswerHelper pkAnswerHelper;
    /**
     * One set reused by every playAnimator call.
     */
    private AnimatorSet animatorSet;

    public CptEnglishQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(1033);
        pkAnswerHelper = new PkAnswerHelper();
        animatorSet = new AnimatorSet();
        Typeface fullTypeface = TextViewAdaptationUtil.getFullTypeface();
        // These TextViews are used right after super returns, so they must already be bound by
        // then.
        inputText.setTypeface(fullTypeface);
        cnDefinitionText.setTypeface(fullTypeface);
        answerInfoText.setTypeface(fullTypeface);
        AppMethodBeat.o(1033);
    }

    public void update(int index, CompetitionQuestionBean data) {
        AppMethodBeat.i(1034);
        this.data = data;
        updateIndex(index);
        // Rebuilds the letter state from the question's answer, its full letter pool and any
        // letters already selected, then both views are refreshed from that state.
        pkAnswerHelper.update(data.getTagName(), data.getTotalLetters(), data.getSelectedLetters());
        answerView.update(pkAnswerHelper.getLetterEntityList());
        inputText.setText(pkAnswerHelper.getInputText());
        try {
            // The score and answer hint are written only when PkUtils.isShowText is true and the
            // user is not a debug user. Any exception here is printed and swallowed so the rest of
            // update still runs.
            if (PkUtils.isShowText() && !BrushUtil.isDebugUser()) {
                answerInfoText.setText("积分:" + data.getQuestionScore() + " 答案:" + data.getTagName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1034);
    }

    public void updateCnText(String text) {
        AppMethodBeat.i(1035);
        cnDefinitionText.setText(text);
        cnDefinitionText.setVisibility(VISIBLE);
        AppMethodBeat.o(1035);
    }

    public void updateIndex(int index) {
        AppMethodBeat.i(1036);
        // index is zero-based: index 0 shows 第1题.
        titleName.setText(String.format("第%d题", index + 1));
        AppMethodBeat.o(1036);
    }

    @Override
    protected void initListener() {
        AppMethodBeat.i(1037);
        super.initListener();

        answerView.setOnChildViewClickListener((childView, position, item) -> {
            AppMethodBeat.i(1047);
            LetterBean letterEntity = (LetterBean) item;
            // Text is pushed before the list entry, and both stacks must move together or delete
            // and clear would undo different letters.
            inputText.setText(pkAnswerHelper.getTextAnswerAction().push(letterEntity));
            pkAnswerHelper.getListAnswerAction().push(letterEntity);
            AppMethodBeat.o(1047);
        });
        AppMethodBeat.o(1037);
    }

    @OnClick({R.id.deleteImage, R.id.clearImage, R.id.centerSoundImage})
    protected void onButtonClick(View view) {
        AppMethodBeat.i(1038);
        // Ignores clicks until the helper has a text action.
        if (pkAnswerHelper.getTextAnswerAction() == null) {
            AppMethodBeat.o(1038);
            return;
        }

        if (view.getId() == R.id.deleteImage) {
            // Delete pops the last letter from both the text and the tile list, keeping them
            // aligned.
            inputText.setText(pkAnswerHelper.getTextAnswerAction().pop());
            answerView.update(pkAnswerHelper.getListAnswerAction().pop());
        } else if (view.getId() == R.id.clearImage) {
            answerView.update(pkAnswerHelper.getListAnswerAction().clear());
            inputText.setText(pkAnswerHelper.getTextAnswerAction().clear());
        } else if (view.getId() == R.id.centerSoundImage) {
            // The sound button is not handled here; it is passed to onChildViewClick with code 108
            // for an outside listener.
            onChildViewClick(view, 108);
        }
        AppMethodBeat.o(1038);
    }

    public List<LetterBean> getLetterEntityList() {
        AppMethodBeat.i(1039);
        List<LetterBean> letterEntityList = pkAnswerHelper.getLetterEntityList();
        AppMethodBeat.o(1039);
        return letterEntityList;
    }

    public Stack<LetterBean> getSelectedLetterStack() {
        AppMethodBeat.i(1040);
        Stack<LetterBean> selectedLetterStack = pkAnswerHelper.getSelectedLetterStack();
        AppMethodBeat.o(1040);
        return selectedLetterStack;
    }

    public boolean isRight() {
        AppMethodBeat.i(1042);
        // Compares the trimmed input against the stored answer.
        boolean right = isRight(data.getTagName(), getAnswer());
        AppMethodBeat.o(1042);
        return right;
    }

    public String getAnswer() {
        AppMethodBeat.i(1043);
        String answer = inputText.getText().toString().trim();
        AppMethodBeat.o(1043);
        return answer;
    }

    /**
     * 正确答案可有多个，以 "$$" 分隔
     */
    private boolean isRight(String rightAnswer, String answer) {
        AppMethodBeat.i(1044);
        // Empty input is rejected before any comparison.
        if (TextUtils.isEmpty(answer)) {
            AppMethodBeat.o(1044);
            return false;
        }
        // The split takes a regex, so the dollars are escaped. Example: rightAnswer
        // "colour$$color" gives ["colour", "color"], and input "color" matches the second.
        // Matching is exact and case-sensitive.
        String[] answers = rightAnswer.split("\\$\\$");
        for (int i = 0; i < answers.length; i++) {
            if (answers[i].equals(answer)) {
                AppMethodBeat.o(1044);
                return true;
            }
        }
        AppMethodBeat.o(1044);
        return false;
    }

    public void playAnimator() {
        AppMethodBeat.i(1046);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(icon1, "alpha", 0.0f, 1.0f).setDuration(300);
        // A repeat count of 3 means each fade plays four times.
        objectAnimator.setRepeatCount(3);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(icon2, "alpha", 0.0f, 1.0f).setDuration(200);
        objectAnimator2.setRepeatCount(3);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(icon3, "alpha", 0.0f, 1.0f).setDuration(100);
        objectAnimator3.setRepeatCount(3);
        animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3);
        // AnimatorSet.setDuration applies 1000 ms to every child, replacing the 300, 200 and 100
        // ms set above.
        animatorSet.setDuration(1000);
        animatorSet.start();
        AppMethodBeat.o(1046);
    }

    @Override
    protected int layoutId() {
        // Layout inflated by the base class for this view.
        return R.layout.view_cpt_english_question;
    }
}
