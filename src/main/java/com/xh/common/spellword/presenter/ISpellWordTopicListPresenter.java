package com.xh.common.spellword.presenter;

import androidx.fragment.app.FragmentActivity;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 拼单词列表presenter
 */
public interface ISpellWordTopicListPresenter extends IBasePresenter {
    /**
     * 加载列表数据
     */
    void loadData();

    /**
     *播放音频
     */
    void playSound(String urlSound);

    /**
     * 是否需要刷新和加载更多
     */
    boolean isNeedRefreshAndMore();

    /**
     * 点击题目
     */
    void clickOnTopicItem(FragmentActivity mActivity,int itemName, String urlSound);
    /**
     * 加载下一页
     */
    public void onLoadMore();

    /**
     * 刷新当前页（刷新 完成）
     */
    public void onRefresh();
}
