/*
 * Shows a text that is cut to its first six characters with an expand arrow when it is longer, or
 * shown whole with a collapse arrow when isMore is set. Tapping the layout reports code 66 through
 * onChildViewClick, but the view never flips isMore itself, so its owner must call setMore to
 * switch. setText and setMore both rerun update.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class SingleMoreTextView extends BaseFrameLayout {

    private String text;
    private static final int MAX_COUNT = 6;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.arrowImage)
    ImageView arrowImage;
    @BindView(R.id.singleMoreLayout)
    View singleMoreLayout;
    private boolean isMore;//是否显示完成

    public SingleMoreTextView(Context context) {
        super(context);
    }

    public SingleMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Any exception from update is printed and swallowed, and the new text is kept.
     */
    public void setText(String text) {
        AppMethodBeat.i(985);
        this.text = text;
        try {
            update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(985);
    }

    public void update() {
        AppMethodBeat.i(986);
        // Null or empty text hides both the label and the arrow; text of up to MAX_COUNT Java
        // chars is shown whole with no arrow.
        if (TextUtils.isEmpty(text)) {
            nameText.setVisibility(GONE);
            arrowImage.setVisibility(GONE);
            AppMethodBeat.o(986);
            return;
        }
        nameText.setVisibility(VISIBLE);
        if (text.length() <= MAX_COUNT) {
            arrowImage.setVisibility(GONE);
            nameText.setText(text);
            AppMethodBeat.o(986);
            return;
        }

        // Both the expanded and the collapsed branch set the arrow VISIBLE.
        if (isMore) {
            nameText.setText(text);
            arrowImage.setImageResource(R.mipmap.ic_dati_shouqi);
            arrowImage.setVisibility(VISIBLE);
        } else {
            // The collapsed form keeps the first MAX_COUNT chars, so "abcdefgh" shows as "abcdef".
            nameText.setText(text.substring(0, MAX_COUNT));
            arrowImage.setImageResource(R.mipmap.ic_dati_zhankai);
            arrowImage.setVisibility(VISIBLE);
        }

        if (arrowImage.getVisibility() != View.GONE) {
            // Each pass that reaches this point sets a new listener, which replaces the previous
            // one.
            singleMoreLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(921);
                    onChildViewClick(v, 66);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(921);
                }
            });
        }
        AppMethodBeat.o(986);
    }

    public void setMore(boolean more) {
        AppMethodBeat.i(987);
        isMore = more;
        try {
            update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(987);
    }

    public boolean isMore() {
        return isMore;
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_single_more_text;
    }
}
