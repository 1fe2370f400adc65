/*
 * Arranges adapter-supplied tag views left to right, starting a new line when the next tag plus
 * its margins would pass the available width, and tracks which tags are selected. Views are built
 * only when the adapter reports a data change. setAdapter registers an observer, and its onChanged
 * rebuilds every child through reloadData, so the adapter must be notified after it is set. Each
 * child's click goes to onItemClick. Depending on the check mode, it updates the shared
 * per-position selection array, sets the selected state on the tag view and its direct children,
 * and calls the click or select listener.
 */
package com.xh.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.xh.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 流式标签布局，支持无反馈、单选、多选和直接点击反馈模式
 */
public class FlowTagView extends ViewGroup {
	/**
	 * Limit on selected tags in multi-select mode, checked only while setUseMaxCount(true) is in
	 * effect. With the default of 0, every tap in that mode is refused with a toast, so set it
	 * before enabling the limit.
	 */
	private int maxCount;
	/**
	 * Position preselected when children are rebuilt in single-click mode. Changing it has no
	 * effect until the adapter next reports a change.
	 */
	private int chosenPos = 0;
	private boolean useMaxCount = false;

	/**多选*/
	public static final int FLOW_TAG_CHECKED_MULTI = 0x02;
	/**单选*/
	public static final int FLOW_TAG_CHECKED_SINGLE = 0x01;
	/**直接点击反馈*/
	public static final int FLOW_TAG_CHECKED_SINGLE_CLICK = 0x03;
	/**无反馈*/
	public static final int FLOW_TAG_CHECKED_NONE = 0x00;

	/**
	 * Read on every click and in reloadData. init resets it to none, so a mode given to
	 * setmTagCheckMode must be set before the adapter notifies for the single-click preselection
	 * to apply.
	 */
	int mTagCheckMode = FLOW_TAG_CHECKED_NONE;

	OnTagSelectListener mOnTagSelectListener;
	OnTagClickListener mOnTagClickListener;

	/**
	 * Selection keyed by adapter position. reloadData writes an entry for every position from 0 to
	 * count-1, so the array's size equals the adapter count.
	 */
	SparseBooleanArray mCheckedTagArray;

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void setUseMaxCount(boolean useMaxCount) {
		this.useMaxCount = useMaxCount;
	}

	public FlowTagView(Context context) {
		super(context);
		init();
	}

