/*
 * Renders each capture-history record as one list row. Rows are dimmed with an upload icon when
 * the game is only on the device. Each row shows a 1-based index, stripes on alternate rows, a
 * reported or pending badge, the capture type, colour-coded accuracy, time spent, date and
 * subject. Taps on the row and on the upload icon go up as child types 1 and 2 for the activity to
 * handle.
 */
package com.xh.abrustu.wrongquestion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.WrongCaptureListResponse;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.util.BookUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TextViewLook;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.Date;

public class WrongCaptureHistoryAdapter extends BaseListViewAdapter<WrongCaptureListResponse> {

	public WrongCaptureHistoryAdapter(Context context) {
		super(context);
	}

	/**
	 * A fresh holder is created on every call, whatever the position.
	 */
	@Override
	protected BaseViewHolder<WrongCaptureListResponse> getViewHolder(int position) {
		AppMethodBeat.i(4680);
		CaptureHistoryListViewHolder viewHolder = new CaptureHistoryListViewHolder(context);
		AppMethodBeat.o(4680);
		return viewHolder;
	}

	class CaptureHistoryListViewHolder extends BaseViewHolder<WrongCaptureListResponse> {
		@BindView(R.id.item_game_index)
		TextView itemGameIndex;
		@BindView(R.id.item_game_type)
		TextView itemGameType;
		@BindView(R.id.item_upload_indicate)
		ImageView mItemUploadIndicate;
		@BindView(R.id.item_game_submit_time)
		TextView itemGameSubmitTime;
		@BindView(R.id.item_game_accuracy)
		TextView itemGameAccuracy;
		@BindView(R.id.item_game_consuming)
		TextView itemGameConsuming;
		@BindView(R.id.tv_wait_refer)
		TextView waitRefer;
		@BindView(R.id.item_subject_name)
		TextView itemSubjectName;
		/**
		 * Snapshot of the badge's layout-defined look, taken lazily in update.
		 */
		private TextViewLook mWaitReferLook;

		CaptureHistoryListViewHolder(Context context) {
			super(context);
		}

		@Override
		protected int layoutId() {
			return R.layout.item_wrong_capture_history;
		}

		@Override
		protected void initListener() {
			AppMethodBeat.i(4659);
			super.initListener();
			rootView.setOnClickListener(v -> {
				AppMethodBeat.i(4670);
				onItemChildViewClick(rootView, 1);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(4670);
			});
			mItemUploadIndicate.setOnClickListener(view -> {
				AppMethodBeat.i(4668);
				onItemChildViewClick(mItemUploadIndicate, 2);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				AppMethodBeat.o(4668);
			});
			AppMethodBeat.o(4659);
		}

