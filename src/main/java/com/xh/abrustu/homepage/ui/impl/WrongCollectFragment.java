/*
 * Shows one tab's question list with pull-to-refresh, paged loading and an empty placeholder,
 * while a WrongCollectPresenter owns the data and calls back through IWrongCollectView. The
 * presenter is set up from the fragment arguments before the RecyclerView is built, because the
 * adapter takes its book id and click manager from it. Visibility drives loading: becoming visible
 * calls loadData, and becoming invisible pauses the presenter. Event bus messages pause or reload
 * the list, replace questions, toggle progress, report failures and update the collect state of
 * rows already in the adapter.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.abrustu.homepage.adapter.WrongTopicAdapter;
import com.xh.abrustu.homepage.presenter.impl.WrongCollectPresenter;
import com.xh.abrustu.homepage.ui.IWrongCollectView;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.abrutchrank.R;
import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.common.base.BaseFragment;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongCollectFragment extends BaseFragment<IWrongCollectView, WrongCollectPresenter> implements IWrongCollectView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(com.xh.abrustu.R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private WrongTopicAdapter adapter;

    /**
     * Filled by showEmptyView on the first empty result and cleared in onDestroyView, so each view
     * hierarchy inflates its stub at most once.
     */
    ViewStub mStubEmptyView;

    View mEmptyView;

    /**
     * Handed to the presenter when initPresenter runs; assigning a new map afterwards does not
     * change the reference the presenter already holds.
     */
    private HashMap<String, String> oldQuestionMap;

    @Override
    public int layoutId() {
        return com.xh.abrustu.R.layout.fragment_topic_list;
    }

    @Override
    public WrongCollectPresenter initPresenter() {
        return new WrongCollectPresenter(oldQuestionMap);
    }

    /**
     * The presenter is initialised from the fragment arguments before the list is built, since
     * initRecycleView reads the book id and click manager from the presenter.
     */
    @Override
    public void initView() {
        //数据初始化
        presenter.init(getArguments());
        //初始化列表
        initRecycleView();
    }

    /**
     * Reloads each time this tab becomes visible to the user, so switching back to it shows
     * current data; skipped while no presenter exists.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if(presenter != null) presenter.loadData();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first-load flag is set before the base class continues its activity-created
        // handling; nothing is set if the presenter does not exist yet.
        if (presenter != null) presenter.setFirst(true);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only a map set before initPresenter runs reaches the presenter.
     */
    public void setOldQuestionMap(HashMap<String, String> oldQuestionMap) {
        this.oldQuestionMap = oldQuestionMap;
    }

    /**
     * Complements the EVENT_TOPIC_LIST_ON_PAUSE message that the host activity posts from its own
     * onPause.
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if(presenter != null) {
            presenter.onPause();

        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment's own destruction.
        if(presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(presenter != null) {
            presenter.onDestroy();
        }



    }

    private void initRecycleView() {
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(recyclerLayoutManager);
        // Reads the book id and click manager from the presenter, so presenter.init must already
        // have run.
        adapter = new WrongTopicAdapter(presenter.getBookId(), presenter.getClickManager());
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), com.xh.abrustu.R.color.color_swipe_refresh));
        // Load-more requests go straight to the presenter; refreshPageMore appends a page and
        // loadMoreEnd stops further requests.
        adapter.getLoadMoreModule().setOnLoadMoreListener(presenter::onLoadMore);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner started by the gesture is stopped later by refreshPage or hideProgress.
        presenter.onRefresh();
    }


    @Override
    public void loadMoreEnd() {
        // Turns off further load-more requests once no page remains; refreshPage turns it back on
        // for a new list.
        adapter.getLoadMoreModule().setEnableLoadMore(false);;
    }

    @Override
    public void refreshPageMore(List<QuestionBean> data) {
        // Appends the page after the existing rows and ends the current load-more round so the
        // next one can start.
        adapter.addData(data);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void notifyPage() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts in to the event bus, so onMsgEvent receives EventMsg actions on the main thread.
        return true;
    }

    @Override
    public void showTipDialog(String msg) {
        // A single-button notice with the given message and no confirm handler.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(getActivity(), "提示", msg, "确定",null);
    }

    @Override
    public void clickOnShowDraft(String questionId) {
        // Forwarded only when the host is WrongTopicBookActivity; under any other host the request
        // is ignored.
        if(getActivity() instanceof WrongTopicBookActivity) {
            ((WrongTopicBookActivity)getActivity()).clickOnShowDraft(questionId);
        }
    }


    /**
     * 刷新页面
     * @param data
     */
    @Override
    public void refreshPage(List<QuestionBean> data) {
        // Replaces the whole list, turns load-more back on after loadMoreEnd may have switched it
        // off, stops the pull spinner and shows the placeholder when the list is empty.
        adapter.setNewData(data);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        mRefreshLayout.setRefreshing(false);

        showEmptyView(Utils.isListEmpty(data));

    }


    /**------------------------------------------- 题目替换弹窗 ----------------------------------------------**/
    @Override
    public void showQuestionChangeDialogIfNeed(List<QuestionBean> dataList) {
        // Collects the ids of questions flagged as revised. For example, three questions with only
        // the second flagged give a one-id list and the dialog shows; with no flags nothing is
        // shown.
        ArrayList<String> questionIdList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            QuestionBean questionBean = dataList.get(i);
            if (questionBean.isShowQuestionRevised()) {
                questionIdList.add(questionBean.getQuestionId());
            }
        }

        if (!questionIdList.isEmpty()) {
            // The dialog has no cancel button and cannot be cancelled, so confirming is the only
            // way out; confirming opens the revised questions through the presenter.
            BrushAlertDialogFragment dialog = new BrushAlertDialogFragment().setTitle("题目纠正提醒")
                    .setContent("部分题目内容或答案已纠正，请查看更新后的题目，以保证未被错题误导").setConfirmText("立即查看")
                    .setHideCancel(true)
                    .setOnConfirmClickListener(view -> {
                        presenter.startLookActivity(getActivity(), questionIdList);
                    });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager());
        }
    }
    /**------------------------------------------- 题目替换弹窗 ----------------------------------------------**/

    @Override
    public void hideProgress() {
        // Also stops the pull-to-refresh spinner, so a finished request does not leave it running.
        super.hideProgress();
        mRefreshLayout.setRefreshing(false);
    }



    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused; the
            // hint text and its colour are set only at that first inflation.
            if (mEmptyView == null) {
                mStubEmptyView = (ViewStub) getRootView().findViewById(com.xh.abrustu.R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tvForwardBooksStore = mEmptyView.findViewById(com.xh.abrustu.R.id.tv_forward_books_store);
                tvForwardBooksStore.setTextColor(Utils.getColor(getActivity(), com.xh.abrustu.R.color.color_999999));
                tvForwardBooksStore.setText("暂时还没有题目喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            // There is nothing to hide if the placeholder was never inflated.
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 事件监听
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        // Events that arrive before the presenter exists are dropped.
        if (presenter == null) {
            return;
        }
        switch (msg.getAction()) {
            // Posted by the host activity's onPause.
            case "EVENT_TOPIC_LIST_ON_PAUSE":
                presenter.onPause();
                break;
            case "EVENT_TOPIC_LIST_REPLACE":
                LogUtils.d("EVENT_TOPIC_LIST_REPLACE", "替换");
                if (presenter != null) presenter.loadData();
                break;
            case "EVENT_WRONG_TOPIC_REPLACE":
                HashMap<String, String> map = (HashMap<String, String>) msg.getObject();
                // Wrong-topic replacements pass 0 to the presenter and collect-topic replacements
                // pass 1; otherwise both take the same path.
                presenter.replaceWrongTopicQuestion(map, 0);
                break;
            case "EVENT_COLLECT_TOPIC_REPLACE":
                map = (HashMap<String, String>) msg.getObject();
                presenter.replaceWrongTopicQuestion(map, 1);
                break;
            case "EVENT_SHOW_OR_HIDE_PROGRESS":
                // Payloads that are not Boolean are ignored.
                if (!(msg.object instanceof Boolean)) {
                    return;
                }
                boolean isShowProgress = (boolean) msg.object;
                if (isShowProgress) {
                    showProgress();
                } else {
                    hideProgress();
                }
                break;
            case "EVENT_ON_HTTP_FAILED":
                // A failure is reported only while this fragment is visible to the user, so a
                // fragment that is off screen stays silent.
                if (!(msg.object instanceof RequestFailBean) || !isVisibleToUser()) {
                    return;
                }
                RequestFailBean fail = (RequestFailBean) msg.object;
                httpFailed(fail);
                break;
            case "EVENT_ON_COLLECT_TYPE_CHANGED":
                // Only the row for that question id is redrawn.
                if(msg.object instanceof String) {
                    String questionId = (String) msg.object;
                    notifyQuestion(questionId);
                }
                break;
            case "EVENT_COLLECT_UPDATE":
                if (msg.object instanceof CollectEventMsg) {
                    CollectEventMsg collectEventMsg = (CollectEventMsg) msg.object;
                    // Only status 2 (collect succeeded) and status 3 (uncollect succeeded) are
                    // handled; any other status returns early.
                    if (collectEventMsg.getStatus() != 3 && collectEventMsg.getStatus() != 2) {
                        return;
                    }
                    List<QuestionBean> questionList = adapter.getData();
                    if(Utils.isListEmpty(questionList)) {
                        return;
                    }
                    // Only the first row with the same question id is updated.
                    QuestionBean questionBean = null;
                    for(QuestionBean questionBeanItem : questionList) {
                        if(TextUtils.equals(questionBeanItem.getQuestionId(), collectEventMsg.getQuestionId())) {
                            questionBean = questionBeanItem;
                            break;
                        }
                    }
                    if(null != questionBean) {
                        // The primary id is stored on any match, before the status decides the
                        // collect type.
                        questionBean.setTypeId(collectEventMsg.getPrimaryId());
                        // Status 2 sets the type to 1. Status 3 turns type 1 into 2, so a row with
                        // type 1 that receives status 3 becomes 2, while a row with any other type
                        // is left as it is.
                        if (collectEventMsg.getStatus() == 2) {//收藏成功
                            //还未被收藏
                            if (questionBean.getCollectType() != 1) {
                                questionBean.setCollectType(1);
                            }
                        } else if (collectEventMsg.getStatus() == 3) {//取消收藏成功
                            if (questionBean.getCollectType() == 1) {
                                questionBean.setCollectType(2);
                            }
                        }
                        // The whole list is redrawn, not just the changed row.
                        notifyPage();
                    }
                }
                break;
            default:
        }
    }


    /**
     * 通知题目列表
     * @param questionId
     */
    private void notifyQuestion(String questionId) {
        // Does nothing when the adapter is not built, the list is empty or no row matches;
        // otherwise only the first match is redrawn, at its position.
        if(null != adapter) {
            List<QuestionBean> questionList = adapter.getData();
            if(!Utils.isListEmpty(questionList)) {
                for(int i = 0; i < questionList.size(); i++) {
                    QuestionBean questionBean = questionList.get(i);
                    if(TextUtils.equals(questionId, questionBean.getQuestionId())) {
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }



    @Override
    public List<QuestionBean> getAdapterData() {
        // Before initRecycleView has run, callers get a new empty list instead of the adapter's
        // data.
        if(adapter != null) {
            return adapter.getData();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void notifyAllData() {
        if(null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onDestroyView() {
        // Drops references tied to this view hierarchy, so a recreated view finds and inflates its
        // own stub.
        if(null != mRecyclerView) {
            mRecyclerView.setAdapter(null);
        }
        mEmptyView = null;
        mStubEmptyView = null;
        super.onDestroyView();
    }
}
