/*
 * Shows a user's mastery of knowledge-graph nodes as a radar chart, and lets them narrow the data
 * by subject, grade and book version in a filter dialog. MyStudyInfoPresenter holds the data and
 * the selection state. The activity calls presenter.init in initView and forwards onResume, and
 * the presenter answers through the IMyStudyInfoView callbacks such as bindNodeData, setTitles,
 * updateSubjectRange and showRadarChart. The dialog's three CheckBoxLayouts ask this activity to
 * bind each option through onBindChild and report picks through onCheckLayoutChildSelected, which
 * pass temporary positions to the presenter and re-check the dependent rows. Confirm calls
 * setSelectedPositions and then loadData; cancel only closes the dialog.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.knowledgegraph.presenter.impl.MyStudyInfoPresenter;
import com.xh.abrustu.knowledgegraph.ui.IMyStudyInfoView;
import com.xh.abrutchrank.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.user.UserManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.DepthStudyUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.CheckBoxLayout;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.common.widget.radarview.RadarData;
import com.xh.common.widget.radarview.RadarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件描述：个人学习情况分析
 */
public class MyStudyInfoActivity extends BaseActivity<IMyStudyInfoView, MyStudyInfoPresenter> implements IMyStudyInfoView, CheckBoxLayout.ChildAdapterListener, View.OnClickListener {
    /**
     * Row types passed to the presenter's filter-enable methods so it knows which list an index
     * belongs to; onBindChild falls back to 0 when the parent id matches none of the three rows.
     */
    public static final int DIALOG_ITEM_SUBJECT = 1;
    public static final int DIALOG_ITEM_TERM = 2;
    public static final int DIALOG_ITEM_BOOK_VERSION = 3;
    @BindView(com.xh.brush.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.xh.abrustu.R.id.tv_subtitle)
    TextView mTvSubTitle;
    @BindView(R.id.radar_view)
    RadarView mStudyAbilityChart;  //雷达图

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(com.xh.abrustu.R.id.layout_range)
    LinearLayout mLayoutRange;
    @BindView(com.xh.abrustu.R.id.tv_weak_spot_training)
    TextView mTvWeakSpotTraining;
    @BindView(R.id.tv_subject_filter)
    TextView mTvSubjectFilter;
    @BindView(R.id.iv_select_triangle)
    ImageView mIvSelectTriangle;
    @BindView(R.id.iv_no_data)
    ImageView mIvEmptyData;
    @BindView(com.xh.abrustu.R.id.tv_check_detail_study_info)
    TextView mTvCheckDetailStudyInfo;

    /**
     * Term and book-version rows of the most recently opened filter dialog, kept so a pick in one
     * row can refresh the others; both stay null until showSelectSubjectDialog first runs.
     */
    private CheckBoxLayout termCheckBoxLayout;
    private CheckBoxLayout bookCheckBoxLayout;

    @Override
    public int getLayoutResId() {
        return com.xh.abrustu.R.layout.activity_my_study_info;
    }