		@Override
		protected void update(WrongCaptureListResponse bean) {
			AppMethodBeat.i(4662);
			//上传状态
			if (bean.getGameStatus() == 3) {
				updateUnUpload();
			} else {
				updateUploaded();
			}

			//背景色
			int position = this.position + 1;
			if (position % 2 == 0) {
				rootView.setBackgroundColor(Utils.getColor(context, R.color.color_f9f9fb));
			} else {
				rootView.setBackgroundColor(Utils.getColor(context, R.color.color_ffffff));
			}
			//序号
			itemGameIndex.setText(String.valueOf(position));
			//是否被举报 和 是否有待处理题目
			// The pending case restores the layout's own text, colours and background, saved on the
			// first bind.
			if (mWaitReferLook == null) {
				mWaitReferLook = new TextViewLook(waitRefer);
			}
			// Reported takes precedence over pending. Because the reported case rewrites this same
			// view's colours and text, the pending case has to restore them rather than rely on
			// the layout.
			if (bean.getReportCount() != null) {
				waitRefer.setVisibility(View.VISIBLE);
				waitRefer.setBackgroundColor(Utils.getColor(context, R.color.color_f2e6e8));
				waitRefer.setTextColor(Utils.getColor(context, R.color.color_c56f7a));
				waitRefer.setText("被举报");
			} else if (bean.getPenddingQuestionCount() > 0) {
				waitRefer.setVisibility(View.VISIBLE);
				mWaitReferLook.restore(waitRefer);
			} else {
				waitRefer.setVisibility(View.GONE);
			}

			//攻克类型
			String type = "";
			// Homework type 4 takes its label from whether the book is the wrong-question
			// repository. Otherwise capture type 1 or 2 picks the label, and any other value
			// leaves it empty.
			if (bean.getStudentGameBean() != null && bean.getStudentGameBean().getIsHomeWork() == 4) {
				if (BookUtil.isWrongRepository(bean.getStudentGameBean().getBookId())) {
					type = "错题重答";
				} else {
					type = "错题攻克";
				}
			} else {
				switch (bean.getWrongCaptureType()) {
					//1攻克，2重答
					case 1: {
						type = "错题攻克";
						break;
					}
					case 2: {
						type = "错题重答";
						break;
					}
				}
			}
			itemGameType.setText(type);
			//正确率
			String showAccuracy = bean.getShowAccuracy();
			itemGameAccuracy.setText(showAccuracy);
			// At 100 or more the text is green, and above 60 it is dark. The "-" check comes after
			// the numeric ones, so it turns grey only when the parsed value is 60 or less.
			// Everything else is red.
			int accuracy = TopicUtil.getTmpAccuracy(showAccuracy);//正确率
			if (accuracy >= 100) {
				itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.brush_color_4ABF50));
			} else if (accuracy > 60) {
				itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.color_333333));
			} else if ("-".equals(showAccuracy)) {
				itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.color_999999));
			} else {
				itemGameAccuracy.setText(showAccuracy);
				itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.color_f05b5b));
			}
			//耗时
			long timeConsuming = bean.getTimeConsuming();
			CharSequence formatTimeLength = SpannableStringBuilderUtil.create(new String[]{"时", "分", "秒"}, TimeUtil.getFormatTimeLength(timeConsuming),
					10);
			itemGameConsuming.setText(formatTimeLength);
			//日期
			Date date = new Date(bean.getCreateTime());
			itemGameSubmitTime.setText(TimeUtil.getMonthDayWeekTimeStr(date));
			//学科
			if (bean.getSubjectId() != null) {
				itemSubjectName.setText(QuestionTypeMap.getSubjectName(bean.getSubjectId()));
			} else {
				// Setting empty text keeps a previous subject from staying on screen.
				itemSubjectName.setText("");
			}

			AppMethodBeat.o(4662);
		}


		/**
		 * Dims every text view to 0.2 and shows the upload icon. updateUploaded undoes exactly
		 * these changes, so any view added to one must be added to the other.
		 */
		private void updateUnUpload() {
			AppMethodBeat.i(4664);
			itemGameIndex.setAlpha(0.2f);
			itemGameType.setAlpha(0.2f);
			itemSubjectName.setAlpha(0.2f);
			itemGameSubmitTime.setAlpha(0.2f);
			itemGameAccuracy.setAlpha(0.2f);
			itemGameConsuming.setAlpha(0.2f);
			waitRefer.setAlpha(0.2f);
			mItemUploadIndicate.setVisibility(View.VISIBLE);
			AppMethodBeat.o(4664);
		}

		private void updateUploaded() {
			AppMethodBeat.i(4666);
			itemGameIndex.setAlpha(1f);
			itemGameType.setAlpha(1f);
			itemSubjectName.setAlpha(1f);
			itemGameSubmitTime.setAlpha(1f);
			itemGameAccuracy.setAlpha(1f);
			itemGameConsuming.setAlpha(1f);
			waitRefer.setAlpha(1f);
			mItemUploadIndicate.setVisibility(View.GONE);
			AppMethodBeat.o(4666);
		}
	}
}
