/*
 * Presenter for a question list that is built from a Bundle holding a game id, book id, topic type
 * and game type; it creates a TopicListModel and caches the book type and whether that game was
 * finished. Adapter events reach it through the inner OnItemClickListener, which routes explain,
 * collect, listening, error-report and voice taps to the methods below. Every callback that can
 * arrive after the request or download checks mView for null before touching the view. Listening
 * shares one AccessoryPlayer and the last downloaded URL across taps, so repeated taps depend on
 * that state.
 */
package com.xh.common.chinesebasics.presenter.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.chinesebasics.adapter.ChineseBasicQuestionAdapter;
import com.xh.common.chinesebasics.presenter.IChineseBasicQuestionListPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicQuestionListView;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.common.widget.WrongDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHToast;

public class ChineseBasicQuestionListPresenter extends XhBasePresenter<IChineseBasicQuestionListView> implements IChineseBasicQuestionListPresenter {
    private String bookId;
    private final long gameId;
    private final int topicType;
    private final TopicListModel topicListModel;
    private final boolean finishStatus;
    private final int bookType;
    private AccessoryPlayer mPlayer;
    private String mPlayerUrl;

    /**
     * The model must be created first because both bookType and finishStatus are queried through
     * it, and bookType is also an input to the finish query. Keys missing from the Bundle fall
     * back to 0 or null, so a missing game id queries game 0.
     */
    public ChineseBasicQuestionListPresenter(Bundle bundle) {
        gameId = bundle.getLong("KEY_GAME_ID");
        bookId = bundle.getString("KEY_BOOK_ID");
        topicType = bundle.getInt("KEY_TOPIC_TYPE");
        int gameType = bundle.getInt("KEY_GAME_TYPE");
        topicListModel = new TopicListModel(bookId, gameType);
        bookType = topicListModel.getBookType(bookId);
        finishStatus = topicListModel.queryFinishStatueByGameId(bookType, gameId);
    }

    /**
     * Returns an empty string instead of null when the Bundle had no book id.
     */
    public String getBookId() {
        return bookId != null ? bookId : "";
    }

    // 题目来自某一局（类型 2）或错题（类型 4）
    private boolean isTopicFromGameId() {
        return topicType == 2 || topicType == 4;
    }

    /**
     * Refresh and load-more apply only to lists not tied to a single game or to wrong questions,
     * meaning any topicType other than 2 or 4.
     */
    public boolean isNeedRefreshAndMore() {
        return !isTopicFromGameId();
    }

    @Override
    public void onLoadMore() {

    }

    public OnItemClickListener getOnItemClickListener() {
        return new OnItemClickListener();
    }

    /**
     * Collecting is allowed only when the wrong-book module is open, the topic type is not 4 and
     * the game was finished. For example, topicType 2 with a finished game gives true, while
     * topicType 4 always gives false. finishStatus is read once in the constructor, so finishing
     * the game later does not change this result.
     */
    public boolean isCollectEnabled() {
        if(ModuleConfigManager.getInstance().isWrongBookOpen()){
            boolean doneFlag = false;
            if (topicType != 4) {
                if (finishStatus) {
                    doneFlag = true;
                }
            }
            return doneFlag;
        }
        return false;
    }


    public class OnItemClickListener implements ChineseBasicQuestionAdapter.OnItemClickListener {

        OnItemClickListener() {
        }

        /**
         * Passes only the explanation text to the view; the tap is dropped when no view is
         * attached.
         */
        @Override
        public void onExplainClick(QuestionBean bean) {
            if (null != mView) {
                mView.clickOnShowExplain(bean.getExplainContent());
            }
        }

        /**
         * A collectType of 1 means the question is already collected, so request type 2 is sent;
         * any other value sends type 1, which collects it.
         */
        @Override
        public void onCollectClick(QuestionBean bean) {
            int type;
            if (bean.getCollectType() == 1) {
                type = 2;
            } else {
                type = 1;
            }
            clickOnCollect(type, bean);
        }

        /**
         * Downloads the file and plays it in the shared AccessoryPlayer, unlike onPlayVoice, which
         * plays the same URL through SoundManager.
         */
        @Override
        public void onListenningClick(QuestionBean bean) {
            String fileListeningUrl = bean.getFileListeningUrl();
            clickOnListening(fileListeningUrl);
        }

        @Override
        public void onReportError(QuestionBean bean) {
            clickOnReportError(bean);
        }

        /**
         * An empty or null URL shows a toast and stops before SoundManager is called.
         */
        @Override
        public void onPlayVoice(QuestionBean bean) {
            String audioUrl = bean.getFileListeningUrl();
            if (TextUtils.isEmpty(audioUrl)) {
                CustomToastUtil.showInfoToast("题目音频为空");
                return;
            }
            playSound(audioUrl);
        }


    }

