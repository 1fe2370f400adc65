/*
 * Shows a student's spelling questions in one of two modes, chosen by the topic type passed in the
 * launch extras. Types 2 and 4 read one finished game's questions from local storage and show them
 * at once, with a right/wrong summary header. Type 0 pages through wrong questions fetched from
 * the network and turns each one into a StudentSpellWordQuestionBean using the book's local word
 * data. The pageNum field is shared by refresh, load-more and the rollback on failure, so each
 * request's outcome is checked against the page it asked for.
 */
package com.xh.common.spellword.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.xh.abrustu.homepage.bean.WrongTopicBean;
import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.GameQuestionBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.manager.BookWordsManager;
import com.xh.common.spellword.model.impl.SpellWordTopicListModel;
import com.xh.common.spellword.presenter.ISpellWordTopicListPresenter;
import com.xh.common.spellword.ui.ISpellWordTopicListView;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.ExplainDialog;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpellWordTopicListPresenter extends
    XhBasePresenter<ISpellWordTopicListView> implements ISpellWordTopicListPresenter {

  private List<WrongQuestionBean> mWrongQuestionBean;
  private List<StudentSpellWordQuestionBean> mQuestionBeanList;
  private SpellWordTopicListModel mModel;
  private TopicListModel mOldModel;
  private String bookId;
  private long gameId;
  private int topicType;
  private int gameType;
  private int curIndex = 0;
  private int limit = 2;
  private int pageNum = 0;
  private GameQuestionBean gameQuestionBean;
  private Disposable disposable;

  /**
   * Must run before loadData, since it sets the topic type and creates the model used there; the
   * game id is read only for the local game-based types.
   */
  public void init(Bundle extras) {
    bookId = extras.getString("KEY_BOOK_ID");
    gameType = extras.getInt("KEY_GAME_TYPE");
    topicType = extras.getInt("KEY_TOPIC_TYPE", 0);
    if(isTopicFromGameId()) {
      gameId = extras.getLong("KEY_GAME_ID");
    }
    mModel = new SpellWordTopicListModel(bookId);
  }

  @Override
  public void loadData() {
    if(mView != null) {
      // Only types 0, 2 and 4 load anything here; type 0 starts at the first page through onRefresh.
      if (topicType == 0) {
        mView.setTitle("错题本", topicType);
        onRefresh();
      } else if (isTopicFromGameId()) {
        mView.setTitle("做题情况", topicType);
        // The header counts come straight from the stored game record, and its question list is
        // shown without paging.
        gameQuestionBean = mModel.queryStudentQuestionListByGameId(gameId);
        mView.setHeadMsg(
            "共" + gameQuestionBean.getQuestionCount() + "题    对:" +
                gameQuestionBean.getQuestionRight() + "题   错:" +
                gameQuestionBean.getQuestionWrong() + "题"
        );
        mQuestionBeanList = gameQuestionBean.getQuestionBeans();
        refreshPageAfterDownloadFinish();
      }
    }
  }

  private void refreshPageAfterDownloadFinish() {
    if(mView != null) {
      mView.hideProgress();
      if(isTopicFromGameId()) {
        ((ISpellWordTopicListView)mView).refreshPage(mQuestionBeanList);
      } else {
        refreshPage(pageNum,mWrongQuestionBean);
      }
    }
  }

  @Override
  public void onRefresh() {
    pageNum = 0;
    // Always asks for page 0 so the list is rebuilt from the start.
    requestNet(0);
  }

  @Override
  public void onLoadMore() {
    // The counter moves up before the request; rollBackPage undoes it if this request fails.
    ++pageNum;
    requestNet(pageNum);
  }

  /**
   * The pageNum parameter hides the field, so both callbacks below use the page this request asked
   * for, not whatever the field holds when they run.
   */
  private void requestNet(int pageNum) {
    if(mView == null) {
      return;
    }
    mView.showProgress();
    // The network model is created on first use and kept for later pages.
    if(mOldModel == null) {
      mOldModel = new TopicListModel(bookId,gameType);
    }
    mOldModel.getWrongTopicFromNet(topicType, bookId, pageNum, new RequestCallBack.HttpCallBack() {
      @Override
      public void success(String code) {
        if (TextUtils.isEmpty(code) && mView != null) {
          mView.hideProgress();
        }
        // Parsing runs on the io scheduler, and the view is updated on the main thread.
        disposable = Flowable.just(code)
            .map((text) -> {
              Gson gson = new Gson();
              return gson.fromJson(text, WrongTopicBean.class);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe((bean) -> {
              mWrongQuestionBean = bean.getWrongQuestionResponseList();
              if (mView != null) {
                mView.hideProgress();
                refreshPage(pageNum, mWrongQuestionBean);
              }
            }, (error) -> {
              if (mView != null) {
                mView.hideProgress();
              }
              // A parse error also undoes the page step, so a later load-more asks for the same
              // page again.
              rollBackPage(pageNum);
              CustomToastUtil.showErrorToast(error.getMessage());
            });
      }

      @Override
      public void failed(RequestFailBean code) {
        if (mView != null) {
          mView.hideProgress();
          mView.httpFailed(code);
        }
        rollBackPage(pageNum);
      }
    }, false);
  }

  /**
   * Steps the shared counter back only if it still points at the failed page; page 0 never goes
   * below zero, and a failure that arrives after a refresh has reset the counter is ignored.
   * Example: field 3, page 3 fails, so the field becomes 2.
   */
  private void rollBackPage(int page) {
    if (page > 0 && pageNum == page) {
      pageNum = page - 1;
    }
  }


  private void refreshPage(int currentPage, List<WrongQuestionBean> wrongQuestionBeans) {
    if(mView == null) {
      return;
    }
    if (currentPage == 0) {
      // curIndex goes back to 1 whenever the first page is shown.
      curIndex = 1;
    }

    List<StudentSpellWordQuestionBean> exerciseInfoBeans;
    if (wrongQuestionBeans != null) {
      int listSize = wrongQuestionBeans.size();
      exerciseInfoBeans = new ArrayList<>(listSize);
      for (int i = 0; i < listSize; i++) {
        WrongQuestionBean questionBean = wrongQuestionBeans.get(i);
        StudentSpellWordQuestionBean spellWordQuestionBean = new StudentSpellWordQuestionBean();
        QuestionInfoBean bean = null;
        // Looks up the question's local data by book and question id; the info bean is kept as the
        // item's tag for the view.
        bean = BookWordsManager.getInstance()
            .getQuestionInfoBeanByQuestionId(bookId, questionBean.getQuestionId());
        QuestionBean bean1;
        bean1 = bean.getQuestionBean();
        if (bean1 != null) {
          // The user type is copied only when the local data has a question bean, so sorting or
          // display by type sees the default otherwise.
          spellWordQuestionBean.setUserType(bean1.getQuestionUserType());
        }
        spellWordQuestionBean.setQuestionId(questionBean.getQuestionId());
        spellWordQuestionBean.setStudentAnswer(questionBean.getAnswersContent());
        spellWordQuestionBean.setTag(bean);
        exerciseInfoBeans.add(spellWordQuestionBean);
      }
    } else {
      exerciseInfoBeans = new ArrayList<>();
    }
    // Page 0 replaces the list and any later page is appended.
    if(currentPage == 0) {
      ((ISpellWordTopicListView)mView).refreshPage(exerciseInfoBeans);
    } else {
      ((ISpellWordTopicListView)mView).refreshPageMore(exerciseInfoBeans);
    }
    // An empty page, including a null response list, tells the view that no more pages remain.
    if(Utils.isListEmpty(exerciseInfoBeans)) {
      mView.loadMoreEnd();
    }
  }

  @Override
  public boolean isNeedRefreshAndMore() {
    // Game-based lists are loaded whole from local storage, so pull-to-refresh and load-more apply
    // only to the paged wrong-question list.
    return !isTopicFromGameId();
  }

  private boolean isTopicFromGameId() {
    return topicType == 2
        || topicType == 4;
  }

  @Override
  public void clickOnTopicItem(FragmentActivity activity, int actionType, String explain) {
    // Rapid repeated taps are dropped before any action runs.
    if(Utils.isFastDoubleClickForStartActivity()) {
      return;
    }
    // Only action type 0, showing the explanation dialog, is handled; any other value does
    // nothing.
    switch (actionType) {
      case 0:
        clickOnShowExplain(activity, explain);
        break;
    }
  }

  @Override
  public void playSound(String url) {
    // The sound manager's loading progress is shown through the view's progress indicator while a
    // view is attached.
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

  public void clickOnShowExplain(FragmentActivity activity, String explain) {
    ExplainDialog.showExplainDialog(activity, explain);
  }
}
