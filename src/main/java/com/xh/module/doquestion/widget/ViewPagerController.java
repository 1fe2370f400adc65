/*
 * Links a question ViewPager to its fragments. On each page change it pauses the fragment that is
 * leaving and resumes the one arriving. It also reports the page position and changes of big topic
 * to two optional listeners. mCurrPosition ties these steps together: it holds the last selected
 * page and is what onPause, onResume, getCurrFragment and getCurrTopicId act on. Nothing happens
 * until setAdapter is called, and the host's own resume and pause are passed in through onResume
 * and onPause.
 */
package com.xh.module.doquestion.widget;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.base.BaseFragment;
import com.xh.module.doquestion.bean.ResourceBean;
import com.xh.module.doquestion.helper.TopicHelper;
import com.xh.module.doquestion.modules.adapter.BaseQuestionPagerAdapter;
import com.xh.module.doquestion.modules.ui.DoQuestionFragment;
import com.xh.module.doquestion.modules.ui.ProofreadFragment;
import com.xh.questiontype.QTConfiguration;
import com.xh.response.libcommon.extension.ToastExtendKt;

/**
 * ViewPager控制器
 */
public class ViewPagerController implements ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;
    private BaseQuestionPagerAdapter mAdapter;
    /**
     * -1 until a page has been selected, so getFragment returns null for it and no pause is sent
     * on the first selection.
     */
    private int mCurrPosition = -1;
    /**
     * False until the first onResume call, which only sets this flag.
     */
    private boolean mIsResumed = false;

    private ViewPagerController.OnPageSelectedListener mOnPageSelectedListener;

    /**
     * With a null pager the listener is never registered, and every other method returns early.
     */
    public ViewPagerController(ViewPager viewPager) {
        AppMethodBeat.i(99494);
        this.mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
        }
        AppMethodBeat.o(99494);
    }

    public void setAdapter(BaseQuestionPagerAdapter adapter) {
        AppMethodBeat.i(99495);
        setAdapter(adapter, null);
        AppMethodBeat.o(99495);

    }

    public void setAdapter(BaseQuestionPagerAdapter adapter, String topicId) {
        AppMethodBeat.i(99498);
        if (this.mViewPager == null) {
            AppMethodBeat.o(99498);
            return;
        }
        this.mAdapter = adapter;
        this.mViewPager.setAdapter(adapter);

        if (adapter == null) {
            AppMethodBeat.o(99498);
            return;
        }
        // When the jump moves the pager, onPageSelected does the fragment and listener work.
        // Otherwise page 0 is treated as current, and the same steps run here.
        int turnPosition = turnPage(topicId);
        if (turnPosition < 0) {
            mCurrPosition = 0;
            BaseFragment fragment = getFragment(mCurrPosition);
            if (fragment != null) {
                fragment.dispatchFragmentResume();
            }
            setMultiSubsectionAnswerType(fragment, mCurrPosition);

            if (mOnPageSelectedListener != null) {
                mOnPageSelectedListener.onPageSelected(mCurrPosition, adapter.getCount());
            }
            if (mOnBigTopicChangeListener != null) {
                String bigTopicId = mAdapter.getBigTopicIdByPosition(mCurrPosition);
                if (!TextUtils.equals(bigTopicId, currBigTopicId)) {
                    mOnBigTopicChangeListener.onBigTopicChange(bigTopicId);
                    currBigTopicId = bigTopicId;
                }
            }
        }

        AppMethodBeat.o(99498);
    }

    public void onPre() {
        AppMethodBeat.i(99500);
        turnPage(-1);
        AppMethodBeat.o(99500);
    }

    public void onNext() {
        AppMethodBeat.i(99501);
        turnPage(1);
        AppMethodBeat.o(99501);
    }

    /**
     * Moves by a relative step without animation. For example, with 5 pages and the current item
     * at 4, a step of +1 gives 5, which is past lastPage 4, so the toast "没有了" shows. An empty
     * adapter gives lastPage -1, so every step toasts.
     */
    private synchronized void turnPage(int step) {
        AppMethodBeat.i(99502);
        if (step == 0 || mViewPager == null || mAdapter == null) {
            AppMethodBeat.o(99502);
            return;
        }
        int lastPage = mAdapter.getCount() - 1;
        int newPage = mViewPager.getCurrentItem() + step;
        if (newPage >= 0 && newPage <= lastPage) {
            mViewPager.setCurrentItem(newPage, false);
        } else {
            ToastExtendKt.longToast("没有了", false);
        }
        AppMethodBeat.o(99502);
    }

    /**
     * 跳转到某题
     *
     * @return 跳转后的新位置，-1：跳转失败或已经在这题了
     */
    public synchronized int turnPage(String topicId) {
        AppMethodBeat.i(99503);
        // Returns -1 for a missing pager or adapter, an empty id, an id the adapter cannot place,
        // or the page already shown. Otherwise it scrolls to the page with animation and returns
        // its index.
        if (mViewPager == null || mAdapter == null || TextUtils.isEmpty(topicId)) {
            AppMethodBeat.o(99503);
            return -1;
        }

        int newPage = mAdapter.getPositionByTopicId(topicId);

        if (newPage < 0) {
            AppMethodBeat.o(99503);
            return -1;
        } else if (mViewPager.getCurrentItem() == newPage) {
            AppMethodBeat.o(99503);
            return -1;
        } else {
            mViewPager.setCurrentItem(newPage, true);
        }

        AppMethodBeat.o(99503);
        return newPage;
    }

    /**
     * 获取当前题目的题目ID
     */
    public String getCurrTopicId() {
        AppMethodBeat.i(99505);
        String topicId = mAdapter == null ? null : mAdapter.getTopicIdByPosition(mCurrPosition);
        AppMethodBeat.o(99505);
        return topicId;
    }

    /**
     * 获取当前题目的Fragment
     */
    public BaseFragment getCurrFragment() {
        AppMethodBeat.i(99506);
        BaseFragment fragment = getFragment(mCurrPosition);
        AppMethodBeat.o(99506);
        return fragment;
    }

    /**
     * Gets the page object through the adapter's instantiateItem. It returns null for positions
     * outside 0..count-1, including -1, and for items that are not a BaseFragment.
     */
    private BaseFragment getFragment(int position) {
        AppMethodBeat.i(99551);
        if (mViewPager == null || mAdapter == null || position < 0 || position > mAdapter.getCount() - 1) {
            AppMethodBeat.o(99551);
            return null;
        }

        Object object = mAdapter.instantiateItem(mViewPager, position);
        if (object instanceof BaseFragment) {
            BaseFragment objfragment = (BaseFragment) object;
            AppMethodBeat.o(99551);
            return objfragment;
        }
        AppMethodBeat.o(99551);
        return null;
    }

    /**
     * Callers must ensure mAdapter is set; both call sites do. Only items whose stem system type
     * is 10 change the global QTConfiguration answer type, after which the question view of the
     * DoQuestion or Proofread fragment is reloaded.
     */
    private void setMultiSubsectionAnswerType(BaseFragment fragment, int position) {
        AppMethodBeat.i(99552);
        ResourceBean bestBook = mAdapter.getItemBeanByPosition(position);
        if (bestBook != null && bestBook.getStem().getSystemType() == 10) {
            QTConfiguration.setMultiSubsectionAnswerType(TopicHelper.checkMultiSubsectionAnswerType(bestBook));
            if (fragment instanceof DoQuestionFragment) {
                ((DoQuestionFragment) fragment).reloadQuestionView();
            } else if (fragment instanceof ProofreadFragment) {
                ((ProofreadFragment) fragment).reloadQuestionView();
            }
        }
        AppMethodBeat.o(99552);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(99565);
        // 暂停旧的Frgment
        BaseFragment oldFragment = getFragment(mCurrPosition);
        if (oldFragment != null) {
            oldFragment.dispatchFragmentPause();
        }
        // 启动新的Fragment
        BaseFragment currFragment = getFragment(position);
        if (currFragment != null) {
            currFragment.dispatchFragmentResume();
        }

        if (mAdapter != null) {
            int count = mAdapter.getCount();
            if (count > 0) {
                setMultiSubsectionAnswerType(currFragment, position);

                if (mOnPageSelectedListener != null) {
                    mOnPageSelectedListener.onPageSelected(position, count);
                }
                // The callback fires only when the big topic changes. If pages 0-2 belong to topic
                // A and page 3 to topic B, moving from 1 to 2 stays silent, while moving from 2 to
                // 3 reports B.
                if (mOnBigTopicChangeListener != null) {
                    String bigTopicId = mAdapter.getBigTopicIdByPosition(position);
                    if (!TextUtils.equals(bigTopicId, currBigTopicId)) {
                        mOnBigTopicChangeListener.onBigTopicChange(bigTopicId);
                        currBigTopicId = bigTopicId;
                    }
                }
            }
        }

        mCurrPosition = position;
        AppMethodBeat.o(99565);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The first call only records the resume. Later calls resume the current page's fragment,
     * matching the pause sent by onPause.
     */
    public void onResume() {
        AppMethodBeat.i(99567);
        if (mIsResumed) {
            // 恢复当前Fragment
            BaseFragment currFragment = getFragment(mCurrPosition);
            if (currFragment != null) {
                currFragment.dispatchFragmentResume();
            }
        } else {
            mIsResumed = true;
        }
        AppMethodBeat.o(99567);
    }

    public void onPause() {
        AppMethodBeat.i(99568);
        // 暂停当前Fragment
        BaseFragment currFragment = getFragment(mCurrPosition);
        if (currFragment != null) {
            currFragment.dispatchFragmentPause();
        }
        AppMethodBeat.o(99568);
    }

    public interface OnPageSelectedListener {
        /**
         * ViewPager滚动到了第position页
         * @param position  页面的位置索引，从0开始
         * @param total 总的页面数量
         */
        void onPageSelected(int position, int total);
    }

    public void setOnPageSelectedListener(ViewPagerController.OnPageSelectedListener onPageSelectedListener) {
        this.mOnPageSelectedListener = onPageSelectedListener;
    }


    private ViewPagerController.OnBigTopicChangeListener mOnBigTopicChangeListener;
    /**
     * The last big topic reported, null at first. TextUtils.equals treats two nulls as equal, so a
     * null id on the first page reports nothing.
     */
    private String currBigTopicId;

    public interface OnBigTopicChangeListener {
        /**
         * ViewPager切换到了新的大题
         * @param bigTopicId 当前大题的id
         */
        void onBigTopicChange(String bigTopicId);
    }

    public void setOnBigTopicChangeListener(ViewPagerController.OnBigTopicChangeListener onPageSelectedListener) {
        this.mOnBigTopicChangeListener = onPageSelectedListener;
    }

}
