/*
 * Asks the server whether the user has a match to reconnect to. If there is one, it shows a
 * reconnection dialog and routes to the exercise, matching or settlement page.
 * checkMatchConnection stores the activity and callback, then twoStep sends the local pending
 * game's ids to connectionCheck and keeps the reply in matchConnectionCheckData, which every later
 * step reads. Choosing to continue runs recoverNextPage, which first calls recoverData to rebuild
 * a missing local match or game row from the server, then nextRecoverPage picks the page from the
 * response code. Choosing to give up calls giveUpMatch and sets the local game row to status 3.
 */
package com.xh.abrustu.competition.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.locallog.LogWriter;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.abrustu.networkapi.entity.MatchConnectionCheckResponse;
import com.xh.abrustu.networkapi.entity.MatchDataRestorationResponse;
import com.xh.abrustu.networkapi.entity.MathSettlementDto;
import com.xh.abrustu.pk.TdConfig;
import com.xh.common.dialog.MatchDialogFactory;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.JsonUtil;
import com.zalnerex.provider.core.dto.CPVDUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CptRecoverDataHelper {

	/**
	 * Called only when the connection check returns code 0; every other code leads to the dialog
	 * and never calls it.
	 */
	SelectQuestionCallBack mCallback;
	Activity activity;
	private CptDatabaseHelper mModel;
	/**
	 * The last connectionCheck response. The dialog buttons, recoverNextPage, nextRecoverPage and
	 * recoverData all read pkId and the settlement DTO from it, so it must be set before any of
	 * them runs.
	 */
	MatchConnectionCheckResponse matchConnectionCheckData;
	private String cptRecoverDataTAG = "cptRecoverDataTAG";

	public interface SelectQuestionCallBack {
		void onFinish();
	}

	/**
	 * Entry point. activity, mCallback and mModel are set here before twoStep, because
	 * queryUnUploadOrFinishGame reads mModel and the async callbacks read activity. Without a
	 * network it returns silently and the callback is never called.
	 */
	public void checkMatchConnection(Activity activity, CptRecoverDataHelper.SelectQuestionCallBack callBack) {
		this.activity = activity;
		this.mCallback = callBack;
		mModel = CptDatabaseHelper.getInstance();

		if (!NetWorkUtil.isNetworkAvailable()) {
			return;
		}

		twoStep();
	}

	/**
	 * Wall-clock time in milliseconds: the moment of the last check plus the server's time value.
	 * The dialog compares against it, and the match page gets the remaining wait from it.
	 */
	long startTime;

	/**
	 * 第二步：重连逻辑
	 */
	final void twoStep() {
		// With no pending local game, empty pkId and matchId are sent, so the server answers from
		// its own records.
		CompetitionGameBean competitionGameBean = queryUnUploadOrFinishGame();
		String pkId = "";
		String matchId = "";
		if (competitionGameBean != null) {
			pkId = competitionGameBean.getPkId();
			matchId = competitionGameBean.getMatchId();
		}

		CptGameApiImpl.getCptGameApi().connectionCheck(matchId, pkId, new AbstractOnApiListener<MatchConnectionCheckResponse>() {

			@Override
			public void onSuccess(MatchConnectionCheckResponse data) {
				matchConnectionCheckData = data;
				if (matchConnectionCheckData == null) {
					CustomToastUtil.showInfoToast("连接参数异常");
					return;
				}
				// Code 0 means there is nothing to reconnect, so the caller continues through
				// onFinish; any other code goes on to the dialog.
				if (data.getCode() == 0) {
					if (mCallback != null) {
						mCallback.onFinish();
					}
					return;
				}
				long time = data.getTime();
				// For example, a time of 5000 received when the clock reads 100000 gives a
				// startTime of 105000.
				startTime = System.currentTimeMillis() + time;
				// The dialog needs an AppCompatActivity; with any other Activity nothing is shown
				// and the flow stops here.
				if (activity instanceof AppCompatActivity) {
					MatchDialogFactory.getInstance()
							.showReconnectionDialog((AppCompatActivity) activity,
									v -> {
										// Once the wait has passed on code 1, the check runs again
										// so routing does not use stale state. Before that, or for
										// any other code, routing uses the code from this
										// response.
										if (System.currentTimeMillis() >= startTime && data.getCode() == 1) {
											twoStep();
											return;
										}
										recoverNextPage(data.getCode());
									},
									v -> {
										MathSettlementDto mathSettlementDto = matchConnectionCheckData.getMathSettlementDto();
										if (mathSettlementDto == null) {
											CustomToastUtil.showInfoToast("弃赛参数异常");
											return;
										}
										CptGameApiImpl.getCptGameApi().giveUpMatch(mathSettlementDto.getMatchId(), matchConnectionCheckData.getPkId(), new AbstractOnApiListener<String>() {
											@Override
											public void onSuccess(String data) {
												// After the server accepts the give-up, the local
												// game row for this pkId, if there is one, is set to
												// status 3. With no pkId or no row, only the toast
												// is shown.
												String  gamePkId= matchConnectionCheckData.getPkId();
												if (!TextUtils.isEmpty(gamePkId)) {
													CompetitionGameBean competitionGameBean = CptDatabaseHelper.getInstance().queryStudentGame(gamePkId);
													if (competitionGameBean != null) {
														competitionGameBean.setStatus(3);
														CptDatabaseHelper.getInstance().updateGameBean(competitionGameBean);
													}
												}
												CustomToastUtil.showInfoToast("弃赛成功");
											}

											@Override
											public void onError(RequestFailBean requestFailBean) {
												Utils.httpFailed(activity, requestFailBean);
											}
										});

									});
				}
			}

			@Override
			public void onError(RequestFailBean requestFailBean) {
				Utils.httpFailed(activity, requestFailBean);
			}
		});
	}

	/**
	 * 根据弹窗选择再重新验证一次
	 */
	final void recoverNextPage(int popCode) {
		LocalLogManager.getInstance().write(cptRecoverDataTAG, "recoverNextPage:" + JsonUtil.toJsonString(matchConnectionCheckData));
		// Same checks as nextRecoverPage, so a bad response stops here before any network restore
		// is started.
		MathSettlementDto mathSettlementDto = matchConnectionCheckData.getMathSettlementDto();
		if (mathSettlementDto == null) {
			CustomToastUtil.showInfoToast("赛事异常");
			return;
		}

		if (mathSettlementDto.getMatchType() == null) {
			CustomToastUtil.showInfoToast("赛事参数异常");
			return;
		}
		String pkId = matchConnectionCheckData.getPkId();

		// 1.先对比本地赛事数据，
		if (PKMatchHelper.getInstance().getMatch(mathSettlementDto.getMatchId()) == null) {
			recoverData(new QuestionManager.QuestionCallBack() {
				@Override
				public void exception(String s) {
					CustomToastUtil.showInfoToast(s);
				}

				@Override
				public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
					Utils.httpFailed(activity, requestFailBean);
				}

				@Override
				public void success(DataSource dataSource) {
					nextRecoverPage(popCode);
				}
			});
			return;
		}

		// 2.再对比本地赛事数据 pkId
		if (!TextUtils.isEmpty(pkId)) {
			CompetitionGameBean competitionGameBean = CptDatabaseHelper.getInstance().queryStudentGame(pkId);
			if (competitionGameBean == null) {
				recoverData(new QuestionManager.QuestionCallBack() {
					@Override
					public void exception(String s) {
						CustomToastUtil.showInfoToast(s);
					}

					@Override
					public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
						Utils.httpFailed(activity, requestFailBean);
					}

					@Override
					public void success(DataSource dataSource) {
						nextRecoverPage(popCode);
					}
				});
				return;
			} else {
				nextRecoverPage(popCode);
			}
		} else {
			nextRecoverPage(popCode);
		}

	}

	/**
	 * 2、4:去练习页面，pkId为空不能跳转
	 * 1、5:赛事匹配页
	 * 3:赛事结算页
	 */
	private void nextRecoverPage(int popCode) {
		LocalLogManager.getInstance().write(cptRecoverDataTAG, "nextRecoverPage:" + JsonUtil.toJsonString(matchConnectionCheckData));
		MathSettlementDto mathSettlementDto = matchConnectionCheckData.getMathSettlementDto();
		if (mathSettlementDto == null) {
			CustomToastUtil.showInfoToast("赛事异常");
			return;
		}

		if (mathSettlementDto.getMatchType() == null) {
			CustomToastUtil.showInfoToast("赛事参数异常");
			return;
		}
		// A code outside 1 to 5 matches no branch and opens no page.
		String pkId = matchConnectionCheckData.getPkId();
		if (popCode == 2 || popCode == 4) { // 去练习页面
			if (TextUtils.isEmpty(pkId)) {
				CustomToastUtil.showInfoToast("状态为做题但是pkId为空");
				return;
			}
			// Extended matches open the exercise in PATTERN_ROB mode instead of the match's own
			// type.
			if (mathSettlementDto.getExtend()) {
				CptRouter.nextCptExercise(activity, matchConnectionCheckData.getPkId(), TdConfig.PATTERN_ROB, mathSettlementDto.getMatchId(), mathSettlementDto.getSceneEndTime());
			} else {
				CptRouter.nextCptExercise(activity, matchConnectionCheckData.getPkId(), mathSettlementDto.getMatchType(), mathSettlementDto.getMatchId(), mathSettlementDto.getSceneEndTime());
			}
		} else if (popCode == 1 || popCode == 5) {          // 赛事匹配页

			// The remaining wait before matching. For example, a startTime of 105000 with the
			// clock at 102000 gives 3000. Once startTime has passed, the value is logged and
			// clamped to 0, so no negative delay is passed.
			long needTime = startTime - System.currentTimeMillis();
			if (needTime <= 0) {
				LocalLogManager.getInstance().write(cptRecoverDataTAG, "needTime:" + needTime);
				needTime = 0;
			}
			LogWriter.Companion.getInstance().recordCptMatchTrace(mathSettlementDto.getMatchId(), mathSettlementDto.getMatchType(), "从重连弹窗进入赛事匹配");
			CptRouter.nextCptMatch(activity, mathSettlementDto.getMatchId(), mathSettlementDto.getSceneEndTime(), needTime, mathSettlementDto.getMatchType());
		} else if (popCode == 3) {                             // 赛事结算页
			// Settlement gets the pattern, matchId and sceneEndTime in a Bundle; as for exercises,
			// extended matches use PATTERN_ROB.
			int matchType = mathSettlementDto.getMatchType();
			if (mathSettlementDto.getExtend()) {
				matchType = TdConfig.PATTERN_ROB;
			}

			Bundle bundle = new Bundle();
			bundle.putInt("pattern", matchType);
			bundle.putString("matchId", mathSettlementDto.getMatchId());
			bundle.putLong("sceneEndTime", mathSettlementDto.getSceneEndTime());
			CptRouter.nextCptSettlement(activity, bundle);
		}
	}

	/**
	 * Maps a getQuestionIndex key to the user's answered copy of that question. The map is reused
	 * across recoverData calls and cleared before each fill.
	 */
	private HashMap<String, CompetitionQuestionBean> hashMap = new HashMap<>();

	/**
	 * Returns questionId when only it is set, and tagCode when only it is set. When both or
	 * neither are set it returns an empty string, which callers treat as no key. For example, an
	 * empty tagCode and questionId q1 give q1.
	 */
	private static String getQuestionIndex(CompetitionQuestionBean competitionQuestionBean) {
		String tagCode = "";
		if (TextUtils.isEmpty(competitionQuestionBean.getTagCode()) && !TextUtils.isEmpty(competitionQuestionBean.getQuestionId())) {
			return competitionQuestionBean.getQuestionId();
		} else if (!TextUtils.isEmpty(competitionQuestionBean.getTagCode()) && TextUtils.isEmpty(competitionQuestionBean.getQuestionId())) {
			return competitionQuestionBean.getTagCode();
		}
		return tagCode;
	}

	/**
	 * Rebuilds the match record and game row from the server's restoration data. Once
	 * questionCallBack is non-null, each path here reports through exactly one of exception,
	 * failed or success. A null callback only shows a toast.
	 */
	private void recoverData(QuestionManager.QuestionCallBack questionCallBack) {
		if (questionCallBack == null) {
			CustomToastUtil.showInfoToast("回调不能为空");
			return;
		}
		MathSettlementDto mathSettlementDto = matchConnectionCheckData.getMathSettlementDto();
		if (mathSettlementDto == null) {
			questionCallBack.exception("恢复参数异常");
			return;
		}
		String pkId = matchConnectionCheckData.getPkId();
		String matchId = matchConnectionCheckData.getMathSettlementDto().getMatchId();
		// 恢复逻辑
		CptGameApiImpl.getCptGameApi().recoverData(pkId, mathSettlementDto.getMatchId(), new AbstractOnApiListener<MatchDataRestorationResponse>() {
			@Override
			public void onSuccess(MatchDataRestorationResponse data) {
				if (data == null) {
					questionCallBack.exception("恢复参数异常");
					return;
				}
				// 本地如果匹配断了在这里保存一份
				if (PKMatchHelper.getInstance().getMatch(matchId) == null) {
					// Saved only when absent, so an existing local match is never overwritten.
					PKMatchHelper.getInstance().savePKMatch(data.getStudentMatchInfoResponse());
				}
				// With no questions, success is reported without writing a game row.
				if (Utils.isListEmpty(data.getQuestions())) {
					questionCallBack.success(null);
					return;
				}

				CompetitionGameBean pkStudentGameBean = new CompetitionGameBean();
				pkStudentGameBean.setPkId(pkId);
				pkStudentGameBean.setMatchId(matchId);
				// 单次比赛人员的信息
				pkStudentGameBean.setUsers(data.getUsers());
				// 集合赛事时的用户进度数据
				pkStudentGameBean.setUserProgress(data.getRivalInfoDtoList());
				CPVDUser user = UserManager.getInstance().getUser();
				if (user != null) {
					pkStudentGameBean.setStudentId(user.getUserId());
					pkStudentGameBean.setSchoolName(user.getSchoolName());
					pkStudentGameBean.setUserId((int) user.getUserId());
					pkStudentGameBean.setUserName(user.getUsername());
				}

				double totalScore = 0;
				int totalRight = 0;
				CompetitionQuestionBean competitionQuestionBean;

				List<CompetitionQuestionBean> userQuestion = data.getPkQuestionDtoList();
				// Cleared so that answers from an earlier restore cannot attach to this one. Empty
				// keys are skipped, and a later duplicate key replaces the earlier entry.
				hashMap.clear();
				for (CompetitionQuestionBean questionBean : userQuestion) {
					String index = getQuestionIndex(questionBean);
					if (TextUtils.isEmpty(index)) {
						continue;
					}
					hashMap.put(index, questionBean);
				}
				List<CompetitionQuestionBean> pkQuestionDtoList = data.getQuestions();
				List<String> questionIds = new ArrayList<>();
				for (CompetitionQuestionBean questionBean : pkQuestionDtoList) {
					String index = getQuestionIndex(questionBean);
					// An empty index finds nothing, since empty keys were never stored, so that
					// question keeps the server's unanswered state.
					competitionQuestionBean = hashMap.get(index);
					if (competitionQuestionBean != null) {
						questionBean.setCreateTime(competitionQuestionBean.getCreateTime());
						questionBean.setRight(competitionQuestionBean.getRight());
						questionBean.setStatus(competitionQuestionBean.getStatus());
						questionBean.setStudentAnswer(competitionQuestionBean.getStudentAnswer());
						questionBean.setTimeConsuming(competitionQuestionBean.getTimeConsuming());
						questionBean.setSystemJudge(competitionQuestionBean.getSystemJudge());
						questionBean.setSelectedLetters(competitionQuestionBean.getSelectedLetters());
						questionBean.setTotalLetters(competitionQuestionBean.getTotalLetters());
						questionBean.setUpdateTime(competitionQuestionBean.getUpdateTime());
						// Only right == 1 counts; null or any other value adds nothing. For
						// example, questions scoring 5 and 3 with right values 1 and 0 give
						// totalRight 1 and totalScore 5.
						if (competitionQuestionBean.getRight() != null) {
							if (competitionQuestionBean.getRight() == 1) {
								totalRight++;
								totalScore += questionBean.getQuestionScore();
							}
						}
					}

					// Only questions keyed by questionId alone are collected for getMergeQuestion;
					// tagCode questions are stored as they are.
					if (TextUtils.isEmpty(questionBean.getTagCode()) && !TextUtils.isEmpty(questionBean.getQuestionId())) {
						questionIds.add(questionBean.getQuestionId());
					}
				}
				pkStudentGameBean.setTotalRight(totalRight);
				pkStudentGameBean.setTotalScore(totalScore);
				// The server's full question list, not the user's answered list, becomes the
				// game's questions, so questions the user never answered are kept.
				pkStudentGameBean.setQuestions(pkQuestionDtoList);

				if (!Utils.isListEmpty(questionIds)) {
					// The game row is written only after the merge succeeds. An exception is
					// passed on to the caller's exception handler.
					QuestionManager.getInstance().getMergeQuestion(questionIds, new QuestionManager.QuestionCallBack() {
						@Override
						public void exception(String s) {
							questionCallBack.exception(s);
						}

						@Override
						public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
							questionCallBack.failed(null, requestFailBean);
						}

						@Override
						public void success(DataSource dataSource) {
							//保存数据库
							CptDatabaseHelper.getInstance().insertCompetitionData(pkStudentGameBean);
							questionCallBack.success(null);
						}
					});
				} else {
					//保存数据库
					CptDatabaseHelper.getInstance().insertCompetitionData(pkStudentGameBean);
					questionCallBack.success(null);
				}
			}

			@Override
			public void onError(RequestFailBean requestFailBean) {
				questionCallBack.failed(null, requestFailBean);
			}
		});
	}

	/**
	 * 查询未结束、未上传的赛事
	 */
	private CompetitionGameBean queryUnUploadOrFinishGame() {
		// Depends on mModel being set in checkMatchConnection, so twoStep must not run before that
		// entry point.
		return mModel.queryUnUploadOrFinishGame();
	}

}
