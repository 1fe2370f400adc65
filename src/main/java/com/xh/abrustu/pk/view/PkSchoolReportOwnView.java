/*
 * Fills a school-contest result card for the signed-in user from a PkGameResultBean. update first
 * hides every result-specific view, then shows the win, fail or draw decorations. It refills the
 * square answer list through one adapter created on first use, and writes the level, rank, score
 * and time texts. The user name, head image and badge come from global stores rather than from the
 * bean. Anything update does not reset keeps its earlier value when the view is reused, such as
 * the background for an unknown result code or the badge when its URL is empty.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.pk.constant.PkConst;
import com.xh.abrustu.networkapi.entity.PkGameResultBean;
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto;
import com.xh.abrustu.pk.adapter.QuestionNumberAdapter;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.BitmapCopyView;
import com.xh.common.widget.ExamTagFlowLayout;
import com.xh.xhcore.common.util.DensityUtil;

// 校赛 结果——自己
public class PkSchoolReportOwnView extends BaseDataFrameLayout<PkGameResultBean> {
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.tv_level)
	TextView tvLevel;
	@BindView(R.id.tv_change_level)
	TextView tvChangeLevel;
	@BindView(R.id.tv_wei)
	TextView tvWei;
	@BindView(R.id.tv_change_wei)
	TextView tvChangeWei;
	@BindView(R.id.iv_pk_status)
	ImageView ivPkStatus;
	@BindView(R.id.iv_current_user)
	PkHeaderView ivCurrentUser;
	@BindView(R.id.tv_total_time)
	TextView tvTotalTime;
	@BindView(R.id.tv_right_number)
	TextView tvRightNumber;
	@BindView(R.id.fl_own_question_list)
	ExamTagFlowLayout flOwnQuestionList;
	@BindView(R.id.ll_own_school_report)
	ViewGroup llOwnSchoolReport;
	@BindView(R.id.iv_own_fail)
	ImageView ivOwnFail;
	@BindView(R.id.tv_pk_school_report_tip)
	TextView tvPkSchoolReportTip;
	@BindView(R.id.bg_cv_own)
	BitmapCopyView bgCvOwn;

	/**
	 * Last result code given to update or setResult, compared against the PkConst win, fail and
	 * draw values; it is 1 until one of them runs.
	 */
	private int result = 1;
	PkGameResultBean pkGameResultBean;

	private QuestionNumberAdapter<PkQuestionResultDto> numberAdapter;

	public PkSchoolReportOwnView(Context context) {
		super(context);
	}

	public PkSchoolReportOwnView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void update(PkGameResultBean pkGameResultBean) {
		if (pkGameResultBean == null) {
			return;
		}

		if (pkGameResultBean.getPassiveContest()) {
			// 被动打开的
			tvPkSchoolReportTip.setVisibility(VISIBLE);
		} else {
			// 主动打开
			tvPkSchoolReportTip.setVisibility(GONE);
			// 修改状态布局的外边距
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// 左 上 右 下
			layoutParams.setMargins(DensityUtil.dp2px(50), DensityUtil.dp2px(50), 20, 0);
			// Replaces ivPkStatus's layout params with new wrap-content ones, so only these
			// margins apply. Left and top are 50dp converted to pixels, while the right margin of
			// 20 is in raw pixels.
			ivPkStatus.setLayoutParams(layoutParams);
		}
		this.pkGameResultBean = pkGameResultBean;
		result = pkGameResultBean.getResult();
		// All three result views are hidden before one is chosen, so a reused card never shows a
		// stale win next to a fail state.
		ivPkStatus.setVisibility(GONE);
		ivOwnFail.setVisibility(GONE);
		// 流星动画隐藏
		bgCvOwn.setVisibility(GONE);

		// A draw uses the win background but shows no status image or animation; any other code
		// keeps the background from the previous call.
		if (result == PkConst.PkConfig.SCHOOL_REPORT_WIN) {
			// 胜利:状态显示成功,流星动画显示
			ivPkStatus.setVisibility(VISIBLE);
			bgCvOwn.setVisibility(VISIBLE);
			llOwnSchoolReport.setBackground(Utils.getDrawable(getContext(), R.drawable.bg_pk_school_report_win_detail));
		} else if (result == PkConst.PkConfig.SCHOOL_REPORT_FAIL) {
			// 失败:显示失败状态
			ivOwnFail.setVisibility(VISIBLE);
			llOwnSchoolReport.setBackground(Utils.getDrawable(getContext(), R.drawable.bg_pk_school_report_fail_detail));
		} else if (result == PkConst.PkConfig.SCHOOL_REPORT_FLAT) {
			// 平局
			llOwnSchoolReport.setBackground(Utils.getDrawable(getContext(), R.drawable.bg_pk_school_report_win_detail));
		}

		// 答题结果的列表数据
		if (numberAdapter == null) {
			//方块样式的答题结果
			numberAdapter = new QuestionNumberAdapter<>();
			// The adapter and the empty click listener are set only once; later updates just
			// replace the adapter's data below.
			flOwnQuestionList.setAdapter(numberAdapter);
			flOwnQuestionList.setOnTagClickListener((parent, view, position) -> {
				//点击不做处理
			});
		}

		// Replaces the whole answer list on each update rather than appending to it.
		numberAdapter.clearAndAddAll(pkGameResultBean.getPkQuestionResultDtoList());

		// 用户自己
		String userName = UserManager.getInstance().getUserName();
		// 姓名
		tvUserName.setText(userName);
		// 等级 积分变化 段位 段位等级变化
		int experienceLevel = pkGameResultBean.getExperienceLevel();
		int experienceChange = pkGameResultBean.getExperienceChange();
		int danLevel = pkGameResultBean.getDanLevel();
		int danChange = pkGameResultBean.getDanChange();
		// For example, experience level 5 is shown as LV5; both change values are formatted by
		// PkUtils.getTextChange.
		String grade = "LV" + experienceLevel;
		tvLevel.setText(grade);
		tvChangeLevel.setText(PkUtils.getTextChange(experienceChange));
		tvWei.setText(pkGameResultBean.getDanName());
		tvChangeWei.setText(PkUtils.getTextChange(danChange));
		// 答题状况——正确的题目数量和用时
		String correct = "总计：正确" + pkGameResultBean.getRightCount() + "题";
		// A right count of 8 gives 总计：正确8题; the time text formats the bean's time consumed through
		// TimeUtil.
		tvRightNumber.setText(correct);
		String singleLenth = "用时：" + TimeUtil.getFormatTimeLength3(pkGameResultBean.getTimeConsuming());
		tvTotalTime.setText(singleLenth);

		// 头像
		ivCurrentUser.updateHead(PaperDBManager.read("KEY_PK_USER_HEAD_IMG"));

		// 用户的角标url
		String pkCornerMarkLevel = PkUtils.getPkHeadOrBadgeUrl(1);

		// 有角标时才显示
		if (!TextUtils.isEmpty(pkCornerMarkLevel)) {
			// Only a non-empty badge URL updates the badge, so an empty one leaves whatever badge
			// was shown before.
			ivCurrentUser.updateBadge(pkCornerMarkLevel);
		}
	}

	public int getResult() {
		return result;
	}

	/**
	 * Only stores the code and does not redraw, so the display changes only on the next update.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	@Override
	protected int layoutId() {
		// This layout must contain every id bound by the fields above, because the binding
		// requires each one.
		return R.layout.view_pk_school_report_own;
	}
}
