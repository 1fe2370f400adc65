/*
 * ButterKnife view binding for TestHistoryActivity: the constructor assigns the title, right text,
 * back button, refresh layout and list view to the activity's fields, and unbind() sets them back
 * to null exactly once. No listeners are attached here. The activity sets up its own click
 * handling in initListener().
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class TestHistoryActivity_ViewBinding implements Unbinder {
    private TestHistoryActivity target;

    public TestHistoryActivity_ViewBinding(TestHistoryActivity target) {
        // Binds against the window's decor view, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(2220);
        AppMethodBeat.o(2220);
    }

    public TestHistoryActivity_ViewBinding(TestHistoryActivity target, View source) {
        AppMethodBeat.i(2221);
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, which
        // makes a layout mismatch fail during binding.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageButton.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        // These two ids come from the common module's R, while the title bar ids come from this
        // app's R.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.common.R.id.refreshFrameLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.contentView, "field 'contentView'", ListView.class);
        AppMethodBeat.o(2221);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(2222);
        TestHistoryActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(2222);
            throw exception;
        }
        // Clearing the target before the fields makes any later unbind() call fail.
        this.target = null;

        target.titleText = null;
        target.leftImage = null;
        target.rightText = null;
        target.mSwipeRefreshLayout = null;
        target.contentView = null;
        AppMethodBeat.o(2222);
    }
}
