/*
 * Shows a student's answer images for one question in a list that can be expanded or collapsed.
 * Tapping the icon flips the state through updateStatus and reports the new state with code 6.
 * Tapping an answer image reports its URL with code 5. One updateAnswerUrlList overload sets the
 * state and, when expanded, fills labeled images; the other hides the header and fills unlabeled
 * images. An updateAnswerUrlList call must come before any load, because both loaders read
 * answerUrlList.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作答
 */

public class ExamStudentAnswerView extends BaseFrameLayout {
    public ExamStudentAnswerView(Context context) {
        super(context);
    }

    @BindView(R.id.student_answer_list)
    ViewGroup studentAnswerList;

    @BindView(R.id.tv_answer_icon)
    ImageView tvAnswerIcon;

    @BindView(R.id.tv_answer_name)
    TextView tvAnswerName;

    @BindView(R.id.re_student_answer_head)
    ViewGroup reStudentAnswerHead;

    public ExamStudentAnswerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * status 0 means collapsed and 1 means expanded. pos is the prefix of each label, as in "3-1".
     */
    private int status = 0;
    private List<String> answerUrlList;
    private int pos;

    @Override
    protected int layoutId() {
        return R.layout.view_exam_student_answer;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvAnswerIcon.setOnClickListener(view -> {
            updateStatus();
            // updateStatus runs first, so the status sent with code 6 is the new state.
            onChildViewClick(view, 6, status);
        });
    }

    public void updateStatus() {
        if (status == 0) {
            tvAnswerIcon.setImageResource(R.mipmap.exam_shouqi);
            studentAnswerList.setVisibility(VISIBLE);
            // The list is rebuilt on every expand, so changes to answerUrlList show up the next
            // time it opens.
            loadStudentAnswerList();
            status = 1;
        } else {
            status = 0;
            tvAnswerIcon.setImageResource(R.mipmap.exam_zhankai);
            studentAnswerList.setVisibility(GONE);
        }
    }

    public void loadStudentAnswerList() {
        if (studentAnswerList.getChildCount() > 0) {
            studentAnswerList.removeAllViews();
        }
        // For pos 3 and two URLs this adds label "3-1", an image, label "3-2", then an image. i
        // starts at 1 so the labels count from 1.
        int len = answerUrlList.size();
        for (int i = 1; i <= len; i++) {
            String answerUrl = answerUrlList.get(i - 1);
            String labelStr = pos + "-" + i;
            TextView label = new TextView(context);
            label.setText(labelStr);
            studentAnswerList.addView(label);
            label.setTextSize(12);
            label.setTextColor(Utils.getColor(context, R.color.color_444444));

            ImageView answerImage = new ImageView(context);
            // addView comes before getLayoutParams because the parent assigns layout params when
            // the child is added. The cast requires studentAnswerList to be a LinearLayout.
            studentAnswerList.addView(answerImage);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) answerImage.getLayoutParams();
            // Puts 14 dp above and 31 dp below each image, converted to pixels by DensityUtil.
            lp.setMargins(0, DensityUtil.dp2px(14), 0, DensityUtil.dp2px(31));
            answerImage.setLayoutParams(lp);
            GlideUtils.loadImageFitCenter(answerUrl, answerImage);
            answerImage.setOnClickListener(view -> onChildViewClick(view, 5, answerUrl));
        }
    }

    public void updateAnswerUrlList(int pos, List<String> answerUrlList, int status) {
        this.answerUrlList = answerUrlList;
        // When Utils.isListEmpty reports the list empty, it is replaced with a new ArrayList so
        // the loaders always have a list to size.
        if (Utils.isListEmpty(answerUrlList)) {
            this.answerUrlList = new ArrayList<>();
        }
        this.pos = pos;
        this.status = status;
        if (status == 1) {
            tvAnswerIcon.setImageResource(R.mipmap.exam_shouqi);
            studentAnswerList.setVisibility(VISIBLE);
            loadStudentAnswerList();
        } else {
            tvAnswerIcon.setImageResource(R.mipmap.exam_zhankai);
            studentAnswerList.setVisibility(GONE);
        }
    }

    public void updateAnswerUrlList(List<String> answerUrlList) {
        this.answerUrlList = answerUrlList;
        if (Utils.isListEmpty(answerUrlList)) {
            this.answerUrlList = new ArrayList<>();
        }
        // This overload hides the head holding the toggle icon, so the list cannot be collapsed.
        // It leaves the list's visibility and status unchanged.
        reStudentAnswerHead.setVisibility(View.GONE);
        loadNewStudentAnswerList();
    }

    /**
     * Same as loadStudentAnswerList but without the pos-index labels, so only the images are
     * added.
     */
    public void loadNewStudentAnswerList() {
        if (studentAnswerList.getChildCount() > 0) {
            studentAnswerList.removeAllViews();
        }
        int len = answerUrlList.size();
        for (int i = 1; i <= len; i++) {
            String answerUrl = answerUrlList.get(i - 1);
            ImageView answerImage = new ImageView(context);
            studentAnswerList.addView(answerImage);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) answerImage.getLayoutParams();
            lp.setMargins(0, DensityUtil.dp2px(14), 0, DensityUtil.dp2px(31));
            answerImage.setLayoutParams(lp);
            GlideUtils.loadImageFitCenter(answerUrl, answerImage);
            answerImage.setOnClickListener(view -> onChildViewClick(view, 5, answerUrl));
        }
    }


}
