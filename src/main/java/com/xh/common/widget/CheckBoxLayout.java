/*
 * Turns a count into that many items inflated from the itemLayout attribute, lays the visible ones
 * out in a grid of itemNumInLine per row, and keeps at most one of them selected, as a
 * single-choice group. setCheckItemCount inflates the items and lets
 * ChildAdapterListener.onBindChild fill each one. onMeasure sizes the grid and wires every visible
 * child to this layout's click handler. onClick clears selection on all children, selects the
 * tapped one and reports its index. Items must be TextViews for binding and DrawableStateTextView
 * for clicks, and their params must be MarginLayoutParams, which generateLayoutParams supplies.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.common.R;

/**
 * 使用自带的item实现类似于checkbox 效果；少布局多代码
 * 需要在自己的被代理的adapter绑定 并实现ChildAdapterListener
 * 如何转发回调参看 ChildAdapterListener的使用
 */
public class CheckBoxLayout extends ViewGroup implements  View.OnClickListener {
    static final String TAG = "CheckBoxLayout";
    public CheckBoxLayout(Context context) {
        super(context);
        init(null);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Resource id of the layout inflated for each item; 0 when the attribute is absent.
     */
    int itemLayoutRes = 0;
    /**
     * Items per row, 2 by default; it is used as a modulus, so it must be non-zero once any child
     * is visible.
     */
    int itemNumInLine=0;
    /**
     * Must be set before setCheckItemCount for onBindChild to run on the new items; it also
     * receives selection events.
     */
    ChildAdapterListener childAdapterListener;
    private void init(AttributeSet attrs){
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.CheckBoxLayout);
        itemLayoutRes =  t.getResourceId(R.styleable.CheckBoxLayout_itemLayout,0);
        itemNumInLine = t.getInt(R.styleable.CheckBoxLayout_itemNumInLine,2);
        if(itemLayoutRes ==0)return;
    }

    //调用这个方法直接生成条目
    public void setCheckItemCount(int checkItemCount){
        // Appends rather than replaces: each call adds checkItemCount more items with positions
        // restarting at 0, and a count of 0 or less adds nothing. Inflating with this as root but
        // attachToRoot false gives each item this layout's MarginLayoutParams built from its XML
        // attributes.
        Log.d(TAG, "setCheckItemCount="+checkItemCount);
        for(int i = 0;i< checkItemCount;i++){
            View inflate = LayoutInflater.from(getContext()).inflate(itemLayoutRes,this,false);
            if(childAdapterListener!=null){
                // The cast needs the item layout's root view to be a TextView.
                childAdapterListener.onBindChild(this,(TextView)inflate,i);
            }
            addView(inflate);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int  childCount = getChildCount();
        // realChildCount starts at -1 so the first visible child gets index 0, and hidden or gone
        // children don't advance the row count.
        int measuredWidth = 0,measuredHeight = 0,realChildCount = -1;
        int currentLineWidth = 0,maxLineWidth=0,currentLineHeight=0,maxLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int visibility =childAt.getVisibility();
            if(visibility==View.VISIBLE){
                realChildCount++;
                measureChild(childAt,widthMeasureSpec,heightMeasureSpec);
                //添加点击回调
                childAt.setOnClickListener(this);
                MarginLayoutParams layoutParams =(MarginLayoutParams) childAt.getLayoutParams();
                // A row begins at every multiple of itemNumInLine; its height comes from its first
                // item plus vertical margins, and the width restarts. Example: itemNumInLine 2 and
                // three visible 100x40 items with no margins give rows 200 and 100 wide, so the
                // size is 200 by 80.
                if(realChildCount % itemNumInLine ==0){
                    //换行了
                    currentLineHeight += childAt.getMeasuredHeight()+layoutParams.topMargin+layoutParams.bottomMargin;
                    currentLineWidth = 0;
                }
                currentLineWidth+= childAt.getMeasuredWidth()+layoutParams.leftMargin+layoutParams.rightMargin;
                if(maxLineWidth<= currentLineWidth){
                    maxLineWidth = currentLineWidth;
                }
                if(maxLineHeight<= currentLineHeight){
                    maxLineHeight = currentLineHeight;
                }
            }

        }
        measuredWidth = maxLineWidth;
        measuredHeight = maxLineHeight;
        // The size is the widest row by the summed row heights; the parent's measure specs only
        // reach the children and do not bound this size.
        setMeasuredDimension(measuredWidth,measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentLayoutTop =0,childPositionLeft = 0,childPositionTop,realChildCount = -1;
        int lastLineHeight = 0,lastChildWidth = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int visibility = child.getVisibility();
            if(visibility==View.VISIBLE){
                realChildCount++;
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                // Row starts mirror onMeasure: the top moves down by the previous row's first-item
                // height plus bottom margin, then by this item's top margin.
                if(realChildCount % itemNumInLine ==0){
                    //换行了
                    //如果为首行不需要计算换行的高度,其他行需要计算
                    if(realChildCount !=0)
                        currentLayoutTop += lastLineHeight;
                    currentLayoutTop+=layoutParams.topMargin;
                    childPositionLeft = layoutParams.leftMargin;
                    lastLineHeight = child.getMeasuredHeight()+layoutParams.bottomMargin;
                }else{
                    //未次行 , 根据最总存在的前一个的相应参数确定
                    childPositionLeft += lastChildWidth;
                }
                // The next item in the row starts right after this one's width and right margin;
                // its own left margin is not added.
                lastChildWidth = child.getMeasuredWidth()+layoutParams.rightMargin;
                childPositionTop = currentLayoutTop;

                child.layout(childPositionLeft,childPositionTop,childPositionLeft+child.getMeasuredWidth(),childPositionTop+child.getMeasuredHeight());
            }

        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML-inflated children need these params to carry margins, and the casts in onMeasure and
        // onLayout depend on them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onClick(View v) {
        // Every child must be a DrawableStateTextView for the cast; the reported position is the
        // child index i, hidden children included.
        for (int i = 0; i < getChildCount(); i++) {
            DrawableStateTextView tv = (DrawableStateTextView)getChildAt(i);
            //重置状态
            tv.setOnSelect(false);
            tv.setSelected(false);
            if(tv==v){
                //选中
                tv.setOnSelect(true);
                tv.setSelected(true);
                //转发点击位置
                if(childAdapterListener!=null){
                    childAdapterListener.onCheckLayoutChildSelected(this,tv,i);
                }

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setChildAdapterListener(ChildAdapterListener childAdapterListener) {
        this.childAdapterListener = childAdapterListener;
    }

    public ChildAdapterListener getChildAdapterListener() {
        return childAdapterListener;
    }

    /**
     * onBindChild runs once per inflated item before it is added; onCheckLayoutChildSelected runs
     * on each tap with the item's index, even if it was already selected.
     */
    public interface ChildAdapterListener{
        void onBindChild(CheckBoxLayout layout, TextView checkBox, int position);
        void onCheckLayoutChildSelected(CheckBoxLayout layout,TextView childTextView,int position);
    }

}
