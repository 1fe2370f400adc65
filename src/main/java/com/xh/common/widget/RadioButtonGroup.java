/*
 * LinearLayout whose children are rebuilt from a ListAdapter whenever the adapter reports a
 * change, with per-position check state kept in a SparseBooleanArray. Item clicks go to
 * onItemClick, which by mode forwards the click, keeps at most one item checked, or toggles items
 * and reports the whole checked set. Checked items are shown by setSelected on each item's direct
 * children. setAdapter adds no rows itself; they appear only after the adapter's
 * notifyDataSetChanged.
 */
package com.xh.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.xh.common.R;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonGroup extends LinearLayout {
    //非选中模式
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    //单选模式
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    //多选模式
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * When false, only a direct TextView child with id sp_tv_choose is clickable; when true, the
     * whole item view is.
     */
    private boolean isItemViewCilck;

    //标签的点击监听
    OnTagClickListener mOnTagClickListener;
    //标签选中事件
    OnTagSelectListener mOnTagSelectListener;
    //标签多选事件
    OnTagMuiltSelectListener mOnTagMultiSelectListener;
    //记录标签选中的状态
    SparseBooleanArray mCheckedTagArray;
    //适配器数据变化监听
    AdapterDataSetObserver mDataSetObserver;
    //标签选择模式
    int mTagCheckMode;

    /**
     * Returned by onInterceptTouchEvent; true takes every touch away from the item views.
     */
    private boolean result;

    public RadioButtonGroup(Context context) {
        super(context);
        initAttrs(null);
    }

    public RadioButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public RadioButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    //初始化内部的一些数据
    private void initAttrs(AttributeSet attrs) {
        //默认非选中模式
        mTagCheckMode = FLOW_TAG_CHECKED_NONE;
        mCheckedTagArray = new SparseBooleanArray();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Building params from attrs lets children declared in XML keep their LinearLayout
        // attributes.
        return new LayoutParams(getContext(), attrs);
    }

    public void setMode(int checkMode) {
        // Any value other than the three constants makes onItemClick do nothing.
        mTagCheckMode = checkMode;
    }

    public void setIsItemViewCilck(boolean isItemViewCilck) {
        this.isItemViewCilck = isItemViewCilck;
    }

    /**
     * 重置标签数据
     */
    private void reloadData() {
        removeAllViews();       //首先将所有的已经存在的View移除掉
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Every rebuild clears all check states, so a data change drops the current selection.
            mCheckedTagArray.put(i, false);
            // Item views must be ViewGroups or this cast throws; a null convertView means fresh
            // views each time.
            final ViewGroup view = (ViewGroup) mAdapter.getView(i, null, this);
            if (!isItemViewCilck) {
                // Only direct children are scanned, so a nested sp_tv_choose gets no listener.
                for (int j = 0; j < view.getChildCount(); j++) {
                    View textView = view.getChildAt(j);
                    if (textView instanceof TextView) {
                        if (textView.getId() == R.id.sp_tv_choose) {
                            final int finalI = i;
                            textView.setOnClickListener(v -> onItemClick(view, finalI));
                        }
                    }
                }
            } else {
                final int finalI = i;
                view.setOnClickListener(v -> onItemClick(view, finalI));
            }
            //设置View的添加
            addView(view);
        }
    }

    /**
     * 处理tag的点击事件
     */
    private void onItemClick(View view, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, view, position);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Clicking the checked item unchecks it; the select listener gets the same position
            // for both check and uncheck.
            if (mCheckedTagArray.get(position)) {
                //如果是单选模式，并已经选中此tag，则取消选中状态
                mCheckedTagArray.put(position, false);
                setChildViewSelect(view, false);
                if (mOnTagSelectListener != null) {
                    mOnTagSelectListener.onItemSelect(this, position);
                }
            } else {
                int count = mAdapter.getCount();
                // Child index i is taken as adapter position i, which holds because reloadData is
                // the only code that adds children, in adapter order.
                for (int i = 0; i < count; i++) {
                    mCheckedTagArray.put(i, false);
                    View curentView = getChildAt(i);
                    setChildViewSelect(curentView, false);
                }
                mCheckedTagArray.put(position, true);
                setChildViewSelect(view, true);
                if (mOnTagSelectListener != null) {
                    mOnTagSelectListener.onItemSelect(this, position);
                }
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            //多选模式
            if (mCheckedTagArray.get(position)) {
                mCheckedTagArray.put(position, false);
                setChildViewSelect(view, false);
            } else {
                mCheckedTagArray.put(position, true);
                setChildViewSelect(view, true);

            }
            if (mOnTagMultiSelectListener != null) {
                // Positions are collected in ascending order; with 0 and 2 checked, clicking 1
                // reports [0, 1, 2].
                List<Integer> selectList = new ArrayList<>();
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    if (mCheckedTagArray.get(i)) {
                        selectList.add(i);
                    }
                }
                mOnTagMultiSelectListener.onItemMuiltSelect(this, selectList);
            }

        }

    }

    /**
     * 设置childview的选中性
     */
    private void setChildViewSelect(View view, boolean select) {
        // The item itself is always deselected; only its direct children carry the selected state.
        view.setSelected(false);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                childAt.setSelected(select);

            }

        }
    }

    public OnTagClickListener getOnTagClickListener() {
        return mOnTagClickListener;
    }

    public RadioButtonGroup setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        return this;
    }

    public OnTagSelectListener getOnTagSelectListener() {
        return mOnTagSelectListener;
    }

    public RadioButtonGroup setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
        return this;
    }


    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            // Unregistering stops the old adapter from rebuilding this view.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Views are cleared, but the check array is not; reloadData resets it on the next change.
        this.removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    public void setDisable() {
        if (mAdapter == null) {
            return;
        }
        // Acts only on the item views themselves; check states stay as they are.
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            if (view instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) view;
            }
            view.setEnabled(false);
            view.setSelected(false);
            view.setClickable(false);
        }

    }

    public RadioButtonGroup setTouchEventResult(boolean result) {
        this.result = result;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return result;
    }

    private class AdapterDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            // Every data change rebuilds all item views from scratch.
            reloadData();
        }

        @Override
        public void onInvalidated() {
            // Invalidation rebuilds nothing, so the current views stay on screen.
            super.onInvalidated();
        }
    }

    public interface OnTagMuiltSelectListener {
        /**
         * selectList holds every checked position, not only the one just clicked.
         */
        void onItemMuiltSelect(RadioButtonGroup parent, List<Integer> selectList);

    }

    public interface OnTagSelectListener {
        /**
         * Called on both check and uncheck in single mode.
         */
        void onItemSelect(RadioButtonGroup parent, int position);

    }

    /**
     * tag点击事件
     */
    public interface OnTagClickListener {
        /**
         * @param parent   父布局
         * @param view     当前条目的一级视图
         * @param position 条目位置
         */
        void onItemClick(RadioButtonGroup parent, View view, int position);
    }
}
