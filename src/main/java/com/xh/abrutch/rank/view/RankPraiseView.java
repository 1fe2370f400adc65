/*
 * A small praise button used inside rank rows. It finds its root and count views by id, reports
 * clicks on the root through onChildViewClick with code 1, and switches the root background
 * between praised and unpraised drawables.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.xh.abrutchrank.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class RankPraiseView extends BaseFrameLayout {

    private View rootLayout;
    private TextView praiseCountText;


    public RankPraiseView(Context context) {
        super(context);
    }

    public RankPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        rootLayout = rootView.findViewById(R.id.rootLayout);
        praiseCountText = rootView.findViewById(R.id.praiseCountText);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_rank_praise;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // rootLayout is found in initView, so this listener setup depends on initView having run
        // first.
        rootLayout.setOnClickListener(v -> onChildViewClick(v, 1));
    }

    public void update(Integer praiseCount, Integer isPraise) {
        // A null praiseCount is shown as the text "null". isPraise is unboxed, so a null isPraise
        // throws a NullPointerException; only the value 1 counts as praised.
        praiseCountText.setText(String.valueOf(praiseCount));
        if (isPraise == 1) {
            rootLayout.setBackgroundResource(R.drawable.shape_rank_praised);
        } else {
            rootLayout.setBackgroundResource(R.drawable.shape_rank_praise);
        }
    }

    public void setRootLayoutBackgroundResource(int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    public View getRootLayout() {
        return rootLayout;
    }

}
