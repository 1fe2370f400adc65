/*
 * Fills the exam paper header from an ExamInfoEntity: the name, the date, a status icon, the score
 * drawn as one image per character, the class and school ranks, a count, and a block of
 * wrong-question figures. When there are no wrong questions, that block turns to dashes with
 * dimmed, disabled labels. initView builds two maps from score characters to images, and update
 * must not run before them because updateScore reads those maps. Clicks on three views become
 * numeric codes for onChildViewClick, and setEmptyList hides the title area.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.util.TimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 试卷头部
 */
public class ExamPaperHeaderView extends BaseDataFrameLayout<ExamInfoEntity> {
    @BindView(R.id.scoreImages)
    ViewGroup scoreImages;
    @BindView(R.id.examNameText)
    TextView examNameText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.tv_error_count_name)
    TextView tv_error_count_name;
    @BindView(R.id.iv_error_count_name)
    ImageView iv_error_count_name;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.gongGuIcon)
    ImageView gongGuIcon;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.batImage)
    ImageView batImage;
    @BindView(R.id.titleLayout)
    View titleLayout;

    /**
     * Maps each digit character and '.' to a small image resource. scoreBigMap holds the large
     * set, and both maps share the same point image.
     */
    private Map<String, Integer> scoreMap;
    private Map<String, Integer> scoreBigMap;

    public ExamPaperHeaderView(Context context) {
        super(context);
    }

    public ExamPaperHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_exam_paper_header;
    }

    @Override
    protected void initView() {
        super.initView();
        scoreMap = new HashMap<>();
        scoreBigMap = new HashMap<>();
        scoreMap.put("0", R.mipmap.s_zero);
        scoreBigMap.put("0", R.mipmap.b_zero);
        scoreMap.put("1", R.mipmap.s_one);
        scoreBigMap.put("1", R.mipmap.b_one);
        scoreMap.put("2", R.mipmap.s_two);
        scoreBigMap.put("2", R.mipmap.b_two);
        scoreMap.put("3", R.mipmap.s_three);
        scoreBigMap.put("3", R.mipmap.b_three);
        scoreMap.put("4", R.mipmap.s_four);
        scoreBigMap.put("4", R.mipmap.b_four);
        scoreMap.put("5", R.mipmap.s_five);
        scoreBigMap.put("5", R.mipmap.b_five);
        scoreMap.put("6", R.mipmap.s_six);
        scoreBigMap.put("6", R.mipmap.b_six);
        scoreMap.put("7", R.mipmap.s_seven);
        scoreBigMap.put("7", R.mipmap.b_seven);
        scoreMap.put("8", R.mipmap.s_eight);
        scoreBigMap.put("8", R.mipmap.b_eight);
        scoreMap.put("9", R.mipmap.s_nine);
        scoreBigMap.put("9", R.mipmap.b_nine);

        scoreMap.put(".", R.mipmap.point);
        scoreBigMap.put(".", R.mipmap.point);
    }

    @Override
    public void update(ExamInfoEntity data) {
        if (data != null) {
            String examName = data.getExamName();
            examNameText.setText(examName);
            // getExamTime is taken as milliseconds since the epoch, the unit that the Date(long)
            // constructor expects.
            Date date = new Date(data.getExamTime());
            timeText.setText(TimeUtil.getMonthDayWeekTimeStr(date));
            // Status 0 and 1 each pick one of two icons, and 2 clears the icon. Any other value
            // leaves whatever icon was shown before.
            if (data.getConsolidateStatus() == 0) {
                gongGuIcon.setImageResource(R.mipmap.big_yitongguo);
            } else if (data.getConsolidateStatus() == 1) {
                gongGuIcon.setImageResource(R.mipmap.big_weitongguo);
            }else if(data.getConsolidateStatus() == 2){
                gongGuIcon.setImageDrawable(null);
            }

            // The score is turned into text with String.valueOf, so its digits and any decimal
            // point become the images; updateScore does the drawing.
            updateScore(String.valueOf(data.getScore()));

            text1.setText(data.getClassRank() + "");
            text2.setText(data.getSchoolRank() + "");
            text3.setText(data.getWeaknessNodeCount() + "");

            // With wrong questions, text6 shows captured successes over the total, so 2 successes
            // out of 3 wrong gives "2/3", and the error-count label and icon are enabled. With
            // zero or fewer, all three fields show "-" in the faded color and the label and icon
            // are disabled.
            if (data.getWrongQuestionCount() > 0){
                text4.setText(data.getWrongQuestionCount() + "");
                text5.setText(data.getCaptureCountWrongQuestion()+"");
                text6.setText(data.getCaptureSuccessCount() +"/"+data.getWrongQuestionCount());
                changeTextColor(R.color.color_333333, text5, text6);
                changeTextColor(R.color.color_6C9FFF,text4);
                tv_error_count_name.setEnabled(true);
                iv_error_count_name.setEnabled(true);
            }else{
                text4.setText("-");
                text5.setText("-");
                text6.setText("-");
                changeTextColor(R.color.color_4D333333, text4, text5, text6);
                tv_error_count_name.setEnabled(false);
                iv_error_count_name.setEnabled(false);
            }
        }
    }

    /**
     * Applies one color resource to every text view given; with no views passed it does nothing.
     */
    private void changeTextColor(int colorId, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(colorId));
        }
    }


    /**
     * Each clicked view is passed on with its own code, 99, 88 or 110, so the listener behind
     * onChildViewClick can tell them apart. Any other id matches no case and does nothing.
     */
    @OnClick({R.id.batImage, R.id.examDetailText, R.id.v_tv_error_count})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.batImage:
                onChildViewClick(view, 99);
                break;
            case R.id.examDetailText:
                onChildViewClick(view, 88);
                break;
            case R.id.v_tv_error_count:
                onChildViewClick(view, 110);
                break;
        }
    }

    public void updateScore(String score) {
        // A trailing ".0" is dropped only when the text is longer than two characters. For
        // example, "95.0" becomes "95", while "87.5" stays as it is and draws a large 8, then a
        // small 7, '.' and 5.
        int len = score.length();
        if (len > 2 && score.endsWith(".0")) {
            score = score.substring(0, score.length() - 2);
        }
        // Old images are removed first, so repeated calls redraw the score rather than append to
        // it.
        scoreImages.removeAllViews();
        char[] scoreChars = score.toCharArray();
        for (int i = 0; i < scoreChars.length; i++) {
            ImageView scoreImg = new ImageView(context);
            scoreImages.addView(scoreImg);
            // Every character must be a digit or '.', since those are the only keys in both maps.
            int idx = 0;
            // the first character uses the large image set
            if (i == 0) {
                idx = scoreBigMap.get(String.valueOf(scoreChars[i]));
            } else {
                idx = scoreMap.get(String.valueOf(scoreChars[i]));
            }
            scoreImg.setImageResource(idx);
        }
    }

    /**
     * Hides the title text, the bat image and the title layout; nothing in this class shows them
     * again.
     */
    public void setEmptyList() {
        titleText.setVisibility(GONE);
        batImage.setVisibility(GONE);
        titleLayout.setVisibility(GONE);
    }
}
