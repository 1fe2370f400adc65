/*
 * Drives the spelling-word start screen and the flow that picks questions before an exercise
 * screen opens. On resume, with a view attached, it fetches the book catalog and saves the catalog
 * and tag lists on an io thread. It then loads the assigned range and hands it to the view on the
 * main thread. Question picking starts in selectQuestion, which copies a request bean into fields
 * and runs nextStep. nextStep either resumes an unfinished local game, blocks when the homework
 * count is reached, or picks questions from the cache or the network. The picking flow uses
 * mActivity and mListener for dialogs, navigation and progress, while the catalog flow reports to
 * mView.
 */
package com.xh.common.spellword.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.homepage.bean.WordsBookCatalogDataBean;
import com.xh.abrustu.spelling.model.impl.WordsBookCatalogModel;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.AppStatusCode;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.bean.ExerciseBean;
import com.xh.common.spellword.bean.SelectSpellWordsQuestion;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.model.impl.SelectSpellWordExerciseModel;
import com.xh.common.spellword.model.impl.StartSpellWordExerciseModel;
import com.xh.common.spellword.presenter.IStartSpellWordExercisePresenter;
import com.xh.common.spellword.ui.IStartSpellWordExerciseView;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;
import com.xh.common.spellword.ui.impl.DoSpellWordLearnActivity;
import com.xh.common.spellword.ui.impl.DoSpellWordPreparationActivity;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DebugLogUtils;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellExercisePreHintDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * Holds one picking request in its fields, so each selectQuestion call overwrites the values the
 * later steps read.
 */
