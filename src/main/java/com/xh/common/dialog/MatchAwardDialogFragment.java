/*
 * Shows a match award dialog that lists the winning students from a MatchRedRewardBean, picks a
 * rank image from the mix of ranks they hold, and pulses a hand image until the dialog is
 * dismissed. Callers configure it through chainable setters, chiefly setBean, before it is shown.
 * initView then reads the bean, builds two styled texts and sets status, which getResId turns into
 * an image. Tapping the red packet view dismisses the dialog and then forwards the click to the
 * confirm listener.
 */
package com.xh.common.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.bean.MatchHeadRewardBean;
import com.xh.common.bean.MatchRedRewardBean;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchAwardDialogFragment extends BaseDialogFragment {

    @BindView(R2.id.tv_award_name)
    TextView tvAwardName;

    @BindView(R2.id.tv_match_name)
    TextView tvMatchName;

    @BindView(R2.id.iv_rank)
    ImageView ivRank;

    @BindView(R2.id.iv_red_packet_hand)
    ImageView ivRedPacketHand;

    Disposable disposable;

    private AnimatorSet handAnimator;

    String title;

    public static final int TYPE_SCHOOL = 1;
    public static final int TYPE_CLASS = 2;
    /**
     * Rank-combination code from 0 to 7, set in initView and read by getResId; 0 means no
     * combination matched and no image is chosen.
     */
    int status= 0;
    String showStr = "";

    private View.OnClickListener onConfirmClickListener;

    /**
     * Must be set through setBean before initView runs, otherwise neither text is filled.
     */
    private MatchRedRewardBean matchRedRewardBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_award_dialog;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(109264);
        super.initView();
        // With no bean, both texts keep their layout values, but the hand animation below still
        // starts.
        if(matchRedRewardBean != null){
            // The list must be non-null, because size() is called on it directly in both loops
            // below.
            List<MatchHeadRewardBean> matchHeadRewardDtoList = matchRedRewardBean.getMatchHeadRewardDtoList();
            SpannableStringBuilder header;
            // A reward type of 2 selects the class header; every other value selects the school
            // header.
            if(matchRedRewardBean.getRewardType() == 2){
                header = new SpannableStringBuilder("我班：");
            }else {
                header = new SpannableStringBuilder("我校：");
            }

            String content = "“"+matchRedRewardBean.getMatchName()+"”";

            SpannableStringBuilder matchName = new SpannableStringBuilder("荣获：");
            // Underline size for the match name; it is applied here at 28, before the single-rank
            // check can raise it.
            int size = 28;
            matchName.append(SpannableStringBuilderUtil.createUnderline(content, content, size,
                    Utils.getColor(context, R.color.color_ffffff)));

            // Collapses duplicate ranks, so two students who both hold rank 1 give the set {1} and
            // therefore status 1.
            Set<Integer> rankSet = new HashSet<>();
            for(int i = 0;i<matchHeadRewardDtoList.size();i++){
                MatchHeadRewardBean matchHeadRewardBean = matchHeadRewardDtoList.get(i);
                rankSet.add(matchHeadRewardBean.getRank());
            }

            // The mapping is {1}→1, {2}→2, {3}→3, {1,2}→4, {1,3}→5 and {2,3}→6. A set with a
            // different value, such as {5}, leaves status at 0.
            if(rankSet.size() == 1){
                if(rankSet.contains(1)){
                    status = 1;
                }else if(rankSet.contains(2)){
                    status = 2;
                }else if(rankSet.contains(3)){
                    status = 3;
                }
            }else if(rankSet.size() == 2){
                if(rankSet.contains(1) && rankSet.contains(2)){
                    status = 4;
                }else if(rankSet.contains(1) && rankSet.contains(3)){
                    status = 5;
                }else if(rankSet.contains(2) && rankSet.contains(3)){
                    status = 6;
                }
            }else if(rankSet.size() == 3){
                status = 7;
            }

            // For a single rank, both text views grow to 24 and the student-name underline size
            // becomes 32. The match name was already built at 28, so it keeps that size.
            if(status == 1 || status ==2 || status ==3){
                tvMatchName.setTextSize(24);
                tvAwardName.setTextSize(24);
                size = 32;
            }


            for(int i = 0;i<matchHeadRewardDtoList.size();i++){
                MatchHeadRewardBean matchHeadRewardBean = matchHeadRewardDtoList.get(i);
                // The spaces pad each name inside its underline span.
                String studentName = " "+matchHeadRewardBean.getStudentName()+" ";
                // Only reward type 1 puts each student's class before their name.
                if(matchRedRewardBean.getRewardType() == 1){
                    String className = matchHeadRewardBean.getClassName();
                    // A null or empty class name becomes "", so the indexOf call below cannot
                    // fail.
                    if(TextUtils.isEmpty(className)){
                        className = "";
                    }
                    int zhanIndex = className.indexOf("班");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(className);
                    // When the class name contains 班, the spanned version from
                    // SpannableStringBuilderUtil.create replaces the plain text; otherwise the
                    // class name is appended unstyled.
                    if(zhanIndex != -1){
                        spannableStringBuilder = SpannableStringBuilderUtil.create(className.substring(0,zhanIndex) ,className,Utils.getColor(context, R.color.color_ffffff));
                    }
                    header.append(spannableStringBuilder).append("  ");
                }


                header.append(SpannableStringBuilderUtil.createUnderline(studentName, studentName, size,
                        Utils.getColor(context, R.color.color_ffffff)));
                // Names are separated by " 、" and the last one is followed by " 同学". For students
                // A, B and C this gives " A  、 B  、 C  同学"; a single student gives " A  同学".
                if(matchHeadRewardDtoList.size() > 1){
                    if(i< matchHeadRewardDtoList.size() - 1){
                        header.append(" 、");
                    }else {
                        header.append(" 同学");
                    }
                }else {
                    header.append(" 同学");
                }
            }

            int resId = getResId(status);
            // A status of 0 returns -1, so the image from the layout stays as it is.
            if(resId != -1){
                ivRank.setImageResource(resId);
            }
            tvAwardName.setText(header);
            tvMatchName.setText(matchName);

        }

        // Runs whether or not a bean was set.
        startHandAnimation();
        AppMethodBeat.o(109264);
    }

    /**
     * Pulses the hand image by scaling it from 1.4 to 1.0 and back to 1.4 every 1000 ms,
     * restarting endlessly. The set is kept in handAnimator so that onDismiss can stop it.
     */
    private void startHandAnimation() {
        AppMethodBeat.i(109268);
        AnimatorSet set = new AnimatorSet();
        handAnimator = set;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivRedPacketHand,"scaleX",1.4f,1.0f,1.4f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivRedPacketHand,"scaleY",1.4f,1.0f,1.4f);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);
        set.playTogether(scaleX,scaleY);
        // A duration set on the AnimatorSet overrides the duration of both child animators.
        set.setDuration(1000);
        set.start();
        AppMethodBeat.o(109268);
    }

    /**
     * Maps the status codes 1–7 to rank images and returns -1 for any other value.
     */
    private int getResId(int status) {
        if(status == 1){
            return R.mipmap.xibao_mingci_one;
        }else if(status == 2){
            return R.mipmap.xibao_mingci_two;
        }else if(status == 3){
            return R.mipmap.xibao_mingci_three;
        }else if(status == 4){
            return R.mipmap.xibao_mingci_four;
        }else if(status == 5){
            return R.mipmap.xibao_mingci_five;
        }else if(status == 6){
            return R.mipmap.xibao_mingci_six;
        }else if(status == 7){
            return R.mipmap.xibao_mingci_seven;
        }
        return -1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(109273);
        super.onDismiss(dialog);
        if (disposable != null) disposable.dispose();
        // Cancelling here stops the endlessly repeating scale animation once the dialog closes.
        if (handAnimator != null) handAnimator.cancel();
        AppMethodBeat.o(109273);
    }

    /**
     * A null or empty title leaves the view unchanged; otherwise the view is made visible and
     * shows the title.
     */
    private void bindTextView(TextView tvTitle, String title) {
        AppMethodBeat.i(109278);
        if (!TextUtils.isEmpty(title)) {
            if (tvTitle.getVisibility() != View.VISIBLE) {
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(title);
        }
        AppMethodBeat.o(109278);
    }

    /**
     * A resource id of 0 is treated as no background, and the view is left unchanged.
     */
    private void bindTextBackgroundRes(TextView tvTitle, int backgroundRes) {
        AppMethodBeat.i(109280);
        if (backgroundRes != 0) {
            tvTitle.setBackgroundResource(backgroundRes);
            tvTitle.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(109280);
    }

    @OnClick(R2.id.iv_red_package)
    public void onViewClicked(View view) {
        AppMethodBeat.i(109285);
        int id = view.getId();
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismissDialog();
        if (id == R.id.iv_red_package) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(view);
            }
        }
        AppMethodBeat.o(109285);
    }

    /**
     * Each setter stores one value and returns this, so calls can be chained before show.
     */
    public MatchAwardDialogFragment setTitle(String str) {
        title = str;
        return this;
    }

    public MatchAwardDialogFragment setContent(String showStr) {
        this.showStr = showStr;
        return this;
    }


    public MatchAwardDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public MatchAwardDialogFragment setBean(MatchRedRewardBean matchRedRewardBean) {
        this.matchRedRewardBean = matchRedRewardBean;
        return this;
    }
}
