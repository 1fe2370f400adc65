/*
 * Shows one spelling question: a numbered title, letter tiles to pick from, and the word being
 * built. update loads a PkQuestionBean into PkAnswerHelper, whose text and list answer actions
 * then keep the typed text and the tile list in step as letters are tapped, deleted or cleared.
 * isRight checks the trimmed text against the question's accepted spellings, and playAnimator
 * flashes three icons.
 */
package com.xh.abrustu.pk.view;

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

import com.xh.abrustu.R;
import com.xh.abrustu.pk.helper.PkAnswerHelper;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.pk.LetterBean;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import java.util.List;
import java.util.Stack;

public class PkEnglishQuestionView extends BaseFrameLayout {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.cnDefinitionText)
    TextView cnDefinitionText;
    @BindView(R.id.answerInfoText)
    TextView answerInfoText;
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
    private PkQuestionBean data;

    private PkAnswerHelper pkAnswerHelper = new PkAnswerHelper();

    public PkEnglishQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置字体
        Typeface typeface = TextViewAdaptationUtil.getFullTypeface();
        // The bound views are used right after super returns, so binding must already have
        // happened inside the super constructor.
        inputText.setTypeface(typeface);
        cnDefinitionText.setTypeface(typeface);
        answerInfoText.setTypeface(typeface);
    }

    public void update(int index, PkQuestionBean pkQuestionBean) {
        this.data = pkQuestionBean;
        updateIndex(index);
        // The helper must be loaded first, since the tile list and input text read next both come
        // from it.
        pkAnswerHelper.update(pkQuestionBean.getTagName(), pkQuestionBean.getTotalLetters(), pkQuestionBean.getSelectedLetters());
        answerView.update(pkAnswerHelper.getLetterEntityList());
        inputText.setText(pkAnswerHelper.getInputText());

        if (PkUtils.isShowText()) {
            answerInfoText.setText(pkQuestionBean.getTagName());
        }
    }

    public void updateCnText(String text) {
        cnDefinitionText.setText(text);
        cnDefinitionText.setVisibility(View.VISIBLE);
    }

    public void updateIndex(int index) {
        // The index is zero-based: index 0 displays as 第1题.
        titleName.setText(String.format("第%d题", index + 1));
    }

    @Override
    protected int layoutId() {
        return R.layout.view_pk_english_question;
    }

    @Override
    protected void initListener() {
        super.initListener();
        answerView.setOnChildViewClickListener((view, childViewId, data) -> {
            LetterBean letter = (LetterBean) data;
            // The text action returns the updated text to show; the list action records the same
            // letter, so a later delete or clear undoes both together.
            inputText.setText(pkAnswerHelper.getTextAnswerAction().push(letter));
            pkAnswerHelper.getListAnswerAction().push(letter);
        });
    }

    @OnClick({R.id.clearImage, R.id.deleteImage, R.id.centerSoundImage})
    protected void onButtonClick(View view) {

        // With no answer actions yet, the click is only logged with the current question and
        // otherwise ignored.
        if (pkAnswerHelper.getTextAnswerAction() == null) {
            SocketLogUtils.onButtonClick(data);
            return;
        }

        if (view.getId() == R.id.deleteImage) {
            // Delete removes the last picked letter from both the text and the tile list, keeping
            // the two matched.
            inputText.setText(pkAnswerHelper.getTextAnswerAction().pop());
            answerView.update(pkAnswerHelper.getListAnswerAction().pop());
        } else if (view.getId() == R.id.clearImage) {
            answerView.update(pkAnswerHelper.getListAnswerAction().clear());
            inputText.setText(pkAnswerHelper.getTextAnswerAction().clear());
        } else if (view.getId() == R.id.centerSoundImage) {
            onChildViewClick(view, 108);
        }
    }

    public List<LetterBean> getLetterEntityList() {
        return pkAnswerHelper.getLetterEntityList();
    }

    public Stack<LetterBean> getSelectedLetterStack() {
        return pkAnswerHelper.getSelectedLetterStack();
    }

    public boolean isRight() {
        return isRight(data.getTagName(), getAnswer());
    }

    public String getAnswer() {
        // Surrounding whitespace is dropped before the answer is checked or returned.
        return inputText.getText().toString().trim();
    }

    //答案校验
    private boolean isRight(String answer, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // The first argument holds every accepted spelling joined by $$; e.g. answer
        // "colour$$color" splits into two parts, so text "color" matches the second. Matching is
        // exact and case-sensitive, and empty text never matches.
        String[] allAnswer = answer.split("\\$\\$");
        for (int i = 0; i < allAnswer.length; i++) {
            if (allAnswer[i].equals(text)) {
                return true;
            }
        }
        return false;
    }

    private AnimatorSet animatorSet = new AnimatorSet();

    public void playAnimator() {
        // Each icon fades in from fully transparent, repeating 3 times for 4 runs in all.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(icon1, "alpha", new float[]{0.0F, 1.0F}).setDuration(300);
        objectAnimator1.setRepeatCount(3);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(icon2, "alpha", new float[]{0.0F, 1.0F}).setDuration(200);
        objectAnimator2.setRepeatCount(3);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(icon3, "alpha", new float[]{0.0F, 1.0F}).setDuration(100);
        objectAnimator3.setRepeatCount(3);
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3);
        // Setting the set's duration overrides each child's own, so all three fades last 1000 ms
        // per run.
        animatorSet.setDuration(1000);
        animatorSet.start();
    }
}
