/*
 * Shows the questions of one book as a paged, pull-to-refresh list and plays a question's
 * listening audio on demand. A refresh of page 1 first fetches the book's full ordered id list
 * into mData. Every page, page 1 included, then slices five ids out of it with listPage, requests
 * those questions as JSON, parses and stores them in the local database on an io thread, and reads
 * them back through mModel as numbered beans plus their sub-questions for the refresh controller.
 * Later pages reuse mData without fetching ids again. Audio clicks download the file for the book
 * and play it in one shared AccessoryPlayer.
 */
package com.xh.abrustu.exam;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.exam.adapter.CatalogueQuestionListAdapter;
import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.networkapi.BookStoreApiImpl;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.R;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.view.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CatalogueQuestionActivity extends BaseRefreshAbsListControllerActivity {
    @BindView(com.xh.abrustu.R.id.leftImage)
    protected ImageButton leftImage;
    @BindView(com.xh.abrustu.R.id.titleText)
    protected TextView titleText;
    @BindView(com.xh.abrustu.R.id.rightText)
    protected TextView rightText;
    @BindView(R.id.refreshFrameLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.contentView)
    protected ListView contentView;
    private CatalogueQuestionListAdapter listAdapter;
    TopicListModel mModel;
    private List<QuestionBean> tempBeanList;
    /**
     * Ids per page, used both to slice mData and to compute the running question number, so
     * changing it shifts every displayed index.
     */
    private int pageSize = 5;
    /**
     * Current 1-based page, set by the refresh listener before any load; listPage and
     * showQuestionList both read it.
     */
    private int curIndex = 1;
    /**
     * Full ordered id list from the last page-1 load; it starts empty, so a later page requested
     * before it is filled yields an empty page.
     */
    private List<String> mData = new ArrayList<>();
    private String bookId = "";
    private AccessoryPlayer mPlayer;
    /**
     * URL whose file was last downloaded into mPlayer; it is set only after a download finishes,
     * so a click during a download still counts as a new URL.
     */
    private String mPlayerUrl = "";
    /**
     * Pending parse-and-save work for the latest page, disposed in onDestroy.
     */
    Disposable disposable;

    @Override
    protected IListAdapter createAdapter() {
        listAdapter = new CatalogueQuestionListAdapter(context);
        return listAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("查看题目");
    }

    @Override
    public void initData() {
        super.initData();
        bookId = getIntent().getStringExtra("KEY_BOOK_ID");
        // The model is created with the book id and serves every database read and write below.
        mModel = new TopicListModel(bookId, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        leftImage.setOnClickListener(v -> {
            finish();
        });
        // For item type 9 the data argument carries the audio URL as a String.
        listAdapter.setOnItemChildViewClickListener((itemView, position, itemType, data) -> {
            // item type 9 is the listening action
            if (itemType == 9) {
                clickOnListening((String) data);
            }
        });

        setOnRefreshPageListener(pageIndex -> {
            curIndex = pageIndex;
            // Page 1 reloads the id list from the server before slicing; any other page slices the
            // cached mData.
            if (pageIndex == 1) {
                getQuestionList();
            } else {
                exeNetGetTopicContent();
            }
        });
    }

    public void getQuestionList() {
        // On success the id list replaces mData and the current page is loaded; on failure the
        // refresh is marked as failed and the HTTP error is shown.
        BookStoreApiImpl.getInstance().getQuestionIdsByBookId(bookId, new AbstractOnApiListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mData = data;
                exeNetGetTopicContent();
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                closeLoader();
                getRefreshController().refreshError(new Exception());
                Utils.httpFailed(CatalogueQuestionActivity.this, requestFailBean);
            }
        });
    }

    private void exeNetGetTopicContent() {
        // Example: page 2 with 5 per page takes the ids at positions 5 to 9 of mData.
        List<String> list = listPage(mData, pageSize, curIndex);
        // Cleared before each page so showQuestionList collects only this page's beans.
        tempBeanList = new ArrayList<>();
        // An empty slice (no ids, or a page past the end) completes the refresh with an empty list
        // and sends no request.
        if (Utils.isListEmpty(list)) {
            showQuestionList(list);
            return;
        }
        showLoader();
        BookStoreApiImpl.getInstance().getQuestionListByIds(list, new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String questionList) {
                closeLoader();
                // An empty response still completes the page with whatever the database already
                // holds for these ids.
                if (TextUtils.isEmpty(questionList)) {
                    showQuestionList(list);
                    return;
                }
                // Gson parsing and the database save run on an io thread; the list is built on the
                // main thread only after the save, because showQuestionList reads the questions
                // back from the database.
                disposable = Flowable.just(questionList)
                        .map(json -> {
                            List<JudgeQuestion> JudgeQuestionList = new Gson().fromJson(json, new TypeToken<List<JudgeQuestion>>() {
                            }.getType());
                            mModel.saveJudgeQuestion2Db(JudgeQuestionList);
                            return json;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            showQuestionList(list);
                        }, throwable -> {
                            // A parse or save error shows its message and fails the refresh.
                            CustomToastUtil.showErrorToast(throwable.getMessage());
                            getRefreshController().refreshError(new Exception(throwable));
                        });

            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                closeLoader();
                getRefreshController().refreshError(new Exception());
                Utils.httpFailed(CatalogueQuestionActivity.this, requestFailBean);
            }
        });
    }

    final void showQuestionList(List<String> list) {
        // Ids with no stored question are skipped; each found parent gets its tags and a running
        // number, and its sub-questions follow it directly in the list.
        for (int i = 0; i < list.size(); i++) {
            String questionBeanId = list.get(i);
            QuestionBean bean = mModel.queryByQuestionId(questionBeanId);
            if (bean != null) {
                bean.setTagRelationBeans(mModel.loadTagListByQuestionId(questionBeanId));
                // Running number across pages: page 2, pageSize 5, i 0 gives 6. A skipped id still
                // uses up a number because i advances anyway.
                bean.setIndex((curIndex - 1) * pageSize + (i + 1));
                tempBeanList.add(bean);
                if (!TextUtils.isEmpty(bean.getSonQuestionIds())) {//有小题存在
                    List<QuestionBean> qtSonQuestionList = mModel.getQTSonQuestionList(bean.getSonQuestionIds());
                    TopicUtil.setSonQuestionIndex(bean, qtSonQuestionList);
                    tempBeanList.addAll(qtSonQuestionList);
                }
            }
        }
        getRefreshController().refreshComplete(tempBeanList);
    }

    /**
     * 分页查询
     */
    public static List<String> listPage(List<String> list, int pageSize, int page) {
        // Returns a new list with at most pageSize items from a 1-based page; page 1 or lower
        // starts at 0. Example: 12 ids, pageSize 5, page 3 gives start 10 and the loop ends after
        // ids 10 and 11; page 4 gives start 15, the bound 12 - 15 is negative and the result is
        // empty. A null or empty input also gives an empty list.
        List<String> pageResult = new ArrayList<>();

        if (list != null && list.size() > 0) {
            int start = 0;  //开始索引
            if (page > 1) {   //如果是第二页需要从pageIndex 开始
                start = (page - 1) * pageSize;
            }
            for (int i = 0; i < pageSize && i < (list.size() - start); i++) {
                pageResult.add(list.get(start + i));   //通过循环把对应页的记录添加到新的集合中
            }
        }
        return pageResult;
    }

    private void clickOnListening(String lectureUrl) {
        // The same URL while playing only shows a toast; the same URL when stopped is downloaded
        // and played again; a new URL first stops any playing audio.
        if (TextUtils.isEmpty(lectureUrl)) {
            ToastUtil.showShort(this, "听力路径为空");
            return;
        }
        if (lectureUrl.equals(mPlayerUrl)) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                ToastUtil.showShort(this, "正在播放听力");
                return;
            }
            clickOnListeningIml(lectureUrl);
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            clickOnListeningIml(lectureUrl);
        }
    }

    private void clickOnListeningIml(String lectureUrl) {
        // A new manager is used per click; its progress callbacks drive the loader, and a failed
        // download does nothing.
        new ResourceDownloadManager().downListenerFile(bookId, lectureUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String localPath) {
                mPlayerUrl = lectureUrl;
                showPlayer(localPath, context);
            }

            @Override
            public void onShowProgress() {
                showLoader();
            }

            @Override
            public void onHideProgress() {
                closeLoader();
            }

            @Override
            public void onDownloadFailure() {
            }
        });
    }


    public void showPlayer(String localPath, Context context) {
        // One player instance is kept and reset before each new file is loaded.
        if (mPlayer == null) {
            mPlayer = new AccessoryPlayer();
        }
        mPlayer.reset().initView(context).setParams(localPath).show();
        // Playback is started with playOrPause once the player view is shown.
        mPlayer.playOrPause();
    }

    private void closePlayer() {
        if (mPlayer != null) {
            mPlayer.closePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the player and disposing the pending save stop the audio and keep the save
        // callback from refreshing the list of this destroyed screen.
        closePlayer();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.xh.abrustu.R.layout.activity_catalogue_question;
    }
}
