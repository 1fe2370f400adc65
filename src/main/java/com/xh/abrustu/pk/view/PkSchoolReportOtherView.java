/*
 * Shows the rival's side of a finished PK game from a PkGameResultBean: a win, fail or flat
 * background, per-question marks in a flow layout, the rival's title with its picture and badge,
 * the right-answer count and the time used. update first hides the fail icon and copy view, then
 * shows one of them according to rivalResult, so repeated updates drop the old overlay.
 * update(Object) casts and forwards, so callers must pass a PkGameResultBean.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.pk.constant.PkConst;
import com.xh.abrustu.networkapi.entity.PkGameResultBean;
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto;
import com.xh.abrustu.networkapi.entity.PkRankBean;
import com.xh.abrustu.pk.adapter.QuestionNumberAdapter;
import com.xh.abrustu.pk.helper.DanLevelHelper;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.BitmapCopyView;
import com.xh.common.widget.ExamTagFlowLayout;

import java.util.List;

/**
 * 学校报告、对手战报
 */
public class PkSchoolReportOtherView extends BaseDataFrameLayout {
    /**
     * Created on the first update and reused; later updates replace its items.
     */
    private QuestionNumberAdapter<PkQuestionResultDto> numberAdapter;

    PkGameResultBean pkGameResultBean;
    /**
     * Starts at 1 and is overwritten by each non-null update; setResult changes it without
     * touching the views.
     */
    private int result = 1;
    @BindView(R.id.fl_other_question_list)
    ExamTagFlowLayout flOtherQuestionList;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.iv_tag_img)
    PkRankHeaderView ivTagImg;
    @BindView(R.id.ll_other_school_report)
    ViewGroup llOtherSchoolReport;
    @BindView(R.id.iv_fail)
    ImageView ivFail;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_right_number)
    TextView tvRightNumber;
    @BindView(R.id.bg_cv_other)
    BitmapCopyView bgCvOther;

    @Override
    public void update(Object bean) {
        update((PkGameResultBean) bean);
    }

    public PkSchoolReportOtherView(Context context) {
        super(context);
    }

    public PkSchoolReportOtherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(PkGameResultBean bean) {
        if (bean == null) {
            return;
        }
        ivFail.setVisibility(GONE);
        bgCvOther.setVisibility(GONE);
        pkGameResultBean = bean;
        result = bean.getRivalResult();
        // An unmatched result leaves both overlays hidden and the previous background in place.
        if (result == PkConst.PkConfig.SCHOOL_REPORT_WIN) {
            bgCvOther.setVisibility(VISIBLE);
            llOtherSchoolReport.setBackground(Utils.getDrawable(context, R.drawable.bg_pk_school_report_win_detail));
        } else if (result == PkConst.PkConfig.SCHOOL_REPORT_FAIL) {
            ivFail.setVisibility(VISIBLE);
            llOtherSchoolReport.setBackground(Utils.getDrawable(context, R.drawable.bg_pk_school_report_fail_detail));
        } else if (result == PkConst.PkConfig.SCHOOL_REPORT_FLAT) {
            llOtherSchoolReport.setBackground(Utils.getDrawable(context, R.drawable.bg_pk_school_report_win_detail));
        }
        if (numberAdapter == null) {
            numberAdapter = new QuestionNumberAdapter<>();
            flOtherQuestionList.setAdapter(numberAdapter);
            flOtherQuestionList.setOnTagClickListener((parent, view, position) -> {
            });
        }
        List<PkQuestionResultDto> resultDtoList = bean.getRivalPkQuestionResultDtoList();
        // The same list feeds the right-answer count below, so it must be non-null.
        numberAdapter.clearAndAddAll(resultDtoList);
        tvTagName.setText(bean.getTitle());
        // The head slot shows the picture DanLevelHelper maps to the title.
        ivTagImg.updateHead(DanLevelHelper.getDanLevelHelper().getTitlePic(bean.getTitle()));
        List<PkRankBean.StudentHeaderInfo> infos = bean.getRivalStudentHeaderInfoList();
        if (!Utils.isListEmpty(infos)) {
            // Badge url is the first header info with type 1; if none matches, the empty string
            // hides the badge. If the list is empty, updateBadge is not called and the previous
            // badge remains.
            String url = "";
            for (PkRankBean.StudentHeaderInfo info : infos) {
                if (info.getType() == 1) {
                    url = info.getHeaderImg();
                    break;
                }
            }
            ivTagImg.updateBadge(url);
        }
        int rightCount = 0;
        for (PkQuestionResultDto resultDto : resultDtoList) {
            // Only entries with getRight() == 1 count; marks 1, 0, 1 give 总计：正确2题.
            if (resultDto.getRight() == 1) {
                rightCount++;
            }
        }
        tvRightNumber.setText("总计：正确" + rightCount + "题");
        tvTotalTime.setText("用时：" + TimeUtil.getFormatTimeLength3(bean.getRivalTimeConsuming()));
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    protected int layoutId() {
        return R.layout.view_pk_school_report_other;
    }
}
