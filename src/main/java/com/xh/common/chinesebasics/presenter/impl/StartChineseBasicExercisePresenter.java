/*
 * Runs the start-up of a Chinese-basics exercise for one book: it loads the book's catalog for the
 * view and decides whether the learner may enter the exercise screen. On resume, the catalog JSON
 * is fetched and parsed on an io thread, its lists are saved through the catalog model, and the
 * assigned range is then read and shown, with progress hidden at the end of each path. Starting an
 * exercise goes through selectQuestion, which copies a request bean into fields and runs a chain
 * of checks. An unfinished local game opens the exercise at once, a used-up homework or pending
 * uploads lead to the upload prompt, and otherwise questions are fetched, stored, read back and
 * counted. The count against the model's available number picks between the exercise activity and
 * one of several dialogs; mActivity must be set by selectQuestion before any dialog or jump runs.
 */
package com.xh.common.chinesebasics.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.bean.WordsBookCatalogDataBean;
import com.xh.abrustu.spelling.model.impl.WordsBookCatalogModel;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.bean.SelectChineseBasicQuestion;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.model.impl.SelectChineseBasicQuestionJudgeModel;
import com.xh.common.chinesebasics.model.impl.StartChineseBasicExerciseModel;
import com.xh.common.chinesebasics.presenter.IStartChineseBasicExercisePresenter;
import com.xh.common.chinesebasics.ui.IStartSpellWordExerciseView;
import com.xh.common.chinesebasics.ui.impl.DoChinesBasicPreparationActivity;
import com.xh.common.chinesebasics.ui.impl.DoChineseBasicExerciseActivity;
import com.xh.common.constants.AppStatusCode;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter.SelectQuestionJudgeBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.bean.ExerciseBean;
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
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class StartChineseBasicExercisePresenter extends XhBasePresenter<IStartSpellWordExerciseView> implements IStartChineseBasicExercisePresenter {
    private Activity mActivity;
    private String bookId;
    private String bookName;
    private int subjectId;
    private String homeWorkId;
    private int homeworkNum;
    private int homeworkType;
    private int gameType;
    /**
     * Subscription of the stream that parses the fetched questions and acts on the returned code.
     */
    private Disposable subscribe;
    private SelectQuestionJudgeBean mSelectQuestionBean;
    /**
     * Set only by setFinishAfterJump; when true, the calling activity is finished after jumping to
     * the exercise or to the not-yet-uploaded page.
     */
    private boolean isFinishAfterJump;
    /**
     * Message of the last parsed question response, written by parseContent and read by the
     * dialogs shown for non-zero codes.
     */
    private String message;
    private OnJump2DoExercisePageListener mListener;
    private int termId;
    private int versionId;
    private List<String> nodeList;
    private SelectChineseBasicQuestionJudgeModel mModel = new SelectChineseBasicQuestionJudgeModel();
    /**
     * Created anew on each onResume for the current bookId and used by dealCatalogData to store
     * the catalog and tag lists, so catalog handling relies on onResume having run first.
     */
    private WordsBookCatalogModel mCatalogModel;
    private StartChineseBasicExerciseModel mStartModel = new StartChineseBasicExerciseModel();

    @Override
    public void init(Bundle bundle) {
        // Only the book id, name and subject come from the bundle; the other exercise fields are
        // filled later by selectQuestion.
        bookId = bundle.getString("KEY_BOOK_ID");
        bookName = bundle.getString("KEY_BOOK_NAME");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
    }

    @Override
    public int getChosenRangeSize() {
        return mStartModel.getChosenRangeSize();
    }

    //设置跳转开始答题监听
    public StartChineseBasicExercisePresenter setOnListener(OnJump2DoExercisePageListener listener) {
        // Must be set before selectQuestion for the fetch's progress calls to reach anyone; every
        // use is null-guarded, and the method returns this for chaining.
        this.mListener = listener;
        return this;
    }

    @Override
    public void onResume() {
        if (mView != null) {
            // Runs on every resume, so the catalog request and the range display repeat each time
            // the screen returns to the foreground.
            mCatalogModel = new WordsBookCatalogModel(bookId, true);
            requestCatalogData();
        }
    }

    /**
     * When the control check returns false, the exercise starts at once; otherwise starting waits
     * for the dialog's confirm callback, and its exit callback closes the whole app.
     */
    public void checkIfInPlatformControl(ExerciseBean model, Activity context) {
        if (!ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                //确认后开始答题
                startDoChineseBasicExercise(model, context);
            }

            @Override
            public void onExit() {
                AppManager.getAppManager().appExit();
            }
        })) {
            startDoChineseBasicExercise(model, context);
        }
    }

    public void startDoChineseBasicExercise(ExerciseBean selectSentenceModel, Activity context) {
        SelectQuestionJudgeBean selectQuestionJudgeBean = new SelectQuestionJudgeBean();
        selectQuestionJudgeBean.setBookId(bookId);
        selectQuestionJudgeBean.setBookName(bookName);
        selectQuestionJudgeBean.setSubjectId(subjectId);
        selectQuestionJudgeBean.setType(selectSentenceModel.getType());
        selectQuestionJudgeBean.setQuestionTypeList(selectSentenceModel.getQuestionTypeList());
        // A separate presenter instance runs the selection chain, with the book, subject, type and
        // question types from this one; only its progress callbacks are routed back to this
        // presenter's view.
        new StartChineseBasicExercisePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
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
                })
                .selectQuestion(context, selectQuestionJudgeBean);
    }

    //获取目录接口
    private void requestCatalogData() {
        if (mView == null) {
            return;
        }
        mView.showProgress();
        // Progress shown above is hidden on failure, on unparsable JSON, on any code other than
        // 201 or 202, or at the end of dealCatalogData.
        mModel.requestCatalogData(bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String parse) {
                // When parse is empty or the view is gone, nothing further happens in this
                // callback.
                if (!TextUtils.isEmpty(parse) && mView != null) {
                    long curTime = System.currentTimeMillis();
                    //Gson解析在子线程处理
                    Observable.create(new ObservableOnSubscribe<WordsBookCatalogDataBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<WordsBookCatalogDataBean> emitter) {
                            Gson gson = new Gson();
                            WordsBookCatalogDataBean wordsCatalogData = null;
                            try {
                                wordsCatalogData = gson.fromJson(parse, WordsBookCatalogDataBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                // A syntax error goes to the error consumer below, which only
                                // hides the progress; onNext is never called in that case.
                                emitter.onError(e);
                                return;
                            }
                            emitter.onNext(wordsCatalogData);
                            DebugLogUtils.e("Gson耗时" + (System.currentTimeMillis() - curTime));
                            emitter.onComplete();
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(wordsCatalogData -> {
                                        if (mView != null && wordsCatalogData != null) {
                                            int code = wordsCatalogData.getCode();
                                            // Codes 201 and 202 go on to caching, 106 shows the
                                            // server message as a toast, and any other code just
                                            // ends the loading state.
                                            switch (code) {
                                                case 201:
                                                case 202:
                                                    dealCatalogData(wordsCatalogData);
                                                    break;
                                                case 106:
                                                    mView.hideProgress();
                                                    mView.showToast(wordsCatalogData.getMessage());
                                                    break;
                                                default:
                                                    mView.hideProgress();
                                                    break;
                                            }
                                        }
                                    },
                                    throwable -> {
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
                    mView.httpFailed(failBean);
                }
            }
        });
    }

    //处理目录
    private void dealCatalogData(WordsBookCatalogDataBean bookCatalogDataBean) {
        //将目录数据进行保存缓存至DB
        Observable.just(bookCatalogDataBean)
                .subscribeOn(Schedulers.io())
                .map(wordsCatalogData -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both lists are saved under the class id from the response body; a list that
                    // Utils.isListEmpty reports as empty is skipped rather than saved.
                    int classId = wordsCatalogData.getResponseBody().getClassId();
                    List<WordsCatalogListBean> studentCatalogs = wordsCatalogData.getResponseBody().getStudentCatalog();
                    if (!Utils.isListEmpty(studentCatalogs)) {
                        mCatalogModel.saveWordsCatalogList(studentCatalogs, classId);
                    }
                    List<TagListBean> tagListBeans = wordsCatalogData.getResponseBody().getTagList();
                    if (!Utils.isListEmpty(tagListBeans)) {
                        mCatalogModel.saveWordsTaglist(tagListBeans, classId);
                    }
                    DebugLogUtils.e("map时间" + (System.currentTimeMillis() - currentTimeMillis));
                    return wordsCatalogData;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The assigned range is read on an io thread only after saving has finished,
                    // so it is read after the catalog just stored; it is shown on the main thread,
                    // which also ends the progress started in requestCatalogData.
                    Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        String assignRange = mStartModel.getAssignRange(bookId);
                        DebugLogUtils.e("getAssignRange" + (System.currentTimeMillis() - currentTimeMillis));
                        emitter.onNext(assignRange);
                        emitter.onComplete();
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aString -> {
                                if (mView != null) {
                                    mView.hideProgress();
                                    mView.showAssignRange(aString);
                                }
                            }, throwable -> {
                                if (mView != null) {
                                    mView.hideProgress();
                                }
                            });

                }, e -> {
                    // A failure while saving hides the progress and shows the exception message as
                    // an error toast.
                    if (mView != null) {
                        mView.hideProgress();
                        CustomToastUtil.showErrorToast(e.getMessage());
                    }
                });
    }

    /**
     * Every exercise parameter is copied from the bean into fields before the checks, because
     * jump2DoExercisePage and the dialogs read them from fields, not from the bean.
     */
    public StartChineseBasicExercisePresenter selectQuestion(Activity context, SelectQuestionJudgeBean bean) {
        this.mActivity = context;
        this.bookId = bean.getBookId();
        this.bookName = bean.getBookName();
        this.homeWorkId = bean.getHomeWorkId();
        this.homeworkNum = bean.getHomeworkNum();
        this.homeworkType = bean.getHomeworkType();
        this.gameType = bean.getType();
        this.subjectId = bean.getSubjectId();
        this.nodeList = bean.getNodeList();
        this.termId = bean.getTermId();
        this.versionId = bean.getBookVersion();
        this.mSelectQuestionBean = bean;
        return nextStep();
    }

    /**
     * Returns this so it can be chained before selectQuestion; it must come first, since
     * selectQuestion may jump straight away.
     */
    public StartChineseBasicExercisePresenter setFinishAfterJump() {
        isFinishAfterJump = true;
        return this;
    }

    /**
     * Order matters: an unfinished local game skips both the homework check and the upload check,
     * and the homework check comes before any network request.
     */
    private StartChineseBasicExercisePresenter nextStep() {
        //本地有未完成的游戏时直接进入答题
        if (judgeLocalUnFinishGame(bookId, gameType, homeWorkId)) {
            jump2DoExercisePage();
            return this;
        }

        //一、作业检测
        if (!judgeHomeWorkValid()) {
            showCanNotDoExerciseDialog3();
            return this;
        }

        //二、业务检测，读取本地要上传的游戏个数
        readyToSelect();
        return this;
    }

    private boolean judgeHomeWorkValid() {
        //如果不是作业，返回true
        if (TextUtils.isEmpty(homeWorkId)) {
            return true;
        }
        //是作业，判断答题个数是否达到作业要求的个数
        long num = mModel.getHomeWorkNumById(bookId, homeWorkId);
        String log = String.format(Locale.getDefault(), "语基抽题检测8：model: %s, num: %d, homeworkNum: %d", mModel.getClass().getSimpleName(), num, homeworkNum);
        // The count must stay below the required number; with homeworkNum 5, num 4 is valid, while
        // num 5 leads to the upload dialog in nextStep.
        boolean isValid = num < homeworkNum;
        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", log);
        return isValid;
    }

    private boolean judgeLocalUnFinishGame(String bookId, int gameType, String homeWorkId) {
        // Any non-null record for this book, game type and homework counts as an unfinished game.
        return mModel.queryUnFinishGame(bookId, gameType, homeWorkId) != null;
    }

    //准备抽题，判断条件并处理
    private void readyToSelect() {
        //存在未上传的游戏
        if (mModel.judgeExistLocalUnUploadNum()) {
            // Pending local uploads take priority over a network fetch.
            doExerciseWithCacheTopic();
        } else {
            //无未上传的，进入网络抽题流程
            exeNetSelectQuestion();
        }
    }

    //有网时提示先上传，无网时使用本地缓存的题目
    private void doExerciseWithCacheTopic() {
        // Online, the learner is sent to upload first; offline, cached questions are counted with
        // source 2, so too few leads back to the same upload dialog.
        if (NetWorkUtil.isNetworkAvailable()) {
            showCanNotDoExerciseDialog3();
        } else {
            judgeQuestions(2);
        }
    }

    private void exeNetSelectQuestion() {
        if (mListener != null) {
            mListener.onShowProgress();
        }
        //有网， 进行抽题
        mModel.getSelectQuestionFromNet(mSelectQuestionBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                // A "[]" body is treated like an empty one: progress is hidden and no dialog
                // appears.
                if (!TextUtils.isEmpty(result) && !"[]".equals(result)) {
                    if (!TextUtils.isEmpty(homeWorkId)) {
                        LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE", "服务器语基抽题数据：" + result + "\n");
                    }
                    // parseContent runs on an io thread and both stores the questions and sets
                    // message, so when the main-thread consumer reads message it belongs to this
                    // response.
                    subscribe = Flowable.just(result)
                            .map(aResult -> parseContent(aResult))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(code -> {
                                if (mListener != null) {
                                    mListener.onHideProgress();
                                }
                                // Code 0 counts the just-stored questions with source 1; 103 asks
                                // the learner to open the chapter using the server message.
                                if (code == 0) {
                                    judgeQuestions(1);
                                } else if (code == 103) {
                                    goToOpenTopic(message);
                                } else if (code == 10001) {
                                    //作业做题次数达到上限
                                    SelectQuestionJudgeDialog.showLimitExerciseDialog(mActivity, (aCallBack, tag) -> {
                                    });
                                } else {
                                    // Other codes get a dialog without a cancel option whose title
                                    // and button text come from AppStatusCode; only code 102 also
                                    // posts an event asking for the homework page.
                                    SelectQuestionJudgeDialog.showCustomNoCancelDialog(mActivity, AppStatusCode.getDialogTitle(code), message, AppStatusCode.getDialogCancelText(mActivity, code), (i, o) -> {
                                        if (code == 102) {
                                            //跳转到作业界面
                                            EventBusUtil.sendMsg(new EventMsg("EVENT_JUMP_TO_HOME_WORK"));
                                        }
                                    });
                                }
                            }, throwable -> {
                                if (mListener != null) {
                                    mListener.onHideProgress();
                                }
                            });
                } else {
                    if (mListener != null) {
                        mListener.onHideProgress();
                    }
                }
            }

            @Override
            public void failed(RequestFailBean bean) {
                if (mListener != null) {
                    mListener.onHideProgress();
                }
                // Error codes from 0 to 1070001000 are reported as HTTP failures; any code outside
                // that range, such as a negative one, falls back to the locally cached questions
                // through judgeQuestions(0).
                if (bean.getErrorCode() >= 0 && bean.getErrorCode() <= 1070001000) {
                    // A BaseActivity handles the failure itself; otherwise a toast is shown only
                    // when Utils decides that this failure needs a tip.
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).httpFailed(bean);
                    } else {
                        if (Utils.isShowTipDialogWhenHttpFail(mActivity, bean)) {
                            CustomToastUtil.showErrorToast(bean.getTipInfo());
                        }
                    }
                } else {
                    //请求失败，使用本地缓存的题目判断
                    judgeQuestions(0);
                }
            }
        });
    }

    /**
     * The argument records where the questions came from (0 failed request, 1 network fetch, 2
     * offline cache) and only chooses which dialog explains a shortfall; for example, with an
     * available number of 10, eight stored questions and source 1 show the "cannot fetch
     * questions" dialog, while ten or more open the exercise.
     */
    private void judgeQuestions(int success) {
        // Reads the list that parseContent stored, keyed by book, homework, homework type and game
        // type, so these fields must match those used when saving.
        List<SelectChineseBasicQuestion> mSelectQuestionList = ChineseBasicTopicUtil.getSelectQuestionListFromSP(bookId, homeWorkId, homeworkType, gameType);
        if (mSelectQuestionList.size() >= mModel.getAvailableNum()) {
            //存在听选题时先弹出提示
            if (ChineseBasicTopicUtil.isExistListenQuestion(mSelectQuestionList)) {
                showCanNotDoExerciseDialog4();
            } else {
                jump2DoExercisePage();
            }
        } else if (success == 0) {
            //请求失败且题目不足 -- 进行弹框
            showCanNotDoExerciseDialog();
        } else if (success == 1) {
            //抽到的题目不足 -- 进行弹框
            showCanNotDoExerciseDialog2();
        } else if (success == 2) {
            //本地缓存的题目不足 -- 进行弹框
            showCanNotDoExerciseDialog3();
        }
    }

    /**
     * Used when the request failed and too few cached questions remain; its button only dismisses
     * the dialog.
     */
    private void showCanNotDoExerciseDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(mActivity, mActivity.getString(R.string.do_exercise_title_can_not_do_exercise), mActivity.getString(R.string.do_exercise_info_can_not_do_exercise),
                mActivity.getString(R.string.do_exercise_ok_I_know), (i, o) -> {

                });
    }

    private void showCanNotDoExerciseDialog2() {
        // Shown when the network returned questions but fewer than the available number; its
        // button only dismisses the dialog.
        SelectQuestionJudgeDialog.showCustomCenterDialog(mActivity, mActivity.getString(R.string.do_exercise_title_can_not_do_exercise), "抱歉，抽不到题，请将问题反馈给示例老师", mActivity.getString(R.string.do_exercise_ok_I_know), new DialogUtil.CallBack() {
            @Override
            public void back(int i, Object o) {

            }
        });
    }

    /**
     * Shared by three paths: homework count reached, pending uploads while online, and too few
     * cached questions while offline with pending uploads.
     */
    private void showCanNotDoExerciseDialog3() {
        SelectQuestionJudgeDialog.showCustomDialog(mActivity, mActivity.getString(R.string.has_not_yet_upload_game), mActivity.getString(R.string.has_not_yet_upload_game_msg),
                mActivity.getString(R.string.go_to_upload), (i, o) -> {
                    // Confirming always opens the not-yet-uploaded page, then finishes the caller
                    // when isFinishAfterJump is set.
                    turnToNotYetUploadActivity();
                    if (isFinishAfterJump && mActivity != null) {
                        mActivity.finish();
                    }
                });
    }

    private void showCanNotDoExerciseDialog4() {
        // Shown when the selected questions include a listening question; the exercise opens only
        // after the learner confirms the hint.
        DoSpellExercisePreHintDialog.show(mActivity, false, () -> {
            jump2DoExercisePage();
            if (isFinishAfterJump && mActivity != null) {
                mActivity.finish();
            }
        });
    }

    private void turnToNotYetUploadActivity() {
        if (mActivity != null) {
            // Skipped when no activity has been set, since the page is opened from it.
            AppModuleFractory.getRefereeAreaModule().turnToNotYetUploadActivity(mActivity, false);
        }
    }

    private void goToOpenTopic(String errorInfo) {
        // Shown for code 103 with the server message; confirming opens the topic-opening page for
        // this book.
        SelectQuestionJudgeDialog.showCustomCenterDialog(mActivity, "章节未开启", errorInfo,
                "好的，去开启", new DialogUtil.CallBack() {
                    @Override
                    public void back(int i, Object o) {
                        AppModuleFractory.getHomePageModule().goToOpenTopic(mActivity, bookId, bookName);
                    }
                });
    }

    private Integer parseContent(String content) {
        // The model both parses the response and stores the questions under the same keys that
        // judgeQuestions reads; the code decides the branch in exeNetSelectQuestion and the
        // message is kept for its dialogs.
        BaseCodeBean baseCodeBean = mModel.parseContentAndSaveSelectQuestionBean2SP(content, bookId, homeWorkId, homeworkType, gameType);
        message = baseCodeBean.getMessage();
        return baseCodeBean.getCode();
    }

    private void jump2DoExercisePage() {
        Intent intent;
        // Game type -2 opens the preparation activity; type 1 and every other value open the
        // regular exercise activity.
        if (gameType == 1) {
            intent = new Intent(mActivity, DoChineseBasicExerciseActivity.class);
        } else if (gameType == -2) {
            intent = new Intent(mActivity, DoChinesBasicPreparationActivity.class);
        } else {
            intent = new Intent(mActivity, DoChineseBasicExerciseActivity.class);
        }
        // The extras carry the fields copied by selectQuestion, so a presenter started only
        // through init has no homework id, homework values or version to pass.
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_HOME_WORK_ID", homeWorkId);
        intent.putExtra("KEY_HOME_WORK_NUM", homeworkNum);
        intent.putExtra("KEY_HOME_WORK_TYPE", homeworkType);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("KEY_BOOK_VERSION", versionId);
        // mActivity must already be set by selectQuestion, or this call fails.
        mActivity.startActivity(intent);
        if (isFinishAfterJump) {
            mActivity.finish();
        }
    }
}
