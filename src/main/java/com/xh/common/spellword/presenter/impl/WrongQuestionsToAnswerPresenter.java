/*
 * Runs the wrong-question review step after a spelling game, listing that game's questions and
 * deciding whether the student may redo them. init reads the launch extras and, when the game
 * belongs to a homework, loads that homework's accuracy target and whether wrong-question redo is
 * allowed. loadData keeps the game's CheckOutBean list, which is then sorted in place by result or
 * question type and used for the accuracy check. startWrongQuestionAnswer either opens the redo
 * exercise or drops the game and reports that the target was missed. backPre and
 * checkIfInPlatformControl decide how the page is left.
 */
package com.xh.common.spellword.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.aspectj.annotation.Operation;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.model.IWrongQuestionsToAnswerModel;
import com.xh.common.spellword.model.impl.WrongQuestionsToAnswerModel;
import com.xh.common.spellword.presenter.IWrongQuestionsToAnswerPresenter;
import com.xh.common.spellword.ui.IWrongQuestionsToAnswerView;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;
import com.xh.common.spellword.ui.impl.DoSpellWordLearnActivity;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WrongQuestionsToAnswerPresenter extends
    XhBasePresenter<IWrongQuestionsToAnswerView> implements IWrongQuestionsToAnswerPresenter {

  private int orderResult;
  private int orderQuestionType;
  private IWrongQuestionsToAnswerModel wrongQuestionsToAnswerModel;
  private List<CheckOutBean> checkOutBeanList;
  private String bookId;
  private String bookName;
  private int subjectId;
  private long gameId;
  private String homeWorkId;
  private int homeWorkType;
  private int homeWorkNum;
  private int gameType;
  private int bookType;
  private int gameSource;
  private int studentId;
  /**
   * The whole launch bundle is kept so startWrongQuestionAnswer can forward every extra to the
   * next page.
   */
  private Bundle mExtras;
  /**
   * Starts as true, so games with no homework id behave as if redo is allowed.
   */
  private boolean wrongQuestionsSwitch =  true;
  /**
   * The homework's accuracy target in percent; it stays 0 when there is no homework record.
   */
  private double homeworkAccuracy;

  @Override
  public void init(Bundle extras) {
    mExtras = extras;
    gameId = extras.getLong("KEY_GAME_ID");
    bookId = extras.getString("KEY_BOOK_ID");
    bookName = extras.getString("KEY_BOOK_NAME");
    gameSource = extras.getInt("KEY_GAME_SOURCE");
    homeWorkNum = extras.getInt("KEY_HOME_WORK_NUM");
    homeWorkId = extras.getString("KEY_HOME_WORK_ID");
    homeWorkType = extras.getInt("KEY_HOME_WORK_TYPE");
    gameType = extras.getInt("KEY_GAME_TYPE");
    subjectId = extras.getInt("KEY_SUBJECT_ID");
    wrongQuestionsToAnswerModel = new WrongQuestionsToAnswerModel(bookId);
    
    // 查询作业是否开启了错题重做
    if (!TextUtils.isEmpty(homeWorkId)) {
      HomeWorkResBean homeWorkResBean = wrongQuestionsToAnswerModel.getHomeWork(homeWorkId);
      if (null != homeWorkResBean) {
        homeworkAccuracy = homeWorkResBean.getAccuracy();
      }

      // 没有作业和作业关闭错题重做都是关闭状态
      wrongQuestionsSwitch = null != homeWorkResBean && homeWorkResBean.getWrongQuestionsSwitch();
      // The notice is shown only if a view is already attached when init runs.
      if (!wrongQuestionsSwitch && null != mView) {
        mView.setCloseWrongQuestionReAnswer("认真校对答案哦，老师已关闭了错题重答，提交后此局结束～", "提交");
      }


    }
  }

  @Override
  public int getOrderResult() {
    return orderResult;
  }

  @Override
  public int getQuestionType() {
    return orderQuestionType;
  }

  @Override
  public void orderByResult() {
    // Toggles direction: an unset or negative order becomes 1, a positive one becomes -1.
    int order = orderResult == 0 || orderResult < 0 ? 1 : -1;
    // Clearing both orders keeps only one sort active at a time, so the view can show a single
    // sort indicator.
    resetOrderStatus();
    orderResult = order;
    // The comparator reads orderResult when the sort runs, so the field must be set before
    // orderIml is called. With a positive order the beans are compared in swapped order, so larger
    // getRight values come first; for example, values 0 and 1 give 1 - 0 = 1, which puts the 1
    // first.
    orderIml((bean1, bean2) -> {
      StudentSpellWordQuestionBean learningCardBean1 = bean2.getStudentSpellWordQuestionBean();
      StudentSpellWordQuestionBean learningCardBean2 = bean1.getStudentSpellWordQuestionBean();
      if(orderResult > 0) {
        return learningCardBean1.getRight() - learningCardBean2.getRight();
      } else {
        return learningCardBean2.getRight() - learningCardBean1.getRight();
      }
    });
  }

  @Override
  public void orderByQuestionType() {
    int order = orderQuestionType == 0 || orderQuestionType < 0 ? 1 : -1;
    resetOrderStatus();
    orderQuestionType = order;
    // Same swapped comparison as orderByResult but on user type: a positive order puts larger
    // types first, and a negative one puts them last.
    orderIml((bean1, bean2) -> {
      StudentSpellWordQuestionBean learningCardBean1 = bean2.getStudentSpellWordQuestionBean();
      StudentSpellWordQuestionBean learningCardBean2 = bean1.getStudentSpellWordQuestionBean();
      if(orderQuestionType > 0) {
        return learningCardBean1.getUserType() - learningCardBean2.getUserType();
      } else {
        return learningCardBean2.getUserType() - learningCardBean1.getUserType();
      }
    });
  }

  private void resetOrderStatus() {
    orderResult = 0;
    orderQuestionType = 0;
  }

  private void orderIml(Comparator<CheckOutBean> comparator) {
    if(mView != null) {
      // The sort controls are shown even when there is nothing to sort.
      mView.showWrongQuestionOrder();
      if(checkOutBeanList == null || Utils.isListEmpty(checkOutBeanList)){
        return;
      }
      // Sorts the stored list in place, so the accuracy check and later sorts see this new order.
      Collections.sort(checkOutBeanList, comparator);
      ((IWrongQuestionsToAnswerView)mView).refreshPage(checkOutBeanList);
    }
  }

  @Override
  public void playSound(String url) {
    SoundManager.getInstance().startPlaySound(bookId, url, new OnJump2DoExercisePageListener() {
      @Override
      public void onShowProgress() {
        if(mView != null) {
          mView.showProgress();
        }
      }

      @Override
      public void onHideProgress() {
        if(mView != null) {
          mView.hideProgress();
        }
      }
    });
  }

  @Override
  @Operation(operationName = "跳转做题页")
  public void startWrongQuestionAnswer(Activity activity) {
    if (checkIfAccuracyReachGoal()) {
      Intent intent;
      // Game type -1 opens the learn page, and every other type, 1 included, opens the exercise
      // page.
      if (gameType == 1) {
        intent = new Intent(activity, DoSpellWordExerciseActivity.class);
      } else if (gameType == -1){
        intent = new Intent(activity, DoSpellWordLearnActivity.class);
      } else {
        intent = new Intent(activity, DoSpellWordExerciseActivity.class);
      }
      // Marks the next page as a wrong-question redo, then copies all the original extras.
      intent.putExtra("ORIGIN_RENEW_WRONG_QUESTION", "ORIGIN_RENEW_WRONG_QUESTION");
      intent.putExtras(mExtras);
      activity.startActivity(intent);
      activity.finish();
    }else {
      // When the target is missed, the game is dropped from local storage before the failure
      // dialog is shown.
      wrongQuestionsToAnswerModel.dropGameById(gameId);
      if(null != mView){
        mView.showAccuracyFailDialog();
      }
    }
  }

  public boolean checkIfAccuracyReachGoal() {
    // Games outside a homework always pass; homework games must reach the homework's accuracy
    // target.
    if (TextUtils.isEmpty(homeWorkId) || isAccuracyReachGoal(homeworkAccuracy)) {
      return true;
    } else {
      return false;
    }
  }

  private boolean isAccuracyReachGoal(double targetAccuracy) {
    int rightCount = 0;
    boolean accuracyReach = false;
    if (!Utils.isListEmpty(checkOutBeanList)) {
      for (CheckOutBean bean : checkOutBeanList) {
        StudentSpellWordQuestionBean studentSpellWordQuestionBean = bean.getStudentSpellWordQuestionBean();
        // Counts a question as right only when getRight is 1 and its status is not 1.
        if (studentSpellWordQuestionBean.getRight() == 1 && studentSpellWordQuestionBean.getStatus() != 1) {
          rightCount++;
        }
      }
      // Accuracy is right answers over all listed questions, and the target is a percentage.
      // Example: 8 right of 10 gives 0.8, and a target of 80 becomes 0.8, so the check passes. An
      // empty or null list never passes.
      double accuracy = rightCount * 1.0 / checkOutBeanList.size();
      if (accuracy >= targetAccuracy / 100) {
        accuracyReach = true;
      }
    }
    return accuracyReach;
  }

  @Override
  public void loadData() {
    if(mView != null) {
      // The list must be loaded here before sorting or the accuracy check can work on it.
      checkOutBeanList = wrongQuestionsToAnswerModel.queryQuestionListByGameId(gameId);
      ((IWrongQuestionsToAnswerView)mView).refreshPage(checkOutBeanList);
    }
  }

  @Override
  public void backPre(Activity activity) {
    // Game types -1 and -2 leave at once without any dialog.
    if (gameType == -1 || gameType == -2) {
      activity.finish();
      return;
    }
    if(!wrongQuestionsSwitch) {
      // With redo switched off, the dialog's only choice submits the game through the same
      // accuracy check as the redo button.
      DoSpellWordDialog.showCustomCenterDialog(activity, "上交提醒",
          "老师已关闭此作业的错题重答，作业已完成，可直接上交", "好的，上交作业",
          ((which, data) -> {
            startWrongQuestionAnswer(activity);
          }));
    } else {
      DoSpellWordDialog.showCustomCenterDialog(activity, "是否确认退出？",
          "完成错题重答后本局才视为结束，退出重进后需继续完成重答，是否退出？", "继续做题",
          "确认退出", ((which, data) -> {
            // Only a callback value of -2 closes the page; any other choice keeps the student on
            // it.
            if (which == -2) {
              activity.finish();
            }
          }));
    }
  }

  public int getGameSource() {
    return gameSource;
  }

  public void checkIfInPlatformControl(Activity context) {
    // If the platform control dialog is shown, question selection waits for its confirm button,
    // and its exit button closes the whole app instead.
    boolean isInControl = ControlServer.getInstance().checkControlAndShow(context,
        XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
          @Override
          public void onSure() {
            selectQuestions(context);
          }

          @Override
          public void onExit() {
            AppManager.getAppManager().appExit();
          }
        });
    if(isInControl) {
      return;
    }

    selectQuestions(context);
  }

  private void selectQuestions(Activity activity) {
    SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
    bean.setBookId(bookId);
    bean.setBookName(bookName);
    bean.setType(gameType);
    bean.setHomeWorkId(homeWorkId);
    bean.setHomeworkNum(homeWorkNum);
    bean.setHomeworkType(homeWorkType);

    // A new exercise presenter picks and opens the questions, shows its loading state through this
    // view, and is told to finish the current page after the jump.
    new StartSpellWordExercisePresenter().setOnListener(new OnJump2DoExercisePageListener() {
      @Override
      public void onShowProgress() {
        if(mView != null) {
          mView.showProgress();
        }
      }

      @Override
      public void onHideProgress() {
        if(mView != null) {
          mView.hideProgress();
        }
      }
    }).setFinishAfterJump().selectQuestion(activity, bean);
  }
}