public class StartSpellWordExercisePresenter extends XhBasePresenter<IStartSpellWordExerciseView>
		implements IStartSpellWordExercisePresenter {

	private SelectSpellWordExerciseModel mModel;
	private StartSpellWordExerciseModel mStartModel;
	
	/**
	 * Book key shared by the catalog request, the question cache lookups and the exercise intent.
	 */
	private String bookId;
	private String bookName;
	/**
	 * When null or empty, the homework count limit and the server-data log are skipped.
	 */
	String homeWorkId;
	private int homeworkNum;
	private int homeworkType;
	/**
	 * Chooses the exercise activity in jump2DoExercisePage and keys the cached and unfinished game
	 * lookups.
	 */
	private int gameType;
	private int subjectId;
	private int termId;
	private int versionId;
	private int bookVersionId;

	/**
	 * Built again on every onResume for the current bookId; dealCatalogData writes through it.
	 */
	private WordsBookCatalogModel mCatalogModel;// 目录数据管理
	
	private List<String> nodeList;
	/**
	 * Kept so exeNetSelectQuestion can take the question type list from the original request.
	 */
	private SelectQuestionJudgePresenter.SelectQuestionJudgeBean mSelectQuestionBean;// 缓存抽题参数

	public StartSpellWordExercisePresenter() {
		mModel = new SelectSpellWordExerciseModel();
		mStartModel = new StartSpellWordExerciseModel();
	}

	/**
	 * Fills only book id, name and subject; the homework fields stay at their defaults until
	 * selectQuestion runs.
	 */
	@Override
	public void init(Bundle bundle) {
		bookId = bundle.getString("KEY_BOOK_ID");
	    bookName = bundle.getString("KEY_BOOK_NAME");
		subjectId = bundle.getInt("KEY_SUBJECT_ID");
	}

	@Override
	public int getChosenRangeSize() {
		return mStartModel.getChosenRangeSize();
	}

	/**
	 * Returns this so it can be chained before selectQuestion, as startDoSpellWordExercise does.
	 */
	public StartSpellWordExercisePresenter setOnListener(OnJump2DoExercisePageListener listener) {
		mListener = listener;
		return this;
	}

	@Override
	public void onResume() {
		// Skipped while no view is attached, so a detached presenter neither fetches nor saves
		// catalog data.
		if (mView != null) {
			mCatalogModel = new WordsBookCatalogModel(bookId, true);
			requestCatalogData();
		}
	}

	/**检测平台控制*/
	public void checkIfInPlatformControl(ExerciseBean bean, Activity context) {
		// Any exception while checking platform control exits the whole app instead of starting
		// the exercise.
		try {
			// checkControlAndShow returning false means no control dialog is shown, so the
			// exercise starts at once; otherwise the start waits for the dialog's onSure, and
			// onExit closes the app.
			if (!ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
				@Override
				public void onSure() {
					startDoSpellWordExercise(bean, context);
				}

				@Override
				public void onExit() {
					AppManager.getAppManager().appExit();
				}
			})) {
				startDoSpellWordExercise(bean, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}

	}

	/**开始做单词习题*/
	public void startDoSpellWordExercise(ExerciseBean bean, Activity context) {
		// Only the book, subject, game type and question types are set, so homeWorkId stays empty
		// and the picking run is treated as free practice.
		SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
		selectQuestionBean.setBookId(bookId);
		selectQuestionBean.setBookName(bookName);
		selectQuestionBean.setSubjectId(subjectId);
		selectQuestionBean.setType(bean.getType());
		selectQuestionBean.setQuestionTypeList(bean.getQuestionTypeList());

		// A separate presenter runs the picking; the listener is created in this instance, so its
		// progress calls reach this presenter's mView.
		StartSpellWordExercisePresenter presenter =
				new StartSpellWordExercisePresenter().setOnListener(new OnJump2DoExercisePageListener() {
					@Override
					public void onShowProgress() {
						if (mView != null) {
							mView.showProgress();
						}
					}

					@Override
					public void onHideProgress() {
						if (mView != null) {
							mView.hideProgress();
						}
					}
				});

		presenter.selectQuestion(context, selectQuestionBean);
	}

	/**
	 * Progress shown here is hidden on every path that reaches a parsed result or an HTTP failure.
	 */
	private void requestCatalogData() {
		if (mView == null) {
			return;
		}
		mView.showProgress();
		mModel.requestCatalogData(bookId, new RequestCallBack.HttpCallBack() {

			@Override
			public void success(String parse) {
				if (!TextUtils.isEmpty(parse) && mView != null) {
                    final long curTime = System.currentTimeMillis();
					// Gson parsing runs on an io thread; a syntax error goes to the error
					// consumer, which only hides progress.
					io.reactivex.Observable.create(new ObservableOnSubscribe<WordsBookCatalogDataBean>() {
						@Override
						public void subscribe(ObservableEmitter<WordsBookCatalogDataBean> emitter) {
							WordsBookCatalogDataBean dataBean = null;
							Gson gson = new Gson();
                            try {
                                 dataBean = gson.fromJson(parse ,WordsBookCatalogDataBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                emitter.onError(e);
                                return;
                            }
                            emitter.onNext(dataBean);
                            DebugLogUtils.e("Gson耗时" + (System.currentTimeMillis() - curTime)  );
                            emitter.onComplete();
						}
					}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<WordsBookCatalogDataBean>() {
								@Override
								public void accept(WordsBookCatalogDataBean bean) {
									if (mView == null || bean == null) {
										return;
									}
									// Codes 201 and 202 both go on to save the catalog, 106 shows
									// the server message as a toast, and any other code just hides
									// progress.
									switch (bean.getCode()) {
										case 201:
											dealCatalogData(bean);
											break;
										case 202:
											dealCatalogData(bean);
											break;
										case 106:
											mView.hideProgress();
											mView.showToast(bean.getMessage());
											break;
										default:
											mView.hideProgress();
											break;
									}
								}
							}, e -> {
                                if (mView != null) {
                                    mView.hideProgress();
                                }
                            });
				}
			}

			@Override
			public void failed(RequestFailBean failBean) {
				if (mView != null) {
					mView.hideProgress();
					((IStartSpellWordExerciseView) mView).httpFailed(failBean);
				}
			}
		});
	}

	/**
	 * Two chained jobs: the first saves catalog and tag lists on io, keyed by the response's
	 * classId; the second reads the assigned range on io and shows it on the main thread. Progress
	 * stays visible until the second job ends.
	 */
	private void dealCatalogData(WordsBookCatalogDataBean dataBean) {
		Observable.just(dataBean).subscribeOn(Schedulers.io()).map(dataBeanTmp -> {
			long currentTimeMillis = System.currentTimeMillis();
			int classId = dataBeanTmp.getResponseBody().getClassId();
			List<WordsCatalogListBean> catalogList = dataBeanTmp.getResponseBody().getStudentCatalog();
			// Empty or null lists are not saved, so the stored data from earlier is left as it
			// was.
			if (!Utils.isListEmpty(catalogList)) {
				mCatalogModel.saveWordsCatalogList(catalogList, classId);
			}
			List<TagListBean> knowledgePointList = dataBeanTmp.getResponseBody().getTagList();
			if (!Utils.isListEmpty(knowledgePointList)) {
				mCatalogModel.saveWordsTaglist(knowledgePointList, classId);
			}
			DebugLogUtils.e("map时间" + (System.currentTimeMillis() - currentTimeMillis));
			return dataBeanTmp;
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(dataBeanTmp -> {

			final long currentTimeMillis = System.currentTimeMillis();
			// Starts only after the saves finish, so getAssignRange reads the catalog just
			// written.
			Observable.create(emitter -> {
				String result = mStartModel.getAssignRange(bookId);
				DebugLogUtils.e("getAssignRange" + (System.currentTimeMillis() - currentTimeMillis));
				emitter.onNext(result);
				emitter.onComplete();
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(nextParam -> {
						if (mView != null) {
							mView.hideProgress();
							((IStartSpellWordExerciseView) mView).showAssignRange((String)nextParam);
						}
					}, e -> {
						if (mView != null) {
							mView.hideProgress();
						}
					});
		}, e -> {
			if (mView != null) {
				mView.hideProgress();
				CustomToastUtil.showErrorToast(e.getMessage());
			}
		});
	}

	/**
	 * Progress callbacks for the picking flow; every call checks it for null, so picking also
	 * works without it.
	 */
	OnJump2DoExercisePageListener mListener;
	/**
	 * Context for every dialog, intent and finish in the picking flow; selectQuestion sets it.
	 */
	Activity mActivity;

	/**
	 * Every field must be copied before nextStep, because the checks that follow read bookId,
	 * gameType, homeWorkId and homeworkNum.
	 */
	public StartSpellWordExercisePresenter selectQuestion(Activity activity, 
			SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionBean) {
		mActivity = activity;
		bookId = selectQuestionBean.getBookId();
		bookName = selectQuestionBean.getBookName();
		homeWorkId = selectQuestionBean.getHomeWorkId();
		homeworkNum = selectQuestionBean.getHomeworkNum();
		homeworkType = selectQuestionBean.getHomeworkType();
		gameType = selectQuestionBean.getType();
		subjectId = selectQuestionBean.getSubjectId();
		nodeList = selectQuestionBean.getNodeList();
		termId = selectQuestionBean.getTermId();
		// versionId comes from getBookVersion and is sent to the exercise screen as
		// KEY_BOOK_VERSION.
		versionId = selectQuestionBean.getBookVersion();
		mSelectQuestionBean = selectQuestionBean;
		return nextStep();
	}

	/**
	 * When set, mActivity is finished after moving to an exercise screen or to the
	 * not-yet-uploaded screen.
	 */
	private boolean isFinishAfterJump;
	public StartSpellWordExercisePresenter setFinishAfterJump() {
		isFinishAfterJump = true;
		return this;
	}

	/**
	 * Checks run in a fixed order: an unfinished local game wins even when the homework limit is
	 * reached, and the limit is checked before any picking.
	 */
	@SuppressWarnings("all")
	private StartSpellWordExercisePresenter nextStep() {
        if (judgeLocalUnFinishGame(bookId, gameType, homeWorkId)) {
            //如果本地有未完成的游戏，则直接继续完成这个游戏
            jump2DoExercisePage();
            return this;
        }

		if (!judgeHomeWorkValid()) {
			showCanNotDoExerciseDialog3();
			return this;
		}

		readyToSelect();
		return this;
	}

	/**判断作业数是否还未达到上限*/
	private boolean judgeHomeWorkValid() {
		// Free practice has no count limit.
		if (TextUtils.isEmpty(homeWorkId)) {
			return true;
		}

		long num = mModel.getHomeWorkNumById(bookId, homeWorkId);

		String template = "拼单词抽题检测8：model: %s, num: %d, homeworkNum: %d";
		String msg = String.format(Locale.getDefault(), template, mModel.getClass().getSimpleName(), num, homeworkNum);
		LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", msg);

		// Allows another attempt only while the stored count is below the assigned count. For
		// example, with homeworkNum 3, a count of 2 passes and a count of 3 shows the upload
		// dialog.
		return num < homeworkNum;
	}


	/**
	 * 判断本地是否有未完成的游戏
	 * 备注：如果本地有未完成的游戏，则直接继续完成这个游戏
	 * @return 存在则返回true
	 */
	private boolean judgeLocalUnFinishGame(String bookId, int gameType, String homeWorkId) {
       return mModel.queryUnFinishGame(bookId, gameType, homeWorkId) != null;
	}
	
	/**准备去抽题*/
	private void readyToSelect() {
		// While unuploaded game data exists locally, no new questions are fetched from the server.
		if (mModel.judgeExistLocalUnUploadNum()) {
			//如果有未提交游戏信息
			doExerciseWithCacheTopic();
		} else {
			//网络请求获取抽题
			exeNetSelectQuestion();
		}
	}

	/**用已缓存的习题去做*/
	private void doExerciseWithCacheTopic() {
		// Online, the student is sent to upload first; offline, the cached questions are used if
		// there are enough.
		if (NetWorkUtil.isNetworkAvailable()) {
			showCanNotDoExerciseDialog3();// 跳转未提交页面
		} else {
			// 无网络
			judgeQuestions(2);
		}
	}

	/**网络请求抽题*/
	private void exeNetSelectQuestion() {

		// mSelectQuestionBean must already be set by selectQuestion, since its question type list
		// is copied below.
		if (mListener != null) {
			mListener.onShowProgress();
		}

		// A fresh bean carries only the fields the server request needs, not the book name or
		// subject.
		SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
		bean.setBookId(bookId);
		bean.setHomeWorkId(homeWorkId);
		bean.setHomeworkType(homeworkType);
		bean.setType(gameType);
		bean.setQuestionTypeList(mSelectQuestionBean.getQuestionTypeList());

		mModel.getSelectQuestionFromNet(bean, new RequestCallBack.HttpCallBack() {

			@Override
			public void success(String content) {

				// An empty body or an empty JSON array only hides progress, and no dialog or
				// navigation follows.
				if (TextUtils.isEmpty(content) || "[]".equals(content)) {
					if (mListener != null) {
						mListener.onHideProgress();
					}
					return;
				}

                if (!TextUtils.isEmpty(homeWorkId)) {
                    String logContent = "服务器拼单词抽题数据：" + content + "\n";
                    LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", logContent);
                }
				
				// parseContent runs on io and saves the questions, then the code is handled on the
				// main thread. message is written before the code is emitted, so the dialogs below
				// read the value from this response.
				subscribe = Flowable.just(content).map(test -> {

					return parseContent(test);
					
				}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(code -> {

					if (mListener != null) {
						mListener.onHideProgress();
					}

					// Code 0 checks the cached count with mode 1, so a shortfall shows the
					// no-questions dialog.
					if (code == 0) {
						judgeQuestions(1);
					} else if (code == 103) {
						goToOpenTopic(message);
					} else if (code == 10001) {
						SelectQuestionJudgeDialog.showLimitExerciseDialog(mActivity, (position, msg) -> {
						});
					} else {
						SelectQuestionJudgeDialog.showCustomNoCancelDialog(mActivity,
								AppStatusCode.getDialogTitle(code),
								message,
								AppStatusCode.getDialogCancelText(mActivity,code),
								new DialogUtil.CallBack() {
									@Override
									public void back(int which, Object message) {
										// Only code 102 posts the jump-to-homework event when the
										// dialog is closed.
										if (code == 102) {
											EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_WORK"));
										}
									}
								});
					}
					
				});
			}

			@Override
			public void failed(RequestFailBean bean) {
				if (mListener != null) {
					mListener.onHideProgress();
				}
				// Error codes from 0 through 1070001000 inclusive go to the activity's own HTTP
				// failure handling or a toast; any other code falls back to the cached questions
				// in mode 0.
				if (bean.getErrorCode() >= 0 && bean.getErrorCode() <= 1070001000) {
					if (mActivity instanceof BaseActivity) {
						((BaseActivity) mActivity).httpFailed(bean);
					} else {
						if (Utils.isShowTipDialogWhenHttpFail(mActivity, bean)) {
							CustomToastUtil.showErrorToast(bean.getTipInfo());
						}
					}
				} else {
					// 跳转网络异常页面
					judgeQuestions(0);
				}
			}
		});
	}
	

	/**
	 * Holds the latest parse job and is replaced on every successful response.
	 */
	Disposable subscribe;
	
	/** 判断已抽取的习题是否足够 */
	final void judgeQuestions(int int_network) {
		List<SelectSpellWordsQuestion> questionList = SpellWordTopicUtil.getSelectQuestionListFromSP(bookId, homeWorkId, homeworkType, gameType);
		if (questionList.size() >= mModel.getAvailableNum() ) {
			// Enough questions that include a listening question first show the pre-hint dialog,
			// which jumps on confirm.
			if (SpellWordTopicUtil.isExistListenQuestion(questionList)){
				showCanNotDoExerciseDialog4();
			}else {
				jump2DoExercisePage();
			}
		} else if (int_network == 0) {
			// 跳转网络异常页面
			showCanNotDoExerciseDialog();
		} else if (int_network == 1) {
			// 跳转无练习页面
			showCanNotDoExerciseDialog2();
		} else if (int_network == 2) {
			// 跳转未提交页面
			showCanNotDoExerciseDialog3();
		}
	}
	
	/** 提示下载未更新 */
	private void showUnUpdateDownloadBookDialog() {
		// Confirming opens the book store for this book.
		SelectQuestionJudgeDialog.showCustomDialog(
				mActivity,
				mActivity.getString(R.string.do_exercise_title_book_not_update),
				mActivity.getString(R.string.do_exercise_info_book_not_update),
				mActivity.getString(R.string.do_exercise_sure_btn_book_not_update),
				new DialogUtil.CallBack() {

					@Override
					public void back(int which, Object message) {

						AppModuleFractory.getBookStoreModule().startBookStore(mActivity, bookId, 0);
					}
				});
	}
	
	private void showCanNotDoExerciseDialog() {
		SelectQuestionJudgeDialog.showCustomDialog(
				mActivity, 
				mActivity.getString(R.string.do_exercise_title_can_not_do_exercise),
				mActivity.getString(R.string.do_exercise_info_can_not_do_exercise),
				mActivity.getString(R.string.do_exercise_ok_I_know), 
				new DialogUtil.CallBack() {
			
			// The button only dismisses the dialog.
			@Override
			public void back(int which, Object message) {

			}
		});
	}
	private void showCanNotDoExerciseDialog2() {
		SelectQuestionJudgeDialog.showCustomCenterDialog(
				mActivity, 
				mActivity.getString(R.string.do_exercise_title_can_not_do_exercise),
				"抱歉，抽不到题，请将问题反馈给云帆老师",
				mActivity.getString(R.string.do_exercise_ok_I_know), 
				new DialogUtil.CallBack() {
			
			@Override
			public void back(int which, Object message) {

			}
		});
	}
	/**
	 * Confirming opens the not-yet-uploaded screen through the referee-area module.
	 */
	private void showCanNotDoExerciseDialog3() {
		SelectQuestionJudgeDialog.showCustomDialog(mActivity,
				mActivity.getString(R.string.has_not_yet_upload_game),
				mActivity.getString(R.string.has_not_yet_upload_game_msg),
				mActivity.getString(R.string.go_to_upload),
				(which, message) -> {
			turnToNotYetUploadActivity();
			
			// The null check guards the finish, since the callback runs after the dialog is
			// dismissed.
			if (isFinishAfterJump && mActivity != null) {
				mActivity.finish();
			}
		});
	}

	private void showCanNotDoExerciseDialog4() {
		DoSpellExercisePreHintDialog.show(mActivity, true, () -> {
			jump2DoExercisePage();

			if (isFinishAfterJump && mActivity != null) {
				mActivity.finish();
			}
		});
	}
	
	private void turnToNotYetUploadActivity() {
		if (mActivity != null) {
			AppModuleFractory.getRefereeAreaModule()
					.turnToNotYetUploadActivity(mActivity, false);
		}
	}
	
	/**
	 * The message parameter comes from the server response; confirming opens the topic-opening
	 * screen for this book.
	 */
	final void goToOpenTopic(String message) {
		SelectQuestionJudgeDialog.showCustomCenterDialog(
				mActivity,
				"章节未开启",
				message,
				"好的，去开启",
				new DialogUtil.CallBack() {

					@Override
					public void back(int which, Object message) {
						AppModuleFractory.getHomePageModule().goToOpenTopic(
								mActivity, bookId, bookName);
					}
				});
	}

	/**
	 * Written on the io thread by parseContent and read on the main thread in the code handler.
	 */
	String message;
	
	/**解析接口数据并缓存习题到SP中*/
	final Integer parseContent (String content) {
		BaseCodeBean bean = mModel.parseContentAndSaveSelectQuestionBean2SP(content, bookId, homeWorkId, homeworkType, gameType);
		message = bean.getMessage();
		return bean.getCode();
	}
	
	private void jump2DoExercisePage() {
		Intent intent;
		// gameType -1 opens the learn screen and -2 the preparation screen; 1 and any other value
		// open the exercise screen. For example, gameType 3 opens DoSpellWordExerciseActivity.
		if (gameType == 1) {
			intent = new Intent(mActivity, DoSpellWordExerciseActivity.class);
		} else if (gameType == -1) {
			intent = new Intent(mActivity, DoSpellWordLearnActivity.class);
		} else if (gameType == -2) {
			intent = new Intent(mActivity, DoSpellWordPreparationActivity.class);
		} else {
			intent = new Intent(mActivity, DoSpellWordExerciseActivity.class);
		}
		intent.putExtra("KEY_BOOK_NAME", bookName);
		intent.putExtra("KEY_BOOK_ID", bookId);
		intent.putExtra("KEY_HOME_WORK_ID", homeWorkId);
		intent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
		intent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);
		intent.putExtra("KEY_GAME_TYPE", gameType);
		intent.putExtra("KEY_SUBJECT_ID", subjectId);
		intent.putExtra("KEY_BOOK_VERSION", versionId);
		mActivity.startActivity(intent);

		// Finishing after startActivity lets the new screen replace the calling one when
		// setFinishAfterJump was used.
		if (isFinishAfterJump) {
			mActivity.finish();
		}
	}

	/**
	 * Plain request holder whose setters return this so calls can be chained.
	 */
	public static class SelectQuestionJudgeBean {
		private String bookId;
		private String bookName;
		private String homeWorkId;
		private int homeworkNum;
		private int homeworkType;
		private int type;// 游戏类型
		private int subjectId;
		private List<String> nodeList;
		private int termId;
		private int versionId;
		private int bookVersionId;

		public int getVersionId() {
			return versionId;
		}

		public SelectQuestionJudgeBean setVersionId(int versionId) {
			this.versionId = versionId;
			return this;
		}

		public int getType() {
			return type;
		}

		public SelectQuestionJudgeBean setType(int type) {
			this.type = type;
			return this;
		}

		public List<String> getNodeList() {
			return nodeList;
		}

		public SelectQuestionJudgeBean setNodeList(List<String> nodeList) {
			this.nodeList = nodeList;
			return this;
		}

		public int getHomeworkType() {
			return homeworkType;
		}

		public SelectQuestionJudgeBean setHomeworkType(int homeworkType) {
			this.homeworkType = homeworkType;
			return this;
		}

		public String getBookId() {
			return bookId;
		}

		public SelectQuestionJudgeBean setBookId(String bookId) {
			this.bookId = bookId;
			return this;
		}
		public String getBookName() {
			return bookName;
		}

		public SelectQuestionJudgeBean setBookName(String bookName) {
			this.bookName = bookName;
			return this;
		}

		public String getHomeWorkId() {
			return homeWorkId;
		}

		public SelectQuestionJudgeBean setHomeWorkId(String homeWorkId) {
			this.homeWorkId = homeWorkId;
			return this;
		}

		public int getHomeworkNum() {
			return homeworkNum;
		}

		public SelectQuestionJudgeBean setHomeworkNum(int homeworkNum) {
			this.homeworkNum = homeworkNum;
			return this;
		}

		public int getSubjectId() {
			return subjectId;
		}

		public SelectQuestionJudgeBean setSubjectId(int subjectId) {
			this.subjectId = subjectId;
			return this;
		}

		public int getTermId() {
			return termId;
		}

		public SelectQuestionJudgeBean setTermId(int termId) {
			this.termId = termId;
			return this;
		}

		public int getBookVersionId() {
			return bookVersionId;
		}

		public SelectQuestionJudgeBean setBookVersionId(int bookVersionId) {
			this.bookVersionId = bookVersionId;
			return this;
		}
	}
}
