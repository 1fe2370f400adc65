/*
 * Binds CatalogueQuestionActivity's view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root, and each lookup passes the
 * field name for its error text. The refresh layout and list ids come from com.xh.common.R, the
 * title bar ids from the app's own R.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class CatalogueQuestionActivity_ViewBinding implements Unbinder {
    private CatalogueQuestionActivity target;

    public CatalogueQuestionActivity_ViewBinding(CatalogueQuestionActivity target) {
        // The activity's content must already be set, since every view is looked up under its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CatalogueQuestionActivity_ViewBinding(CatalogueQuestionActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageButton.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.common.R.id.refreshFrameLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.contentView, "field 'contentView'", ListView.class);
    }

    @Override
    public void unbind() {
        CatalogueQuestionActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.titleText = null;
        target.leftImage = null;
        target.rightText = null;
        target.mSwipeRefreshLayout = null;
        target.contentView = null;
    }
}
