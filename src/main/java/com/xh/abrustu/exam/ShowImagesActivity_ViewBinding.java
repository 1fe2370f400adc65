/*
 * ButterKnife view binding for ShowImagesActivity: the constructor assigns the four required views
 * (title, back image, pager and counter button) to the activity's fields, and unbind() sets them
 * back to null. No listeners are attached here, so unbind() only has to clear fields and guard
 * against being called twice.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.PhotoViewPager;

public class ShowImagesActivity_ViewBinding implements Unbinder {
    private ShowImagesActivity target;

    public ShowImagesActivity_ViewBinding(ShowImagesActivity target) {
        // Binds against the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(2223);
        AppMethodBeat.o(2223);
    }

    public ShowImagesActivity_ViewBinding(ShowImagesActivity target, View source) {
        AppMethodBeat.i(2224);
        this.target = target;

        // Each lookup throws if the view is missing or is not of the given class. The quoted text
        // names the field in the error message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageView.class);
        target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", PhotoViewPager.class);
        // descText is bound as a Button, which matches the field's declared type in the activity.
        target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", Button.class);
        AppMethodBeat.o(2224);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(2225);
        ShowImagesActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(2225);
            throw exception;
        }
        this.target = null;

        target.titleText = null;
        target.leftImage = null;
        target.photoViewPager = null;
        target.descText = null;
        AppMethodBeat.o(2225);
    }
}