    @Override
    public void initView() {
        mTvTitle.setText(com.xh.abrustu.R.string.my_study_info);
        initRadarChart();
        presenter.init(getIntent().getExtras());
        if (!XHApplication.isStudent()) {
            mTvWeakSpotTraining.setVisibility(View.INVISIBLE);
        }
        if (UserManager.getInstance().isHighSchool()) {
            mLayoutRange.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rotation is off and the maximum is fixed at 100, so each vertex value is drawn against a 0
     * to 100 scale; tapping a vertex label passes its index to
     * presenter.startKnowledgeGraphActivity.
     */
    private void initRadarChart() {
        mStudyAbilityChart.setRotationEnable(false);
        mStudyAbilityChart.setMaxValue(100);
        mStudyAbilityChart.setOnVerTextClickListener(index -> {
            presenter.startKnowledgeGraphActivity(index, this);
        });
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }


    @Override
    public void bindNodeData(List<KnowledgeGraphNodeBeanN> nodeBeanList) {
        if (Utils.isListEmpty(nodeBeanList)) {
            showRadarChart(false);
        } else {
            List<String> names = new ArrayList<>();
            List<Float> values = new ArrayList<>();
            for (KnowledgeGraphNodeBeanN item : nodeBeanList) {
                float value = (float) DepthStudyUtil.getMasteryProgress(item.getMastery());
                values.add(value);
                String name = item.getName();
                // Names longer than 9 characters are cut to their first 8 plus "...", so a
                // 12-character name shows 8 characters and "...", while a 9-character name is kept
                // whole; the label then puts the value on a second line with one decimal, so
                // 72.456 shows as "72.5%".
                if (name.length() > 9) {
                    name = String.format(Locale.getDefault(), "%s...", name.substring(0, 8));
                }
                names.add(String.format(Locale.getDefault(), "%s\n%.1f%%", name, value));
            }

            RadarData data = new RadarData(values);
            data.setColor(getResources().getColor(com.xh.abrustu.R.color.color_00ecc6));

            // Clearing first stops a series from an earlier load staying on the chart next to the
            // new one.
            mStudyAbilityChart.clearRadarData();
            mStudyAbilityChart.addData(data);
            mStudyAbilityChart.setVertexText(names);
            showRadarChart(true);
        }
    }

    @Override
    public void setTitles(String title, String subtitle) {
        mTvTitle.setText(title);
        mTvSubTitle.setText(subtitle);
    }

    @Override
    public void setStatusBarColor(int color) {
        super.setStatusBarColor(getResources().getColor(com.xh.abrustu.R.color.color_blue_ability_start_color));
    }

    @Override
    public MyStudyInfoPresenter initPresenter() {
        return new MyStudyInfoPresenter();
    }

    @OnClick({R.id.iv_back, com.xh.abrustu.R.id.layout_range, com.xh.abrustu.R.id.tv_weak_spot_training})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case com.xh.abrustu.R.id.layout_range:
                showSelectSubjectDialog();
                break;
            case com.xh.abrustu.R.id.tv_weak_spot_training:
                presenter.clickOnPlayKnowledgeGraph(this);
                break;
            case R.id.tv_confirm:
                Dialog confirmDialog = (Dialog) v.getTag();
                confirmDialog.dismiss();
                // setSelectedPositions runs before loadData, so the reload is started only after
                // the dialog picks are handed to the presenter; the cancel branch skips both
                // calls.
                presenter.setSelectedPositions();
                presenter.loadData();
                break;
            case R.id.tv_cancel:
                Dialog cancelDialog = (Dialog) v.getTag();
                cancelDialog.dismiss();
                break;
        }
    }


    @Override
    public void showSelectSubjectDialog() {
        View contentView = ViewUtils.inflate(this, com.xh.abrustu.R.layout.dialog_select_subject_n);
        AlertDialog dialog = AlertDialogUtil.showWrapContentDialog(contentView);
        ViewGroup horizontalListLayout = contentView.findViewById(com.xh.abrustu.R.id.checkbox_subject_layout);
        CheckBoxLayout checkBoxLayout = ((CheckBoxLayout) horizontalListLayout);
        checkBoxLayout.setChildAdapterListener(this);
        checkBoxLayout.setCheckItemCount(presenter.getSubjectList().size());
        horizontalListLayout = contentView.findViewById(com.xh.abrustu.R.id.checkbox_term_layout);
        checkBoxLayout = ((CheckBoxLayout) horizontalListLayout);
        // Only the term and book-version rows are kept, because they are the only rows
        // refreshCheckBoxEnableStatus re-checks after a pick.
        termCheckBoxLayout = checkBoxLayout;
        checkBoxLayout.setChildAdapterListener(this);
        checkBoxLayout.setCheckItemCount(presenter.getGradeList().size());

        horizontalListLayout = contentView.findViewById(com.xh.abrustu.R.id.checkbox_book_version_layout);
        checkBoxLayout = ((CheckBoxLayout) horizontalListLayout);
        bookCheckBoxLayout = checkBoxLayout;
        checkBoxLayout.setChildAdapterListener(this);
        checkBoxLayout.setCheckItemCount(presenter.getBookVersionList().size());

        //确认点击事件
        View confirmView = contentView.findViewById(R.id.tv_confirm);
        View cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(this);
        // The dialog is stored as each button's tag so onClick can dismiss it without keeping a
        // field.
        confirmView.setTag(dialog);
        cancelView.setOnClickListener(this);
        cancelView.setTag(dialog);
    }

