/*
 * A span for one student name in a name list. Tapping it asks QTHelper for the name-click listener
 * of the tapped view and passes that listener the stored name and id. It draws in grey with no
 * underline.
 */
package com.xh.questiontype.other;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;

/**
 * 点击学生名字列表中的学生的点击事件
 */

public class CustomClickableSpan extends ClickableSpan {

    private String name;
    private long id;

    public CustomClickableSpan(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public void onClick(View widget) {
        AppMethodBeat.i(122811);
        QTQuestionView.IQTNameClickListener listener = QTHelper.getQtNameClickListener(widget);
        // If no listener is found for the view, the tap does nothing except the analytics report
        // below.
        if (listener != null) {
            listener.onClick(name,id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        AppMethodBeat.o(122811);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        AppMethodBeat.i(122816);
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#666666"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        AppMethodBeat.o(122816);
    }
}
