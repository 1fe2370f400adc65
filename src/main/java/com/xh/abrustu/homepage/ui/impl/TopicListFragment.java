/*
 * Displays a list of questions in a RecyclerView through a TopicAdapter, with a TopicListPresenter
 * driving what is loaded and when. The fragment's lifecycle hooks forward to the presenter: it
 * loads when the fragment becomes visible, re-queries on resume, pauses when hidden and is
 * destroyed on teardown. The presenter reports back through the ITopicListView callbacks, which
 * replace or append rows, end paging or show dialogs. Event-bus messages on the main thread
 * trigger reloads, question replacement, or a collect-status patch to the question last clicked.
 * Swipe-refresh and load-more are wired up only when the presenter says this list pages.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.PlayerActivity;
import com.xh.abrustu.homepage.adapter.TopicAdapter;
import com.xh.abrustu.homepage.presenter.impl.TopicListPresenter;
import com.xh.abrustu.homepage.ui.ITopicListView;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.abrutchrank.R;
import com.xh.brush.dialog.BrushAlertDialogFragment;
import com.xh.common.base.BaseFragment;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.dialog.QuestionAndAnswerDialog;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicListFragment extends BaseFragment
        implements ITopicListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This id comes from the `com.xh.abrustu` R class, while `recycler_view` below resolves
     * through the imported R class.
     */
    @BindView(com.xh.abrustu.R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Both stay null until the first empty result inflates the stub, and both are reset in
     * `onDestroyView`.
     */
    ViewStub mStubEmptyView;
    View mEmptyView;
    private TopicAdapter adapter;
    /**
     * The question from the most recent non-Q&A row click; `EVENT_COLLECT_UPDATE` patches only
     * this object.
     */
    private QuestionBean questionBean;

    @Override
    public TopicListPresenter initPresenter() {
        return new TopicListPresenter();
    }

    @Override
    public int layoutId() {
        return com.xh.abrustu.R.layout.fragment_topic_list;
    }

    /**
     * Opts this fragment into event-bus delivery, which is how `onMsgEvent` receives its messages.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The presenter must be initialised from the arguments first, because `initRecycleView` reads
     * the book id, game type and feature flags from it.
     */
    @Override
    public void initView() {
        ((TopicListPresenter)presenter).init(getArguments());
        initRecycleView();
    }

    @Override
    protected void getBundleData() {

    }

    /**
     * Reloads every time the fragment becomes visible to the user, not only on its first display.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (presenter != null) {
            ((TopicListPresenter)presenter).loadData();
        }
    }

    /**
     * Marks the next load as the first one before the superclass handles activity creation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (presenter != null) {
            ((TopicListPresenter)presenter).setFirst(true);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            ((TopicListPresenter)presenter).getQuestionListByUpdateTime();
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (presenter != null) {
            ((TopicListPresenter)presenter).onPause();
        }
    }

    /**
     * Both `onDestroy` and `onDetach` call the presenter's `onDestroy`, so it can run twice for
     * one fragment.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            ((TopicListPresenter)presenter).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            ((TopicListPresenter)presenter).onDestroy();
        }
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The last argument is the negation of `isNeedRefreshAndMore`; it is true exactly when
        // paging is off.
        adapter = new TopicAdapter(getActivity(), ((TopicListPresenter)presenter).getBookId(), ((TopicListPresenter)presenter).getGameType(), !((TopicListPresenter)presenter).isNeedRefreshAndMore());
        adapter.setCollectEnabled(((TopicListPresenter)presenter).isCollectEnabled());
        adapter.setShowAsk(true);
        adapter.setShowExamScore(((TopicListPresenter)presenter).showExamScore());

        // With paging on, pull-to-refresh goes to `onRefresh` and scrolling to the end asks the
        // presenter for more. With paging off, both gestures are disabled.
        if (((TopicListPresenter)presenter).isNeedRefreshAndMore()) {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), com.xh.abrustu.R.color.color_swipe_refresh));
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> ((TopicListPresenter)presenter).onLoadMore());
        } else {
            mRefreshLayout.setEnabled(false);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        adapter.setOnClickListener(view -> {
            // The adapter must tag every clickable view with an Integer under `tag_first`; the
            // cast unboxes it.
            int type = (int) view.getTag(com.xh.abrustu.R.id.tag_first);
            // type 14 opens the Q&A dialog, anything else is handled as a topic click
            if (type == 14) {
                QuestionAndAnswerDialog dialog = new QuestionAndAnswerDialog();
                // For type 14 the second tag holds the list of Q&A entries, which is shown in a
                // child dialog.
                dialog.setDatas((List) view.getTag(com.xh.abrustu.R.id.tag_second));
                dialog.show(getChildFragmentManager());
            } else {
                // Remembered so a later collect-update event can change this same object and
                // redraw the list.
                questionBean = (QuestionBean) view.getTag(com.xh.abrustu.R.id.tag_second);
                ((TopicListPresenter)presenter).clickOnTopicItem(getActivity(), type, questionBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ((TopicListPresenter)presenter).onRefresh();
    }

    /**
     * Disables further load-more requests once the presenter reports no more pages; `refreshPage`
     * turns them back on.
     */
    @Override
    public void loadMoreEnd() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * Appends the next page after the existing rows and clears the adapter's loading state so the
     * next page can be requested.
     */
    @Override
    public void refreshPageMore(List<QuestionBean> questions) {
        adapter.addData(questions);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void notifyPage() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts the player with `id` as the "path" extra, an empty lecture key and drag-speed
     * enabled.
     */
    @Override
    public void jump2Player(String id, String sectionLecturesId) {
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        intent.putExtra("path", id);
        intent.putExtra("play_lecture_key", "");
        intent.putExtra("supportDragSpeed", true);
        getContext().startActivity(intent);
    }

    @Override
    public void showPlayer(String lectureId) {
        if (presenter != null) {
            ((TopicListPresenter) presenter).showPlayer(lectureId, getContext());
        }
    }

    /**
     * Shows a centred dialog that has no cancel button and no confirm callback, so it only informs
     * the user.
     */
    @Override
    public void showTipDialog(String msg) {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(getActivity(), "提示", msg, "确定", null);
    }

    /**
     * Only a WrongTopicBookActivity host receives the draft content; under any other host the call
     * does nothing.
     */
    @Override
    public void clickOnShowDraft(String content){
        if(getActivity() instanceof WrongTopicBookActivity){
            ((WrongTopicBookActivity)getActivity()).clickOnShowDraft(content);
        }
    }

    /**
     * Replaces all rows, re-enables load-more after an earlier `loadMoreEnd`, and stops the
     * refresh spinner. It then toggles the empty view; for example, an empty list shows the
     * placeholder.
     */
    @Override
    public void refreshPage(List<QuestionBean> questions, HashSet<String> topicDoingList) {
        adapter.setTopicDoingList(topicDoingList);
        adapter.setNewData(questions);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        mRefreshLayout.setRefreshing(false);
        showEmptyView(Utils.isListEmpty(questions));
    }

    /**
     * Collects the ids of questions flagged as revised and prompts only if there is at least one.
     * For example, if only the second of three questions is flagged, the list holds that single
     * id. The dialog cannot be cancelled and has no cancel button, so confirming is the only way
     * out, and it opens the review screen for those ids.
     */
    @Override
    public void showQuestionChangeDialogIfNeed(List<QuestionBean> questionBeans) {
        ArrayList<String> newQuestionIdList = new ArrayList<>();
        for (int i = 0; i < questionBeans.size(); i++) {
            QuestionBean questionBean = questionBeans.get(i);
            if (questionBean.isShowQuestionRevised()) {
                newQuestionIdList.add(questionBean.getQuestionId());
            }
        }

        if (newQuestionIdList.size() > 0) {
            BrushAlertDialogFragment fragment = new BrushAlertDialogFragment().setTitle("题目纠正提醒")
                    .setContent("部分题目内容或答案已纠正，请查看更新后的题目，以保证未被错题误导")
                    .setConfirmText("立即查看")
                    .setHideCancel(true)
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((TopicListPresenter)presenter).startLookActivity(getActivity(), newQuestionIdList);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
            fragment.setCancelable(false);
            fragment.show(getChildFragmentManager());
        }
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    /**
     * Also stops the swipe-refresh spinner, which the base progress handling does not cover.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * A ViewStub can be inflated only once, so inflation happens only while `mEmptyView` is null.
     * After that the same view is just shown or hidden.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            if (mEmptyView == null) {
                mStubEmptyView = getRootView().findViewById(com.xh.abrustu.R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tvEmpty = mEmptyView.findViewById(com.xh.abrustu.R.id.tv_forward_books_store);
                tvEmpty.setTextColor(com.xh.common.util.Utils.getColor(getActivity(), com.xh.abrustu.R.color.color_999999));
                tvEmpty.setText("暂时还没有题目喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread and dispatches on the action string; any action not listed is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        if (presenter == null) return;
        switch (msg.getAction()) {
            case "EVENT_TOPIC_LIST_ON_PAUSE":
                ((TopicListPresenter)presenter).onPause();
                break;
            case "EVENT_TOPIC_LIST_REPLACE":
                XHLog.d("EVENT_TOPIC_LIST_REPLACE", "替换");
                if (presenter != null) {
                    ((TopicListPresenter) presenter).loadData();
                }
                break;
            case "EVENT_WRONG_TOPIC_REPLACE":
                HashMap wrongMap = (HashMap) msg.getObject();
                ((TopicListPresenter)presenter).replaceWrongTopicQuestion(wrongMap, 0);
                break;
            case "EVENT_COLLECT_TOPIC_REPLACE":
                HashMap collectMap = (HashMap) msg.getObject();
                ((TopicListPresenter)presenter).replaceWrongTopicQuestion(collectMap, 1);
                break;
            case "EVENT_COLLECT_UPDATE":
                // Acts only on status 2 or 3, and only when the event's question id matches the
                // question last clicked. Status 2 sets collect type 1; status 3 changes type 1 to
                // 2. For example, a status 3 event for a question with type 1 leaves it at 2 and
                // refreshes the list.
                Object object = msg.object;
                 if (object instanceof CollectEventMsg) {
                     CollectEventMsg eventMsg = (CollectEventMsg) object;
                     if (eventMsg.getStatus() == 3 || eventMsg.getStatus() == 2) {
                    if (questionBean != null && TextUtils.equals(questionBean.getQuestionId(), eventMsg.getQuestionId())) {
                        questionBean.setTypeId(eventMsg.getPrimaryId());
                        if (eventMsg.getStatus() == 2) {
                            if (questionBean.getCollectType() != 1) {
                                questionBean.setCollectType(1);
                            }
                        } else if (eventMsg.getStatus() == 3) {
                            if (questionBean.getCollectType() == 1) {
                                questionBean.setCollectType(2);
                            }
                        }
                        notifyPage();
                    }
                }
            }
                break;
        }
    }

    /**
     * Detaching the adapter lets the RecyclerView release its rows. The empty-view references are
     * cleared so that a recreated view looks up the stub in its new root.
     */
    @Override
    public void onDestroyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
        mEmptyView = null;
        mStubEmptyView = null;
        super.onDestroyView();
    }

    /**
     * Exposes the adapter created in `initRecycleView`; it is null before `initView` has run.
     */
    @Override
    public TopicAdapter getAdapter() {
        return adapter;
    }
}
