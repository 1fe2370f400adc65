/*
 * Shows a paged history of wrong-question capture records. The first page puts the device's
 * not-yet-uploaded games ahead of the server's records. A row tap opens the report for an uploaded
 * record after fetching its game and saving it to the local table; a local row shows a toast
 * instead. The upload icon sends one local game and restarts the refresh when it succeeds.
 * initListener reads listAdapter, so it relies on createAdapter having run first. Each
 * AppMethodBeat.i call has an o call with the same id on every return path, so Matrix can time the
 * method.
 */
package com.xh.abrustu.wrongquestion;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.helper.ExamExerciseHelper;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.networkapi.entity.WrongCaptureListResponse;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class WrongCaptureHistoryActivity extends BaseRefreshAbsListControllerActivity {

	private WrongCaptureHistoryAdapter listAdapter;
	/**
	 * Created in initListener. getLocalHistoryGameByCapture dereferences it, so the first page
	 * must not load before initListener has run.
	 */
	private ExamExerciseHelper examExerciseHelper;

	@Override
	protected IListAdapter<WrongCaptureListResponse> createAdapter() {
		AppMethodBeat.i(4653);
		listAdapter = new WrongCaptureHistoryAdapter(context);
		AppMethodBeat.o(4653);
		return listAdapter;
	}

	@Override
	public void initView() {
		AppMethodBeat.i(4654);
		super.initView();
		setTitle("攻克记录");
		getRefreshController().setEmptyView(new EmptyView(this));
		AppMethodBeat.o(4654);
	}

	@Override
	public void initListener() {
		AppMethodBeat.i(4656);
		super.initListener();
		examExerciseHelper = new ExamExerciseHelper(context);
		leftImage.setOnClickListener(view -> {
			AppMethodBeat.i(4671);
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			AppMethodBeat.o(4671);
		});
		// The base controller calls this for each page. pageIndex 1 is treated as the first page.
		setOnRefreshPageListener(pageIndex -> {
			AppMethodBeat.i(4669);
			showLoader();
			WrongQuestionApiImpl.getWrongQuestionApi().wrongQuestionRecordList(pageIndex, new AbstractOnApiListener<List<WrongCaptureListResponse>>() {
				@Override
				public void onSuccess(List<WrongCaptureListResponse> list) {
					AppMethodBeat.i(4650);
					closeLoader();
					// Local unsent games go only onto the first page, so later pages do not repeat
					// them. addAll(0, …) puts them ahead of the server rows and changes the list
					// the callback received.
					if (pageIndex == 1) {
						list.addAll(0, getLocalHistoryGameByCapture());
					}
					getRefreshController().refreshComplete(list);
					AppMethodBeat.o(4650);
				}

				@Override
				public void onError(RequestFailBean failBean) {
					AppMethodBeat.i(4651);
					closeLoader();
					// The controller gets the readable failure message so it can show its error
					// state; the shared failure handler then reacts to the raw fail bean.
					getRefreshController().refreshError(new Exception(Utils.getHttpFailedMsg(failBean)));
					Utils.httpFailed(WrongCaptureHistoryActivity.this, failBean);
					AppMethodBeat.o(4651);
				}
			});
			AppMethodBeat.o(4669);
		});
		// childType 1 comes from a tap on the row root and 2 from the upload icon, as set in the
		// adapter's view holder. Any other value is ignored.
		listAdapter.setOnItemChildViewClickListener((viewRoot, position, childType, obj) -> {
			AppMethodBeat.i(4665);
			WrongCaptureListResponse item = listAdapter.getItem(position);
			switch (childType) {
				case 1:
					startSchoolReportActivity(item);
					break;
				case 2:
					uploadOneGame(item.getStudentGameBean());
					break;
			}
			AppMethodBeat.o(4665);
		});
		AppMethodBeat.o(4656);
	}

	/**
	 * 获取所有未上传的游戏 （攻克）
	 */
	final List<WrongCaptureListResponse> getLocalHistoryGameByCapture() {
		AppMethodBeat.i(4657);
		List<StudentGameBean> localHistoryGameByCapture = examExerciseHelper.getLocalHistoryGameByCapture2();
		List<WrongCaptureListResponse> list = new ArrayList<>();
		for (StudentGameBean gameBean : localHistoryGameByCapture) {
			WrongCaptureListResponse response = new WrongCaptureListResponse();
			response.setTimeConsuming(gameBean.getTimeConsuming());
			response.setCreateTime(gameBean.getCreateTime());
			response.setWrongCaptureType(gameBean.getExamCaptureType());
			// Status 3 marks a record that exists only on the device. The adapter dims such rows,
			// and startSchoolReportActivity refuses to open them.
			response.setGameStatus(3);
			response.setStudentGameBean(gameBean);
			response.setSubjectId(gameBean.getSubjectId());
			// Integer percent, rounded down: 7 right out of 9 gives 700 / 9 = 77, shown as "77%".
			// A question count of 0 throws ArithmeticException from the integer division.
			response.setShowAccuracy((gameBean.getNewQuestionRight() * 100) / gameBean.getQuestionCount() + "%");
			list.add(response);
		}
		AppMethodBeat.o(4657);
		return list;
	}

	private void startSchoolReportActivity(WrongCaptureListResponse bean) {
		AppMethodBeat.i(4658);
		// Records that came from the server need their full game fetched before the report can
		// open. Local records get a toast asking for an upload first.
		if (bean.getGameStatus() != 3) {
			CptGameApiImpl.getCptGameApi().requestStudentGame(bean.getGameId(), new AbstractOnApiListener<StudentGameBean>() {
				@Override
				public void onSuccess(StudentGameBean gameBean) {
					AppMethodBeat.i(4674);
					// A null game ends the flow silently, with no report and no message.
					if (gameBean == null) {
						AppMethodBeat.o(4674);
						return;
					}
					// The fetched game is stored locally with status 6 and attached to the row
					// bean before routing, so the report screen receives the full game.
					saveGames2Db(gameBean, 6);
					bean.setStudentGameBean(gameBean);
					WrongQuestionRouter.nextSchoolReport(context, bean);
					AppMethodBeat.o(4674);
				}

				@Override
				public void onError(RequestFailBean failBean) {
					Utils.httpFailed(WrongCaptureHistoryActivity.this, failBean);
				}
			});
		} else {
			CustomToastUtil.showInfoToast("请在上传后查看!");
		}
		AppMethodBeat.o(4658);
	}

	public void uploadOneGame(StudentGameBean game) {
		AppMethodBeat.i(4660);
		// A null game, for example on a server row with no attached game, does nothing.
		if (game == null) {
			AppMethodBeat.o(4660);
			return;
		}
		MainService mainServer = XHApplication.getXHApplication().getMainServer();
		// With no main service nothing is sent and no loader is shown.
		if (mainServer != null) {
			showLoader();
			int examType = BookUtil.getBookType(game.getBookId());
			mainServer.exeNetForUploadOneGame(game.getBookId(), game.getKId(), examType, (resultCode, data) -> {
				AppMethodBeat.i(4663);
				closeLoader();
				// resultCode 1 means the upload succeeded, and refreshBegin reloads the list. With
				// code 2, an error toast appears only when data is a RequestFailBean. Any other
				// code just closes the loader.
				if (resultCode == 1) {
					getRefreshController().refreshBegin();
				} else if (resultCode == 2) {
					if (data instanceof RequestFailBean) {
						RequestFailBean failBean = (RequestFailBean) data;
						Utils.httpFailed(this, failBean);
					}
				}
				AppMethodBeat.o(4663);
			});
		}
		AppMethodBeat.o(4660);
	}

	/**
	 * Upserts the game, keyed on server id together with status. The status is set first so that
	 * both the query and the stored row use it. With no match, the row is inserted and takes the
	 * generated key. Otherwise it reuses the first match's key and version and updates that row.
	 * The same bean is returned, changed in place.
	 */
	private StudentGameBean saveGames2Db(StudentGameBean bean, int status) {
		AppMethodBeat.i(4661);
		bean.setStatus(status);
		List<StudentGameBean> dbGames = DBUtil.getStudentGameTable()
				.queryBuilder()
				.where(StudentGameBeanDao.Properties.ServerId.eq(bean.getServerId()), StudentGameBeanDao.Properties.Status.eq(status))
				.list();
		if (Utils.isListEmpty(dbGames)) {
			bean.setKId(DBUtil.getStudentGameTable().insert(bean));
		} else {
			StudentGameBean dbBean = dbGames.get(0);
			bean.setKId(dbBean.getKId());
			bean.setVersion(dbBean.getVersion());
			DBUtil.getStudentGameTable().update(bean);
		}
		AppMethodBeat.o(4661);
		return bean;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wrong_capture_history;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}
}