	public FlowTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FlowTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FlowTagView(Context context, AttributeSet attrs, int defStyle,
					   int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	public void setmTagCheckMode(int mTagCheckMode) {
		this.mTagCheckMode = mTagCheckMode;
	}

	private void init() {
		mTagCheckMode = FLOW_TAG_CHECKED_NONE;
		mCheckedTagArray = new SparseBooleanArray();
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	/**
	 * Measures each child with its margins and wraps lines the same way onLayout does to get the
	 * total size. With 300px available and tags 120, 120 and 100px wide, the first two fill a
	 * 240px line, and the third would reach 340px, so it wraps. The result is width 240 and a
	 * height equal to both line heights added. An EXACTLY dimension is used as given instead.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 获得它的父容器为它设置的测量模式和大小
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		int width = 0;
		int height = 0;

		int lineWidth = 0;
		int lineHeight = 0;

		int cCount = getChildCount();

		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child
					.getLayoutParams();

			childWidth += lp.leftMargin + lp.rightMargin;
			childHeight += lp.topMargin + lp.bottomMargin;

			if (lineWidth + childWidth > sizeWidth) {
				width = Math.max(width, Math.max(lineWidth, childWidth));
				lineWidth = childWidth;

				height += lineHeight;
				lineHeight = childHeight;
			} else {
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);
			}
			// The last line is never closed by a wrap, so its width and height are added here.
			// With no children, both totals stay 0.
			if (i == cCount - 1) {
				width = Math.max(lineWidth, width);
				height += lineHeight;
			}

		}

		setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth
				: width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
	}

	/**
	 * Wraps against the view's actual width rather than the measure spec, so placement follows the
	 * final size.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getWidth();

		int cCount = getChildCount();

		int curLineX = 0;
		int curLineY = 0;
		int curLineHeight = 0;

		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);

			if(child.getVisibility()==GONE)continue;

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			MarginLayoutParams layoutParams = ((MarginLayoutParams) child
					.getLayoutParams());

			// This is the right edge of the child including its margins. Past the view width, the
			// child moves to a new line, and the line drops by the tallest child of the previous
			// line plus its vertical margins.
			int childL = layoutParams.leftMargin + curLineX + childWidth
					+ layoutParams.rightMargin;

			if (childL > width) {
				curLineX = 0;
				curLineY += curLineHeight;
				curLineHeight = 0;
			}

			child.layout(layoutParams.leftMargin + curLineX,
					layoutParams.topMargin + curLineY, layoutParams.leftMargin
							+ curLineX + childWidth, layoutParams.topMargin
							+ curLineY + childHeight);

			curLineX += layoutParams.leftMargin + childWidth
					+ layoutParams.rightMargin;
			curLineHeight = Math.max(curLineHeight, childHeight
					+ layoutParams.topMargin + layoutParams.bottomMargin);
		}
	}

	/**
	 * Discards all children and selection state, then builds one view per adapter position.
	 * getView always receives a null convertView, so each rebuild creates fresh views. The
	 * wrap-content MarginLayoutParams added here are what the casts in onMeasure and onLayout
	 * expect.
	 */
	private void reloadData(){
		removeAllViews();
		mCheckedTagArray.clear();
		for (int i=0;i<mAdapter.getCount();i++){
			final View childView = mAdapter.getView(i, null, this);
			if(mTagCheckMode == FLOW_TAG_CHECKED_SINGLE_CLICK && i==chosenPos){
				mCheckedTagArray.put(i,true);
				childView.setSelected(true);
			}else {
				mCheckedTagArray.put(i,false);
			}
			addView(childView,new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

			// A final copy is needed for the anonymous listener to capture, so each listener keeps
			// its own position.
			final int j = i;
			childView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(childView,j);
				}
			});
		}
	}

