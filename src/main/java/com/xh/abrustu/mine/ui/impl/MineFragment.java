/*
 * Builds the "mine" tab, a profile header with avatar, name and badge above a column of navigation
 * cells. initView sets cell visibility from ModuleConfigManager flags, the presenter's
 * dev-environment check and the school flag. It also asks MinePresenter for the user info, which
 * comes back through setUserName and may swap the avatar through setJudgePortraits. onResume
 * requests the badge URL on every resume, and loadBadge shows or hides the badge from it. Cell
 * clicks are routed by view id either to presenter navigation methods or to direct activity
 * starts.
 */
package com.xh.abrustu.mine.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.abrustu.mine.presenter.impl.MinePresenter;
import com.xh.abrustu.mine.ui.IMineView;
import com.xh.abrustu.mine.view.MineCellView;
import com.xh.common.base.BaseFragment;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.widget.RefereeTipDialog;

public class MineFragment extends BaseFragment implements IMineView {


    @BindView(R.id.devCellLayout)
    View devCellLayout;
    @BindView(R.id.head_portrait)
    ImageView headPortrait;
    @BindView(R.id.iv_badge)
    ImageView ivBadge;
    View view1;
    @BindView(R.id.strengthCell)
    MineCellView strengthCell;
    @BindView(R.id.studyCell)
    MineCellView studyCell;
    @BindView(com.xh.common.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_exam_analysis)
    ViewGroup llExamAnalysis;
    @BindView(R.id.statusBarView)
    View statusBarView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getIdentifier returns 0 when the system dimen is absent, and in that case the spacer
        // keeps its layout-defined height.
        int resId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            //根据资源ID获取响应的尺寸值
            int statusBarHeight = getActivity().getResources().getDimensionPixelSize(resId);
            // Uses LinearLayout params, so this works only while the spacer's parent is a
            // LinearLayout.
            statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        }

    }

    @Override
    protected void getBundleData() {

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The avatar is loaded only when a user is present. The name arrives later from
        // loadUserInfo.
        if (UserManager.getInstance().getUser() != null) {
            KotlinUtils.setImageAvatar(headPortrait, UserManager.getInstance().getAvatarPath(), UserManager.getInstance().getAvatarMd5(), true);
        }
        ((MinePresenter) presenter).loadUserInfo();
        if (((MinePresenter) presenter).isDevEnvironment()) {
            // The dev cell is only ever made visible here, so outside the dev environment its
            // layout default applies.
            devCellLayout.setVisibility(View.VISIBLE);
        }
        boolean isKnowledgeGraphOpen = ModuleConfigManager.getInstance().isKnowledgeGraphOpen();
        studyCell.setVisibility(isKnowledgeGraphOpen ? View.VISIBLE : View.GONE);
        // Each split line copies its cell's visibility, so a hidden cell leaves no stray divider.
        mRootView.findViewById(R.id.split_line_study).setVisibility(studyCell.getVisibility());

        boolean isKnowledgeNodeOpen = ModuleConfigManager.getInstance().isKnowledgeNodeTrainingEnabled();
        strengthCell.setVisibility(isKnowledgeNodeOpen ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.split_line_strength).setVisibility(strengthCell.getVisibility());

        boolean isExamAnalysisOpen = ModuleConfigManager.getInstance().isExamAnalysisOpen();
        llExamAnalysis.setVisibility(isExamAnalysisOpen ? View.VISIBLE : View.GONE);

        // For this user type both the referee and help entries are removed.
        if (UserManager.getInstance().isSchoolFabricated()) {
            mRootView.findViewById(R.id.refereCell).setVisibility(View.GONE);
            mRootView.findViewById(R.id.ll_help).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenter) presenter).loadBadgeUrl();
    }

    @Override
    public void loadBadge(String url) {
        if(!TextUtils.isEmpty(url)){
            ivBadge.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithBox(url,ivBadge,null,true);
        }else{
            // A null or empty URL uses INVISIBLE rather than GONE, so the badge keeps its space
            // and the header layout does not shift.
            ivBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setJudgePortraits() {
        Glide.with(getContext()).load(R.mipmap.img_judge_portraits).into(headPortrait);
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    /**
     * Only these ids reach onClick, so the default branch only logs.
     */
    @OnClick({R.id.clearCell, R.id.devCell, R.id.aboutCell, R.id.booksCell, R.id.helpCell, R.id.strengthCell, R.id.fontSizeCell, R.id.studyCell, R.id.layout_exam_analysis, R.id.refereCell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearCell:
                ((MinePresenter) presenter).startClearActivity(getActivity());
                break;
            case R.id.fontSizeCell:
                ((MinePresenter) presenter).startTextSizeSetting(getActivity());
                break;
            case R.id.devCell:
                ((MinePresenter) presenter).startDevPage(getActivity());
                break;
            case R.id.aboutCell:
                ((MinePresenter) presenter).startAbout(getActivity());
                break;
            case R.id.strengthCell:
                ((MinePresenter) presenter).startKnowledgeStrengthen(getActivity());
                break;
            case R.id.booksCell:
                ((MinePresenter) presenter).startMineDownloadBooks(getActivity());
                break;
            case R.id.helpCell:
                startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
            case R.id.layout_exam_analysis:
                startActivity(new Intent(getActivity(), ExamAnalysisActivity.class));
                break;
            case R.id.studyCell:
                // The data point is recorded before the presenter navigates.
                DataPointsBuriedUtils.INSTANCE.setNormalBury(1000, "我的学情-我的");
                ((MinePresenter) presenter).startMyStudyInfo(getActivity());
                break;
            case R.id.refereCell:
                new RefereeTipDialog().showDialog(getActivity());
                break;
            default:
                Log.e("TAG", "测试代码");
        }
    }


    @Override
    public void setUserName(String name) {
        tvName.setText(name);
    }
}
