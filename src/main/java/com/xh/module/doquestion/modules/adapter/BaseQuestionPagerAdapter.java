/*
 * Backs a ViewPager of question pages with a shared list of ResourceBean items, one page per item,
 * where title entries take their own position. Subclasses supply getItem, and this class supplies
 * the page count and lookups in both directions between a page position and a question id or
 * parent id. Because getItemPosition returns POSITION_NONE for every page, each
 * notifyDataSetChanged makes the pager drop and rebuild its fragments. The list is kept by
 * reference, so a caller that changes it must notify the adapter afterward.
 */
package com.xh.module.doquestion.modules.adapter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.xh.module.doquestion.bean.ResourceBean;

import java.util.List;

public abstract class BaseQuestionPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Null is allowed: every accessor below treats a null list as empty, returning -1, "", null or
     * a count of 0.
     */
    protected List<ResourceBean> mBeen;//答题卡中的可答题问题集合

    public BaseQuestionPagerAdapter(FragmentManager fm, List<ResourceBean> beans) {
        super(fm);
        mBeen = beans;
    }

    /**
     * 使Fragment改变后及时更新
     */
    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE for every object, FragmentStatePagerAdapter destroys and re-creates
        // all pages on notifyDataSetChanged, so no page keeps a fragment built from old data.
        return POSITION_NONE;
    }

    /**
     * // 通过topicId获取对应的题目位置//标题单独占一题
     */
    public int getPositionByTopicId(String topicId) {
        if (mBeen != null) {
            int size = mBeen.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ResourceBean item = mBeen.get(i);
                    // Title items are skipped even if their id matches, so an id resolves only to
                    // a real question page. For example, with [title, question "a", question "b"],
                    // "b" gives 2 and an unknown id gives -1. A null topicId matches the first
                    // non-title item whose id is also null.
                    if (item != null && !item.isTitle()) {
                        if (TextUtils.equals(topicId, item.getQuestionId())) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * // 通过position获取对应id
     */
    public String getTopicIdByPosition(int position) {
        // An out-of-range position or a missing list yields an empty string rather than null.
        // Unlike the lookup above, title items are not skipped here.
        if (position < 0 || mBeen == null || position >= mBeen.size()) {
            return "";
        }
        return mBeen.get(position).getQuestionId();
    }

    /**
     * 通过position获取对应id
     */
    public String getBigTopicIdByPosition(int position) {
        ResourceBean resourceBean = getItemBeanByPosition(position);
        if (resourceBean == null) {
            return null;
        }
        String questionPId = resourceBean.getParentId();
        // A parent id of "0" and an empty parent id both mean "no parent" and give null. For
        // example, parentId "12" returns "12".
        if (TextUtils.equals(questionPId, "0") || TextUtils.isEmpty(questionPId)) {
            return null;
        }
        return questionPId;
    }

    //根据position获取分页对象//标题单独占一题
    public ResourceBean getItemBeanByPosition(int position) {
        // Shared bounds check: an out-of-range position or a null list gives null instead of
        // throwing.
        if (mBeen == null || position < 0 || position >= mBeen.size()) {
            return null;
        }
        return mBeen.get(position);
    }

    @Override
    public int getCount() {
        return mBeen == null ? 0 : mBeen.size();
    }
}
