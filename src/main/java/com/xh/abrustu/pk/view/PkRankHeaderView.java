/*
 * Rank header widget with a circular avatar and an optional badge, both loaded by URL through
 * Glide. Each load is skipped when KotlinUtils.checkContextStatus rejects the context.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.util.KotlinUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkRankHeaderView extends BaseFrameLayout {

    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.huiZhangImage)
    ImageView huiZhangImage;

    public PkRankHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载头像
     *
     * @param url 头像地址
     */
    public void updateHead(String url) {
        // A failed load shows the default head drawable; a null or empty url is still handed to
        // Glide.
        if (KotlinUtils.checkContextStatus(context)) {
            Glide.with(context)
                    .load(url)
                    .error(R.mipmap.pk_default_head)
                    .into(headImage);
        }
    }

    /**
     * 加载徽章
     *
     * @param url 徽章地址，为空时隐藏徽章
     */
    public void updateBadge(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (KotlinUtils.checkContextStatus(context)) {
                Glide.with(context)
                        .load(url)
                        .into(huiZhangImage);
            }
            // Visibility follows the url even when the context check skips the load, so the badge
            // can show without a new image.
            huiZhangImage.setVisibility(VISIBLE);
        } else {
            huiZhangImage.setVisibility(GONE);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.pk_rank_header_view;
    }
}
