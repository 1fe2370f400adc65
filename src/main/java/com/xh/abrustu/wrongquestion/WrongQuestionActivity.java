/*
 * Shows the wrong-question subject grid. initView joins the cached subject ids into one
 * comma-separated string, requests a wrong-question summary per subject, sorts the results by
 * subject id and passes them to the refresh controller. Tapping a card first asks the server how
 * many wrong-question assignments remain for that subject, and opens the subject's list only when
 * that count is zero. The adapter assigned in createAdapter is shared with initListener, and
 * gridLayoutManager is shared with the success callback, which changes its span count.
 */
package com.xh.abrustu.wrongquestion;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.JsonParser;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.homepage.model.impl.SubjectDetailMode;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.networkapi.WrongQuestionResponse;
import com.xh.abrustu.wrongquestion.adapter.WrongQuestionAdapter;
import com.xh.brush.activity.refresh.BaseRefreshRecyclerControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.EmptyView;

import java.util.Collections;
import java.util.List;

/**
 * @Description:错题本科目列表页
 */
public class WrongQuestionActivity extends BaseRefreshRecyclerControllerActivity<WrongQuestionResponse> {

    /**
     * Starts with three vertical columns; the success callback may change this to one, so this
     * must be the same instance attached to the RecyclerView.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);

    /**
     * Kept so initListener can attach the click handler and look up items by adapter position.
     */
    private WrongQuestionAdapter wrongQuestionAdapter;

    /**
     * Comma-joined subject ids sent with the list request, for example "1,2,3".
     */
    String subjectIds;

    @Nullable
    @Override
    protected IListAdapter<WrongQuestionResponse> createAdapter() {
        wrongQuestionAdapter = new WrongQuestionAdapter(context);
        return wrongQuestionAdapter;
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("错题本");

        leftImage.setOnClickListener(v -> finish());

        getRefreshController().setEmptyView(new EmptyView(context));
        // Paging and pull-to-refresh are turned off, so the single request below is the only load
        // for this screen.
        getRefreshController().setLoadMoreEnable(false);
        getRefreshController().setPullDownRefreshEnabled(false);
        getRefreshController().setAutoPullDownRefresh(false);

        ((RecyclerView) getRefreshController().getContentView()).setLayoutManager(gridLayoutManager);
        ((RecyclerView) getRefreshController().getContentView()).addItemDecoration(new GridItemDecoration(3, context.getResources().getDimensionPixelSize(R.dimen.dp_25), true));
        ((RecyclerView) getRefreshController().getContentView()).setHasFixedSize(true);

        StringBuffer sb = new StringBuffer();
        List<QuestionUserTypeBean> subjectList = BookCityManager.getInstance().getSubjectList();
        // A null subject list is treated as empty; a comma follows each id.
        for (int i = 0; subjectList != null && i < subjectList.size(); i++) {
            sb.append(subjectList.get(i).getId());
            sb.append(",");
        }

        // With no subjects the method returns before showing the loader or sending a request, so
        // the list is never filled.
        if (sb.length() < 1) {
            return;
        }
        showLoader();

        // Drops the trailing comma: ids 1, 2 and 3 build "1,2,3," which becomes "1,2,3".
        subjectIds = sb.deleteCharAt(sb.length() - 1).toString();

        WrongQuestionApiImpl.getWrongQuestionApi().wrongQuestionList(subjectIds, new AbstractOnApiListener<List<WrongQuestionResponse>>() {
            @Override
            public void onSuccess(List<WrongQuestionResponse> list) {
                closeLoader();
                // Sorting is skipped for null, empty or single-item results.
                if (list != null && list.size() > 1) {
                    Collections.sort(list, (o1, o2) -> (o1.getSubjectId().compareTo(o2.getSubjectId())));
                }
                // Two or more subjects use three columns; one result or none uses a single column
                // so the card fills the row. For example, 4 results give a span of 3 and 1 result
                // gives a span of 1.
                gridLayoutManager.setSpanCount(list != null && list.size() > 1 ? 3 : 1);
                getRefreshController().refreshComplete(list);
            }

            @Override
            public void onError(RequestFailBean error) {
                closeLoader();
                // The failure message goes both to the controller, for its error state, and to the
                // shared HTTP failure handler.
                getRefreshController().refreshError(new Exception(Utils.getHttpFailedMsg(error)));
                Utils.httpFailed(WrongQuestionActivity.this, error);
            }

        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // Relies on createAdapter having assigned wrongQuestionAdapter before this runs; a null
        // item at the tapped position is ignored.
        wrongQuestionAdapter.setOnItemChildViewClickListener((view, adapterPosition, viewId, data) -> {
            WrongQuestionResponse item = wrongQuestionAdapter.getItem(adapterPosition);
            if (item != null) {

                int subjectId = item.getSubjectId();
                SubjectDetailMode subjectDetailMode = new SubjectDetailMode();
                showLoader();
                subjectDetailMode.allow(subjectId, new AbstractOnApiListener<String>() {
                    @Override
                    public void onSuccess(String str) {
                        closeLoader();
                        JsonParser parser = new JsonParser();
                        try {
                            // Reads the numeric "count" field of the JSON reply; an unparseable
                            // reply or a missing field throws and is caught below, so no screen
                            // opens.
                            long count = parser.parse(str).getAsJsonObject().get("count").getAsLong();
                            // A count of zero opens the subject's list; any other count shows a
                            // toast saying the book opens after the wrong-question homework is
                            // finished.
                            if (count == 0) {
                                WrongQuestionRouter.nextSubjectWrongQuestionList(context, item.getSubjectId());
                            } else {
                                CustomToastUtil.showErrorToast("错题作业还未完成，错题本将在错题作业完成后开放");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(RequestFailBean error) {
                        closeLoader();
                        Utils.httpFailed(WrongQuestionActivity.this, error);
                    }
                });
            }
        });
    }

    @OnClick(R.id.rightText)
    public void onClick(View v) {
        // The right title-bar text opens the wrong-capture history screen;
        // WrongQuestionActivity_ViewBinding wires this click.
        WrongQuestionRouter.nextWrongCaptureHistory(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_question;
    }
}
