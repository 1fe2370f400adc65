/*
 * A frame layout that hosts a question view for credit-detail data and turns the question view's
 * events into child-view clicks for its parent. The setup routine gives the question view its
 * question, opens tapped stem images in a dialog, and forwards geometry saves and listening play
 * or pause as codes 11, 9 and 10 through onChildViewClick. When the question view is detached, the
 * geometry listeners set on it and on its direct handwriting children are cleared.
 */
package com.xh.abrustu.refereearea.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.abrutchrank.R;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * 题目+练习View
 *
 */

public class CreditDetailQuestionView extends BaseDataFrameLayout<CreditDetailEntity> {
    private boolean isComplexQuestion;
    /**
     * Filled by CreditDetailQuestionView_ViewBinding from the qt_question_view id, and nulled
     * again when that binding is unbound.
     */
    @BindView(R.id.qt_question_view)
    QTQuestionView mQtQuestionView;

    public CreditDetailQuestionView(Context context) {
        super(context);
    }

    public CreditDetailQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int layoutId() {
        return com.xh.abrustu.R.layout.view_credit_detail_question;
    }


    @Override
    public void update(CreditDetailEntity data) {
    }


    /**
     * 设置题目
     */
    private void showQuestionIml(QTQuestionView qtQuestionView,QTQuestion qtQuestion) throws Exception {
        // The detach hook is registered before the geometry listener is set, so later detaching
        // can always clear that listener.
        qtQuestionView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // 控件被移除时清除手写几何 listener
                ViewGroup vg = (ViewGroup) v;
                // Only direct children are checked; a HandWritingView nested deeper keeps its
                // listener.
                for (int i = 0; i < vg.getChildCount(); i++) {
                    if (vg.getChildAt(i) instanceof HandWritingView) {
                        ((HandWritingView) vg.getChildAt(i)).setGeometryViewListener(null);
                    }
                }
                // The anonymous listeners capture this view and qtQuestionView, so clearing them
                // on detach stops the question view from holding on to them.
                qtQuestionView.setGeometryViewListener(null);
            }

        });
        qtQuestionView.setQuestion(qtQuestion);
        qtQuestionView.setStemImgListener(imgUrl -> {
            DoSpellWordDialog.showPhotoViewCustomCenterDialog(qtQuestionView.getContext(), imgUrl);
        });
        // Only the save event is forwarded, as code 11 with no payload; cancel does nothing.
        qtQuestionView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView handWritingView) {
                onChildViewClick(qtQuestionView, 11);
            }

            @Override
            public void onCancelGeometry(HandWritingView handWritingView) {

            }
        });
        qtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {

            @Override
            public void play() {
                // The URL is read at each tap, so it reflects the question's content at that
                // moment, not at setup.
                String questionListeningUrl = qtQuestion.getQTQuestionEntity().getQuestionContent()
                        .getFileListeningUrl();
                // TextUtils.isEmpty is true for both null and "", so either case shows an error
                // toast and forwards nothing.
                if (TextUtils.isEmpty(questionListeningUrl)) {
                    BrushToastUtil.showErrorToast(context, "听力文件地址为空");
                    return;
                }
                // Play forwards code 9 with the URL as payload; pause forwards code 10 with none.
                onChildViewClick(qtQuestionView, 9, questionListeningUrl);
            }

            @Override
            public void pause() {
                onChildViewClick(qtQuestionView, 10);
            }

        });
    }

    private static int dipToPX(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

}
