/*
 * Makes a header LinearLayout track a Toolbar sibling in a CoordinatorLayout. When the toolbar
 * moves, the header follows its x position and shrinks from a tag-given height toward its minimum
 * height. It also blends the views inside each visible RelativeLayout child between an expanded
 * and a collapsed placement. Each RelativeLayout must hold its views in a fixed order, either
 * three views or at least seven.
 */
package com.xh.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.xh.xhcore.common.util.DensityUtil;

public class ParentBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    public ParentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child,
                                   View dependency) {
        return dependency instanceof Toolbar;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        child.setX(dependency.getX());
        // The tag holds the expanded height in dp as text; a missing or non-numeric tag throws
        // here, outside the try block.
        int headerTotalHeight = DensityUtil.dp2px(parent.getContext(), Integer.parseInt(child.getTag().toString()));
        int minHeight = child.getMinimumHeight();
        // collapse progress of the header, capped at 1
        float cpatio = (dependency.getY()) / (float) (dependency.getHeight() - minHeight - DensityUtil.dp2px(parent.getContext(), 6.0F));

        if (cpatio >= 1) cpatio = 1;

        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp != null) {
            // Linear blend between the expanded and minimum heights: with 200 px expanded, 80 px
            // minimum and ratio 0.5, the height is 200 - 120 * 0.5 = 140 px.
            lp.height = (int) (headerTotalHeight - (headerTotalHeight - minHeight) * cpatio);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

            child.setLayoutParams(lp);
        }

        int scount = child.getChildCount();
        for (int i = 0; i < scount; i++) {
            try {
                if (child.getChildAt(i) instanceof RelativeLayout) {
                    RelativeLayout rel_container = (RelativeLayout) child.getChildAt(i);
                    if (rel_container.getVisibility() == View.VISIBLE) {
                        View containerTop = rel_container.getChildAt(1);
                        View containerBottom = rel_container.getChildAt(2);

                        int childcount = rel_container.getChildCount();
                        // A three-view container only resizes its third view, blending that view's
                        // height from the first view's height toward the second's.
                        if (3 == childcount) {
                            View container_top_view_logo = rel_container.getChildAt(0);
                            ViewGroup.LayoutParams subLp = containerBottom.getLayoutParams();
                            subLp.height = (int) (container_top_view_logo.getHeight() + (containerTop.getHeight() - container_top_view_logo.getHeight()) * cpatio);
                            containerBottom.setLayoutParams(subLp);
                        } else {
                            // Otherwise views 1 and 2 mark the expanded placement, 3 and 4 the
                            // collapsed one, and 5 and 6 are the views that actually move between
                            // them.
                            View container_top_view_logo = rel_container.getChildAt(3);

                            View container_bottom_view_logo = rel_container.getChildAt(4);
                            View container_top_icon = rel_container.getChildAt(5);
                            View container_bottom_icon = rel_container.getChildAt(6);

                            container_top_icon.setX(containerTop.getX() + (container_top_view_logo.getX() - containerTop.getX()) * cpatio);
                            // Y uses the ratio cubed, so the vertical move lags the horizontal
                            // one: at ratio 0.5, x has covered half the distance but y only an
                            // eighth.
                            container_top_icon.setY(containerTop.getY() + (container_top_view_logo.getY() - containerTop.getY()) * cpatio * cpatio * cpatio);
                            RelativeLayout.LayoutParams s_lp = (RelativeLayout.LayoutParams) container_top_icon.getLayoutParams();
                            s_lp.width = (int) (containerTop.getWidth() + (container_top_view_logo.getWidth() - containerTop.getWidth()) * cpatio);
                            s_lp.height = (int) (containerTop.getHeight() + (container_top_view_logo.getHeight() - containerTop.getHeight()) * cpatio);
                            container_top_icon.setLayoutParams(s_lp);


                            container_bottom_icon.setX(containerBottom.getX() + (container_bottom_view_logo.getX() - containerBottom.getX()) * cpatio);
                            container_bottom_icon.setY(containerBottom.getY() + (container_bottom_view_logo.getY() - containerBottom.getY()) * cpatio * cpatio * cpatio);
                            // Text size is blended in pixels; both labels must be TextViews, or
                            // the cast throws and is caught below.
                            float startTextSize = ((TextView) containerBottom).getTextSize();
                            float endTextSize = ((TextView) container_bottom_view_logo).getTextSize();


                            ((TextView) container_bottom_icon).setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize + (endTextSize - startTextSize) * cpatio);

                            // New wrap-content params replace the old ones on every change, which
                            // drops any layout rules the moving label had.
                            RelativeLayout.LayoutParams tv_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            container_bottom_icon.setLayoutParams(tv_lp);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning true tells CoordinatorLayout that the child's size or position changed.
        return true;
    }
}
