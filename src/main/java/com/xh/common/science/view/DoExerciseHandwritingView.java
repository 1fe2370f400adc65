/*
 * A draft-paper panel laid over the exercise that hosts a HandWritingView. On first use,
 * updateHandwriting sizes the panel to fill the screen from its top edge down, clears the strokes
 * if the current question has changed since the last draft, and shows the panel.
 * resetHandWritingHeight then grows the pad in fixed steps, up to MAX times. restore and
 * restoreHeight zero mDefHeight, so the next updateHandwriting or init measures again. Close and
 * clear clicks are passed on through onChildViewClick.
 */
package com.xh.common.science.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.helper.ToastHelper;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.view.util.DisplayUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

public class DoExerciseHandwritingView extends BaseDataFrameLayout {
    @BindView(R2.id.fl_draft_root)
    RelativeLayout mFlDraftRoot;
    @BindView(R2.id.iv_draft_handler)
    ImageView mIvDraftHandler;
    @BindView(R2.id.handWritingView)
    HandWritingView handWritingView;
    /**
     * Question id the strokes were drawn for; it is compared with entity.curQuestionId to decide
     * when to clear.
     */
    private String mFlDraftQuestionId;
    /**
     * Panel height in pixels, measured on first show; 0 means not measured yet.
     */
    private int mDefHeight = 0;
    /**
     * Number of extra steps added by resetHandWritingHeight, from 0 to MAX.
     */
    private int level = 0;
    private final int MAX = 5;
    private ExerciseEntity entity;

    @Override
    public void update(Object o) {
        AppMethodBeat.i(134320);
        // The base class hands data in as Object; it must be an ExerciseEntity or the cast fails.
        update((ExerciseEntity)o);
        AppMethodBeat.o(134320);
    }


    public DoExerciseHandwritingView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void update(ExerciseEntity entity) {
        this.entity = entity;
    }

    @Override
    protected int layoutId() {
        return R.layout.view_do_exercise_hand_writing;
    }

    @OnClick({R2.id.iv_draft_close, R2.id.iv_draft_clear, R2.id.iv_add})
    protected void onClick(View view) {
        AppMethodBeat.i(134308);
        int id = view.getId();
        // Close and clear are forwarded with codes 3 and 4, and clear also passes the pad. The add
        // button grows the pad locally.
        if (id == R.id.iv_draft_close) {
            onChildViewClick(view, 3);
        } else if (id == R.id.iv_draft_clear) {
            onChildViewClick(view, 4, handWritingView);
        } else if (id == R.id.iv_add) {
            resetHandWritingHeight();
        }
        AppMethodBeat.o(134308);
    }

    public void setFlDraftRoot(int visibility) {
        AppMethodBeat.i(134311);
        mFlDraftRoot.setVisibility(visibility);
        AppMethodBeat.o(134311);
    }

    public void init() {
        AppMethodBeat.i(134312);
        // Only the first call after a reset does anything, and it starts in curve writing mode
        // (tag 1).
        if (mDefHeight == 0) {
            updateHandwriting(1, DrawType.CURVE);
        }
        AppMethodBeat.o(134312);
    }

    public void restoreHeight(){
        mDefHeight=0;
    }

    public void restore() {
        AppMethodBeat.i(134313);
        mDefHeight = 0;
        level = 0;
        handWritingView.clear();
        AppMethodBeat.o(134313);
    }

    public void updateHandwriting(int tag, DrawType boardDrawType) {
        AppMethodBeat.i(134316);
        if (mDefHeight == 0) {
            int[] location = new int[2];
            mFlDraftRoot.getLocationInWindow(location);
            // Screen height minus the panel's top in the window, so the panel reaches the bottom;
            // for example, 1920 - 600 = 1320 px.
            mDefHeight = XHScreenUtil.getScreenHeight() - location[1];
            mFlDraftRoot.getLayoutParams().height = mDefHeight;
            // The pad is set to the default height only when it is empty, so a pad with strokes
            // keeps the taller height from earlier steps.
            if (handWritingView.getStrokes().isEmpty()) {
                FrameLayout.LayoutParams parent = (FrameLayout.LayoutParams) handWritingView.getLayoutParams();
                parent.height = mDefHeight;
                handWritingView.setLayoutParams(parent);
            }
        }
        updateDrawType(tag, boardDrawType);
        boolean isCurQuestion = false;
        // Set when the pad holds a draft for a different question than entity.curQuestionId, so
        // old strokes are cleared before the new id is recorded.
        if (entity != null && !TextUtils.isEmpty(mFlDraftQuestionId) && !mFlDraftQuestionId.equals(entity.curQuestionId)) {
            isCurQuestion=true;
        }
        if (isCurQuestion) {
            handWritingView.clear();
        }
        if (entity != null) {
            mFlDraftQuestionId = entity.curQuestionId;
        }
        mFlDraftRoot.setVisibility(View.VISIBLE);
        handWritingView.setClickable(true);
        handWritingView.setGeometryPaintColor(getResources().getColor(R.color.color_3f80ea));
        handWritingView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView view) {
                AppMethodBeat.i(138342);
                onChildViewClick(view, 14);
                AppMethodBeat.o(138342);
            }

            @Override
            public void onCancelGeometry(HandWritingView view) {

            }
        });
        AppMethodBeat.o(134316);
    }

    /**
     * 草稿纸加高，最多加高 MAX 次
     */
    private void resetHandWritingHeight() {
        AppMethodBeat.i(134317);
        // After MAX (5) steps only a toast is shown. Each step adds 282 dp, so at level 2 the pad
        // is mDefHeight + 2 × dp2px(282).
        if (level>=MAX){
            ToastHelper.showToast("已达最大高度");
            AppMethodBeat.o(134317);
            return ;
        }
        level++;
        FrameLayout.LayoutParams parent = (FrameLayout.LayoutParams) handWritingView.getLayoutParams();
        parent.height = mDefHeight + level * DisplayUtil.dp2px(context, 282);
        handWritingView.setLayoutParams(parent);
        AppMethodBeat.o(134317);
    }


    public void updateDrawType(int tag, DrawType boardDrawType) {
        AppMethodBeat.i(134318);
        if (handWritingView == null) {
            AppMethodBeat.o(134318);
            return;
        }
        // Tags 1 and 2 write with the given draw type; any other tag switches to the eraser and
        // ignores boardDrawType.
        if (tag == 1 || tag == 2) {
            handWritingView.setToWriting();
            handWritingView.setDrawType(boardDrawType);
        } else {
            handWritingView.setToRubber();
        }
        AppMethodBeat.o(134318);
    }

    public HandWritingView getHandWritingView() {
        return handWritingView;
    }

}
