/*
 * Shows the stored games that have not been uploaded yet as a list, and routes per-item actions to
 * NotYetUploadGamePresenter. initView builds the RecyclerView and adapter first and only then
 * hands the intent extras to the presenter. The INotYetUploadeView methods then update the list:
 * they bind rows, drop a deleted row, refresh after an upload or toggle the empty view. Item
 * actions arrive as EventMsg events rather than through adapter listeners, so the activity has to
 * stay registered on the event bus. Each method brackets its body with AppMethodBeat.i and o calls
 * carrying the same id, for Matrix method tracing.
 */
package com.xh.abrustu.refereearea.ui.impl;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.adapter.NotYetUploadGameAdapter;
import com.xh.abrustu.refereearea.bean.NotUploadGameBean;
import com.xh.abrustu.refereearea.presenter.impl.NotYetUploadGamePresenter;
import com.xh.abrustu.refereearea.ui.INotYetUploadeView;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.RecycleViewLineDecoration;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotYetUploadGameActivity extends BaseActivity implements INotYetUploadeView {


    @BindView(R.id.recycle_not_yet_upload)
    BaseRecycleView mRecyclerView;
    /**
     * Created in initRecyclerView, which initView runs before the presenter is initialised, so the
     * view callbacks find it set.
     */
    private NotYetUploadGameAdapter mAdapter;


    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(4186);
        NotYetUploadGamePresenter presenter = newPresenter();
        AppMethodBeat.o(4186);
        return presenter;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(4164);
        mHeadWidget.setTitleText(getString(R.string.not_yet_load_game));
        initRecyclerView();
        ((NotYetUploadGamePresenter) presenter).init(getIntent().getExtras());
        AppMethodBeat.o(4164);
    }

    /**
     * Both stay null until the first showEmptyView(true) inflates the stub; later calls reuse
     * mEmptyView.
     */
    View mEmptyView;
    ViewStub mStubEmptyView;

    private void initRecyclerView() {
        AppMethodBeat.i(4167);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int color = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerView.addItemDecoration(new RecycleViewLineDecoration(color));
        mAdapter = new NotYetUploadGameAdapter();
        // Load-more is off, so the list holds only what bindData or setNewData supplies.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        AppMethodBeat.o(4167);
    }

    public NotYetUploadGamePresenter newPresenter() {
        AppMethodBeat.i(4170);
        NotYetUploadGamePresenter presenter = new NotYetUploadGamePresenter();
        AppMethodBeat.o(4170);
        return presenter;
    }

    @Override
    public void bindData(List<NotUploadGameBean> dataList) {
        AppMethodBeat.i(4173);
        mAdapter.setNewData(dataList);
        AppMethodBeat.o(4173);
    }

    @Override
    public void refreshPageWhenDeleted(int position) {
        AppMethodBeat.i(4175);
        // Edits the adapter's list in place and then notifies. With 5 rows and position 1, there
        // is one removal plus a change range of 3 rows (new size 4 minus 1), which rebinds the
        // shifted rows. An index outside 0..size-1 makes remove throw.
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size() - position);
        if (mAdapter.getData().size() == 0) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
        }
        AppMethodBeat.o(4175);
    }

    @Override
    public void showTipsDialog() {
        AppMethodBeat.i(4178);
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this,
                "提示", "好像太难了。不要着急，先深入学习知识点后再来做题。",
                "好的，知道了", null);
        AppMethodBeat.o(4178);
    }

    @Override
    public void refreshPageWhenUploaded() {
        AppMethodBeat.i(4179);
        // Rebinds every row without changing the list, so only state already changed in the
        // existing row objects becomes visible.
        mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(4179);
    }

    /**
     * Delivered on the main thread, and action strings other than the three below are ignored.
     * Each case casts msg.getObject() to StudentGameBean and forwards msg.getTag() unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        AppMethodBeat.i(4182);
        switch (msg.action) {
            case "MSG_UPLOAD_GAME":
                StudentGameBean studentGameBean = (StudentGameBean) msg.getObject();
                ((NotYetUploadGamePresenter) presenter).uploadOneGame(msg.getTag(), studentGameBean);
                break;
            case "MSG_DELETE_GAME":
                ((NotYetUploadGamePresenter) presenter).deleteOneGame(msg.getTag(), (StudentGameBean) msg.getObject());
                break;
            case "MSG_ON_ITEM_CLICK":
                ((NotYetUploadGamePresenter) presenter).jump2SchoolReportPage(this, (StudentGameBean) msg.getObject());
                break;
        }
        AppMethodBeat.o(4182);
    }

    @Override
    public void showEmptyView(boolean show) {
        AppMethodBeat.i(4184);
        if (show) {
            if (mEmptyView == null) {
                // A ViewStub leaves the hierarchy once inflated, so it could not be found again;
                // the null check on mEmptyView keeps the inflation to one time.
                mStubEmptyView = findViewById(R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView txtTip = mEmptyView.findViewById(R.id.tv_forward_books_store);
                txtTip.setTextColor(Utils.getColor(this, R.color.color_999999));
                txtTip.setText("暂时还没有未上传的局喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
            // Clears the adapter so no stale rows remain behind the empty view.
            mAdapter.setNewData(new ArrayList<>());
        } else if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(4184);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_not_yet_upload;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes focus changes to the Matrix tracer after the base handling.
        AppMethodBeat.at(this, hasFocus);
    }
}
