/*
 * Hosts a tabbed pager of question lists for a book, with a presenter set up from the intent
 * extras. initFragmentAdapter receives a map of old questions, builds the pager adapter with the
 * tab titles and book id, and links the tab bar to the pager. The tabs are widened once layout
 * gives the tab bar a height. The activity talks to its fragments over the event bus: it posts a
 * pause message when it pauses and opens a question's draft when asked. It releases the adapter
 * before its own destruction.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.adapter.WrongTopicFragmentAdapter;
import com.xh.abrustu.homepage.presenter.impl.WrongTopicBookPresenter;
import com.xh.abrustu.homepage.ui.IWrongTopicBookView;
import com.xh.common.base.XHApplication;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 *
 * 错题本或收藏历史的题目列表
 */
public class WrongTopicBookActivity extends BaseDraftBookActivity<IWrongTopicBookView, WrongTopicBookPresenter> implements IWrongTopicBookView {

    @BindView(R.id.wrong_topic_tab_layout)
    TabLayout mWrongTopicTabLayout;

    @BindView(R.id.wrong_topic_viewpager)
    ViewPager mWrongTopicViewpager;

    /**
     * Tab titles are loaded once, when the activity object is built, and handed to the pager
     * adapter.
     */
    String[]tabTitles = StringUtils.loadStringArray(R.array.home_page_wrong_topic_tabs);

    private WrongTopicFragmentAdapter fragmentAdapter;

    @BindView(R.id.tv_knowledge_graph_point_title)
    protected TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wrong_topic_book;
    }

    @Override
    public WrongTopicBookPresenter initPresenter() {
        return new WrongTopicBookPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // The extras go to the presenter after the base setup has run.
        presenter.init(getIntent().getExtras());
        mTvTitle.setText(getString(R.string.home_page_the_book_with_wrong_topic));
    }

    /**
     * 初始化切换适配器
     */
    @Override
    public void initFragmentAdapter(HashMap<String, String> oldQuestionMap) {
        //适配tab, 切换fragment刷新
        fragmentAdapter = new WrongTopicFragmentAdapter(getSupportFragmentManager(), tabTitles, presenter.getBookId());
        // The map is handed to the adapter before the adapter is attached to the pager.
        fragmentAdapter.setOldQuestionMap(oldQuestionMap);
        mWrongTopicViewpager.setAdapter(fragmentAdapter);
        fragmentAdapter.notifyDataSetChanged();
        // Linking after the adapter is set lets the tab bar build its tabs from the adapter's page
        // titles.
        mWrongTopicTabLayout.setupWithViewPager(mWrongTopicViewpager);
        adjustTabWidthMargin();

    }

    private void adjustTabWidthMargin() {
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The tab bar's height stays 0 until it has been laid out, so the listener keeps
                // waiting; after the first real layout pass it widens the tabs and removes itself,
                // so it acts only once.
                if (mWrongTopicTabLayout.getHeight() == 0) {
                    return;
                }
                // Sets each tab's side margins to 80 dp converted to pixels.
                reduceMarginsInTabs(mWrongTopicTabLayout, NumberUtil.dip2px(XHApplication.getXHApplication(), 80));
                mWrongTopicTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        };
        mWrongTopicTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Held in a field so the anonymous listener can remove itself by reference.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Treats the TabLayout's first child as the strip that holds the tab views; if that child is
     * not a ViewGroup, nothing happens. Each tab whose layout params carry margins gets
     * marginOffset on both its left and right side, and a layout pass is then requested to apply
     * them.
     */
    public static void reduceMarginsInTabs(final TabLayout tabLayout, int marginOffset) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                }
            }
            tabLayout.requestLayout();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Fragments that listen for this action pause their presenters, as WrongCollectFragment
        // does.
        EventBusUtil.sendMsg(new EventMsg("EVENT_TOPIC_LIST_ON_PAUSE"));
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /** A row's draft button asks for its question's draft. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        // Messages with another action or a payload that is not a String are ignored.
        if ("EVENT_OPEN_DRAFT_BOOK".equals(msg.getAction()) && msg.getObject() instanceof String) {
            clickOnShowDraft((String) msg.getObject());
        }
    }

    @Override
    public void showErrorToast(String errorMsg) {
        CustomToastUtil.showErrorToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The adapter is released and unhooked from the pager before the base teardown.
        if(fragmentAdapter != null) {
            fragmentAdapter.release();
            fragmentAdapter = null;
        }
        if(null != mWrongTopicViewpager) {
            mWrongTopicViewpager.setAdapter(null);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports window focus changes to the trace library.
        AppMethodBeat.at(this, hasFocus);
    }
}