    /**
     * 列表收藏
     *
     * @param type         收藏类型 1收藏
     * @param questionBean 题目
     */
    public void clickOnCollect(final int type, final QuestionBean questionBean) {
        if (null != mView) {
            mView.showProgress();
        }
        topicListModel.postCollectTopic(type, questionBean.getQuestionId(), bookId,
                new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        // The collect flag is flipped and saved to the local table when the request
                        // succeeds; the toast and page redraw happen only while the view is attached.
                        if (questionBean.getCollectType() == 1) {
                            questionBean.setCollectType(0);
                        } else {
                            questionBean.setCollectType(1);
                        }
                        // This must run after the flip so the new value is stored in the local
                        // table, for example 1 → 0 after an un-collect.
                        topicListModel.updateCollectType(gameId, questionBean.getQuestionId(), questionBean.getCollectType(), bookType);
                        if (null != mView) {
                            // After the flip, 0 means the question was just removed from the
                            // collection, so the removal toast is chosen.
                            if (questionBean.getCollectType() == 0) {
                                CustomToastUtil.showSuccessToast("取消收藏成功");
                            } else {
                                CustomToastUtil.showSuccessToast("收藏题目成功");
                            }
                            mView.notifyPage();
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void failed(RequestFailBean failBean) {
                        if (null != mView) {
                            mView.hideProgress();
                            mView.httpFailed(failBean);
                            mView.notifyPage();
                        }

                    }
                });
    }

    /**
     * 点击听力
     *
     * @param lectureUrl 听力地址
     */
    private void clickOnListening(final String lectureUrl) {
        if (TextUtils.isEmpty(lectureUrl)) {
            XHToast.showShort("听力路径为空");
            return;
        }

        if (lectureUrl.equals(mPlayerUrl)) {//听力是同一个往下走
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    XHToast.showShort("正在播放听力");
                    return;
                }
            }
            clickOnListeningIml(lectureUrl);
        } else {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }
            clickOnListeningIml(lectureUrl);
        }
    }

    /**
     * 点击听力
     *
     * @param lectureUrl 听力地址
     */
    private void clickOnListeningIml(final String lectureUrl) {
        // A new download manager is created for each tap. mPlayerUrl is set only when a download
        // finishes, so a download that does not finish leaves the previous URL recorded.
        ResourceDownloadManager mResourceDownloadManager = new ResourceDownloadManager();
        mResourceDownloadManager.downListenerFile(bookId, lectureUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String path) {
                mPlayerUrl = lectureUrl;
                if (mView != null) {
                    // Casting to Fragment requires the view to be a Fragment so its host activity
                    // can serve as the player's context.
                    showPlayer(path, ((Fragment)mView).getActivity());
                }
            }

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

            @Override
            public void onDownloadFailure() {

            }
        });
    }

    /**
     * 显示听力播放器
     *
     * @param localPath 听力地址
     * @param context   上下文
     */
    public void showPlayer(String localPath, Context context) {
        if (mPlayer == null) {
            mPlayer = new AccessoryPlayer();
        }
        mPlayer.reset()
                .initView(context)
                .setParams(localPath)
                .show();
        mPlayer.playOrPause();

    }

    /**
     * 报错
     *
     * @param bean 当前题目数据
     */
    public void clickOnReportError(QuestionBean bean) {
        if (null != mView) {
            reportErrorAndObjection(((Fragment)mView).getActivity(), bean);
        }
    }

    /**
     * The report continues only when ViewUtils.isFastClick returns true; a false result shows a
     * toast and ends. A question without a StudentQuestionBean returns silently, because the
     * answer's result and type are needed for the report.
     */
    public void reportErrorAndObjection(FragmentActivity mActivity, QuestionBean mQuestionBean) {
        if (!ViewUtils.isFastClick()) {
            if (null != mView) {
                mView.showToast("不要过快点击哦!");
            }
            return;
        }
        StudentQuestionBean studentQuestionBean = mQuestionBean.getStudentQuestionBean();
        if (studentQuestionBean == null) {
            return;
        }
        SendObjectionReqBean objectionBean = new SendObjectionReqBean();
        objectionBean.setBookId(bookId);
        objectionBean.setGrade(topicListModel.getGrade());
        objectionBean.setSubjectId(topicListModel.getSubjectId(bookId));
        objectionBean.setQuestionId(mQuestionBean.getQuestionId());
        objectionBean.setQuestionResult(studentQuestionBean.getRight());
        objectionBean.setQuestionType(studentQuestionBean.getType());
        WrongDialog wrongDig = new WrongDialog();
        wrongDig.setSendObjectionReqBean(objectionBean);

        // The dialog type is chosen from tagCode. A non-empty tagCode on a book that
        // BookUtil.isSpellWords accepts gives "wrongSpellWordType", a non-empty tagCode on any
        // other book keeps "wrongChineseBaseType", and an empty or null tagCode gives
        // "wrongReasonType".
        String typeDialog = "wrongChineseBaseType";
        String tagCode = studentQuestionBean.getTagCode();
        if (!TextUtils.isEmpty(tagCode)) {
            boolean spellWords = BookUtil.isSpellWords(bookId);
            if (spellWords) {//这个是否是 听写
                typeDialog = "wrongSpellWordType";
            }
        } else {
            typeDialog = "wrongReasonType";
        }
        wrongDig.showWrongDialog(mActivity, bookId, mQuestionBean.getQuestionId(), tagCode, typeDialog);
    }

    /**
     * 播放声音
     *
     * @param url 声音地址
     */
    public void playSound(String url) {
        SoundManager.getInstance().startPlaySound(bookId, url, new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (null != mView) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (null != mView) {
                    mView.hideProgress();
                }
            }
        });
    }

}
