/*
 * Lays out tag views in rows, left to right, starting a new row when the next tag will not fit,
 * and builds those tags from a ListAdapter. Tags are rebuilt only when the adapter reports a
 * change through AdapterDataSetObserver, which also resets selection; setAdapter alone leaves the
 * view empty. Clicks update mCheckedTagArray and each tag's selected state according to
 * mTagCheckMode, then report to OnTagClickListener, OnTagSelectListener or both. Set the check
 * mode before data loads, since reloadData reads it.
 */
package com.xh.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 流式标签布局，通过回调返回选中的下标
 */
public class NewFlowTagView extends ViewGroup {

    /**
     * NONE only forwards clicks; SINGLE and SINGLE_CLICK keep one tag selected, the latter also
     * preselecting chosenPos on reload and calling both listeners; MULTI allows several tags, with
     * tag 0 exclusive of the rest.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_SINGLE_CLICK = 3;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;
    /**
     * 最大可选数量
     */
    private int maxCount;

    /**
     * Private and never reassigned, so SINGLE_CLICK mode always preselects the first tag on
     * reload.
     */
    private int chosenPos = 0;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setUseMaxCount(boolean useMaxCount) {
        this.useMaxCount = useMaxCount;
    }

    private boolean useMaxCount = false;

    public NewFlowTagView(Context context) {
        super(context);
        init();
    }

