/*
 * Shows a player's head image, with a fallback image view and an optional badge, inside a frame
 * layout whose layout resource comes from layoutId. Loading a URL shows the circular image and
 * hides the fallback view. Passing a Drawable does the reverse, so whichever call ran last decides
 * which of the two is visible. The badge is shown or hidden on its own.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.util.KotlinUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkHeaderView extends BaseFrameLayout {

    @BindView(R.id.headImage)
    CircleImageView headImage;

    @BindView(R.id.default_headImage)
    ImageView defaultHeadImage;

    @BindView(R.id.huiZhangImage)
    ImageView huiZhangImage;

    public PkHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.pk_header_view;
    }

    /**
     * Shows headImage and hides the fallback view before loading. Nothing changes and the
     * load is skipped when checkContextStatus fails.
     */
    public void updateHead(String imageUrl) {
        if (KotlinUtils.checkContextStatus(context)) {
            defaultHeadImage.setVisibility(GONE);
            headImage.setVisibility(VISIBLE);
            Glide.with(context).load(imageUrl).into(headImage);
        }
    }

    /**
     * A null drawable leaves both views as they were; otherwise the circular image is hidden and
     * the drawable is shown in the fallback view.
     */
    public void updateHead(Drawable drawable) {
        if (drawable != null) {
            headImage.setVisibility(GONE);
            defaultHeadImage.setVisibility(VISIBLE);
            defaultHeadImage.setImageDrawable(drawable);
        }
    }

    /**
     * A null or empty URL hides the badge. A non-empty URL makes the badge visible even when the
     * context check fails and the load is skipped, so the badge may show whatever image it held
     * before.
     */
    public void updateBadge(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (KotlinUtils.checkContextStatus(context)) {
                Glide.with(context).load(imageUrl).into(huiZhangImage);
            }
            huiZhangImage.setVisibility(VISIBLE);
        } else {
            huiZhangImage.setVisibility(GONE);
        }

    }
}
