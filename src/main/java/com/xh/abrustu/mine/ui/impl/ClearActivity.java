/*
 * Shows how much cache can be cleared and offers a button that clears it, while ClearPresenter
 * does the measuring and clearing. showCacheSpace runs during view setup. It has the presenter
 * calculate the space, shows the presenter's text for that space, and disables the button,
 * relabelling it, when the presenter reports nothing to clear. A click hands the clearing to the
 * presenter.
 */
package com.xh.abrustu.mine.ui.impl;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.mine.presenter.impl.ClearPresenter;
import com.xh.abrustu.mine.ui.IClearView;
import com.xh.common.base.BaseActivity;

/**
 * Fun：一键清理
 */

public class ClearActivity extends BaseActivity implements IClearView {
    @BindView(R.id.txt_clear_info)
    TextView mTxtClearInfo;
    @BindView(R.id.btn_clear)
    Button mBtnClear;
    @BindView(R.id.txt_can_clear_space_info)
    TextView mTxtCanClearSpaceInfo;
    @BindView(R.id.txt_can_clear_space)
    TextView mTxtCanClearSpace;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_clear;
    }


    @Override
    public void initView() {
        mHeadWidget.setTitleText("一键清理");
        showCacheSpace();
    }

    @Override
    public void showCacheSpace() {

        ((ClearPresenter) presenter).calculateClearSpace();
        // These reads come after calculateClearSpace in the same call, so the text and the flag
        // are read only once a calculation has been requested.
        String size = ((ClearPresenter) presenter).getCanClearSpaceTxt();
        mTxtCanClearSpace.setText(size);
        if (!((ClearPresenter) presenter).isCanClearSpace()) {
            mBtnClear.setEnabled(false);
            //无需清理
            mBtnClear.setText("无需清理");
        }
    }


    @Override
    public ClearPresenter initPresenter() {
        return new ClearPresenter();
    }


    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // The null check skips the click when no presenter is attached.
        if (presenter != null)
            ((ClearPresenter) presenter).clearCacheSpace();
    }
}