    public NewFlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewFlowTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NewFlowTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleReSource) {
        super(context, attrs, defStyleAttr, defStyleReSource);
        init();
    }

    /**
     * Takes effect on the next click and, for preselection, on the next reload; tags already built
     * keep their state.
     */
    public void setmTagCheckMode(int mTagCheckMode) {
        this.mTagCheckMode = mTagCheckMode;
    }

    int mTagCheckMode;

    /**
     * Keyed by adapter position; after reloadData it holds one entry for each position from 0 to
     * count-1, which the MULTI counting loop relies on.
     */
    SparseBooleanArray mCheckedTagArray;

    private void init() {
        mTagCheckMode = FLOW_TAG_CHECKED_NONE;
        mCheckedTagArray = new SparseBooleanArray();
    }

    /**
     * onChanged rebuilds all tags and their selection; onInvalidated leaves the current views
     * untouched.
     */
    private class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            reloadData();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each child is measured with this view's own specs, and its width and height include its
        // margins; a row is as tall as its tallest child, and the width is that of the widest row.
        int widthTempSize = 0;
        int heightTempSize = 0;

        int onceLineTallestHeightTempSize = 0;
        int onceLineWidthTempSize = 0;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            childWidth += layoutParams.leftMargin + layoutParams.rightMargin;
            childHeight += layoutParams.topMargin + layoutParams.bottomMargin;
            // With width 300 and children 120, 120 and 100 wide including margins, the third makes
            // 340, so it wraps; the first row's 240 is kept as width and its height added.
            if ((onceLineWidthTempSize + childWidth) > selfWidth) {
                // next line
                widthTempSize = Math.max(widthTempSize, Math.max(onceLineWidthTempSize, childWidth));
                heightTempSize += onceLineTallestHeightTempSize;

                onceLineTallestHeightTempSize = childHeight;
                onceLineWidthTempSize = childWidth;
            } else {
                onceLineWidthTempSize += childWidth;
                onceLineTallestHeightTempSize = Math.max(onceLineTallestHeightTempSize, childHeight);
            }

            // The last row is closed here since no later child will wrap it; with no children each
            // size is 0 unless its spec is EXACTLY.
            if (i == childCount - 1) {
                widthTempSize = Math.max(onceLineWidthTempSize, widthTempSize);
                heightTempSize += onceLineTallestHeightTempSize;
            }
        }

        // EXACTLY uses the parent's size; AT_MOST and UNSPECIFIED take the summed content size as
        // is.
        int measureWidth = widthMode == MeasureSpec.EXACTLY ? selfWidth : widthTempSize;
        int measureHeight = heightMode == MeasureSpec.EXACTLY ? selfHeight : heightTempSize;

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int usedWidth = 0;
        int usedHeight = 0;
        int usedLineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space in any row.
            if (childView.getVisibility() == GONE) {
                continue;
            }
            int childMeasuredWidth = childView.getMeasuredWidth();
            int childMeasuredHeight = childView.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // A child wraps when its margins plus width pass getWidth(). The next row starts below
            // by the tallest child of the row before, with its margins.
            if (layoutParams.leftMargin + usedWidth + childMeasuredWidth + layoutParams.rightMargin > width) {
                usedWidth = 0;
                usedHeight += usedLineHeight;
                usedLineHeight = 0;
            }
            childView.layout(layoutParams.leftMargin + usedWidth, layoutParams.topMargin + usedHeight,
                    layoutParams.leftMargin + usedWidth + childMeasuredWidth, layoutParams.topMargin + usedHeight + childMeasuredHeight);
            // Advances by the full margin box, so the next tag's left margin starts after this
            // tag's right margin.
            usedWidth += layoutParams.leftMargin + childMeasuredWidth + layoutParams.rightMargin;
            usedLineHeight = Math.max(usedLineHeight, layoutParams.topMargin + childMeasuredHeight + layoutParams.bottomMargin);
        }
    }

    private void reloadData() {
        // Every tag is rebuilt and selection restarts from the data; getView gets a null
        // convertView, so no old view is reused.
        removeAllViews();
        mCheckedTagArray.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final View childView = mAdapter.getView(i, null, this);
            final int position = i;
            // In SINGLE_CLICK mode chosenPos is selected in both the array and the view; otherwise
            // an IndexDto item's isSelected value goes into the array only, and other items start
            // unselected.
            if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE_CLICK && i == chosenPos) {
                mCheckedTagArray.put(position, true);
                childView.setSelected(true);
            } else {
                if (mAdapter.getItem(i) instanceof WrongBookParametersResponse.IndexDto) {
                    mCheckedTagArray.put(position, ((WrongBookParametersResponse.IndexDto) mAdapter.getItem(i)).isSelected());
                } else {
                    mCheckedTagArray.put(position, false);
                }
            }
            // Added with wrap-content margin params so onMeasure and onLayout can cast them.
            addView(childView, new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A disabled IndexDto gets no click listener, so tapping it never changes selection.
            if (mAdapter.getItem(i) instanceof WrongBookParametersResponse.IndexDto && !((WrongBookParametersResponse.IndexDto) mAdapter.getItem(i)).isEnable()) {
                childView.setOnClickListener(null);
            } else {
                childView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is handled before the click is passed to the analytics helper.
                        onItemClick(childView, position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    private void onItemClick(View view, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, view, position);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            /** 永远选中一个*/
            if (mCheckedTagArray.get(position)) {
                // Tapping the tag already selected does nothing, and no listener is told.
                return;
            } else {

                // Clears every tag by index in both the array and the children, relying on child
                // order matching adapter positions as reloadData builds them.
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    mCheckedTagArray.put(i, false);
                    View childView = getChildAt(i);
                    setChildViewSelect(childView, false);
                }
                mCheckedTagArray.put(position, true);
                setChildViewSelect(view, true);
            }

            if (mOnTagSelectListener != null) {
                // The select listener gets a one-item list holding the adapter position.
                mOnTagSelectListener.onItemSelect(this, Arrays.asList(position));
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE_CLICK) {
            /** 永远选中一个*/
            if (mCheckedTagArray.get(position)) {
                return;
            } else {

                for (int i = 0; i < mAdapter.getCount(); i++) {
                    mCheckedTagArray.put(i, false);
                    View childView = getChildAt(i);
                    setChildViewSelect(childView, false);
                }
                mCheckedTagArray.put(position, true);
                setChildViewSelect(view, true);
            }

            // Reports to the click listener first, then the select listener, both with the new
            // position.
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, view, position);
            }
            if (mOnTagSelectListener != null) {
                mOnTagSelectListener.onItemSelect(this, Arrays.asList(position));
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            // Tapping a selected tag unselects it unless the adapter has a single item, so zero
            // tags may end up selected.
            if (mCheckedTagArray.get(position)) {
                //大于一个选项 才可以取消选择
                if (mAdapter.getCount() == 1) {
                    return;
                }
                mCheckedTagArray.put(position, false);
                setChildViewSelect(view, false);
            } else {

                // Tag 0 excludes all others: choosing it clears every tag, and choosing any other
                // tag clears tag 0.
                if (position == 0) {
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        mCheckedTagArray.put(i, false);
                        View childView = getChildAt(i);
                        setChildViewSelect(childView, false);
                    }
                } else {
                    mCheckedTagArray.put(0, false);
                    setChildViewSelect(getChildAt(0), false);
                }
                // Counts tags selected before this tap; size() equals the tag count because
                // reloadData filled every key.
                int setCheckedCount = 0;
                for (int i = 0; i < mCheckedTagArray.size(); i++) {
                    if (mCheckedTagArray.get(i)) {
                        setCheckedCount++;
                    }
                }
                // If this tap would select every tag but 0, selection falls back to tag 0 alone:
                // with 4 tags and 1 and 2 selected, tapping 3 gives 2 == 4 - 2, so only tag 0 ends
                // selected.
                if (mAdapter.getCount() - 2 == setCheckedCount) {
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        mCheckedTagArray.put(i, false);
                        setChildViewSelect(getChildAt(i), false);
                    }
                    mCheckedTagArray.put(0, true);
                    setChildViewSelect(getChildAt(0), true);
                } else {
                    mCheckedTagArray.put(position, true);
                    setChildViewSelect(view, true);
                }
            }

            // MULTI reports IndexDto.getIndex values, not positions, and items of other types are
            // left out, so the list can be empty.
            if (mOnTagSelectListener != null) {
                List<Integer> index = new ArrayList<>();
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    if (mCheckedTagArray.get(i)) {
                        if (mAdapter.getItem(i) instanceof WrongBookParametersResponse.IndexDto) {
                            index.add(((WrongBookParametersResponse.IndexDto) mAdapter.getItem(i)).getIndex());
                        }
                    }
                }
                mOnTagSelectListener.onItemSelect(this, index);
            }
        }

    }

    /**
     * The tag view itself and its direct children take the state. Unselecting also clears the root
     * selection set by reloadData.
     */
    private void setChildViewSelect(View childView, boolean select) {
        childView.setSelected(select);
        if (childView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) childView).getChildCount(); i++) {
                ((ViewGroup) childView).getChildAt(i).setSelected(select);
            }
        }
    }

    public interface OnTagClickListener {
        void onItemClick(NewFlowTagView parent, View view, int position);
    }

    /**
     * Called in NONE and SINGLE_CLICK modes only.
     */
    OnTagClickListener mOnTagClickListener;

    public OnTagClickListener getOnTagClickListener() {
        return mOnTagClickListener;
    }

    public NewFlowTagView setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        return this;
    }

    public interface OnTagSelectListener {
        void onItemSelect(NewFlowTagView parent, List<Integer> selectedList);
    }

    /**
     * Called in SINGLE, SINGLE_CLICK and MULTI modes after a tap changes selection.
     */
    OnTagSelectListener mOnTagSelectListener;

    public OnTagSelectListener getOnTagSelectListener() {
        return mOnTagSelectListener;
    }

    public NewFlowTagView setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
        return this;
    }

    private ListAdapter mAdapter;
    NewFlowTagView.AdapterDataSetObserver mDataSetObserver;

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Detaches the old adapter's observer so it can no longer trigger reloads, and clears current
     * tags; new tags appear only once the new adapter reports a change, and a null adapter leaves
     * the view empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        removeAllViews();

        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new NewFlowTagView.AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }
}
