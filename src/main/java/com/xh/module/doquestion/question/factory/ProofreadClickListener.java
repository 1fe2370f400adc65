/*
 * Click handler that keeps a handwriting view, item and group indexes, a result entity, a
 * background layout and a view, all fixed at creation. On each click it passes all of them, plus
 * the clicked view, to a static ProofreadFactor method.
 */
package com.xh.module.doquestion.question.factory;

import android.view.View;

import com.xh.module.doquestion.question.view.qtstem.HandWritingBgFrameLayout;
import com.xh.questiontype.bean.QTResultEntity;
import com.pelnotor.xh_handwriting.HandWritingView;

public final class ProofreadClickListener implements View.OnClickListener {
    public final HandWritingView handWritingView;
    public final int itemIndex;
    public final int groupIndex;
    public final QTResultEntity entity;
    public final HandWritingBgFrameLayout layout;
    public final View clickView;

    public ProofreadClickListener(HandWritingView handWritingView,
                                  int itemIndex, int groupIndex, QTResultEntity entity,
                                  HandWritingBgFrameLayout layout, View clickView) {
        this.handWritingView = handWritingView;
        this.itemIndex = itemIndex;
        this.groupIndex = groupIndex;
        this.entity = entity;
        this.layout = layout;
        this.clickView = clickView;
    }

    @Override
    public final void onClick(View v) {
        // All work is delegated here, and because the fields are final every click reuses the
        // values given to the constructor.
        ProofreadFactor._lambda$addTchCorrectHandWritingView$1(handWritingView, itemIndex, groupIndex, entity, layout, clickView, v);
    }
}