	/**
	 * Child index and adapter position must match, because the clearing loops fetch views with
	 * getChildAt(position).
	 */
	private void onItemClick(View childView,int index){
		if(mTagCheckMode == FLOW_TAG_CHECKED_NONE){
			if(mOnTagClickListener!=null)
			mOnTagClickListener.onItemClick(this,childView,index);
		}else if(mTagCheckMode == FLOW_TAG_CHECKED_SINGLE){
			// Tapping the selected tag deselects it and reports an empty list, so single mode
			// allows having nothing selected.
			if(mCheckedTagArray.get(index)){
				mCheckedTagArray.put(index,false);
				setChildViewSelect(childView,false);
				if(mOnTagSelectListener!=null){
					mOnTagSelectListener.onItemSelect(this,new ArrayList<Integer>());
				}
				return;
			}

			// Clears every position and its view before marking the tapped one, so exactly one tag
			// ends up selected.
			for (int i=0;i<mAdapter.getCount();i++){
				mCheckedTagArray.put(i,false);
				View oldView = getChildAt(i);
				setChildViewSelect(oldView,false);
			}
			mCheckedTagArray.put(index,true);
			setChildViewSelect(childView,true);

			if(mOnTagSelectListener!=null){
				mOnTagSelectListener.onItemSelect(this,Arrays.asList(index));
			}
		}else if(mTagCheckMode == FLOW_TAG_CHECKED_SINGLE_CLICK){
			// Unlike single mode, tapping the selected tag keeps it selected. The click listener
			// fires again and the select listener receives an empty list.
			if(mCheckedTagArray.get(index)){
				if(mOnTagClickListener!=null){
					mOnTagClickListener.onItemClick(this,childView,index);
				}
				if(mOnTagSelectListener!=null){
					mOnTagSelectListener.onItemSelect(this,new ArrayList<Integer>());
				}
				return;
			}

			for (int i=0;i<mAdapter.getCount();i++){
				mCheckedTagArray.put(i,false);
				View oldView = getChildAt(i);
				setChildViewSelect(oldView,false);
			}
			mCheckedTagArray.put(index,true);
			setChildViewSelect(childView,true);

			if(mOnTagClickListener!=null){
				mOnTagClickListener.onItemClick(this,childView,index);
			}
			if(mOnTagSelectListener!=null){
				mOnTagSelectListener.onItemSelect(this,Arrays.asList(index));
			}
		}else if(mTagCheckMode == FLOW_TAG_CHECKED_MULTI){
			// Counts selected tags and subtracts the tapped tag if it is already selected, so
			// deselecting always passes. With maxCount 3 and three selected, tapping a selected
			// tag gives 2 and is allowed, while tapping an unselected tag gives 3 and is refused.
			if (useMaxCount) {
				int checkedCount = 0;
				for (int i = 0; i < mCheckedTagArray.size(); i++) {
					if (mCheckedTagArray.get(i)) {
						checkedCount++;
					}
				}
				if (mCheckedTagArray.get(index)) {
					checkedCount--;
				}
				if (checkedCount >= maxCount) {
					ToastUtil.showToastMessage(getContext(), String.format("最多只能选择%s个", maxCount));
					return;
				}
			}
			if(mCheckedTagArray.get(index)){
				mCheckedTagArray.put(index,false);
				setChildViewSelect(childView,false);
			}else{
				mCheckedTagArray.put(index,true);
				setChildViewSelect(childView,true);
			}
			if(mOnTagSelectListener!=null){
				// Built from the whole array in ascending position order, so the listener gets the
				// full current selection, not just the change.
				List<Integer> chooseIndexs = new ArrayList<>();
				for (int i=0;i<mAdapter.getCount();i++){
					if(mCheckedTagArray.get(i)){
						chooseIndexs.add(i);
					}
				}
				mOnTagSelectListener.onItemSelect(this,chooseIndexs);
			}
		}
	}

	/**
	 * Only direct children receive the selected state. Deeper descendants are untouched, and the
	 * tag view itself receives the same state.
	 */
	private void setChildViewSelect(View childView,boolean selected){
		childView.setSelected(selected);
		// 标签的布局，要把所有的子View都设置上一样的选中状态
		if (childView instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) childView;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View view = viewGroup.getChildAt(i);
				view.setSelected(selected);
			}
		}
	}

	AdapterDataSetObserver mDataSetObserver;


	// 获取OnTagClickListener
	public OnTagClickListener getOnTagClickListener() {
		return mOnTagClickListener;
	}

	// 设置标签的点击监听器
	public FlowTagView setOnTagClickListener(OnTagClickListener listener) {
		// 只点击监听
		mOnTagClickListener = listener;
		return this;
	}

	public OnTagSelectListener getOnTagSelectListener() {
		return mOnTagSelectListener;
	}

	public FlowTagView setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
		this.mOnTagSelectListener = onTagSelectListener;
		return this;
	}

	private ListAdapter mAdapter;

	/** 获取Adapter */
	public ListAdapter getAdapter() {
		return mAdapter;
	}



	/**
	 * Unregisters the old observer and removes the children. No views are built until the new
	 * adapter reports a change, which triggers reloadData and clears the old selection.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null&&mDataSetObserver!=null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		removeAllViews();
		mAdapter = adapter;
		if (mAdapter != null) {
			mDataSetObserver = new AdapterDataSetObserver();
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
	}

	/**
	 * Rebuilds all tags on each data change. Invalidation leaves the current children in place.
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

	public interface OnTagClickListener {
		void onItemClick(FlowTagView parent, View view, int position);
	}

	public interface OnTagSelectListener {
		void onItemSelect(FlowTagView parent, List<Integer> selectedList);
	}

	public int getChosenPos() {
		return chosenPos;
	}

	public void setChosenPos(int chosenPos) {
		this.chosenPos = chosenPos;
	}
}
