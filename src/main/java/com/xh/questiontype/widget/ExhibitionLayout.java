/*
 * Vertical LinearLayout that shows one QTExcellentQuestion's excellent-answer data. It shows the
 * student name, a correction-result icon, student and teacher handwriting strokes in two
 * HandWritingViews, and an optional drawn image. Every constructor runs init first, which inflates
 * the item layout and looks up the child views. setData then stores the question and calls
 * refreshView, which reads only that stored field and fills the views. Data can come through the
 * constructor that takes a QTExcellentQuestion, or later through setData.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.scenebean.QTExcellentQuestion;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.utils.QTLogUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * 展示题手写区
 */
public class ExhibitionLayout extends LinearLayout {

    private static final String TAG = ExhibitionLayout.class.getSimpleName();
    protected TextView tvStuName;
    protected ImageView ivProofreadResult;
    protected HandWritingView mStuReplyHwBg;
    protected HandWritingView mCorrectStrokesHwBg;
    protected ImageView ivDrawingImg;
    /**
     * Last value passed to setData; refreshView renders from this field alone.
     */
    protected QTExcellentQuestion qtExcellentQuestion;
    protected ImageView ivExcellent;

    public ExhibitionLayout(Context context) {
        super(context);
        init();
    }

    public ExhibitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExhibitionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init must run before setData, because refreshView writes into the views that init looks up.
     */
    public ExhibitionLayout(Context context, QTExcellentQuestion mQtExcellentQuestion) {
        super(context);
        init();
        setData(mQtExcellentQuestion);
    }

    protected void init() {
        setOrientation(VERTICAL);
        // attachToRoot true adds the inflated children straight into this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.qt_item_exhibition, this, true);
        tvStuName = findViewById(R.id.qt_stu_name_tv);
        ivProofreadResult = findViewById(R.id.qt_proofread_result_iv);
        mStuReplyHwBg = findViewById(R.id.qt_stu_reply_bg_hw);
        mCorrectStrokesHwBg = findViewById(R.id.qt_correct_strokes_bg_hw);
        mStuReplyHwBg.closeHandWrite();
        mCorrectStrokesHwBg.closeHandWrite();
        ivDrawingImg = findViewById(R.id.qt_drawing_img);
        ivExcellent = findViewById(R.id.qt_excellent_img);
    }

    public void setData(QTExcellentQuestion mQtExcellentQuestion) {
        qtExcellentQuestion = mQtExcellentQuestion;
        refreshView();
    }

    protected void refreshView() {
        // A null question or null excellent data only logs and returns, so the views keep whatever
        // they showed before.
        if (qtExcellentQuestion == null) {
            QTLogUtils.e(TAG, "qtExcellentQuestion == null");
            return;
        }
        QTExcellentQuestion.QTExcellentData excellentData = qtExcellentQuestion.getExcellentData();
        if (excellentData == null) {
            QTLogUtils.e(TAG, "qtExcellentQuestion == null");
            return;
        }
        // 学生姓名
        tvStuName.setText(excellentData.getStuName());
        // 批改结果
        switch (excellentData.getAnswerResultType()) {
            case 1:// 批改后学生答对题目
                ivExcellent.setVisibility(VISIBLE);
                ivProofreadResult.setImageResource(R.mipmap.qt_ic_proofread_right_red);
                break;
            case 2:// 批改后学生答错题目
                ivExcellent.setVisibility(GONE);
                ivProofreadResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                break;
            case 3:// 批改后学生半对题目
                ivExcellent.setVisibility(GONE);
                ivProofreadResult.setImageResource(R.mipmap.qt_ic_proofread_half_right_red);
                break;
            default: // 批改后没有正确或错误结果
                ivExcellent.setVisibility(GONE);
                ivProofreadResult.setImageResource(R.mipmap.qt_ic_proofread_right_gray);
                break;
        }
        // 手写区
        HandWritingViewHelper.getHandWriteViewByStroke(mStuReplyHwBg,
                excellentData.getStuHandwriting(), -1, true);
        HandWritingViewHelper.getHandWriteViewByStroke(mCorrectStrokesHwBg,
                excellentData.getTeacherHandwriting(), -1, true);
        // 画图区
        String pictureResource = excellentData.getPictureResource();// 画图路径
        // The picture is loaded only when a path exists and isShowPicture is set. Otherwise the
        // bitmap is cleared, so a reused layout keeps no image from earlier data.
        if (!TextUtils.isEmpty(pictureResource) && excellentData.isShowPicture()) {
            QTDoingFactor.loadAnswerImg(ivDrawingImg,
                    pictureResource,
                    excellentData.getPictureWidth(),
                    excellentData.getPictureHeight(),
                    excellentData.getAnswerImgLeftMargin(),
                    excellentData.getAnswerImgTopMargin());
        } else {
            ivDrawingImg.setImageBitmap(null);
        }
    }
}