    @Override
    public void onBindChild(CheckBoxLayout parent, TextView childView, int itemPos) {
        DrawableStateTextView drawableStateTextView = (DrawableStateTextView) childView;
        String text = null;
        int type = 0;
        int selectedPos = 0;
        switch (parent.getId()) {
            case com.xh.abrustu.R.id.checkbox_subject_layout:
                type = DIALOG_ITEM_SUBJECT;
                text = presenter.getSelectedSubject(itemPos).getName();
                selectedPos = presenter.getSelectedSubjectPos();
                break;
            case com.xh.abrustu.R.id.checkbox_term_layout:
                type = DIALOG_ITEM_TERM;
                text = presenter.getSelectedGrade(itemPos).getName();
                selectedPos = presenter.getSelectedGradePos();
                break;
            case com.xh.abrustu.R.id.checkbox_book_version_layout:
                type = DIALOG_ITEM_BOOK_VERSION;
                text = presenter.getSelectedBookVersion(itemPos).getName();
                selectedPos = presenter.getSelectedBookVersionPos();
                break;
            default:
                break;
        }
        childView.setText(text);
        boolean itemEnable = presenter.getFilterDialogItemEnable2(type, itemPos);
        boolean itemSelected = itemPos == selectedPos;
        if (itemEnable) {
            drawableStateTextView.setOnSelect(itemSelected);
            drawableStateTextView.setSelected(itemSelected);
        } else if (itemSelected) {
            presenter.setFilterDialogItemUnEnable(type);
        }
        drawableStateTextView.setEnabled(itemEnable);
        drawableStateTextView.setVisibility(itemEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckLayoutChildSelected(CheckBoxLayout parent, TextView childView, int position) {
        switch (parent.getId()) {
            case com.xh.abrustu.R.id.checkbox_subject_layout:
                presenter.setTempSubjectPos(position);
                refreshCheckBoxEnableStatus(termCheckBoxLayout, DIALOG_ITEM_TERM);
                refreshCheckBoxEnableStatus(bookCheckBoxLayout, DIALOG_ITEM_BOOK_VERSION);
                break;
            case com.xh.abrustu.R.id.checkbox_term_layout:
                presenter.setTempGradePos(position);
                refreshCheckBoxEnableStatus(bookCheckBoxLayout, DIALOG_ITEM_BOOK_VERSION);
                break;
            case com.xh.abrustu.R.id.checkbox_book_version_layout:
                presenter.setTmpBookVersion(position);
                refreshCheckBoxEnableStatus(termCheckBoxLayout, DIALOG_ITEM_TERM);
                break;
        }
    }


    /**
     * Returns at once for a row that was never created, as before any dialog is opened. Otherwise
     * it walks the children in index order, treating child i as list item i, and touches only
     * DrawableStateTextView children. Each one is shown and enabled by getFilterDialogItemEnable.
     * One that was selected but is now disabled loses both its selected and onSelect flags, and
     * the presenter clears the selection for that row type.
     */
    private void refreshCheckBoxEnableStatus(CheckBoxLayout checkBoxLayout, int itemType) {
        if (checkBoxLayout == null) {
            return;
        }
        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            View itemView = checkBoxLayout.getChildAt(i);
            if (itemView instanceof DrawableStateTextView) {
                DrawableStateTextView itemTextView = ((DrawableStateTextView) itemView);
                boolean selected = itemTextView.isOnSelect();
                boolean enable = presenter.getFilterDialogItemEnable(itemType, i);
                itemTextView.setEnabled(enable);
                itemTextView.setVisibility(enable ? View.VISIBLE : View.GONE);
                if (selected && !enable) {
                    itemTextView.setSelected(false);
                    itemTextView.setOnSelect(false);
                    presenter.setFilterDialogItemUnEnable(itemType);
                }
            }
        }
    }

    @Override
    public void updateSubjectRange(String subject, boolean yearHigh) {
        if (TextUtils.isEmpty(subject)) {
            mLayoutRange.setVisibility(View.INVISIBLE);
        } else {
            mLayoutRange.setVisibility(View.VISIBLE);
            if (yearHigh) {
                mTvSubjectFilter.setText(subject);

            } else {
                mTvSubjectFilter.setText(subject);
                mLayoutRange.setClickable(false);
                mIvSelectTriangle.setVisibility(View.INVISIBLE);
            }
        }
        if (UserManager.getInstance().isHighSchool()) {
            mLayoutRange.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showRadarChart(boolean show) {
        try {
            if (show) {
                mStudyAbilityChart.setVisibility(View.VISIBLE);
                mIvEmptyData.setVisibility(View.INVISIBLE);
                mTvCheckDetailStudyInfo.setText(getString(com.xh.abrustu.R.string.check_detail_study_info));
                if (XHApplication.isStudent()) {
                    mTvWeakSpotTraining.setVisibility(View.VISIBLE);
                }
            } else {
                mStudyAbilityChart.setVisibility(View.INVISIBLE);
                mIvEmptyData.setVisibility(View.VISIBLE);
                mTvCheckDetailStudyInfo.setText(getString(com.xh.abrustu.R.string.no_detail_study_info));
                mTvWeakSpotTraining.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNoDetailStudyInfoDialog() {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, getString(com.xh.abrustu.R.string.knowledge_graph_study_info_hint),
                getString(com.xh.abrustu.R.string.knowledge_graph_no_detail_study_info), getString(com.xh.abrustu.R.string.use_limit_ok_I_know), null);
    }

    @Override
    public void showResponseMsg(String msg) {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, null, msg, getString(com.xh.abrustu.R.string.use_limit_ok_I_know), null);
    }

    @Override
    protected void onDestroy() {
        if (mStudyAbilityChart != null) {
            mStudyAbilityChart.cancleAnime();
        }
        super.onDestroy();
    }
}
